/*
 * Stand-in for Android-PickerView 4.x (its confirm listener): the selected index of each of the
 * three wheels, and the view that confirmed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
