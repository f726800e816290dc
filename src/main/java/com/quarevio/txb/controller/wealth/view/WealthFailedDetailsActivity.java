/*
 * Shows details of a failed activation taken from intent extras. onCreateViewAfter sizes the title
 * area, then initData copies the extras into fields and fills the text views, putting a fixed
 * placeholder in place of any empty value. The call-records row passes the item id, name and phone
 * number on to WealthCallRecordsActivity, so it relies on initData having run first.
 */
package com.quarevio.txb.controller.wealth.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.toolutils.BaseUtil;

public class WealthFailedDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView mNameView;
    @BindView(R.id.tv_phone_num)
    TextView mPhoneNumView;
    @BindView(R.id.tv_call_number)
    TextView mCallNumView;
    @BindView(R.id.tv_wealth_call_records)
    TextView mCallRecordsNumView;
    @BindView(R.id.tv_remark)
    TextView mRemarkCauseView;

    @BindView(R.id.titleBar)
    LinearLayout mTopView;
    @BindView(R.id.view_top)
    View mView;

    /**
     * These empty defaults are replaced by whatever getStringExtra returns, which is null for a
     * missing extra.
     */
    private String itemId = "";
    private String userId = "";
    private String name = "";
    private String phoneNum = "";
    private String activeStatus= "";
    private String activeDescription= "";
    private String callNumber = "";

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_wealth_failed_details;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceStat) {
        initView();
        initData();
    }

    private void initView() {
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);
    }

    private void initData() {
        // If this check fails, the fields keep their empty defaults and the text views keep
        // whatever the layout defines.
        if (getIntent() != null && !"".equals(getIntent().toString())) {
            itemId = getIntent().getStringExtra("itemId");
            userId = SPUtils.getUserId();                                 //用户id
            name = getIntent().getStringExtra("name");                     //用户名
            phoneNum = getIntent().getStringExtra("phoneNum");             //手机号
            activeStatus = getIntent().getStringExtra("activeStatus");         //激活状态
            activeDescription = getIntent().getStringExtra("activeDescription");   //失败原因
            callNumber = getIntent().getStringExtra("callNumber");
            // TextUtils.isEmpty is true for both null and empty text, so a missing extra and a
            // blank one get the same placeholder.
            if (!TextUtils.isEmpty(name)) {
                mNameView.setText(name);
            } else {
                mNameView.setText("\u6682\u65e0");
            }
            if (!TextUtils.isEmpty(phoneNum)) {
                mPhoneNumView.setText(phoneNum);
            } else {
                mPhoneNumView.setText("\u6682\u65e0");
            }
            if (!TextUtils.isEmpty(activeDescription)) {
                mRemarkCauseView.setText("\u5907\u6ce8\uff1a" + activeDescription);
            } else {
                // The remark always starts with the same prefix, followed by either the
                // description or the placeholder.
                mRemarkCauseView.setText("\u5907\u6ce8\uff1a" + "\u6682\u65e0");
            }
            if (!TextUtils.isEmpty(callNumber)) {
                mCallNumView.setText(callNumber);
            } else {
                // A missing call count is shown as 0 rather than as the placeholder used by the
                // other views.
                mCallNumView.setText("0");
            }
        }
    }

    /**
     * 通话记录查看
     */
    @OnClick(R.id.ll_wealth_call_records)
    public void onWealthCallRecordsViewClick() {
        Intent intent = new Intent(this, WealthCallRecordsActivity.class);
        // These values may be null if the matching extras were absent when this screen was opened.
        intent.putExtra("itemId", itemId);
        intent.putExtra("name", name);
        intent.putExtra("phoneNum", phoneNum);
        startActivity(intent);
    }

    /**
     * 返回按钮
     */
    @OnClick(R.id.titleBarBack)
    public void onBackViewClick() {
        finish();
    }
}
