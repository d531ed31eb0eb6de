// Stand-in for the CardScaleHelper helper module of jameson's card gallery demo (never published): only the members this app calls.
package com.view.jameson.library;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Card gallery on a horizontal RecyclerView: a fling or drag settles with a card in the middle,
 * the middle card at full height and its neighbours scaled down as they move away.
 */
public class CardScaleHelper {
    private static final float SCALE = 0.9f;

    private RecyclerView mRecyclerView;
    private final LinearSnapHelper mLinearSnapHelper = new LinearSnapHelper();
    private int mCurrentItemPos;
    /** The start card still has to be moved to the middle after the first layout. */
    private boolean mPendingSnap;

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (mPendingSnap) {
                    mPendingSnap = false;
                    rv.post(new Runnable() {
                        @Override
                        public void run() {
                            snapToCurrentItem();
                        }
                    });
                }
                onScrolledChangedCallback();
            }
        });
        mLinearSnapHelper.attachToRecyclerView(recyclerView);
    }

    public void setCurrentItemPos(int currentItemPos) {
        mCurrentItemPos = currentItemPos;
        mPendingSnap = true;
        mRecyclerView.scrollToPosition(currentItemPos);
    }

    private void snapToCurrentItem() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        View view = layoutManager.findViewByPosition(mCurrentItemPos);
        if (view != null) {
            int[] distance = mLinearSnapHelper.calculateDistanceToFinalSnap(layoutManager, view);
            mRecyclerView.scrollBy(distance[0], distance[1]);
        }
    }

    private void onScrolledChangedCallback() {
        float center = mRecyclerView.getWidth() / 2f;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            if (child.getWidth() == 0) {
                continue;
            }
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float percent = Math.min(1f, Math.abs(childCenter - center) / child.getWidth());
            child.setScaleY(1 - (1 - SCALE) * percent);
        }
    }
}
