/*
 * Shows one pending customer record passed in through Intent extras, and lets the user approve or
 * reject it when the userFlag extra is true. initData copies each extra into a field, replaces
 * null or empty values with "" and writes them into the bound text views, masking an 11-character
 * phone number. Approving posts status "1" straight away. Rejecting first opens
 * ClientResultCustomDialogActivity to get a reason, then posts status "2" from onActivityResult.
 * Both paths go through auditClientInfo, which closes the screen only when the reply parses with
 * status code 200 and success true.
 */
package com.quarevio.txb.controller.wealth.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.telemarketing.client.communicate.view.ClientResultCustomDialogActivity;
import com.quarevio.txb.controller.telemarketing.mine.bean.ResourceApplySortBean;
import com.quarevio.txb.toolutils.BaseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * The id and auditDescription fields carry state from initData and the dialog result into the
 * audit request.
 */
public class WealthCheckPendingDetailsActivity extends BaseActivity {


    @BindView(R.id.edt_name)
    TextView mNameView;
    @BindView(R.id.edt_phone_num)
    TextView mPhoneView;
    @BindView(R.id.edt_addressHead)
    TextView mAddressHeaderView;
    @BindView(R.id.edt_address_details)
    TextView mAddressView;
    @BindView(R.id.edt_brand)
    TextView mBrandMessView;
    @BindView(R.id.edt_special_events)
    TextView mSpecialEventsView;
    @BindView(R.id.edt_cash_pledge)
    TextView mCashPledgeView;
    @BindView(R.id.edt_rate)
    TextView mRateView;
    @BindView(R.id.tv_name)
    TextView mPrincipalName;//客户经理名称
    @BindView(R.id.ll_show_btn)
    LinearLayout mShowBtnView;//审核布局
    @BindView(R.id.titleBar)
    LinearLayout mTopView;
    @BindView(R.id.view_top)
    View mView;

    private String name;
    private String phone;
    private String addressHead;
    private String address;
    private String rateMess;
    private String brandMess;
    private String depositMoney;
    private String activityMess;
    private String staffName;
    /**
     * Sent as the id parameter of the audit request; initData sets it to "" when the extra is
     * missing.
     */
    private String id;
    /**
     * Cleared before an approval and filled from the dialog result before a rejection.
     */
    private String auditDescription = "";
    /**
     * Read from the extra of the same name, defaulting to false, so the audit buttons stay hidden
     * unless the caller passes true.
     */
    private boolean userFlag;
    private String modelTypeId ;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_wealth_review_data2;
    }

    @Override
    protected void onCreateViewAfter(@Nullable Bundle savedInstanceState) {
        // Layout sizing runs first, then the content from the Intent extras.
        initView();
        initData();
    }

    private void initView() {
        // Sizes the spacer to the status bar height and the title bar to that height plus 48dp
        // converted by BaseUtil.dip2px; the LayoutParams objects are changed in place.
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        params.height = BaseUtil.getStatusBarHeight(this);
        ViewGroup.LayoutParams params3 = mTopView.getLayoutParams();
        int height2 = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48.0F);
        params3.height = height2;
    }

    private void initData() {
        // With no Intent, the method returns before touching any view, leaving id and the other
        // extra fields null.
        if (getIntent()==null || "".equals(getIntent().toString())){
            return;
        }
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        addressHead = getIntent().getStringExtra("addressHead");
        address = getIntent().getStringExtra("address");
        rateMess = getIntent().getStringExtra("rateMess");
        brandMess = getIntent().getStringExtra("brandMess");
        depositMoney = getIntent().getStringExtra("depositMoney");
        activityMess = getIntent().getStringExtra("activityMess");
        staffName  = getIntent().getStringExtra("staffName");
        id  = getIntent().getStringExtra("id");
        modelTypeId  = getIntent().getStringExtra("modelTypeId");
        userFlag = getIntent().getBooleanExtra("userFlag", false);
        if (userFlag) {

            mShowBtnView.setVisibility(View.VISIBLE);
        } else {

            mShowBtnView.setVisibility(View.GONE);
        }
        // Each field below follows one pattern: show the extra when it is non-empty, otherwise
        // store "" and show that, so later code never sees null.
        if (!TextUtils.isEmpty(staffName)) {
            mPrincipalName.setText(staffName);
        }else {
            staffName = "";
            mPrincipalName.setText(staffName);
        }
        if (!TextUtils.isEmpty(name)) {
            mNameView.setText(name);
        }else {
            name = "";
            mNameView.setText(name);
        }
        // Only an exactly 11-character value is shown, masked: "12345678901" becomes "123****8901"
        // (characters 0–2, four stars, then characters 7–10); any other length, null or empty
        // becomes "".
        if (!TextUtils.isEmpty(phone)&&phone.length()==11) {
            // 隐藏手机号中间四位
            String maskedPhone = phone.substring(0,3)+"****"+phone.substring(7,phone.length());
            mPhoneView.setText(maskedPhone);
        }else {
            phone = "";
            mPhoneView.setText(phone);
        }
        if (!TextUtils.isEmpty(addressHead)) {
            mAddressHeaderView.setText(addressHead);
        }else {
            addressHead = "";
            mAddressHeaderView.setText(addressHead);
        }
        if (!TextUtils.isEmpty(address)) {
            mAddressView.setText(address);
        }else {
            address = "";
            mAddressView.setText(address);
        }
        if (!TextUtils.isEmpty(rateMess)) {
            mRateView.setText(rateMess);
        }else {
            rateMess = "";
            mRateView.setText(rateMess);
        }
        // modelTypeId is only normalised here; this activity neither shows it nor sends it.
        if (TextUtils.isEmpty(modelTypeId)) {
            modelTypeId = "";
        }
        if (!TextUtils.isEmpty(brandMess)) {
            mBrandMessView.setText(brandMess);
        }else {
            brandMess = "";
            mBrandMessView.setText(brandMess);
        }
        if (!TextUtils.isEmpty(depositMoney)) {
            mCashPledgeView.setText(depositMoney);
        }else {
            depositMoney = "";
            mCashPledgeView.setText(depositMoney);
        }
        if (!TextUtils.isEmpty(activityMess)) {
            mSpecialEventsView.setText(activityMess);
        }else {
            activityMess = "";
            mSpecialEventsView.setText(activityMess);
        }
        // id has no view; it is kept for the audit request, which sends "" when the extra was
        // missing.
        if (TextUtils.isEmpty(id)) {
            id = "";
        }
    }


    /**
     * Opens ClientResultCustomDialogActivity with request code 1 to collect a rejection reason;
     * the reject request is sent from onActivityResult, not here.
     */
    @OnClick(R.id.tv_reject)
    public void onRejectViewClick() {
        // 拒绝按钮
        Intent intent = new Intent();
        intent.setClass(this, ClientResultCustomDialogActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A rejection is posted only when both the result code and the request code are 1 and data
        // is non-null; any other result, such as backing out of the dialog, sends nothing.
        if (resultCode == 1) {
            if (requestCode == 1) {
                if (data != null) {
                    // The reason comes back under the "str" extra; a null or empty value becomes
                    // "", and the reject is still sent.
                    String cancel = data.getStringExtra("str");
                    if (!TextUtils.isEmpty(cancel)) {
                        auditDescription = cancel;
                    }else {
                        auditDescription = "";
                    }
                    //  审核驳回
                    auditClientInfo("2",auditDescription);
                }
            }
        }
    }

    @OnClick(R.id.tv_submit)
    public void onSureViewClick() {
        // Clears any reason left from an earlier reject attempt so the approval goes out with an
        // empty description.
        auditDescription = "";
        //  审核通过
        auditClientInfo("1",auditDescription);
    }

    /**
     * 审核客户信息
     */
    private void auditClientInfo(String auditStatus, String auditDescription) {
        // The user id from SPUtils is sent both as userId and as sessionId; the auditDescription
        // parameter shadows the field, and the parameter is what gets posted.
        String userId = SPUtils.getUserId();
        OkHttpUtils.post().url("http://www.server.example:9090/control/app/resource/auditClientInfo")
                .addParams("id", id)
                .addParams("userId", userId)
                .addParams("auditStatus", auditStatus)
                .addParams("auditDescription", auditDescription)
                .addParams("sessionId", userId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A transport failure only shows a toast; the screen stays open so the user can
                // try again.
                Log.d("客户信息审核", "失败日志  " + e.toString());
                showToast("网络异常，请稍后再试");
            }

            @Override
            public void onResponse(String response, int i) {
                Log.d("客户信息审核", "成功日志  " + response);
                // An empty body is ignored with no toast, and the screen stays open.
                if (!TextUtils.isEmpty(response)) {

                    try {
                        Gson gson = new Gson();
                        ResourceApplySortBean resourceApplySortBean = gson.fromJson(response, ResourceApplySortBean.class);
                        if (resourceApplySortBean == null || "".equals(resourceApplySortBean.toString())) {
                            return;
                        }
                        int statusCode = resourceApplySortBean.getStatusCode();
                        boolean success = resourceApplySortBean.isSuccess();
                        // A status code other than 200, or success false, counts as failure; the
                        // server message is shown if present, otherwise a generic network message,
                        // and the screen stays open.
                        if (statusCode != 200 || !success) {
                            String message = resourceApplySortBean.getMessage();
                            if (!TextUtils.isEmpty(message)) {
                                showToast(message);
                            } else {
                                showToast("网络异常，请稍后再试");
                            }
                            return;
                        }
                        // Closing is the only success signal, since no result is set for the
                        // caller; the list fragment's onResume then reloads page 1.
                        finish();
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        showToast("网络异常，请稍后再试");
                    }
                }
            }
        });


    }

    /**
     * The title bar back button closes the screen without sending an audit.
     */
    @OnClick(R.id.titleBarBack)
    public void onBackViewClick() {
        finish();
    }
}
