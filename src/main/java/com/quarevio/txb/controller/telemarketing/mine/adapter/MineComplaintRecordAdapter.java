/*
 * Lists complaint records. Each AaDataBean becomes an item_mine_complaint_record row with its
 * title and a status label coloured by its status code. Taps on rl_details pass the view and that
 * row's bean to the listener set through buttonSetOnclick. The listener is read at tap time, so it
 * may be set before or after binding.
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
import com.quarevio.txb.controller.telemarketing.mine.bean.MineComplaintListBean;

import java.util.ArrayList;
import java.util.List;

public class MineComplaintRecordAdapter extends RecyclerView.Adapter<MineComplaintRecordAdapter.ItemHolder> implements View.OnClickListener {


    private Context mContext;
    private List<MineComplaintListBean.AaDataBean> mData = new ArrayList<>();

    public MineComplaintRecordAdapter(Context context, List<MineComplaintListBean.AaDataBean> data){
        this.mContext = context;
        // Replaces the empty default with the caller's own list, so its later changes appear once
        // the caller notifies the adapter.
        this.mData = data;
    }
    @Override
    public MineComplaintRecordAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_mine_complaint_record, viewGroup,
                            false);
            // Whole-row taps reach this adapter's onClick, which has an empty body; bean data
            // leaves only through the rl_details handler.
            view.setOnClickListener(this);
            return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MineComplaintRecordAdapter.ItemHolder viewHolder, final int i) {
        final MineComplaintListBean.AaDataBean data = mData.get(i);
        viewHolder.setData(data);

        String title = data.getTitle();
        // Both branches set text because holders are recycled; otherwise a null or empty title
        // would keep an older row's title.
        if (!TextUtils.isEmpty(title)){
            viewHolder.mTitleView.setText(title);
        }else{
            viewHolder.mTitleView.setText("暂无");
        }

        /**
         * 0：待处理  1：已处理
         */
        String status = data.getStatus();
        // Each branch sets both text and colour for recycled rows. Only exact strings match, so "
        // 0" falls to the color05 "其他" label, and null or "" shows "未知".
        if (!TextUtils.isEmpty(status)){
            if ("0".equals(status)){
                viewHolder.mStatusView.setText("待处理");
                viewHolder.mStatusView.setTextColor(mContext.getResources().getColor(R.color.colorblue));
            }else if ("1".equals(status)){
                viewHolder.mStatusView.setText("已处理");
                viewHolder.mStatusView.setTextColor(mContext.getResources().getColor(R.color.color17));
            }else {
                viewHolder.mStatusView.setText("其他");
                viewHolder.mStatusView.setTextColor(mContext.getResources().getColor(R.color.color05));
            }
        }else{
            viewHolder.mStatusView.setText("未知");
            viewHolder.mStatusView.setTextColor(mContext.getResources().getColor(R.color.color05));
        }



        // Each binding replaces the previous handler and captures this position's bean, so a
        // reused holder reports the bean it was last bound to.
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
        @BindView(R.id.tv_status)
        TextView mStatusView;

        public ItemHolder(View itemView) {
            super(itemView);
        }


        public void setData(MineComplaintListBean.AaDataBean data) {
        }
    }


    /**
     * Stays null until buttonSetOnclick runs; detail taps before that do nothing.
     */
    private OnMerchandiseItemClickListener mOnMerchandiseItemClickListener;

    public interface OnMerchandiseItemClickListener {
        void onClickItemListener(View view, MineComplaintListBean.AaDataBean data);
    }

    public void buttonSetOnclick(OnMerchandiseItemClickListener onMerchandiseItemClickListener) {
        this.mOnMerchandiseItemClickListener = onMerchandiseItemClickListener;
    }
}
