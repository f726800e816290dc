/*
 * Fragment listing merchants not yet bound (isBind 0) in pages of 20, with pull-to-refresh and
 * load-more through MagicRefreshLayout. getData posts the current pageNo together with filter
 * values read from SPUtils at send time. Its callback drops any reply whose page no longer matches
 * pageNo, so a late answer cannot overwrite newer state. Becoming visible, pulling down and an
 * ACTIVATION_NO_BIND event all restart at page 1; load-more moves pageNo forward, and a failed
 * later page steps it back. Rows open a detail screen or, after a permission request, dial the
 * merchant.
 */
package com.quarevio.txb.controller.activation.activationlist.view;

import android.Manifest;
import android.content.Intent;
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
 * 描述：未绑定商户列表 (isBind=0，事件13刷新)
 */
public class ActivationNotBindFragment extends NewBaseFragment implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener, ActivationListAdapter.OnMerchandiseItemClickListener {

    MagicRefreshLayout mRefreshView;
    LoadMoreRecyclerView mRecyclerView;
    TextView mTotalNumView;
    private View mPageEmptyLayout;
    private ActivationListAdapter mAdapter;
    /**
     * Shared with the adapter, so it is changed in place and never replaced.
     */
    private List<ClientLogisticsBean.AaDataBean> mData = new ArrayList<>();
    /**
     * Cleared when a page comes back empty or pageNo reaches totalPages; read by
     * canContentLoadMore.
     */
    private boolean hasMore = true;
    /**
     * The 1-based page number of the latest request.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_activation_data, container, false);
        mRefreshView = v.findViewById(R.id.magicRefreshLayout);
        mTotalNumView = v.findViewById(R.id.totalNum);
        initView(v);
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible, the first page is requested again.
        if (isVisibleToUser) {
            pageNo = 1;
            getData();
        }
    }

    /**
     * 初始化布局
     */
    private void initView(View v) {
        // Without an activity nothing is set up, including the event registration and the first
        // load.
        if (getActivity() == null) return;

        // Paired with unRegister in onDestroyView.
        EventUtil.register(this);
        mPageEmptyLayout = v.findViewById(R.id.fl_show_empty);
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turning off change animations stops rows from cross-fading when notifyDataSetChanged
        // redraws them.
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true);
        // The adapter is created here but attached to the list only when the first non-empty first
        // page arrives.
        getData();
        mAdapter = new ActivationListAdapter(getActivity(), mData);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        getData();
        // The swipe has already shown the spinner; startRefresh keeps it on until stopLoading runs
        // in the callback.
        mRefreshView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        // Moved forward before the request; onError steps it back if this page fails.
        pageNo += 1;
        getData();
    }

    @Override
    public boolean canContentLoadMore() {
        // No load-more on an empty list or after the last page.
        return !mData.isEmpty() && hasMore;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverSystemEvent(BaseContactEvent event) {
        // Only the not-bound refresh event reloads; other flags are ignored.
        if (event != null && event.flag == BaseContactEvent.ACTIVATION_NO_BIND) {
            pageNo = 1;
            getData();
        }
    }

    /**
     * 获取list数据
     */
    private void getData() {
        // Records the page this request is for. For example, if page 2 is pending and a refresh
        // sets pageNo to 1, the page 2 reply sees 2 != 1 and is dropped.
        final int requestPage = pageNo;
        // Filter values come from saved preferences when the request is sent, and are empty
        // strings when unset.
        OkHttpUtils.post()
                .url("http://api.example:9090/control/app/merchant/getBaseList")
                .addParams("staffIdActivate", SPUtils.getUserId())
                .addParams("createdStart", SPUtils.getString("activation_power_start_time", ""))
                .addParams("createdEnd", SPUtils.getString("activation_power_end_time", ""))
                .addParams("pageNo", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("searchModel", SPUtils.getString("activation_power_search_key", ""))
                .addParams("isBind", "0")
                .addParams("sucStart", SPUtils.getString("activation_activate_start_time", ""))
                .addParams("sucEnd", SPUtils.getString("activation_activate_end_time", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("查询未绑定商户列表", "失败日志  " + e.toString());
                        // A stale failure is ignored and leaves the spinner to the current
                        // request.
                        if (requestPage != pageNo) {
                            return;
                        }
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        // A failed later page restores pageNo so the next load-more retries it; a
                        // failed first page shows the empty view instead.
                        if (requestPage > 1) {
                            pageNo -= 1;
                        } else {
                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("查询未绑定商户列表", "成功日志  " + response);
                        if (requestPage != pageNo) {
                            return;
                        }
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        // A malformed body is caught below and leaves the list as it was.
                        try {
                            ClientLogisticsBean model = new Gson().fromJson(response, ClientLogisticsBean.class);
                            // A null model, as Gson returns for an empty body, ends handling with
                            // the list unchanged.
                            if (model == null) {
                                return;
                            }
                            if (model.getStatusCode() == 200 && model.isSuccess()) {
                                // Shows the total over all pages, not the number of rows loaded so
                                // far.
                                mTotalNumView.setText(String.valueOf(model.getITotalRecords()));
                                List<ClientLogisticsBean.AaDataBean> aaData = model.getAaData();
                                // An empty page ends paging. Only on page 1 does it swap in the
                                // empty view, so rows already shown stay when a later page is
                                // empty.
                                if (aaData == null || aaData.isEmpty()) {
                                    hasMore = false;
                                    if (pageNo == 1) {
                                        mPageEmptyLayout.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }
                                    return;
                                }
                                mPageEmptyLayout.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                // The size before adding, used as the start of the inserted range.
                                int startPos = mData.size();
                                if (pageNo == 1) {
                                    // The first data ever loaded attaches the adapter; later
                                    // refreshes redraw it instead.
                                    boolean isFirst = mData.isEmpty();
                                    mData.clear();
                                    mData.addAll(aaData);
                                    if (isFirst) {
                                        mRecyclerView.setAdapter(mAdapter);
                                    } else {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    mData.addAll(aaData);
                                    // For example, with 20 rows shown and 20 new ones, this
                                    // inserts 20 items starting at position 20.
                                    mAdapter.notifyItemRangeInserted(startPos, aaData.size());
                                }
                                // For example, with totalPages 3, pages 1 and 2 leave hasMore true
                                // and page 3 sets it false.
                                hasMore = pageNo < model.getTotalPages();
                                // Clears the load-more flag, which stopLoading above has already
                                // cleared too.
                                mRecyclerView.updateView();
                                // 按钮监听事件
                                mAdapter.buttonSetOnclick(ActivationNotBindFragment.this);
                            } else {
                                // The server refused the request: show its message or a fallback,
                                // and swap in the empty view even if rows were already loaded.
                                String message = model.getMessage();
                                showToast(!TextUtils.isEmpty(message) ? message : "网络异常，请稍后再试");
                                mPageEmptyLayout.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 触摸响应item
     */
    @Override
    public void onClickItemListener(View view, ClientLogisticsBean.AaDataBean aaDataBean) {
        // Rows without an id are not opened.
        if (!TextUtils.isEmpty(aaDataBean.getId())) {
            Bundle bundle = new Bundle();
            // The whole row goes to the detail screen as a Serializable extra under "model".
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
        final String phoneNum = aaDataBean.getMerPhone();
        if (TextUtils.isEmpty(phoneNum)) {
            showToast("手机号码不正确");
            return;
        }
        // Request code 1; the result arrives through onRequestPermissionsResult below.
        MPermissionUtils.requestPermissionsResult(this, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.PROCESS_OUTGOING_CALLS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        //设置打电话标志
                        SPUtils.setString("outgoing_call", "YES");
                        // ACTION_CALL dials at once with no confirmation screen, which needs the
                        // CALL_PHONE permission.
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum)));
                    }

                    @Override
                    public void onPermissionDenied() {
                        showToast("请开启权限");
                        // Opens this app's system settings page so the user can grant the
                        // permissions by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result lets MPermissionUtils call the granted or denied callback.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the views are gone, matching the register in initView.
        EventUtil.unRegister(this);
    }
}
