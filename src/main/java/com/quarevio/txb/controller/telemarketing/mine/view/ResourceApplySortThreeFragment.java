/*
 * Shows a paged list from the getPhoneApplyList endpoint, requested with isAudit "2", in a
 * pull-to-refresh list that loads further pages on demand. Filters come from SPUtils and are read
 * again before each page-1 request sent by onResume or by the fragment becoming visible. Every
 * call to getPhoneApplyList takes a new sequence number, and its callback acts only if no newer
 * request has been sent since. The callback then replaces mData for page 1 or appends for later
 * pages, and switches between the list and mPageEmptyLayout. Network errors and malformed replies
 * share handleLoadFailure, which rolls pageNo back or shows the empty layout.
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

/**
 * 电销部分----申请分组
 */

public class ResourceApplySortThreeFragment extends NewBaseFragment implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener, ResourceApplyRecordAdapter.OnMerchandiseItemClickListener {

    /**
     * Bound by the generated binding. Shown in place of the list after a failed first page, a
     * non-success reply, or an empty first page.
     */
    View mPageEmptyLayout;

    //自定义控件
    MagicRefreshLayout mRefreshView;  //刷新控件
    /**
     * initData overwrites this field with the list returned by
     * mRefreshView.getLoadMoreRecyclerView(), replacing the view the binding found by id.
     */
    LoadMoreRecyclerView mRecyclerView;   //列表控件

    /**
     * Backing list given to mAdapter when it is created. It is changed in place and followed by
     * adapter notifications.
     */
    private List<ResourceApplyRecordBean.AaDataBean> mData = new ArrayList<ResourceApplyRecordBean.AaDataBean>();
    private ResourceApplyRecordAdapter mAdapter;
    /**
     * Set by a successful, non-empty page and cleared by an empty later page. Together with a
     * non-empty mData it gates load-more.
     */
    private boolean hasMore = true;
    /**
     * Request filters, read from SPUtils in initData, onResume and setUserVisibleHint. A missing
     * date is sent as an empty string.
     */
    private String staffId,              //员工编号
            postSerialNumber,           //岗位编号
            levelCode,                  //岗位等级编码
            appStartTime = "",          //申请时间 --- 开始
            appEndTime   = "";          //申请时间 --- 结束
    /**
     * One-based page of the newest request. Load-more raises it before sending, and
     * handleLoadFailure lowers it when a later page fails. Refresh, resume and visibility reset it
     * to 1.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Incremented by each request. Only the reply to the newest request updates the list.
     */
    private int mRequestSeq = 0;

    /**
     * Inflates the same layout resource that ResourceApplySortOneFragment uses. It binds views
     * before initData, which needs mRefreshView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_resource_apply_sort_one, container, false);
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    /**
     * Reloads page 1 with freshly read filters whenever the fragment turns visible. Combined with
     * onResume, this can issue two page-1 requests, and only the later one is applied.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //对用户可见
            appStartTime = SPUtils.getString("resource_create_time","");
            appEndTime =SPUtils.getString("resource_end_time","");
            levelCode =SPUtils.getString("levelCode","");
            postSerialNumber =SPUtils.getString("postSerialNumber","");
            staffId =SPUtils.getUserId();

            pageNo =1;
            getPhoneApplyList();
        }
    }

    /**
     * Sets up the list and creates the adapter, which stays unattached until the first non-empty
     * page-1 reply calls setAdapter.
     */
    private void initData() {
        appStartTime = SPUtils.getString("resource_create_time","");
        appEndTime =SPUtils.getString("resource_end_time","");
        levelCode =SPUtils.getString("levelCode","");
        postSerialNumber =SPUtils.getString("postSerialNumber","");
        staffId =SPUtils.getUserId();

        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();

        mRefreshView.setOnCheckMoreContentListener(this);  //设置自动控制是否加载的监听
        mRefreshView.setOnLoadingListener(this);   //设置是否可以刷新的监听

        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new ResourceApplyRecordAdapter(getActivity(), mData);
    }

    //电销部分-----获取申请列表数据
    private void getPhoneApplyList() {
        // Example: onResume sends request 3, then becoming visible sends request 4 before either
        // reply. When reply 3 arrives, 3 != 4, so it is ignored whether it succeeded or failed.
        final int requestSeq = ++mRequestSeq;
        OkHttpUtils
                .post()
                .url("http://www.app-host.example:9090/control/app/resource/getPhoneApplyList")
                .addParams("userId", staffId)
                .addParams("isAudit", "2")
                .addParams("createdStart", appStartTime)
                .addParams("createdEnd", appEndTime)
                .addParams("pageNo", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("postSerialNumber", postSerialNumber)
                .addParams("levelCode", levelCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("查询资源申请列表", "失败日志  " + e.toString());
                        // An overtaken request's error is dropped too, so it cannot roll back a
                        // pageNo that a newer request now depends on.
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();  //通过设置LoadMoreRecyclerView的监听是否还可以再继续加载数据不做自动关闭加载
                        }
                        handleLoadFailure();
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("查询资源申请列表", "成功日志  " + response);
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();  //通过设置LoadMoreRecyclerView的监听是否还可以再继续加载数据不做自动关闭加载
                        }
                        try {
                            Gson gson = new Gson();
                            ResourceApplyRecordBean bean = gson.fromJson(response, ResourceApplyRecordBean.class);
                            if (bean != null && !"".equals(bean.toString())) {
                                int statusCode = bean.getStatusCode();
                                boolean success = bean.isSuccess();
                                if (statusCode == 200 && success) {
                                    int totalPages = bean.getTotalPages();   //總頁數
                                    // The live pageNo matches this reply's page, because every
                                    // path that raises or resets pageNo also sends a new request,
                                    // and that would have made this reply stale.
                                    boolean isFirstPage = (pageNo == 1);
                                    // Size before appending, used as the first inserted position.
                                    int curSize = mData.size();

                                    List<ResourceApplyRecordBean.AaDataBean> aaData = bean.getAaData();
                                    // An empty first page swaps in the empty layout; an empty
                                    // later page keeps the list and ends load-more.
                                    if (aaData == null || "".equals(aaData.toString()) || "[]".equals(aaData.toString())) {
                                        if (isFirstPage) {
                                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                                            mRecyclerView.setVisibility(View.GONE);
                                        } else {
                                            hasMore = false;
                                        }
                                    } else {
                                        mPageEmptyLayout.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);

                                        // Read before clearing. An empty mData on the page-1 path
                                        // means the adapter has never been attached.
                                        boolean isEmpty = mData.isEmpty();
                                        if (isFirstPage) {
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
                                            // Example: 40 rows shown and 20 arrive, so positions
                                            // 40 to 59 are reported as inserted.
                                            mAdapter.notifyItemRangeInserted(curSize, aaData.size());
                                        }
                                        // Example: with totalPages 4 and pageNo 4, hasMore becomes
                                        // false, so canContentLoadMore returns false and no fifth
                                        // page is requested.
                                        hasMore = pageNo < totalPages;  //判断是否把所有页都loading完
                                        mRecyclerView.updateView();

                                        //item点击事件
                                        mAdapter.buttonSetOnclick(ResourceApplySortThreeFragment.this);
                                    }
                                } else {
                                    String message = bean.getMessage();
                                    if (!TextUtils.isEmpty(message)) {
                                        showToast(message);
                                    } else {
                                        showToast("网络异常，请稍后再试");
                                    }
                                    // Like the error path, this swaps in the empty layout, but it
                                    // leaves pageNo unchanged, even for a later page.
                                    mPageEmptyLayout.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            // A malformed body is handled like a network error, so the page
                            // counter or the layout is reset through handleLoadFailure.
                            handleLoadFailure();
                            showToast("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Sends page 1 with the filters already held, without reading SPUtils again, then starts the
     * refresh indicator, which stopLoading in the callback ends.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        getPhoneApplyList();
        mRefreshView.startRefresh();
    }

    /**
     * Raises pageNo before sending so the request asks for the following page. The sequence number
     * taken inside getPhoneApplyList makes this the only reply that counts.
     */
    @Override
    public void onLoadMore() {
        pageNo++;
        getPhoneApplyList();
    }

    /**
     * Offers load-more only when rows are shown and the last applied page was below totalPages.
     */
    @Override
    public boolean canContentLoadMore() {
        return !mData.isEmpty() && hasMore;
    }

    /**
     * Every resume reads the filters again and reloads page 1. Page 1 clears mData before adding,
     * so rows are replaced, not duplicated.
     */
    @Override
    public void onResume() {
        super.onResume();
        appStartTime = SPUtils.getString("resource_create_time","");
        appEndTime =SPUtils.getString("resource_end_time","");
        levelCode =SPUtils.getString("levelCode","");
        postSerialNumber =SPUtils.getString("postSerialNumber","");
        staffId =SPUtils.getUserId();

        pageNo =1;
        getPhoneApplyList();
    }

    //item点击事件
    @Override
    public void onClickItemListener(View view, ResourceApplyRecordBean.AaDataBean aaDataBean) {
        // Rows with an empty id show a toast instead of opening the details screen. Otherwise
        // their fields travel as intent extras.
        String id = aaDataBean.getId();
        if (!TextUtils.isEmpty(id)) {
            String staffName = aaDataBean.getStaffName();
            String auditDate = aaDataBean.getAuditDate();
            String auditBy = aaDataBean.getAuditBy();
            String isAudit = aaDataBean.getIsAudit();
            boolean userFlag = aaDataBean.isUserFlag();
            String isSend = aaDataBean.getIsSend();

            Intent intent = new Intent(getActivity(), ResourceApplySortDetailsActivity.class);
            intent.putExtra("staffName", staffName);
            intent.putExtra("auditDate", auditDate);
            intent.putExtra("auditBy", auditBy);
            intent.putExtra("isAudit", isAudit);
            intent.putExtra("userFlag", userFlag);
            intent.putExtra("isSend", isSend);
            intent.putExtra("id", id);
            startActivity(intent);
        } else {
            showToast("数据错误");
        }
    }

    /**
     * A failed later page rolls pageNo back and keeps the loaded list; a failed first page shows
     * the empty layout.
     */
    private void handleLoadFailure() {
        // Example: load-more raised pageNo to 3 and failed, so pageNo returns to 2 and the next
        // load-more asks for page 3 again. At page 1 there is no page to roll back to, so the
        // empty layout is shown.
        if (pageNo > 1) {
            pageNo--;
        } else {
            mPageEmptyLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }
}
