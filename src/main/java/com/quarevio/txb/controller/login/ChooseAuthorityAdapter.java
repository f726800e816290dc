/*
 * RecyclerView adapter that shows role entries as titles and marks one position as selected. The
 * owning screen passes in the list, sets the selected index and registers a checkListener. Tapping
 * a row's layout reports its position through changeItem. LoginActivity then calls setIndex and
 * notifyDataSetChanged, so onBindViewHolder redraws the selected state for every visible row.
 */
package com.quarevio.txb.controller.login;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.controller.holder.BaseViewHolder;
import com.quarevio.txb.controller.telemarketing.client.communicate.bean.ClientResultBean;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class ChooseAuthorityAdapter extends RecyclerView.Adapter<ChooseAuthorityAdapter.ItemHolder> implements View.OnClickListener{
    private Context mContext;
    private List<ClientResultBean.DataBean> mData = new ArrayList<>();
    /**
     * Selected position; -1 means none, so every row binds as unselected until setIndex is called.
     */
    private int mPosition = -1;
    //Item的点击事件的监听
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * The caller's list is kept by reference, not copied, so changes the caller makes show up
     * after the next notify call.
     */
    public ChooseAuthorityAdapter(Context context, List<ClientResultBean.DataBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setIndex(int position) {
        this.mPosition = position;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_authority, parent, false);
        //将创建的View注册点击事件
        v.setOnClickListener(this);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        holder.setData(mData.get(position));
        // Both branches set the state because holders are recycled; a reused row must drop the
        // selection it had at its previous position.
        if(mPosition != position){
            holder.mTvTitleView.setSelected(false);
        }else{
            holder.mTvTitleView.setSelected(true);
        }

        // A new listener is attached on every bind and captures that bind's position. The listener
        // field is read at click time, so a checkListener set after binding still receives taps.
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.changeItem(position);
                }

            }
        });
    }
    private checkListener listener;
    public  void setcheckListener(checkListener listener){
        this.listener = listener;
    }

    public interface checkListener{
        void changeItem(int positon);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ItemHolder extends BaseViewHolder {
        @BindView(R.id.tv_authority)
        TextView mTvTitleView;
        @BindView(R.id.ll_layout)
        LinearLayout mLinearLayout;

        public ItemHolder(View view) {
            super(view);

        }

        public void setData(ClientResultBean.DataBean data) {
            String title = data.getName();
            // A null or empty name is written as empty text, so a recycled row never keeps the
            // title of an earlier entry.
            if (title != null && !"".equals(title)){
                mTvTitleView.setText(title);
            } else {
                mTvTitleView.setText("");
            }
        }
    }


    @Override
    public void onClick(View v) {
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
