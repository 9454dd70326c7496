/*
 * The dialog DialogUtils shows: a BaseDialog whose views are set up by the caller's
 * ViewConvertListener. The listener (often an anonymous class) is kept in a field; a dialog that
 * the system recreates without it closes itself instead of showing dead buttons.
 */
package com.dralero.schooleducation.util.dialog.dialogfragment;

public class CommonDialog extends BaseDialog {
    private ViewConvertListener convertListener;

    public interface ViewConvertListener {
        void convertView(ViewHolder holder, BaseDialog dialog);
    }

    public static CommonDialog newInstance(int layoutId, ViewConvertListener listener) {
        CommonDialog dialog = new CommonDialog();
        dialog.setLayoutId(layoutId);
        dialog.convertListener = listener;
        return dialog;
    }

    @Override
    protected void convertView(ViewHolder holder, BaseDialog dialog) {
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        } else {
            dismissAllowingStateLoss();
        }
    }
}
