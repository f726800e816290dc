/*
 * Lets the user pick a communication status for a client from a server-supplied, grouped list, add
 * a remark, and submit both. initData reads the client fields from the launching Intent, sets up a
 * two-column grid and requests the status dictionary. The response is flattened into mData as
 * group rows (type 1, full width), each followed by its child rows (type 1 span each). Tapping a
 * child stores its code in status, which onSubmmitViewClick checks before updateClientInfo posts
 * it. On success the activity returns status and remarks through setResult, finishes, and posts a
 * BaseContactEvent with flag 2 carrying the server's status fields.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.eventbus.BaseContactEvent;
import com.quarevio.txb.controller.eventbus.EventUtil;
import com.quarevio.txb.controller.holder.AdapterTypeItem;
import com.quarevio.txb.controller.telemarketing.client.communicate.adapter.CommunicateRemarkListAdapter;
import com.quarevio.txb.controller.telemarketing.client.communicate.bean.ClientChangeBean;
import com.quarevio.txb.controller.telemarketing.client.communicate.bean.ClientResultBean;
import com.quarevio.txb.controller.telemarketing.client.communicate.bean.CommunicateRemarkBean;
import com.quarevio.txb.controller.wealth.view.WealthManuallyFillActivity;
import com.quarevio.txb.toolutils.BaseUtil;
import com.quarevio.txb.widget.recyclerview.DividerGridItemDecoration;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives child-row taps from CommunicateRemarkListAdapter through onChangeChooseViewListener;
 * the view fields below are filled by CommunicateRemarkActivity_ViewBinding and set to null by its
 * unbind.
 */
public class CommunicateRemarkActivity extends BaseActivity implements CommunicateRemarkListAdapter.OnMerchandiseItemClickListener {
    LinearLayout mTopView;
    View mView;
    RecyclerView mRecyclerView;
    LinearLayout mShowStateView;
    EditText mEdtRemarkView;
    LinearLayout mShowStatusView;
    TextView mTvShowStatus;
    LinearLayout mDeletedView;
    private CommunicateRemarkListAdapter mAdapter;
    /**
     * Flat list in adapter order; mSpanSizeLookup indexes it by adapter position, so it must
     * always be the list handed to mAdapter.
     */
    private List<AdapterTypeItem<?>> mData = new ArrayList<>();
    /**
     * Holds the selected child code, and empty means nothing is selected; onDeletedViewClick
     * resets it to empty.
     */
    private String status = "";  //改变状态回传
    private String customStr = "";
    private String name,phoneNum,address,itemId,activeStatus,remarks,addressHead;//客户信息
    private String channelType = "";
    private String userId, setState;
    private String activeDescription= "", description= "";
    /**
     * The "0" default does not survive initData, which replaces a missing or empty extra with "".
     */
    private String depositMoney = "0" ;
    private String brandMess = "";
    private String activityMess = "";
    private String rateMess = "";
    private String auditDescription = "";
    private String modelTypeId = "";
    private String activeStatusName = "";
    private String depositCode = "";

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_communicate_remark;
    }

    private String remarkStr = "";
    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
         // The spacer matches the status bar, and the title bar is the status bar height plus the
         // pixel value BaseUtil.dip2px gives for 48.
         mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
         mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(CommunicateRemarkActivity.this) + BaseUtil.dip2px(CommunicateRemarkActivity.this, 48);
        //注册EventBus
         EventUtil.register(CommunicateRemarkActivity.this);
    }

    private void initData() {
        // Sent as both sessionUserId and userId in updateClientInfo, and passed on as
        // sessionUserId to the manual-fill screen.
        userId = SPUtils.getUserId();
        // All setup, including the grid and the dictionary request, happens only inside this
        // branch.
        if (getIntent()!=null && !"".equals(getIntent().toString())){
             name = getIntent().getStringExtra("name");
             phoneNum = getIntent().getStringExtra("phoneNum");
             activeStatus = getIntent().getStringExtra("activeStatus");
             itemId = getIntent().getStringExtra("itemId");
             remarks = getIntent().getStringExtra("remarks");
             addressHead = getIntent().getStringExtra("addressHead");
             address = getIntent().getStringExtra("address");
             activeStatusName = getIntent().getStringExtra("activeStatusName");
             brandMess = getIntent().getStringExtra("brandMess");
             modelTypeId = getIntent().getStringExtra("modelTypeId");
            // Example: "resource_status_0_0" gives status "", "resource_status_9_0" gives the same
            // code, and an empty extra leaves status "".
            if (!TextUtils.isEmpty(activeStatus)){ //resource_status_0_0 视为未选择状态
                if ("resource_status_0_0".equals(activeStatus)){
                   status = "";
                }else {
                   status = activeStatus;
                }
            }
            if (TextUtils.isEmpty(modelTypeId)){
               modelTypeId = "";
            }
            if (TextUtils.isEmpty(brandMess)){
               brandMess = "";
            }
            // Pre-fills the editor with the remark passed in, so submitting unchanged keeps it.
            if (!TextUtils.isEmpty(remarks)){
                mEdtRemarkView.setText(remarks);
            }else {
                mEdtRemarkView.setText("");
            }
            setState = getIntent().getStringExtra("setState");
            // Only "1" shows the state section; the same value is handed to the adapter in the
            // dictionary callback.
            if ("1".equals(setState)){
                mShowStateView.setVisibility(View.VISIBLE);
            }else {
                mShowStateView.setVisibility(View.GONE);
            }
            channelType = getIntent().getStringExtra("channelType");
            if (TextUtils.isEmpty(channelType)){
                channelType = "";
            }
            activeDescription = getIntent().getStringExtra("activeDescription");
            if (TextUtils.isEmpty(activeDescription)){
                activeDescription = "";
            }
            description = getIntent().getStringExtra("description");
            if (TextUtils.isEmpty(description)){
                description = "";
            }
            auditDescription = getIntent().getStringExtra("auditDescription");
            if (TextUtils.isEmpty(auditDescription)){
                auditDescription = "";
            }
            depositCode = getIntent().getStringExtra("depositCode");
            if (TextUtils.isEmpty(depositCode)){
                depositCode = "";
            }
            depositMoney = getIntent().getStringExtra("depositMoney");
            if (TextUtils.isEmpty(depositMoney)){
                depositMoney = "";
            }
            activityMess = getIntent().getStringExtra("activityMess");
            if (TextUtils.isEmpty(activityMess)){
                activityMess = "";
            }
            rateMess = getIntent().getStringExtra("rateMess");
            if (TextUtils.isEmpty(rateMess)){
                rateMess = "";
            }
            Log.d("setState", String.valueOf(setState));
            // 8 dp gap both between columns and between rows.
            int spaceWidth = BaseUtil.dip2px(this, 8);
            int spaceHeight = BaseUtil.dip2px(this, 8);
            mRecyclerView.addItemDecoration(new DividerGridItemDecoration(spaceWidth,spaceHeight));
            // Two spans per row; mSpanSizeLookup decides whether an item fills one or both.
            mLayoutManager = new GridLayoutManager(CommunicateRemarkActivity.this, 2);
            mLayoutManager.setSpanSizeLookup(mSpanSizeLookup);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setNestedScrollingEnabled(false); //禁止嵌套滚动
            // Called last so the layout manager and decoration are in place before the adapter is
            // attached.
            getDictionaryByCode();
        }
    }

    private GridLayoutManager mLayoutManager;

    /**
     * Example: a group with three children lays out as the header alone, then two children, then
     * the third child alone on its row.
     */
    private GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            //非子项的item占满一行
            if (mData.get(position).getType() != 2){
                return 2;
            }
            return 1; //子项占半行
        }
    };

    /* 根据code查询字典表信息 显示在界面 */
    private void getDictionaryByCode() {
        // Requests the children of code "resource_status"; the result replaces the list contents.
        OkHttpUtils.post().url("http://api.example:9090/control/app/dictionary/getDictionaryByCode")
                .addParams("code", "resource_status")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // On failure the list keeps whatever it held before.
                        Log.d("查询沟通状态列表", "失败日志  " + e.toString());
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d("查询沟通状态列表", "成功日志  " + response);
                        if (!TextUtils.isEmpty(response)) {
                            // Clearing first keeps repeated responses from stacking duplicate
                            // rows.
                            if (!mData.isEmpty()){  //清空旧数据
                                mData.clear();
                            }
                            try {
                                ClientResultBean clientBean = new Gson().
                                        fromJson(response, ClientResultBean.class);
                                if (clientBean != null && !"".equals(clientBean.toString())) {
                                     int statusCode = clientBean.getStatusCode();
                                     boolean isSuccess = clientBean.isSuccess();
                                    // Rows are built only when statusCode is 200 and success is
                                    // true; otherwise the server message, or a fallback, is shown.
                                    if (statusCode== 200 && isSuccess) {
                                        final List<ClientResultBean.DataBean> data = clientBean.getData();
                                        if (data!=null && !"".equals(data.toString())&& !"[]".equals(data.toString())){
                                            // Drops every "resource_status_0" group together with
                                            // its children; removing through the iterator avoids a
                                            // ConcurrentModificationException during the loop.
                                            Iterator listIterator = data.iterator();
                                            while (listIterator.hasNext()){
                                                ClientResultBean.DataBean dataBean2 = (ClientResultBean.DataBean)listIterator.next();
                                                String code = dataBean2.getCode();
                                                if ("resource_status_0".equals(code)){
                                                    listIterator.remove();  // 必须用迭代器自带的remove方法
                                                }
                                              }
                                            // Example: groups A (children a1, a2) and B (no
                                            // children) become [A type 1, a1 type 2, a2 type 2, B
                                            // type 1].
                                            for (int j = 0; j < data.size(); j++) {
                                                AdapterTypeItem<ClientResultBean.DataBean> typeItem =
                                                        new AdapterTypeItem<>(1,
                                                                data.get(j));
                                                mData.add(typeItem);
                                                List<ClientResultBean.DataBean.ChildrenListBean> childrenList = data.get(j).getChildrenList();
                                                if (childrenList!=null && !"".equals(childrenList.toString())&& !"[]".equals(childrenList.toString())) {
                                                    for (int x = 0; x<childrenList.size(); x++) {
                                                        AdapterTypeItem<ClientResultBean.DataBean.ChildrenListBean> chindrenTypeItem = new AdapterTypeItem<>(2, childrenList.get(x));
                                                        mData.add(chindrenTypeItem);
                                                    }
                                                }
                                            }
                                            //初始化数据
                                            mAdapter = new CommunicateRemarkListAdapter();
                                            mAdapter.setData(mData);
                                            mRecyclerView.setAdapter(mAdapter);
                                            mAdapter.setState(setState);
                                            // status is reset to activeStatus, so an incoming
                                            // "resource_status_0_0" is selected here and
                                            // onSubmmitViewClick then rejects it with its own
                                            // prompt.
                                            if (!TextUtils.isEmpty(activeStatus)) { //存在当前状态 就显示
                                                mShowStatusView.setVisibility(View.VISIBLE);
                                                status = activeStatus;
                                                mAdapter.setClientResultStatus(activeStatus);
                                                mAdapter.notifyDataSetChanged();
                                                // The status label appears only with a non-empty
                                                // name and a status other than
                                                // "resource_status_0_0".
                                                if (!TextUtils.isEmpty(activeStatusName) && !"resource_status_0_0".equals(activeStatus)){  //resource_status_0_0 表示无状态 不显示
                                                    mShowStatusView.setVisibility(View.VISIBLE);
                                                    mTvShowStatus.setText(activeStatusName);
                                                }else {
                                                    mShowStatusView.setVisibility(View.GONE);
                                                }
                                            } else {
                                                mShowStatusView.setVisibility(View.GONE);
                                            }
                                            //设置状态选择点击事件
                                            mAdapter.buttonSetOnclick(CommunicateRemarkActivity.this);
                                        }
                                    } else {
                                        String message = clientBean.getMessage();
                                        if (!TextUtils.isEmpty(message)) {
                                            showToast(message);
                                        } else {
                                            showToast("网络异常，请稍后再试");
                                        }
                                    }
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
    /**
     * Checks run in order: no status, then "resource_status_0_0", then for "resource_status_9_0" a
     * missing addressHead, address or brandMess, which opens the manual-fill screen and sends
     * nothing.
     */
    public void onSubmmitViewClick() {
        if (TextUtils.isEmpty(status)){
            showToast("请选择状态");
            return;
        }
        if ("resource_status_0_0".equals(status)){
            showToast("请选择沟通状态");
            return;
        }
        if ("resource_status_9_0".equals(status)){
            if (TextUtils.isEmpty(addressHead) || TextUtils.isEmpty(address)){
                showToast("请完善客户信息");
                onAddClientViewClick();
                return;
            }
            if (TextUtils.isEmpty(brandMess)){
                showToast("请完善客户信息");
                onAddClientViewClick();
                return;
            }
        }
        // Stored in the remarks field because the result Intent returns that field.
        remarks = mEdtRemarkView.getText().toString().trim();
        if (TextUtils.isEmpty(remarks)){
            remarks = "";
        }
        updateClientInfo(remarks,status);
    }

    /**
     * 修改客户信息及当前状态
     */
    private void updateClientInfo(String remark, String status) {
        // Nulls become "" so that no parameter passed to addParams is null.
        if (TextUtils.isEmpty(name)){
            name = "";
        }
        if (TextUtils.isEmpty(addressHead)){
            addressHead = "";
        }
        if (TextUtils.isEmpty(address)){
            address = "";
        }
        if (TextUtils.isEmpty(phoneNum)){
            phoneNum = "";
        }
        if (TextUtils.isEmpty(itemId)){
            itemId = "";
        }
        if (TextUtils.isEmpty(activeStatus)){
            activeStatus = "";
        }
        if (TextUtils.isEmpty(remark)){
            remark = "";
        }
        // The same remark is sent as both activeDescription and description, and channelType is
        // fixed to "1".
        OkHttpUtils.post().url("http://api.example:9090/control/app/resource/updateClientInfo")
                .addParams("name",  name)
                .addParams("addressHead", addressHead)
                .addParams("address", address)
                .addParams("phone", phoneNum)
                .addParams("sessionUserId",  userId)
                .addParams("userId",  userId)
                .addParams("channelType",  "1")
                .addParams("id",itemId)
                .addParams("activeStatus",  status)
                .addParams("activeDescription",  remark)
                .addParams("description",  remark)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("修改客户信息", "失败日志  " + e.toString());
                        showToast("网络异常，请稍后再试");
                    }
                    @Override
                    public void onResponse(String response, int i) {
                        Log.d("修改客户信息", "成功日志  " + response);
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                CommunicateRemarkBean remarkBean = new Gson().
                                        fromJson(response, CommunicateRemarkBean.class);
                                if (remarkBean != null && !"".equals(remarkBean.toString())) {
                                    int statusCode = remarkBean.getStatusCode();
                                    boolean isSuccess = remarkBean.isSuccess();
                                    if (statusCode== 200 && isSuccess) {
                                        final CommunicateRemarkBean.DataBean data = remarkBean.getData();
                                        if (data!=null && !"".equals(data.toString())){
                                            // The status values the server sends back are what the
                                            // posted event forwards, not the local selection.
                                            String activeStatusName = data.getActiveStatusName();
                                            String description = data.getDescription();
                                            String activeStatus = data.getActiveStatus();
                                            String activeStatusNamePar = data.getActiveStatusNamePar();
                                            Intent intent = new Intent();
                                            // Result code 1111 carries the submitted status,
                                            // customStr and the trimmed remarks to the caller.
                                            intent.putExtra("status", status);
                                            intent.putExtra("customStr", customStr);
                                            intent.putExtra("remarks", remarks);
                                            setResult(1111, intent);
                                            finish();
                                            ClientChangeBean changeBean = new ClientChangeBean();
                                            changeBean.setDescription(description);
                                            changeBean.setActiveStatusName(activeStatusName);
                                            changeBean.setActiveStatus(activeStatus);
                                            changeBean.setActiveStatusNamePar(activeStatusNamePar);
                                            // Flag 2 also matches this activity's own subscriber,
                                            // which handles it by calling finish.
                                            EventUtil.post(new BaseContactEvent(2,changeBean));
                                        }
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
                                e.printStackTrace();
                                // Unlike the dictionary request, a parse error here tells the
                                // user.
                                showToast("网络异常，请稍后再试");
                            }
                        }
                    }
                });

    }

    public void onBackViewClick() {
        finish();
    }

    /**
     * Runs on the main thread; flags 1 and 2 both close the screen, and any other flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverSystemEvent(BaseContactEvent event) {
        if (event.flag == 2) {
            finish();
        } else if (event.flag == 1) {
            finish();
        }
    }

    /**
     * Uses mAdapter, which exists only after a successful dictionary response.
     */
    public void onDeletedViewClick() {  //清除已选状态
        mShowStatusView.setVisibility(View.GONE);
        status = "";
        mAdapter.setClientResultStatus(status);
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Passes the current client fields and the remark typed so far, with activeStatus fixed to
     * "resource_status_9_0"; this screen stays open underneath.
     */
    public void onAddClientViewClick() {  //跳转到手填界面 完善客户信息
        Intent mIntent = new Intent(CommunicateRemarkActivity.this, WealthManuallyFillActivity.class);
        String typedRemark = mEdtRemarkView.getText().toString().trim(); // 此处写好的备注
        mIntent.putExtra("itemId",itemId);  //客户id
        mIntent.putExtra("name", name); //客户姓名
        mIntent.putExtra("address", address); //地址
        mIntent.putExtra("phone", phoneNum);// 客户电话号码
        mIntent.putExtra("sessionUserId", userId); // 当前登录用户的ID
        mIntent.putExtra("channelType", "1");
        mIntent.putExtra("activeStatus", "resource_status_9_0");
        mIntent.putExtra("activeDescription", typedRemark);
        mIntent.putExtra("description",  typedRemark);
        mIntent.putExtra("auditDescription",auditDescription);
        mIntent.putExtra("depositCode",depositCode);
        mIntent.putExtra("depositMoney",depositMoney);
        mIntent.putExtra("brandMess",brandMess);
        mIntent.putExtra("modelTypeId", modelTypeId);
        mIntent.putExtra("activityMess",activityMess);
        mIntent.putExtra("rateMess",rateMess);
        mIntent.putExtra("addressHead",addressHead);
        startActivity(mIntent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is wrapped so that a failure there cannot interrupt destruction.
        try {
            EventUtil.unRegister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //状态选择点击事件
    @Override
    public void onChangeChooseViewListener(View v, ClientResultBean.DataBean.ChildrenListBean dataListBean, int position) {
               String code = dataListBean.getCode();
               String name = dataListBean.getName();
               // The status label is shown before the check, so it becomes visible even when code
               // or name is empty, though status and its text then stay unchanged.
               mShowStatusView.setVisibility(View.VISIBLE);
               if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(name)){
                   status = code;
                   mAdapter.setClientResultStatus(status);
                   mAdapter.notifyDataSetChanged();
                   mTvShowStatus.setText(name);
               }
    }
}
