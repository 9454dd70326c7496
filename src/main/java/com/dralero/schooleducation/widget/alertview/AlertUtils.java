package com.dralero.schooleducation.widget.alertview;

import android.app.Activity;

import com.dralero.schooleducation.R;
import com.dralero.schooleducation.widget.LoadingDialog;

/**
 * The "支付中..." waiting dialog shown while a payment runs; one at a time, closed by dismissAlert
 * when the payment result arrives.
 */
public class AlertUtils {
    private static LoadingDialog payDialog;

    public static void payAlert(Activity activity) {
        dismissAlert();
        payDialog = new LoadingDialog(activity, R.style.widget_dialog);
        payDialog.setText("支付中...");
        payDialog.showDialog();
    }

    public static void dismissAlert() {
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
    }
}
