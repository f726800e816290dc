/*
 * Renders review records (WealthPhoneListBean.AaDataBean) as rows of the item_client_audit layout.
 * onBindViewHolder copies each text field into the holder's views and shows a fixed placeholder
 * when a value is empty. It also masks the phone number and derives the audit label from two
 * fields. A tap on a row's detail area hands that row's bean to the OnMerchandiseItemClickListener
 * set through buttonSetOnclick. The adapter keeps the constructor's list itself, so callers change
 * that list and then notify.
 */
package com.quarevio.txb.controller.telemarketing.client.audit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quarevio.txb.R;
import com.quarevio.txb.controller.holder.BaseViewHolder;
import com.quarevio.txb.controller.wealth.bean.WealthPhoneListBean;

import java.util.ArrayList;
import java.util.List;

public class WealthAuditReviewListAdapter extends RecyclerView.Adapter<WealthAuditReviewListAdapter.ItemHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * The constructor replaces this with the caller's list. getItemCount and binding read it
     * directly, so it must not be null.
     */
    private List<WealthPhoneListBean.AaDataBean> mData = new ArrayList<>();
    /**
     * Optional; receives the bean of the row whose detail area is tapped.
     */
    private OnMerchandiseItemClickListener mOnMerchandiseItemClickListener;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null; //点击事件

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnMerchandiseItemClickListener {
        void onClickItemListener(View v, WealthPhoneListBean.AaDataBean data);
    }

    public WealthAuditReviewListAdapter(Context context, List<WealthPhoneListBean.AaDataBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void buttonSetOnclick(OnMerchandiseItemClickListener onMerchandiseItemClickListener) {
        this.mOnMerchandiseItemClickListener = onMerchandiseItemClickListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_client_audit, parent, false);
        // The root of every row routes its taps to this adapter's onClick.
        view.setOnClickListener(this);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Final so that the detail click handler below keeps this row's bean.
        final WealthPhoneListBean.AaDataBean data = mData.get(position);
        holder.setData(data);

        String staffName = data.getStaffName();
        if (!TextUtils.isEmpty(staffName)) {
            holder.mStaffNameView.setText(staffName);
        } else {
            // A blank staff name shows "暂无" (none yet). Name, deposit, activity, submit time and
            // brand use the same fallback.
            holder.mStaffNameView.setText("暂无");
        }

        String phone = data.getPhone();
        String name = data.getName();

        if (!TextUtils.isEmpty(phone)) {
            // Only 11-character numbers are masked, keeping the first 3 and last 4, so
            // "12345678901" becomes "123****8901". Other lengths and empty values show nothing.
            if (phone.length() == 11) {
                String substring = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
                holder.mPhoneNumView.setText(substring);
            } else {
                holder.mPhoneNumView.setText("");
            }
        } else {
            holder.mPhoneNumView.setText("");
        }

        if (!TextUtils.isEmpty(name)) {
            holder.mNameView.setText(name);
        } else {
            holder.mNameView.setText("暂无");
        }

        String depositMoney = data.getDepositMoney();
        if (!TextUtils.isEmpty(depositMoney)) {
            holder.mDepositMoneyView.setText(depositMoney);
        } else {
            holder.mDepositMoneyView.setText("暂无");
        }

        String isAudit = data.getIsAudit();
        if (!TextUtils.isEmpty(isAudit)) {
            // "待审核" (pending review) appears only when isAudit is "1" and userFlag is true. Every
            // other case sets blank text, which also clears text left over from a recycled row.
            if ("1".equals(isAudit)) {
                boolean userFlag = data.isUserFlag();

                if (userFlag) {
                    holder.mAuditView.setText("待审核");
                } else {
                    holder.mAuditView.setText("");
                }
            } else {
                holder.mAuditView.setText("");
            }
        } else {
            holder.mAuditView.setText("");
        }

        String activityMess = data.getActivityMess();
        if (!TextUtils.isEmpty(activityMess)) {
            holder.mActivityMessView.setText(activityMess);
        } else {
            holder.mActivityMessView.setText("暂无");
        }

        String lastModified = data.getLastModified();
        if (!TextUtils.isEmpty(lastModified)) {
            holder.mSubmitTimeView.setText(lastModified);
        } else {
            holder.mSubmitTimeView.setText("暂无");
        }


        String brandMess = data.getBrandMess();
        if (!TextUtils.isEmpty(brandMess)) {
            holder.mBrandMessView.setText(brandMess);
        } else {
            holder.mBrandMessView.setText("暂无");
        }

        // A new listener is set on each bind and replaces the recycled row's old one, so a tap
        // always reports the bean currently shown.
        holder.mDetailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //更多
                if (mOnMerchandiseItemClickListener != null) {
                    mOnMerchandiseItemClickListener.onClickItemListener(view, data);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per list entry, with no header or footer row.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The default returns 0 for every position, so all rows share one view type.
        return super.getItemViewType(position);
    }

    public static class ItemHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView mNameView;

        @BindView(R.id.tv_phone)
        TextView mPhoneNumView;

        @BindView(R.id.tv_staff_name)
        TextView mStaffNameView;

        @BindView(R.id.tv_audit)
        TextView mAuditView;

        @BindView(R.id.tv_activitymess)
        TextView mActivityMessView;

        @BindView(R.id.tv_deposit_money)
        TextView mDepositMoneyView;


        @BindView(R.id.tv_submit_time)
        TextView mSubmitTimeView;


        @BindView(R.id.tv_brandmess)
        TextView mBrandMessView;

        @BindView(R.id.ll_details)
        LinearLayout mDetailView;

        @BindView(R.id.ll_show_details)
        LinearLayout mShowDetailsView;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        public void setData(WealthPhoneListBean.AaDataBean data) {
        }
    }

    @Override
    public void onClick(View v) {
    }
}
