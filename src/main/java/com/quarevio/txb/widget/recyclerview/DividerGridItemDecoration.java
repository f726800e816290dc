/*
 * Item decoration that splits a horizontal gap evenly across grid columns and adds a fixed gap
 * under each item. getItemOffsets reads the span count and each item's span index and size from
 * the GridLayoutManager; any other manager is treated as a single column.
 */
package com.quarevio.txb.widget.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间距: 同一行的格子之间留 horizontalSpacing, 行与行之间留 verticalSpacing (单位 px)
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;

    public DividerGridItemDecoration(int horizontalSpacing, int verticalSpacing) {
        mHorizontalSpacing = horizontalSpacing;
        mVerticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanIndex = lp.getSpanIndex();
            spanSize = lp.getSpanSize();
        }
        // 每格分到的左右间距之和相同, 格子宽度保持一致
        outRect.left = spanIndex * mHorizontalSpacing / spanCount;
        // With spacing 30 and 3 columns, columns 0, 1 and 2 get left/right 0/20, 10/10 and 20/0,
        // each totaling 20, with no outer margin at the edges.
        outRect.right = mHorizontalSpacing - (spanIndex + spanSize) * mHorizontalSpacing / spanCount;
        // Every item gets the bottom gap, including those in the last row.
        outRect.bottom = mVerticalSpacing;
    }
}
