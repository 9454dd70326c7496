/*
 * The constructor builds the whole dialog at once: title and message rows appear only when given,
 * then buttons are added in order and the window is sized for the style. Each button's click goes
 * through onClick with its fixed position, so no index lookup happens at tap time. Example:
 * destructive {"Delete"}, others {"Copy", "Share"} gives Delete 0, Copy 1, Share 2, cancel -1.
 */
package com.dralero.schooleducation.widget.alertview;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralero.schooleducation.R;

/**
 * A confirm dialog (Alert: a centred box with the buttons in a row, cancel first) or a choice list
 * (ActionSheet: the buttons stacked at the bottom of the screen, cancel apart below them).
 * Button positions count from 0 over the destructive then the other texts; cancel is -1.
 * A tap dismisses the dialog and reports the position to the listener.
 */
public class AlertView {
    public enum Style {
        ActionSheet, Alert
    }

    private final Dialog dialog;
    private final OnItemClickListener listener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener listener) {
        this.listener = listener;
        dialog = new Dialog(context, R.style.widget_dialog);
        dialog.setContentView(R.layout.widget_alert_view);
        showText(R.id.widget_alert_title, title);
        showText(R.id.widget_alert_msg, msg);

        LinearLayout buttons = dialog.findViewById(R.id.widget_alert_buttons);
        boolean alert = style == Style.Alert;
        buttons.setOrientation(alert ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (cancel != null) {
            // In the Alert style cancel goes into the row before the others, so it is the leftmost
            // button.
            if (alert) {
                addButton(buttons, cancel, -1, R.color.widget_text_light, true);
            } else {
                // The ActionSheet cancel uses a separate view from the layout, not the stacked
                // container.
                TextView cancelView = dialog.findViewById(R.id.widget_alert_cancel);
                cancelView.setVisibility(TextView.VISIBLE);
                cancelView.setText(cancel);
                cancelView.setOnClickListener(v -> onClick(-1));
            }
        }
        // Numbering runs on over both arrays; a null array adds nothing and shifts no numbers.
        int position = 0;
        for (String text : destructive == null ? new String[0] : destructive) {
            addButton(buttons, text, position++, R.color.widget_destructive, alert);
        }
        for (String text : others == null ? new String[0] : others) {
            addButton(buttons, text, position++, R.color.widget_button, alert);
        }

        Window window = dialog.getWindow();
        if (alert) {
            // The Alert box is 80% of the screen width, centred by the dialog default.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void showText(int id, String text) {
        // Null or empty text leaves that row hidden.
        if (!TextUtils.isEmpty(text)) {
            TextView view = dialog.findViewById(id);
            view.setVisibility(TextView.VISIBLE);
            view.setText(text);
        }
    }

    // The buttons' container shows its divider colour through the 1px gaps between them.
    private void addButton(LinearLayout parent, String text, int position, int colorRes, boolean inRow) {
        Context context = parent.getContext();
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(context.getResources().getColor(colorRes));
        button.setBackgroundResource(R.color.widget_box);
        button.setOnClickListener(v -> onClick(position));
        // 50dp in pixels: at density 3 each button is 150px tall.
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = inRow
                ? new LinearLayout.LayoutParams(0, height, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Every button has a 1px top gap; in a row, every button after the first also gets a 1px
        // left gap, so dividers show only between buttons.
        params.topMargin = 1;
        if (inRow && parent.getChildCount() > 0) {
            params.leftMargin = 1;
        }
        parent.addView(button, params);
    }

    private void onClick(int position) {
        // Closed before the listener runs, so a tap cannot fire twice from the same open dialog.
        dialog.dismiss();
        if (listener != null) {
            listener.onItemClick(this, position);
        }
    }

    public AlertView setCancelable(boolean cancelable) {
        // Both back and outside touches follow the same flag.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
