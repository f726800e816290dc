/*
 * Shows a paged, pull-to-refresh list of records fetched from a server with a fixed isAudit value
 * of 3, filtered by a date range and a name key read through SPUtils. Four entry points set pageNo
 * and call getData: becoming visible, onResume, pull-to-refresh and load-more. The getData
 * callback either replaces or appends to mData and then updates the shared adapter. hasMore and
 * pageNo carry paging state between calls, and handleLoadFailure rolls pageNo back after a failed
 * later page. Tapping an item copies its fields into an Intent and opens
 * WealthRejectReviewDetailsActivity.
 */
package com.quarevio.txb.controller.wealth.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quarevio.txb.R;
import com.quarevio.txb.base.NewBaseFragment;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;
import com.quarevio.txb.controller.telemarketing.client.audit.WealthAuditReviewListAdapter;
import com.quarevio.txb.controller.wealth.bean.WealthPhoneListBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 已驳回审核列表
 */

public class WealthRejectReviewFragment extends NewBaseFragment implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener, WealthAuditReviewListAdapter.OnMerchandiseItemClickListener {

    /**
     * Assigned by WealthRejectReviewFragment_ViewBinding during ButterKnife.bind; initView then
     * replaces mRecyclerView with the recycler view that mRefreshView itself owns.
     */
    MagicRefreshLayout mRefreshView;
    LoadMoreRecyclerView mRecyclerView;
    //列表数据
    private List<WealthPhoneListBean.AaDataBean> mData = new ArrayList<>();
    private WealthAuditReviewListAdapter mAdapter;
    //分页控制
    private boolean  hasMore = true;
    /**
     * pageNo is 1-based and holds the page most recently requested; pageSize is sent unchanged
     * with each request.
     */
    private int pageNo = 1, pageSize = 20;
    /**
     * Filter values sent as createdStart, createdEnd and searchModel; an empty string is sent when
     * nothing is stored.
     */
    private String appStartTime = "", appEndTime = "", nameKey = "",depositCode = "";
    //无数据显示的页面
    private View mPageEmptyLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_wealth_to_be_confirm, container, false);
        // Binding must come before initView, because initView reads mRefreshView straight away.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the stored filters are reread and the list restarts
        // from page 1, so filter changes made while it was hidden take effect.
        if (isVisibleToUser) {
            appStartTime = SPUtils.getString("audit_startTime","");
            appEndTime = SPUtils.getString("audit_endTime","");
            nameKey = SPUtils.getString("audit_name","");
            pageNo = 1;
            getData();
        }
    }

    private void initView(View vw) {
        appStartTime = SPUtils.getString("audit_startTime","");
        appEndTime = SPUtils.getString("audit_endTime","");
        nameKey = SPUtils.getString("audit_name","");

        mPageEmptyLayout = vw.findViewById(R.id.fl_show_empty);
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        // The fragment itself answers the layout's load-more check and handles its refresh and
        // load-more events.
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Change animations are turned off so that notifyDataSetChanged redraws rows in place
        // without the default cross-fade.
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true);
        // The adapter wraps mData but is attached to the recycler view only when the first
        // non-empty page arrives in getData.
        mAdapter = new WealthAuditReviewListAdapter(getActivity(),mData);
    }

    private void getData() {
        // Captured so the callback can tell whether pageNo has moved on since this request was
        // sent.
        final int requestPage = pageNo;
        String userId = SPUtils.getUserId();
        String levelCode = SPUtils.getString("levelCode", "");
        String postSerialNumber = SPUtils.getString("postSerialNumber", "");
        // Every request sends the current pageNo, pageSize and stored filters, together with the
        // user, level and post values read through SPUtils.
        OkHttpUtils
                .post()
                .url("http://api.example:9090/control/app/resource/getAuditInfoList")
                .addParams("staffId", userId)
                .addParams("userId", userId)
                .addParams("pageNo", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("isAudit", "3")
                .addParams("levelCode", levelCode)
                .addParams("postSerialNumber", postSerialNumber)
                .addParams("searchModel", nameKey)
                .addParams("createdStart", appStartTime)
                .addParams("createdEnd", appEndTime)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("查询全部待审核列表", "失败日志  " + e.toString());
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        handleLoadFailure();
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("查询全部待审核列表", "成功日志  " + response);
                        // Drops a stale reply: if load-more or refresh changed pageNo after this
                        // request was sent, only the newer request's reply updates the list.
                        if (requestPage != pageNo) {
                            return;
                        }
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        try {
                            Gson gson = new Gson();
                            WealthPhoneListBean responseBean = gson.fromJson(response, WealthPhoneListBean.class);
                            // A null bean, which Gson returns for an empty body, ends handling
                            // with the list left as it was.
                            if (responseBean == null || "".equals(responseBean.toString())) {
                                return;
                            }
                            int statusCode = responseBean.getStatusCode();
                            boolean success = responseBean.isSuccess();
                            if (statusCode == 200 && success) {//请求成功
                                int totalPages = responseBean.getTotalPages();//数据总共页数
                                boolean isFirstPage = pageNo == 1;
                                int startIndex = mData.size();//当前第一个数据的位置
                                List<WealthPhoneListBean.AaDataBean> aaData = responseBean.getAaData();
                                // A page counts as empty when its list is null or prints as an
                                // empty string or as [].
                                if (aaData != null&&!"".equals(aaData.toString())&&!"[]".equals(aaData.toString())) {
                                    mPageEmptyLayout.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    // Sampled before the clear below, so setAdapter runs only when
                                    // nothing was shown before this first page; otherwise the
                                    // already attached adapter is told to redraw.
                                    boolean mDataEmpty = mData.isEmpty();
                                    if (isFirstPage) {
                                        if (!mData.isEmpty()) {
                                            mData.clear();
                                        }
                                        mData.addAll(aaData);
                                        if (mDataEmpty) {
                                            mRecyclerView.setAdapter(mAdapter);// 第一次加载数据
                                        } else {
                                            mAdapter.notifyDataSetChanged();  // 刷新数据
                                        }
                                    } else {
                                        // Appended rows start at the old size: with 20 rows loaded
                                        // and a second page of 15, notifyItemRangeInserted(20, 15)
                                        // adds positions 20 to 34.
                                        mData.addAll(aaData);
                                        mAdapter.notifyItemRangeInserted(startIndex, aaData.size());  // 加载更多
                                    }
                                    // More pages remain only while pageNo is below totalPages; for
                                    // example, page 3 of 3 sets hasMore to false, which turns off
                                    // canContentLoadMore.
                                    hasMore = !(pageNo >= totalPages);
                                    mRecyclerView.updateView();
                                    // Registers this fragment as the adapter's item click listener
                                    // after each non-empty page, so taps reach
                                    // onClickItemListener.
                                    mAdapter.buttonSetOnclick(WealthRejectReviewFragment.this);
                                } else if (!isFirstPage) {
                                    hasMore = false;
                                    mRecyclerView.updateView();
                                } else {//无数据
                                    mPageEmptyLayout.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            } else {
                                // When the server reports failure, its message is shown if there
                                // is one, and the empty layout replaces the list whatever the page
                                // number.
                                String message = responseBean.getMessage();
                                if (!TextUtils.isEmpty(message)) {
                                    showToast(message);
                                } else {
                                    showToast("网络异常，请稍后再试");
                                }
                                mPageEmptyLayout.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } catch (JsonSyntaxException e) {
                            // Malformed JSON is handled the same way as a network error.
                            e.printStackTrace();
                            handleLoadFailure();
                            showToast("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, so the first-page branch in getData replaces mData rather
        // than appending to it.
        pageNo = 1;
        getData();
        mRefreshView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; if the request fails, handleLoadFailure moves
        // it back so the same page is requested next time.
        pageNo++;
        getData();
    }

    @Override
    public boolean canContentLoadMore() {
        // Load-more is offered only when some rows exist and the last reply reported further
        // pages.
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same reset as in setUserVisibleHint, so coming back from the detail screen reloads page
        // 1 with the current filters.
        appStartTime = SPUtils.getString("audit_startTime","");
        appEndTime = SPUtils.getString("audit_endTime","");
        nameKey = SPUtils.getString("audit_name","");
        pageNo = 1;
        getData();
    }

    @Override
    public void onClickItemListener(View vw, WealthPhoneListBean.AaDataBean dataBean) {
        String name = dataBean.getName();
        String phone = dataBean.getPhone();
        String address = dataBean.getAddress();
        String brandMess = dataBean.getBrandMess();
        String depositMoney = dataBean.getDepositMoney();
        String activityMess = dataBean.getActivityMess();
        String rateMess = dataBean.getRateMess();
        String activeDescription = dataBean.getActiveDescription();
        String description = dataBean.getDescription();
            String staffId = dataBean.getStaffId();
            String id = dataBean.getId();
        String auditDescription = dataBean.getAuditDescription();
        String staffName = dataBean.getStaffName();
        // Each field of the tapped row is passed as an extra; the receiving activity has to read
        // the same key names.
        Intent intent = new Intent(getActivity(),WealthRejectReviewDetailsActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("phone",phone);
        intent.putExtra("addressHead",dataBean.getAddressHead());
        intent.putExtra("address",address);
        intent.putExtra("rateMess",rateMess);
        intent.putExtra("modelTypeId",dataBean.getModelTypeId());
        intent.putExtra("brandMess",brandMess);
        intent.putExtra("depositMoney",depositMoney);
        intent.putExtra("depositCode",dataBean.getDepositCode());
        intent.putExtra("activityMess",activityMess);
            intent.putExtra("id",id);
        intent.putExtra("activeDescription",activeDescription);
        intent.putExtra("description",description);
            intent.putExtra("staffId",staffId);
        intent.putExtra("auditDescription",auditDescription);
        intent.putExtra("staffName",staffName);
        startActivity(intent);
    }

    /**
     * A failed later page rolls pageNo back and keeps the loaded list; a failed first page shows
     * the empty layout.
     */
    private void handleLoadFailure() {
        // Example: a failed load of page 3 sets pageNo back to 2, so the next load-more asks for
        // page 3 again.
        if (pageNo > 1) {
            pageNo--;
        } else {
            mPageEmptyLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }
}
