/*
 * Access to the views of a dialog's layout for CommonDialog.ViewConvertListener.
 */
package com.dralero.schooleducation.util.dialog.dialogfragment;

import android.view.View;
import android.widget.TextView;

public class ViewHolder {
    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    /**
     * Searches the whole dialog layout on each call and returns null for an unknown id. The result
     * is cast to the type the caller assigns it to, so a wrong type throws ClassCastException
     * there.
     */
    public <T extends View> T getView(int viewId) {
        return convertView.findViewById(viewId);
    }

    /**
     * The id must name a TextView or a subclass of it, or the cast in getView throws.
     */
    public void setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
