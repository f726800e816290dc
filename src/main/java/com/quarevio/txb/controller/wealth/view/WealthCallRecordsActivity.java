/*
 * Shows one client's call records as a paged list with pull-to-refresh and load-more. It reads the
 * client id from the launching intent and posts pageNo and pageSize to the server. It then appends
 * to or replaces the items in mData, which the adapter shares, before notifying the adapter. The
 * adapter is attached on the first non-empty first page, and tapping a row's play area opens a
 * media player screen for that record's path.
 */
package com.quarevio.txb.controller.wealth.view;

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
import com.quarevio.txb.controller.telemarketing.client.communicate.view.ClientMediaplayerDialogActivity;
import com.quarevio.txb.controller.wealth.adapter.WealthPhoneCallRecordAdapter;
import com.quarevio.txb.controller.wealth.bean.WealthCallRecordsBean;
import com.quarevio.txb.toolutils.BaseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

//通讯记录
public class WealthCallRecordsActivity extends BaseActivity implements LoadMoreRecyclerView.OnCheckMoreContentListener,
        MagicRefreshLayout.OnLoadingListener , WealthPhoneCallRecordAdapter.OnMerchandiseItemClickListener{
    @BindView(R.id.magicRefreshLayout)
    MagicRefreshLayout mRefreshView;
    @BindView(R.id.loadMoreRecyclerView)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.titleBar)
    LinearLayout mTopView; //顶部布局
    @BindView(R.id.view_top)
    View mView;
    private View mPageEmptyLayout;  //空视图
    private WealthPhoneCallRecordAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, so every change here must be followed by a
     * notify call or setAdapter.
     */
    private List<WealthCallRecordsBean.AaDataBean> mData = new ArrayList<>();
    private boolean hasMore = true;//是否有更多
    private String itemId,name,phoneNum;
    /**
     * Starts at one, is advanced before a load-more request and is rolled back by one when that
     * request fails.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_wealth_call_records;
    }
    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
    }
    private void initView() {
        // The spacer view gets the status bar height, and the title bar gets that height plus
        // 48dp, so the title sits below the status bar.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);
        mPageEmptyLayout = findViewById(R.id.fl_show_empty);

        if (getIntent()!=null&&!"".equals(getIntent().toString())){
             itemId = getIntent().getStringExtra("itemId");
             name = getIntent().getStringExtra("name");
             phoneNum = getIntent().getStringExtra("phoneNum");
        }
        // Replaces the bound list view with the one owned by the refresh layout, and the rest of
        // the class drives that view.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true);
        // The adapter is created here but attached only when the first page of data arrives.
        mAdapter = new WealthPhoneCallRecordAdapter(this,mData);
        getData();
    }
    private void getData() {
        String url = "http://server.example:9090/control/app/resource/getClientInfoDetailsList";
        OkHttpUtils.post()
                .url(url)
                .addParams("userId", SPUtils.getUserId())
                .addParams("clientInfoId",itemId)
                .addParams("pageNo", "" + pageNo)
                .addParams("pageSize",""+pageSize)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("查询录音文件列表", "失败日志  " + e.toString());
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        // A failed later page undoes the increment from onLoadMore, so the next
                        // load-more asks for the same page again. For example, if page 3 fails,
                        // pageNo drops back to 2 and the retry requests page 3. A failed first
                        // page shows the empty layout instead.
                        if (pageNo > 1) {
                            pageNo--;
                        } else {
                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        showToast("网络异常，请稍后再试");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("查询录音文件列表", "成功日志  " + response);
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        try {
                            Gson gson = new Gson();
                            WealthCallRecordsBean bean = gson.fromJson(response, WealthCallRecordsBean.class);
                            // A body that parses to null skips all handling, and malformed JSON is
                            // caught below and only logged.
                            if (bean != null && !"".equals(bean.toString())) {
                                int statusCode = bean.getStatusCode();
                                boolean success = bean.isSuccess();
                                if (statusCode == 200 && success) {
                                    int totalPages  = bean.getTotalPages();
                                    boolean isFirstPage = pageNo == 1;
                                    int preSize = mData.size();
                                    List<WealthCallRecordsBean.AaDataBean> aaDataBeans = bean.getAaData();
                                    // An empty list arrives as null or prints as "[]". On a later
                                    // page it just ends paging and keeps the rows already shown;
                                    // on the first page it swaps the list for the empty layout.
                                    if (aaDataBeans == null || "".equals(aaDataBeans.toString())||"[]".equals(aaDataBeans.toString())){
                                        if (!isFirstPage) {
                                            hasMore = false;
                                            mRecyclerView.updateView();
                                            return;
                                        }
                                        mPageEmptyLayout.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                        return;
                                    }else {
                                        mPageEmptyLayout.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                    }
                                    //判断是否有数据
                                    boolean isEmpty = mData.isEmpty();
                                    // A first page replaces the old items. If the list was empty
                                    // before, the adapter is attached now; otherwise the adapter
                                    // already attached is told that the whole set changed.
                                    if (isFirstPage) {
                                        if (!mData.isEmpty()) {
                                            mData.clear();
                                        }
                                        mData.addAll(aaDataBeans);
                                        if (isEmpty) {
                                            mRecyclerView.setAdapter(mAdapter);
                                        } else {
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        mData.addAll(aaDataBeans);
                                        // Only the new tail is announced: 20 items already shown
                                        // plus 20 received gives an insert of 20 items at position
                                        // 20.
                                        mAdapter.notifyItemRangeInserted(preSize, aaDataBeans.size());
                                    }
                                    //是否还有更多页
                                    hasMore = pageNo < totalPages;
                                    mRecyclerView.updateView();
                                    // Registers this activity for play taps after every successful
                                    // page.
                                    mAdapter.buttonSetOnclick(WealthCallRecordsActivity.this);
                                }else {
                                    //其他情况弹窗提示
                                    String message = bean.getMessage();
                                    if (!TextUtils.isEmpty(message)){
                                        showToast(message);
                                    }else {
                                        showToast("网络异常，请稍后再试");
                                    }
                                    // A status other than 200, or an unsuccessful flag, hides the
                                    // list and shows the empty layout, with the server's message
                                    // if there is one.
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
    @OnClick(R.id.titleBarBack)
    public void onBackViewClick() {
        finish();
    }
    @Override
    public void onRefresh() {
        // Restarts from page one, and the response handler then clears and refills the list.
        pageNo = 1;
        getData();
        mRefreshView.startRefresh();
    }
    @Override
    public void onLoadMore() {
        pageNo++;
        getData();
    }
    @Override
    public boolean canContentLoadMore() {
        // Load-more is offered only once something is shown and the last response reported more
        // pages.
        return !mData.isEmpty() && hasMore;
    }
    @Override
    public void onClickItemListener(View view, WealthCallRecordsBean.AaDataBean data) {
        String virtualPath = data.getVirtualPath();
        // A record without a playable path only shows a toast and does not open the player.
        if (!TextUtils.isEmpty(virtualPath)){
            Intent intent = new Intent();
            intent.setClass(WealthCallRecordsActivity.this, ClientMediaplayerDialogActivity.class);
            intent.putExtra("path",virtualPath);
            startActivity(intent);
        }else {
            showToast("录音地址缺失");
        }
    }
}
