/*
 * Decides where the app goes at launch. On first run it shows a consent dialog, and once consent
 * is stored it waits three seconds and opens either the login screen or the main screen. initData
 * styles the status bar and calls toLoginOrMainActivity, which goes straight to doWork or reaches
 * it through the dialog's agree button. doWork only posts a delayed message to handler, whose
 * handleMessage starts the chosen screen and finishes the splash. ClickSpan makes parts of the
 * dialog text tappable, each opening XyActivity with a title and a page address.
 */
package com.dralero.schooleducation.ui.splash;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.socks.library.KLog;
import com.dralero.schooleducation.R;
import com.dralero.schooleducation.base.BaseActivity;
import com.dralero.schooleducation.ui.MainActivity;
import com.dralero.schooleducation.ui.login.LoginActivity;
import com.dralero.schooleducation.ui.my.XyActivity;
import com.dralero.schooleducation.util.dialog.DialogUtils;
import com.dralero.schooleducation.util.dialog.dialogfragment.BaseDialog;
import com.dralero.schooleducation.util.dialog.dialogfragment.CommonDialog;
import com.dralero.schooleducation.util.dialog.dialogfragment.ViewHolder;
import com.dralero.schooleducation.util.sp.SharePrefUtils;
import com.dralero.schooleducation.util.statusbar.StatusBarUtil;

public class SplashActivity extends BaseActivity {
    /**
     * Only read when handler gets message 4, where it is passed to Splash2Activity as the "pic"
     * extra.
     */
    private String pic;

    @Override
    protected int getLayoutId() {
        setTheme(R.style.AppTheme);
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {

        // Status bar styling is applied first, then routing starts at once from initData.
        StatusBarUtil.setTranslucentStatus(this, true);
        StatusBarUtil.setStatusBarTextColor(this, true);
        toLoginOrMainActivity();


    }

    private void toLoginOrMainActivity() {
        // The stored consent flag decides the path: once it is true, later launches skip the
        // dialog entirely and go straight to the timed redirect.
        if (SharePrefUtils.isAgree()) {
            doWork();
        } else {
            DialogUtils.showDialog(getSupportFragmentManager(), R.layout.dialog_safe, new CommonDialog.ViewConvertListener() {
                @Override
                public void convertView(ViewHolder holder, BaseDialog dialog) {
                    TextView cancel = holder.getView(R.id.cancel);
                    TextView sure = holder.getView(R.id.sure);
                    TextView tv_msg = holder.getView(R.id.message);
                    String s = "请你务必审慎阅读、充分理解\"用户协议\"和\"隐私政策\"各条款，包括但不限于:为了向你提供内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在\"设置\"中查看、变更、删除个人信息并管理你的授权。你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。";
                    SpannableString spannableString = new SpannableString(s);
                    ClickSpan userAgreementSpan = new ClickSpan(new ClickSpan.OnSpanClickListener() {
                        @Override
                        public void click() {
                            XyActivity.start(mContext, "用户协议", "http://app-host.example/privacy/user.html");
                        }
                    });
                    ClickSpan privacyPolicySpan = new ClickSpan(new ClickSpan.OnSpanClickListener() {
                        @Override
                        public void click() {
                            XyActivity.start(mContext, "隐私政策", "http://app-host.example/privacy/privacy.html");
                        }
                    });
                    // These offsets are fixed character indices into s, with the end excluded, so
                    // any edit to the text before or inside the linked titles means recounting
                    // them or the spans will cover the wrong characters.
                    spannableString.setSpan(userAgreementSpan, 107, 113, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(privacyPolicySpan, 114, 120, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    tv_msg.setText(spannableString);
                    // Without LinkMovementMethod the TextView would not pass taps on to the
                    // ClickSpans.
                    tv_msg.setMovementMethod(LinkMovementMethod.getInstance());
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Consent is saved before routing, so the next launch skips the dialog
                            // even if this splash is closed during the delay.
                            SharePrefUtils.saveIsAgree(true);
                            doWork();
                            dialog.dismiss();
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining closes the splash without saving consent, so the dialog
                            // appears again on the next launch.
                            finish();
                            dialog.dismiss();
                        }
                    });
                }
            });
        }
    }

    private void doWork() {
        // An empty or null stored user id posts message 0 (login); any other id posts message 1
        // (main). Both wait 3000 ms before handleMessage runs.
        if (TextUtils.isEmpty(SharePrefUtils.getUserId())) {
            handler.sendEmptyMessageDelayed(0, 3000);
        } else {
            handler.sendEmptyMessageDelayed(1, 3000);
        }
    }

    @Override
    protected void setListener() {

    }

    /** A routing message still pending (back pressed during the delay) is dropped with the screen. */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The finish() after the switch runs for every message, including a what value with no
            // case, so the splash never stays under the screen it opened.
            switch (msg.what) {
                case 0:
                    startActivity(new Intent(mContext, LoginActivity.class));
                    break;
                case 1:
                    startActivity(new Intent(mContext, MainActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(mContext, GuideActivity.class));
                    break;
                case 4:
                    Intent intent = new Intent(mContext, Splash2Activity.class);
                    intent.putExtra("pic", pic);
                    startActivity(intent);
                    break;
            }
            finish();
        }
    };

    public static class ClickSpan extends ClickableSpan {
        private OnSpanClickListener listener;

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#164FF9"));
            ds.setUnderlineText(false);
        }

        public ClickSpan(OnSpanClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {  // 点击回调
            KLog.e("tag", "点击了！");
            if (listener != null) {
                listener.click();
            }
        }

        public interface OnSpanClickListener {
            void click();
        }
    }

}
