/*
 * Shows ActivationFiltrateBean options as text items in a RecyclerView, colouring the one whose
 * activation code equals the selected moneyType with color13 and the rest with color11. A tap
 * reports that item's code to the MoneyGetTypeListener; the adapter does not change its own
 * selection, so the highlight moves only after setMoneyType is called and the list is rebound.
 * Every item has the single view type TYPE_ONE and, in a grid, takes one span.
 */
package com.quarevio.txb.controller.activation.activationlist.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarevio.txb.R;
import com.quarevio.txb.controller.activation.activationlist.bean.ActivationFiltrateBean;

import java.util.List;

public class MyMoneyTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<ActivationFiltrateBean> list;
    private LayoutInflater inflater;
    private MoneyGetTypeListener listener;
    /**
     * Selected code compared with each item's activation code; the initial -1 highlights nothing
     * unless an item's code is -1.
     */
    private String moneyType = "-1";

    /**
     * The only type getItemViewType returns, and the only type onCreateViewHolder inflates for.
     */
    private static final int TYPE_ONE = 0xff01;

    public MyMoneyTypeAdapter(Context context, List<ActivationFiltrateBean> list) {
        this.mContext = context;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    public void setMoneyType(String i){
        this.moneyType = i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type would return null here, but getItemViewType never produces one.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ONE:
                View v = inflater.inflate(R.layout.item_filtrate_brand, parent, false);
                holder = new MyViewHolder(v);
                break;
        }
        return holder;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView itemFltrateBrand;
        MyViewHolder(View view) {
            super(view);
            // ButterKnife.bind looks up the matching binding class, which fills itemFltrateBrand.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ONE:
                // equals is called on moneyType, so after setMoneyType(null) this throws on bind;
                // a null item code simply counts as unselected.
                if (moneyType.equals(list.get(position).getActivationCode())){
                    ((MyViewHolder) holder).itemFltrateBrand.setTextColor(mContext.getResources().getColor(R.color.color13));
                }else{
                    ((MyViewHolder) holder).itemFltrateBrand.setTextColor(mContext.getResources().getColor(R.color.color11));
                }
                ((MyViewHolder) holder).itemFltrateBrand.setText(list.get(position).getActivationName());
                ((MyViewHolder) holder).itemFltrateBrand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener != null){
                            // Reports the tapped code only; highlighting changes when the caller
                            // passes it back through setMoneyType.
                            listener.changeMoneyTypeItem(list.get(position).getActivationCode());
                        }
                    }
                });
                break;
        }
    }

    public void setFiltrateBrandListener(MoneyGetTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // Only grid layouts get a span lookup, and it gives every position one span whatever its
        // type, so each item fills one column.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager)
                    .setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            int viewType = getItemViewType(position);

                            if (viewType == TYPE_ONE)
                                return 1;
                            else
                                return 1;
                        }
                    });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ONE;
    }

    public interface MoneyGetTypeListener{

        void changeMoneyTypeItem(String moneyType);
    }
}
