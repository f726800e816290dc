/*
 * Shows picked images in a grid. Each LocalMedia path goes to GlideUtil.loadPhoto with the fiv
 * ImageView of a gv_feed_back_image row. Taps reach the OnItemClickListener with the holder, its
 * current adapter position and the tapped view. The list is shared with the caller by reference.
 * Click handlers are attached only while a row binds, so call setOnItemClickListener before rows
 * are bound.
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

public class ComplaintGridImageAdapter extends RecyclerView.Adapter<ComplaintGridImageAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Starts empty so getItemCount works before setList is called.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public ComplaintGridImageAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<LocalMedia> list) {
        // Stores the caller's list itself, not a copy, and does not notify, so the caller must
        // refresh the adapter after replacing or changing it.
        this.list = list;
    }

    public List<LocalMedia> getData() {
        // A null field yields a fresh empty list each call, and the field itself stays null.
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
            // Rows bound while no listener was set get no click handler until they are bound
            // again.
            holder.itemView.setOnClickListener((v) -> {
                // The position is read at tap time, not taken from the bind-time argument, so it
                // follows moves made since binding; it is -1 (NO_POSITION) if the row has left the
                // adapter.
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
