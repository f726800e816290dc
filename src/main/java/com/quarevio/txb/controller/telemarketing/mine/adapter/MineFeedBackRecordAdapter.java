/*
 * Lists feedback records. Each AaDataBean becomes an item_mine_feed_back_record row showing its
 * title. A tap on that row's rl_details view passes the view and its bean to the listener given to
 * buttonSetOnclick. The listener is checked when the tap happens, so registering it after the rows
 * bind still works.
 */
package com.quarevio.txb.controller.telemarketing.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quarevio.txb.R;
import com.quarevio.txb.controller.holder.BaseViewHolder;
import com.quarevio.txb.controller.telemarketing.mine.bean.MineFeedBackRecordBean;

import java.util.ArrayList;
import java.util.List;

public class MineFeedBackRecordAdapter extends RecyclerView.Adapter<MineFeedBackRecordAdapter.ItemHolder> implements View.OnClickListener {


    private Context mContext;
    private List<MineFeedBackRecordBean.AaDataBean> mData = new ArrayList<>();

    public MineFeedBackRecordAdapter(Context context, List<MineFeedBackRecordBean.AaDataBean> data){
        this.mContext = context;
        // Holds the caller's list itself, dropping the empty default; changes to it appear after
        // the caller notifies.
        this.mData = data;
    }
    @Override
    public MineFeedBackRecordAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_mine_feed_back_record, viewGroup,
                            false);
            // Row taps go to the empty onClick of this adapter; only the details view reports
            // data.
            view.setOnClickListener(this);
            return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MineFeedBackRecordAdapter.ItemHolder viewHolder, final int i) {
        final MineFeedBackRecordBean.AaDataBean data = mData.get(i);
        viewHolder.setData(data);


        String title = data.getTitle();
        // A null or empty title shows "暂无"; setting text in both branches clears whatever a
        // recycled holder showed before.
        if (!TextUtils.isEmpty(title)){
            viewHolder.mTitleView.setText(title);
        }else{
            viewHolder.mTitleView.setText("暂无");
        }

        // Replaced on every bind and capturing this position's bean, so reused holders report
        // their current bean.
        viewHolder.mShowDetailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnMerchandiseItemClickListener != null) {
                    mOnMerchandiseItemClickListener.onClickItemListener(view,data);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Every row gets the default view type, so all share one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onClick(View view) {
    }

    public static class ItemHolder extends BaseViewHolder {
        @BindView(R.id.tv_record)
        TextView mTitleView;
        @BindView(R.id.rl_details)
        RelativeLayout mShowDetailsView;

        public ItemHolder(View itemView) {
            super(itemView);
        }


        public void setData(MineFeedBackRecordBean.AaDataBean data) {
        }
    }


    /**
     * Null until buttonSetOnclick is called; taps before then are dropped.
     */
    private OnMerchandiseItemClickListener mOnMerchandiseItemClickListener;

    public interface OnMerchandiseItemClickListener {
        void onClickItemListener(View view, MineFeedBackRecordBean.AaDataBean data);
    }

    public void buttonSetOnclick(OnMerchandiseItemClickListener onMerchandiseItemClickListener) {
        this.mOnMerchandiseItemClickListener = onMerchandiseItemClickListener;
    }
}
