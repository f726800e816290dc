/*
 * Shows a paged, filterable list of client records fetched from the server for the status value in
 * communicateStatus, and lets the user open a record, edit its remark, add or invite the client,
 * or dial the client. Dialing runs through startCall, getPermission and callService, and first
 * copies the tapped row's phone and id into fields. When the hang-up broadcast arrives, a Handler
 * waits 6000 ms and then getPhoneRecorder reads the newest call-log row. If that call lasted more
 * than zero seconds, findRecorderFile picks the newest recording whose name holds the dialed
 * number, and fileUpload sends it to the server. The filters, the tapped row position, the call
 * duration and the call flags are passed between these steps, and between screens, through SPUtils
 * preferences. pageNo and hasMore are shared by onLoadMore, canContentLoadMore and the response
 * callbacks, which roll pageNo back when a page fails or comes back empty.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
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
import android.provider.Settings;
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
import com.quarevio.txb.controller.telemarketing.client.communicate.bean.ClientCommunicateThreeBean;
import com.quarevio.txb.controller.telemarketing.client.communicate.bean.RecorderFileUploadBean;
import com.quarevio.txb.controller.telemarketing.home.view.HomeRecorderSetActivity;
import com.quarevio.txb.controller.wealth.adapter.WealthPhoneListAdapter;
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
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that serves both as the refresh and load-more listener of the list and as the adapter's
 * row listener, so every row action arrives in one of the on...Listener methods below.
 */
public class ClientCommunicateThreeFragment extends NewBaseFragment implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener, WealthPhoneListAdapter.OnMerchandiseItemClickListener {

    /**
     * Bound by ButterKnife, then replaced in initData by the list that lives inside mRefreshView.
     */
    @BindView(R.id.loadMoreRecyclerView)
    LoadMoreRecyclerView mRecyclerView;//客户列表
    @BindView(R.id.magicRefreshLayout)
    MagicRefreshLayout mRefreshView;//上拉加载下拉刷新
    /**
     * Made visible in place of the list when the first page is empty or fails, or when the server
     * reports failure.
     */
    private View mPageEmptyLayout;//空界面

    private WealthPhoneListAdapter mAdapter;
    /**
     * Backing list handed to the adapter by reference: page 1 replaces its contents and later
     * pages are appended, and the adapter is notified after each change.
     */
    private List<WealthPhoneListBean.AaDataBean> mData = new ArrayList<>();//客户数据集合
    /**
     * Recomputed from pageNo and totalPages after each non-empty page, and set false when a later
     * page comes back empty; canContentLoadMore reads it.
     */
    private boolean hasMore = true;
    /**
     * Incremented by onLoadMore before the request and decremented when that request fails or
     * returns no rows, so it stays on the last page that loaded.
     */
    private int pageNo = 1;//当前页码数
    private int pageSize = 20;//每页展示的总条数
    private AlertDialog mAlertDialog;//提示弹框
    /**
     * Number of the client dialed last; callService dials it, and findRecorderFile matches
     * recording file names against it.
     */
    private String phoneNum = "";

    private String appStartTime = "";
    private String appEndTime = "";
    private String userId = "";
    /**
     * Sent as the activeStatus filter and written to show_broadcast when a call starts.
     */
    private String communicateStatus = "resource_status_9_0";

    /**
     * Id of the client dialed last; fileUpload sends it as clientInfoId.
     */
    private String stateId = "";
    private String name = "";
    private String remarks = "";
    private String address = "";
    private String addressHead = "";

    /**
     * Cleared on each call-log read and then given at most one entry, the newest call-log row.
     */
    private List<CallInfo> mCallData = new ArrayList<>();//通话记录集合
    /**
     * Search text read from preferences and sent as searchModel.
     */
    private String nameKey = "";
    private String depositCode = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_communicate_three, container, false);
        // The binding has to come before initView, because initData uses mRefreshView.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time this tab becomes visible, the filters are read again from preferences and page
        // 1 is fetched, so filter changes made elsewhere take effect.
        if (isVisibleToUser) {
            appStartTime = SPUtils.getString("communicate_startTime", "");
            appEndTime = SPUtils.getString("communicate_endTime", "");
            nameKey = SPUtils.getString("communicate_name", "");
            pageNo = 1;
            getResourcePhoneInfoList();
        }
    }

    private void initView(View view) {
        // With no activity, nothing is registered or set up; onDestroyView likewise skips
        // unregistering in that case.
        if (getActivity() == null) {
            return;
        }

        appStartTime = SPUtils.getString("communicate_startTime", "");
        appEndTime = SPUtils.getString("communicate_endTime", "");
        nameKey = SPUtils.getString("communicate_name", "");

        // Paired with EventUtil.unRegister in onDestroyView; events arrive in
        // onReceiverSystemEvent.
        EventUtil.register(this);
        mPageEmptyLayout = view.findViewById(R.id.fl_show_empty);

        // The hang-up notice arrives under this custom action; the receiver is unregistered in
        // onDestroyView.
        getActivity().registerReceiver(mBroadcastHungUpReceiver, new IntentFilter("android.intent.action.THREE_YXLM_BROADCAST"));

        userId = SPUtils.getUserId();
        initData();

    }


    /**
     * 通过广播收到通话结束的通知
     */
    private BroadcastReceiver mBroadcastHungUpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The message carries only what = 0, which mCallback handles by scheduling the
            // call-log read.
            Message message = new Message();
            message.what = 0;
            mHandler.sendMessage(message);
        }
    };

    /**
     * Runs the delayed call-log read; onDestroyView removes anything still pending on it.
     */
    private Handler handler = new Handler();

    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Message.getData creates an empty Bundle when none was set, so b is not null
                    // here, and status is null unless the sender stored one under "status".
                    Bundle b = msg.getData();
                    if (b != null) {
                        final String status = b.getString("status");
                        //在主线程里面处理获取到的状态
                        //延时任务
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getPhoneRecorder(status);
                            }
                        }, 6 * 1000);//6000毫秒后执行

                    }
                    break;
            }
            return true;
        }
    };
    /**
     * Forwards messages to mCallback. The fragment also holds mCallback in a field, so the weak
     * reference stays valid as long as the fragment does.
     */
    private Handler mHandler = new WeakRefHandler(mCallback);

    /**
     * Handler that keeps its callback only through a weak reference and drops messages once that
     * callback has been collected.
     */
    private static class WeakRefHandler extends Handler {

        private WeakReference<Handler.Callback> mWeakReference;

        public WeakRefHandler(Handler.Callback callback) {
            mWeakReference = new WeakReference<Handler.Callback>(callback);
        }

        public WeakRefHandler(Handler.Callback callback, Looper looper) {
            super(looper);
            mWeakReference = new WeakReference<Handler.Callback>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            // A message that arrives after the callback is gone is ignored, and nothing throws.
            if (mWeakReference != null && mWeakReference.get() != null) {
                mWeakReference.get().handleMessage(msg);
            }
        }
    }

    //获取通话记录
    public void getPhoneRecorder(String status) {
        // The list is emptied first, so at the check below it holds only what this read finds.
        if (!mCallData.isEmpty()) {
            mCallData.clear();
        }

        // Reads every call-log row, newest first, so moveToFirst lands on the most recent call;
        // this needs READ_CALL_LOG, which startCall checks before dialing.
        Cursor cursor = getActivity().getContentResolver().query(
                Uri.parse("content://call_log/calls"),
                new String[]{
                        CallLog.Calls.CACHED_NAME,
                        CallLog.Calls.NUMBER,
                        CallLog.Calls.DATE,
                        CallLog.Calls.DURATION,
                        CallLog.Calls.TYPE
                },
                null,
                null,
                CallLog.Calls.DATE + " DESC"
        );

        // A null cursor ends the method with nothing recorded or uploaded.
        if (cursor == null) {
            return;
        }
        //返回满足查询条件的第一条记录
        if (cursor.moveToFirst()) {
            String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));// 用户姓名
            String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));// 通话号码
            long dateformat = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));// 通话时间
            // Turns epoch milliseconds into a date and time that uses hyphens in the time as well,
            // so 09:05:07 is written as 09-05-07.
            String date = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.CHINA).format(new Date(dateformat));
            int duration = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION));// 通话时长
            cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE)); // 通话类型

            CallInfo callInfo = new CallInfo();
            callInfo.setDate(date);
            callInfo.setDuration(duration);
            callInfo.setName(name);
            callInfo.setNumber(number);
            mCallData.add(callInfo);
            Log.d("通话记录", date);
        }
        // Closed after the single row is read; later rows are never visited.
        cursor.close();

        if (mCallData == null || mCallData.isEmpty() || "".equals(mCallData.toString())) {

        } else {
            int duration = mCallData.get(0).getDuration();
            Log.d("通话记录第一条", "" + mCallData.get(0).getDate());
            Log.d("通话记录时长", duration + "秒");
            Log.d("通话记录分割线", "-------------------------------------------------");
            // A call-log duration of 0 seconds, for example an unanswered call, skips both the
            // stored values and the recording search.
            if (duration > 0) {
                SPUtils.setString("callName", mCallData.get(0).getName());
                // Stored as a string in seconds; searchRecorderFile reads it back and sends it as
                // callDuration.
                SPUtils.setString("duration", "" + duration);

                // Clears the "YES" flag that callService set before dialing.
                if (!TextUtils.isEmpty(SPUtils.getString("outgoing_call", ""))) {
                    SPUtils.setString("outgoing_call", "");
                }
                Log.d("开始查找", "开始查找");
                // Folder chosen on the recorder settings screen; when it is blank here, no search
                // or upload happens.
                String path = SPUtils.getString("recorder_file_floder", "");
                Log.d("开始查找", path);
                if (TextUtils.isEmpty(path)) {

                } else {
                    File file = new File(path);
                    searchRecorderFile(file, phoneNum, status);
                }

            }
        }
    }


    private void initData() {
        // From here on, the list inside the refresh layout is used in place of the view
        // ButterKnife bound.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();

        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true);
        // The adapter is created over mData here, but it is attached to the list only when the
        // first non-empty page arrives.
        mAdapter = new WealthPhoneListAdapter(getActivity(), mData);

    }


    private void getResourcePhoneInfoList() {
        userId = SPUtils.getUserId();
        // Requests one page with the current pageNo, page size, date range, status and search
        // text; staffId and userId both carry the same stored id.
        OkHttpUtils.post().url("http://app-server.example:9090/control/app/resource/getClientInfoList")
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
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        // A failed later page undoes the increment from onLoadMore, for example 3
                        // back to 2, so the next load-more asks for page 3 again; a failed first
                        // page shows the empty view.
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
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        try {
                            Gson gson = new Gson();
                            WealthPhoneListBean mBean = gson.fromJson(response, WealthPhoneListBean.class);
                            if (mBean == null || "".equals(mBean.toString())) {

                            } else {
                                int statusCode = mBean.getStatusCode();
                                boolean isSuccess = mBean.isSuccess();
                                // A page counts as success only with status code 200 and the
                                // success flag set; otherwise the server message, or a generic
                                // one, is shown with the empty view.
                                if (statusCode == 200 && isSuccess) {
                                    int totalPages = mBean.getTotalPages();
                                    boolean isFirst = pageNo == 1;//是否第一页
                                    int startPosition = mData.size();
                                    List<WealthPhoneListBean.AaDataBean> myData = mBean.getAaData();
                                    // An empty list prints as "[]", so that check catches a list
                                    // with no rows.
                                    if (myData == null || "".equals(myData.toString()) || "[]".equals(myData.toString())) {//当没有数据时
                                        if (isFirst) {
                                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                                            mRecyclerView.setVisibility(View.GONE);
                                        } else {
                                            // An empty later page moves pageNo back to the last
                                            // page that had rows and turns off further load-more.
                                            pageNo = pageNo - 1;
                                            hasMore = false;
                                        }
                                    } else {
                                        mPageEmptyLayout.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        // Read before the clear below: the adapter is attached the
                                        // first time rows arrive, and later page-1 loads only call
                                        // notifyDataSetChanged.
                                        boolean pdLastAdapter = mData.isEmpty();
                                        if (isFirst) {
                                            if (!mData.isEmpty()) {
                                                mData.clear();
                                            }
                                            mData.addAll(myData);
                                            if (pdLastAdapter) {
                                                mRecyclerView.setAdapter(mAdapter);
                                            } else {
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        } else {//刷新加载更多
                                            mData.addAll(myData);
                                            // Example: with 20 rows shown, page 2 returning 20
                                            // rows inserts positions 20 to 39.
                                            mAdapter.notifyItemRangeInserted(startPosition, myData.size());
                                        }

                                        // More pages remain while pageNo is below totalPages; on
                                        // page 3 of 3 this gives false.
                                        hasMore = !(pageNo >= totalPages);
                                        mRecyclerView.updateView();
                                        // Re-registers this fragment as the row listener after
                                        // every successful load.
                                        mAdapter.buttonSetOnclick(ClientCommunicateThreeFragment.this);
                                    }
                                } else {

                                    String message = mBean.getMessage();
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
                            // Malformed JSON only logs and shows a toast; mData and both views are
                            // left as they were.
                            e.printStackTrace();
                            showToast("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // The filters are read again so that a pull-to-refresh picks up changes made on the filter
        // screen.
        pageNo = 1;
        appStartTime = SPUtils.getString("communicate_startTime", "");
        appEndTime = SPUtils.getString("communicate_endTime", "");
        nameKey = SPUtils.getString("communicate_name", "");
        getResourcePhoneInfoList();
        mRefreshView.startRefresh();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Incremented before the request; getResourcePhoneInfoList rolls it back if the page fails
        // or is empty.
        pageNo = pageNo + 1;
        getResourcePhoneInfoList();
    }

    /**
     * 判断能否加载更多
     */
    @Override
    public boolean canContentLoadMore() {
        // Load-more is offered only after at least one row has loaded and while pages remain.
        return !mData.isEmpty() && hasMore;
    }


    /**
     * 点击列表项
     */
    @Override
    public void onClickItemListener(View view, WealthPhoneListBean.AaDataBean dataBean, int itemPosition) {
        // Each row action stores the tapped position; onReceiverSystemEvent reads it back to know
        // which row to update when an edit screen reports its result.
        SPUtils.setInt("client_position", itemPosition);
        String activeStatus = dataBean.getActiveStatus();
        String itemId = dataBean.getId();
        String itemName = dataBean.getName();
        String itemPhone = dataBean.getPhone();
        String itemDescription = dataBean.getActiveDescription();
        String itemAddress = dataBean.getAddress();
        int itemCallNumber = dataBean.getCallNumber();
        String itemRevertTime = dataBean.getRevertTime();
        String itemRevert = dataBean.getRevert();
        String itemRevertMachineType = dataBean.getRevertMachineType();
        String itemRevertArea = dataBean.getRevertArea();
        String title = "已成交";
        // A record without an id opens no details screen and shows an error toast.
        if (TextUtils.isEmpty(itemId)) {
            showToast("数据id错误");
        } else {
            Intent intent = new Intent(getActivity(), WealthSucceedDetailsActivity.class);
            intent.putExtra("itemId", itemId);
            intent.putExtra("name", itemName);
            intent.putExtra("phoneNum", itemPhone);
            intent.putExtra("addressHead", dataBean.getAddressHead());
            intent.putExtra("activeStatus", activeStatus);
            intent.putExtra("activeDescription", itemDescription);
            intent.putExtra("address", itemAddress);
            // The call count is passed as a string.
            intent.putExtra("callNumber", "" + itemCallNumber);
            intent.putExtra("revertTime", itemRevertTime);
            intent.putExtra("revert", itemRevert);
            intent.putExtra("revertMachineType", itemRevertMachineType);
            intent.putExtra("revertArea", itemRevertArea);
            intent.putExtra("title", title);
            startActivity(intent);
        }
    }

    /**
     * 通话接口
     */
    @Override
    public void onCallPhoneListener(View view, WealthPhoneListBean.AaDataBean dataBean, int itemPosition) {
        SPUtils.setInt("client_position", itemPosition);
        // These fields carry the tapped client into the call flow: phoneNum is used for dialing
        // and for matching the recording, and stateId is used for the upload.
        phoneNum = dataBean.getPhone();
        stateId = dataBean.getId();
        name = dataBean.getName();
        remarks = dataBean.getActiveDescription();
        address = dataBean.getAddress();
        depositCode = dataBean.getDepositCode();
        addressHead = dataBean.getAddressHead();
        startCall();
    }

    /**
     * 录入备注
     */
    @Override
    public void onInputRemarkViewClick(View view, WealthPhoneListBean.AaDataBean dataBean, int itemPosition) {
        SPUtils.setInt("client_position", itemPosition);
        Intent intent = new Intent(getActivity(), CommunicateRemarkNoStatusActivity.class);
        intent.putExtra("itemId", dataBean.getId());
        intent.putExtra("name", dataBean.getName());

        intent.putExtra("phoneNum", dataBean.getPhone());
        intent.putExtra("addressHead", dataBean.getAddressHead());
        intent.putExtra("address", dataBean.getAddress());
        intent.putExtra("activeStatus", dataBean.getActiveStatus());
        intent.putExtra("remarks", dataBean.getActiveDescription());
        intent.putExtra("activeStatusName", dataBean.getActiveStatusName());
        // setState "2" is passed as a fixed value to the remark screen.
        intent.putExtra("setState", "2");
        startActivity(intent);
    }

    /**
     * 添加客户
     */
    @Override
    public void onAddClientViewClick(View view, WealthPhoneListBean.AaDataBean dataBean, int itemPosition) {
        SPUtils.setInt("client_position", itemPosition);

        Intent intent = new Intent(getActivity(), WealthManuallyFillActivity.class);

        intent.putExtra("itemId", dataBean.getId());
        intent.putExtra("name", dataBean.getName());
        intent.putExtra("address", dataBean.getAddress());
        intent.putExtra("phone", dataBean.getPhone());

        intent.putExtra("sessionUserId", userId);
        intent.putExtra("channelType", "1");
        // The same status value as communicateStatus is passed to the add-client screen.
        intent.putExtra("activeStatus", "resource_status_9_0");

        intent.putExtra("activeDescription", dataBean.getActiveDescription());//备注
        intent.putExtra("description", dataBean.getDescription());//描述
        intent.putExtra("auditDescription", dataBean.getAuditDescription());//拒绝原因
        intent.putExtra("depositCode", dataBean.getDepositCode());//订金单号
        intent.putExtra("depositMoney", dataBean.getDepositMoney());//定金
        intent.putExtra("brandMess", dataBean.getBrandMess());//品牌
        intent.putExtra("modelTypeId", dataBean.getModelTypeId());//机型
        intent.putExtra("activityMess", dataBean.getActivityMess());
        intent.putExtra("rateMess", dataBean.getRateMess());
        intent.putExtra("addressHead", dataBean.getAddressHead());


        startActivity(intent);

    }

    /**
     * 邀约客户
     */
    @Override
    public void onInviteClientViewClick(View view, WealthPhoneListBean.AaDataBean dataBean, int itemPosition) {

        SPUtils.setInt("client_position", itemPosition);
        Intent intent = new Intent(getActivity(), WealthCustomersFillActivity.class);

        intent.putExtra("itemId", dataBean.getId());
        startActivity(intent);

    }


    /**
     * 输出吐司
     */
    @Override
    public void onShowToastView(View view, String msg, int itemPosition) {
        SPUtils.setInt("client_position", itemPosition);
        showToast(msg);
    }

    /**
     * 验证通话权限
     */
    private void startCall() {
        if (getActivity() == null) {
            return;
        }
        // Cleared before each call, so a duration or name from an earlier call is not reused
        // before getPhoneRecorder writes new ones.
        SPUtils.setString("duration", "");
        SPUtils.setString("callName", "");
        // No call is placed until a recording folder is set; the user is sent to the recorder
        // settings screen instead.
        if (TextUtils.isEmpty(SPUtils.getString("recorder_file_floder", ""))) {
            showToast("请设置通话自动录音目录");
            startActivity(new Intent(getActivity(), HomeRecorderSetActivity.class));
        } else {
            // Each of the eight permissions is checked for this package; if any one is missing,
            // all eight are requested before dialing.
            PackageManager pm = getActivity().getPackageManager();
            boolean permission_write = (PackageManager.PERMISSION_GRANTED == pm.checkPermission(
                    "android.permission.WRITE_EXTERNAL_STORAGE", getActivity().getPackageName()));

            boolean permission_read = (PackageManager.PERMISSION_GRANTED == pm.checkPermission(
                    "android.permission.READ_EXTERNAL_STORAGE", getActivity().getPackageName()));

            boolean permission_out_phone = (PackageManager.PERMISSION_GRANTED == pm.checkPermission(
                    "android.permission.PROCESS_OUTGOING_CALLS", getActivity().getPackageName()));

            boolean permission_read_phone = (PackageManager.PERMISSION_GRANTED == pm.checkPermission(
                    "android.permission.READ_PHONE_STATE", getActivity().getPackageName()));

            boolean permission_read_call = (PackageManager.PERMISSION_GRANTED == pm.checkPermission(
                    "android.permission.READ_CALL_LOG", getActivity().getPackageName()));

            boolean permission_call = (PackageManager.PERMISSION_GRANTED == pm.checkPermission(
                    "android.permission.CALL_PHONE", getActivity().getPackageName()));
            boolean permission_record = (PackageManager.PERMISSION_GRANTED == pm.checkPermission(
                    "android.permission.RECORD_AUDIO", getActivity().getPackageName()));
            boolean permission_Audio = (PackageManager.PERMISSION_GRANTED == pm.checkPermission(
                    "android.permission.MODIFY_AUDIO_SETTINGS", getActivity().getPackageName()));
            if (!permission_write || !permission_out_phone || !permission_read_phone || !permission_read_call
                    || !permission_read || !permission_call || !permission_record || !permission_Audio) {
                getPermission();
            } else {
                callService();
            }
        }
    }

    /**
     * 权限获取
     */
    private void getPermission() {
        if (getActivity() == null) {
            return;
        }

        // Request code 1; the result comes back through onRequestPermissionsResult, which hands it
        // to MPermissionUtils.
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.PROCESS_OUTGOING_CALLS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS};
        MPermissionUtils.requestPermissionsResult(this, 1, permissions, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Dials once every requested permission is granted.
                callService();
            }

            @Override
            public void onPermissionDenied() {
                showToast("请开启权限");
                if (getActivity() == null) {
                    return;
                }
                // Opens this app's page in system settings so the user can grant the denied
                // permissions there.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                startActivity(intent);
            }
        });

    }

    /**
     * 调用通话
     */
    private void callService() {

        // These flags are written before dialing; getPhoneRecorder clears outgoing_call after a
        // call that lasted more than zero seconds.
        SPUtils.setString("show_broadcast", communicateStatus);
        SPUtils.setString("outgoing_call", "YES");
        Intent localIntent = new Intent("android.intent.action.CALL");
        // ACTION_CALL dials the number directly and needs CALL_PHONE, which startCall checked or
        // requested.
        localIntent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(localIntent);
    }

    /**
     * 权限请求结果的系统回调函数
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding is needed so that MPermissionUtils can call the listener passed in
        // getPermission.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 查找录音文件
     */
    public void searchRecorderFile(File file, String phone, String status) {
        // The search starts with no candidate; if no file name holds the number, nothing is
        // uploaded.
        File latest = findRecorderFile(file, phone, null);
        if (latest != null) {
            // Sends the duration that getPhoneRecorder stored in preferences.
            fileUpload(latest, latest.getAbsolutePath(), status, "" + SPUtils.getString("duration", ""));
        }
    }

    /**
     * Walks the folder tree depth first and returns the newest file, by lastModified, whose name
     * holds the phone number, or the latest passed in if none is newer.
     */
    private File findRecorderFile(File file, String phone, File latest) {

        String filePath = file.getAbsolutePath();
        File[] files = file.listFiles();// 获取文件 file用户填写的通话录音存放的文件路径
        // listFiles gives null for a path that is not a readable directory; the best file found so
        // far is returned unchanged.
        if (files == null) {
            return latest;
        }

        for (File f : files) {
            if (f.isDirectory()) {
                // The best file found so far is passed down and returned back up, so the newest
                // match across all subfolders wins.
                latest = findRecorderFile(f, phone, latest);
            } else {
                String name = f.getName();
                Log.d("文件路径", name);
                Log.d("上传录音", SPUtils.getString("callName", ""));
                // Example: phone 5550100 and a file named "rec 555 0100.amr" become
                // "rec5550100.amr", which contains the number and matches.
                if (name.replaceAll(" ", "").contains(phone)) {//去掉空格后判断文件名称是否有电话号码
                    String nowFilePath = "";
                    // Joins the folder and file name with exactly one slash whether or not the
                    // folder path already ends in one.
                    if (!filePath.endsWith("/")) {
                        nowFilePath = filePath + "/" + name;
                    } else {
                        nowFilePath = filePath + name;
                    }

                    File candidate = new File(nowFilePath);
                    // The comparison is strict, so when two files have the same modification time,
                    // the one seen first is kept.
                    if (latest == null || candidate.lastModified() > latest.lastModified()) {
                        latest = candidate;
                    }
                }
            }
        }
        return latest;
    }

    //上传录音
    private void fileUpload(File file, String path, final String status, String duration) {
        // Multipart upload of the chosen file, tagged with the id of the client dialed last and
        // the call duration in seconds.
        OkHttpUtils.post().url("http://app-server.example:9090/control/app/resource/recordFileUpload")
                .addFile("file", path, file)
                .addParams("clientInfoId", stateId)
                .addParams("callDuration", duration)
                .addParams("staffId", SPUtils.getUserId())
                .addParams("userId", SPUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("上传录音", "失败日志  " + e.toString());
                        // A network failure only shows a toast; the file is not retried.
                        showToast("录音上传失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("上传录音", "成功日志  " + response);
                        // An empty response body is ignored without any message.
                        if (TextUtils.isEmpty(response)) {
                        } else {
                            try {
                                Gson gson = new Gson();
                                RecorderFileUploadBean mBean = gson.fromJson(response, RecorderFileUploadBean.class);
                                if (mBean == null || "".equals(mBean.toString())) {

                                } else {
                                    int statusCode = mBean.getStatusCode();
                                    boolean isSuccess = mBean.isSuccess();
                                    // A successful upload shows nothing; a failure shows the
                                    // server message or a generic one.
                                    if (statusCode == 200 && isSuccess) {
                                    } else {
                                        String message = mBean.getMessage();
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
     * Runs on the main thread. Flag 2 updates a row's remark, flag 1 updates a row's client
     * fields, and flag 20 reloads page 1 with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverSystemEvent(BaseContactEvent event) {
        // Flags 1 and 2 edit the row at the shared client_position: only the tab on screen opened that edit.
        if ((event.flag == 1 || event.flag == 2) && !getUserVisibleHint()) {
            return;
        }
        if (event.flag == 2) {//刷新界面备注
            // The position stored by the last row action, defaulting to 0; the bounds check skips
            // the update if the list has changed size since then.
            int itemPosition = SPUtils.getInt("client_position", 0);
            if (mData != null && itemPosition >= 0 && itemPosition < mData.size()) {
                String message = (String) event.data;
                // A null or empty remark is stored as an empty string, so the row's remark is
                // cleared.
                if (!TextUtils.isEmpty(message)) {
                    mData.get(itemPosition).setActiveDescription(message);
                    mAdapter.notifyItemChanged(itemPosition);
                } else {
                    mData.get(itemPosition).setActiveDescription("");
                    mAdapter.notifyItemChanged(itemPosition);
                }
            }
        } else if (event.flag == 1) {
            int itemPosition = SPUtils.getInt("client_position", 0);
            // The flag-1 payload is read as a ClientCommunicateThreeBean; detailsAddress goes into
            // address, and productId goes into modelTypeId.
            ClientCommunicateThreeBean mBean = (ClientCommunicateThreeBean) event.data;
            if (mData != null && itemPosition >= 0 && itemPosition < mData.size() && mBean != null) {
                mData.get(itemPosition).setName(mBean.getName());
                mData.get(itemPosition).setPhone(mBean.getPhone());
                mData.get(itemPosition).setAddressHead(mBean.getAddressHead());
                mData.get(itemPosition).setAddress(mBean.getDetailsAddress());

                mData.get(itemPosition).setDepositMoney(mBean.getDepositMoney());
                mData.get(itemPosition).setModelTypeId(mBean.getProductId());
                mData.get(itemPosition).setBrandMess(mBean.getBrandMess());
                mData.get(itemPosition).setActivityMess(mBean.getActivityMess());
                mData.get(itemPosition).setRateMess(mBean.getRateMess());

                mAdapter.notifyItemChanged(itemPosition);
            }
        } else if (event.flag == 20) {//筛选后刷新
            // Flag 20 is not limited to the visible tab, so this fragment refetches with the new
            // filters even when it is not on screen.
            appStartTime = SPUtils.getString("communicate_startTime", "");
            appEndTime = SPUtils.getString("communicate_endTime", "");
            nameKey = SPUtils.getString("communicate_name", "");
            pageNo = 1;
            getResourcePhoneInfoList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes what initView registered. Removing queued messages and delayed runnables stops a
        // pending getPhoneRecorder from running after the view is gone.
        if (getActivity() != null) {
            try {
                // An exception while unregistering is printed, so the receiver and the handlers
                // below are still cleaned up.
                EventUtil.unRegister(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            getActivity().unregisterReceiver(mBroadcastHungUpReceiver);
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            handler.removeCallbacksAndMessages(null);
        }
    }
}
