/*
 * showGg builds and shows a new dialog each time, and the static ggDialog is the only handle for
 * closing it later, from its close button or from outside.
 */
package com.dralero.schooleducation.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralero.schooleducation.R;

/**
 * The announcement popup of the main screen (index/ismsgto): a title and an HTML description with
 * a close button. One dialog is kept so that dismissGgDialog can close it.
 */
public class MyDialog {
    private static Dialog ggDialog;

    public static void showGg(Context context, String title, String miaoshu, String id) {
        // Closes any earlier announcement first, so at most one is on screen.
        dismissGgDialog();
        Dialog dialog = new Dialog(context, R.style.widget_dialog);
        dialog.setContentView(R.layout.widget_gg_dialog);
        ((TextView) dialog.findViewById(R.id.widget_gg_title)).setText(title);
        TextView content = dialog.findViewById(R.id.widget_gg_content);
        // A null description shows as empty text instead of failing.
        content.setText(Html.fromHtml(miaoshu == null ? "" : miaoshu));
        // Makes links in the HTML tappable.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.findViewById(R.id.widget_gg_close).setOnClickListener(v -> dismissGgDialog());
        // 80% of the screen width: a 1080px-wide display gives an 864px dialog.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        ggDialog = dialog;
        dialog.show();
    }

    public static void dismissGgDialog() {
        if (ggDialog != null && ggDialog.isShowing()) {
            ggDialog.dismiss();
        }
        // Cleared even when the dialog was already hidden, so the static never keeps a stale
        // dialog.
        ggDialog = null;
    }
}
