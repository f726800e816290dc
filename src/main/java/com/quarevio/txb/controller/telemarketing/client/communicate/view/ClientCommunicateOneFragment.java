/*
 * Shows one page-by-page list of clients whose status matches communicateStatus, and runs the
 * call-and-record workflow for a chosen row. getResourcePhoneInfoList fetches pages into mData for
 * the adapter; the row callbacks either open other screens or, through onCallPhoneListener, copy
 * the row into fields and dial. The hang-up broadcast then opens the remark screen via mHandler,
 * and onActivityResult sends the chosen status to the server. For some statuses it also waits six
 * seconds, reads the newest call-log entry and uploads the first matching recording file. Search
 * filters, the tapped row index, call duration and call flags pass through SPUtils preferences,
 * and onCallPhoneListener must run before the broadcast arrives so the fields hold the dialed row.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.CallLog;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarevio.txb.R;
import com.quarevio.txb.base.NewBaseFragment;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;
import com.quarevio.txb.controller.eventbus.BaseContactEvent;
import com.quarevio.txb.controller.eventbus.EventUtil;
import com.quarevio.txb.controller.telemarketing.client.communicate.bean.RecorderFileUploadBean;
import com.quarevio.txb.controller.telemarketing.home.view.HomeRecorderSetActivity;
import com.quarevio.txb.controller.wealth.adapter.WealthPhoneListAdapter;
import com.quarevio.txb.controller.wealth.bean.WealthAddResourceBean;
import com.quarevio.txb.controller.wealth.bean.WealthPhoneListBean;
import com.quarevio.txb.controller.wealth.callphone.CallInfo;
import com.quarevio.txb.controller.wealth.view.WealthCustomersFillActivity;
import com.quarevio.txb.controller.wealth.view.WealthManuallyFillActivity;
import com.quarevio.txb.controller.wealth.view.WealthSucceedDetailsActivity;
import com.quarevio.txb.toolutils.MPermissionUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 未沟通页面
 */
public class ClientCommunicateOneFragment extends NewBaseFragment implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener, WealthPhoneListAdapter.OnMerchandiseItemClickListener {


    /**
     * Bound by ButterKnife in onCreateView; initData later reads the list view from this layout,
     * so binding must happen before initView runs.
     */
    @BindView(R.id.magicRefreshLayout)
    MagicRefreshLayout mRefreshView;
    /**
     * Also bound by ButterKnife, but initData overwrites it with the list owned by mRefreshView,
     * so all later list calls go to that instance.
     */
    @BindView(R.id.loadMoreRecyclerView)
    LoadMoreRecyclerView mRecyclerView;
    /**
     * The adapter is given mData itself, and every load or removal mutates that same list in
     * place, so the notify calls match what the adapter sees.
     */
    private WealthPhoneListAdapter mAdapter;
    private List<WealthPhoneListBean.AaDataBean> mData = new ArrayList<>();
    /**
     * Recomputed after each non-empty page as pageNo < totalPages and cleared when a later page
     * comes back empty; canContentLoadMore reads it to allow or block the next page.
     */
    private boolean hasMore = true;
    /**
     * One-based page index sent to the server. onLoadMore raises it before the request, and the
     * error or empty-page branches lower it again so a retry asks for the same page.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Number of the row last dialed; besides the tel: URI, it is the text searched for inside
     * recording file names, so it must be set before the recording search runs.
     */
    private String phoneNum = "";
    /**
     * appStartTime, appEndTime and nameKey are copies of the saved search filters, reread from
     * SPUtils before every page-one load.
     */
    private String appStartTime = "";
    private String appEndTime = "";
    private String userId = "";
    /**
     * Sent as the activeStatus filter for the list. After a successful upload, a status equal to
     * this value reloads the list instead of updating the row.
     */
    private String communicateStatus = "resource_status_0_0";//初始通信状态
    private View mPageEmptyLayout;
    /**
     * Server id of the dialed row, sent as id when the status changes and as clientInfoId with the
     * uploaded recording.
     */
    private String stateId = "";
    private String name = "";
    private String remarks = "";
    private String address = "";
    private String auditDescription = "";
    private String depositMoney = "";
    private String brandMess = "";
    private String activityMess = "";
    private String rateMess = "";
    private String activeStatus = "";
    private String activeStatusName = "";
    private String activeDescription = "";
    private String description = "";
    private String addressHead = "";
    private AlertDialog mAlertDialog;
    private String modelTypeId = "";
    private String depositCode = "";//签约编号
    /**
     * Holds at most one entry, the newest call-log row, because getPhoneRecorder clears it and
     * reads only the first cursor row.
     */
    private List<CallInfo> mCallData = new ArrayList<>();
    private String nameKey = "";
    /**
     * Does no work itself: it posts message 0 to mHandler, and mCallback then opens the remark
     * screen for the dialed row.
     */
    private BroadcastReceiver mBroadcastHungUpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Message message = new Message();
            message.what = 0;
            mHandler.sendMessage(message);
        }
    };
    /**
     * Separate plain handler used only for the six-second delayed recording search; mHandler
     * carries the immediate messages.
     */
    private Handler handler = new Handler();
    /**
     * what 0 comes from the hang-up broadcast and what 1 from onActivityResult; any other code
     * falls through, and every case returns true as handled.
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            switch (message.what) {
                case 0:
                    //结束电话
                    Intent intent = new Intent(getActivity(), CommunicateRemarkActivity.class);
                    intent.putExtra("activeStatus", activeStatus);
                    intent.putExtra("remarks", remarks);
                    intent.putExtra("setState", "1");
                    intent.putExtra("activeStatusName", activeStatusName);
                    intent.putExtra("itemId", stateId);
                    intent.putExtra("name", name);
                    intent.putExtra("addressHead", addressHead);
                    intent.putExtra("address", address);
                    intent.putExtra("phoneNum", phoneNum);
                    intent.putExtra("channelType", "1");
                    intent.putExtra("activeDescription", activeDescription);
                    intent.putExtra("description", description);
                    intent.putExtra("auditDescription", auditDescription);
                    intent.putExtra("depositCode", depositCode);
                    intent.putExtra("depositMoney", depositMoney);
                    intent.putExtra("brandMess", brandMess);
                    intent.putExtra("modelTypeId", modelTypeId);
                    intent.putExtra("activityMess", activityMess);
                    intent.putExtra("rateMess", rateMess);
                    startActivityForResult(intent, 1);
                    break;

                case 1://挂断电话6秒后执行操作
                    // The Bundle carries the status picked on the remark screen, so the delayed
                    // search uploads against that status.
                    Bundle data = message.getData();
                    if (data != null) {
                        String status = data.getString("status");
                        // The search runs 6 * 1000 = 6000 ms after this message; the status string
                        // is captured by the Runnable, so later messages do not change it.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //查找录音
                                getPhoneRecorder(status);
                            }
                        }, 6 * 1000);
                    }
                    break;

                default:
                    break;
            }
            return true;
        }
    };
    /**
     * WeakRefHandler holds mCallback only weakly; the mCallback field keeps the strong reference,
     * so messages are handled for as long as this fragment object exists.
     */
    private Handler mHandler = new WeakRefHandler(mCallback);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: ButterKnife must bind mRefreshView before initView, because initData
        // reads the list view and sets listeners from it.
        View inflate = inflater.inflate(R.layout.fragment_client_communicate_one, container, false);
        //绑定ButterKnife
        ButterKnife.bind(this, inflate);
        //初始化View
        initView(inflate);
        return inflate;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            appStartTime = SPUtils.getString("communicate_startTime", "");
            appEndTime = SPUtils.getString("communicate_endTime", "");
            nameKey = SPUtils.getString("communicate_name", "");
            pageNo = 1;
            getResourcePhoneInfoList();
        }
    }

    /**
     * Returns early without registering anything when there is no activity; otherwise it registers
     * for EventBus events and the hang-up broadcast, both undone in onDestroyView.
     */
    private void initView(View view) {
        if (getActivity() == null) return;
        //获取搜索条件
        appStartTime = SPUtils.getString("communicate_startTime", "");
        appEndTime = SPUtils.getString("communicate_endTime", "");
        nameKey = SPUtils.getString("communicate_name", "");
        EventUtil.register(this);
        mPageEmptyLayout = view.findViewById(R.id.fl_show_empty);
        //注册挂断电话广播
        getActivity().registerReceiver(mBroadcastHungUpReceiver, new IntentFilter("android.intent.action.YXLM_BROADCAST"));
        userId = SPUtils.getUserId();
        initData();
    }

    /**
     * Handler that forwards each message to a weakly held Callback; once that callback has been
     * collected, messages are dropped silently.
     */
    private static class WeakRefHandler extends Handler {
        private WeakReference<Callback> mWeakReference;

        /**
         * Without a looper argument the handler is tied to the Looper of the constructing thread;
         * the second constructor lets the caller choose one.
         */
        public WeakRefHandler(Callback callback) {
            mWeakReference = new WeakReference<Callback>(callback);
        }

        public WeakRefHandler(Callback callback, Looper looper) {
            super(looper);
            mWeakReference = new WeakReference<Callback>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWeakReference != null && mWeakReference.get() != null) {
                mWeakReference.get().handleMessage(msg);
            }
        }
    }

    //获取录音
    public void getPhoneRecorder(String status) {
        // Reads only the newest call-log entry, saves its name and duration to preferences, and
        // when the call lasted more than zero seconds starts the recording search.
        if (getActivity() == null) {
            return;
        }
        if (!mCallData.isEmpty()) {
            mCallData.clear();
        }
        ContentResolver resolver = getActivity().getContentResolver();
        // Queries the call log for five columns sorted by CallLog.Calls.DEFAULT_SORT_ORDER, newest
        // first, so the first row is the most recent call.
        Cursor cursor = resolver.query(Uri.parse("content://call_log/calls"),
                new String[]{CallLog.Calls.CACHED_NAME,
                        CallLog.Calls.NUMBER,
                        CallLog.Calls.DATE,
                        CallLog.Calls.DURATION,
                        CallLog.Calls.TYPE},
                null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
        // A null cursor stops here without touching preferences or starting any search.
        if (cursor == null) return;
        // Only the first row is read, not looped; an empty call log leaves mCallData empty, and
        // nothing is saved or uploaded.
        if (cursor.moveToFirst()) {
            // 通话人的姓名
            String cachedName = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
            // 通话人的号码
            String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
            // 通话时间,精确到毫秒
            long dateLong = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
            // The pattern writes the time with hyphens rather than colons, and the string is used
            // only for logging.
            String date = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss",
                    Locale.CHINA).format(new Date(dateLong));
            // 通话类型
            int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
            // 通话时长,单位:秒
            int duration = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION));
            CallInfo callInfo = new CallInfo();
            callInfo.setDate(date);
            callInfo.setDuration(duration);
            callInfo.setName(cachedName);
            callInfo.setNumber(number);
            mCallData.add(callInfo);
            Log.d("通话记录", date);
        }
        cursor.close();
        // A call lasting zero seconds stops here, so neither preferences nor an upload happen;
        // only a positive duration moves on to the file search.
        if (mCallData != null && !mCallData.isEmpty()) {
            int duration = mCallData.get(0).getDuration();
            Log.d("通话记录第一条", "" + mCallData.get(0).getDate());
            Log.d("通话记录时长", duration + "秒");
            Log.d("通话记录分割线", "-------------------------------------------------");
            if (duration > 0) {
                // The saved duration is read back in searchRecorderFile and sent as callDuration;
                // outgoing_call, set to YES by callService, is cleared here.
                SPUtils.setString("callName", mCallData.get(0).getName());
                SPUtils.setString("duration", "" + duration);
                if (!TextUtils.isEmpty(SPUtils.getString("outgoing_call", ""))) {
                    SPUtils.setString("outgoing_call", "");
                }
                Log.d("开始查找", "开始查找");
                String recorderFileFloder = SPUtils.getString("recorder_file_floder", "");
                Log.d("开始查找", recorderFileFloder);
                if (!TextUtils.isEmpty(recorderFileFloder)) {
                    // Matches files by the dialed phoneNum field, not by the number in the call
                    // log, and searches the whole folder tree recursively.
                    searchRecorderFile(new File(recorderFileFloder), phoneNum, status);
                }
            }

        }


    }

    private void initData() {
        // Wires the refresh layout's listeners to this fragment. The adapter is created but not
        // attached; the first non-empty page does that with setAdapter.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        //解决刷新闪烁的问题
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new WealthPhoneListAdapter(getActivity(), mData);
    }

    /**
     * 获取资源管理客户列表信息
     */
    private void getResourcePhoneInfoList() {
        userId = SPUtils.getUserId();
        // The current user id is sent both as staffId and as userId, and is reread from SPUtils
        // before every request.
        OkHttpUtils.post().url("http://api.example:9090/control/app/resource/getClientInfoList")
                .addParams("staffId", userId)
                .addParams("userId", userId)
                .addParams("createdStart", appStartTime)
                .addParams("createdEnd", appEndTime)
                .addParams("pageNo", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("activeStatus", communicateStatus)
                .addParams("searchModel", nameKey)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("客户资源列表", "失败日志  " + e.toString());
                        if (mRefreshView != null) mRefreshView.stopLoading();
                        // On a failed later page, pageNo is rolled back so the next load-more asks
                        // for the same page again; a failed first page shows the empty layout.
                        if (pageNo > 1) {
                            pageNo = pageNo - 1;
                        } else {
                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("客户资源列表", "成功日志  " + response);
                        if (mRefreshView != null) mRefreshView.stopLoading();
                        try {

                            // A JsonSyntaxException from parsing is caught below and shown as the
                            // network toast, leaving the list as it was.
                            WealthPhoneListBean wealthPhoneListBean = new Gson().fromJson(response, WealthPhoneListBean.class);
                            if (wealthPhoneListBean != null && !"".equals(wealthPhoneListBean.toString())) {
                                int statusCode = wealthPhoneListBean.getStatusCode();
                                boolean success = wealthPhoneListBean.isSuccess();
                                if (statusCode == 200 && success) {
                                    //设置数据
                                    int totalPages = wealthPhoneListBean.getTotalPages();
                                    //如果是第一页数据
                                    int pageNoMin = pageNo == 1 ? 1 : 0;
                                    //获取原数据源大小
                                    int startPosition = mData.size();
                                    List<WealthPhoneListBean.AaDataBean> datas = wealthPhoneListBean.getAaData();
                                    // Rejects null and, through the "[]" text of an empty list, a
                                    // page with no rows.
                                    if (datas != null && !"".equals(datas.toString()) && !"[]".equals(datas.toString())) {
                                        mPageEmptyLayout.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        // Read before clearing, so the first successful load
                                        // attaches the adapter and later page-one reloads only
                                        // notify the change.
                                        boolean isEmpty = mData.isEmpty();
                                        if (pageNoMin != 0) {
                                            if (!mData.isEmpty()) {
                                                mData.clear();
                                            }
                                            mData.addAll(datas);
                                            if (isEmpty) {
                                                mRecyclerView.setAdapter(mAdapter);
                                            } else {
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            //不是第一页
                                            mData.addAll(datas);
                                            mAdapter.notifyItemRangeInserted(startPosition, datas.size());
                                        }
                                        // For example, pageNo 2 with totalPages 3 gives true;
                                        // pageNo 3 gives false and load-more stops.
                                        hasMore = pageNo < totalPages;
                                        mRecyclerView.updateView();
                                        // The click listener is set again after every successful
                                        // load, so the row buttons always call back into this
                                        // fragment.
                                        mAdapter.buttonSetOnclick(ClientCommunicateOneFragment.this);
                                    } else if (pageNoMin != 0) {
                                        mPageEmptyLayout.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    } else {
                                        pageNo = pageNo - 1;
                                        hasMore = false;
                                    }
                                } else {
                                    // Server-side rejection: shows the server's message if it has
                                    // one, else the generic toast, and hides the list even when
                                    // rows were already shown.
                                    String message = wealthPhoneListBean.getMessage();
                                    if (!TextUtils.isEmpty(message)) {
                                        showToast(message);
                                    } else {
                                        showToast("网络异常，请稍后再试");
                                    }
                                    mPageEmptyLayout.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            showToast("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh: rereads the filters and loads page one; the reply's stopLoading call
        // ends the refresh started below.
        pageNo = 1;
        //获取搜索条件
        appStartTime = SPUtils.getString("communicate_startTime", "");
        appEndTime = SPUtils.getString("communicate_endTime", "");
        nameKey = SPUtils.getString("communicate_name", "");
        getResourcePhoneInfoList();
        mRefreshView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        // Raises the page first; on error or an empty reply the callback lowers it again.
        pageNo = pageNo + 1;
        getResourcePhoneInfoList();
    }

    @Override
    public boolean canContentLoadMore() {
        // Load-more is offered only when some rows are shown and the last page reported more
        // pages.
        return !mData.isEmpty() && hasMore;
    }


    @Override
    public void onClickItemListener(View v, WealthPhoneListBean.AaDataBean aaDataBean, int position) {
        // Every row callback saves its position here; onReceiverSystemEvent later removes the row
        // at this saved index.
        SPUtils.setInt("client_position", position);
        String activeStatus = aaDataBean.getActiveStatus();
        String id = aaDataBean.getId();
        String name = aaDataBean.getName();
        String phone = aaDataBean.getPhone();
        String address = aaDataBean.getAddress();
        String activeDescription = aaDataBean.getActiveDescription();
        int callNumber = aaDataBean.getCallNumber();
        String activeTime = aaDataBean.getRevertTime();
        String revert = aaDataBean.getRevert();
        String revertMachineType = aaDataBean.getRevertMachineType();
        String revertArea = aaDataBean.getRevertArea();
        // Rows without an id open no screen and only show a toast.
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(getActivity(), WealthSucceedDetailsActivity.class);
            intent.putExtra("itemId", id);
            intent.putExtra("name", name);
            intent.putExtra("phoneNum", phone);
            intent.putExtra("activeStatus", activeStatus);
            intent.putExtra("activeDescription", activeDescription);
            intent.putExtra("address", address);
            intent.putExtra("callNumber", callNumber + "");
            intent.putExtra("revertTime", activeTime);//回访时间
            intent.putExtra("revert", revert);//意向程度
            intent.putExtra("addressHead", aaDataBean.getAddressHead());//地址
            intent.putExtra("revertMachineType", revertMachineType);//机型
            intent.putExtra("revertArea", revertArea);//区域
            intent.putExtra("title", "未沟通");
            startActivity(intent);
        } else {
            showToast("数据id错误");
        }

    }

    @Override
    public void onCallPhoneListener(View v, WealthPhoneListBean.AaDataBean aaDataBean, int position) {
        // Copies the whole row into fields before dialing, because the hang-up message, status
        // update and recording upload all read these fields rather than the row.
        SPUtils.setInt("client_position", position);
        //拨打电话
        phoneNum = aaDataBean.getPhone();
        stateId = aaDataBean.getId();
        name = aaDataBean.getName();
        remarks = aaDataBean.getActiveDescription();
        address = aaDataBean.getAddress();
        auditDescription = aaDataBean.getAuditDescription();
        depositCode = aaDataBean.getDepositCode();
        depositMoney = aaDataBean.getDepositMoney();
        brandMess = aaDataBean.getBrandMess();
        activityMess = aaDataBean.getActivityMess();
        rateMess = aaDataBean.getRateMess();
        activeStatus = aaDataBean.getActiveStatus();
        activeStatusName = aaDataBean.getActiveStatusName();
        activeDescription = aaDataBean.getActiveDescription();
        description = aaDataBean.getDescription();
        addressHead = aaDataBean.getAddressHead();
        modelTypeId = aaDataBean.getModelTypeId();
        startCall();
    }

    @Override
    public void onInputRemarkViewClick(View v, WealthPhoneListBean.AaDataBean aaDataBean, int position) {
        SPUtils.setInt("client_position", position);
        //输入备注
        Intent intent = new Intent(getActivity(), CommunicateRemarkActivity.class);
        intent.putExtra("activeStatus", aaDataBean.getActiveStatus());
        intent.putExtra("remarks", aaDataBean.getActiveDescription());
        intent.putExtra("setState", "1");
        intent.putExtra("activeStatusName", aaDataBean.getActiveStatusName());
        intent.putExtra("itemId", aaDataBean.getId());
        intent.putExtra("name", aaDataBean.getName());
        intent.putExtra("address", aaDataBean.getAddress());
        intent.putExtra("phoneNum", aaDataBean.getPhone());
        intent.putExtra("channelType", "1");
        intent.putExtra("activeDescription", aaDataBean.getActiveDescription());
        intent.putExtra("description", aaDataBean.getDescription());
        intent.putExtra("auditDescription", aaDataBean.getAuditDescription());
        intent.putExtra("depositCode", aaDataBean.getDepositCode());
        intent.putExtra("depositMoney", aaDataBean.getDepositMoney());
        intent.putExtra("brandMess", aaDataBean.getBrandMess());
        intent.putExtra("modelTypeId", aaDataBean.getModelTypeId());
        intent.putExtra("activityMess", aaDataBean.getActivityMess());
        intent.putExtra("rateMess", aaDataBean.getRateMess());
        intent.putExtra("addressHead", aaDataBean.getAddressHead());
        startActivity(intent);
    }

    @Override
    public void onAddClientViewClick(View v, WealthPhoneListBean.AaDataBean aaDataBean, int position) {
        SPUtils.setInt("client_position", position);
        //添加客户
        Intent intent = new Intent(getActivity(), WealthManuallyFillActivity.class);
        intent.putExtra("itemId", aaDataBean.getId());
        intent.putExtra("name", aaDataBean.getName());
        intent.putExtra("address", aaDataBean.getAddress());
        intent.putExtra("phone", aaDataBean.getPhone());
        intent.putExtra("sessionUserId", userId);
        intent.putExtra("channelType", "1");
        intent.putExtra("activeStatus", "resource_status_9_0");
        intent.putExtra("activeDescription", aaDataBean.getActiveDescription());
        intent.putExtra("description", aaDataBean.getDescription());
        intent.putExtra("auditDescription", aaDataBean.getAuditDescription());
        intent.putExtra("depositCode", aaDataBean.getDepositCode());
        intent.putExtra("depositMoney", aaDataBean.getDepositMoney());
        intent.putExtra("brandMess", aaDataBean.getBrandMess());
        intent.putExtra("modelTypeId", aaDataBean.getModelTypeId());
        intent.putExtra("activityMess", aaDataBean.getActivityMess());
        intent.putExtra("rateMess", aaDataBean.getRateMess());
        intent.putExtra("addressHead", aaDataBean.getAddressHead());
        startActivity(intent);
    }

    @Override
    public void onInviteClientViewClick(View v, WealthPhoneListBean.AaDataBean aaDataBean, int position) {
        SPUtils.setInt("client_position", position);
        //邀约客户
        Intent intent = new Intent(getActivity(), WealthCustomersFillActivity.class);
        intent.putExtra("itemId", aaDataBean.getId());
        startActivity(intent);
    }

    @Override
    public void onShowToastView(View v, String msg, int position) {
        SPUtils.setInt("client_position", position);
        showToast(msg);
    }

    /**
     * 开始打电话
     */
    private void startCall() {
        SPUtils.setString("duration", "");
        SPUtils.setString("callName", "");
        String floder = SPUtils.getString("recorder_file_floder", "");
        // Without a configured recording folder no call is placed; the user is sent to the folder
        // settings screen instead.
        if (TextUtils.isEmpty(floder)) {
            //显示提示
            showToast("请设置通话自动录音目录");
            Intent intent = new Intent(getActivity(), HomeRecorderSetActivity.class);
            startActivity(intent);
        } else {
            PackageManager pm = getActivity().getPackageManager();
            // Eight permissions are checked; if any one is missing, getPermission asks for all
            // eight, and the call starts only from its granted callback.
            boolean permission_wr = (pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED);
            boolean permission_rr = (pm.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED);
            boolean permission_pn = (pm.checkPermission(Manifest.permission.PROCESS_OUTGOING_CALLS, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED);
            boolean permission_rps = (pm.checkPermission(Manifest.permission.READ_PHONE_STATE, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED);
            boolean permission_rcl = (pm.checkPermission(Manifest.permission.READ_CALL_LOG, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED);
            boolean permission_cp = (pm.checkPermission(Manifest.permission.CALL_PHONE, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED);
            boolean permission_ra = (pm.checkPermission(Manifest.permission.RECORD_AUDIO, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED);
            boolean permission_mas = (pm.checkPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED);
            if (!permission_wr || !permission_pn || !permission_rps || !permission_rcl || !permission_rr || !permission_cp || !permission_ra || !permission_mas) {
                getPermission();
            } else {
                //呼叫电话
                callService();
            }
        }
    }

    private void getPermission() {
        if (getActivity() == null) return;
        // Request code 1 is passed to MPermissionUtils; onRequestPermissionsResult forwards the
        // answer so one of the two listener methods below runs.
        MPermissionUtils.requestPermissionsResult(this, 1,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.PROCESS_OUTGOING_CALLS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS
                },
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        //呼叫电话
                        callService();
                    }

                    @Override
                    public void onPermissionDenied() {
                        showToast("请开启权限");
                        Intent intent = new Intent(
                                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A denial opens this app's system settings page so the user can grant the
                        // permissions by hand.
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        startActivity(intent);
                    }
                });

    }

    private void callService() {
        //保存该记录到SP
        SPUtils.setString("show_broadcast", communicateStatus);
        SPUtils.setString("outgoing_call", "YES");
        //呼叫
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to MPermissionUtils so the listener given in getPermission runs.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 1 (the remark screen opened after hang-up) with result code
        // 1111 and a non-null Intent; other results are ignored.
        if (requestCode == 1 && resultCode == 1111 && data != null && !"".equals(data.toString())) {
            String status = data.getStringExtra("status");//获取修改后的状态
            remarks = data.getStringExtra("remarks");//备注页保存的新备注
            // These five statuses update the row and then, through message 1, search for and
            // upload the recording six seconds later.
            if ("resource_status_2_0".equals(status) || "resource_status_9_0".equals(status) || "resource_status_3_1".equals(status)
                    || "resource_status_3_2".equals(status) || "resource_status_4_1".equals(status)) {
                changeResourceClientState(status);
                Message message = new Message();
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("status", status);
                message.setData(bundle);
                mHandler.sendMessage(message);
            } else if ("resource_status_0_0".equals(status) || "resource_status_3_0".equals(status) || "resource_status_1_0".equals(status) || "resource_status_4_0".equals(status)
                    || "resource_status_4_2".equals(status) || "resource_status_4_3".equals(status)
            ) {
                changeResourceClientState(status);//修改

            }
        }
    }

    /**
     * Depth-first search for the first file whose name, with spaces removed, contains name; it
     * uploads that file and returns true, else false.
     */
    public boolean searchRecorderFile(File file, String name, String status) {
        String path = file.getAbsolutePath();//获取路径
        File[] files = file.listFiles();//获取该路径下面的所有文件
        // An unreadable or non-directory path, or an empty name, stops at once with false.
        if (files == null || TextUtils.isEmpty(name)) return false;
        // Sorts entries newest first by lastModified, so within each folder the most recent
        // matching recording is found first.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File files1 : files) {
            if (files1.isDirectory()) {
                // A subfolder is searched where it falls in the newest-first order, and a match
                // inside it ends the whole search.
                if (searchRecorderFile(files1, name, status)) return true;
            } else {
                String temp = files1.getName();//获取文件名字带后缀
                // Spaces are removed before matching, so a name like "a b 12 3.mp3" becomes
                // "ab123.mp3" and matches the number "123".
                String temp1 = temp.replaceAll(" ", "");//把中间空格去掉
                Log.d("文件路径", temp);
                Log.d("上传录音", SPUtils.getString("callName", ""));
                if (temp1.contains(name)) {
                    String rPath;//路径
                    // Rebuilds the full path from the folder path and the original name, adding a
                    // slash only when the folder path lacks one.
                    rPath = path.endsWith("/") ? path + temp : path + "/" + temp;
                    File mFile = new File(rPath);
                    fileUpload(mFile, rPath, status, SPUtils.getString("duration", "") + "");
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 文件上传
     *
     * @param file     文件
     * @param filePath 文件路径
     * @param status   状态
     * @param duration 时长
     */
    private void fileUpload(File file, String filePath, String status, String duration) {
        OkHttpUtils.post().url("http://api.example:9090/control/app/resource/recordFileUpload")
                .addFile("file", filePath, file)
                .addParams("clientInfoId", stateId)
                .addParams("callDuration", duration)
                .addParams("staffId", SPUtils.getUserId())
                .addParams("userId", SPUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("上传录音", "失败日志  " + e.toString());
                        showToast("录音上传失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("上传录音", "成功日志  " + response);
                        // An empty reply body is ignored without any toast.
                        if (TextUtils.isEmpty(response)) return;
                        try {
                            RecorderFileUploadBean recorderFileUploadBean = new Gson().fromJson(response, RecorderFileUploadBean.class);
                            if (recorderFileUploadBean != null && !"".equals(recorderFileUploadBean.toString())) {
                                int statusCode = recorderFileUploadBean.getStatusCode();
                                boolean success = recorderFileUploadBean.isSuccess();
                                if (statusCode == 200 && success) {
                                    showToast("录音上传成功");
                                    // A status different from this list's updates the row again;
                                    // resource_status_9_0 then opens the invite screen with the
                                    // fields from the dialed row.
                                    if (!status.equals(communicateStatus)) {
                                        changeResourceClientState(status);
                                        if ("resource_status_9_0".equals(status)) {
                                            Intent intent = new Intent(getActivity(), CommunicateInviteActivity.class);
                                            intent.putExtra("itemId", stateId);
                                            intent.putExtra("name", name);
                                            intent.putExtra("address", address);
                                            intent.putExtra("phone", phoneNum);
                                            intent.putExtra("sessionUserId", userId);
                                            intent.putExtra("channelType", "1");
                                            intent.putExtra("activeStatus", status);
                                            // The latest remark from the remark screen fills both
                                            // activeDescription and description.
                                            intent.putExtra("activeDescription", remarks);
                                            intent.putExtra("description", remarks);
                                            intent.putExtra("auditDescription", auditDescription);
                                            intent.putExtra("depositCode", depositCode);
                                            intent.putExtra("depositMoney", depositMoney);
                                            intent.putExtra("brandMess", brandMess);
                                            intent.putExtra("modelTypeId", modelTypeId);
                                            intent.putExtra("activityMess", activityMess);
                                            intent.putExtra("rateMess", rateMess);
                                            intent.putExtra("addressHead", addressHead);
                                            startActivity(intent);
                                        }
                                    } else {//刷新页面
                                        // The status stayed this list's own, so the list is
                                        // reloaded from page one with the saved filters.
                                        pageNo = 1;
                                        appStartTime = SPUtils.getString("communicate_startTime", "");
                                        appEndTime = SPUtils.getString("communicate_endTime", "");
                                        nameKey = SPUtils.getString("communicate_name", "");
                                        getResourcePhoneInfoList();
                                    }
                                } else {
                                    String message = recorderFileUploadBean.getMessage();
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
                });

    }


    /**
     * 修改资源未沟通客户状态信息
     */
    private void changeResourceClientState(String status) {
        // Local user id that hides the field of the same name, read fresh from SPUtils for this
        // request.
        String userId = SPUtils.getUserId();
        // Null or empty fields are replaced with "" before being added as parameters; this also
        // changes the fields themselves for later use.
        if (TextUtils.isEmpty(name)) name = "";
        if (TextUtils.isEmpty(addressHead)) addressHead = "";
        if (TextUtils.isEmpty(address)) address = "";
        if (TextUtils.isEmpty(phoneNum)) phoneNum = "";
        if (TextUtils.isEmpty(stateId)) stateId = "";
        if (TextUtils.isEmpty(status)) status = "";
        if (TextUtils.isEmpty(remarks)) remarks = "";
        OkHttpUtils.post().url("http://api.example:9090/control/app/resource/updateClientInfo")
                .addParams("name", name)
                .addParams("addressHead", addressHead)
                .addParams("address", address)
                .addParams("phone", phoneNum)
                .addParams("sessionUserId", userId)
                .addParams("userId", userId)
                .addParams("channelType", "1")
                .addParams("id", stateId)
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
                        try {

                            WealthAddResourceBean wealthAddResourceBean = new Gson().fromJson(response, WealthAddResourceBean.class);
                            if (wealthAddResourceBean != null && !"".equals(wealthAddResourceBean.toString())) {
                                int statusCode = wealthAddResourceBean.getStatusCode();
                                boolean success = wealthAddResourceBean.isSuccess();
                                if (statusCode != 200 || !success) {
                                    String message = wealthAddResourceBean.getMessage();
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
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverSystemEvent(BaseContactEvent event) {
        // Flags 1 and 2 edit the row at the shared client_position: only the tab on screen opened that edit.
        if ((event.flag == 1 || event.flag == 2) && !getUserVisibleHint()) {
            return;
        }
        if (event.flag == 2) {
            //说明是修改状态，移除该条目
            int position = SPUtils.getInt("client_position", 0);
            if (mData != null && position >= 0 && position < mData.size()) {
                mData.remove(position);
                mAdapter.notifyItemRemoved(position);
                // Rebinds the remaining rows so each one's position matches its new index after
                // the removal.
                mAdapter.notifyItemRangeChanged(0, mData.size());
            }
        } else if (event.flag == 1) {
            //说明是修改状态，移除该条目
            int position = SPUtils.getInt("client_position", 0);
            if (mData != null && position >= 0 && position < mData.size()) {
                mData.remove(position);
                mAdapter.notifyItemRemoved(position);
                mAdapter.notifyItemRangeChanged(0, mData.size());
            }
        } else {
            //刷新列表
            Log.d("这是要刷新的东西", "" + event.flag);
            // Resets to page one and rereads the filters, the same steps as onRefresh but without
            // starting the refresh animation.
            pageNo = 1;
            //获取搜索条件
            appStartTime = SPUtils.getString("communicate_startTime", "");
            appEndTime = SPUtils.getString("communicate_endTime", "");
            nameKey = SPUtils.getString("communicate_name", "");
            getResourcePhoneInfoList();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            try {
                EventUtil.unRegister(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            getActivity().unregisterReceiver(mBroadcastHungUpReceiver);
            if (mHandler != null) {
                // Removes every pending message from mHandler, so a queued hang-up message cannot
                // open the remark screen after the view is gone.
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    }
}
