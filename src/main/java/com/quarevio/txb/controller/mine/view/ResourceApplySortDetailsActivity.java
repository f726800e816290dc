/*
 * Shows one resource application passed in through intent extras and, for a pending application
 * when userFlag is true, lets the user approve or reject it. initData reads the extras, fills each
 * text view with its value or a placeholder, maps the isAudit and isSend codes to labels, and
 * decides whether the button row is visible. The approve and reject buttons post the record id,
 * the stored user id and the new audit code to the server. The activity finishes on status 200
 * with success set; otherwise it shows the server message or a generic network-error toast.
 */
package com.quarevio.txb.controller.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.mine.bean.ResourceApplySortBean;
import com.quarevio.txb.toolutils.BaseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ResourceApplySortDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_staffName)
    TextView mStaffNameView;
    @BindView(R.id.tv_audit_date)
    TextView mAuditDateView;
    @BindView(R.id.tv_audit_by)
    TextView mAuditByView;
    @BindView(R.id.tv_isAudit)
    TextView mIsAuditView;
    @BindView(R.id.tv_is_send)
    TextView mIsSendView;
    @BindView(R.id.ll_show_btn)
    LinearLayout mShowBtnView;
    @BindView(R.id.titleBar)
    LinearLayout mTopView;
    @BindView(R.id.view_top)
    View mView;
    private String staffName;
    private String auditDate;
    private String auditBy;
    private String isSend;
    private String isAudit;
    /**
     * True only when the caller passes userFlag as true; it decides whether a pending record shows
     * the approve and reject buttons.
     */
    private boolean userFlag;
    /**
     * Record id taken from the "id" extra and sent with each audit update; it is null if the extra
     * is absent.
     */
    private String dataId;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_resource_apply_details;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);
    }

    private void initData() {
        // Returns before reading any extras when no intent is available.
        if (getIntent() == null || "".equals(getIntent().toString())) {
            return;
        }

        staffName = getIntent().getStringExtra("staffName");
        auditDate = getIntent().getStringExtra("auditDate");
        auditBy = getIntent().getStringExtra("auditBy");
        isAudit = getIntent().getStringExtra("isAudit");
        userFlag = getIntent().getBooleanExtra("userFlag", false);
        isSend = getIntent().getStringExtra("isSend");
        dataId = getIntent().getStringExtra("id");

        // An empty or missing text value falls back to a placeholder meaning "none".
        if (!TextUtils.isEmpty(staffName)) {
            mStaffNameView.setText(staffName);
        } else {
            mStaffNameView.setText("暂无");
        }

        if (!TextUtils.isEmpty(auditDate)) {
            mAuditDateView.setText(auditDate);
        } else {
            mAuditDateView.setText("暂无");
        }

        if (!TextUtils.isEmpty(auditBy)) {
            mAuditByView.setText(auditBy);
        } else {
            mAuditByView.setText("暂无");
        }

        // isAudit "0" is pending, "1" is approved and "2" is rejected. The button row appears only
        // for a pending record with userFlag true. An unknown non-empty code leaves both the label
        // and the button row as the layout set them.
        if (!TextUtils.isEmpty(isAudit)) {
            if ("0".equals(isAudit)) {
                mIsAuditView.setText("待审批");
                if (userFlag) {
                    mShowBtnView.setVisibility(View.VISIBLE);
                } else {
                    mShowBtnView.setVisibility(View.GONE);
                }
            } else if ("1".equals(isAudit)) {
                mIsAuditView.setText("审批通过");
                mShowBtnView.setVisibility(View.GONE);
            } else if ("2".equals(isAudit)) {
                mIsAuditView.setText("审批驳回");
                mShowBtnView.setVisibility(View.GONE);
            }
        } else {
            mIsAuditView.setText("");
            mShowBtnView.setVisibility(View.GONE);
        }

        // isSend "0" is not issued, "1" is issued and "2" is expired. An unknown non-empty code
        // leaves the label untouched, while an empty one clears it.
        if (!TextUtils.isEmpty(isSend)) {
            if ("0".equals(isSend)) {
                mIsSendView.setText("未下发");
            } else if ("1".equals(isSend)) {
                mIsSendView.setText("已下发");
            } else if ("2".equals(isSend)) {
                mIsSendView.setText("过期已失效");
            }
        } else {
            mIsSendView.setText("");
        }

    }

    /**
     * Reject and submit send audit codes 2 and 1, the same codes initData maps to rejected and
     * approved.
     */
    @OnClick(R.id.tv_reject)
    public void onRejectViewClick() {
        updateResourcePhoneApply("2");
    }

    @OnClick(R.id.tv_submit)
    public void onSureViewClick() {
        updateResourcePhoneApply("1");
    }

    @OnClick(R.id.titleBarBack)
    public void onBackViewClick() {
        finish();
    }

    /**
     * 修改资源审核
     */
    private void updateResourcePhoneApply(String isAuditStatus) {
        // The user id is read from SPUtils at click time, not when the screen opens.
        String userId = SPUtils.getUserId();
        OkHttpUtils.post().url("http://www.app-server.example:9090/control/app/resource/updateResourcePhoneApply")
                .addParams("id", dataId)
                .addParams("userId", userId)
                .addParams("isAudit", isAuditStatus)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure only logs and shows a toast; the screen stays open
                        // so the user can try again.
                        Log.d("审核资源申领", "失败日志  " + e.toString());
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("审核资源申领", "成功日志  " + response);
                        // An empty response body is ignored without any toast.
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                Gson gson = new Gson();
                                ResourceApplySortBean mResourceApplySortBean = gson.fromJson(response, ResourceApplySortBean.class);
                                // Gson can return null, for example for a JSON null literal, in
                                // which case the response is dropped without feedback.
                                if (mResourceApplySortBean != null && !"".equals(mResourceApplySortBean.toString())) {
                                    int statusCode = mResourceApplySortBean.getStatusCode();
                                    boolean isSuccess = mResourceApplySortBean.isSuccess();
                                    // Both a statusCode of 200 and success set to true are
                                    // required; on success the activity just finishes without
                                    // passing any result back.
                                    if (statusCode == 200 && isSuccess) {
                                        finish();
                                    } else {
                                        String message = mResourceApplySortBean.getMessage();
                                        if (!TextUtils.isEmpty(message)) {
                                            showToast(message);
                                        } else {
                                            showToast("网络异常，请稍后再试");
                                        }
                                    }
                                }
                            } catch (JsonSyntaxException e) {
                                // Malformed JSON is reported with the same generic network message
                                // as a transport failure.
                                e.printStackTrace();
                                showToast("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }
}
