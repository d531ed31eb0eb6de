/*
 * Sets item offsets in a RecyclerView grid so the gaps between columns are even. The column count
 * comes from a GridLayoutManager, or is 1 for any other layout manager.
 */
package com.obbero.customview;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间距，列数取自 GridLayoutManager
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing;
    private int verticalSpacing;
    private boolean includeEdge;

    public SpacingDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With edges, every gap and both outer edges equal horizontalSpacing. For spacing 30 with
        // 3 columns, the left/right offsets are 30/10 for column 0, 20/20 for column 1 and 10/30
        // for column 2, so each gap is 10+20 = 30.
        if (includeEdge) {
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            // Only the first row gets top spacing while every row gets bottom spacing, so each
            // vertical gap is counted once.
            if (position < spanCount) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            // Without edges, the outer sides get 0. For spacing 30 with 3 columns, the offsets are
            // 0/20, 10/10 and 20/0, so each gap is still 30.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            // Top spacing goes above every row except the first.
            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
