/*
 * Keeps MaskHolder entries in the order they were added and lets callers loop over them.
 * Duplicates are kept.
 */
package com.quarevio.txb.base.view.circle;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 蒙层缓存池: 保存已生成的蒙层, 相同 key 的 View 共用一个蒙层;
 */
public class MaskPool implements Iterable<MaskHolder> {
    private final LinkedList<MaskHolder> mHolders = new LinkedList<>();

    public void put(MaskHolder holder) {
        mHolders.add(holder);
    }

    @Override
    public Iterator<MaskHolder> iterator() {
        // Returns the list's own iterator, so calling remove through it drops the holder from the
        // pool.
        return mHolders.iterator();
    }
}
