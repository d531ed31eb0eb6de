// Stand-in for Android-PickerView 2.x (com.bigkoo:pickerview, not served): only the members this app calls.
package com.bigkoo.pickerview.adapter;

/**
 * The items a WheelView shows.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
