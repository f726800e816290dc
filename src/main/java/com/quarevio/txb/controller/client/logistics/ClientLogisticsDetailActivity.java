/*
 * Detail screen for one logistics order. It sizes the title bar to sit below the status bar, then
 * fills read-only text views from the Intent extras that ClientLogisticsAlreadyReviewFragment puts
 * in. Every empty field shows 暂无, the phone number is masked, and the numeric status code is
 * turned into a label. A tap on the tracking row opens a web page for the waybill number in a
 * browser the user picks, and the back control finishes the activity.
 */
package com.quarevio.txb.controller.client.logistics;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.toolutils.BaseUtil;

public class ClientLogisticsDetailActivity extends BaseActivity {

    @BindView(R.id.titleBarName)
    TextView mTitleNameView; //标题栏名称
    @BindView(R.id.edt_name)
    TextView mNameView; //门店名称
    @BindView(R.id.edt_phone_num)
    TextView mPhoneView;//联系电话
    @BindView(R.id.edt_address_details)
    TextView mAddressView; //门店地址
    @BindView(R.id.edt_brand)
    TextView mBrandMessView; //品牌
    @BindView(R.id.edt_special_events)
    TextView mSpecialEventsView;//特别活动
    @BindView(R.id.edt_cash_pledge)
    TextView mCashPledgeView;//押金
    @BindView(R.id.edt_rate)
    TextView mRateView;//商户扣率

    @BindView(R.id.tv_name)
    TextView mPrincipalName;//负责员工

    @BindView(R.id.titleBar)
    LinearLayout mTopView;
    @BindView(R.id.view_top)
    View mView;

    @BindView(R.id.tv_created_time)
    TextView mCreatedTimeView;//订单创建时间
    @BindView(R.id.tv_way_bill_code)
    TextView mWayBillCodeView;//物流单号
    @BindView(R.id.tv_logisitics_status)
    TextView mLogisiticsStatusView;//物流状态


    /**
     * Values copied from Intent extras in initData; any of them is null when the sender omits that
     * key.
     */
    private String name;//门店名称
    private String phone;//联系电话
    private String address;//门店地址
    private String rateMess;//商户扣率
    private String brandMess;//品牌 备注
    private String addressHead;
    private String depositMoney;//押金 备注
    private String activityMess;//特别活动 备注

    private String id;//订单编号
    private boolean userFlag;
    private String staffName;//推荐员工
    private String modelTypeId;
    private String createTime;//订单创建时间
    private String wayBillCode;//运单编号,物流单号
    private String logisiticsStatus;//物流状态 0，待发货，1，运输中，2，已签收，3，拒收/退货，4，取消
    private String title;//标题

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_logistics_details;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        // The top spacer takes exactly the status bar height, and the title bar adds 48dp beneath
        // it. For example, a 24px status bar at density 2 gives 24 + 96 = 120px.
        mView.getLayoutParams().height= BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height= BaseUtil.getStatusBarHeight(this)+ BaseUtil.dip2px(this,48);
    }

    private void initData() {
        // Fields are read and shown only when an Intent is present.
        if (getIntent() != null && !"".equals(getIntent().toString())) {
            name = getIntent().getStringExtra("name");
            phone = getIntent().getStringExtra("phone");
            address = getIntent().getStringExtra("address");
            rateMess = getIntent().getStringExtra("rateMess");
            brandMess = getIntent().getStringExtra("brandMess");
            depositMoney = getIntent().getStringExtra("depositMoney");
            activityMess = getIntent().getStringExtra("activityMess");

            id = getIntent().getStringExtra("id");
            // Defaults to false when the sender supplies no "userFlag" extra.
            userFlag = getIntent().getBooleanExtra("userFlag", false);
            staffName = getIntent().getStringExtra("staffName");
            modelTypeId = getIntent().getStringExtra("modelTypeId");
            createTime = getIntent().getStringExtra("createTime");//订单创建时间
            wayBillCode = getIntent().getStringExtra("wayBillCode");//运单编号,物流单号
            logisiticsStatus = getIntent().getStringExtra("logisiticsStatus");//物流状态
            title = getIntent().getStringExtra("title");//标题

            // An empty title leaves the title bar blank rather than showing 暂无.
            if (!TextUtils.isEmpty(title)){
                mTitleNameView.setText(title);
            }else {
                mTitleNameView.setText("");
            }

            if (!TextUtils.isEmpty(name)){
                mNameView.setText(name);
            }else {
                mNameView.setText("暂无");
            }


            if (!TextUtils.isEmpty(staffName)){
                mPrincipalName.setText(staffName);
            }else {
                mPrincipalName.setText("暂无");
            }

            // Only an 11-character number is masked, keeping the first three and last four
            // characters, so 12345678901 becomes 123****8901. Any other length, or an empty value,
            // shows 暂无.
            if (!TextUtils.isEmpty(phone)&&phone.length()==11){
                String sPhone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
                mPhoneView.setText(sPhone);
            }else {
                mPhoneView.setText("暂无");
            }

            if (!TextUtils.isEmpty(address)){
                mAddressView.setText(address);
            }else {
                mAddressView.setText("暂无");
            }

            if (!TextUtils.isEmpty(rateMess)){
                mRateView.setText(rateMess);
            }else {
                mRateView.setText("暂无");
            }

            if (!TextUtils.isEmpty(brandMess)){
                mBrandMessView.setText(brandMess);
            }else {
                mBrandMessView.setText("暂无");
            }

            if (!TextUtils.isEmpty(depositMoney)){
                mCashPledgeView.setText(depositMoney);
            }else {
                mCashPledgeView.setText("暂无");
            }

            if (!TextUtils.isEmpty(activityMess)){
                mSpecialEventsView.setText(activityMess);
            }else {
                mSpecialEventsView.setText("暂无");
            }


            if (!TextUtils.isEmpty(createTime)){
                mCreatedTimeView.setText(createTime);
            }else {
                mCreatedTimeView.setText("暂无");
            }

            if (!TextUtils.isEmpty(wayBillCode)){
                mWayBillCodeView.setText(wayBillCode);
            }else {
                mWayBillCodeView.setText("暂无");
            }

            // Maps codes 0 to 4 to their labels; any other non-empty code shows 其他, and an empty
            // one shows 暂无.
            if (!TextUtils.isEmpty(logisiticsStatus)){
                if ("0".equals(logisiticsStatus)){
                    mLogisiticsStatusView.setText("待发货");
                }else if ("1".equals(logisiticsStatus)){
                    mLogisiticsStatusView.setText("运输中");
                }else  if ("2".equals(logisiticsStatus)){
                    mLogisiticsStatusView.setText("已签收");
                }else  if ("3".equals(logisiticsStatus)){
                    mLogisiticsStatusView.setText("拒收/退货");
                }else  if ("4".equals(logisiticsStatus)){
                    mLogisiticsStatusView.setText("取消");
                }else {
                    mLogisiticsStatusView.setText("其他");
                }
            }else {
                mLogisiticsStatusView.setText("暂无");
            }

        }

    }


    @OnClick(R.id.titleBarBack)
    public void onBackViewClick() {
        finish();
    }


    @OnClick(R.id.rl_check_logisitics)
    public void onCheckLogisiticsViewClick() {
        // Does nothing when there is no waybill number; otherwise the number is appended to the
        // query string as given.
        if (!TextUtils.isEmpty(wayBillCode)){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.kuaidi100.com/result.jsp?nu="+wayBillCode));
            // resolveActivity returns null when no app can open the link, and then a toast is
            // shown instead of the chooser.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(intent, "请选择浏览器"));//让用户选择浏览器打开物流查询网页
            } else {
                showToast("链接错误或无浏览器");
            }
        }
    }

}
