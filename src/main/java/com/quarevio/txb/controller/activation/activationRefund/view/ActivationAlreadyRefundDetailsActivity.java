/*
 * Shows one deposit refund record passed in through Intent extras and, for pending records when
 * userFlag is set, lets the user approve or reject it. initData copies the extras into fields and
 * fills the text views, using a placeholder for missing values. It also masks the merchant phone
 * and loads the comma-separated screenshot paths into a three-column image grid that opens a
 * full-screen preview on tap. Rejecting first opens a dialog activity to collect a reason. That
 * result and the approve button both go through auditClientInfo, which posts the decision and
 * closes the screen once the server reports success.
 */
package com.quarevio.txb.controller.activation.activationRefund.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.pictureselector.OnItemClickListener;
import com.quarevio.txb.controller.telemarketing.client.communicate.view.ClientResultCustomDialogActivity;
import com.quarevio.txb.controller.telemarketing.mine.adapter.FeedBackGridImageAdapter;
import com.quarevio.txb.controller.telemarketing.mine.bean.ResourceApplySortBean;
import com.quarevio.txb.toolutils.BaseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 已退押金
 */
public class ActivationAlreadyRefundDetailsActivity extends BaseActivity {

    /**
     * initView and initData use these view fields without null checks, so they must be assigned
     * before onCreateViewAfter runs.
     */
    TextView mStaffNameView, mPhoneNumView, mRefundMoneyVeiw, mRefundableAmountView, mRefundTimeView, mCauseView, mIsAuditView, mDismissReasonView, mTitleView, mMoneyTypeView, mDigMoneyRemarkView;
    RelativeLayout mShowReasonView;
    RecyclerView mRecyclerView;
    private LocalMedia localMedia;
    LinearLayout mShowBtnView;
    View mShowLineView;

    //返押金信息
    private String merName, merPhone, returnMoney, screenshot, cause, returnTime, reason, moneyType, digMoneyRemark;
    private String depositRemark;//可退押金额度

    //数据来源
    private boolean userFlag;
    //数据ID
    private String dataId = "";
    /**
     * Audit state taken from the extras. initData treats "0" as pending, "1" as approved and "2"
     * as rejected.
     */
    private String isAudit = "";
    private FeedBackGridImageAdapter mAdapter;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Screenshot paths. It starts as an empty modifiable list, but is replaced by a fixed-size
     * list when the screenshot extra contains commas.
     */
    private List<String> result = new ArrayList<>();
    /**
     * Reason sent with the audit request. It is emptied for approvals and taken from the dialog
     * result for rejections.
     */
    private String auditDescription = "";

    /**
     * Read from SPUtils in initData and sent as the userId parameter of every audit request.
     */
    private String userId = "";//员工id
    View mView;
    LinearLayout mTopView;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_activation_already_refund;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        // The spacer takes the status bar height, and the top bar adds 48dp to that height so the
        // title bar sits below the status bar.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);
    }

    private void initData() {
        userId = SPUtils.getUserId();
        // Without an intent nothing is filled in, and the views keep their layout values.
        if (getIntent() == null || "".equals(getIntent().toString())) {
            return;
        }
        Intent intent = getIntent();
        merName = intent.getStringExtra("merName");//商家名称
        merPhone = intent.getStringExtra("merPhone");//商家手机号
        depositRemark = intent.getStringExtra("depositRemark");//可退押金额度
        returnMoney = intent.getStringExtra("returnMoney");//退押金额度
        screenshot = intent.getStringExtra("screenshot");//退押金的图片
        cause = intent.getStringExtra("cause");//退押金原因
        returnTime = intent.getStringExtra("returnTime");//返回押金时间
        userFlag = intent.getBooleanExtra("userFlag", false);//标识数据来源
        dataId = intent.getStringExtra("id");//退押金信息的id
        isAudit = intent.getStringExtra("isAudit");//退押金信息的审核状态
        moneyType = intent.getStringExtra("moneyType");//退款类型
        reason = intent.getStringExtra("description");//退款审核状态原因
        digMoneyRemark = intent.getStringExtra("digMoneyRemark");
        // Action buttons appear only for pending records when userFlag is true. The rejection
        // reason row appears only for rejected records. Any other isAudit value leaves the title
        // and status views unchanged.
        if (!TextUtils.isEmpty(isAudit)) {
            if ("0".equals(isAudit)) {
                mTitleView.setText("待审核");
                mIsAuditView.setText("待审核");
                mShowReasonView.setVisibility(View.GONE);
                if (userFlag) {
                    mShowBtnView.setVisibility(View.VISIBLE);
                } else {
                    mShowBtnView.setVisibility(View.GONE);
                }
            } else if ("1".equals(isAudit)) {
                mTitleView.setText("审核通过");
                mIsAuditView.setText("审核通过");
                mShowBtnView.setVisibility(View.GONE);
                mShowReasonView.setVisibility(View.GONE);
            } else if ("2".equals(isAudit)) {
                mTitleView.setText("审核驳回");
                mIsAuditView.setText("审核驳回");
                mShowBtnView.setVisibility(View.GONE);
                mShowReasonView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(reason)) {
                    mDismissReasonView.setText(reason);
                } else {
                    mDismissReasonView.setText("暂无");
                }
            }
        }

        // Unlike the list adapter, a non-empty code outside 0 to 3 sets no text here and leaves
        // the layout's value.
        if (!TextUtils.isEmpty(moneyType)) {
            if ("0".equals(moneyType)) {
                mMoneyTypeView.setText("其他");
            } else if ("1".equals(moneyType)) {
                mMoneyTypeView.setText("代收货款");
            } else if ("2".equals(moneyType)) {
                mMoneyTypeView.setText("达标返押金");
            } else if ("3".equals(moneyType)) {
                mMoneyTypeView.setText("投诉返押金");
            }
        } else {
            mMoneyTypeView.setText("暂无");
        }

        if (!TextUtils.isEmpty(merName)) {
            mStaffNameView.setText(merName);
        } else {
            mStaffNameView.setText("暂无");
        }
        if (!TextUtils.isEmpty(merPhone)) {
            // Uses the same masking as the list, so 12345678901 shows as 123****8901. Numbers of
            // any other length are shown in full here rather than blank.
            if (merPhone.length() == 11) {
                String substring = merPhone.substring(0, 3);
                String maskedPhone = substring + "" + "****" + merPhone.substring(7, merPhone.length());
                mPhoneNumView.setText(maskedPhone);
            } else {
                mPhoneNumView.setText(merPhone);
            }
        } else {
            mPhoneNumView.setText("暂无");
        }

        if (!TextUtils.isEmpty(depositRemark)) {
            mRefundableAmountView.setText(depositRemark);
        } else {
            mRefundableAmountView.setText("暂无");
        }

        if (!TextUtils.isEmpty(digMoneyRemark)) {
            mDigMoneyRemarkView.setText(digMoneyRemark);
        } else {
            mDigMoneyRemarkView.setText("暂无");
        }

        if (!TextUtils.isEmpty(returnMoney)) {
            mRefundMoneyVeiw.setText(returnMoney);
        } else {
            mRefundMoneyVeiw.setText("暂无");
        }

        if (!TextUtils.isEmpty(cause)) {
            mCauseView.setText(cause);
        } else {
            mCauseView.setText("暂无");
        }

        if (!TextUtils.isEmpty(returnTime)) {
            mRefundTimeView.setText(returnTime);
        } else {
            mRefundTimeView.setText("暂无");
        }

        if (!TextUtils.isEmpty(screenshot)) {
            mRecyclerView.setVisibility(View.VISIBLE);
            // For example, "a,b" splits into two paths, while a single path with no comma is added
            // as it is. Each path becomes a LocalMedia so that the grid adapter and the preview
            // can use it.
            if (screenshot.contains(",")) {
                result = Arrays.asList(screenshot.split(","));
            } else {
                result.add(screenshot);
            }
            for (String res : result) {
                localMedia = new LocalMedia();
                localMedia.setPath(res);
                selectList.add(localMedia);
            }
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            mRecyclerView.setLayoutManager(manager);
            // Three columns with 8dp spacing, matching the span count of the layout manager above.
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                    BaseUtil.dip2px(this, 8), false));
            mAdapter = new FeedBackGridImageAdapter(this);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setList(selectList);
            mAdapter.notifyDataSetChanged();
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder, int position, View v) {
                    // Reads the adapter's current list and opens the preview at the tapped index
                    // only when that list is non-empty.
                    List<LocalMedia> selectList = mAdapter.getData();
                    if (selectList.size() > 0) {
                        PictureSelector.create(ActivationAlreadyRefundDetailsActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, selectList);
                    }
                }
            });
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 返回
     */
    public void onBackViewClick() {
        finish();
    }

    /**
     * 驳回
     */
    public void onRejectViewClick() {
        Intent intent = new Intent();
        intent.setClass(this, ClientResultCustomDialogActivity.class);
        // Request code 1 pairs this launch with the check in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with non-null data counts as a confirmed rejection. A missing or
        // empty "str" extra still sends the rejection, but with an empty description.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            String str = data.getStringExtra("str");
            if (!TextUtils.isEmpty(str)) {
                auditDescription = str;
            } else {
                auditDescription = "";
            }
            auditClientInfo("2", auditDescription);
        }
    }

    /**
     * 确认
     */
    public void onSureViewClick() {
        // Approval sends status "1" and clears any reason left over from an earlier rejection
        // attempt.
        auditDescription = "";
        auditClientInfo("1", auditDescription);
    }

    /**
     * 审核客户信息
     */
    private void auditClientInfo(String isAudit, String auditDescription) {
        // Posts the staff id, the record id, the status passed in ("1" to approve, "2" to reject)
        // and the description as form parameters.
        OkHttpUtils.post()
                .url("http://server.example:9090/control/app/merchant/auditMerchantDeposit")
                .addParams("userId", userId)//员工id
                .addParams("id", dataId)//信息的ID
                .addParams("isAudit", isAudit)//审核状态
                .addParams("description", auditDescription)//不通过原因
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are logged and reported with a generic toast, and the
                        // screen stays open.
                        Log.d("押金退还信息审核", "失败日志  " + e.toString());
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("押金退还信息审核", "成功日志  " + response);
                        // An empty body is ignored without any message. Success requires both
                        // statusCode 200 and the success flag, and only then does the activity
                        // finish. Otherwise the server's message is shown, or a generic toast if
                        // that message is empty. A null bean does nothing.
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                Gson gson = new Gson();
                                ResourceApplySortBean bean = gson.fromJson(response, ResourceApplySortBean.class);
                                if (bean != null && !"".equals(bean.toString())) {
                                    int statusCode = bean.getStatusCode();
                                    boolean success = bean.isSuccess();
                                    if (statusCode == 200 && success) {
                                        finish();
                                    } else {
                                        String message = bean.getMessage();
                                        if (!TextUtils.isEmpty(message)) {
                                            showToast(message);
                                        } else {
                                            showToast("网络异常，请稍后再试");
                                        }
                                    }
                                }
                            } catch (JsonSyntaxException e) {
                                // Malformed JSON is reported with the same generic toast as a
                                // network failure.
                                e.printStackTrace();
                                showToast("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }
}
