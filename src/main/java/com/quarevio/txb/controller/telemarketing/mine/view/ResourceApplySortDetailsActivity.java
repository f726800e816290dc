/*
 * Shows one resource application's staff name, audit date, auditor, audit state and issue state,
 * all read from intent extras. It lets a user flagged by the intent approve or reject the
 * application while it is pending. initData fills each text view, using a placeholder when a value
 * is empty, and shows the button row only when isAudit is "0" and userFlag is true. Either button
 * posts the application id, the stored user id and the chosen status. A response with status code
 * 200 and success set closes the screen; anything else shows the server message or a generic
 * network toast.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.telemarketing.mine.bean.ResourceApplySortBean;
import com.quarevio.txb.toolutils.BaseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ResourceApplySortDetailsActivity extends BaseActivity {


 /**
  * Package-private so the view binding can assign these fields; onCreateViewAfter uses them at
  * once, so they must be bound first.
  */
 TextView mStaffNameView;
    TextView mAuditDateView;
    TextView mAuditByView;
    TextView mIsAuditView;
    TextView mIsSendView;
    LinearLayout mShowBtnView;
    LinearLayout mTopView;
    View mView;

    /**
     * All six strings come from intent extras and are null when an extra is absent.
     */
    private String isAudit;
    private String auditDate;
    private String auditBy;
    private String staffName;
    private String isSend;
    private String dataId;

    /**
     * True when the intent marks the user as allowed to audit; it defaults to false, which keeps
     * the buttons hidden.
     */
    private boolean userFlag;

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
        initData();
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_resource_apply_details;
    }

    private void initView() {
        // Matches the top spacer to the status bar height and adds 48 dp of title bar below it.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);
    }


    private void initData() {
        Intent mIntent = getIntent();
        if (mIntent == null || "".equals(mIntent.toString())) {
            return;
        }
        // getStringExtra returns null for a missing key, and the TextUtils checks below treat null
        // and "" alike.
        staffName = getIntent().getStringExtra("staffName");
        auditDate = getIntent().getStringExtra("auditDate");
        auditBy = getIntent().getStringExtra("auditBy");
        isAudit = getIntent().getStringExtra("isAudit");
        userFlag = getIntent().getBooleanExtra("userFlag",false);
        isSend = getIntent().getStringExtra("isSend");
        dataId = getIntent().getStringExtra("id");


        // An empty name, date or auditor shows the placeholder text rather than a blank field.
        if (!TextUtils.isEmpty(staffName)) {
            mStaffNameView.setText(staffName);
        }else {
            mStaffNameView.setText("暂无");
        }
        if (!TextUtils.isEmpty(auditDate)) {
            mAuditDateView.setText(auditDate);
        }else {
            mAuditDateView.setText("暂无");
        }
        if (!TextUtils.isEmpty(auditBy)) {
            mAuditByView.setText(auditBy);
        }else {
            mAuditByView.setText("暂无");
        }


        // Status "0" is pending, "1" approved and "2" rejected. Any other non-empty value changes
        // neither the text nor the button row, so both keep their layout values.
        if (!TextUtils.isEmpty(isAudit)) {
            if ("0".equals(isAudit)) {
                mIsAuditView.setText("待审批");
                if (userFlag) {
                    mShowBtnView.setVisibility(View.VISIBLE);
                }else {
                    mShowBtnView.setVisibility(View.GONE);
                }

            }else if ("1".equals(isAudit)) {
                mIsAuditView.setText("审批通过");
                mShowBtnView.setVisibility(View.GONE);
            }else if ("2".equals(isAudit)) {
                mIsAuditView.setText("审批驳回");
                mShowBtnView.setVisibility(View.GONE);
            }
        }else {
            mIsAuditView.setText("");
            mShowBtnView.setVisibility(View.GONE);
        }

        // Issue state "0" is not issued, "1" issued and "2" expired. Any other non-empty value
        // leaves the layout text, and an empty value clears it.
        if (!TextUtils.isEmpty(isSend)) {
            if ("0".equals(isSend)) {
                mIsSendView.setText("未下发");
            }else if ("1".equals(isSend)) {
                mIsSendView.setText("已下发");
            }else if ("2".equals(isSend)) {
                mIsSendView.setText("过期已失效");
            }
        }else {
            mIsSendView.setText("");
        }
    }




    /**
     * Reject sends status "2" and approve sends "1", the same codes initData reads from isAudit.
     */
    public void onRejectViewClick() {
        updateResourcePhoneApply("2");
    }

    public void onSureViewClick() {
        updateResourcePhoneApply("1");
    }


    public void onBackViewClick() {
        finish();
    }


    /**
     * Sends the audit result without blocking and returns at once. The screen closes only on a
     * confirmed success, so a failed request leaves the buttons available for another try.
     */
    private void updateResourcePhoneApply(final String auditStatus) {
        String userId = SPUtils.getUserId();
        //请求接口
        OkHttpUtils.post()
                .url("http://api.example:9090/control/app/resource/updateResourcePhoneApply")
                .addParams("id", dataId)
                .addParams("userId", userId)
                .addParams("isAudit", auditStatus)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network or HTTP failures only log and show a toast; the screen stays
                        // open.
                        Log.d("审核资源申领", "失败日志  " + e.toString());
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("审核资源申领", "成功日志  " + response);
                        // An empty body is ignored, with no toast.
                        if (!TextUtils.isEmpty(response)) {
                            ResourceApplySortBean mResourceApplySortBean;
                            // Malformed JSON shows the network message; the screen stays open.
                            try {
                                mResourceApplySortBean = new Gson().fromJson(response, ResourceApplySortBean.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                showToast("网络异常，请稍后再试");
                                return;
                            }
                            // A null bean ends the callback silently.
                            if (mResourceApplySortBean == null || "".equals(mResourceApplySortBean.toString())) {
                                return;
                            }
                            int statusCode = mResourceApplySortBean.getStatusCode();
                            boolean success = mResourceApplySortBean.isSuccess();

                            // Both the 200 status code and the success flag are required. For
                            // example, status 200 with success false shows the server message
                            // instead of closing.
                            if (statusCode == 200 && success) {
                                finish();
                            } else {
                                String message = mResourceApplySortBean.getMessage();
                                if (!TextUtils.isEmpty(message)) {
                                    showToast(message);
                                }else {
                                    showToast("网络异常，请稍后再试");
                                }
                            }

                        }
                    }
                });
    }

}
