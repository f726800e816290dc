/*
 * Grid spacing decoration for a RecyclerView laid out by a GridLayoutManager, where items of one
 * view type form a section. For each child it looks two adapter positions back and two ahead to
 * tell whether the item sits in its section's first or last row. It then sets 5dp vertical gaps on
 * each side except at those section edges. Horizontally it puts a 5dp gap on the right of column 0
 * and on the left of any other column.
 */
package com.quarevio.txb.base.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarevio.txb.toolutils.BaseUtil;

public class VideoItemDecoration extends RecyclerView.ItemDecoration {

    // 表格间分割线的宽度(px)
    private final int DIVIDER_HEIGHT_1;

    public VideoItemDecoration(Context context){
        // Converts 5dp to pixels once. Every offset below is either 0 or this value, so two
        // neighbouring items together leave a 10dp gap.
        DIVIDER_HEIGHT_1 = BaseUtil.dip2px(context.getApplicationContext(),5);
    }

    // 设置每一行上下左右item的间距
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int childLayoutPosition = parent.getChildLayoutPosition(view);
        GridLayoutManager layoutManager = ((GridLayoutManager) parent.getLayoutManager());
        if (layoutManager != null) {
            GridLayoutManager.SpanSizeLookup SpanSizeLookuo = layoutManager.getSpanSizeLookup();
            int itemViewType = parent.getChildViewHolder(view).getItemViewType();
            boolean isFirst = isFirstRow(childLayoutPosition, itemViewType, parent, state);
            int spanCount = layoutManager.getSpanCount();
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;

            // An item counted as both first and last row takes this branch, so it gets only a
            // bottom gap.
            if (isFirst) {
                top = 0;
                bottom = DIVIDER_HEIGHT_1;
            } else if (isLastRow(childLayoutPosition, itemViewType, parent, state)) {
                top = DIVIDER_HEIGHT_1;
                bottom = 0;

            } else {
                top = DIVIDER_HEIGHT_1;
                bottom = DIVIDER_HEIGHT_1;
            }
            boolean isLeft = SpanSizeLookuo.getSpanIndex(childLayoutPosition, spanCount) == 0;
            if (isLeft) {
                right = DIVIDER_HEIGHT_1;
                left = 0;
            } else {
                left = DIVIDER_HEIGHT_1;
                right = 0;
            }
            outRect.set(left, top, right, bottom);
        }
    }

    private boolean isFirstRow(int childLayoutPosition, int itemViewType, RecyclerView parent, RecyclerView.State state) {
        int previousPosition1 = childLayoutPosition - 1;
        int previousPosition2 = childLayoutPosition - 2;
        int itemViewType1 = previousPosition1 >= 0 ? parent.getAdapter().getItemViewType(previousPosition1) : -1;
        int itemViewType2 = previousPosition2 >= 0 ? parent.getAdapter().getItemViewType(previousPosition2) : -1;
        // Positions before 0 count as type -1. Example: a header at position 2 and its section at
        // 3 to 8. Position 3 differs from 2, position 4 differs from 2 two back, and position 5
        // sees 4 and 3 of its own type, so it is not first.
        return itemViewType1 != itemViewType || itemViewType2 != itemViewType;
    }

    private boolean isLastRow(int childLayoutPosition, int itemViewType, RecyclerView parent, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        int nextPosition1 = childLayoutPosition + 1;
        int nextPosition2 = childLayoutPosition + 2;
        // Positions past itemCount - 1 count as type -1, so items near the end of the list read as
        // last row.
        int itemViewType1 = nextPosition1 <= itemCount - 1 ? parent.getAdapter().getItemViewType(nextPosition1) : -1;
        int itemViewType2 = nextPosition2 <= itemCount - 1 ? parent.getAdapter().getItemViewType(nextPosition2) : -1;
        return itemViewType1 != itemViewType || itemViewType2 != itemViewType;
    }

}
