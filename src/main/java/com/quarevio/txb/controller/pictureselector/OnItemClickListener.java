/*
 * Receives taps on GridImageAdapter picture tiles, with the holder, the current adapter position
 * and the view.
 */
package com.quarevio.txb.controller.pictureselector;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface OnItemClickListener {
    void onItemClick(RecyclerView.ViewHolder holder, int position, View v);
}
