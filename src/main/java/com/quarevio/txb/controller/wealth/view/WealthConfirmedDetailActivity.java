/*
 * Shows a read-only detail page for one confirmed record. It reads strings from the launching
 * Intent, writes each into a TextView bound through the generated Butter Knife binding, and lets
 * the title-bar back button close the page. onCreateViewAfter first runs initView, which sizes the
 * top spacer and title bar from the status bar height, and then initData, which fills the texts.
 * Missing or empty extras become empty strings, both in the field and on screen, and the phone
 * number is shown masked.
 */
package com.quarevio.txb.controller.wealth.view;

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

public class WealthConfirmedDetailActivity extends BaseActivity {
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
    TextView mPrincipalName;
    @BindView(R.id.titleBar)
    LinearLayout mTopView;
    @BindView(R.id.view_top)
    View mView;

    /**
     * Most text fields start as empty strings, but addressHead and staffName start null. When an
     * Intent is present, initData replaces any null or empty extra with an empty string, so
     * afterwards none of the string fields hold null.
     */
    private String name = "";
    private String phone = "";
    private String addressHead ;
    private String address = "";
    private String depositMoney = "";
    private String modelTypeId = "";
    private String brandMess = "";
    private String activityMess = "";
    private String rateMess = "";
    private String id = "";
    private boolean userFlag;
    private String staffName;


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_wealth_review_data3;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        // The spacer matches the status bar height, and the title bar gets that height plus
        // BaseUtil.dip2px(this, 48). For example, a 72 px status bar and a 144 px result give a
        // 216 px title bar.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this)+BaseUtil.dip2px(this,48);
    }

    /**
     * 获取信息
     */
    private void initData() {
        // Extras are read only when an Intent is present; otherwise every view keeps its layout
        // text and the fields keep their initial values.
        if (getIntent() != null && (!("".equals(getIntent().toString())))) {
            name = getIntent().getStringExtra("name");
            phone = getIntent().getStringExtra("phone");
            addressHead = getIntent().getStringExtra("addressHead");
            address = getIntent().getStringExtra("address");
            rateMess = getIntent().getStringExtra("rateMess");
            brandMess = getIntent().getStringExtra("brandMess");
            depositMoney = getIntent().getStringExtra("depositMoney");
            activityMess = getIntent().getStringExtra("activityMess");
            id = getIntent().getStringExtra("id");
            // userFlag falls back to false when the extra is missing.
            userFlag = getIntent().getBooleanExtra("userFlag",false);
            staffName = getIntent().getStringExtra("staffName");
            modelTypeId = getIntent().getStringExtra("modelTypeId");

            if (!TextUtils.isEmpty(name)) {
                mNameView.setText(name);
            } else {
                name = "";
                mNameView.setText("");
            }
            if (!TextUtils.isEmpty(staffName)) {
                mPrincipalName.setText(staffName);
            } else {
                staffName = "";
                mPrincipalName.setText(staffName);
            }

            // Only an 11-character phone is masked, keeping the first three and last four
            // characters: "12345678901" becomes "123****8901". Any other length, including null or
            // empty, clears both the field and the view instead of showing the raw value.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                String headPhone = phone.substring(0, 3);
                String footPhone = phone.substring(7, phone.length());
                String hidePhone = headPhone + "****" + footPhone;
                mPhoneView.setText(hidePhone);
            } else {
                phone = "";
                mPhoneView.setText("");
            }
            if (!TextUtils.isEmpty(addressHead)){
                mAddressHeaderView.setText(addressHead);
            }else {
                addressHead = "";
                mAddressHeaderView.setText("");
            }
            if (!TextUtils.isEmpty(address)) {
                mAddressView.setText(address);
            } else {
                address = "";
                mAddressView.setText("");
            }
            if (!TextUtils.isEmpty(rateMess)) {
                mRateView.setText(rateMess);
            } else {
                rateMess = "";
                mRateView.setText("");
            }
            // modelTypeId and id have no view here; they are only normalised to empty strings.
            if (TextUtils.isEmpty(modelTypeId)) {
                modelTypeId = "";
            }
            if (!TextUtils.isEmpty(brandMess)) {
                mBrandMessView.setText(brandMess);
            } else {
                brandMess = "";
                mBrandMessView.setText("");
            }
            if (!TextUtils.isEmpty(depositMoney)) {
                mCashPledgeView.setText(depositMoney);
            } else {
                depositMoney = "";
                mCashPledgeView.setText("");
            }
            if (!TextUtils.isEmpty(activityMess)) {
                mSpecialEventsView.setText(activityMess);
            } else {
                activityMess = "";
                mSpecialEventsView.setText("");
            }
            if (TextUtils.isEmpty(id)) {
                id = "";
            }
        }
    }

    /**
     * The click on the title-bar back button is wired through the generated binding and simply
     * ends this activity.
     */
    @OnClick({R.id.titleBarBack})
    public void onBackViewClick() {
        finish();
    }
}
