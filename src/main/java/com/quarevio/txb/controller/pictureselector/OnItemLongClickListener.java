/*
 * Receives long presses on GridImageAdapter picture tiles; the adapter consumes the press after
 * calling it.
 */
package com.quarevio.txb.controller.pictureselector;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
}
