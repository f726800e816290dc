/*
 * Feeds a RecyclerView with one row per ClientLogisticsBean.AaDataBean, inflating
 * item_activation_list and filling the row's views, held by ItemHolder, from the bean's getters.
 * onBindViewHolder sets text and visibility on each bind: it uses 暂无 for blank text, masks
 * 11-character phones, and picks the status label and which of three optional sub-rows (time, day
 * count, refund) show from the string isBind, where status 2 also decodes two refund flags. Taps
 * on the details block and the call icon go to one OnMerchandiseItemClickListener set through
 * buttonSetOnclick, each passing that row's bean. The constructor keeps the caller's list itself,
 * so later changes to it show once the adapter is notified.
 */
package com.quarevio.txb.controller.activation.activationlist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.controller.holder.BaseViewHolder;
import com.quarevio.txb.controller.telemarketing.client.logistics.bean.ClientLogisticsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself on each inflated row root; the row's actions are wired to child views in
 * onBindViewHolder.
 */
public class ActivationListAdapter extends RecyclerView.Adapter<ActivationListAdapter.ItemHolder> implements View.OnClickListener {

    /**
     * Replaced by the caller's list in the constructor; getItemCount and binding read it by
     * position, so a null list passed in makes getItemCount throw.
     */
    private List<ClientLogisticsBean.AaDataBean> mData = new ArrayList<>();
    private Context mContext;
    //点击回调接口
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Receives detail and call taps; while it is null those taps do nothing.
     */
    private OnMerchandiseItemClickListener mOnMerchandiseItemClickListener;

    public ActivationListAdapter(Context context, List<ClientLogisticsBean.AaDataBean> datas) {
        mContext = context;
        mData = datas;

    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Both click handlers read this field at tap time, so it can be set or replaced after rows are
     * already bound.
     */
    public void buttonSetOnclick(ActivationListAdapter.OnMerchandiseItemClickListener onMerchandiseItemClickListener) {
        this.mOnMerchandiseItemClickListener = onMerchandiseItemClickListener;
    }

    @Override
    public ActivationListAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // so the layout root's layout params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_activation_list, parent, false);
        view.setOnClickListener(this);
        ActivationListAdapter.ItemHolder viewHolder = new ActivationListAdapter.ItemHolder(view);
        return viewHolder;
    }

    /**
     * Scratch value shared by the isBind 0 and 1 branches: the day-count colour, defaulting to
     * #333333 when the bean gives none. It is rewritten before each use, so nothing carries over
     * between rows.
     */
    private String color;

    @Override
    public void onBindViewHolder(ActivationListAdapter.ItemHolder holder, final int position) {
        // data is final so the anonymous listeners below capture this row's bean; a recycled
        // holder gets fresh listeners on its next bind.
        final ClientLogisticsBean.AaDataBean data = mData.get(position);
        holder.setData(data);

        String merPhone = data.getMerPhone();
        String merName = data.getMerName();

        // Only a number of exactly 11 characters is shown, keeping its first three and last four,
        // e.g. 12345678901 becomes 123****8901; any other length or a blank value shows nothing.
        if (!TextUtils.isEmpty(merPhone)) {
            if (merPhone.length() == 11) {
                String telephone = merPhone.substring(0, 3) + "****" + merPhone.substring(7, merPhone.length());
                holder.mPhoneNumView.setText(telephone);
            } else {
                holder.mPhoneNumView.setText("");
            }
        } else {
            holder.mPhoneNumView.setText("");
        }

        // 暂无 is the placeholder for missing text; the same fallback applies to staff name, created
        // time, bind or activation time and both remarks.
        if (!TextUtils.isEmpty(merName)) {
            holder.mNameView.setText(merName);
        } else {
            holder.mNameView.setText("暂无");
        }

        String staffName = data.getStaffName();
        if (!TextUtils.isEmpty(staffName)) {
            holder.mPrincipalView.setText(staffName);
        } else {
            holder.mPrincipalView.setText("暂无");
        }

        String created = data.getCreated();
        if (!TextUtils.isEmpty(created)) {
            holder.mLogisiticsTimeView.setText(created);
        } else {
            holder.mLogisiticsTimeView.setText("暂无");
        }

        //isBind：0 未绑定，1 已绑定，2 已激活，3 已注销，其余为其他
        String isBind = data.getIsBind();
        // A blank isBind clears the status, hides the call icon and hides all three optional
        // sub-rows; any non-blank value shows the call icon and picks a label below.
        if (!TextUtils.isEmpty(isBind)) {
            holder.mCallView.setVisibility(View.VISIBLE);
            if ("0".equals(isBind)) {
                holder.mAuditView.setText("未绑定");
                holder.mAuditView.setTextColor(mContext.getResources().getColor(R.color.color07));
                holder.mShowSubTimeView.setVisibility(View.GONE);


                // Unbound and bound rows show the logistics day count, e.g. 5 days with colour
                // #FF0000 becomes <font color='#FF0000'>5天</font>, rendered through Html.fromHtml.
                holder.mShowSignTimeView.setVisibility(View.VISIBLE);
                int logisticsDays = data.getLogisticsDays();
                String logisticsDaysColor = data.getLogisticsDaysColor();
                if (TextUtils.isEmpty(logisticsDaysColor)){
                    color = "#333333";
                }else{
                    color = logisticsDaysColor;
                }

                String signTime = "<font color='"+color+"'>" + logisticsDays+"天"+ "</font>";
                holder.mSignTimeView.setText(Html.fromHtml(signTime));

                holder.mShowRefundStatusView.setVisibility(View.GONE);


            } else if ("1".equals(isBind)) {
                holder.mAuditView.setText("已绑定");
                holder.mAuditView.setTextColor(mContext.getResources().getColor(R.color.color42));
                // Bound rows show the time sub-row titled 绑定时间 with the bind time.
                holder.mShowSubTimeView.setVisibility(View.VISIBLE);
                holder.mSubTitleView.setText("绑定时间");
                String bindTime = data.getBindTime();
                if (!TextUtils.isEmpty(bindTime)) {
                    holder.mSucTimeView.setText(bindTime);
                } else {
                    holder.mSucTimeView.setText("暂无");
                }


                holder.mShowSignTimeView.setVisibility(View.VISIBLE);
                int logisticsDays = data.getLogisticsDays();

                String logisticsDaysColor = data.getLogisticsDaysColor();
                if (TextUtils.isEmpty(logisticsDaysColor)){
                    color = "#333333";
                }else{
                    color = logisticsDaysColor;
                }

                String signTime = "<font color='"+color+"'>" + logisticsDays+"天"+ "</font>";
                holder.mSignTimeView.setText(Html.fromHtml(signTime));

                holder.mShowRefundStatusView.setVisibility(View.GONE);
            } else if ("2".equals(isBind)) {
                holder.mAuditView.setText("已激活");
                holder.mAuditView.setTextColor(mContext.getResources().getColor(R.color.colorblue));
                // Activated rows reuse the time sub-row titled 激活时间 with the activation time, hide
                // the day count, and derive the refund sub-row from the two money flags below.
                holder.mShowSubTimeView.setVisibility(View.VISIBLE);
                holder.mSubTitleView.setText("激活时间");
                String sucTime = data.getSucTime();
                if (!TextUtils.isEmpty(sucTime)) {
                    holder.mSucTimeView.setText(sucTime);
                } else {
                    holder.mSucTimeView.setText("暂无");
                }

                holder.mShowSignTimeView.setVisibility(View.GONE);


                //moneyType1：货款，moneyType2：押金（0 未退，1 已退）

                String moneyType1 = data.getMoneyType1();
                String moneyType2 = data.getMoneyType2();

                // Both flags blank hides the refund row. The first two blocks below need exactly
                // one flag set and the third needs both, so at most one block runs; a single flag
                // that is neither 0 nor 1 hides the row.
                if (TextUtils.isEmpty(moneyType1) && TextUtils.isEmpty(moneyType2)){
                    holder.mShowRefundStatusView.setVisibility(View.GONE);
                }else{

                    if (!TextUtils.isEmpty(moneyType1) && TextUtils.isEmpty(moneyType2)){
                        if ("0".equals(moneyType1)){
                            holder.mShowRefundStatusView.setVisibility(View.VISIBLE);
                            holder.mRefundView.setText("未退货款");
                            holder.mRefundView.setTextColor(mContext.getResources().getColor(R.color.color17));
                        }else if ("1".equals(moneyType1)){
                            holder.mShowRefundStatusView.setVisibility(View.VISIBLE);
                            holder.mRefundView.setText("已退货款");
                            holder.mRefundView.setTextColor(mContext.getResources().getColor(R.color.color33));
                        }else {
                            holder.mShowRefundStatusView.setVisibility(View.GONE);
                        }
                    }

                    if (!TextUtils.isEmpty(moneyType2) && TextUtils.isEmpty(moneyType1)){
                        if ("0".equals(moneyType2)){
                            holder.mShowRefundStatusView.setVisibility(View.VISIBLE);
                            holder.mRefundView.setText("未退押金");
                            holder.mRefundView.setTextColor(mContext.getResources().getColor(R.color.color17));
                        }else if ("1".equals(moneyType2)){
                            holder.mShowRefundStatusView.setVisibility(View.VISIBLE);
                            holder.mRefundView.setText("已退押金");
                            holder.mRefundView.setTextColor(mContext.getResources().getColor(R.color.color33));
                        }else {
                            holder.mShowRefundStatusView.setVisibility(View.GONE);
                        }
                    }


                    // With both flags set, each of the four 0/1 pairs has its own text: all-0 uses
                    // color17, all-1 uses color33, and a mixed pair colours each half separately
                    // with inline font tags.
                    if (!TextUtils.isEmpty(moneyType1) && !TextUtils.isEmpty(moneyType2)){
                        if ("0".equals(moneyType1) && "0".equals(moneyType2)){
                            holder.mShowRefundStatusView.setVisibility(View.VISIBLE);
                            holder.mRefundView.setText("未退货款 未退押金");
                            holder.mRefundView.setTextColor(mContext.getResources().getColor(R.color.color17));
                        }

                        if ("1".equals(moneyType1) && "1".equals(moneyType2)){
                            holder.mShowRefundStatusView.setVisibility(View.VISIBLE);
                            holder.mRefundView.setText("已退货款 已退押金");
                            holder.mRefundView.setTextColor(mContext.getResources().getColor(R.color.color33));
                        }

                        if ("0".equals(moneyType1) && "1".equals(moneyType2)){
                            holder.mShowRefundStatusView.setVisibility(View.VISIBLE);
                            holder.mRefundView.setText(Html.fromHtml("<font color='#FF4E4E'>未退货款 </font><font color='#0CAB1F'> 已退押金</font>"));
                        }

                        if ("1".equals(moneyType1) && "0".equals(moneyType2)){
                            holder.mShowRefundStatusView.setVisibility(View.VISIBLE);
                            holder.mRefundView.setText(Html.fromHtml("<font color='#0CAB1F'>已退货款 </font><font color='#FF4E4E'> 未退押金</font>"));
                        }

                    }

                }





            } else if ("3".equals(isBind)) {
                // Cancelled rows show only the status label; all three optional sub-rows are
                // hidden.
                holder.mAuditView.setText("已注销");
                holder.mAuditView.setTextColor(mContext.getResources().getColor(R.color.color17));
                holder.mShowSubTimeView.setVisibility(View.GONE);
                holder.mShowSignTimeView.setVisibility(View.GONE);
                holder.mShowRefundStatusView.setVisibility(View.GONE);

            }else {
                // Any non-blank value other than 0 to 3 is labelled 其他 and also hides all three
                // optional sub-rows.
                holder.mAuditView.setText("其他");
                holder.mAuditView.setTextColor(mContext.getResources().getColor(R.color.color07));
                holder.mShowSubTimeView.setVisibility(View.GONE);
                holder.mShowSignTimeView.setVisibility(View.GONE);
                holder.mShowRefundStatusView.setVisibility(View.GONE);
            }
        } else {
            holder.mAuditView.setText("");
            holder.mCallView.setVisibility(View.GONE);
            holder.mAuditView.setTextColor(mContext.getResources().getColor(R.color.color07));
            holder.mShowSubTimeView.setVisibility(View.GONE);
            holder.mShowSignTimeView.setVisibility(View.GONE);
            holder.mShowRefundStatusView.setVisibility(View.GONE);
        }

        String brandRemark = data.getBrandRemark();
        if (!TextUtils.isEmpty(brandRemark)) {
            holder.mBrandMessView.setText(brandRemark);
        } else {
            holder.mBrandMessView.setText("暂无");
        }

        String activityRemark = data.getActivityRemark();
        if (!TextUtils.isEmpty(activityRemark)) {
            holder.mActivityMessView.setText(activityRemark);
        } else {
            holder.mActivityMessView.setText("暂无");
        }


        // Re-created on every bind so the tap reports the bean currently shown in this holder.
        holder.mDetailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMerchandiseItemClickListener != null) {
                    mOnMerchandiseItemClickListener.onClickItemListener(v, data);
                }
            }
        });

        // The call icon reports the same bean through onCallListenre; it is visible only when
        // isBind is non-blank.
        holder.mCallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMerchandiseItemClickListener != null) {
                    mOnMerchandiseItemClickListener.onCallListenre(v, data);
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
        // Returns the base adapter's default type 0 for every position, so one layout serves all
        // rows.
        return super.getItemViewType(position);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The fields are package-visible so ActivationListAdapter$ItemHolder_ViewBinding can fill them
     * from the row view; onBindViewHolder reads them directly.
     */
    public static class ItemHolder extends BaseViewHolder {
        TextView mNameView, mPhoneNumView, mAuditView, mBrandMessView, mActivityMessView, mTypeNameView, mLogisiticsTimeView,
                mSucTimeView, mSubTitleView, mPrincipalView, mSignTimeView,mRefundView;
        LinearLayout mDetailView;
        ImageView mCallView;
        RelativeLayout mShowSubTimeView, mShowSignTimeView, mShowRefundStatusView;

        public ItemHolder(View itemView) {
            super(itemView);

        }

        public void setData(ClientLogisticsBean.AaDataBean data) {

        }
    }

    /**
     * Callbacks for the two tappable parts of a row; both receive the tapped view and that row's
     * bean.
     */
    public interface OnMerchandiseItemClickListener {
        void onClickItemListener(View view, ClientLogisticsBean.AaDataBean data);

        void onCallListenre(View v, ClientLogisticsBean.AaDataBean data);
    }

    /**
     * Position-based row callback stored by setOnItemClickListener.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
