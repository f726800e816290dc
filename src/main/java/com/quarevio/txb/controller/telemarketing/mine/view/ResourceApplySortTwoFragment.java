/*
 * Loads and shows a paged list of resource-apply records with isAudit=1 for the current user,
 * filtered by a date range, level code and post serial number read from SPUtils. The filters are
 * re-read and page 1 is fetched each time the fragment becomes visible or resumes; pull-to-refresh
 * also restarts at page 1, while load-more increments pageNo before requesting. The shared
 * response handler replaces mData for page 1 and appends for later pages, and it keeps hasMore
 * from totalPages so canContentLoadMore can gate further loads. Failures go through
 * handleLoadFailure, and tapping an item opens a details screen with the record's fields as
 * extras.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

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
import com.quarevio.txb.controller.telemarketing.mine.adapter.ResourceApplyRecordAdapter;
import com.quarevio.txb.controller.telemarketing.mine.bean.ResourceApplyRecordBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ResourceApplySortTwoFragment extends NewBaseFragment implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener, ResourceApplyRecordAdapter.OnMerchandiseItemClickListener {

    /**
     * Assigned by ResourceApplySortTwoFragment_ViewBinding; mRecyclerView is later replaced in
     * initData by the list held inside mRefreshView.
     */
    MagicRefreshLayout mRefreshView;
    LoadMoreRecyclerView mRecyclerView;
    /**
     * Shown instead of the list when page 1 has no rows, when the server reports failure, or when
     * a first-page load fails.
     */
    View mPageEmptyLayout;

    private String staffId;
    /**
     * Backing list handed to mAdapter as the same instance, so every change here is followed by a
     * notify call or by attaching the adapter.
     */
    private List<ResourceApplyRecordBean.AaDataBean> mData = new ArrayList<>();
    private ResourceApplyRecordAdapter mAdapter;
    /**
     * Cleared once pageNo reaches totalPages or a later page comes back empty; read by
     * canContentLoadMore.
     */
    private boolean hasMore=true;
    /**
     * 1-based page index sent to the server; reset to 1 for every full reload.
     */
    private int pageNo=1;
    private int pageSize=20;
    /**
     * Filter values sent as createdStart, createdEnd, levelCode and postSerialNumber; re-read from
     * SPUtils before each full reload.
     */
    private String appStartTime="";
    private String appEndTime="";
    private String levelCode;
    private String postSerialNumber;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_resource_apply_sort_one, container, false);
        // Binding must run before initData, because initData dereferences mRefreshView
        // immediately.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the page becomes visible, the filters and user id are re-read and the list
        // restarts from page 1, so changed stored values are picked up.
        if (isVisibleToUser){
            appStartTime = SPUtils.getString("resource_create_time","");
            appEndTime = SPUtils.getString("resource_end_time","");
            levelCode = SPUtils.getString("levelCode","");
            postSerialNumber = SPUtils.getString("postSerialNumber","");
            staffId = SPUtils.getUserId();
            pageNo=1;
            getPhoneApplyList();
        }
    }
    private void initData(){
        appStartTime = SPUtils.getString("resource_create_time","");
        appEndTime = SPUtils.getString("resource_end_time","");
        levelCode = SPUtils.getString("levelCode","");
        postSerialNumber = SPUtils.getString("postSerialNumber","");
        staffId = SPUtils.getUserId();
        // Uses the recycler view that lives inside the refresh layout, replacing the separately
        // bound reference.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // Disabling change animations stops rows from cross-fading when notifyDataSetChanged
        // redraws them.
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true);
        // The adapter is created here but only attached in the response handler, on the first
        // page-1 result that arrives while mData is empty.
        mAdapter = new ResourceApplyRecordAdapter(getActivity(), mData);
    }

    /**
     * 查询资源申请列表(isAudit=1)
     */
    private void getPhoneApplyList(){
        // Posts the current filters and paging; both callbacks stop the refresh spinner, when the
        // view is still bound, before handling the result.
        OkHttpUtils.post()
                .url("http://api.app.example:9090/control/app/resource/getPhoneApplyList")
                .addParams("userId", staffId)
                .addParams("isAudit","1")
                .addParams("createdStart", appStartTime)
                .addParams("createdEnd", appEndTime)
                .addParams("pageNo", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("postSerialNumber",postSerialNumber)
                .addParams("levelCode",levelCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("查询资源申请列表","失败日志  "+e.toString());
                        if (mRefreshView!=null){
                            mRefreshView.stopLoading();
                        }
                        handleLoadFailure();
                        showToast("网络异常，请稍后再试");
                    }
                    @Override
                    public void onResponse(String s, int i) {
                        Log.d("查询资源申请列表","成功日志  "+s);
                        if (mRefreshView!=null){
                            mRefreshView.stopLoading();
                        }
                        try {
                            Gson gson=new Gson();
                            ResourceApplyRecordBean resourceApplyRecordBean = gson.fromJson(s, ResourceApplyRecordBean.class);
                            // A null result or an empty toString leaves the screen unchanged, with
                            // no toast.
                            if (resourceApplyRecordBean!=null && !"".equals(resourceApplyRecordBean.toString())){
                                int statusCode = resourceApplyRecordBean.getStatusCode();
                                boolean success = resourceApplyRecordBean.isSuccess();
                                // Both the 200 status code and the success flag are required;
                                // otherwise the server message or a generic toast is shown and the
                                // empty layout replaces the list.
                                if (statusCode==200 && success){
                                    int totalPages = resourceApplyRecordBean.getTotalPages();
                                    boolean refresh = false;
                                    // A page-1 result replaces the list; any later page is
                                    // appended.
                                    if (pageNo == 1) {
                                        refresh = true;
                                    }
                                    // The size before appending is the insertion start: with 20
                                    // rows loaded and 20 more on page 2, rows 20 to 39 are
                                    // announced as inserted.
                                    int old = mData.size();
                                    List<ResourceApplyRecordBean.AaDataBean> aaData = resourceApplyRecordBean.getAaData();
                                    // An empty JSON array counts as no data, the same as null.
                                    if (aaData!=null && !"".equals(aaData.toString()) && !"[]".equals(aaData.toString())){
                                        mPageEmptyLayout.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        // Captured before clearing, so the first successful load
                                        // attaches the adapter while later reloads only notify it.
                                        boolean isEmpty = mData.isEmpty();
                                        if (refresh) {
                                            if (!mData.isEmpty()){
                                                mData.clear();
                                            }
                                            mData.addAll(aaData);
                                            if (isEmpty){
                                                mRecyclerView.setAdapter(mAdapter);
                                            }else{
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            mData.addAll(aaData);
                                            mAdapter.notifyItemRangeInserted(old, aaData.size());
                                        }
                                        // Example: totalPages 3 gives true on pages 1 and 2 and
                                        // false on page 3.
                                        hasMore = (pageNo<totalPages)?true:false;
                                        mRecyclerView.updateView();
                                        // The click listener is handed to the adapter again after
                                        // every successful page.
                                        mAdapter.buttonSetOnclick(ResourceApplySortTwoFragment.this);
                                    }else if (refresh){
                                        mPageEmptyLayout.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }else{
                                        hasMore = false;
                                    }
                                }else{
                                    String message = resourceApplyRecordBean.getMessage();
                                    if (!TextUtils.isEmpty(message)){
                                        showToast(message);
                                    }else{
                                        showToast("网络异常，请稍后再试");
                                    }
                                    // This also applies to later pages, hiding rows already
                                    // loaded.
                                    mPageEmptyLayout.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            handleLoadFailure();
                            showToast("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /***
     * 刷新
     */
    @Override
    public void onRefresh()
    {
        // Reloads from page 1; the response then replaces mData instead of appending.
        pageNo=1;
        getPhoneApplyList();
        mRefreshView.startRefresh();
    }

    /***
     * 加载更多
     */
    @Override
    public void onLoadMore()
    {
        // Incremented before the request; handleLoadFailure undoes it if the request or parsing
        // fails, so the same page is requested again next time.
        pageNo++;
        getPhoneApplyList();
    }

    @Override
    public boolean canContentLoadMore() {
        // Load-more is offered only after at least one row is loaded and before the last page is
        // reached.
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onResume() {
        super.onResume();
        appStartTime = SPUtils.getString("resource_create_time","");
        appEndTime = SPUtils.getString("resource_end_time","");
        levelCode = SPUtils.getString("levelCode","");
        postSerialNumber = SPUtils.getString("postSerialNumber","");
        staffId = SPUtils.getUserId();
        // Same reload as in setUserVisibleHint, run on every resume.
        pageNo=1;
        getPhoneApplyList();
    }

    /**
     * 资源申请列表item跳转事件
     * @param v
     * @param applyBean
     */
    @Override
    public void onClickItemListener(View v, ResourceApplyRecordBean.AaDataBean applyBean) {
        // A record without an id is not opened; the other fields are passed as extras, userFlag as
        // a boolean and the rest as strings.
        String id = applyBean.getId();
        if (!TextUtils.isEmpty(id)){
            String staffName = applyBean.getStaffName();
            String auditDate = applyBean.getAuditDate();
            String auditBy = applyBean.getAuditBy();
            String isAudit = applyBean.getIsAudit();
            boolean userFlag = applyBean.isUserFlag();
            String isSend = applyBean.getIsSend();
            Intent intent=new Intent(getActivity(), ResourceApplySortDetailsActivity.class);
            intent.putExtra("staffName",staffName);
            intent.putExtra("auditDate",auditDate);
            intent.putExtra("auditBy",auditBy);
            intent.putExtra("isAudit",isAudit);
            intent.putExtra("userFlag",userFlag);
            intent.putExtra("isSend", isSend);
            intent.putExtra("id",id);
            startActivity(intent);
        }else{
            showToast("数据错误");
        }
    }

    /**
     * A failed later page rolls pageNo back and keeps the loaded list; a failed first page shows
     * the empty layout.
     */
    private void handleLoadFailure() {
        // Example: a failed load of page 3 sets pageNo back to 2; a failed page 1 has nothing to
        // roll back, so the empty layout is shown instead.
        if (pageNo > 1) {
            pageNo--;
        } else {
            mPageEmptyLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }
}
