/*
 * Feeds a RecyclerView with deposit refund records and turns each record's coded string fields
 * into display text for one row. onBindViewHolder reads the record at the given position from the
 * shared list and masks the merchant phone. It then maps the money type, refund kind and audit
 * state codes to labels, colors and an optional status icon, and picks which timestamp to show.
 * The value set through setFrom decides whether that icon appears. A listener set through
 * buttonSetOnclick is told which record's details area was tapped.
 */
package com.quarevio.txb.controller.activation.activationRefund.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.controller.activation.activationRefund.bean.ActivationRefundBean;
import com.quarevio.txb.controller.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核列表
 */
public class ActivationRefundAdapter extends RecyclerView.Adapter<ActivationRefundAdapter.ItemHolder> implements View.OnClickListener {

    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list and uses it directly.
     * Changes the caller makes to that list show up after a notify call, because getItemCount and
     * onBindViewHolder both read it.
     */
    private List<ActivationRefundBean.AaDataBean> mData = new ArrayList<>();
    private ActivationRefundAdapter.OnMerchandiseItemClickListener mOnMerchandiseItemClickListener;
    /**
     * Compared with "0" (status icon hidden) and "1" (status icon shown). It affects only the
     * audit image in onBindViewHolder.
     */
    private String from;

    public ActivationRefundAdapter(Context mContext, List<ActivationRefundBean.AaDataBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    /**
     * onBindViewHolder reads this on every bind, so set it before rows are bound or call a notify
     * method afterwards.
     */
    public void setFrom(String from) {
        this.from = from;
    }

    private ActivationRefundAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    @Override
    public void onClick(View view) {
    }

    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(ActivationRefundAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Registers the receiver of details-area taps. While it is null, taps are ignored.
     */
    public void buttonSetOnclick(ActivationRefundAdapter.OnMerchandiseItemClickListener merchandiseItemClickListener) {
        this.mOnMerchandiseItemClickListener = merchandiseItemClickListener;
    }

    public interface OnMerchandiseItemClickListener {
        void onClickItemListener(View v, ActivationRefundBean.AaDataBean data);
    }

    @Override
    public ActivationRefundAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The row root
        // gets this adapter as its click listener.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_activation_refund, parent, false);
        view.setOnClickListener(this);
        return new ActivationRefundAdapter.ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivationRefundAdapter.ItemHolder holder, int position) {

        // Holders are reused, so each branch below sets every view it touches again instead of
        // relying on layout defaults.
        final ActivationRefundBean.AaDataBean data = mData.get(position);
        holder.setData(data);

        String merPhone = data.getMerPhone();
        String merName = data.getMerName();
        if (!TextUtils.isEmpty(merPhone)) {
            // Only 11-character numbers are masked. Characters 0 to 2 are kept, 3 to 6 become four
            // asterisks, and 7 to 10 are kept, so 12345678901 becomes 123****8901. Any other
            // length shows empty text.
            if (merPhone.length() == 11) {
                String substring = merPhone.substring(0, 3);
                merPhone = substring + "" + "****" + merPhone.substring(7, merPhone.length());
                holder.mPhoneNumView.setText(merPhone);
            } else {
                holder.mPhoneNumView.setText("");
            }
        } else {
            holder.mPhoneNumView.setText("");
        }

        if (!TextUtils.isEmpty(merName)) {
            holder.mNameView.setText(merName);
        } else {
            holder.mNameView.setText("暂无");
        }

        String moneyType = data.getMoneyType();
        if (!TextUtils.isEmpty(moneyType)) {
            // Money type codes 0 to 3 map to fixed labels. Any other code, or an empty one, shows
            // the unknown label.
            if ("0".equals(moneyType)) {
                holder.mMoneyTypeView.setText("其他");
            } else if ("1".equals(moneyType)) {
                holder.mMoneyTypeView.setText("代收货款");
            } else if ("2".equals(moneyType)) {
                holder.mMoneyTypeView.setText("达标返押金");
            } else if ("3".equals(moneyType)) {
                holder.mMoneyTypeView.setText("投诉返押金");
            } else {
                holder.mMoneyTypeView.setText("未知");
            }
        } else {
            holder.mMoneyTypeView.setText("未知");
        }

        String isAudit = data.getIsAudit();
        String isReturn = data.getIsReturn();
        // The refund kind goes into the audit status view: full refund for "0", partial refund for
        // "1", and the other label otherwise. The color is set in every branch so that a reused
        // holder does not keep the partial-refund color.
        if (!TextUtils.isEmpty(isReturn)) {
            if ("0".equals(isReturn)) {
                holder.mAuditView.setText("全额退款");
                holder.mAuditView.setTextColor(mContext.getResources().getColor(R.color.color07));
            }  else if ("1".equals(isReturn)) {
                holder.mAuditView.setText("部分退款");
                holder.mAuditView.setTextColor(mContext.getResources().getColor(R.color.color42));
            } else {
                holder.mAuditView.setText("其他");
                holder.mAuditView.setTextColor(mContext.getResources().getColor(R.color.color07));
            }
        } else {
            holder.mAuditView.setText("");
            holder.mAuditView.setTextColor(mContext.getResources().getColor(R.color.color07));
        }

        String createdByName = data.getCreatedByName();
        if (!TextUtils.isEmpty(createdByName)) {
            holder.mAuditorView.setText(createdByName);
        } else {
            holder.mAuditorView.setText("暂无");
        }

        String returnMoney = data.getReturnMoney();
        if (!TextUtils.isEmpty(returnMoney)) {
            holder.mRefundAmountView.setText(returnMoney);
        } else {
            holder.mRefundAmountView.setText("暂无");
        }

        // isAudit chooses both the status icon and the timestamp. Pending rows ("0") show the
        // creation time, while approved ("1") and rejected ("2") rows show the audit time, each
        // under its own caption. If from is neither "0" nor "1", or isAudit is a non-empty value
        // other than 0, 1 or 2, the affected views keep whatever an earlier bind of this holder
        // left in them.
        if (!TextUtils.isEmpty(isAudit)) {
            if ("0".equals(isAudit)) {//待审核
                if ("0".equals(from)) {
                    holder.mAuditImageView.setVisibility(View.GONE);
                } else if ("1".equals(from)) {
                    holder.mAuditImageView.setVisibility(View.VISIBLE);
                    holder.mAuditImageView.setImageResource(R.mipmap.icon_audit4);
                }
                holder.mTypeNameView.setText("创建时间");
                String created = data.getCreated();
                if (!TextUtils.isEmpty(created)) {
                    holder.mConftimeView.setText(created);
                } else {
                    holder.mConftimeView.setText("暂无");
                }
            } else if ("1".equals(isAudit)) {//审核通过
                if ("0".equals(from)) {
                    holder.mAuditImageView.setVisibility(View.GONE);
                } else if ("1".equals(from)) {
                    holder.mAuditImageView.setVisibility(View.VISIBLE);
                    holder.mAuditImageView.setImageResource(R.mipmap.icon_audit5);
                }
                holder.mTypeNameView.setText("审核时间");
                String auditTime = data.getAuditTime();
                if (!TextUtils.isEmpty(auditTime)) {
                    holder.mConftimeView.setText(auditTime);
                } else {
                    holder.mConftimeView.setText("暂无");
                }
            } else if ("2".equals(isAudit)) {//审核未通过
                if ("0".equals(from)) {
                    holder.mAuditImageView.setVisibility(View.GONE);
                } else if ("1".equals(from)) {
                    holder.mAuditImageView.setVisibility(View.VISIBLE);
                    holder.mAuditImageView.setImageResource(R.mipmap.icon_audit6);
                }
                holder.mTypeNameView.setText("审核时间");
                String auditTime = data.getAuditTime();
                if (!TextUtils.isEmpty(auditTime)) {
                    holder.mConftimeView.setText(auditTime);
                } else {
                    holder.mConftimeView.setText("暂无");
                }
            }
        } else {
            // A record with no audit state is shown like a pending one, but without the icon.
            holder.mAuditImageView.setVisibility(View.GONE);
            holder.mTypeNameView.setText("创建时间");
            String created = data.getCreated();
            if (!TextUtils.isEmpty(created)) {
                holder.mConftimeView.setText(created);
            } else {
                holder.mConftimeView.setText("暂无");
            }
        }

        // A new listener is set on each bind so that it captures this position's record. The
        // callback receives the tapped view and that record.
        holder.mDetailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnMerchandiseItemClickListener != null) {
                    mOnMerchandiseItemClickListener.onClickItemListener(view, data);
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
        // Only one row type is used, so the base class default is returned.
        return super.getItemViewType(position);
    }

    /**
     * Holds the row views. The generated binding class fills the fields, not this constructor.
     */
    public static class ItemHolder extends BaseViewHolder {
        TextView mNameView, mPhoneNumView, mAuditView, mAuditorView, mMoneyTypeView, mRefundAmountView, mConftimeView, mTypeNameView;
        LinearLayout mDetailView;
        ImageView mAuditImageView;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        public void setData(ActivationRefundBean.AaDataBean bean) {
        }
    }

}
