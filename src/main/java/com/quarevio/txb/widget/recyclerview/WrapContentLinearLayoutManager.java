/*
 * Adds nothing to GridLayoutManager: its one constructor passes context, spanCount, orientation
 * and reverseLayout straight through, so items are laid out in spanCount spans.
 */
package com.quarevio.txb.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 网格布局管理器, 高度随内容 (wrap_content) 测量
 */
public class WrapContentLinearLayoutManager extends GridLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
