/*
 * Splash screen that gates entry to the app. On a launch where the stored "is_first_in" flag is
 * false, it first shows a non-cancelable privacy dialog; agreeing continues and declining closes
 * the screen. The chain then fetches the communication-status dictionary, checks the server's
 * version code, and either opens the update screen or starts a one-second timer whose message
 * routes the user to the phone, activation or login screen. Separately, a handler message
 * refreshes the province/city/district JSON unless it was already requested on the current date.
 * Handler messages are cleared in onDestroy.
 */
package com.quarevio.txb.controller.welcome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.MinePrivacyPolicyActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.login.bean.GetVersionBean;
import com.quarevio.txb.controller.login.view.LoginActivity;
import com.quarevio.txb.controller.main.MainActivationActivity;
import com.quarevio.txb.controller.main.MainPhoneActivity;
import com.quarevio.txb.controller.telemarketing.client.communicate.bean.ClientResultBean;
import com.quarevio.txb.controller.telemarketing.home.bean.GetAreaJsonBean;
import com.quarevio.txb.controller.update.UpdateAPPActivity;
import com.quarevio.txb.toolutils.BaseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 欢迎页
 * 更新检查版本号
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * Bound by the view binding; it is null until binding has run.
     */
    ImageView welcome;
    /**
     * Filled in onCreateViewAfter and compared against the server code in checkUp().
     */
    private int localVersionCode;
    /**
     * Holds the dictionary entries left after filtering; it is cleared before each reload so
     * repeated responses do not stack.
     */
    private List<ClientResultBean.DataBean> mData = new ArrayList<>();
    private String communicateStatus;
    private boolean isFirstUse = false;
    private AlertDialog mAlertDialog;
    /**
     * Read from preferences on create; only the two values named in this comment pick a main
     * screen in starToLogin().
     */
    private String roleCode = "";//post_type_1 话务  post_type_2 激活
    /**
     * Countdown ticks for timer(); with a start of 1, the first tick at one second reaches zero
     * and triggers navigation.
     */
    private int time = 1;
    /**
     * Message 0 means the countdown ended and routing should happen; message 1 means the area JSON
     * should be fetched. Returning true marks every message as handled.
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case 0:
                    starToLogin();
                    break;
                case 1:
                    getAreaJson();
                    break;
            }
            return true;
        }
    };
    /**
     * The handler holds the callback only weakly, and the activity's field keeps it reachable
     * while the activity lives.
     */
    private Handler mHandler = new WeakRefHandler(mCallback);

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        roleCode = SPUtils.getString("activation_role","");
        // A missing key reads as false, which sends the user through the privacy dialog below.
        isFirstUse = SPUtils.getBoolean("is_first_in",false);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        welcome.setImageResource(R.mipmap.img_startup);
        try {
            localVersionCode = BaseUtil.getVersionCode(this);
            String userId = SPUtils.getUserId();
            // Only the agree button of the dialog starts the dictionary and version chain, so
            // nothing is fetched until the user accepts.
            if (!isFirstUse){
                showDialog();
            }else {
                getDictionaryByCode();
            }
            // The stored value is compared with today's short date string, so the area request
            // runs at most once per matching date; an empty value always triggers it.
            String string = SPUtils.getString("provinces_request_time", "");
            if ("".equals(string)){
                // The fetch is posted through the handler instead of called inline, so it runs
                // after this method returns, on the handler's thread.
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }else {
                String nowDate = BaseUtil.toShortDateString(new Date(System.currentTimeMillis()));
                if (!nowDate.equals(string)){
                    Message message = new Message();
                    message.what = 1;
                    mHandler.sendMessage(message);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Ticks every second after a one-second delay. Only the tick that brings time exactly to 0
     * sends message 0, so later ticks with negative counts send nothing more.
     */
    private void timer(){
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // This runs on the timer's background thread; sending through mHandler moves
                // navigation back to the handler's thread.
                time --;
                if (time == 0){
                    mHandler.sendEmptyMessage(0);
                }
            }
        }, 1000, 1000);
    }

    /**
     * 进入登录页面 或者 跳转
     */
    private void starToLogin() {
        // A logged-in user with an unrecognised or empty role is treated like a logged-out one and
        // goes to login. Every branch finishes this screen so back does not return to it.
        boolean login = SPUtils.isLogin();
        if (login) {
            if ("post_type_1".equals(roleCode)){
                startActivity(new Intent(WelcomeActivity.this, MainPhoneActivity.class));
                finish();
            }else if ("post_type_2".equals(roleCode)){
                startActivity(new Intent(WelcomeActivity.this, MainActivationActivity.class));
                finish();
            }else {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }

        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    /**
     * 开启定时器，如果没有更新就进入到首页。
     */
    public void checkUp() {
        // Posts the platform type and compares the returned version code with the installed one.
        // Only a well-formed, successful reply with a newer code opens the update screen; an older
        // or equal code, a failed status or a network error starts the countdown instead.
        OkHttpUtils
                .post()
                .url("http://www.app-host.example:9090/control/app/base/getVersion")
                .addParams("fileType", "Android")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("查询软件版本-自动更新功能用", "失败日志  " + e.toString());
                        timer();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d("查询软件版本-自动更新功能用", "response  " + response);
                        try {
                            if (!TextUtils.isEmpty(response)) {
                                Gson gson = new Gson();
                                GetVersionBean getVersionBean = gson.fromJson(response, GetVersionBean.class);
                                // A null bean, for example from an empty JSON body, skips every
                                // branch, so neither the update screen nor the timer starts.
                                if (null != getVersionBean && !"".equals(getVersionBean.toString())) {
                                    int statusCode = getVersionBean.getStatusCode();
                                    boolean success = getVersionBean.isSuccess();
                                    if (statusCode == 200 && success) {
                                        GetVersionBean.DataBean data = getVersionBean.getData();
                                        if (null != data && !"".equals(data.toString())) {
                                            int code = data.getCode();
                                            //最新版本号大于APP版本号,更新该版本
                                            if (localVersionCode < code) {
                                                // The update screen receives the download path and
                                                // release notes as "url" and "content" extras. This
                                                // screen is not finished and no timer is started on
                                                // this path.
                                                Intent intent = new Intent(WelcomeActivity.this, UpdateAPPActivity.class);
                                                intent.putExtra("url", data.getVirtualPath());
                                                intent.putExtra("content",data.getContent());
                                                startActivity(intent);
                                            } else {
                                                //进入主页，启动定时器
                                                timer();
                                            }
                                        }

                                    } else {
                                        // The server message is preferred as the toast text, with
                                        // a generic network-error text as the fallback. The timer
                                        // still starts, so a rejected version check does not block
                                        // entry.
                                        String message = getVersionBean.getMessage() == null ? "" : getVersionBean.getMessage().toString();
                                        if (!TextUtils.isEmpty(message)){
                                            showToast(message);
                                        }else {
                                            showToast("网络异常，请稍后再试");
                                        }
                                        timer();

                                    }
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * APP查询省市区相关
     */
    private void getAreaJson() {
        // Fetches the area hierarchy and saves the raw response text, not the parsed data, under
        // "provincesJson". Failures are only logged and leave any earlier saved copy in place.
        OkHttpUtils
                .post()
                .url("http://www.app-host.example:9090/control/app/area/getAreaJson")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("APP省市区相关", "失败日志  " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d("APP省市区相关", "成功日志  " + response);
                        try {
                            if (!TextUtils.isEmpty(response)) {
                                Gson gson = new Gson();
                                GetAreaJsonBean requestBean = gson.fromJson(response, GetAreaJsonBean.class);
                                if (null != requestBean && !"".equals(requestBean.toString())) {
                                    int statusCode = requestBean.getStatusCode();
                                    boolean success = requestBean.isSuccess();
                                    if (statusCode == 200 && success) {
                                        List<GetAreaJsonBean.DataBean> data = requestBean.getData();
                                        // A list that prints as "[]" counts as empty, so an empty
                                        // area list never overwrites a saved one.
                                        if (null != data && !"".equals(data.toString()) && !"[]".equals(data.toString())) {
                                            data.toString();
                                            //保存省市区json到本地
                                            SPUtils.setString("provincesJson", response);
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

    /**
     * 查询沟通状态列表
     */
    private void getDictionaryByCode() {
        // Loads the "resource_status" dictionary and flattens its child codes into one
        // comma-separated preference value. After any parsed reply, success or not, it calls
        // checkUp(), which continues the startup chain.
        OkHttpUtils
                .post()
                .url("http://www.app-host.example:9090/control/app/dictionary/getDictionaryByCode")
                .addParams("code", "resource_status")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("查询沟通状态列表", "失败日志  " + e.toString());
                        // A network failure skips the version check and goes straight to the
                        // countdown.
                        timer();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d("查询沟通状态列表", "成功日志  " + response);
                        if (!TextUtils.isEmpty(response)) {
                            if (!mData.isEmpty()) {
                                mData.clear();
                            }
                            try {
                                Gson gson = new Gson();
                                ClientResultBean clientResultBean = gson.fromJson(response, ClientResultBean.class);
                                if (null != clientResultBean && !"".equals(clientResultBean.toString())) {
                                    int statusCode = clientResultBean.getStatusCode();
                                    boolean success = clientResultBean.isSuccess();
                                    if (statusCode == 200 && success) {
                                        List<ClientResultBean.DataBean> data = clientResultBean.getData();
                                        if (null != data && !"".equals(data.toString()) && !"[]".equals(data.toString())) {
                                            // The iterator's remove() is used so entries can be
                                            // dropped while traversing. Entries with codes
                                            // "resource_status_0" and "resource_status_9" are
                                            // excluded along with all their children.
                                            Iterator<ClientResultBean.DataBean> iterator = data.iterator();
                                            while (iterator.hasNext()){
                                                ClientResultBean.DataBean next = iterator.next();
                                                if ("resource_status_0".equals(next.getCode()) ||
                                                        "resource_status_9".equals(next.getCode())){
                                                    iterator.remove();
                                                }
                                            }
                                            mData.addAll(data);
                                            // Joins every remaining child code in list order. For
                                            // example, children "a", "b" under one entry and "c"
                                            // under the next give "a,b,c"; a comma is added only
                                            // once the builder already holds text.
                                            StringBuilder builder = new StringBuilder();
                                            for (int index = 0; index < mData.size(); index++) {
                                                List<ClientResultBean.DataBean.ChildrenListBean> childrenList = mData.get(index).getChildrenList();
                                                for (int j = 0; j < childrenList.size(); j++) {
                                                    ClientResultBean.DataBean.ChildrenListBean childrenListBean = childrenList.get(j);
                                                    if (builder.length() > 0) {
                                                        builder.append(",");
                                                    }
                                                    builder.append(childrenListBean.getCode());
                                                }
                                            }
                                            communicateStatus = builder.toString();
                                            Log.d("communicateStatus++++", communicateStatus);
                                            // Consumers read the joined codes back from the
                                            // "getDictionaryByCode" preference key.
                                            SPUtils.setString("getDictionaryByCode", communicateStatus);
                                        }
                                    } else {
                                        String message = clientResultBean.getMessage();
                                        if (!TextUtils.isEmpty(message)) {
                                            showToast(message);
                                        } else {
                                            showToast("网络异常，请稍后再试");
                                        }
                                    }
                                    //检查更新
                                    checkUp();
                                }
                            } catch (JsonSyntaxException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
    }

    //////////////////////////////////////////////////////////////
    //   隐私协议dialog
    //////////////////////////////////////////////////////////////

    public void showDialog() {
        // A dialog cannot be shown for a finishing activity, so the method returns early.
        if (isFinishing()) {
            return;
        }
        mAlertDialog = new AlertDialog.Builder(this).create();
        // Non-cancelable means the back key and outside taps cannot dismiss it; the user must
        // press one of the two buttons.
        mAlertDialog.setCancelable(false);
        if (!isFinishing()) {
            mAlertDialog.show();
        }
        int screenWidth = BaseUtil.getScreenWidth(this);
        // Sized after show() so the window exists. The width is three quarters of the screen, for
        // example 810 pixels on a 1080-pixel-wide screen, and the height wraps its content.
        Objects.requireNonNull(mAlertDialog.getWindow()).setLayout((int) (screenWidth * 0.75), WindowManager.LayoutParams.WRAP_CONTENT);
        mAlertDialog.getWindow().setContentView(R.layout.dialog_policies_and_agreements);
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.mipmap.touming);
        // These lookups return null if the dialog layout lacks an id, which is why each use below
        // is guarded.
        TextView tvContent = mAlertDialog.findViewById(R.id.tv_content);
        TextView tvSure = mAlertDialog.findViewById(R.id.tv_sure);
        TextView tvCancel = mAlertDialog.findViewById(R.id.tv_cancel);
        String temp = "感谢您对示例通的支持！为了更好得为您服务，请您认真阅读《用户服务协议》和《隐私政策》的全部内容，了解详细信息，感谢您的阅读。如果您同意，请点击“同意”开始接受我们的服务。";
        SpannableStringBuilder spannable = new SpannableStringBuilder(temp);
        // Offsets 27–35 cover 《用户服务协议》 and 36–42 cover 《隐私政策》 in temp, so any edit to the text
        // must move these indices with it.
        spannable.setSpan(new TextAgreementClick1(), 27, 35, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new TextAgreementClick2(), 36, 42, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (tvContent != null) {
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setHighlightColor(getResources().getColor(R.color.color03));
            tvContent.setText(spannable);
        }
        if (tvSure != null) {
            // Agreeing dismisses the dialog and starts the same dictionary, version and countdown
            // chain used on later launches.
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAlertDialog.dismiss();
                    getDictionaryByCode();
                }
            });

        }
        if (tvCancel != null) {
            // Declining closes the splash screen without making any requests.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAlertDialog.dismiss();
                    finish();
                }
            });

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending routing or area-fetch messages so none reach the callback after
        // destruction.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Static so it holds no implicit reference to the activity. Messages are forwarded only while
     * the weakly held callback is still reachable and are silently dropped after that.
     */
    private static class WeakRefHandler extends Handler {
        private WeakReference<Handler.Callback> mWeakReference;

        public WeakRefHandler(Handler.Callback callback) {
            mWeakReference = new WeakReference<>(callback);
        }

        /**
         * Lets the caller choose the Looper; the one-argument form uses the Looper of the thread
         * that constructs it.
         */
        public WeakRefHandler(Handler.Callback callback, Looper looper) {
            super(looper);
            mWeakReference = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            if (null != mWeakReference && null != mWeakReference.get()) {
                mWeakReference.get().handleMessage(msg);
            }
        }
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    /**
     * Clickable span for the service-agreement link: it is drawn red without an underline and
     * opens the policy page with the "title" and "url" extras.
     */
    public class TextAgreementClick1 extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint tp) {
            super.updateDrawState(tp);
            tp.setColor(Color.RED);
            tp.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Ignores taps while the activity is finishing so no page is started on top of a
            // closing screen.
            if (isFinishing()) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(WelcomeActivity.this, MinePrivacyPolicyActivity.class);
            intent.putExtra("title", "用户服务协议");
            intent.putExtra("url", "http://www.app-host.example:9090/jsp/iosMerchants/service_agreement.jsp");
            startActivity(intent);
        }
    }

    /**
     * Same behaviour as the first span, but it opens the privacy-policy page instead.
     */
    public class TextAgreementClick2 extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint tp) {
            super.updateDrawState(tp);
            tp.setColor(Color.RED);
            tp.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            if (isFinishing()) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(WelcomeActivity.this, MinePrivacyPolicyActivity.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("url", "http://www.app-host.example:9090/jsp/iosMerchants/privacy_policy.jsp");
            startActivity(intent);
        }
    }
}
