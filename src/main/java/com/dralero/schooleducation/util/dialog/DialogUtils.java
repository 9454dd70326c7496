/*
 * Shows a CommonDialog with the caller's layout. cancelable says whether the back key and a tap
 * outside close it; without it the dialog is not cancelable, so it closes only through its own
 * buttons (the consent dialog must be answered).
 */
package com.dralero.schooleducation.util.dialog;

import androidx.fragment.app.FragmentManager;

import com.dralero.schooleducation.util.dialog.dialogfragment.CommonDialog;

public class DialogUtils {
    private static final String TAG = "CommonDialog";

    public static void showDialog(FragmentManager manager, int layoutId, CommonDialog.ViewConvertListener listener) {
        showDialog(manager, layoutId, false, listener);
    }

    public static void showDialog(FragmentManager manager, int layoutId, boolean cancelable, CommonDialog.ViewConvertListener listener) {
        CommonDialog dialog = CommonDialog.newInstance(layoutId, listener);
        dialog.setCancelable(cancelable);
        dialog.show(manager, TAG);
    }
}
