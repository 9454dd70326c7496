/*
 * Builds preconfigured AlertView dialogs, both alert-style confirmations and action sheets, from
 * string resources through one lazily created shared factory. Each builder method constructs a
 * fresh AlertView, marks it cancelable, stores it in the single mAlertView field and returns it,
 * so getAlertView yields whichever dialog was built last. Callers supply the click listener,
 * except for the phone-call dialog, which wires its own listener to start the call.
 */
package com.dralero.schooleducation.widget.alertview;

import android.content.Context;
import android.text.TextUtils;

import com.dralero.schooleducation.R;
import com.dralero.schooleducation.util.ViewUtils;

public class AlertViewFactory {
    /**
     * volatile so a thread that sees a non-null reference outside the lock also sees a fully
     * constructed factory, which double-checked locking relies on.
     */
    private static volatile AlertViewFactory defaultInstance;
    /**
     * Overwritten by every builder method, so it holds only the most recently created dialog.
     */
    private AlertView mAlertView;

    /**
     * 获得默认的实例
     */
    public static AlertViewFactory getInstance() {
        // The first check skips locking once the instance exists; the repeat check inside the lock
        // stops two threads that both saw null from each creating a factory.
        if (defaultInstance == null) {
            synchronized (AlertViewFactory.class) {
                if (defaultInstance == null) {
                    defaultInstance = new AlertViewFactory();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Private so instances come only from getInstance.
     */
    private AlertViewFactory() {
    }

    /**
     * Returns null until some builder method has run.
     */
    public AlertView getAlertView() {
        return mAlertView;
    }

    /*下载文件确认对话框*/
    public AlertView getDownloadOfficeAlert(Context context, OnItemClickListener itemClickListener) {
        mAlertView = null;
        mAlertView = new AlertView(null, "下载文件", context.getString(R.string.cancel), new String[]{context.getString(R.string.determine)}, null, context, AlertView.Style.Alert, itemClickListener).setCancelable(true);
        return mAlertView;
    }
    /*修改性别*/
    public AlertView getGenderAlertView(Context context, OnItemClickListener itemClickListener) {
        mAlertView = null;
        // Action sheet whose items come from the gender string array resource, with no title or
        // message.
        mAlertView = new AlertView(null, null, context.getResources().getString(R.string.cancel), null, context.getResources().getStringArray(R.array.gender), context, AlertView.Style.ActionSheet, itemClickListener).setCancelable(true);
        return mAlertView;
    }
    /*修改图片类型 dialog*/
    public AlertView getPhotoTypeAlertView(Context context, OnItemClickListener itemClickListener) {
        mAlertView = null;
        // Same action-sheet shape as the gender dialog, fed by the photo_type array.
        mAlertView = new AlertView(null, null, context.getResources().getString(R.string.cancel), null, context.getResources().getStringArray(R.array.photo_type), context, AlertView.Style.ActionSheet, itemClickListener).setCancelable(true);
        return mAlertView;
    }

    /*提交试卷确认对话框*/
    public AlertView getCommitSjAlert(Context context, OnItemClickListener itemClickListener) {
        mAlertView = null;
        // Message comes from commit_sj; the confirm button label is a fixed string.
        mAlertView = new AlertView(null, context.getString(R.string.commit_sj), context.getString(R.string.cancel), new String[]{"交卷"}, null, context, AlertView.Style.Alert, itemClickListener).setCancelable(true);
        return mAlertView;
    }

    /*检测版本更新dialog*/
    public AlertView getUpdateApkAlert(Context context, OnItemClickListener itemClickListener) {
        mAlertView = null;
        mAlertView = new AlertView(null, context.getString(R.string.app_update), context.getString(R.string.cancel), new String[]{context.getString(R.string.determine)}, null, context, AlertView.Style.Alert, itemClickListener).setCancelable(true);
        return mAlertView;
    }

    /*带标题和内容的确认dialog*/
    public AlertView getAttentionAlert(Context context, String title, String text, OnItemClickListener itemClickListener) {
        mAlertView = null;
        // Title and message come from the caller; buttons are the shared cancel and determine
        // pair.
        mAlertView = new AlertView(title, text, context.getString(R.string.cancel), new String[]{context.getString(R.string.determine)}, null, context, AlertView.Style.Alert, itemClickListener).setCancelable(true);
        return mAlertView;
    }

    /*图片保存到本地的dialog*/
    public AlertView getSavePicAlert(Context context, OnItemClickListener itemClickListener) {
        mAlertView = null;

        mAlertView = new AlertView(null, context.getString(R.string.save_pic_to_local), context.getString(R.string.cancel), new String[]{context.getString(R.string.save)}, null, context, AlertView.Style.Alert, itemClickListener).setCancelable(true);
        return mAlertView;
    }

    /*拨打电话的dialog*/
    public AlertView getCallAlert(final Context context, final String tel) {
        mAlertView = null;
        // Message is the call_num format string with tel substituted as its argument.
        mAlertView = new AlertView(null, context.getString(R.string.call_num, tel), context.getResources().getString(R.string.cancel), new String[]{context.getResources().getString(R.string.determine)}, null, context, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Dials only when the listener reports position 0 and tel is non-empty; other
                // positions do nothing, so callers need no listener of their own.
                if (position == 0) {
                    if (!TextUtils.isEmpty(tel)) {
                        ViewUtils.call(context, tel);
                    }
                }
            }
        }).setCancelable(true);
        return mAlertView;
    }

    /*清理缓存dialog*/
    public AlertView getCacheAlert(Context context, OnItemClickListener itemClickListener) {
        mAlertView = null;
        mAlertView = new AlertView(null, context.getString(R.string.clean_cache_hint), context.getString(R.string.cancel), new String[]{context.getString(R.string.determine)}, null, context, AlertView.Style.Alert, itemClickListener).setCancelable(true);
        return mAlertView;
    }

    /*退出登录*/
    public AlertView getLogoutAlert(Context context, OnItemClickListener itemClickListener) {
        mAlertView = null;
        // Confirm button is labelled with the logout string rather than determine.
        mAlertView = new AlertView(null, context.getString(R.string.logout_hint), context.getString(R.string.cancel), new String[]{context.getString(R.string.logout)}, null, context, AlertView.Style.Alert, itemClickListener).setCancelable(true);
        return mAlertView;
    }

}
