/*
 * Shows a two-level list in a RecyclerView from one flat list, mData, where each entry carries a
 * type code and a payload. HOT_LIST_FIRST entries hold a ClientResultBean.DataBean whose name
 * fills a title row, and HOT_LIST_SECOND entries hold a ChildrenListBean whose name fills a
 * clickable item. getItemViewType reads each entry's type, and onCreateViewHolder inflates the
 * matching layout with an inflater that exists only while the adapter is attached.
 * onBindViewHolder fills the row, gives a different background to the child whose code equals
 * status, and forwards taps on children to the OnMerchandiseItemClickListener.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.quarevio.txb.R;
import com.quarevio.txb.controller.holder.AdapterTypeItem;
import com.quarevio.txb.controller.holder.BaseViewHolder;
import com.quarevio.txb.controller.telemarketing.client.communicate.bean.ClientResultBean;

import java.util.List;

public class CommunicateRemarkListAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int BASE_TYPE = 0;
    public static final int HOT_LIST_FIRST = 0X0001;
    public static final int HOT_LIST_SECOND = 0X0002;
    private Context mConText;
    private List<AdapterTypeItem<?>> mData;
    private LayoutInflater mLayoutInflater;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private OnMerchandiseItemClickListener mOnMerchandiseItemClickListener;
    /**
     * Code of the highlighted child, which is "-1" until setClientResultStatus is called.
     * onBindViewHolder calls equals on it, so it must not be null.
     */
    private String status="-1";
    private String setState;
    public void setClientResultStatus(String status){
        this.status=status;
    }
    /**
     * 操作item的回调
     */
    public interface OnMerchandiseItemClickListener {
        void onChangeChooseViewListener(View childView, ClientResultBean.DataBean.ChildrenListBean stateCode, int position);
    }

    public void setState(String state) {
        setState = state;
    }



    public void buttonSetOnclick(OnMerchandiseItemClickListener listener) {
        this.mOnMerchandiseItemClickListener = listener;
    }
    /**
     * Stores the list reference without copying it or notifying the view. Each entry's getType()
     * must be HOT_LIST_FIRST or HOT_LIST_SECOND, and its getData() must be the matching bean,
     * because onBindViewHolder casts the payload by holder type.
     */
    public void setData(List<AdapterTypeItem<?>> data) {
        mData = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The inflater is taken from the RecyclerView's context here, so onCreateViewHolder only works
     * once the adapter is attached. Detaching clears both fields again.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mConText = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mConText);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mConText = null;
        mLayoutInflater = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case HOT_LIST_SECOND:
                view =
                        mLayoutInflater.inflate(R.layout.item_filtrate_brand, parent, false);
                viewHolder = new HotSecondViewHolder(view);
                break;
            case HOT_LIST_FIRST:
                view =
                        mLayoutInflater.inflate(R.layout.item_communicate_remark_title, parent, false);
                viewHolder = new HotFirstViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotFirstViewHolder) {
            HotFirstViewHolder hotHolder = (HotFirstViewHolder) holder;
            ClientResultBean.DataBean dataBean = (ClientResultBean.DataBean) mData.get(position).getData();
            hotHolder.mStateTitleView.setText(dataBean.getName());
        } else if (holder instanceof HotSecondViewHolder) {
            HotSecondViewHolder secondViewHolder = (HotSecondViewHolder) holder;
            final ClientResultBean.DataBean.ChildrenListBean childrenListBean=(ClientResultBean.DataBean.ChildrenListBean) mData.get(position).getData();
            secondViewHolder.itemFltrateBrand.setText(childrenListBean.getName());
            // With status "12", a child whose code is "12" gets shape_f_six_five and every other
            // child gets shape_f_six_three. Both branches set a background because recycled views
            // keep the one from their previous item.
            if (status.equals(childrenListBean.getCode())){
                secondViewHolder.itemFltrateBrand.setBackgroundResource(R.drawable.shape_f_six_five);
            }else {
                secondViewHolder.itemFltrateBrand.setBackgroundResource(R.drawable.shape_f_six_three);
            }
            // A fresh listener replaces the one from the view's earlier use on every bind. It
            // captures this bind's bean and position.
            secondViewHolder.itemFltrateBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMerchandiseItemClickListener != null) {
                        mOnMerchandiseItemClickListener.onChangeChooseViewListener(v, childrenListBean, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType is not asked to index into mData before
        // setData runs.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }


    public static class HotFirstViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_state_title)
        TextView mStateTitleView;

        public HotFirstViewHolder(View view) {
            super(view);
        }
    }

    public static class HotSecondViewHolder extends BaseViewHolder {
        @BindView(R.id.itemFltrateBrand)
        TextView itemFltrateBrand;

        public HotSecondViewHolder(View view) {
            super(view);
        }
    }




    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
