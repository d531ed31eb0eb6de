/*
 * Callback for a list item's click and long click, carrying its position and a type chosen by the
 * caller.
 */
package com.obbero.yidingds.base;

import android.view.View;

/**
 * 列表项点击、长按
 */
public interface OnItemClick {

    void onItemClick(int position, int type);

    void onItemLongClick(View view, int position, int type);
}
