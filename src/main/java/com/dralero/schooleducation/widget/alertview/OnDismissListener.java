/*
 * Callback interface with a single onDismiss method taking an untyped object.
 */
package com.dralero.schooleducation.widget.alertview;

public interface OnDismissListener {
    void onDismiss(Object o);
}
