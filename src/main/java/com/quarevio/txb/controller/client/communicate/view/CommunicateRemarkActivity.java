/*
 * Lets the user pick a client's communication status from a server-supplied dictionary, type a
 * remark, and post both back to the server. On creation, intent extras fill the client fields,
 * then a dictionary request builds a flat list of group headers and selectable child statuses for
 * a two-column grid. The adapter reports taps through onChangeChooseViewListener, which updates
 * the shared status field that submit later checks and sends. Submitting resource_status_9_0
 * without address or brand data opens the manual-fill screen instead. A successful update sets a
 * result, posts a contact event with flag 2 and finishes, and a received contact event with flag 1
 * or 2 also closes this screen.
 */
package com.quarevio.txb.controller.client.communicate.view;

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
import com.quarevio.txb.controller.client.communicate.adapter.CommunicateRemarkListAdapter;
import com.quarevio.txb.controller.client.communicate.bean.ClientResultBean;
import com.quarevio.txb.controller.client.communicate.bean.CommunicateRemarkBean;
import com.quarevio.txb.controller.eventbus.BaseContactEvent;
import com.quarevio.txb.controller.eventbus.EventUtil;
import com.quarevio.txb.controller.holder.AdapterTypeItem;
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
 * Implements the adapter's item-click listener, so a tapped child status arrives in
 * onChangeChooseViewListener once the listener is attached after a successful load.
 */
public class CommunicateRemarkActivity extends BaseActivity implements CommunicateRemarkListAdapter.OnMerchandiseItemClickListener {

    /**
     * View fields have no access modifier so the companion _ViewBinding class can assign them
     * directly by resource id and null them again in unbind.
     */
    RecyclerView mRecyclerView;
    LinearLayout mShowStateView;//选择沟通状态view
    EditText mEdtRemarkView;//备注view
    LinearLayout mShowStatusView;//显示所选状态view
    TextView mTvShowStatus;//所选状态
    LinearLayout mDeletedView;//删除状态按钮
    LinearLayout mTopView;
    View mView;

    private CommunicateRemarkListAdapter mAdapter;
    /**
     * Flat list behind the grid: type 1 items wrap a top-level dictionary entry and type 2 items
     * wrap one of its children; the span lookup reads this list by position, so it must match what
     * the adapter holds.
     */
    private List<AdapterTypeItem<?>> mData = new ArrayList<>();
    private GridLayoutManager mLayoutManager;
    private String userId;//用户id
    private String name;//用户姓名
    private String phoneNum;//用户电话号码
    private String address;//用户地址
    private String itemId;//沟通id
    private String remarks;//备注
    private String activeStatus;//沟通状态
    /**
     * Starts as the activeStatus extra (or empty when that extra is resource_status_0_0), is
     * replaced by a tapped child code or cleared by delete, and is the value submit validates and
     * sends.
     */
    private String status = "";//最终提交使用的沟通状态
    /**
     * Stays the empty string in this class and is returned as-is in the result intent.
     */
    private String customStr = "";//状态标识字段
    private String setState;//设置状态
    private String channelType = "";//渠道
    private String activeDescription = "";//活动描述
    private String description = "";//描述
    /**
     * The initial "0" is overwritten in initData, which turns a missing extra into an empty
     * string.
     */
    private String depositMoney = "0";//保证金
    private String depositCode = "";
    private String brandMess = "";//品牌+型号+总价
    private String activityMess = "";//推荐活动计划
    private String rateMess = "";//推荐费率方案
    private String auditDescription = "";//审核描述
    private String activeStatusName;//沟通状态 名称
    private String addressHead="";//详细地址标题
    private String modelTypeId="";

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_communicate_remark;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        // Both steps dereference the bound view fields, so views must already be assigned when
        // this runs.
        initView();
        initData();
    }

    private void initView() {
        // The spacer matches the status bar height, and the title bar gets that height plus 48
        // converted by dip2px, so the title content sits below the status bar.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);
        //注册EventBus
        EventUtil.register(this);
    }

    private void initData() {
        userId = SPUtils.getUserId();
        // All setup happens only inside this branch, including the remark text, grid and
        // dictionary request.
        if (getIntent() != null && !"".equals(getIntent().toString())) {
            name = getIntent().getStringExtra("name");
            phoneNum = getIntent().getStringExtra("phoneNum");
            activeStatus = getIntent().getStringExtra("activeStatus");
            itemId = getIntent().getStringExtra("itemId");
            remarks = getIntent().getStringExtra("remarks");
            addressHead=getIntent().getStringExtra("addressHead");
            address = getIntent().getStringExtra("address");
            activeStatusName = getIntent().getStringExtra("activeStatusName");
            brandMess = getIntent().getStringExtra("brandMess");
            modelTypeId=getIntent().getStringExtra("modelTypeId");
            if (!TextUtils.isEmpty(activeStatus)) {
                // Treated as no selection here, but the dictionary callback later sets status to
                // activeStatus again, so after loading this value is caught by the separate
                // resource_status_0_0 check in onSubmmitViewClick.
                if ("resource_status_0_0".equals(activeStatus)) {
                    status = "";
                } else {
                    status = activeStatus;
                }
            }
            // Missing extras are normalised to empty strings so later putExtra and addParams calls
            // pass empty values rather than null.
            if (TextUtils.isEmpty(modelTypeId)){
                modelTypeId="";
            }
            if (TextUtils.isEmpty(brandMess)) {
                brandMess = "";
            }
            if (!TextUtils.isEmpty(remarks)) {
                mEdtRemarkView.setText(remarks);
            } else {
                mEdtRemarkView.setText("");
            }
            setState = getIntent().getStringExtra("setState");
            // Only setState "1" shows the status picker row; the same value is handed to the
            // adapter after the dictionary loads.
            if ("1".equals(setState)) {
                mShowStateView.setVisibility(View.VISIBLE);
            } else {
                mShowStateView.setVisibility(View.GONE);
            }
            //渠道
            channelType = getIntent().getStringExtra("channelType");
            if (TextUtils.isEmpty(channelType)) {
                channelType = "";
            }
            //活动描述
            activeDescription = getIntent().getStringExtra("activeDescription");
            if (TextUtils.isEmpty(activeDescription)) {
                activeDescription = "";
            }
            //描述
            description = getIntent().getStringExtra("description");
            if (TextUtils.isEmpty(description)) {
                description = "";
            }
            auditDescription = getIntent().getStringExtra("auditDescription");
            if (TextUtils.isEmpty(auditDescription)) {
                auditDescription = "";
            }
            depositCode = getIntent().getStringExtra("depositCode");
            if (TextUtils.isEmpty(depositCode)) {
                depositCode = "";
            }
            depositMoney = getIntent().getStringExtra("depositMoney");
            if (TextUtils.isEmpty(depositMoney)) {
                depositMoney = "";
            }
            activityMess = getIntent().getStringExtra("activityMess");
            if (TextUtils.isEmpty(activityMess)) {
                activityMess = "";
            }
            rateMess = getIntent().getStringExtra("rateMess");
            if (TextUtils.isEmpty(rateMess)) {
                rateMess = "";
            }
            Log.d("setState", setState);
            // 8dp gaps both horizontally and vertically between grid cells.
            int horizontalSpacing = BaseUtil.dip2px(this, 8);
            int verticalSpacing = BaseUtil.dip2px(this, 8);
            mRecyclerView.addItemDecoration(new DividerGridItemDecoration(horizontalSpacing, verticalSpacing));
            // Two columns; the span lookup lets headers fill a whole row while child statuses take
            // one column each.
            mLayoutManager = new GridLayoutManager(this, 2);
            //为子项设置跨度
            mLayoutManager.setSpanSizeLookup(mSpanSizeLookup);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setNestedScrollingEnabled(false);//禁用滑动事件
            // Started last so the grid and layout manager already exist when the callback sets the
            // adapter.
            getDictionaryByCode();
        }
    }
    //根据分类编码查询字典
    private void getDictionaryByCode() {
        // Posts code=resource_status; each 200-and-success reply rebuilds mData and creates a
        // fresh adapter.
        OkHttpUtils.post()
                .url("http://api.example:9090/control/app/dictionary/getDictionaryByCode")
                .addParams("code", "resource_status")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("查询沟通状态列表", "失败日志  " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("查询沟通状态列表", "成功日志  " + response);
                        // An empty body is ignored with no message to the user.
                        if (!TextUtils.isEmpty(response)) {
                            // Cleared before parsing so a repeated load does not duplicate
                            // entries.
                            if (!mData.isEmpty()) {
                                mData.clear();
                            }
                            try {
                                ClientResultBean clientResultBean = new Gson().fromJson(response, ClientResultBean.class);
                                if (clientResultBean == null || "".equals(clientResultBean.toString())) {
                                    return;
                                }
                                int statusCode = clientResultBean.getStatusCode();//返回状态码 200
                                boolean isSuccess = clientResultBean.isSuccess();//结果true
                                // Both the status code 200 and the success flag are required;
                                // otherwise the server message, or a generic network message, is
                                // toasted.
                                if (statusCode == 200 && isSuccess) {
                                    List<ClientResultBean.DataBean> data = clientResultBean.getData();
                                    // An empty or missing list leaves no adapter and no click
                                    // listener, so no status can be chosen.
                                    if (data == null || "".equals(data.toString()) || "[]".equals(data.toString())) {

                                    } else {
                                        // Removes top-level entries with code resource_status_0
                                        // through the iterator, because removing inside a for-each
                                        // loop would throw ConcurrentModificationException.
                                        Iterator<ClientResultBean.DataBean> iterator = data.iterator();
                                        while (iterator.hasNext()) {
                                            ClientResultBean.DataBean next = iterator.next();
                                            if ("resource_status_0".equals(next.getCode())) {
                                                iterator.remove();
                                            }
                                        }
                                        // Each remaining entry becomes a type 1 item followed
                                        // directly by its children as type 2 items, e.g. entries A
                                        // (children a1, a2) and B (none) give the list A, a1, a2,
                                        // B.
                                        for (int i = 0; i < data.size(); i++) {
                                            AdapterTypeItem<ClientResultBean.DataBean> item = new AdapterTypeItem<>(1, data.get(i));
                                            mData.add(item);
                                            List<ClientResultBean.DataBean.ChildrenListBean> childrenList = data.get(i).getChildrenList();
                                            if (childrenList == null || "".equals(childrenList.toString()) || "[]".equals(childrenList.toString())) {

                                            } else {
                                                for (int childrenNum = 0; childrenNum < childrenList.size(); childrenNum++) {
                                                    AdapterTypeItem<ClientResultBean.DataBean.ChildrenListBean> item1 = new AdapterTypeItem<>(2, childrenList.get(childrenNum));
                                                    mData.add(item1);
                                                }
                                            }
                                        }
                                        // A new adapter is created on every successful load and
                                        // shares mData by reference.
                                        mAdapter = new CommunicateRemarkListAdapter();
                                        mAdapter.setData(mData);
                                        mRecyclerView.setAdapter(mAdapter);
                                        mAdapter.setState(setState);
                                        // An incoming status is marked in the adapter; the label
                                        // row stays visible only when a display name exists and
                                        // the status is not resource_status_0_0.
                                        if (!TextUtils.isEmpty(activeStatus)) {
                                            mShowStatusView.setVisibility(View.VISIBLE);
                                            status = activeStatus;
                                            mAdapter.setClientResultStatus(activeStatus);
                                            mAdapter.notifyDataSetChanged();
                                            if (!TextUtils.isEmpty(activeStatusName) && !"resource_status_0_0".equals(activeStatus)) {
                                                mShowStatusView.setVisibility(View.VISIBLE);
                                                mTvShowStatus.setText(activeStatusName);
                                            } else {
                                                mShowStatusView.setVisibility(View.GONE);
                                            }
                                        } else {
                                            mShowStatusView.setVisibility(View.GONE);
                                        }
                                        // The listener is attached last, so child taps reach this
                                        // activity only after a successful, non-empty load.
                                        mAdapter.buttonSetOnclick(CommunicateRemarkActivity.this);
                                    }
                                }else {
                                    String message = clientResultBean.getMessage();
                                    if (!TextUtils.isEmpty(message)) {
                                        showToast(message);
                                    } else {
                                        showToast("网络异常，请稍后再试");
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
     * Child items (type 2) take one of the two columns and every other item takes both, e.g. a
     * header with three children lays out as the header row, a row of two children, then one child
     * alone.
     */
    private GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            if (mData.get(position).getType() != 2) {
                return 2;
            }
            return 1;
        }
    };

    /**
     * Bound to the submit button. Checks run in order: empty status, resource_status_0_0, then for
     * resource_status_9_0 the two address fields and brandMess; each failed check toasts and
     * stops, and the address or brand checks also open the manual-fill screen.
     */
    public void onSubmmitViewClick() {
        if (TextUtils.isEmpty(status)) {
            showToast("请选择状态");
            return;
        }
        if ("resource_status_0_0".equals(status)) {
            showToast("请选择沟通状态");
            return;
        }
        if ("resource_status_9_0".equals(status)) {
            // addressHead, address and brandMess come only from the launching intent, so these
            // checks see the values the screen was opened with.
            if (TextUtils.isEmpty(addressHead)||TextUtils.isEmpty(address) ){
                showToast("请完善客户信息");
                onAddClientViewClick();
                return;
            }
            if (TextUtils.isEmpty(brandMess)) {
                showToast("请完善客户信息");
                onAddClientViewClick();
                return;
            }
        }
        // The remark is read from the edit box at submit time and trimmed, so whitespace-only
        // input is sent as empty.
        remarks = mEdtRemarkView.getText().toString().trim();
        if (TextUtils.isEmpty(remarks)) {
            remarks = "";
        }
        //提交服务器
        updateClientInfo(remarks, status);
    }

    /**
     * The parameters shadow the fields: status and remarks come from the arguments, while name,
     * address, phone and id come from fields blanked just below.
     */
    private void updateClientInfo(String remarks, String status) {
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
        // channelType is always sent as "1", not the extra, and the same remark goes into both
        // activeDescription and description.
        OkHttpUtils.post()
                .url("http://api.example:9090/control/app/resource/updateClientInfo")
                .addParams("name", name)
                .addParams("addressHead", addressHead)
                .addParams("address", address)
                .addParams("phone", phoneNum)
                .addParams("sessionUserId", userId)
                .addParams("userId", userId)
                .addParams("channelType", "1")
                .addParams("id", itemId)
                .addParams("activeStatus", status)
                .addParams("activeDescription", remarks)
                .addParams("description", remarks)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("修改客户信息", "失败日志  " + e.toString());
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("修改客户信息", "成功日志  " + response);
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                CommunicateRemarkBean communicateRemarkBean = new Gson().fromJson(response, CommunicateRemarkBean.class);
                                if (communicateRemarkBean == null || "".equals(communicateRemarkBean.toString())) {
                                    return;
                                }
                                int statusCode = communicateRemarkBean.getStatusCode();//返回状态码 200
                                boolean isSuccess = communicateRemarkBean.isSuccess();//结果true
                                // Sets result code 1111 with status and customStr, posts a contact
                                // event with flag 2, then finishes; this activity also receives
                                // that event on the main thread and calls finish again.
                                if (statusCode == 200 && isSuccess) {
                                    Intent intent = new Intent();
                                    intent.putExtra("status", status);
                                    intent.putExtra("customStr", customStr);
                                    CommunicateRemarkActivity.this.setResult(1111, intent);
                                    EventUtil.post(new BaseContactEvent(2, null));
                                    finish();
                                } else {
                                    String message = communicateRemarkBean.getMessage();
                                    if (!TextUtils.isEmpty(message)) {
                                        showToast(message);
                                    } else {
                                        showToast("网络异常，请稍后再试");
                                    }
                                }
                            } catch (JsonSyntaxException e) {
                                // Unlike the dictionary load, a malformed reply here also toasts a
                                // generic message.
                                e.printStackTrace();
                                showToast("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    /**
     * Bound to the title bar back button; it finishes without setting a result.
     */
    public void onBackViewClick() {
        finish();
    }

    /**
     * 接口回调点击事件
     *
     * @param view
     * @param childrenListBean
     * @param position
     */
    @Override
    public void onChangeChooseViewListener(View view, ClientResultBean.DataBean.ChildrenListBean childrenListBean, int position) {
        // The label row is shown even when code or name is empty, but status, the adapter mark and
        // the label text change only when both are present.
        String code = childrenListBean.getCode();
        String name = childrenListBean.getName();
        mShowStatusView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(name)) {
            status = code;
            mAdapter.setClientResultStatus(status);
            mAdapter.notifyDataSetChanged();
            mTvShowStatus.setText(name);
        }
    }

    /**
     * Bound to the delete button: hides the label, empties status so submit asks for a choice
     * again, and clears the mark in the adapter.
     */
    public void onDeletedViewClick() {
        mShowStatusView.setVisibility(View.GONE);
        status = "";
        mAdapter.setClientResultStatus(status);
        mAdapter.notifyDataSetChanged();
    }

    //补充客户信息

    public void onAddClientViewClick() {
        // Passes the client fields and the current trimmed remark text, not the saved remarks
        // field, with activeStatus fixed to resource_status_9_0 and channelType "1"; this screen
        // stays open underneath.
        Intent intent = new Intent(CommunicateRemarkActivity.this, WealthManuallyFillActivity.class);
        String typedRemark = mEdtRemarkView.getText().toString().trim(); // 此处写好的备注
        intent.putExtra("itemId", itemId);
        intent.putExtra("name", name);
        intent.putExtra("address", address);
        intent.putExtra("phone", phoneNum);
        intent.putExtra("sessionUserId", userId);
        intent.putExtra("channelType", "1");
        intent.putExtra("activeStatus", "resource_status_9_0");
        intent.putExtra("activeDescription", typedRemark);
        intent.putExtra("description", typedRemark);
        intent.putExtra("auditDescription", auditDescription);
        intent.putExtra("depositCode", depositCode);
        intent.putExtra("depositMoney", depositMoney);
        //品牌+型号+总价
        intent.putExtra("brandMess", brandMess);
        intent.putExtra("modelTypeId", modelTypeId);
        //推荐活动计划
        intent.putExtra("activityMess", activityMess);
        //推荐费率方案
        intent.putExtra("rateMess", rateMess);
        intent.putExtra("addressHead",addressHead);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Pairs with the registration in initView; any exception from unregistering is printed
            // and ignored.
            EventUtil.unRegister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收EventBus
     *
     * @param baseWealthEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverSystemEvent(BaseContactEvent baseWealthEvent) {
        // Flags 1 and 2 both close the screen and other flags are ignored; flag 2 is also what
        // this activity posts after a successful update.
        if (baseWealthEvent.flag == 2) {
            finish();
        } else if (baseWealthEvent.flag == 1) {
            finish();
        }
    }
}
