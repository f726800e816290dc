/*
 * Lists help centre entries. Each AaDataBean becomes an item_help_expand_lv_first row showing its
 * title. A tap on the row's rl_details view sends the view and that row's bean to the
 * OnMerchandiseItemClickListener set with buttonSetOnclick. That listener is read at tap time, so
 * it can be registered at any point. The separate position-based listener set through
 * setOnItemClickListener is not called by any code in this class.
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
import com.quarevio.txb.controller.telemarketing.mine.bean.MineHelpCenterBean;

import java.util.ArrayList;
import java.util.List;

public class MineHelpCenterListAdapter extends RecyclerView.Adapter<MineHelpCenterListAdapter.ItemHolder> implements View.OnClickListener {



    private String activeStatusNameStr;
    private Context mContext;
    private List<MineHelpCenterBean.AaDataBean> mData = new ArrayList<>();


    //点击事件
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //自定义点击监听接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, int position);
    }
    //提供set方法
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public MineHelpCenterListAdapter(Context context, List<MineHelpCenterBean.AaDataBean> data){
        this.mContext = context;
        // Uses the caller's list directly instead of the empty default; the caller notifies after
        // changing it.
        this.mData = data;
    }
    @Override
    public MineHelpCenterListAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_help_expand_lv_first, viewGroup,
                            false);
            // Whole-row taps reach this adapter's empty onClick, so data is reported only from the
            // details view.
            view.setOnClickListener(this);
            return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MineHelpCenterListAdapter.ItemHolder viewHolder, final int i) {
        final MineHelpCenterBean.AaDataBean data = mData.get(i);
        viewHolder.setData(data);

        String title = data.getTitle();
        // Here a null or empty title becomes a blank text rather than a placeholder. It is still
        // set so that a recycled row drops its old title.
        if (!TextUtils.isEmpty(title)){
            viewHolder.mTitleView.setText(title);
        }else{
            viewHolder.mTitleView.setText("");
        }

        // Rebinding swaps in a new handler holding this position's bean, so a reused holder never
        // reports an earlier bean.
        viewHolder.mDetailsView.setOnClickListener(new View.OnClickListener() {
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
     * Returns the default type, so one layout serves every row.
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
        RelativeLayout mDetailsView;

        public ItemHolder(View itemView) {
            super(itemView);
        }


        public void setData(MineHelpCenterBean.AaDataBean data) {
        }
    }


    /**
     * Null until buttonSetOnclick runs; detail taps made earlier are ignored.
     */
    private OnMerchandiseItemClickListener mOnMerchandiseItemClickListener;

    public interface OnMerchandiseItemClickListener {
        void onClickItemListener(View view, MineHelpCenterBean.AaDataBean data);
    }

    public void buttonSetOnclick(OnMerchandiseItemClickListener onMerchandiseItemClickListener) {
        this.mOnMerchandiseItemClickListener = onMerchandiseItemClickListener;
    }
}
