/*
 * Lays out every adapter item side by side in one row and scrolls the row sideways by finger drag.
 * Children are all created at once in onMeasure, but only when the view has none; setAdapter and
 * the data observer remove them so the next measure rebuilds them. onLayout packs the children
 * left to right from x 0. onTouchEvent moves the scroll offset, clamped between 0 and the right
 * edge of the last child. Item views are never recycled.
 */
package com.obbero.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向滑动的列表
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    private int mTouchSlop;
    private float mDownX;
    private float mLastX;

    /**
     * Any data change drops all children and requests a layout, so onMeasure inflates every item
     * again from position 0.
     */
    private DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            removeAllViewsInLayout();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            removeAllViewsInLayout();
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mDataObserver);
        removeAllViewsInLayout();
        scrollTo(0, 0);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children exist only after the first measure with an adapter set; an adapter count of 0
        // leaves the row empty.
        if (getChildCount() == 0 && mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                View child = mAdapter.getView(i, null, this);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // With preventRequestLayout true, adding the child does not ask for another layout
                // from inside the measure pass.
                addViewInLayout(child, -1, params, true);
            }
        }
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Width is measured UNSPECIFIED, so each child takes its natural width whatever this
            // view's width is; height follows the parent's height spec.
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, child.getLayoutParams().width),
                    getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Height becomes that of the tallest child unless the height is fixed exactly; width keeps
        // what super measured.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childLeft = 0;
        // Example: children 100, 80 and 120 px wide are placed at x 0, 100 and 180, so the content
        // is 300 px wide.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(childLeft, 0, childLeft + child.getMeasuredWidth(), child.getMeasuredHeight());
            childLeft += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once horizontal travel from the down point passes the touch slop, this view
                // takes the gesture and stops its ancestors from intercepting the rest of it.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: with 300 px of content in a 200 px view, maxScrollX is 100; dragging
                // left 30 px from scrollX 90 gives x 120, which is clamped to 100.
                int maxScrollX = Math.max(0, getContentWidth() - getWidth());
                int x = getScrollX() + (int) (mLastX - event.getX());
                scrollTo(Math.max(0, Math.min(x, maxScrollX)), 0);
                mLastX = event.getX();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int getContentWidth() {
        // The right edge of the last child equals the total content width, because children are
        // packed from x 0.
        return getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight();
    }
}
