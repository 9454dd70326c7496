package com.dralero.schooleducation.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the "get code" button: while it runs the button is disabled and shows the seconds
 * left; at the end the button gets its text back and is enabled again.
 */
public class TimeCount extends CountDownTimer {
    private final TextView view;
    private final CharSequence text;

    public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.text = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
        view.setEnabled(false);
        view.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {//计时完成时恢复
        view.setText(text);
        view.setEnabled(true);
    }
}
