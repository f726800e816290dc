/*
 * Lists deposit-status filter options as labels, highlights the one whose code matches the current
 * status, and reports the code of a tapped option through DepositConditionListener. Every position
 * has the single view type TYPE_ONE, so creation and binding always take the same branch. The
 * selected status is held in the adapter and changed with setStatus, but colors only update when
 * rows are rebound. Under a GridLayoutManager each option takes one span.
 */
package com.quarevio.txb.controller.telemarketing.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.quarevio.txb.R;
import com.quarevio.txb.controller.holder.BaseViewHolder;
import com.quarevio.txb.controller.telemarketing.home.bean.HomeDepositConditionFiltrateBean;

import java.util.List;

/**
 * 首页押金状态筛选的适配器
 */
public class HomeDepositConditionStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<HomeDepositConditionFiltrateBean> list;
    private LayoutInflater inflater;
    /**
     * The type id returned for every position; onCreateViewHolder and onBindViewHolder both test
     * against it.
     */
    private static final int TYPE_ONE = 0XFF01;
    /**
     * "-1" is the starting selection. The field must not become null, because onBindViewHolder
     * calls equals on it.
     */
    private String status = "-1";

    public void setStatus(String status) {
        this.status = status;
    }

    public HomeDepositConditionStatusAdapter(Context mContext, List<HomeDepositConditionFiltrateBean> list) {
        this.mContext = mContext;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For any viewType other than TYPE_ONE this stays null, which can't happen here because
        // getItemViewType always returns TYPE_ONE.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ONE:
                View view1 = inflater.inflate(R.layout.item_filtrate_brand, parent, false);
                holder = new MyViewHolder(view1);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == TYPE_ONE) {
            // status is compared to the item's code, not the other way round, so an item with a
            // null code just renders unselected in color11; a match uses color13.
            if (status.equals(list.get(position).getCode())) {
                ((MyViewHolder) holder).itemFltrateBrand.setTextColor(mContext.getResources().getColor(R.color.color13));
            } else {
                ((MyViewHolder) holder).itemFltrateBrand.setTextColor(mContext.getResources().getColor(R.color.color11));
            }
            ((MyViewHolder) holder).itemFltrateBrand.setText(list.get(position).getName());
            ((MyViewHolder) holder).itemFltrateBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Only the code is passed out and the adapter does not change status
                        // itself. The highlight moves only if the listener calls setStatus and the
                        // rows are rebound.
                        listener.changeTransactionTypeItem(list.get(position).getCode());
                    }
                }
            });
        }
    }


    /**
     * itemFltrateBrand is not private so that the binding class in this package can assign it.
     */
    static class MyViewHolder extends BaseViewHolder {

        @BindView(R.id.itemFltrateBrand)
        TextView itemFltrateBrand;


        MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    private DepositConditionListener listener;

    public interface DepositConditionListener {
        void changeTransactionTypeItem(String status);
    }

    public void setFilterDepositConditionListener(DepositConditionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers are left untouched. For a grid, this lookup replaces any existing
        // one and gives each position one span.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_ONE ? 1 : 1;
                }

            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ONE;
    }
}
