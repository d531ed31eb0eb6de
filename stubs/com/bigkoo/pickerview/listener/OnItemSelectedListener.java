// Stand-in for Android-PickerView 2.x (com.bigkoo:pickerview, not served): only the members this app calls.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
