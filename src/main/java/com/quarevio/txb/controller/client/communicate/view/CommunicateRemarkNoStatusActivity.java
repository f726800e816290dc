/*
 * Lets the user edit a remark for a client record and posts it to an update endpoint, together
 * with the client fields received in the launching Intent. The companion binding class assigns the
 * layout's views and routes the submit and back clicks to this activity. initView registers with
 * the event bus before initData fills the fields from the Intent extras. A successful update
 * returns the status through setResult, broadcasts a flag-2 BaseContactEvent and finishes, and any
 * flag-2 event received also closes the screen.
 */
package com.quarevio.txb.controller.client.communicate.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.client.communicate.bean.CommunicateRemarkBean;
import com.quarevio.txb.controller.eventbus.BaseContactEvent;
import com.quarevio.txb.controller.eventbus.EventUtil;
import com.quarevio.txb.toolutils.BaseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunicateRemarkNoStatusActivity extends BaseActivity {
    /**
     * Read from SPUtils rather than from the Intent, and sent as both sessionUserId and userId.
     */
    private String userId;
    private String name;
    private String addressHead;
    private String address;
    private String phoneNum;
    private String remarks;
    private String activeStatus;
    private String activeStatusName;
    /**
     * These three views are package-private so that CommunicateRemarkNoStatusActivity_ViewBinding
     * in the same package can assign them and later null them in unbind.
     */
    EditText mEdtRemarkView;
    LinearLayout mTopView;
    View mView;
    private String itemId;
    private String setState;
    /**
     * Never reassigned in this class, so the result Intent always carries an empty customStr.
     */
    private String customStr = "";

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_communicate_remark_no_status;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        // Sizes the spacer to the status bar height and the title bar to that height plus 48dp in
        // pixels; if dip2px turns 48dp into 96px and the status bar is 24px, the title bar is
        // 120px tall.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48.0F);
        // Pairs with unRegister in onDestroy; without it onReceiverSystemEvent would never be
        // called and flag-2 events could not close this screen.
        EventUtil.register(this);
    }

    private void initData() {
        userId = SPUtils.getUserId();
        // With no Intent, no extras are read and the client fields stay null until
        // updateClientInfo replaces them with empty strings.
        if (getIntent() == null || "".equals(getIntent().toString())) {
            return;
        }
        name = getIntent().getStringExtra("name");
        phoneNum = getIntent().getStringExtra("phoneNum");
        activeStatus = getIntent().getStringExtra("activeStatus");
        itemId = getIntent().getStringExtra("itemId");
        remarks = getIntent().getStringExtra("remarks");
        addressHead = getIntent().getStringExtra("addressHead");
        address = getIntent().getStringExtra("address");
        activeStatusName = getIntent().getStringExtra("activeStatusName");
        // Prefills the editor with any existing remark so the user edits it instead of retyping
        // it.
        if (!TextUtils.isEmpty(remarks)) {
            mEdtRemarkView.setText(remarks);
        } else {
            mEdtRemarkView.setText("");
        }
    }

    public void onSubmmitViewClick() {
        // The status comes only from the activeStatus extra; without one, submission is refused
        // with a toast before the remark is read.
        if (TextUtils.isEmpty(activeStatus)) {
            this.showToast("请选择状态");
            return;
        }
        // Trimmed first, so a remark made only of spaces counts as empty and is rejected.
        remarks = mEdtRemarkView.getText().toString().trim();
        if (TextUtils.isEmpty(remarks)) {
            this.showToast("备注信息不能为空");
            return;
        }
        updateClientInfo(remarks, activeStatus);
    }

    /**
     * Replaces each null or empty client field except userId with an empty string before they
     * become form parameters, then posts asynchronously; the callbacks below decide whether the
     * screen closes.
     */
    private void updateClientInfo(String remarks, final String status) {
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        if (TextUtils.isEmpty(addressHead)) {
            addressHead = "";
        }
        if (TextUtils.isEmpty(address)) {
            address = "";
        }
        if (TextUtils.isEmpty(phoneNum)) {
            phoneNum = "";
        }
        if (TextUtils.isEmpty(itemId)) {
            itemId = "";
        }
        if (TextUtils.isEmpty(activeStatus)) {
            activeStatus = "";
        }
        if (TextUtils.isEmpty(remarks)) {
            remarks = "";
        }
        // The same remark is sent twice, as activeDescription and as description, and channelType
        // is fixed at 1.
        OkHttpUtils
                .post()
                .url("http://www.app.example:9090/control/app/resource/updateClientInfo")
                .addParams("name", name)
                .addParams("addressHead", addressHead)
                .addParams("address", address)
                .addParams("phone", phoneNum)
                .addParams("sessionUserId", userId)
                .addParams("userId", userId)
                .addParams("channelType", "1")
                .addParams("id", itemId)
                .addParams("activeStatus", activeStatus)
                .addParams("activeDescription", remarks)
                .addParams("description", remarks)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only logs and shows a toast, so the screen stays open
                        // and the user can submit again.
                        Log.d("修改客户信息", "失败日志  " + e.toString());
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("修改客户信息", "成功日志  " + response);
                        // An empty body is ignored without any toast or result, leaving the screen
                        // open.
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                Gson gson = new Gson();
                                CommunicateRemarkBean remarkBean = gson.fromJson(response, CommunicateRemarkBean.class);
                                if (remarkBean != null && !"".equals(remarkBean.toString())) {
                                    int code = remarkBean.getStatusCode();
                                    boolean success = remarkBean.isSuccess();
                                    // Both a 200 statusCode and the success flag are required; for
                                    // example, code 200 with success false goes to the message
                                    // branch and shows the server message or the fallback toast.
                                    if (code == 200 && success) {
                                        Intent intent = new Intent();
                                        intent.putExtra("status", status);
                                        intent.putExtra("customStr", customStr);
                                        // Result code 1111 with the submitted status is how the
                                        // new status reaches the activity that started this one.
                                        setResult(1111, intent);     //将数据返回前一个页面
                                        // Every subscriber that handles flag 2 receives this
                                        // event, including this activity's own
                                        // onReceiverSystemEvent.
                                        EventUtil.post(new BaseContactEvent(2, null));
                                        finish();
                                    } else {
                                        String message = remarkBean.getMessage();
                                        if (!TextUtils.isEmpty(message)) {
                                            showToast(message);
                                        } else {
                                            showToast("网络异常，请稍后再试");
                                        }
                                    }
                                }
                            } catch (JsonSyntaxException e) {
                                // Malformed JSON gets the same toast as a network error, and the
                                // screen stays open.
                                e.printStackTrace();
                                showToast("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }


    public void onBackViewClick() {
        this.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverSystemEvent(BaseContactEvent event) {
        // Only flag 2 closes this screen; events with any other flag are ignored.
        if (event.flag == 2) {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Wrapped so that a failure while unregistering cannot interrupt destruction after
        // super.onDestroy has run.
        try {
            EventUtil.unRegister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
