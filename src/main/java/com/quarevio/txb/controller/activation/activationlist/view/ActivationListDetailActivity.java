/*
 * Shows one activation record passed in by the caller and offers two follow-up screens for it.
 * onCreateViewAfter first sizes the top bars, then initData reads a serialized record from the
 * "model" extra. It fills each text view, falling back to "暂无" when a value is empty, and decides
 * which of the two action links is visible. initData also stores the id, merchant name, phone and
 * two remarks in fields, which the click handlers later copy into the intents they start; if
 * initData returns early, those fields stay null.
 */
package com.quarevio.txb.controller.activation.activationlist.view;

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
import com.quarevio.txb.controller.activation.activationRefund.view.ActivationSingleListActivity;
import com.quarevio.txb.controller.telemarketing.client.logistics.bean.ClientLogisticsBean;
import com.quarevio.txb.toolutils.BaseUtil;

/**
 * @功能介绍: 激活详情界面
 */

public class ActivationListDetailActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    LinearLayout mTopView;

    @BindView(R.id.view_top)
    View mView;

    @BindView(R.id.tv_is_bind)
    TextView tvIsBind;

    @BindView(R.id.tv_activated_state)
    TextView tvActivatedState;

    @BindView(R.id.tv_suc_time)
    TextView tvSucTime;

    @BindView(R.id.tv_waybill_code)
    TextView tvWaybillCode;

    @BindView(R.id.tv_mer_name)
    TextView tvMerName;

    @BindView(R.id.tv_mer_phone)
    TextView tvMerPhone;

    @BindView(R.id.edt_address_details)
    TextView edtAddressDetails;

    @BindView(R.id.tv_deposit_name)
    TextView tvDepositName;

    @BindView(R.id.tv_machine_sn_code)
    TextView tvMachineSnCode;

    @BindView(R.id.tv_rand_remark)
    TextView tvRandRemark;

    @BindView(R.id.tv_activated_remark)
    TextView tvActivatedRemark;

    @BindView(R.id.tv_rate)
    TextView tvRate;

    @BindView(R.id.tv_standard_reward_st)
    TextView tvStandardRewardSt;

    @BindView(R.id.tv_created_date_time)
    TextView tvCreatedDateTime;

    @BindView(R.id.tv_logistics_time)
    TextView tvLogisticsTime;

    /**
     * Link that opens the deposit refund screen. It is shown only for records whose bind state is
     * "2", and even then it is hidden when both money types are "1".
     */
    @BindView(R.id.tv_record)
    TextView mShowRecordView;

    /**
     * Link that opens the per-record list screen; it is shown only when the bind state is "2".
     */
    @BindView(R.id.tv_record_list)
    TextView mRecordListView;

    /**
     * These fields are copied from the record in initData and read only by the click handlers, so
     * they hold null until a record is loaded.
     */
    private String merName;
    private String merPhone;
    private String depositRemark;
    private String dataId;
    private String digMoneyRemark;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_activation_list_details;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        // The spacer view takes the status bar height, and the title bar gets that height plus
        // BaseUtil.dip2px(this, 48), so the title content sits below the status bar.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);
    }

    /**
     * Each early return leaves every text view with its layout text and the record fields null, so
     * the click handlers then send null extras.
     */
    private void initData() {
        if (getIntent() == null || "".equals(getIntent().toString())) {
            return;
        }

        Bundle bundle = getIntent().getExtras();

        if (bundle == null) {
            return;
        }

        // The "model" extra must be a ClientLogisticsBean.AaDataBean; any other Serializable
        // stored under that key makes this cast throw ClassCastException.
        ClientLogisticsBean.AaDataBean logisticsMainDataBean = (ClientLogisticsBean.AaDataBean) bundle.getSerializable("model");

        if (logisticsMainDataBean == null || "".equals(logisticsMainDataBean.toString())) {
            return;
        }

        depositRemark = logisticsMainDataBean.getDepositRemark();
        dataId = logisticsMainDataBean.getId();

        // isBind selects both the label and which links appear. "0", "1" and "3" hide both links,
        // and "2" shows the list link and possibly the refund link. An empty value shows "暂无" with
        // both links hidden, and any other value sets no label and leaves both links as the layout
        // defines them.
        String isBind = logisticsMainDataBean.getIsBind();
        //判断是否是已绑定
        if (!TextUtils.isEmpty(isBind)) {
            if ("0".equals(isBind)) {
                tvIsBind.setText("未绑定");
                mShowRecordView.setVisibility(View.GONE);
                mRecordListView.setVisibility(View.GONE);
            } else if ("1".equals(isBind)) {
                tvIsBind.setText("已绑定");
                mShowRecordView.setVisibility(View.GONE);
                mRecordListView.setVisibility(View.GONE);
            } else if ("2".equals(isBind)) {
                tvIsBind.setText("已激活");

                String moneyType1 = logisticsMainDataBean.getMoneyType1();
                String moneyType2 = logisticsMainDataBean.getMoneyType2();

                // The refund link is hidden only when both money types are exactly "1". For
                // example, moneyType1 "1" with moneyType2 "0" makes it visible, an empty
                // moneyType1 makes it visible, and both "1" hides it.
                if (TextUtils.isEmpty(moneyType1) || TextUtils.isEmpty(moneyType2)) {
                    mShowRecordView.setVisibility(View.VISIBLE);
                } else {
                    if ("1".equals(moneyType1) && "1".equals(moneyType2)) {
                        mShowRecordView.setVisibility(View.GONE);
                    } else {
                        mShowRecordView.setVisibility(View.VISIBLE);
                    }

                }

                mRecordListView.setVisibility(View.VISIBLE);
            } else if ("3".equals(isBind)) {
                tvIsBind.setText("已注销");
                mShowRecordView.setVisibility(View.GONE);
                mRecordListView.setVisibility(View.GONE);
            }
        } else {
            tvIsBind.setText("暂无");
            mShowRecordView.setVisibility(View.GONE);
            mRecordListView.setVisibility(View.GONE);
        }

        //判断激活状态
        String activatedState = logisticsMainDataBean.getActivatedState();
        if (!TextUtils.isEmpty(activatedState)) {
            tvActivatedState.setText(activatedState);
        } else {
            tvActivatedState.setText("暂无");
        }

        //成功时间
        String sucTime = logisticsMainDataBean.getSucTime();
        if (!TextUtils.isEmpty(sucTime)) {
            tvSucTime.setText(sucTime);
        } else {
            tvSucTime.setText("暂无");
        }

        //物流单号
        String waybillCode = logisticsMainDataBean.getWaybillCode();
        if (!TextUtils.isEmpty(waybillCode)) {
            tvWaybillCode.setText(waybillCode);
        } else {
            tvWaybillCode.setText("暂无");
        }

        //商户姓名
        merName = logisticsMainDataBean.getMerName();
        if (!TextUtils.isEmpty(merName)) {
            tvMerName.setText(merName);
        } else {
            tvMerName.setText("暂无");
        }
        //商户电话
        merPhone = logisticsMainDataBean.getMerPhone();
        // Values of exactly 11 characters are masked in the middle, while merPhone keeps the full
        // value for the refund screen. For example, "12345678901" becomes "123" + "****" +
        // substring(7) "8901" = "123****8901"; other lengths are shown unmasked.
        if (!TextUtils.isEmpty(merPhone)) {
            if (merPhone.length() == 11) {
                String show = merPhone.substring(0, 3) + "****" + merPhone.substring(7, merPhone.length());
                tvMerPhone.setText(show);
            } else {
                tvMerPhone.setText(merPhone);
            }
        } else {
            tvMerPhone.setText("暂无");
        }
        //收货地址
        String address = logisticsMainDataBean.getAddress();
        if (!TextUtils.isEmpty(address)) {
            edtAddressDetails.setText(address);
        } else {
            edtAddressDetails.setText("暂无");
        }
        //押金名称
        String depositName = logisticsMainDataBean.getDepositName();
        if (!TextUtils.isEmpty(depositName)) {
            tvDepositName.setText(depositName);
        } else {
            tvDepositName.setText("暂无");
        }

        //机身号
        String machineSnCode = logisticsMainDataBean.getMachineSnCode();
        if (!TextUtils.isEmpty(machineSnCode)) {
            tvMachineSnCode.setText(machineSnCode);
        } else {
            tvMachineSnCode.setText("暂无");
        }

        //品牌备注名称
        String brandRemark = logisticsMainDataBean.getBrandRemark();
        if (!TextUtils.isEmpty(brandRemark)) {
            tvRandRemark.setText(brandRemark);
        } else {
            tvRandRemark.setText("暂无");
        }

        //活动备注名称
        String activityRemark = logisticsMainDataBean.getActivityRemark();
        if (!TextUtils.isEmpty(activityRemark)) {
            tvActivatedRemark.setText(activityRemark);
        } else {
            tvActivatedRemark.setText("暂无");
        }

        //扣率
        String rate = logisticsMainDataBean.getRate() + "";
        if (!TextUtils.isEmpty(rate)) {
            tvRate.setText(rate);
        } else {
            tvRate.setText("暂无");
        }

        //奖励状态
        String standardRewardSt = logisticsMainDataBean.getStandardRewardSt();
        if (!TextUtils.isEmpty(standardRewardSt)) {
            if ("0".equals(standardRewardSt)) {
                tvStandardRewardSt.setText("未奖励");
            } else if ("1".equals(standardRewardSt)) {
                tvStandardRewardSt.setText("押金奖励");
            } else if ("2".equals(standardRewardSt)) {
                tvStandardRewardSt.setText("达标奖励");
            } else {
                tvStandardRewardSt.setText("其他");
            }
        } else {
            tvStandardRewardSt.setText("暂无");
        }

        //创建时间
        String created = logisticsMainDataBean.getCreated();
        if (!TextUtils.isEmpty(created)) {
            tvCreatedDateTime.setText(created);
        } else {
            tvCreatedDateTime.setText("暂无");
        }


        //物流时间
        String logisticsTime = logisticsMainDataBean.getLogisticsTime();
        if (!TextUtils.isEmpty(logisticsTime)) {
            tvLogisticsTime.setText(logisticsTime);
        } else {
            tvLogisticsTime.setText("暂无");
        }
        // Stored only for the refund screen; this value is not displayed here.
        digMoneyRemark = logisticsMainDataBean.getDigMoneyRemark();
    }

    @OnClick(R.id.titleBarBack)
    public void onBackViewClick() {
        finish();
    }

    /**
     * Sends the stored record id under "id", along with the name, the full unmasked phone and both
     * remarks.
     */
    @OnClick(R.id.tv_record)
    public void onSubmitViewClick() {
        Intent intent = new Intent(this, ActivationDepositNeedRefundActivity.class);
        intent.putExtra("id", dataId);
        intent.putExtra("merName", merName);
        intent.putExtra("merPhone", merPhone);
        intent.putExtra("depositRemark", depositRemark);
        intent.putExtra("digMoneyRemark", digMoneyRemark);
        startActivity(intent);
    }

    /**
     * The same record id is sent here under the key "merchantId" rather than "id".
     */
    @OnClick(R.id.tv_record_list)
    public void onCheckViewClick() {
        Intent intent = new Intent(this, ActivationSingleListActivity.class);
        intent.putExtra("merchantId", dataId);
        startActivity(intent);
    }
}
