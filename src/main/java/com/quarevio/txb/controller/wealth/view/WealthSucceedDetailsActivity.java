/*
 * Shows the details of one record built entirely from Intent extras, with no network call.
 * onCreateViewAfter first sizes the top spacer and title bar from the status bar height. initData
 * then copies the extras into fields and writes each value into its text view, using a placeholder
 * when a value is missing. The call-records handler reuses the stored itemId, name and phoneNum to
 * open WealthCallRecordsActivity, and the back handler closes the screen.
 */
package com.quarevio.txb.controller.wealth.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.toolutils.BaseUtil;

/**
 * 成功详情
 */

public class WealthSucceedDetailsActivity extends BaseActivity {
    TextView mTitleBarNameView;//标题名称
    TextView mNameView;//用户名
    TextView mPhoneNumView;//用户电话号码
    TextView mRemarkCauseView;//备注原因
    TextView mCallRecordsNumView;//呼叫记录
    TextView mCallNumView;//累计拨打
    TextView mRevertTimeView;//回收时间
    TextView mRevertView;//回收人
    TextView mRevertMachineTypeView;//回收类型
    TextView mAddressView;//地址
    View mView;
    LinearLayout mTopView;
    /**
     * These defaults are replaced in initData by getStringExtra, which returns null for an absent
     * key; the TextUtils.isEmpty checks treat that null like an empty string.
     */
    private String itemId = "";
    private String userId = "";
    private String name = "";
    private String phoneNum = "";
    private String activeStatus = "";
    private String activeDescription = "";
    private String callNumber = "";
    private String address = "";
    private String revertTime = "";
    private String revert = "";
    private String revertMachineType = "";
    private String title;
    private String addressHead;
    private String revertArea;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_wealth_success_details;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        // The spacer takes the status bar height, and the title bar takes that height plus 48
        // converted through BaseUtil.dip2px.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this,48);
    }

    private void initData() {
        Intent mIntent = getIntent();
        // Without an Intent nothing is read, and every text view keeps its layout text.
        if (mIntent == null || "".equals(mIntent.toString())) {
            return;
        }
        title = getIntent().getStringExtra("title");
        itemId =  getIntent().getStringExtra("itemId");
        userId = SPUtils.getUserId();
        name = getIntent().getStringExtra("name");
        phoneNum = getIntent().getStringExtra("phoneNum");
        activeStatus = getIntent().getStringExtra("activeStatus");
        activeDescription = getIntent().getStringExtra("activeDescription");
        callNumber = getIntent().getStringExtra("callNumber");
        address = getIntent().getStringExtra("address");
        revert = getIntent().getStringExtra("revert");
        revertTime = getIntent().getStringExtra("revertTime");
        revertMachineType = getIntent().getStringExtra("revertMachineType");

        addressHead = getIntent().getStringExtra("addressHead");
        revertArea = getIntent().getStringExtra("revertArea");

        if (!TextUtils.isEmpty(title)) {
            mTitleBarNameView.setText(title);
        } else {
            // A missing title leaves the title bar blank rather than showing the placeholder used
            // in the rows below.
            mTitleBarNameView.setText("");
        }
        if (!TextUtils.isEmpty(name)) {
            mNameView.setText(name);
        } else {
            mNameView.setText("暂无");
        }
        // Only an 11-character number is masked, keeping its first three and last four characters:
        // 12345678901 becomes 123****8901. Any other length shows the placeholder.
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() == 11) {
            String beforePhoneNum = phoneNum.substring(0, 3);
            String afterPhoneNum = phoneNum.substring(7, phoneNum.length());
            String hidePhoneNum = beforePhoneNum + "****" + afterPhoneNum;
            mPhoneNumView.setText(hidePhoneNum);
        } else {
            mPhoneNumView.setText("暂无");
        }
        if (!TextUtils.isEmpty(activeDescription)) {
            mRemarkCauseView.setText(activeDescription);
        } else {
            mRemarkCauseView.setText("暂无");
        }
        if (!TextUtils.isEmpty(callNumber)) {
            mCallNumView.setText(callNumber);
        } else {
            // A missing call count shows 0 instead of the placeholder.
            mCallNumView.setText("0");
        }
        if (!TextUtils.isEmpty(revertTime)) {
            mRevertTimeView.setText(revertTime);
        } else {
            mRevertTimeView.setText("暂无");
        }
        if (!TextUtils.isEmpty(revert)) {
            mRevertView.setText(revert);
        } else {
            mRevertView.setText("暂无");
        }
        if (!TextUtils.isEmpty(revertMachineType)) {
            mRevertMachineTypeView.setText(revertMachineType);
        } else {
            mRevertMachineTypeView.setText("暂无");
        }
        if (!TextUtils.isEmpty(revertArea)) {
            // The address row shows the revertArea extra.
            mAddressView.setText(revertArea);
        } else {
            mAddressView.setText("暂无");
        }
    }
    //呼叫记录
    public void onWealthCallRecordsViewClick() {
        Intent callRecordsIntent = new Intent(this, WealthCallRecordsActivity.class);
        // All three values come from initData, so each is null if its extra was absent.
        callRecordsIntent.putExtra("itemId", itemId);
        callRecordsIntent.putExtra("name", name);
        callRecordsIntent.putExtra("phoneNum", phoneNum);
        startActivity(callRecordsIntent);
    }

    //返回
    public void onBackViewClick() {
        // Closes only this activity and returns to the screen that started it.
        this.finish();
    }

}
