/*
 * The layout is set up once in the constructor; the owner context is kept so showDialog can refuse
 * to show over an Activity that is finishing, while setText may change the text before or after
 * showing.
 */
package com.dralero.schooleducation.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dralero.schooleducation.R;

/**
 * The waiting dialog: a spinner with a short text, shown while a request runs
 * (BaseActivity/BaseFragment showLoadingDialog, AlertUtils.payAlert).
 */
public class LoadingDialog extends Dialog {
    private final Context owner;
    private final TextView tvText;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        owner = context;
        setContentView(R.layout.widget_loading_dialog);
        tvText = findViewById(R.id.widget_loading_text);
        // Only outside touches are disabled; the dialog stays cancelable by default, so back still
        // closes it.
        setCanceledOnTouchOutside(false);
    }

    public void setText(String text) {
        tvText.setText(text);
    }

    /*显示；所属的Activity正在关闭时不显示*/
    public void showDialog() {
        // A context that is not an Activity skips this check and always shows.
        if (owner instanceof Activity && ((Activity) owner).isFinishing()) {
            return;
        }
        show();
    }
}
