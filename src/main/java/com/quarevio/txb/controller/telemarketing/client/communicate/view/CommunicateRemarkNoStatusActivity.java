/*
 * Lets the user edit a client's remark and send it, together with client fields passed in through
 * the launching Intent, to a client-update endpoint. initView sizes the status-bar spacer and
 * title bar and registers with EventBus; initData reads the Intent extras and prefills the remark
 * box. On a submit click the status and remark are checked, then updateClientInfo posts the form.
 * On a success reply it returns result code 1111 with the status, finishes, and, when the reply
 * has data, posts a flag-2 BaseContactEvent carrying the returned description. Any flag-2
 * BaseContactEvent received also closes the screen, and the EventBus registration is dropped in
 * onDestroy.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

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
import com.quarevio.txb.controller.eventbus.BaseContactEvent;
import com.quarevio.txb.controller.eventbus.EventUtil;
import com.quarevio.txb.controller.telemarketing.client.communicate.bean.CommunicateRemarkBean;
import com.quarevio.txb.toolutils.BaseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：写备注-客户资料-更新客户信息
 */

public class CommunicateRemarkNoStatusActivity extends BaseActivity {

    /**
     * Assigned by CommunicateRemarkNoStatusActivity_ViewBinding; initView and initData dereference
     * these views, so binding must happen before onCreateViewAfter runs.
     */
    EditText mEdtRemarkView;
    LinearLayout mTopView;
    View mView;

    private String remarks;
    private String address;
    private String addressHead;
    private String activeStatus;
    private String phoneNum;
    private String userId;
    private String itemId;
    private String activeStatusName;
    private String name;
    private String setState;
    /**
     * Returned to the caller as the customStr extra of the success result.
     */
    private String customStr="";

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_communicate_remark_no_status;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        // Layout sizing and EventBus registration come first, then the fields are filled from the
        // Intent.
        initView();
        initData();
    }

    private void initView() {
        //适配状态栏
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        // The title bar is the status bar height plus 48dp, so its content sits below the status
        // bar; e.g. a 72px status bar at density 3 gives 72 + 144 = 216px.
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);

        //注册EventBus
        EventUtil.register(this);
    }

    private void initData() {
        // The same user id is later sent as both sessionUserId and userId.
        userId = SPUtils.getUserId();
        // Extras that are absent come back null here and are replaced with empty strings in
        // updateClientInfo before sending.
        if (getIntent() != null && !"".equals(getIntent().toString())) {
            name = getIntent().getStringExtra("name");
            phoneNum = getIntent().getStringExtra("phoneNum");
            activeStatus = getIntent().getStringExtra("activeStatus");
            itemId = getIntent().getStringExtra("itemId");
            remarks = getIntent().getStringExtra("remarks");
            addressHead = getIntent().getStringExtra("addressHead");
            address = getIntent().getStringExtra("address");
            activeStatusName = getIntent().getStringExtra("activeStatusName");
            // An absent or empty remark leaves the edit box blank.
            if (!TextUtils.isEmpty(remarks)) {
                mEdtRemarkView.setText(remarks);
            } else {
                mEdtRemarkView.setText("");
            }
        }
    }


    /**
     * Invoked by the submit button listener from the ViewBinding class. Status is checked before
     * the remark, and either failure shows a toast and sends nothing; activeStatus is only ever
     * set from the Intent.
     */
    public void onSubmmitViewClick() {
        if (TextUtils.isEmpty(activeStatus)) {
            showToast("请选择状态");
            return;
        }
        // Trimming makes a whitespace-only remark count as empty, and the trimmed text is what
        // gets sent.
        remarks = mEdtRemarkView.getText().toString().trim();
        if (TextUtils.isEmpty(remarks)) {
            showToast("备注信息不能为空");
            return;
        }
        updateClientInfo(remarks, activeStatus);
    }

    /**
     * Every client field is turned into an empty string when null or empty, so addParams never
     * gets a null value; callState is echoed back in the result Intent.
     */
    private void updateClientInfo(String remarks, final String callState) {
        //网络请求更新客户信息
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
        String updateClientInfoUrl = "http://api.example:9090/control/app/resource/updateClientInfo";
        // The one remark is sent both as activeDescription and description, and channelType is
        // fixed at "1".
        OkHttpUtils.post().url(updateClientInfoUrl).addParams("name", name).addParams("addressHead", addressHead)
                .addParams("address", address).addParams("phone", phoneNum).addParams("sessionUserId", userId)
                .addParams("userId", userId).addParams("channelType", "1").addParams("id", itemId)
                .addParams("activeStatus", activeStatus).addParams("activeDescription", remarks)
                .addParams("description", remarks).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.d("修改客户信息", "失败日志  " + e.toString());
                showToast("网络异常，请稍后再试");
            }

            @Override
            public void onResponse(String response, int i) {
                Log.d("修改客户信息", "成功日志  " + response);
                // An empty response body is ignored without any message.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        Gson gson = new Gson();
                        CommunicateRemarkBean communicateRemarkBean = gson.fromJson(response, CommunicateRemarkBean.class);
                        // Gson returns null for a JSON null body, in which case nothing happens.
                        if (communicateRemarkBean != null &&
                                !"".equals(communicateRemarkBean.toString())) {
                            int statusCode = communicateRemarkBean.getStatusCode();
                            boolean isSuccess = communicateRemarkBean.isSuccess();
                            // Both the 200 status code and the success flag are required;
                            // otherwise the server message is shown.
                            if (statusCode == 200 && isSuccess) {
                                Intent intent = new Intent();
                                intent.putExtra("status", callState);
                                intent.putExtra("customStr", customStr);
                                // The result is set before finish so the caller's onActivityResult
                                // receives it; the caller has to match result code 1111.
                                setResult(1111, intent);
                                CommunicateRemarkBean.DataBean data = communicateRemarkBean.getData();
                                if (data != null && !"".equals(data.toString())) {
                                    String activeDescription = data.getActiveDescription();
                                    finish();
                                    // Every subscriber handling flag 2 gets the server's saved
                                    // description; with no data the screen just closes.
                                    EventUtil.post(new BaseContactEvent(2, activeDescription));
                                } else {
                                    finish();
                                }
                            } else {
                                String message = communicateRemarkBean.getMessage();
                                if (!TextUtils.isEmpty(message)) {
                                    // The server's own message is preferred, with a generic
                                    // network toast as fallback.
                                    showToast(message);
                                } else {
                                    showToast("网络异常，请稍后再试");
                                }
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        // Malformed JSON is reported with the same generic network toast.
                        e.printStackTrace();
                        showToast("网络异常，请稍后再试");
                    }

                }
            }
        });
    }


    public void onBackViewClick() {
        // No result is set here, so the caller receives the default canceled result.
        finish();
    }

    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverSystemEvent(BaseContactEvent event) {
        // A flag-2 event from any poster closes this screen.
        if(event.flag==2){
            //关闭当前界面
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消Eventbus注册
        try {
            // Wrapped so a failure while unregistering cannot crash activity destruction.
            EventUtil.unRegister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
