/*
 * Turns taps on the settings rows into navigation: a profile screen, a password screen, an about
 * screen, two web pages or a logout confirmation. The BaseActivity overrides supply the layout ID
 * and the title setup. Clicks are routed by the @OnClick annotation, which is why setListener is
 * empty.
 */
package com.dralero.schooleducation.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.ui.login.ForgetPswActivity;
import com.dralero.schooleducation.widget.alertview.AlertViewFactory;
import com.dralero.schooleducation.widget.alertview.OnItemClickListener;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.title_finish)
    ImageView titleFinish;
    @BindView(R.id.title_content)
    TextView titleContent;

    /**
     * Needs no extras, so the screen can be started from any Context with a bare intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));

    }

    @Override
    protected void initData() {
        initStatusBar(topView, true);
        titleContent.setText("设置");
    }

    @OnClick({R.id.tv_person_info, R.id.tv_modify_psw, R.id.tv_about_us, R.id.tv_privity, R.id.tv_user, R.id.tv_logout, R.id.title_finish})
    public void onViewClicked(View view) {
        // One handler serves every ID in the annotation list. An ID listed there but missing from
        // this switch would be silently ignored.
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.tv_person_info:
                PersonInfoActivity.start(mContext);
                break;
            case R.id.tv_modify_psw:
                // Reuses ForgetPswActivity, passing a title for the password change.
                ForgetPswActivity.start(mContext, "修改密码");
                break;
            case R.id.tv_about_us:
                toActivity(AboutUsActivity.class);
                break;
            case R.id.tv_privity:
                // The privacy and user rows open the same web page screen and differ only in the
                // title and address they pass.
                XyActivity.start(mContext, "隐私政策", "http://school.example/privacy/privacy.html");
                break;
            case R.id.tv_user:
                XyActivity.start(mContext, "用户协议", "http://school.example/privacy/user.html");
                break;
            case R.id.tv_logout:
                AlertViewFactory.getInstance().getLogoutAlert(this, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Only the first alert item calls toLoginActivity(). Any other position
                        // does nothing here.
                        if (position == 0) {
                            toLoginActivity();
                        }
                    }
                }).show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void setListener() {

    }
}
