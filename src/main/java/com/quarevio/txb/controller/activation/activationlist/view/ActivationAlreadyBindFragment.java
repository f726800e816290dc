/*
 * Shows a paged, pull-to-refresh list of merchants requested with isBind set to 1 and filtered by
 * date ranges and a search string read from SPUtils, and lets the user open a merchant's detail
 * screen or phone the merchant. getData posts the current pageNo. The response either replaces
 * mData for page 1 or appends to it, and sets hasMore, which canContentLoadMore reports back to
 * the refresh layout to decide whether onLoadMore may run. Page 1 is reloaded when the fragment
 * becomes visible, on pull-to-refresh, and when an event with flag 14 arrives. Calling a merchant
 * first checks a set of permissions, then fires an ACTION_CALL intent.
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

import butterknife.BindView;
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
 * Acts as its own refresh listener, load-more gate and adapter click listener, so all paging state
 * lives in the fields of this one object.
 */
public class ActivationAlreadyBindFragment extends NewBaseFragment implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener, ActivationListAdapter.OnMerchandiseItemClickListener {


    @BindView(R.id.magicRefreshLayout)
    MagicRefreshLayout mRefreshView;
    @BindView(R.id.loadMoreRecyclerView)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.totalNum)
    TextView mTotalNumView;
    /**
     * Shown in place of the list when the first page comes back empty, the request fails on page
     * 1, or the server reports a non-success status.
     */
    private View mPageEmptyLayout;
    private ActivationListAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so it is only mutated in place (clear and
     * addAll), never reassigned.
     */
    private List<ClientLogisticsBean.AaDataBean> mData = new ArrayList<>();
    /**
     * Set from each successful response and read by canContentLoadMore to allow or block further
     * load-more calls.
     */
    private boolean hasMore = true;
    /**
     * One-based page index. It is incremented before a load-more request and decremented again if
     * that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String userId = "";
    /**
     * These filter values are re-read from SPUtils at the start of every getData call, so changes
     * saved elsewhere apply on the next request.
     */
    private String appStartTime = "";
    private String appEndTime = "";
    private String postSerialNumber = "";
    private String levelCode = "";
    private String searchModel = "";

    private String sucStart = "";
    private String sucEnd = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activation_data, container, false);
        // Binding must happen before initView, which dereferences mRefreshView.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the list restarts from page 1, so the first-page
        // branch in onResponse replaces the old rows.
        if (isVisibleToUser) {
            pageNo = 1;
            getData();
        }
    }

    private void initView(View mRootView) {
        if (getActivity() == null) {
            return;
        }
        EventUtil.register(this);

        mPageEmptyLayout = mRootView.findViewById(R.id.fl_show_empty);
        // Replaces the ButterKnife-bound recycler with the one owned by the refresh layout, so
        // paging and updateView act on that instance.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Turning off change animations stops rows from cross-fading when notifyDataSetChanged
        // redraws them.
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator())
                    .setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true);

        // The request is sent before mAdapter exists. The adapter is attached in onResponse, not
        // here.
        getData();
        mAdapter = new ActivationListAdapter(getActivity(), mData);
    }


    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onResponse clear mData before adding the new rows.
        pageNo = 1;
        getData();
        mRefreshView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        // Incremented first so the request carries the next page. onError rolls it back so a retry
        // asks for the same page.
        pageNo += 1;
        getData();
    }

    @Override
    public boolean canContentLoadMore() {
        // True only when rows are already shown and the last response left hasMore set. An empty
        // list blocks load-more even if hasMore is true.
        return !mData.isEmpty() && hasMore ? true : false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverSystemEvent(final BaseContactEvent event) {
        if (event == null) {
            return;
        }
        switch (event.flag) {
            case 14:
                pageNo = 1;
                getData();
                break;

        }
    }


    private void getData() {
        appStartTime = SPUtils.getString("activation_power_start_time", "");
        appEndTime = SPUtils.getString("activation_power_end_time", "");

        sucStart = SPUtils.getString("activation_activate_start_time", "");
        sucEnd = SPUtils.getString("activation_activate_end_time", "");

        searchModel = SPUtils.getString("activation_power_search_key", "");
        userId = SPUtils.getUserId();
        postSerialNumber = SPUtils.getString("postSerialNumber", "");
        levelCode = SPUtils.getString("levelCode", "");
        if (TextUtils.isEmpty(postSerialNumber)) {
            postSerialNumber = "";
        }
        if (TextUtils.isEmpty(levelCode)) {
            levelCode = "";
        }
        // Captured so a late response can be recognised as stale. For example, if page 3 is in
        // flight and a refresh resets pageNo to 1, the page-3 response has requestPage 3 ≠ 1 and
        // is dropped.
        final int requestPage = pageNo;
        // isBind is always sent as "1". pageNo is read at build time, so it matches requestPage.
        OkHttpUtils.post().url("http://api.example:9090/control/app/merchant/getBaseList")
                .addParams("staffIdActivate", userId)

                .addParams("createdStart", appStartTime)
                .addParams("createdEnd", appEndTime)


                .addParams("pageNo", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("searchModel", searchModel)
                .addParams("isBind", "1")
                .addParams("sucStart", sucStart)
                .addParams("sucEnd", sucEnd)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("查询待激活商户列表", "失败日志  " + e.toString());
                        // Checked because unbind sets mRefreshView to null.
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        // A failed load-more restores the previous page, for example pageNo 3 back
                        // to 2. A failed first page hides the list and shows the empty layout
                        // instead.
                        if (pageNo > 1) {
                            pageNo -= 1;
                        } else {
                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }

                        showToast("网络异常，请稍后再试");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("查询待激活商户列表", "成功日志  " + response);

                        // The loading indicator is stopped before the staleness check, so it also
                        // stops for dropped responses.
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        if (requestPage != pageNo) {
                            return;
                        }
                        try {


                            ClientLogisticsBean info = new Gson().fromJson(response, ClientLogisticsBean.class);
                            if (info != null && !"".equals(info.toString())) {
                                int statusCode = info.getStatusCode();
                                boolean success = info.isSuccess();
                                // Rows are used only when statusCode is 200 and success is true.
                                // Anything else goes to the message branch.
                                if (statusCode == 200 && success) {

                                    int iTotalRecords = info.getITotalRecords();
                                    // Shows the server's total record count, not the number of
                                    // rows loaded so far.
                                    mTotalNumView.setText(String.valueOf(iTotalRecords));
                                    int totalPages = info.getTotalPages();
                                    boolean isFirstPage = (pageNo == 1);
                                    // The size before appending is the start position for
                                    // notifyItemRangeInserted. For example, with 20 rows shown and
                                    // 20 more arriving, rows 20–39 are reported as inserted.
                                    int size = mData.size();
                                    List<ClientLogisticsBean.AaDataBean> infoList = info.getAaData();

                                    // No rows on page 1 means the list is empty. No rows on a
                                    // later page only marks the end of the data.
                                    if (infoList == null || "".equals(infoList.toString()) || "[]".equals(infoList.toString())) {
                                        if (isFirstPage) {
                                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                                            mRecyclerView.setVisibility(View.GONE);
                                        } else {
                                            hasMore = false;
                                        }
                                    } else {
                                        mPageEmptyLayout.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);

                                        // Captured before the clear: the adapter is attached the
                                        // first time rows arrive, and later first-page reloads
                                        // only notify it.
                                        boolean isEmpty = mData.isEmpty();
                                        if (isFirstPage)//首页
                                        {
                                            if (!mData.isEmpty()) {
                                                mData.clear();
                                            }
                                            mData.addAll(infoList);
                                            if (isEmpty) {
                                                mRecyclerView.setAdapter(mAdapter);
                                            } else {
                                                mAdapter.notifyDataSetChanged();
                                            }

                                        } else {
                                            mData.addAll(infoList);
                                            mAdapter.notifyItemRangeInserted(size, infoList.size());
                                        }

                                        // For example, pageNo 3 with totalPages 3 sets hasMore to
                                        // false, so canContentLoadMore then returns false.
                                        if (pageNo >= totalPages) {
                                            hasMore = false;
                                        } else {
                                            hasMore = true;
                                        }
                                        mRecyclerView.updateView();
                                        // The click listener is set again after every non-empty
                                        // page is loaded.
                                        mAdapter.buttonSetOnclick(ActivationAlreadyBindFragment.this);
                                    }

                                } else {
                                    // The server's message is shown if present, otherwise a
                                    // generic error, and the list is hidden whatever page was
                                    // requested.
                                    String message = info.getMessage();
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
                        }
                    }
                });

    }

    @Override
    public void onClickItemListener(View view, ClientLogisticsBean.AaDataBean aaDataBean) {
        // Opens the detail screen only for a row with a non-empty id, passing the whole bean as a
        // Serializable under "model".
        if (!TextUtils.isEmpty(aaDataBean.getId())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", aaDataBean);
            Intent intent = new Intent(getActivity(), ActivationListDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            showToast("数据id异常");
        }
    }

    @Override
    public void onCallListenre(View view, ClientLogisticsBean.AaDataBean aaDataBean) {
        // The merchant phone number is dialled only when it is non-empty.
        String accOpeInforMobile = aaDataBean.getMerPhone();
        if (!TextUtils.isEmpty(accOpeInforMobile)) {
            startCall(accOpeInforMobile);
        } else {
            showToast("手机号码不正确");
        }
    }

    /**
     * 启动拨号服务
     *
     * @param phone
     */

    private void startCall(String phone) {
        // The call goes ahead directly only if all eight listed permissions are already granted.
        // If any one is missing, getPermission requests the full set again.
        PackageManager pkgManager = getActivity().getPackageManager();

        boolean sdCardWritePermission = pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED;

        boolean sdCardReadPermission =
                pkgManager.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED;

        boolean phoneSatePermission =
                pkgManager.checkPermission(Manifest.permission.READ_PHONE_STATE, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED;

        boolean processOutCall =
                pkgManager.checkPermission(Manifest.permission.PROCESS_OUTGOING_CALLS, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED;

        boolean readCall =
                pkgManager.checkPermission(Manifest.permission.READ_CALL_LOG, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED;

        boolean callPhone =
                pkgManager.checkPermission(Manifest.permission.CALL_PHONE, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED;

        boolean RECORD_AUDIO =
                pkgManager.checkPermission(Manifest.permission.RECORD_AUDIO, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED;

        boolean MODIFY_AUDIO_SETTINGS =
                pkgManager.checkPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED;

        if (sdCardWritePermission && processOutCall &&
                phoneSatePermission && readCall && sdCardReadPermission && callPhone && RECORD_AUDIO && MODIFY_AUDIO_SETTINGS
                ) {
            //设置打电话标志
            callService(phone);

        } else {
            getPermission(phone);
        }
    }

    private void getPermission(final String phone) {
        if (getActivity() == null) {
            return;
        }
        // Request code 1. The result reaches MPermissionUtils through onRequestPermissionsResult
        // below, which then invokes this listener.
        MPermissionUtils.requestPermissionsResult(this, 1, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.PROCESS_OUTGOING_CALLS
                        , Manifest.permission.READ_PHONE_STATE
                        , Manifest.permission.READ_CALL_LOG
                        , Manifest.permission.CALL_PHONE
                        , Manifest.permission.RECORD_AUDIO
                        , Manifest.permission.MODIFY_AUDIO_SETTINGS
                },
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        callService(phone);

                    }

                    @Override
                    public void onPermissionDenied() {
                        // On denial, the app's system settings page is opened so the user can
                        // grant the permissions by hand.
                        showToast("请开启权限");
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        startActivity(intent);
                    }
                });

    }

    private void callService(String phone) {
        // The "outgoing_call" flag is stored before the call starts. ACTION_CALL dials immediately
        // and needs the CALL_PHONE permission.
        SPUtils.setString("outgoing_call", "YES");
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 这里就是监听权限请求结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Must be forwarded so the listener passed in getPermission is invoked.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the EventUtil.register call in initView, so the fragment stops receiving
        // events once its view is gone.
        EventUtil.unRegister(this);
    }
}
