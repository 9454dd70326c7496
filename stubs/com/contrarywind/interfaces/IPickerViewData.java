/*
 * Stand-in for Android-PickerView 4.x (its item interface): the text a wheel shows for an item.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
