/*
 * Signs the user in: trimmed phone and password are posted with OkGo, and the JSON reply is parsed
 * into LoginBean. On code "0" the user id, token, VIP flag and real-name flag go to
 * SharePrefUtils, then MainActivity opens and this screen finishes. Any other code shows the
 * server message and leaves the user here. The view fields and the click handler are filled in by
 * LoginActivity_ViewBinding.
 */
package com.dralero.schooleducation.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.LoginBean;
import com.dralero.schooleducation.ui.MainActivity;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.ViewUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;

/**
 * 登录: phone and password; on success the user id, token, VIP and real-name flags are saved and the main screen opens.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_psw)
    EditText etPsw;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("登录");
    }

    @Override
    protected void setListener() {
    }

    @OnClick({R.id.btn_login, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Both inputs are trimmed first, so an entry of only spaces counts as empty and
                // stops here with a toast.
                String phone = etPhone.getText().toString().trim();
                String psw = etPsw.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(psw)) {
                    ToastUtils.showToast("请输入手机号和密码");
                    return;
                }
                // The keyboard closes and the loading dialog opens before the request; onFinish
                // below hides the dialog whether the request succeeded or failed.
                ViewUtils.closeKeyboard(this);
                showLoadingDialog();
                OkGo.<String>post("http://school.example/index.php/api/login/login")
                        .tag(this)
                        .params("phone", phone)
                        .params("pwd", psw)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LoginBean loginBean = JsonUtil.parseJsonToBean(response.body(), LoginBean.class);
                                // Only the code string "0" counts as success, and every other code
                                // just shows msg.
                                if (loginBean.getCode().equals("0")) {
                                    SharePrefUtils.saveUserId(loginBean.getData().getUid());
                                    SharePrefUtils.saveToken(loginBean.getData().getToken());
                                    // isvip must be exactly 1 to store true, so 0 or 2 both store
                                    // false.
                                    SharePrefUtils.saveIsVip(loginBean.getData().getIsvip() == 1);
                                    // is_auth is compared as a string with "1" on the left, so a
                                    // null value stores false instead of throwing.
                                    SharePrefUtils.saveIsAuth("1".equals(loginBean.getData().getIs_auth()));
                                    // MainActivity starts before finish removes this screen, so
                                    // pressing back from the main screen does not return to login.
                                    toActivity(MainActivity.class);
                                    finish();
                                } else {
                                    ToastUtils.showToast(loginBean.getMsg());
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                hideLoadingDialog();
                            }
                        });
                break;
            // The forgot-password link only opens ForgetPswActivity; the phone typed here is not
            // passed along.
            case R.id.tv_forget:
                ForgetPswActivity.start(this, "忘记密码");
                break;
        }
    }
}
