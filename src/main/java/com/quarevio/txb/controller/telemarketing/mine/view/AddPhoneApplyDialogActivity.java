/*
 * Submits a new phone resource application for the logged-in user, then closes itself once the
 * server has answered or the request has failed. The user id is read from SPUtils when the view is
 * created and is sent as both userId and staffId, with an empty description. The response JSON is
 * parsed into AddPhoneApplyBean. A toast then shows the server's message, or a fixed success or
 * network-error text when that message is empty.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.telemarketing.mine.bean.AddPhoneApplyBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AddPhoneApplyDialogActivity extends BaseActivity {

    private String userId;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_add_phone_apply;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        // onConfirmViewClick sends this value, so it has to be read here, before the confirm
        // button can be used.
        userId = SPUtils.getUserId();
    }

    /**
     * Bound to the confirm button. The request is counted as accepted only when statusCode is 200
     * and success is true; if either one fails, the failure branch runs and shows the server's
     * message.
     */
    public void onConfirmViewClick() {
        OkHttpUtils
                .post()
                .url("http://www.app-server.example:9090/control/app/resource/addPhoneApply")
                .addParams("userId",userId)
                .addParams("staffId",userId)
                .addParams("description","")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("新增资源申领", "失败日志  "+ e.toString());
                        showToast("网络异常，请稍后再试");
                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("新增资源申领", "成功日志  "+ response);
                        // An empty body is handled like a network failure: a generic toast is
                        // shown and the dialog closes.
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                Gson gson = new Gson();
                                AddPhoneApplyBean bean = gson.fromJson(response, AddPhoneApplyBean.class);
                                // The fields are read only when Gson produced an object.
                                if (bean != null && !"".equals(bean.toString())) {
                                    int statusCode = bean.getStatusCode();
                                    boolean success = bean.isSuccess();

                                    if (statusCode == 200 && success) {
                                        String message = bean.getMessage();

                                        if (!TextUtils.isEmpty(message)) {
                                            showToast(message);
                                        }else {
                                            showToast("申领成功");
                                        }
                                    }else {

                                        String message = bean.getMessage();

                                        if (!TextUtils.isEmpty(message)) {
                                            showToast(message);
                                        }else {
                                            showToast("网络异常，请稍后再试");
                                        }
                                    }
                                    // Reached after both branches, so the dialog closes whether
                                    // the application was accepted or rejected.
                                    finish();
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                showToast("网络异常，请稍后再试");
                                finish();
                            }
                        } else {
                            showToast("网络异常，请稍后再试");
                            finish();
                        }

                    }
                });
    }

    /**
     * Bound to the cancel button; closes the dialog without sending a request.
     */
    public void onCancelViewClick() {
        finish();
    }
}
