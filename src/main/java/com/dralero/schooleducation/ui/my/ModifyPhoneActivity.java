/*
 * Lets a signed-in user change the phone number. The code button validates the typed number,
 * starts a countdown on itself and requests a verification code. The confirm button then posts the
 * number, the code and the stored user id. On a success code the screen posts CommentEvent(3) on
 * the default EventBus and closes. The phone field is shared: each button branch writes it before
 * the requests read it.
 */
package com.dralero.schooleducation.ui.my;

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
import com.socks.library.KLog;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.bean.BaseBean;
import com.dralero.schooleducation.bean.LoginBean;
import com.dralero.schooleducation.bean.event.CommentEvent;
import com.dralero.schooleducation.util.ToastUtils;
import com.dralero.schooleducation.util.ViewUtils;
import com.dralero.schooleducation.util.json.JsonUtil;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.dralero.schooleducation.widget.TimeCount;

import org.greenrobot.eventbus.EventBus;

/**
 *         修改手机号页面
 */

public class ModifyPhoneActivity extends BaseActivity {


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

    /**
     * Carries no extras; the screen reads the user id from preferences itself.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ModifyPhoneActivity.class));
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_bind;
    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("修改手机号");
        // Built once, with 60000 ms in total and a 1000 ms step, over btnCode; only the btn_code
        // branch starts it.
        timeCount = new TimeCount(60000L, 1000L, btnCode);
    }

    @OnClick({R.id.title_finish, R.id.btn_code, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.btn_code:
                // Only emptiness and length are checked after trimming: "12345678901" passes, a
                // 10-character entry is rejected, and the characters are not checked for being
                // digits.
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    break;
                }
                if (phone.length() != 11) {
                    ToastUtils.showToast("请输入有效的手机号码");
                    break;
                }
                // The countdown starts before the request, so it runs whether or not sending
                // succeeds.
                timeCount.start();
                // sendCode reads the phone field assigned just above.
                sendCode();
                break;
            case R.id.btn_sure:
                phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // Both trimmed fields must be non-empty, and the number must again be exactly 11
                // characters, because it may have been edited after the code was sent.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("不能为空");
                    break;
                }
                if (phone.length() != 11) {
                    ToastUtils.showToast("请输入有效的手机号码");
                    break;
                }
                OkGo.<String>post("https://edu-backend.example/index.php/api/login/modify_phone")
                        .tag(this)
                        .params("phone", phone)
                        .params("code", code)
                        .params("uid", SharePrefUtils.getUserId())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                KLog.e(response.body());
                                LoginBean bean = JsonUtil.parseJsonToBean(response.body(), LoginBean.class);
                                ToastUtils.showToast(bean.getMsg());
                                // The message is shown for every response; only code "0" notifies
                                // subscribers and closes the screen.
                                if (bean.getCode().equals("0")) {
                                    EventBus.getDefault().post(new CommentEvent(3));
                                    finish();
                                }
                            }
                        });
                break;
        }
    }

    private String phone = "";
    private TimeCount timeCount;

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen is paused.
        ViewUtils.closeKeyboard(this);
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // Only displays the server's message; the reply does not touch the countdown.
        OkGo.<String>post("https://edu-backend.example/index.php/api/login/sendcode")
                .tag(this)
                .params("phone", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtil.parseJsonToBean(response.body(), BaseBean.class);
                        ToastUtils.showToast(bean.getMsg());
                    }
                });
    }
}
