/*
 * Detail screen for one logistics record, built from the intent extras that the list fragment
 * sets. initView gets the clipboard and sizes the status bar spacer and top bar. initData fills
 * each text view, using a placeholder for missing values, masks the phone number, and uses the
 * status code to choose which optional rows to show. The public click methods close the screen,
 * open a tracking page for the waybill code, or copy the courier name and waybill code to the
 * clipboard.
 */
package com.quarevio.txb.controller.telemarketing.client.logistics.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.toolutils.BaseUtil;

public class ClientLogisticsDetailActivity extends BaseActivity {
    View mView;
    LinearLayout mTopView;
    TextView mTitleNameView;

    TextView mNameView;
    TextView mPrincipalName;
    TextView mPhoneView;
    TextView mAddressView;
    TextView mRateView;
    TextView mBrandMessView;
    TextView mCashPledgeView;
    TextView mSpecialEventsView;
    TextView mCreatedTimeView;
    TextView mWayBillCodeView;
    TextView mLogisiticsStatusView;

    View mShowLineView;
    View mShowLineView2;
    RelativeLayout mShowActivationView;
    TextView mActivationNameView;
    TextView mLogisiticsTimeView;
    RelativeLayout mShowLogisiticsTimeView;
    RelativeLayout mShowMahcineNumberView;
    TextView mMachineNumberView;

    /**
     * Rebuilt on each copy from waybillName. It is "" when there is no courier name.
     */
    private String wayName="";
    private String name;
    private String phone;
    private String address;
    private String rateMess;
    private String brandMess;
    private String depositMoney;
    private String activityMess;
    private String id;
    private boolean userFlag;
    private String addressHead;
    private String staffName;//负责人
    private String modelTypeId;
    private String createTime;//创建时间
    private String wayBillCode;//运单号
    private String logisiticsStatus;//物流状态
    private String title;
    private String logisticsTime;//收货时间
    private String staffIdActivate;//激活人
    private String waybillName;
    /**
     * The "" initial value is replaced by getStringExtra, which can yield null. initData then maps
     * an empty value to the placeholder.
     */
    private String machineSnCode = "";//机身码
    private ClipboardManager cm;
    private ClipData mClipData;
    TextView mCopyView;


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
        // Kept for onCopyViewClick, which sets the primary clip on it.
        cm =  (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        // The spacer is the height of the status bar. The top bar is the status bar height plus
        // 48dp converted to pixels.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48.0F);
    }

    private void initData() {
        if (getIntent() != null && !"".equals(getIntent().toString())) {
            name = getIntent().getStringExtra("name");
            phone = getIntent().getStringExtra("phone");
            address = getIntent().getStringExtra("address");
            rateMess = getIntent().getStringExtra("rateMess");
            brandMess = getIntent().getStringExtra("brandMess");
            depositMoney = getIntent().getStringExtra("depositMoney");
            activityMess = getIntent().getStringExtra("activityMess");
            id = getIntent().getStringExtra("id");
            userFlag = getIntent().getBooleanExtra("userFlag", false);

            staffName = getIntent().getStringExtra("staffName");
            modelTypeId = getIntent().getStringExtra("modelTypeId");
            createTime = getIntent().getStringExtra("createTime");
            wayBillCode = getIntent().getStringExtra("wayBillCode");
            logisiticsStatus = getIntent().getStringExtra("logisiticsStatus");
            title = getIntent().getStringExtra("title");
            logisticsTime = getIntent().getStringExtra("logisticsTime");
            staffIdActivate = getIntent().getStringExtra("staffIdActivate");
            waybillName = getIntent().getStringExtra("waybillName");
            machineSnCode = getIntent().getStringExtra("machineSnCode");

            //标题
            if (!TextUtils.isEmpty(title)) {
                mTitleNameView.setText(title);
            } else {
                mTitleNameView.setText("");
            }

            if (!TextUtils.isEmpty(name)) {
                mNameView.setText(name);
            } else {
                mNameView.setText("暂无");
            }

            if (!TextUtils.isEmpty(staffName)) {
                mPrincipalName.setText(staffName);
            } else {
                mPrincipalName.setText("暂无");
            }

            // Only 11-character numbers are masked. The first 3 and last 4 are kept, so
            // "12345678901" shows as "123****8901". Any other length shows the placeholder.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                String head = phone.substring(0, 3);
                String every = phone.substring(7, phone.length());
                String showPhone = head + "****" + every;
                mPhoneView.setText(showPhone);
            } else {
                mPhoneView.setText("暂无");
            }

            if (!TextUtils.isEmpty(address)) {
                mAddressView.setText(address);
            } else {
                mAddressView.setText("暂无");
            }

            if (!TextUtils.isEmpty(rateMess)) {
                mRateView.setText(rateMess);
            } else {
                mRateView.setText("暂无");
            }

            if (!TextUtils.isEmpty(brandMess)) {
                mBrandMessView.setText(brandMess);
            } else {
                mBrandMessView.setText("暂无");
            }


            if (!TextUtils.isEmpty(depositMoney)) {
                mCashPledgeView.setText(depositMoney);
            } else {
                mCashPledgeView.setText("暂无");
            }

            if (!TextUtils.isEmpty(activityMess)) {
                mSpecialEventsView.setText(activityMess);
            } else {
                mSpecialEventsView.setText("暂无");
            }

            if (!TextUtils.isEmpty(createTime)) {
                mCreatedTimeView.setText(createTime);
            } else {
                mCreatedTimeView.setText("暂无");
            }

            if (!TextUtils.isEmpty(wayBillCode)) {
                // The copy button is only shown when there is a waybill code to copy.
                mCopyView.setVisibility(View.VISIBLE);
                mWayBillCodeView.setText(wayBillCode);
            } else {
                // wayBillCode stays empty here, so the emptiness checks in
                // onCheckLogisiticsViewClick and onCopyViewClick stop on it.
                wayBillCode="";
                mCopyView.setVisibility(View.GONE);
                mWayBillCodeView.setText("暂无");
            }

            //激活人、收货时间、机身码为空时显示暂无
            if(TextUtils.isEmpty(logisticsTime)){
                logisticsTime = "暂无";
            }

            if(TextUtils.isEmpty(staffIdActivate)){
                 staffIdActivate = "暂无";
            }
            if(TextUtils.isEmpty(machineSnCode)){
                machineSnCode = "暂无";
            }

            // Codes "0" to "4" each get their own label. Only "2" shows the activation person and
            // the logistics time with their separator lines. "1" to "4" show the machine code row.
            // "0", unknown codes and a missing status hide every optional row.
            if(!TextUtils.isEmpty(logisiticsStatus)){
                //物流状态
                if ("0".equals(logisiticsStatus)){//待发货
                    mLogisiticsStatusView.setText("待发货");
                    mShowActivationView.setVisibility(View.GONE);
                    mShowLineView.setVisibility(View.GONE);
                    mShowLogisiticsTimeView.setVisibility(View.GONE);
                    mShowLineView2.setVisibility(View.GONE);
                    mShowMahcineNumberView.setVisibility(View.GONE);
                }else  if ("1".equals(logisiticsStatus)){//运输中
                    mLogisiticsStatusView.setText("运输中");
                    mShowActivationView.setVisibility(View.GONE);
                    mShowLineView.setVisibility(View.GONE);
                    mShowLogisiticsTimeView.setVisibility(View.GONE);
                    mShowLineView2.setVisibility(View.GONE);
                    mShowMahcineNumberView.setVisibility(View.VISIBLE);
                    mMachineNumberView.setText(machineSnCode);
                }else  if ("2".equals(logisiticsStatus)){//已签收
                    mLogisiticsStatusView.setText("已签收");
                    mShowActivationView.setVisibility(View.VISIBLE);
                    mShowLineView.setVisibility(View.VISIBLE);
                    mActivationNameView.setText(staffIdActivate);
                    mShowLogisiticsTimeView.setVisibility(View.VISIBLE);
                    mShowLineView2.setVisibility(View.VISIBLE);
                    mLogisiticsTimeView.setText(logisticsTime);
                    mShowMahcineNumberView.setVisibility(View.VISIBLE);
                    mMachineNumberView.setText(machineSnCode);

                }else  if ("3".equals(logisiticsStatus)){//拒收
                    mLogisiticsStatusView.setText("拒收");
                    mShowActivationView.setVisibility(View.GONE);
                    mShowLineView.setVisibility(View.GONE);
                    mShowLogisiticsTimeView.setVisibility(View.GONE);
                    mShowLineView2.setVisibility(View.GONE);
                    mShowMahcineNumberView.setVisibility(View.VISIBLE);
                    mMachineNumberView.setText(machineSnCode);
                }else  if ("4".equals(logisiticsStatus)){//取消
                    mLogisiticsStatusView.setText("取消");
                    mShowActivationView.setVisibility(View.GONE);
                    mShowLineView.setVisibility(View.GONE);
                    mShowLogisiticsTimeView.setVisibility(View.GONE);
                    mShowLineView2.setVisibility(View.GONE);
                    mShowMahcineNumberView.setVisibility(View.VISIBLE);
                    mMachineNumberView.setText(machineSnCode);
                }else{
                    mLogisiticsStatusView.setText("其他");
                    mShowActivationView.setVisibility(View.GONE);
                    mShowLineView.setVisibility(View.GONE);
                    mShowLogisiticsTimeView.setVisibility(View.GONE);
                    mShowLineView2.setVisibility(View.GONE);
                    mShowMahcineNumberView.setVisibility(View.GONE);
                }
            }else{
                mLogisiticsStatusView.setText("暂无");
                mShowActivationView.setVisibility(View.GONE);
                mShowLineView.setVisibility(View.GONE);
                mShowLogisiticsTimeView.setVisibility(View.GONE);
                mShowLineView2.setVisibility(View.GONE);
                mShowMahcineNumberView.setVisibility(View.GONE);
            }


        }
    }


    public void onBackViewClick() {
        finish();
    }

    public void onCheckLogisiticsViewClick() {
        // Does nothing without a waybill code. Otherwise the code is appended to a tracking URL
        // and offered through a browser chooser.
        if (!TextUtils.isEmpty(wayBillCode)){
            Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("https://m.kuaidi100.com/result.jsp?nu="+wayBillCode));
            // resolveActivity returns null when no installed app can open the URL, and then only a
            // toast is shown.
            if(intent.resolveActivity(getPackageManager())!=null){
                startActivity(Intent.createChooser(intent,"请选择浏览器"));
            }else {
                showToast("链接错误或无浏览器");
            }
        }
    }

    public void onCopyViewClick() {
        if(!TextUtils.isEmpty(waybillName)){
            wayName = waybillName;
        }else{
            wayName = "";
        }
        if (!TextUtils.isEmpty(wayBillCode)){
            // The clip is the courier name followed by the waybill code. Any two-character
            // backslash-n sequences are removed from the code, so a name "X" and code "123" copy
            // as "X123".
            mClipData = ClipData.newPlainText("Label",wayName+wayBillCode.replace("\\n",""));
            cm.setPrimaryClip(mClipData);
            showToast("复制成功");
        }else{
            showToast("快递单号错误");
        }
    }
}
