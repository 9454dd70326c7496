/*
 * Shows short toasts with the application context, so callers need no context of their own.
 */
package com.dralero.schooleducation.util;

import android.widget.Toast;

import com.dralero.schooleducation.MyApplication;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
