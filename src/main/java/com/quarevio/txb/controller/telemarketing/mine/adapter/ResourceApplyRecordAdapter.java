/*
 * Shows a list of resource application records in a RecyclerView, one row per AaDataBean of the
 * list passed to the constructor. onCreateViewHolder inflates item_resource_apply_record, and
 * onBindViewHolder fills the row's views from the bean, mapping the string codes of isAudit and
 * isSend to a label and a colour. The list is held by reference, so the caller changes it and then
 * notifies the adapter. A listener set through buttonSetOnclick receives the bean when the row's
 * details area is tapped.
 */
package com.quarevio.txb.controller.telemarketing.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.controller.holder.BaseViewHolder;
import com.quarevio.txb.controller.telemarketing.mine.bean.ResourceApplyRecordBean;

import java.util.ArrayList;
import java.util.List;

public class ResourceApplyRecordAdapter extends RecyclerView.Adapter<ResourceApplyRecordAdapter.ItemHolder> implements View.OnClickListener{

    private List<ResourceApplyRecordBean.AaDataBean> mData = new ArrayList<>();
    private Context mContext;
    private OnMerchandiseItemClickListener mOnMerchandiseItemClickListener;

    public ResourceApplyRecordAdapter(Context context, List<ResourceApplyRecordBean.AaDataBean> data) {
        this.mContext = context;
        // The given list replaces the empty ArrayList from the field initialiser, so getItemCount
        // and onBindViewHolder read the caller's list directly; passing null makes getItemCount
        // throw a NullPointerException.
        this.mData = data;
    }

    /**
     * Can be called before or after rows are bound: each row's click handler reads this field at
     * the moment of the tap, so a listener set later still reaches rows already on screen.
     */
    public void buttonSetOnclick(OnMerchandiseItemClickListener onButtonClickListener) {
        this.mOnMerchandiseItemClickListener = onButtonClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_resource_apply_record, parent, false);
        view.setOnClickListener(this);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Declared final so the anonymous click handler below can capture it; the handler reports
        // the record that was bound to this position at bind time.
        final ResourceApplyRecordBean.AaDataBean data = mData.get(position);
        holder.setData(data);
        String staffName = data.getStaffName();
        // A null or empty name clears the text, so a recycled row does not keep the name of an
        // earlier record.
        if (!TextUtils.isEmpty(staffName)) {
            holder.mStaffName.setText("申领人："+staffName);
        } else {
            holder.mStaffName.setText("");
        }
        String time = data.getAuditDate();
        if (!TextUtils.isEmpty(time)) {
            holder.mTimeView.setText(time);
        } else {
            holder.mTimeView.setText("暂无");
        }

        String name = data.getAuditBy();
        if (!TextUtils.isEmpty(name)) {
            holder.mNameView.setText(name);
        } else {
            holder.mNameView.setText("暂无");
        }
        // isAudit codes: "0" is pending and shows the audit label, "1" is approved and "2" is
        // rejected, and both of those hide the label; each code sets its own colour. Any other
        // non-empty value changes neither the result view nor the audit view.
        String isAudit = data.getIsAudit();
        if (!TextUtils.isEmpty(isAudit)) {
            if ("0".equals(isAudit)) {
                holder.mResultView.setText ("待审批");
                holder.mResultView.setTextColor(mContext.getResources().getColor(R.color.color11));

                holder.mAuditView.setVisibility(View.VISIBLE);
                // The audit view stays visible in both cases; userFlag only decides whether it
                // carries the pending label or an empty text.
                if (data.isUserFlag()) {
                    holder.mAuditView.setText("待审批");
                }else {
                    holder.mAuditView.setText("");
                }

            } else if ("1".equals(isAudit)) {
                holder.mResultView.setText ("审批通过");
                holder.mResultView.setTextColor(mContext.getResources().getColor(R.color.color33));

                holder.mAuditView.setVisibility(View.GONE);

            } else if ("2".equals(isAudit)) {
                holder.mResultView.setText ("审批驳回");
                holder.mResultView.setTextColor(mContext.getResources().getColor(R.color.color17));

                holder.mAuditView.setVisibility(View.GONE);
            }
        } else {
            holder.mResultView.setText ("");
        }

        // isSend codes: "0" is not yet issued, "1" is issued and "2" is expired; a null or empty
        // value clears the text.
        String isSend = data.getIsSend();
        if (!TextUtils.isEmpty(isSend)) {
            if ("0".equals(isSend)) {
                holder.mIssueView.setText ("未下发");
                holder.mIssueView.setTextColor(mContext.getResources().getColor(R.color.color11));
            } else if ("1".equals(isSend)) {
                holder.mIssueView.setText ("已下发");
                holder.mIssueView.setTextColor(mContext.getResources().getColor(R.color.color33));
            } else if ("2".equals(isSend)) {
                holder.mIssueView.setText ("过期已失效");
                holder.mIssueView.setTextColor(mContext.getResources().getColor(R.color.color17));
            }
        } else {
            holder.mIssueView.setText ("");
        }


        // A new listener is set on every bind and replaces the one from the row's previous
        // position, so a tap always reports the bean bound last. If no listener has been set, the
        // tap does nothing.
        holder.mShowDetailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnMerchandiseItemClickListener != null) {
                    mOnMerchandiseItemClickListener.onClickItemListener (view,data);
                }
            }
        });

    }


   @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Holds one row's views. The fields are package-private so that the ViewBinding class in the
     * same package can assign them.
     */
    public static class ItemHolder extends BaseViewHolder {
        TextView mTimeView;
        TextView mNameView;
        TextView mResultView;
        TextView mIssueView;
        TextView mAuditView;
        LinearLayout mShowDetailsView;
        TextView mStaffName;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        public void setData(ResourceApplyRecordBean.AaDataBean data) {

        }
    }

    /**
     * Receives the tapped view, which is the row's details area, together with the record bound to
     * that row.
     */
    public interface OnMerchandiseItemClickListener {
        void onClickItemListener(View view, ResourceApplyRecordBean.AaDataBean data);
    }
}
