/*
 * Supplies a RecyclerView with logistics records, one row per record, and turns each record's
 * fields into texts, colours and section visibility on that row. onCreateViewHolder inflates the
 * row layout and wraps it in an ItemHolder, whose view fields are assigned by the companion
 * binding class. onBindViewHolder reads the record at the given position and fills the row, using
 * the logistics status to choose which optional sections (time, delivery days, activation) appear.
 * Rows are recycled, so every status branch sets the visibility of all three sections. Taps on a
 * row's detail area pass that row's record to the listener registered through buttonSetOnclick.
 */
package com.quarevio.txb.controller.telemarketing.client.logistics.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.controller.holder.BaseViewHolder;
import com.quarevio.txb.controller.telemarketing.client.logistics.bean.ClientLogisticsBean;

import java.util.ArrayList;
import java.util.List;

public class ClientLogisiticsListAdapter extends RecyclerView.Adapter<ClientLogisiticsListAdapter.ItemHolder> implements View.OnClickListener {
    /**
     * The constructor replaces this empty list with the caller's list rather than a copy. Row
     * count and binding therefore read whatever the caller's list holds at that moment.
     */
    private List<ClientLogisticsBean.AaDataBean> mData = new ArrayList<ClientLogisticsBean.AaDataBean>();
    private Context mContext;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private OnMerchandiseItemClickListener mOnMerchandiseItemClickListener;
    //发货天数的显示颜色
    private String color;
    /**
     * The context is used both to inflate rows and to look up colour resources during binding.
     */
    public ClientLogisiticsListAdapter(Context context, List<ClientLogisticsBean.AaDataBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Registers the receiver for detail-area taps. If it is left null, those taps do nothing.
     */
    public void buttonSetOnclick(OnMerchandiseItemClickListener onMerchandiseItemClickListener) {

        this.mOnMerchandiseItemClickListener = onMerchandiseItemClickListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_client_logisitics, parent, false);
        // Clicks on the whole row are routed to this adapter's own onClick.
        view.setOnClickListener(this);
        ItemHolder viewHolder = new ItemHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Declared final so the detail click listener created below can capture this exact record.
        final ClientLogisticsBean.AaDataBean aaDataBean = mData.get(position);
        holder.setData(aaDataBean);

        String merPhone = aaDataBean.getMerPhone();
        String merName = aaDataBean.getMerName();

        //手机号，中间四位打码
        if (!TextUtils.isEmpty(merPhone)) {
            // Masks the middle of an 11-character number. For example, "12345678901" keeps "123"
            // and "8901" and shows as "123****8901".
            if (merPhone.length() == 11) {
                String substring = merPhone.substring(0, 3);
                String substring1 = merPhone.substring(7, merPhone.length());
                String newPhoneNum = substring + "****" + substring1;
                holder.mPhoneNumView.setText(newPhoneNum);
            }else{
                holder.mPhoneNumView.setText("");
            }
        }else{
            holder.mPhoneNumView.setText("");
        }


        //姓名
        if(!TextUtils.isEmpty(merName)){
            holder.mNameView.setText(merName);
        }else{
            holder.mNameView.setText("暂无");
        }
        //加盟金
        String depositRemark = aaDataBean.getDepositRemark();
        if(!TextUtils.isEmpty(depositRemark)){
            holder.mDepositMoneyView.setText(depositRemark);
        }else{
            holder.mDepositMoneyView.setText("暂无");
        }

        //状态  物流状态  0 待发货 1 运输中2 已签收3 拒收 4 取消
        String logisticsStatus = aaDataBean.getLogisticsStatus();
        String logisticsTime = aaDataBean.getLogisticsTime();
        // Each status branch sets the label text and colour and decides which of the three
        // optional sections to show. This is needed because a recycled row may still show sections
        // from the record it displayed before.
        if(!TextUtils.isEmpty(logisticsStatus)){
            if("0".equals(logisticsStatus)){
                holder.mAuditView.setText("待发货");
                holder.mAuditView.setTextColor(mContext.getResources().getColor(R.color.color07));
                holder.mShowLogisiticsTimeView.setVisibility(View.GONE);
                holder.mShowDeliveryView.setVisibility(View.GONE);
                holder.mShowBindView.setVisibility(View.GONE);
            }else if("1".equals(logisticsStatus)){
                holder.mAuditView.setText("运输中");
                holder.mAuditView.setTextColor(mContext.getResources().getColor(R.color.color42));
                holder.mShowLogisiticsTimeView.setVisibility(View.GONE);
                holder.mShowBindView.setVisibility(View.GONE);

                // Only the in-transit status shows the delivery-days section.
                holder.mShowDeliveryView.setVisibility(View.VISIBLE);
                int createdDays = aaDataBean.getCreatedDays();

                String createdDaysColor = aaDataBean.getCreatedDaysColor();
                // A missing colour falls back to gray. The value is stored in the shared color
                // field and then used straight away.
                if(TextUtils.isEmpty(createdDaysColor)){
                    color = "#999999";
                }else{
                    color = createdDaysColor;
                }
                // For example, 3 days with the default colour gives the markup <font
                // color='#999999'>3天</font>, which Html.fromHtml renders as coloured text.
                String days = "<font color=\'" + color + "\'>"+ createdDays+"天</font>";
                holder.mDeliveryView.setText(Html.fromHtml(days));

            }else if("2".equals(logisticsStatus)){
                holder.mAuditView.setText("已签收");
                holder.mAuditView.setTextColor(mContext.getResources().getColor(R.color.colorblue));
                // Signed, rejected and cancelled records all reuse one time section. Only the
                // caption changes between them, and an empty time shows the placeholder text.
                holder.mShowLogisiticsTimeView.setVisibility(View.VISIBLE);
                holder.mTypeNameView.setText("签收时间");
                if(!TextUtils.isEmpty(logisticsTime)){
                    holder.mLogisiticsTimeView.setText(logisticsTime);
                }else{
                    holder.mLogisiticsTimeView.setText("暂无");
                }
                holder.mShowDeliveryView.setVisibility(View.GONE);

                //激活状态，"2" 为已激活
                String isBind = aaDataBean.getIsBind();
                // The activation section appears only when the record has a value. "2" counts as
                // activated; any other non-empty value is shown as not activated in a different
                // colour.
                if(!TextUtils.isEmpty(isBind)){
                    holder.mShowBindView.setVisibility(View.VISIBLE);
                    if("2".equals(isBind)){
                        holder.mBindView.setText("已激活");
                        holder.mBindView.setTextColor(mContext.getResources().getColor(R.color.colorblue));
                    }else{
                        holder.mBindView.setText("未激活");
                        holder.mBindView.setTextColor(mContext.getResources().getColor(R.color.color05));
                    }
                }else{
                    holder.mShowBindView.setVisibility(View.GONE);
                }
            }else if("3".equals(logisticsStatus)){
                holder.mAuditView.setText("拒收");
                holder.mAuditView.setTextColor(mContext.getResources().getColor(R.color.color17));
                holder.mShowBindView.setVisibility(View.GONE);
                holder.mShowLogisiticsTimeView.setVisibility(View.VISIBLE);
                holder.mTypeNameView.setText("拒收时间");
                if(!TextUtils.isEmpty(logisticsTime)){
                    holder.mLogisiticsTimeView.setText(logisticsTime);
                }else{
                    holder.mLogisiticsTimeView.setText("暂无");
                }
                holder.mShowDeliveryView.setVisibility(View.GONE);
            }else if("4".equals(logisticsStatus)){
                holder.mAuditView.setText("取消");
                holder.mAuditView.setTextColor(mContext.getResources().getColor(R.color.color17));
                holder.mShowBindView.setVisibility(View.GONE);
                holder.mShowLogisiticsTimeView.setVisibility(View.VISIBLE);
                holder.mTypeNameView.setText("取消时间");
                if(!TextUtils.isEmpty(logisticsTime)){
                    holder.mLogisiticsTimeView.setText(logisticsTime);
                }else{
                    holder.mLogisiticsTimeView.setText("暂无");
                }
                holder.mShowDeliveryView.setVisibility(View.GONE);
            }else{
                holder.mAuditView.setText("其他");
                holder.mAuditView.setTextColor(mContext.getResources().getColor(R.color.color07));
                holder.mShowBindView.setVisibility(View.GONE);
                holder.mShowLogisiticsTimeView.setVisibility(View.GONE);
                holder.mShowDeliveryView.setVisibility(View.GONE);
            }
        }else{
            // An empty or missing status shows a blank label and hides all three sections.
            holder.mAuditView.setText("");
            holder.mAuditView.setTextColor(mContext.getResources().getColor(R.color.color07));
            holder.mShowLogisiticsTimeView.setVisibility(View.GONE);
            holder.mShowDeliveryView.setVisibility(View.GONE);
            holder.mShowBindView.setVisibility(View.GONE);
        }

        //品牌留言
        String brandRemark = aaDataBean.getBrandRemark();
        if(!TextUtils.isEmpty(brandRemark)){
            holder.mBrandMessView.setText(brandRemark);
        }else{
            holder.mBrandMessView.setText("暂无");
        }
        //活动留言
        String activityMess = aaDataBean.getActivityRemark();
        if(!TextUtils.isEmpty(activityMess)){
            holder.mActivityMessView.setText(activityMess);
        }else{
            holder.mActivityMessView.setText("暂无");
        }
        //提交时间
        String created = aaDataBean.getCreated()+"";
        // Every free-text field below follows the same rule: show the value, or the placeholder
        // text when it is empty.
        if(!TextUtils.isEmpty(created)){
            holder.mSubmitTimeView.setText(created);
        }else{
            holder.mSubmitTimeView.setText("暂无");
        }
        //运单号
        String waybillCode = aaDataBean.getWaybillCode();
        if(!TextUtils.isEmpty(waybillCode)){
            holder.mWayBillView.setText(waybillCode);
        }else{
            holder.mWayBillView.setText("暂无");
        }

        //详情按钮
        holder.mDetailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so it can be registered after rows
                // are already bound.
                if (mOnMerchandiseItemClickListener != null) {
                    mOnMerchandiseItemClickListener.onClickItemListener(v, aaDataBean);
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        // Sized from the list passed to the constructor.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * The fields are package-private so the binding class in the same package can assign and clear
     * them directly.
     */
    public static class ItemHolder extends BaseViewHolder {
        TextView mNameView;
        TextView mPhoneNumView;
        TextView mAuditView;
        TextView mBrandMessView;
        TextView mActivityMessView;
        TextView mDepositMoneyView;
        TextView mSubmitTimeView;
        TextView mWayBillView;
        LinearLayout mDetailView;
        LinearLayout mShowDetailsView;
        RelativeLayout mShowLogisiticsTimeView;
        TextView mTypeNameView;
        TextView mLogisiticsTimeView;
        RelativeLayout mShowDeliveryView;
        TextView mDeliveryView;
        RelativeLayout mShowBindView;
        TextView mBindView;

        public ItemHolder(View v) {
            super(v);
        }

        public void setData(ClientLogisticsBean.AaDataBean bean) {
        }
    }

    @Override
    public void onClick(View v) {
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Receives the tapped detail view together with the record that was bound to its row at the
     * time of the tap.
     */
    public interface OnMerchandiseItemClickListener {
        void onClickItemListener(View view, ClientLogisticsBean.AaDataBean item);

    }

}
