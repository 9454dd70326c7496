/*
 * Lets a user reset a password with a phone number and a code: one button requests a code for the
 * phone, another submits the new password. onViewClicked dispatches on the clicked view's id. Both
 * paths trim the phone entry into the shared phone field, require exactly 11 characters, and post
 * form parameters through OkGo. Each response is parsed into BaseBean and its message is shown as
 * a toast; only a submit response with code "0" closes the screen.
 */
package com.dralero.schooleducation.ui.login;

import android.content.Context;
import android.content.Intent;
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
import com.dralero.schooleducation.bean.BaseBean;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.ViewUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.widget.TimeCount;

/**
 * 忘记密码
 */
public class ForgetPswActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.et_psw1)
    EditText etPsw1;
    @BindView(R.id.et_psw2)
    EditText etPsw2;


    private String title = "";
    private TimeCount timeCount;
    private String phone;

    /**
     * Opens this screen with the given text stored under the intent extra key "title".
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, ForgetPswActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_psw;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("修改密码");
        // One TimeCount is built here from 60000, 1000 and the code button, and the same instance
        // is reused by every code request.
        timeCount = new TimeCount(60000, 1000, btnCode);
    }

    @Override
    protected void setListener() {
    }

    @OnClick({R.id.title_finish, R.id.btn_code, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.btn_code:
                // trim strips only outer spaces, so an entry like "138 0000 0000" keeps its inner
                // spaces, has length 13 and is rejected below.
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (phone.length()!=11){
                    ToastUtils.showToast("请输入有效的手机号码");
                    return;
                }
                // The timer starts once the phone passes both checks, before the request is sent.
                timeCount.start();
                // Tagging the request with this activity lets OkGo cancel requests by that tag.
                OkGo.<String>post("https://school.example/index.php/api/login/sendcode")
                        .tag(this)
                        .params("phone", phone)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // Only the success callback is overridden, and the server's
                                // message is shown unchanged.
                                BaseBean baseBean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        });
                break;
            case R.id.btn_sure:
                phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String psw1 = etPsw1.getText().toString().trim();
                String psw2 = etPsw2.getText().toString().trim();
                // Checks run in this order: blank fields, then mismatched passwords, then phone
                // length. Only the first failure is reported, so "abc" and "abd" give the mismatch
                // toast even when the phone is also invalid.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(psw1) || TextUtils.isEmpty(psw2)) {
                    ToastUtils.showToast("不能为空");
                    return;
                }
                if (!psw1.equals(psw2)) {
                    ToastUtils.showToast("密码不一致");
                    return;
                }
                if (phone.length()!=11){
                    ToastUtils.showToast("请输入有效的手机号码");
                    return;
                }
                // The keyboard closes only after every check passes, just before posting.
                ViewUtils.closeKeyboard(this);
                // Both entries are sent, as pwd and repwd, although they are already known to be
                // equal here.
                OkGo.<String>post("https://school.example/index.php/api/login/repassword")
                        .tag(this)
                        .params("phone", phone)
                        .params("code", code)
                        .params("pwd", psw1)
                        .params("repwd", psw2)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean baseBean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                                ToastUtils.showToast(baseBean.getMsg());
                                // Code "0" counts as success and closes the screen; any other code
                                // leaves the form open showing the server's message.
                                if (baseBean.getCode().equals("0")) {
                                    finish();
                                }
                            }
                        });
                break;
        }
    }
}
