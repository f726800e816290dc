/*
 * Shows a paged list of logistics records requested with logisticsStatus 1, with pull-to-refresh
 * and load-more. Becoming visible, resuming and pull-to-refresh reset pageNo to 1 and call
 * getData, while load-more moves pageNo forward first. getData posts the filters read from
 * SPUtils, and the callback merges the returned page into mData, which the adapter shares. Each
 * request remembers its page, so a reply for a page that is no longer current is dropped. Failures
 * go through handleLoadFailure, and tapping a row opens ClientLogisticsDetailActivity with that
 * row's fields.
 */
package com.quarevio.txb.controller.telemarketing.client.logistics.view;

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
import com.quarevio.txb.controller.telemarketing.client.logistics.adapter.ClientLogisiticsListAdapter;
import com.quarevio.txb.controller.telemarketing.client.logistics.bean.ClientLogisticsBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 运输中
 */

public class ClientLogisticsNoConfirmFragment extends  NewBaseFragment implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener,
        ClientLogisiticsListAdapter.OnMerchandiseItemClickListener {

    /**
     * Set by the generated binding from R.id.magicRefreshLayout; it must be bound before initView
     * reads it.
     */
    MagicRefreshLayout mRefreshView;
    LoadMoreRecyclerView mRecyclerView;
    private View mPageEmptyLayout; //空数据或网络异常页面
    private ClientLogisiticsListAdapter mAdapter;
    /**
     * Backing list handed to the adapter when it is built; it is only changed in place with clear
     * and addAll, so the adapter always sees the same list object.
     */
    private List<ClientLogisticsBean.AaDataBean> mData = new ArrayList<ClientLogisticsBean.AaDataBean>();
    /**
     * Turns false once the last page is reached or a later page comes back empty;
     * canContentLoadMore reads it to stop further load-more.
     */
    private boolean hasMore = true;
    /**
     * 1-based page sent to the server; it is moved forward before a load-more request and moved
     * back when that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String userId = "";
    /**
     * The date filters and search mode are read again from SPUtils before each reset to page 1, so
     * values saved elsewhere take effect on the next visible or resume reload.
     */
    private String appStartTime = "";
    private String appEndTime = "";
    private String postSerialNumber = "";
    private String levelCode = "";
    private String searchModel = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_client_communicate_one, container, false);
        // Binding has to come first, because initView dereferences mRefreshView and only the
        // binding sets it.
        ButterKnife.bind(this,parentView);
        initView(parentView);
        return parentView;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it reloads from page 1 with the latest saved filters.
        if (isVisibleToUser) {
            appStartTime = SPUtils.getString("logisitics_start_time","");
            appEndTime = SPUtils.getString("logisitics_end_time","");
            searchModel = SPUtils.getString("logisitics_searchModel","");
            pageNo = 1;
            getData();
        }
    }

    private void initView(View parentView) {
        appStartTime = SPUtils.getString("logisitics_start_time","");
        appEndTime = SPUtils.getString("logisitics_end_time","");
        searchModel = SPUtils.getString("logisitics_searchModel","");
        mPageEmptyLayout = parentView.findViewById(R.id. fl_show_empty);
        // From here on mRecyclerView is the list held by the refresh layout, not the view the
        // binding found.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        //布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        //动画
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // Change animations are switched off just above so full redraws don't cross-fade rows; a
        // fixed size lets the list skip re-measuring itself when its contents change.
        mRecyclerView.setHasFixedSize(true);
        //适配器
        mAdapter = new ClientLogisiticsListAdapter(getActivity(),mData);
    }

    @Override
    public void onRefresh() {
        pageNo = 1; //下拉刷新置为第一页
        getData();
        // The request is asynchronous, so the indicator starts after getData returns; both
        // callbacks end it with stopLoading.
        mRefreshView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        // pageNo is advanced before the request so getData sends the next page. On failure
        // handleLoadFailure moves it back, e.g. 2 → 3 → 2, so the next attempt asks for page 3
        // again.
        pageNo = pageNo + 1;
        getData();
    }

    @Override
    public boolean canContentLoadMore() {
        // Load-more is offered only when rows are shown and the last reply reported more pages; an
        // empty list never triggers it.
        return !mData.isEmpty() && hasMore;
    }
    @Override
    public void onResume() {
        super.onResume();
        appStartTime = SPUtils.getString("logisitics_start_time","");
        appEndTime = SPUtils.getString("logisitics_end_time","");
        searchModel = SPUtils.getString("logisitics_searchModel","");
        // Resume also restarts at page 1 with fresh filters; if visibility fires as well, each
        // first-page reply replaces the list in turn.
        pageNo = 1;
        getData();
    }

    /**
     * 查询商户列表
     */
    private void getData() {
        userId = SPUtils.getUserId();
        postSerialNumber = SPUtils.getString("postSerialNumber","");
        levelCode = SPUtils.getString("levelCode","");
        // TextUtils.isEmpty also covers null, so both parameters are always sent as strings.
        if (TextUtils.isEmpty(postSerialNumber))  postSerialNumber = "";
        if (TextUtils.isEmpty(levelCode))  levelCode = "";
        // Captured so the callbacks can tell whether pageNo moved on while this request was in
        // flight, e.g. a refresh resetting it to 1 while page 3 was loading.
        final int requestPage = pageNo;
        OkHttpUtils.post()
                .url("http://www.merchant-app.example:9090/control/app/merchant/getBaseList")
                .addParams("logisticsStatus","1")
                .addParams("createdStart",appStartTime)
                .addParams("createdEnd",appEndTime)
                .addParams("pageNo",String.valueOf(pageNo))
                .addParams("pageSize",String.valueOf(pageSize))
                .addParams("postSerialNumber",postSerialNumber)
                .addParams("levelCode",levelCode)
                .addParams("searchModel",searchModel)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A stale error returns before stopLoading and handleLoadFailure, so the
                        // indicator and pageNo are left to the newer request.
                        if (requestPage != pageNo) return;
                        Log.d("查询商户列表","失败日志  " + e.toString());
                        //关闭刷新动画
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        handleLoadFailure();
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Same page check as onError: a reply for page 3 that arrives after a
                        // refresh set pageNo to 1 is ignored entirely.
                        if (requestPage != pageNo) return;
                        Log.d("查询商户列表","成功日志  " + response);
                        //关闭刷新动画
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        try {
                            // A malformed body throws JsonSyntaxException and goes to the catch; a
                            // null bean, which Gson returns for an empty body, skips every UI
                            // change.
                            ClientLogisticsBean bean = new Gson().fromJson(response, ClientLogisticsBean.class);
                            if (bean != null && !"".equals(bean.toString())) {
                                int statusCode = bean.getStatusCode();
                                boolean isSuccess = bean.isSuccess();
                                // Both the status code and the success flag must pass before the
                                // data is used; any other reply is shown as an error.
                                if (statusCode==200 && isSuccess) {
                                    int totalPages = bean.getTotalPages();
                                    boolean isFirstPage = requestPage == 1;
                                    boolean isEmpty;
                                    int oldSize = mData.size();
                                    List<ClientLogisticsBean.AaDataBean> results = bean.getAaData();
                                    // An empty list prints as "[]", so this test sends both null
                                    // and empty pages to the no-results branches.
                                    if (results != null && !"".equals(results.toString()) && !"[]".equals(results.toString())) {
                                        mPageEmptyLayout.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        isEmpty = mData.isEmpty();
                                        // Page 1 replaces the whole list. The adapter is attached
                                        // only on the first non-empty load, and later first-page
                                        // loads announce a full change instead.
                                        if (isFirstPage) {
                                            if (!mData.isEmpty()) {
                                                mData.clear();
                                            }
                                            mData.addAll(results);
                                            if (isEmpty) {
                                                mRecyclerView.setAdapter(mAdapter);
                                            } else {
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            mData.addAll(results);
                                            // Later pages are appended, so only the new range is
                                            // announced, e.g. 20 old rows plus 20 new gives
                                            // notifyItemRangeInserted(20, 20).
                                            mAdapter.notifyItemRangeInserted(oldSize, results.size());
                                        }
                                        // With totalPages 3, page 2 leaves hasMore true and page 3
                                        // sets it false.
                                        hasMore = !(pageNo >= totalPages);
                                        mRecyclerView.updateView();
                                        // Registers this fragment as the adapter's click handler
                                        // after each non-empty load, so taps reach
                                        // onClickItemListener.
                                        mAdapter.buttonSetOnclick(ClientLogisticsNoConfirmFragment.this);
                                    } else if (!isFirstPage) {
                                        hasMore = false;
                                        mRecyclerView.updateView();
                                    } else {
                                        mPageEmptyLayout.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }
                                } else {
                                    // A rejected reply shows the server's message if there is one,
                                    // else the generic text, and the list is hidden whatever page
                                    // was requested.
                                    String message = bean.getMessage();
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
                            // Unparseable replies are handled like network errors: a later page is
                            // rolled back, or the empty layout is shown for page 1.
                            handleLoadFailure();
                        }
                    }
                });
    }


    @Override
    public void onClickItemListener(View view, ClientLogisticsBean.AaDataBean itemData) {

        // Copies the tapped row's fields into extras for the detail screen. The key strings,
        // including spellings such as logisiticsStatus, are what that screen has to read.
        String merName = itemData.getMerName();
        String merPhone = itemData.getMerPhone();
        String address = itemData.getAddress();
        String brandRemark = itemData.getBrandRemark();
        String depositRemark = itemData.getDepositRemark();
        String activityRemark = itemData.getActivityRemark();
        // String concatenation turns the rate into text before it is sent as an extra.
        String rateMess = itemData.getRate()+"";
        String id = itemData.getId();
        String staffName = itemData.getStaffName();
        String createTime = itemData.getCreated();
        String wayBillcode = itemData.getWaybillCode();
        String logisticsStatus = itemData.getLogisticsStatus();
        String logisticsTime = itemData.getLogisticsTime();
        String staffIdActivate = itemData.getStaffIdActivate();
        String waybillName = itemData.getWaybillName();
        String machineSnCode = itemData.getMachineSnCode();
        Intent intent = new Intent(getActivity(), ClientLogisticsDetailActivity.class);
        intent.putExtra("name", merName);
        intent.putExtra("phone", merPhone);
        intent.putExtra("address", address);
        intent.putExtra("rateMess",rateMess);
        intent.putExtra("brandMess",brandRemark);
        intent.putExtra("depositCode",itemData.getDepositCode());
        intent.putExtra("depositMoney",depositRemark);
        intent.putExtra("activityMess",activityRemark);
        intent.putExtra("modelTypeId",itemData.getModelTypeId());
        intent.putExtra("id",id);
        intent.putExtra("staffName",staffName);
        intent.putExtra("createTime",createTime);
        intent.putExtra("wayBillCode",wayBillcode);
        intent.putExtra("logisiticsStatus",logisticsStatus);
        // Fixed title for the detail screen, matching this list's heading.
        intent.putExtra("title","运输中");
        intent.putExtra("logisticsTime",logisticsTime);
        intent.putExtra("staffIdActivate",staffIdActivate);
        intent.putExtra("waybillName",waybillName);
        intent.putExtra("machineSnCode",machineSnCode);
        startActivity(intent);

    }

    /**
     * A failed later page rolls pageNo back and keeps the loaded list; a failed first page shows
     * the empty layout.
     */
    private void handleLoadFailure() {
        // This reads the current pageNo, which equals the failed request's page because stale
        // callbacks return before calling here; the check keeps pageNo at 1 or above.
        if (pageNo > 1) {
            pageNo--;
        } else {
            mPageEmptyLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }
}
