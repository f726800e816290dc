/*
 * Lists deposit records for the logged-in staff member in a paged, pull-to-refresh list, and opens
 * the matching detail screen when an item is tapped. The filter values (created-date start and
 * end, and refund status) are read from SPUtils both on creation and on every resume, so a value
 * stored there takes effect when the user returns. getComplaintList posts the current page and
 * filters, and its callbacks merge the page into mData and update the empty view and hasMore.
 * onRefresh, onLoadMore and onResume each set pageNo before calling it. canContentLoadMore tells
 * MagicRefreshLayout whether onLoadMore may fire.
 */
package com.quarevio.txb.controller.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;
import com.quarevio.txb.controller.telemarketing.home.adapter.HomeDepositConditionRecordAdapter;
import com.quarevio.txb.controller.telemarketing.home.bean.HomeDepositConditionBean;
import com.quarevio.txb.controller.telemarketing.home.view.HomeDepositConditionFiltrateActivity;
import com.quarevio.txb.toolutils.BaseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeDepositConditionActivity extends BaseActivity implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener, HomeDepositConditionRecordAdapter.OnMerchandiseItemClickListener {

    /**
     * Read once from SPUtils.getUserId in initView and sent with every list request.
     */
    private String staffId;

    LoadMoreRecyclerView mRecyclerView;
    MagicRefreshLayout mRefreshView;
    View mPageEmptyLayout;
    LinearLayout mTopView;
    View mView;

    private HomeDepositConditionRecordAdapter mAdapter;
    /**
     * The list the adapter shows. A page-1 response replaces its contents, and later pages are
     * appended.
     */
    private List<HomeDepositConditionBean.AaDataBean> mData = new ArrayList<>();

    //加载更多相关变量
    private boolean hasMore = true;
    /**
     * The page to request. onLoadMore increments it before the call and onError steps it back, so
     * a failed page is asked for again on the next load.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * These values are reloaded from SPUtils in initData and onResume, and default to "" when
     * nothing is stored.
     */
    private String createdStart = "";//开始
    private String createdEnd = "";//结束
    /**
     * Sent to the server as isReturn, the same codes onClickItemListener uses to choose a detail
     * screen.
     */
    private String status = "";//0待处理,1已处理
    private String startTime = "";
    private String endTime = "";

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_home_deposit_condition;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        // Makes the status-bar spacer exactly the status-bar height and the title bar that height
        // plus 48dp.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);
        staffId = SPUtils.getUserId();
    }

    private void initData() {
        createdStart = SPUtils.getString("deposit_start_time", "");
        createdEnd = SPUtils.getString("deposit_end_time", "");
        status = SPUtils.getString("deposit_status", "");
        // Overwrites the bound field with the list the refresh layout itself manages, so paging,
        // adapter and visibility changes below all act on that instance.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // Turning off change animations keeps rows from flashing when notifyDataSetChanged rebinds
        // them on refresh.
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true);
        // The adapter is created here but attached to the list only in onResponse, once a
        // non-empty page arrives.
        mAdapter = new HomeDepositConditionRecordAdapter(this, mData);
        getComplaintList();
    }

    /**
     * Posts staffId, paging and filter values. Its two callbacks are the only place mData, hasMore
     * and the empty/list visibility change.
     */
    private void getComplaintList() {
        OkHttpUtils.post()
                .url("http://app.example:9090/control/app/merchant/getDepositList")
                .addParams("staffId", staffId)
                .addParams("pageNo", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("createdStart", createdStart)
                .addParams("createdEnd", createdEnd)
                .addParams("isReturn", status)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("查询押金信息列表", "失败日志  " + e.toString());
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        // Undoes the increment from onLoadMore, and page 1 is never decremented.
                        // For example, if loading page 3 fails, pageNo goes back to 2 and the next
                        // load-more asks for 3 again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        // Only an empty list switches to the empty view; rows already shown stay
                        // visible after a failed load-more.
                        if (mData.isEmpty()) {
                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("查询押金信息列表", "成功日志  " + response);
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        try {
                            HomeDepositConditionBean mBean = new Gson().fromJson(response, HomeDepositConditionBean.class);
                            // A null bean, for example from an empty body, ends handling after the
                            // refresh indicator has been stopped.
                            if (mBean == null || "".equals(mBean.toString())) {
                                return;
                            }
                            int statusCode = mBean.getStatusCode();
                            boolean isSuccess = mBean.isSuccess();
                            if (statusCode == 200 && isSuccess) {
                                int totalPages = mBean.getTotalPages();
                                // pageNo 1 means the result replaces the list; any other page is
                                // appended.
                                boolean isPullRefresh = (pageNo == 1);
                                // Taken before adding, this is the start index for
                                // notifyItemRangeInserted. For example, with 20 rows shown and 5
                                // arriving on page 2, rows 20 to 24 are inserted.
                                int pos = mData.size();
                                List<HomeDepositConditionBean.AaDataBean> data = mBean.getAaData();
                                // An empty first page shows the empty view. An empty later page
                                // leaves the rows shown and sets hasMore false, which stops
                                // further paging.
                                if (data == null || "".equals(data.toString()) || "[]".equals(data.toString())) {
                                    if (isPullRefresh) {
                                        mPageEmptyLayout.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    } else {
                                        hasMore = false;
                                    }
                                } else {
                                    mPageEmptyLayout.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    // Taken before clearing. An empty list here leads to
                                    // setAdapter, which covers the first load; otherwise the
                                    // attached adapter only needs notifyDataSetChanged.
                                    boolean empty = mData.isEmpty();
                                    if (isPullRefresh) {
                                        if (!mData.isEmpty()) {
                                            mData.clear();
                                        }
                                        mData.addAll(data);
                                        if (empty) {
                                            mRecyclerView.setAdapter(mAdapter);
                                        } else {
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        mData.addAll(data);
                                        mAdapter.notifyItemRangeInserted(pos, data.size());
                                    }
                                    // For example, pageNo 2 with totalPages 3 leaves hasMore true.
                                    // On page 3 it becomes false, and canContentLoadMore stops
                                    // further loads.
                                    hasMore = pageNo < totalPages;
                                    mRecyclerView.updateView();
                                    // Re-registers this activity as the adapter's item click
                                    // listener after each non-empty page.
                                    mAdapter.buttonSetOnclick(HomeDepositConditionActivity.this);
                                }
                            } else {
                                // A status code other than 200, or success false, shows the server
                                // message (or a generic text when it is empty). It then swaps the
                                // list for the empty view, even if rows were loaded earlier.
                                String message = mBean.getMessage();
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
                        }
                    }
                });
    }


    public void onBackViewClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so the response replaces mData instead of appending to it.
        pageNo = 1;
        getComplaintList();
        mRefreshView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        // Advances before requesting; onError reverts this if the request fails.
        pageNo++;
        getComplaintList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading the filters and restarting at page 1 here means values stored while the filter
        // screen was open apply when this activity comes back to the foreground.
        createdStart = SPUtils.getString("deposit_start_time", "");
        createdEnd = SPUtils.getString("deposit_end_time", "");
        status = SPUtils.getString("deposit_status", "");
        pageNo = 1;
        getComplaintList();
    }

    @Override
    public boolean canContentLoadMore() {
        // Load-more stays off until at least one page is loaded, and afterwards stays on only
        // while the last response reported more pages.
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onClickItemListener(View buttonView, HomeDepositConditionBean.AaDataBean mItemBean) {
        // Routes by isReturn. "0" opens the pending-refund screen with id, name, phone and deposit
        // remark. "1" opens the refunded-detail screen with the refund amount, screenshot, cause
        // and time added. An empty id, or any other status, only shows a toast.
        String id = mItemBean.getId();
        if (!TextUtils.isEmpty(id)) {
            String isReturn = mItemBean.getIsReturn();
            if (!TextUtils.isEmpty(isReturn)) {
                if ("0".equals(isReturn)) {
                    Intent mIntent = new Intent(this, HomeDepositNeedRefundActivity.class);
                    mIntent.putExtra("id", id);
                    mIntent.putExtra("merName", mItemBean.getMerName());
                    mIntent.putExtra("merPhone", mItemBean.getMerPhone());
                    mIntent.putExtra("depositRemark", mItemBean.getDepositRemark());
                    startActivity(mIntent);
                } else if ("1".equals(isReturn)) {
                    Intent mIntent = new Intent(this, HomeDepositAlreadyRefundActivity.class);
                    mIntent.putExtra("id", id);
                    mIntent.putExtra("merName", mItemBean.getMerName());
                    mIntent.putExtra("merPhone", mItemBean.getMerPhone());
                    mIntent.putExtra("depositRemark", mItemBean.getDepositRemark());
                    mIntent.putExtra("returnMoney", mItemBean.getReturnMoney());
                    mIntent.putExtra("screenshot", mItemBean.getScreenshot());
                    mIntent.putExtra("cause", mItemBean.getCause());
                    mIntent.putExtra("returnTime", mItemBean.getReturnTime());
                    startActivity(mIntent);
                } else {
                    showToast("状态异常");
                }
            } else {
                showToast("状态异常");
            }
        } else {
            showToast("数据错误");
        }
    }

    public void onFiltrateViewClick() {
        Intent intent = new Intent(HomeDepositConditionActivity.this, HomeDepositConditionFiltrateActivity.class);
        // REORDER_TO_FRONT brings an existing filter activity forward instead of stacking a new
        // one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }
}
