/*
 * Shows the paged list of records awaiting audit and opens the detail screen for a tapped record.
 * getData posts the current pageNo and page size, the user's level and post identifiers, and the
 * search name and date range read from SPUtils. On a parsed reply with status 200 and success
 * true, it replaces mData for page 1 or appends to it for later pages, then sets hasMore from
 * totalPages. Page 1 is requested again whenever the fragment becomes visible, resumes or is
 * pulled to refresh. onLoadMore advances pageNo, and handleLoadFailure steps it back when that
 * later page fails.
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

import butterknife.BindView;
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

public class WealthCheckPendingFragment extends NewBaseFragment implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener, WealthAuditReviewListAdapter.OnMerchandiseItemClickListener {

    @BindView(R.id.magicRefreshLayout)
    MagicRefreshLayout mRefreshView;
    @BindView(R.id.loadMoreRecyclerView)
    LoadMoreRecyclerView mRecyclerView;
    /**
     * Shown in place of the list after an empty first page, a failed first page or a rejected
     * request.
     */
    private View mPageEmptyLayout;//空页面
    /**
     * Shared with mAdapter; it is cleared and refilled in place, so the adapter always sees the
     * same list object.
     */
    private List<WealthPhoneListBean.AaDataBean> mData = new ArrayList<>();
    private WealthAuditReviewListAdapter mAdapter;

    /**
     * Set after each good page to pageNo < totalPages, and to false when a later page comes back
     * empty; together with a non-empty mData it gates load-more through canContentLoadMore.
     */
    private boolean hasMore = true;
    /**
     * 1-based; each request captures it so that replies for a page no longer current are dropped.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Copies of the last tapped record's fields, used only to build the detail Intent.
     */
    private String name = "";
    private String phone = "";
    private String address = "";
    private String brandMess = "";
    private String depositCode = "";
    private String depositMoney = "";
    private String activityMess = "";
    private String rateMess = "";
    private String id = "";
    /**
     * Refreshed from SPUtils at the start of every getData call.
     */
    private String userId = "";
    private String levelCode = "";
    private String postSerialNumber = "";

    private String mStaffName = "";
    private String addressHead;
    /**
     * Search filters stored under audit_startTime, audit_endTime and audit_name; they are re-read
     * before each page-1 reload, so changes made elsewhere take effect.
     */
    private String appStartTime = "";
    private String appEndTime = "";
    private String nameKey = "";
    private String modelTypeId = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_wealth_to_be_confirm, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a reload, from page 1 with fresh filters; onResume does
        // the same, and a second page-1 reply just replaces the list again.
        if (isVisibleToUser) {
            appStartTime = SPUtils.getString("audit_startTime", "");
            appEndTime = SPUtils.getString("audit_endTime", "");
            nameKey = SPUtils.getString("audit_name", "");
            pageNo = 1;
            getData();
        }
    }

    private void initView(View view) {
        appStartTime = SPUtils.getString("audit_startTime", "");
        appEndTime = SPUtils.getString("audit_endTime", "");
        nameKey = SPUtils.getString("audit_name", "");
        mPageEmptyLayout = view.findViewById(R.id.fl_show_empty); //空页面布局;
        // From here on the fragment uses the list that the refresh layout returns, replacing the
        // bound mRecyclerView reference.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);

        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        // Change animations are turned off so notifyDataSetChanged on refresh does not animate
        // rows; the cast assumes the animator is a SimpleItemAnimator.
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true);
        // The adapter is built here but attached to the list only on the first filled page-1
        // reply.
        mAdapter = new WealthAuditReviewListAdapter(getActivity(), mData);
    }


    /**
     * 请求网络获取数据
     */
    private void getData() {
        // Identity values are read fresh on every call, so a changed login or role applies to the
        // next request.
        userId = SPUtils.getUserId();
        levelCode = SPUtils.getString("levelCode", "");  //用户级别标识
        postSerialNumber = SPUtils.getString("postSerialNumber", ""); //职位标识
        if (TextUtils.isEmpty(levelCode)) {
            levelCode = "";
        }
        if (TextUtils.isEmpty(postSerialNumber)) {
            postSerialNumber = "";
        }

        // Captures the page this request asks for; a refresh that resets pageNo to 1 while page 3
        // is loading makes the page-3 reply stale, so it is dropped.
        final int requestPage = pageNo;
        // staffId and userId both carry the stored user id, and isAudit is always "1" here.
        OkHttpUtils.post().url("http://www.server.example:9090/control/app/resource/getAuditInfoList")
                .addParams("staffId", userId)
                .addParams("userId", userId)
                .addParams("pageNo", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("isAudit", "1")
                .addParams("levelCode", levelCode)
                .addParams("postSerialNumber", postSerialNumber)
                .addParams("searchModel", nameKey)
                .addParams("createdStart", appStartTime)
                .addParams("createdEnd", appEndTime)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.d("查询全部待审核列表", "失败日志  " + e.toString());
                // The loading indicator is stopped even for a stale reply, before the page check.
                if (mRefreshView != null) {
                    mRefreshView.stopLoading();
                }
                if (requestPage != pageNo) {
                    return;
                }
                handleLoadFailure();
                showToast("网络异常，请稍后再试");
            }

            @Override
            public void onResponse(String response, int i) {
                Log.d("查询全部待审核列表", "成功日志  " + response);
                if (mRefreshView != null) {
                    mRefreshView.stopLoading();
                }
                if (requestPage != pageNo) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    WealthPhoneListBean wealthPhoneListBean = gson.fromJson(response, WealthPhoneListBean.class);
                    // Gson returns null for a literal JSON null body; that case and an empty
                    // toString both leave the list untouched.
                    if (wealthPhoneListBean == null || "".equals(wealthPhoneListBean.toString())) {
                        return;
                    }
                    int statusCode = wealthPhoneListBean.getStatusCode();
                    boolean success = wealthPhoneListBean.isSuccess();
                    // A rejected request hides the list behind the empty layout even on a later
                    // page, and leaves pageNo and hasMore unchanged.
                    if (statusCode != 200 || !success) {
                        String message = wealthPhoneListBean.getMessage();
                        if (!TextUtils.isEmpty(message)) {
                            showToast(message);
                        } else {
                            showToast("网络异常，请稍后再试");
                        }
                        mPageEmptyLayout.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        return;
                    }
                    //获取最大页数
                    int totalPages = wealthPhoneListBean.getTotalPages();
                    //是否是第一页
                    boolean isRefresh = pageNo == 1;
                    // size is where an appended page starts: with 20 rows loaded and 20 new ones,
                    // the call becomes notifyItemRangeInserted(20, 20).
                    int size = mData.size();
                    //获取服务器数据
                    List<WealthPhoneListBean.AaDataBean> list = wealthPhoneListBean.getAaData();
                    // An empty later page just ends paging; an empty first page shows the empty
                    // layout but keeps any old rows in mData.
                    if (list == null || "".equals(list.toString()) || "[]".equals(list.toString())) {
                        if (!isRefresh) {
                            hasMore = false;
                            return;
                        }
                        mPageEmptyLayout.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        return;
                    }

                    mPageEmptyLayout.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);

                    // Taken before clearing, so the adapter is attached when the list was empty
                    // and only notified afterwards.
                    boolean isEmpty = mData.isEmpty();
                    if (isRefresh) {
                        if (!mData.isEmpty()) {
                            mData.clear();
                        }
                        mData.addAll(list);
                        //刷新
                        if (isEmpty) {  //首次加载
                            mRecyclerView.setAdapter(mAdapter);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        //加载更多
                        mData.addAll(list);
                        // 通知RecyclerView插入数据
                        mAdapter.notifyItemRangeInserted(size, list.size());
                    }
                    // For example, page 2 of 3 leaves hasMore true, while page 3 of 3 sets it to
                    // false.
                    hasMore = pageNo < totalPages;
                    mRecyclerView.updateView();
                    // The item click listener is set again after every good page.
                    mAdapter.buttonSetOnclick(WealthCheckPendingFragment.this);// 设置item中按钮的监听事件
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // Malformed JSON is handled like a network failure, including the page
                    // rollback.
                    handleLoadFailure();
                    showToast("网络异常，请稍后再试");
                }


            }
        });

    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and sends the request before starting the refresh animation;
        // stopLoading in either callback ends the loading state.
        pageNo = 1;
        getData();
        mRefreshView.startRefresh();

    }

    @Override
    public void onLoadMore() {
        // Advances pageNo before the request; handleLoadFailure steps it back if this page fails.
        pageNo++;
        getData();
    }

    @Override
    public boolean canContentLoadMore() {
        // No load-more on an empty list or after the last page.
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 with the current filters every time the fragment resumes, including on
        // return from the detail screen after an audit.
        appStartTime = SPUtils.getString("audit_startTime", "");
        appEndTime = SPUtils.getString("audit_endTime", "");
        nameKey = SPUtils.getString("audit_name", "");
        pageNo = 1;
        getData();

    }


    @Override
    public void onClickItemListener(View view, WealthPhoneListBean.AaDataBean dataBean) {
        name = dataBean.getName();
        phone = dataBean.getPhone();
        address = dataBean.getAddress();
        brandMess = dataBean.getBrandMess();
        depositMoney = dataBean.getDepositMoney();
        activityMess = dataBean.getActivityMess();
        rateMess = dataBean.getRateMess();
        id = dataBean.getId();
        boolean userFlag = dataBean.isUserFlag();
        mStaffName = dataBean.getStaffName();
        addressHead = dataBean.getAddressHead();
        modelTypeId = dataBean.getModelTypeId();
        Intent intent = new Intent(getActivity(), WealthCheckPendingDetailsActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("addressHead", addressHead);
        intent.putExtra("address", address);
        intent.putExtra("rateMess", rateMess);
        intent.putExtra("brandMess", brandMess);
        intent.putExtra("depositCode", dataBean.getDepositCode());
        intent.putExtra("depositMoney", depositMoney);
        intent.putExtra("activityMess", activityMess);
        intent.putExtra("id", id);
        // Decides on the detail screen whether the approve and reject buttons are shown.
        intent.putExtra("userFlag", userFlag);
        intent.putExtra("staffName", mStaffName);
        intent.putExtra("modelTypeId", modelTypeId);
        startActivity(intent);
    }

    /**
     * A failed later page rolls pageNo back and keeps the loaded list; a failed first page shows
     * the empty layout.
     */
    private void handleLoadFailure() {
        // For example, a failed page 3 sets pageNo back to 2, so the next load-more asks for page
        // 3 again.
        if (pageNo > 1) {
            pageNo--;
        } else {
            mPageEmptyLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }
}
