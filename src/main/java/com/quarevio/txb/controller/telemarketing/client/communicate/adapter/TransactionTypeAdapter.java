/*
 * Lists transaction types as clickable text items in a RecyclerView, built from the
 * TransactionTypeBean list passed to the constructor. getItemViewType returns TYPE_ONE for every
 * position, so onCreateViewHolder always inflates item_filtrate_brand. onBindViewHolder shows each
 * entry's name, colours the entry whose code equals transactionType, and reports taps through
 * TransactionTypeListener with the tapped entry's code. When the RecyclerView uses a
 * GridLayoutManager, the adapter installs a span lookup that gives every item one span.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.adapter;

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
import com.quarevio.txb.controller.telemarketing.client.communicate.bean.TransactionTypeBean;

import java.util.List;

public class TransactionTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ONE = 0xFF01;
    private LayoutInflater inflater;
    private Context mContext;
    private List<TransactionTypeBean> list;
    private TransactionTypeAdapter.TransactionTypeListener listener;
    /**
     * Code of the highlighted type, which is "-1" until setTransactionType is called. It is the
     * receiver of equals in onBindViewHolder, so it must not be null.
     */
    private String transactionType = "-1";

    public TransactionTypeAdapter(Context mContext, List<TransactionTypeBean> list) {
        this.mContext = mContext;
        this.list = list;
        // One inflater is built from the constructor's context and reused for every row created
        // later.
        this.inflater = LayoutInflater.from(mContext);//拿到inflater对象

    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case TYPE_ONE:
                view = inflater.inflate(R.layout.item_filtrate_brand, parent, false);
                viewHolder = new TransactionTypeAdapter.MyViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ONE:
                // With transactionType "2", the entry whose code is "2" gets color13 and every
                // other entry gets color11. Both branches set a colour because a recycled view
                // keeps the last one it was given.
                if (transactionType.equals(list.get(position).getTransactionTypeCode())) {
                    ((MyViewHolder) holder).itemFltrateBrand.setTextColor(mContext.getResources().getColor(R.color.color13));
                } else {
                    ((MyViewHolder) holder).itemFltrateBrand.setTextColor(mContext.getResources().getColor(R.color.color11));
                }
                ((MyViewHolder) holder).itemFltrateBrand.setText(list.get(position).getTransactionTypeName());
                ((MyViewHolder) holder).itemFltrateBrand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null){
                            // The code is read from the list at tap time, not at bind time, using
                            // the position captured when this row was bound.
                            listener.changeTransactionTypeItem(list.get(position).getTransactionTypeCode());
                        }
                    }
                });
                break;
        }
    }

    public void setFilterTransactionTypeListener(TransactionTypeListener listener) {
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, because its size is read here
        // without a check.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ONE;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == TYPE_ONE) {
                        return 1;
                    }
                    return 1;
                }
            });
        }
    }

    static class MyViewHolder extends BaseViewHolder {

        @BindView(R.id.itemFltrateBrand)
        TextView itemFltrateBrand;

        MyViewHolder(View view) {
            super(view);
        }
    }

    public interface TransactionTypeListener {
        void changeTransactionTypeItem(String transactionType);
    }
}
