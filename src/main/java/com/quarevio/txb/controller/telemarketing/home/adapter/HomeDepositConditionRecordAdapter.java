/*
 * Shows a list of deposit records, one row per bean, with the merchant name as the title and a
 * colored refund status. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder.
 * The only action that reaches outside code is a tap on the details area, which goes to the
 * listener registered through buttonSetOnclick and hands it that row's bean. The list passed to
 * the constructor is kept by reference, so the caller changes the shown data by editing that list
 * and notifying the adapter.
 */
package com.quarevio.txb.controller.telemarketing.home.adapter;

import android.content.Context;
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
import com.quarevio.txb.controller.telemarketing.home.bean.HomeDepositConditionBean;

import java.util.ArrayList;
import java.util.List;

public class HomeDepositConditionRecordAdapter extends RecyclerView.Adapter<HomeDepositConditionRecordAdapter.ItemHolder> implements View.OnClickListener {

    private Context mContext;
    //定义变量存放获取的数据
    private List<HomeDepositConditionBean.AaDataBean> mData = new ArrayList<>();

    /**
     * The given list replaces the field's initial empty list and must not be null, because
     * getItemCount calls size on it.
     */
    public HomeDepositConditionRecordAdapter(Context mContext, List<HomeDepositConditionBean.AaDataBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    /**
     * Stays null until buttonSetOnclick is called, so taps on details before then are ignored.
     */
    private OnMerchandiseItemClickListener mOnMerchandiseItemClickListener;

    public void buttonSetOnclick(OnMerchandiseItemClickListener onMerchandiseItemClickListener) {
        this.mOnMerchandiseItemClickListener = onMerchandiseItemClickListener;
    }

    //自定义RecycleView的监听方法，以及设置监听的方法
    public interface OnMerchandiseItemClickListener {
        void onClickItemListener(View view, HomeDepositConditionBean.AaDataBean position);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //引入要滚动的布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_deposit_condition_record, parent, false);
        //设置监听
        view.setOnClickListener(this);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {

        // position comes from RecyclerView and must be a valid index into mData, that is, below
        // getItemCount.
        final HomeDepositConditionBean.AaDataBean data = mData.get(position);
        //设置布局文件中的控件的内容

        holder.setData(data);
        String merName = data.getMerName();
        // A null or empty name shows the placeholder "暂无" (none yet) instead of a blank title.
        if (!TextUtils.isEmpty(merName)) {
            holder.mTitleView.setText(merName);
        } else {
            holder.mTitleView.setText("暂无");
        }

        String depositRemark = data.getDepositRemark();

        String isReturn = data.getIsReturn();
        // An isReturn of "0" shows blue "未退款" (not refunded) and "1" shows "已退款" (refunded) in
        // color17. Any other non-empty value shows "其他" (other) and null or empty shows "未知"
        // (unknown), both in color05. For example, "2" ends in the default branch.
        if (!TextUtils.isEmpty(isReturn)) {
            switch (isReturn) {
                case "0":
                    holder.mStatusView.setText("未退款");
                    holder.mStatusView.setTextColor(mContext.getResources().getColor(R.color.colorblue));
                    break;
                case "1":
                    holder.mStatusView.setText("已退款");
                    holder.mStatusView.setTextColor(mContext.getResources().getColor(R.color.color17));
                    break;
                default:
                    holder.mStatusView.setText("其他");
                    holder.mStatusView.setTextColor(mContext.getResources().getColor(R.color.color05));
                    break;
            }
        } else {
            holder.mStatusView.setText("未知");
            holder.mStatusView.setTextColor(mContext.getResources().getColor(R.color.color05));
        }

        // A new listener is set on every bind, so a recycled holder reports the bean of the row it
        // now shows rather than the row it was created for. data is final so it can be captured
        // here.
        holder.mShowDetailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMerchandiseItemClickListener != null) {
                    mOnMerchandiseItemClickListener.onClickItemListener(v, data);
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
    public void onClick(View v) {

    }

    /**
     * The fields are not private so that the binding class in this package can assign them. That
     * binding needs every listed id in the inflated row.
     */
    public static class ItemHolder extends BaseViewHolder {

        @BindView(R.id.tv_record)
        TextView mTitleView;
        @BindView(R.id.rl_details)
        RelativeLayout mShowDetailsView;
        @BindView(R.id.tv_status)
        TextView mStatusView;

        public ItemHolder(View view) {
            super(view);
        }

        public void setData(HomeDepositConditionBean.AaDataBean bean) {

        }
    }

}
