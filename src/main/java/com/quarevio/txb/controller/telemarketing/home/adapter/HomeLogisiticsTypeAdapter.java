/*
 * Lists logistics types as filter labels, colors the one whose code equals the stored
 * logisiticsType, and sends the code of a tapped type to HomeLogisiticsTypeListener. Each holder
 * binds its own label through ButterKnife in its constructor. Every position reports TYPE_ONE, so
 * holder creation never falls through the switch, and under a GridLayoutManager every item takes
 * one span.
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
import butterknife.ButterKnife;

import com.quarevio.txb.R;
import com.quarevio.txb.controller.telemarketing.home.bean.HomeLogisiticsTypeBean;

import java.util.List;

public class HomeLogisiticsTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<HomeLogisiticsTypeBean> list;
    private LayoutInflater inflater;
    private static final int TYPE_ONE = 0XFF01;

    /**
     * Starts at "-1" and must stay non-null, because binding calls equals on it.
     * setHomeLogisiticsType only changes the colors once rows are rebound.
     */
    private String logisiticsType = "-1";

    public void setHomeLogisiticsType(String logisiticsType) {
        this.logisiticsType = logisiticsType;
    }

    public HomeLogisiticsTypeAdapter(Context mContext, List<HomeLogisiticsTypeBean> list) {
        this.mContext = mContext;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unknown viewType, which can't occur while getItemViewType returns
        // TYPE_ONE for every position.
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
            // A match paints the label color13; anything else, including a null item code, gets
            // color11.
            if (logisiticsType.equals(list.get(position).getLogisiticsCode())) {
                ((MyViewHolder) holder).itemFltrateBrand.setTextColor(mContext.getResources().getColor(R.color.color13));
            } else {
                ((MyViewHolder) holder).itemFltrateBrand.setTextColor(mContext.getResources().getColor(R.color.color11));
            }
            ((MyViewHolder) holder).itemFltrateBrand.setText(list.get(position).getLogisiticsName());
            ((MyViewHolder) holder).itemFltrateBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reads the code from list at click time using the position captured at
                        // bind, and passes on only that string, so the highlight does not move by
                        // itself.
                        listener.changeMerchantTypeItem(list.get(position).getLogisiticsCode());
                    }
                }
            });
        }
    }

    /**
     * itemFltrateBrand is not private so that the binding class in this package can assign it.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemFltrateBrand)
        TextView itemFltrateBrand;

        MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills itemFltrateBrand from itemView right after the base
            // constructor, so the field is set before any onBindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }

    private HomeLogisiticsTypeListener listener;

    public interface HomeLogisiticsTypeListener {
        void changeMerchantTypeItem(String logisiticsCode);
    }

    public void setFiltrateBrandListener(HomeLogisiticsTypeListener listener) {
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
        // Only a grid layout gets the lookup; it replaces any existing one and returns one span
        // for each position.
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
