/*
 * Callback receiving an untyped source object and a clicked position.
 */
package com.dralero.schooleducation.widget.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
