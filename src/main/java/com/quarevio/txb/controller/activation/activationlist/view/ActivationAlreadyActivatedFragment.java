/*
 * Shows a paged list of merchants fetched from the server, with pull to refresh and load more on a
 * MagicRefreshLayout. Each fetch reads its filter values afresh from SPUtils, so filters saved
 * elsewhere apply on the next reload. Rows live in mData, the same list instance the
 * ActivationListAdapter is built with: every change to mData is followed by a matching adapter
 * notification. Tapping a row opens its detail screen, and the call button dials the merchant only
 * after eight runtime permissions are granted. A BaseContactEvent whose flag is 15 also reloads
 * the first page.
 */
package com.quarevio.txb.controller.activation.activationlist.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarevio.txb.R;
import com.quarevio.txb.base.NewBaseFragment;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;
import com.quarevio.txb.controller.activation.activationlist.adapter.ActivationListAdapter;
import com.quarevio.txb.controller.eventbus.BaseContactEvent;
import com.quarevio.txb.controller.eventbus.EventUtil;
import com.quarevio.txb.controller.telemarketing.client.logistics.bean.ClientLogisticsBean;
import com.quarevio.txb.controller.wealth.callphone.CallInfo;
import com.quarevio.txb.toolutils.MPermissionUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：已激活商户列表
 */

public class ActivationAlreadyActivatedFragment extends NewBaseFragment implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener, ActivationListAdapter.OnMerchandiseItemClickListener {

    /**
     * Filled by the generated view binding in onCreateView, then replaced in initView with the
     * recycler view held by the refresh layout.
     */
    LoadMoreRecyclerView mRecyclerView;
    MagicRefreshLayout mRefreshView;
    TextView mTotalNumView;
    private View mPageEmptyLayout;
    private ActivationListAdapter mAdapter;
    /**
     * Shared with mAdapter by reference; it is cleared and reloaded on page one and appended to on
     * later pages.
     */
    private List<ClientLogisticsBean.AaDataBean> mData = new ArrayList<>();
    /**
     * Set after each successful response and read by canContentLoadMore; it turns false when a
     * page comes back empty or the last page is reached.
     */
    private boolean hasMore = true;
    /**
     * One-based page index sent to the server; it is reset to 1 on refresh and moved back by one
     * when a later page fails, so the next load more asks for the same page again.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * 用户id
     */
    private String userId = "";
    /**
     * 时间搜索(报单时间搜索开始时间)
     */
    private String appStartTime = "";
    /**
     * 时间搜索(报单时间搜索结束时间)
     */
    private String appEndTime = "";
    private String postSerialNumber = "";
    private String levelCode = "";
    /**
     * 关键字搜索
     */
    private String searchModel = "";
    /**
     * 通话信息集合
     */
    private List<CallInfo> mCallData = new ArrayList<>();
    /**
     * 用户手机号
     */
    private String phoneNum = "";
    /**
     * 激活/成功时间开始
     */
    private String sucStart = "";
    /**
     * 激活/成功时间结束
     */
    private String sucEnd = "";
    /**
     * 券码类型
     */
    private String moneyType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_activation_data, container, false);
        // Binding must come before initView, which reads mRefreshView; otherwise that field would
        // still be null.
        ButterKnife.bind(this, v);
        initView(v);
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the page becomes visible, the list starts again from page 1, so filter
        // changes made on another tab show up.
        if (isVisibleToUser) {
            pageNo = 1;
            getData();
        }
    }

    /**
     * 初始化布局
     */
    private void initView(View v) {
        // Without a host activity there is no context for the layout manager or the adapter, so
        // setup stops here.
        if (getActivity() == null) return;

        // Paired with the unregister in onDestroyView, so events reach this fragment only while
        // its view exists.
        EventUtil.register(this);

        mPageEmptyLayout = v.findViewById(R.id.fl_show_empty);
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);

        //初始化设置recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // Turning off change animations keeps rows from flashing when notifyDataSetChanged redraws
        // them.
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true);
        //获取list数据
        getData();
        // The adapter is only attached to the recycler view when the first non-empty page arrives
        // in onResponse.
        mAdapter = new ActivationListAdapter(getActivity(), mData);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        getData();
        // Resets to page 1, fetches, and starts the refresh indicator; stopLoading in either
        // callback ends it.
        mRefreshView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        // Advances before fetching; if the request fails, onError or the parse failure moves
        // pageNo back.
        pageNo += 1;
        getData();
    }

    @Override
    public boolean canContentLoadMore() {
        // With no rows yet, load more is not offered, so the first page always comes from getData
        // through refresh, visibility or the event.
        if (mData.isEmpty()) {
            return false;
        }
        return hasMore;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverSystemEvent(BaseContactEvent event) {
        if (null == event) {
            return;
        }
        // Only this flag value triggers a reload from page 1; other events are ignored.
        if (event.flag == 15) {
            pageNo = 1;
            getData();
        }
    }

    /**
     * 获取list数据
     */
    private void getData() {
        // Each call rereads every filter from SPUtils, so nothing has to push filter changes into
        // this fragment.
        appStartTime = SPUtils.getString("activation_power_start_time", "");
        appEndTime = SPUtils.getString("activation_power_end_time", "");
        sucStart = SPUtils.getString("activation_activate_start_time", "");
        sucEnd = SPUtils.getString("activation_activate_end_time", "");
        searchModel = SPUtils.getString("activation_power_search_key", "");
        moneyType = SPUtils.getString("activation_money_type", "");
        userId = SPUtils.getUserId();
        postSerialNumber = SPUtils.getString("postSerialNumber", "");
        levelCode = SPUtils.getString("levelCode", "");
        if (TextUtils.isEmpty(postSerialNumber)) {
            postSerialNumber = "";
        }
        if (TextUtils.isEmpty(levelCode)) {
            levelCode = "";
        }
        // Captured so the response can be matched to the page it asked for. For example, if a
        // refresh resets pageNo to 1 while page 3 is still in flight, the late page 3 reply sees 3
        // != 1 and is dropped.
        final int requestPage = pageNo;
        OkHttpUtils.post()
                .url("http://www.app-server.example:9090/control/app/merchant/getBaseList")
                .addParams("staffIdActivate", userId)
                .addParams("createdStart", appStartTime)
                .addParams("createdEnd", appEndTime)
                .addParams("pageNo", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("searchModel", searchModel)
                .addParams("isBind", "2")
                .addParams("sucStart", sucStart)
                .addParams("sucEnd", sucEnd)
                .addParams("moneyType", moneyType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("查询待激活商户列表", "失败日志  " + e.toString());
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        // Undoes the increment from onLoadMore. For example, a failed page 3
                        // leaves pageNo at 2, so the next load more asks for 3 again.
                        if (pageNo > 1) {
                            pageNo -= 1;
                        }
                        // The empty placeholder is shown only when nothing is listed; rows already
                        // shown stay visible after a failed later page.
                        if (mData.isEmpty()) {
                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("查询待激活商户列表", "成功日志  " + response);
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        // The loading indicator is stopped before this check, so a dropped stale
                        // reply still ends the spinner.
                        if (requestPage != pageNo) {
                            return;
                        }
                        try {
                            ClientLogisticsBean model = new Gson().fromJson(response, ClientLogisticsBean.class);
                            if (model == null || "".equals(model.toString())) {
                                return;
                            }
                            int statusCode = model.getStatusCode();
                            boolean success = model.isSuccess();
                            // The response counts as successful only when both the status code is
                            // 200 and the success flag is true; anything else goes to the message
                            // branch.
                            if (statusCode == 200 && success) {
                                int iTotalRecords = model.getITotalRecords();
                                // Shows the server's total record count, not the number of rows
                                // loaded so far.
                                mTotalNumView.setText(String.valueOf(iTotalRecords));
                                int totalPages = model.getTotalPages();
                                boolean firstPage = pageNo == 1;
                                // Remembers where appended rows will begin. For example, with 20
                                // rows shown and 20 new ones, the insert covers positions 20 to
                                // 39.
                                int startPos = mData.size();
                                List<ClientLogisticsBean.AaDataBean> aaData = model.getAaData();
                                // A null or empty page means there are no more rows. On page one,
                                // stale rows from an earlier filter are cleared so the placeholder
                                // can appear.
                                if (aaData == null || "".equals(aaData.toString()) || "[]".equals(aaData.toString())) {
                                    hasMore = false;
                                    if (firstPage && !mData.isEmpty()) {
                                        mData.clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    if (mData.isEmpty()) {
                                        mPageEmptyLayout.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }
                                    return;
                                }
                                mPageEmptyLayout.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                // Decides whether the adapter still has to be attached: it is
                                // attached once, when the list first goes from empty to filled,
                                // and later reloads only notify it.
                                boolean isFirst = mData.isEmpty();
                                if (firstPage) {
                                    if (!mData.isEmpty()) {
                                        mData.clear();
                                    }
                                    mData.addAll(aaData);
                                    if (isFirst) {
                                        mRecyclerView.setAdapter(mAdapter);
                                    } else {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // Later pages are appended and reported as a range insert, so
                                    // rows already on screen are not rebound.
                                    mData.addAll(aaData);
                                    mAdapter.notifyItemRangeInserted(startPos, aaData.size());
                                }
                                // For example, page 2 of 3 leaves load more on, while page 3 of 3
                                // turns it off.
                                hasMore = pageNo < totalPages;
                                mRecyclerView.updateView();
                                // 按钮监听事件
                                mAdapter.buttonSetOnclick(ActivationAlreadyActivatedFragment.this);
                            } else {
                                // A server-side failure hides the list and shows the server's
                                // message, or a generic network message when none is given.
                                String message = model.getMessage();
                                if (!TextUtils.isEmpty(message)) {
                                    showToast(message);
                                } else {
                                    showToast("网络异常，请稍后再试");
                                }
                                mPageEmptyLayout.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            // A malformed body is handled like a network failure: the page is
                            // rolled back so the same page can be requested again.
                            if (pageNo > 1) {
                                pageNo -= 1;
                            }
                            showToast("网络异常，请稍后再试");
                        }

                    }
                });
    }

    /**
     * 触摸响应item
     */
    @Override
    public void onClickItemListener(View view, ClientLogisticsBean.AaDataBean aaDataBean) {
        // The detail screen is opened only for rows with a non-empty id, and it gets the whole row
        // bean serialized under the "model" key.
        String id = aaDataBean.getId();
        if (!TextUtils.isEmpty(id)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", aaDataBean);
            Intent intent = new Intent(getActivity(), ActivationListDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            showToast("数据id异常");
        }
    }

    /**
     * 拨打电话
     */
    @Override
    public void onCallListenre(View view, ClientLogisticsBean.AaDataBean aaDataBean) {
        // Stored in the field before dialing; an empty number shows a toast instead of trying to
        // call.
        phoneNum = aaDataBean.getMerPhone();
        if (!TextUtils.isEmpty(phoneNum)) {
            startCall(phoneNum);
        } else {
            showToast("手机号码不正确");
        }
    }

    /**
     * 开始打电话
     */
    private void startCall(String numberPhone) {
        // Each of the eight permissions is checked on its own. The call goes ahead only when every
        // one is granted; otherwise all eight are requested together.
        PackageManager pm = getActivity().getPackageManager();
        boolean permission_write = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getActivity().getPackageName()));
        boolean permissionRead = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.READ_EXTERNAL_STORAGE", getActivity().getPackageName()));
        boolean permission_outing = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.PROCESS_OUTGOING_CALLS", getActivity().getPackageName()));
        boolean permission_phone_state = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.READ_PHONE_STATE", getActivity().getPackageName()));
        boolean permission_call_log = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.READ_CALL_LOG", getActivity().getPackageName()));
        boolean permissionCallPhone = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.CALL_PHONE", getActivity().getPackageName()));
        boolean permissionAo = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.RECORD_AUDIO", getActivity().getPackageName()));
        boolean permissionAoM = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.MODIFY_AUDIO_SETTINGS", getActivity().getPackageName()));
        if (permission_write && permission_outing && permission_phone_state &&
                permission_call_log && permissionRead && permissionCallPhone && permissionAo && permissionAoM) {
            callService(numberPhone);
        } else {
            getPermission(numberPhone);
        }
    }

    /**
     * 请求权限
     */
    private void getPermission(String numberPhone) {
        // The settings intent in the denial branch needs the activity's package name, so nothing
        // is requested without a host activity.
        if (getActivity() == null) return;

        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.PROCESS_OUTGOING_CALLS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS};
        // Request code 1 ties this request to the results forwarded through
        // onRequestPermissionsResult. On grant the call goes ahead at once; on denial the user is
        // sent to this app's system settings page.
        MPermissionUtils.requestPermissionsResult(this, 1, permissions,
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        callService(numberPhone);
                    }

                    @Override
                    public void onPermissionDenied() {
                        showToast("请开启权限");
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
    }

    private void callService(String phoneNum) {
        // Sets the "outgoing_call" flag in SPUtils to "YES" before the dial intent is started.
        SPUtils.setString("outgoing_call", "YES");
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to MPermissionUtils, the same helper getPermission used to make the
        // request.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initView, so a destroyed view no longer receives reload events.
        EventUtil.unRegister(this);
    }
}
