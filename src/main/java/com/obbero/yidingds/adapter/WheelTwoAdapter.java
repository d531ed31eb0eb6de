/*
 * Feeds a string list to the picker wheel. An out-of-range index gives "" instead of throwing, and
 * indexOf returns -1 for a missing item.
 */
package com.obbero.yidingds.adapter;

import com.bigkoo.pickerview.adapter.WheelAdapter;

import java.util.ArrayList;

/**
 * 滚轮的字符串数据
 */
public class WheelTwoAdapter implements WheelAdapter<String> {

    private ArrayList<String> items;

    public WheelTwoAdapter(ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        // items must be non-null; the constructor accepts the list without checking it.
        return items.size();
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int indexOf(String o) {
        return items.indexOf(o);
    }
}
