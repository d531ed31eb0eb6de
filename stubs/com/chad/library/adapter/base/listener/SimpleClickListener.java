// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Item touch listener of a RecyclerView with a BaseQuickAdapter: a tap on a child registered with
 * addOnClickListener (shown and enabled) goes to onItemChildClick, any other tap on a row to
 * onItemClick, a long press to onItemLongClick. Positions do not count the header. It watches the
 * touches and never takes them from the rows.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;
    private View pressedView;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new ItemGestureListener());
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    /** Data position of the pressed row, or -1 for the header, the footer or no row. */
    private int dataPosition(BaseQuickAdapter adapter, BaseViewHolder holder) {
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        return position >= 0 && position < adapter.getData().size() ? position : -1;
    }

    private boolean inRangeOfView(View view, MotionEvent e) {
        if (!view.isShown()) {
            return false;
        }
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        recyclerView.offsetDescendantRectToMyCoords(view, rect);
        return rect.contains((int) e.getX(), (int) e.getY());
    }

    private class ItemGestureListener implements GestureDetector.OnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            pressedView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            return pressedView != null;
        }

        /**
         * Empty in this stub, so a pressed row gets no pressed state, unlike the library's
         * listener, which marks the pressed view as pressed while the finger rests on it.
         */
        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (pressedView == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
                return false;
            }
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(pressedView);
            int position = dataPosition(adapter, holder);
            if (position < 0) {
                return false;
            }
            for (Integer id : holder.getChildClickViewIds()) {
                View childView = pressedView.findViewById(id);
                if (childView != null && childView.isEnabled() && inRangeOfView(childView, e)) {
                    onItemChildClick(adapter, childView, position);
                    return true;
                }
            }
            onItemClick(adapter, pressedView, position);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (pressedView == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
                return;
            }
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            int position = dataPosition(adapter, (BaseViewHolder) recyclerView.getChildViewHolder(pressedView));
            if (position >= 0) {
                onItemLongClick(adapter, pressedView, position);
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }
}
