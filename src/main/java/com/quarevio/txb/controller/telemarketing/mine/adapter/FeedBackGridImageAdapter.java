/*
 * Shows the feedback images in a grid. Each LocalMedia path goes to GlideUtil.loadPhoto with the
 * fiv ImageView of a gv_feed_back_image row. Taps reach the OnItemClickListener with the holder,
 * its current adapter position and the view. setList and getData share one list reference with the
 * caller. Because handlers are attached only during binding, register the listener before the rows
 * bind.
 */
package com.quarevio.txb.controller.telemarketing.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quarevio.txb.R;
import com.quarevio.txb.controller.pictureselector.OnItemClickListener;
import com.quarevio.txb.toolutils.GlideUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FeedBackGridImageAdapter extends RecyclerView.Adapter<FeedBackGridImageAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * An empty default keeps getItemCount at 0 until a list is supplied.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public FeedBackGridImageAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list reference and does not notify the adapter; the caller must
        // trigger the refresh.
        this.list = list;
    }

    public List<LocalMedia> getData() {
        // Returns a new empty list for a null field without storing it.
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_feed_back_image, parent,
                false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String path = list.get(position).getPath();
        GlideUtil.loadPhoto(holder.itemView.getContext(),path,holder.mImg);
        //点击实现
        if (mItemClickListener != null) {
            // If the listener was null when this row bound, the row stays without a click handler
            // until it is rebound.
            holder.itemView.setOnClickListener((v) -> {
                // Read when the tap happens, so it reflects moves since binding, or -1 if the row
                // was removed.
                int adapterPosition = holder.getAdapterPosition();
                mItemClickListener.onItemClick(holder, adapterPosition, v);
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
        }
    }
}
