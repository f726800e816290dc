/*
 * Lets the signed-in user change the password in two server steps: the old password is checked
 * first, and only a plain "true" reply leads to submitting the new one. The account name is
 * pre-filled from the stored userName, and the verify handler sends nothing while any of the three
 * fields is empty after trimming. The title bar and a top spacer are sized to the status bar on
 * creation. A successful edit shows the server message or a default toast and closes the screen.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.telemarketing.mine.bean.ChangePwdBean;
import com.quarevio.txb.toolutils.BaseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class VerifyOldPwdActivity extends BaseActivity {

    EditText mOldPwdView;
    EditText mNewPwdView;
    TextView mAccountView;
    LinearLayout mTopView;
    /**
     * Spacer at the top that initView sizes to exactly the status bar height.
     */
    View mView;

    /**
     * Stored account name used only to pre-fill the account field; the request reads the field's
     * text instead.
     */
    private String userName;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_verify_old_pwd;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
        userName = SPUtils.getString("userName","");
        if (!TextUtils.isEmpty(userName)){
            mAccountView.setText(userName);
        }
    }
    private void initView(){
        // The spacer takes the status bar height, and the title bar takes that height plus 48dp
        // converted to pixels, so content starts below the status bar.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this)+BaseUtil.dip2px(this,48.0f);
    }
    public void onBackViewClick(){
        finish();
    }

    public void onVerifyViewClick(){
        // All three inputs are trimmed, so whitespace-only input counts as empty and is rejected
        // below.
        String userName = mAccountView.getText().toString().trim();
        String oldPwd = mOldPwdView.getText().toString().trim();
        String newPwd = mNewPwdView.getText().toString().trim();
        if (TextUtils.isEmpty(userName)){
            showToast("用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(oldPwd)){
            showToast("旧密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPwd)){
            showToast("新密码不能为空");
            return;
        }
        verPassword(userName,oldPwd,newPwd);
    }
    /**
     * 密码验证
     * @param userName
     * @param oldPwd
     * @param newPwd
     */
    private void verPassword(String userName,String oldPwd,String newPwd){
        // Only the account and old password are sent here; newPwd is captured by the callback and
        // passed on to verNewPassword.
        OkHttpUtils.post()
                .url("http://api.app.example:9090/control/app/user/verPassword")
                .addParams("userName",userName)
                .addParams("password",oldPwd)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("密码验证","失败日志  "+e.toString());
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.d("密码验证","成功日志  "+s);
                        try {
                            // The body is compared as plain text: "true" moves on to the edit
                            // step, "false" shows a failure toast, and any other non-empty body is
                            // ignored without feedback.
                            if (!TextUtils.isEmpty(s)){
                                if ("true".equals(s)){
                                    verNewPassword(userName,newPwd);
                                }else if ("false".equals(s)){
                                    showToast("验证失败");
                                }
                            }else{
                                showToast("网络异常，请稍后再试");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //修改密码
    private void verNewPassword(String userName,String newPwd){
        // The loading dialog is cancelled first in both callbacks, so it closes whatever the
        // outcome.
        showLoading("修改中");
        OkHttpUtils.post()
                .url("http://api.app.example:9090/control/app/user/editPassword")
                .addParams("userName",userName)
                .addParams("newPassword",newPwd)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        cancelLoading();
                        Log.d("修改密码","失败日志  "+e.toString());
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        cancelLoading();
                        Log.d("修改密码","成功日志  "+s);
                        try {
                            if (!TextUtils.isEmpty(s)){
                                Gson gson=new Gson();
                                ChangePwdBean changePwdBean = gson.fromJson(s, ChangePwdBean.class);
                                if (changePwdBean!=null && !"".equals(changePwdBean.toString())){
                                    int statusCode = changePwdBean.getStatusCode();
                                    boolean success = changePwdBean.isSuccess();
                                    // Success needs both status 200 and the success flag; in
                                    // either branch the server message is preferred over the
                                    // built-in text.
                                    if (statusCode==200 && success){
                                        String message = changePwdBean.getMessage();
                                        if (!TextUtils.isEmpty(message)){
                                            showToast(message);
                                        }else{
                                            showToast("修改密码成功！");
                                        }
                                        // The screen closes only after a confirmed edit; on
                                        // failure the user stays and can retry.
                                        finish();
                                    }else{
                                        String message = changePwdBean.getMessage();
                                        if (!TextUtils.isEmpty(message)){
                                            showToast(message);
                                        }else{
                                            showToast("网络异常，请稍后再试");
                                        }
                                    }
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
