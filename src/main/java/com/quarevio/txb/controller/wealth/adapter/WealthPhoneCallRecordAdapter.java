/*
 * Feeds a list of call record items into a RecyclerView, one row per item, showing each item's
 * creation time and duration. Taps on a row's play area go to the listener set through
 * buttonSetOnclick. The list passed to the constructor is kept as is, so whoever owns it must call
 * the notify methods after changing it.
 */
package com.quarevio.txb.controller.wealth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.controller.holder.BaseViewHolder;
import com.quarevio.txb.controller.wealth.bean.WealthCallRecordsBean;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class WealthPhoneCallRecordAdapter extends RecyclerView.Adapter<WealthPhoneCallRecordAdapter.ItemHolder> implements
        View.OnClickListener{
    private Context mContext;
    /**
     * The constructor replaces this with its argument, so the adapter and its caller share one
     * list object.
     */
    private List<WealthCallRecordsBean.AaDataBean> mData = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private OnMerchandiseItemClickListener mOnMerchandiseItemClickListener;

    public WealthPhoneCallRecordAdapter(Context context, List<WealthCallRecordsBean.AaDataBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int postion);
    }

    //单击事件
    public static interface OnMerchandiseItemClickListener{
        void onClickItemListener(View view, WealthCallRecordsBean.AaDataBean data);
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public void buttonSetOnclick(OnMerchandiseItemClickListener onMerchandiseItemClickListener) {
        this.mOnMerchandiseItemClickListener =onMerchandiseItemClickListener;
    }



    @Override
    public ItemHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Rows are inflated with attachToRoot false so the RecyclerView can add them itself, and
        // the adapter is set as each row's click listener.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wealth_call_records, parent, false);
        view.setOnClickListener(this);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        // Each bind makes a new play listener holding this position's record, so a recycled row
        // always reports the record it currently shows.
        final WealthCallRecordsBean.AaDataBean data = mData.get(position);
        holder.setData(data);
        String time = data.getCreated();
        String length = data.getCallDuration();
        // Both values must be present: created "10:05" and duration "42" give "10:05，42s".
        // Otherwise the text is cleared, so a recycled row does not keep the previous record's
        // text.
        if (time!=null&&length!=null){
            holder.mTimeView.setText(time+ "，" +length+"s");
        } else {
            holder.mTimeView.setText("");
        }
        holder.mPlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may still be unset when rows are first bound, so taps made before
                // it is registered are ignored.
                if (mOnMerchandiseItemClickListener!=null){
                    mOnMerchandiseItemClickListener.onClickItemListener(v,data);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The count reads the shared list directly, so it follows the owner's changes once the
        // owner has notified the adapter.
        return mData.size();
    }

    @Override
    public void onClick(View v) {

    }

    public static class ItemHolder extends BaseViewHolder {
        @BindView(R.id.tv_time)
        TextView mTimeView;//时间显示
        @BindView(R.id.ll_play)
        LinearLayout mPlayView;

        public ItemHolder(View itemView) {
            super(itemView);
        }


        public void setData(WealthCallRecordsBean.AaDataBean data) {

        }


    }
}
