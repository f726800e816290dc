/*
 * Shows a paged list of merchant logistics records in logistics states "3" and "4" and opens
 * ClientLogisticsDetailActivity for a tapped record. The date range and search model are read from
 * SPUtils in initView, in onResume and whenever the fragment becomes visible; each reload resets
 * to page 1 and calls getData. MagicRefreshLayout drives paging: onRefresh requests page 1,
 * onLoadMore requests the next page, and canContentLoadMore uses hasMore to decide whether
 * load-more may fire. getData posts the request, and its callback replaces or extends mData, then
 * switches between the list and the empty layout.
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

public class ClientLogisticsAlreadyReviewFragment extends NewBaseFragment implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener, ClientLogisiticsListAdapter.OnMerchandiseItemClickListener {
    /**
     * Assigned by ClientLogisticsAlreadyReviewFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView.
     */
    MagicRefreshLayout mRefreshView;
    /**
     * Bound by ButterKnife, then overwritten in initView with the list held by mRefreshView.
     */
    LoadMoreRecyclerView mRecyclerView;
    private ClientLogisiticsListAdapter mAdapter;
    private View mPageEmptyLayout;
    /**
     * Backs the adapter. It is only changed in place (clear and addAll), and the adapter is
     * notified after each change.
     */
    private List<ClientLogisticsBean.AaDataBean> mData = new ArrayList<>();
    /**
     * Only consulted while mData is non-empty. It is set from the server's total page count after
     * each non-empty page.
     */
    private boolean hasMore = true;
    /**
     * Pages are 1-based. A response for a page 1 request replaces the list; any other page
     * appends to it.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * These hold request parameters. getData reloads userId, postSerialNumber and levelCode from
     * SPUtils on every call.
     */
    private String userId = "";
    private String appStartTime = "";
    private String appEndTime = "";
    private String postSerialNumber = "";
    private String levelCode = "";
    private String searchModel = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_communicate_one, container, false);
        // Binding must come before initView, because initView reads mRefreshView, which the
        // binding assigns.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, it picks up any changed filters and refetches
        // from page 1.
        if (isVisibleToUser) {
            appStartTime = SPUtils.getString("logisitics_start_time", "");
            appEndTime = SPUtils.getString("logisitics_end_time", "");
            searchModel = SPUtils.getString("logisitics_searchModel", "");
            pageNo = 1;
            getData();
        }
    }

    /**
     * The adapter is created here but not attached. It is attached on the first non-empty page 1
     * response.
     */
    private void initView(View view) {
        appStartTime = SPUtils.getString("logisitics_start_time", "");
        appEndTime = SPUtils.getString("logisitics_end_time", "");
        searchModel = SPUtils.getString("logisitics_searchModel", "");
        mPageEmptyLayout = view.findViewById(R.id.fl_show_empty);
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();

        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // 设置布局管理器
        mRecyclerView.setLayoutManager(mLayoutManager);
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        //设置RecyclerView是否有固定大小
        mRecyclerView.setHasFixedSize(true);
        //适配器
        mAdapter = new ClientLogisiticsListAdapter(getActivity(), mData);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;// 刷新,从第一页开始
        getData();
        // Shows the refresh indicator. stopLoading in either request callback ends it.
        mRefreshView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        // This is advanced before the request so getData sends the next page. onResponse uses the
        // page captured when the request was sent to choose between append and replace.
        pageNo++;
        getData();
    }

    @Override
    public boolean canContentLoadMore() {
        // Returns false while the list is empty, so load-more cannot fire before a first page has
        // loaded.
        if (!mData.isEmpty()) {
            return hasMore;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the filter reload and page 1 fetch from setUserVisibleHint.
        appStartTime = SPUtils.getString("logisitics_start_time", "");
        appEndTime = SPUtils.getString("logisitics_end_time", "");
        searchModel = SPUtils.getString("logisitics_searchModel", "");
        pageNo = 1;
        getData();

    }

    private void getData() {
        userId = SPUtils.getUserId();
        postSerialNumber = SPUtils.getString("postSerialNumber", "");
        levelCode = SPUtils.getString("levelCode", "");
        // TextUtils.isEmpty also treats null as empty, so a missing stored value is sent as ""
        // instead of null.
        if (TextUtils.isEmpty(postSerialNumber)) {
            postSerialNumber = "";
        }
        if (TextUtils.isEmpty(levelCode)) {
            levelCode = "";
        }
        // Snapshot of the page being requested. The callbacks run later, by which time pageNo may
        // have been reset by a refresh or advanced by another load-more.
        final int requestPage = pageNo;
        OkHttpUtils.post()
                .url("http://www.merchant-service.example:9090/control/app/merchant/getBaseList")
                .addParams("logisticsStatus", "3,4")//物流状态 多个状态之间以","分隔 3为拒收
                .addParams("createdStart", appStartTime)//创建开始时间
                .addParams("createdEnd", appEndTime)//创建结束时间
                .addParams("pageNo", String.valueOf(pageNo))//分页页码
                .addParams("pageSize", String.valueOf(pageSize))//分页行数
                .addParams("postSerialNumber", postSerialNumber)
                .addParams("levelCode", levelCode)
                .addParams("searchModel", searchModel)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("查询商户列表", "失败日志  " + e.toString());
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        // A failed later page rolls pageNo back, so the next load-more asks for it
                        // again. Example: pageNo 2 fails and goes back to 1, and the next
                        // onLoadMore requests 2. The rollback is skipped if pageNo has moved since
                        // the request.
                        if (pageNo == requestPage && requestPage > 1) {
                            pageNo--;
                        }
                        // Only a failed page 1 hides the list. A failed later page keeps the items
                        // already shown.
                        if (requestPage == 1) {
                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("查询商户列表", "成功日志  " + response);
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        try {
                            Gson gson = new Gson();
                            ClientLogisticsBean bean = gson.fromJson(response, ClientLogisticsBean.class);
                            // Gson returns null for an empty response body, so this guard leaves
                            // the screen unchanged in that case.
                            if (bean != null && !"".equals(bean.toString())) {
                                int status = bean.getStatusCode();
                                boolean isSuccess = bean.isSuccess();
                                // The list is only updated when the status code is 200 and the
                                // success flag is set. Anything else goes to the error branch.
                                if (status == 200 && isSuccess) {
                                    // Holds the server's total page count, which is compared with
                                    // requestPage below.
                                    int lastId = bean.getTotalPages();
                                    // This is decided from the page that was requested, not from
                                    // pageNo when the response arrives.
                                    boolean isRefresh = requestPage == 1;
                                    // Captured before addAll so the insert notification starts at
                                    // the old end. Example: with 20 items, a 20-item page 2 is
                                    // reported as inserted at position 20, count 20.
                                    int start = mData.size();
                                    List<ClientLogisticsBean.AaDataBean> aaData = bean.getAaData();

                                    // A page counts as empty if the list is null or prints as
                                    // "[]".
                                    if (aaData != null && !"".equals(aaData.toString()) && !"[]".equals(aaData.toString())) {
                                        mPageEmptyLayout.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);

                                        // Captured before the clear. A refresh into an empty list
                                        // attaches the adapter, while a refresh over existing
                                        // items only notifies it.
                                        boolean isEmpty = mData.isEmpty();
                                        if (isRefresh) {
                                            if (!mData.isEmpty()) {
                                                mData.clear();
                                            }
                                            mData.addAll(aaData);
                                            if (isEmpty) {
                                                mRecyclerView.setAdapter(mAdapter);
                                            } else {
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            mData.addAll(aaData);
                                            mAdapter.notifyItemRangeInserted(start, aaData.size());
                                        }
                                        // hasMore is updated here for non-empty pages; an empty
                                        // refresh page leaves the previous value.
                                        hasMore = requestPage < lastId;
                                        mRecyclerView.updateView();
                                        // Sets this fragment as the adapter's item click listener
                                        // again after every non-empty page.
                                        mAdapter.buttonSetOnclick(ClientLogisticsAlreadyReviewFragment.this);
                                    } else if (isRefresh) {
                                        mPageEmptyLayout.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    } else {
                                        // An empty later page means the list has ended, so
                                        // load-more is stopped.
                                        hasMore = false;
                                    }
                                } else {
                                    // The server's message is shown when present, otherwise a
                                    // generic network error. The empty layout is shown whatever
                                    // page was requested.
                                    String statusString = bean.getMessage();
                                    if (!TextUtils.isEmpty(statusString)) {
                                        showToast(statusString);
                                    } else {
                                        showToast("网络异常，请稍后再试");
                                    }
                                    mPageEmptyLayout.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            // A response that is not valid JSON rolls the page back the same way
                            // as onError, but leaves the current list visible.
                            if (pageNo == requestPage && requestPage > 1) {
                                pageNo--;
                            }
                            showToast("网络异常，请稍后再试");

                        }
                    }
                });


    }

    @Override
    public void onClickItemListener(View view, ClientLogisticsBean.AaDataBean bean) {
        // Each field is copied into an extra whose key matches the name
        // ClientLogisticsDetailActivity.initData reads. The rate is turned into a string by
        // concatenation.
        String name = bean.getMerName();
        String phone = bean.getMerPhone();
        String address = bean.getAddress();
        String brandMess = bean.getBrandRemark();
        String depositMess = bean.getDepositRemark();
        String activityMess = bean.getActivityRemark();
        String rateMess = bean.getRate() + "";
        String id = bean.getId();

        String staffName = bean.getStaffName();
        String createTime = bean.getCreated();
        String wayBillCode = bean.getWaybillCode();
        String logisiticsStatus = bean.getLogisticsStatus();
        String logisticsTime = bean.getLogisticsTime();
        String staffIdActivate = bean.getStaffIdActivate();
        String waybillName = bean.getWaybillName();
        String machineSnCode = bean.getMachineSnCode();

        Intent intent = new Intent(getActivity(), ClientLogisticsDetailActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("address", address);
        intent.putExtra("rateMess", rateMess);
        intent.putExtra("brandMess", brandMess);
        intent.putExtra("depositCode", bean.getDepositCode());
        intent.putExtra("depositMoney", depositMess);
        intent.putExtra("activityMess", activityMess);
        intent.putExtra("modelTypeId", bean.getModelTypeId());
        intent.putExtra("id", id);

        intent.putExtra("staffName", staffName);
        intent.putExtra("createTime", createTime);
        intent.putExtra("wayBillCode", wayBillCode);
        intent.putExtra("logisiticsStatus", logisiticsStatus);
        // The title is fixed for this list, whatever the record's own logistics status is.
        intent.putExtra("title", "已拒收");
        intent.putExtra("logisticsTime", logisticsTime);
        intent.putExtra("staffIdActivate", staffIdActivate);
        intent.putExtra("waybillName", waybillName);
        intent.putExtra("machineSnCode", machineSnCode);
        startActivity(intent);
    }
}
