/*
 * Shows the current user's complaint records in a pull-to-refresh list that is loaded from the
 * server page by page, and opens MineHandleComplaintActivity for a tapped record. Paging state
 * lives in pageNo, hasMore and mData. Refresh and onResume reset pageNo to 1, onLoadMore advances
 * it, and getComplaintList posts that page and merges the result into mData, which the adapter
 * shares. The first non-empty page attaches the adapter to the list; a later first page replaces
 * the rows, and later pages append to them.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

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
import com.quarevio.txb.controller.telemarketing.mine.adapter.MineComplaintRecordAdapter;
import com.quarevio.txb.controller.telemarketing.mine.bean.MineComplaintListBean;
import com.quarevio.txb.toolutils.BaseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MineComplaintActivity extends BaseActivity implements
        LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener,MineComplaintRecordAdapter.OnMerchandiseItemClickListener{

    LinearLayout mTopView;
    View mView; // 状态栏位置视图
    MagicRefreshLayout mRefreshView;
    LoadMoreRecyclerView mRecyclerView; //主内容视图
    View mPageEmptyLayout; //空视图


    /**
     * Shared by reference with mAdapter, so every change made here is followed by a notify call or
     * setAdapter to keep the shown rows in step.
     */
    private List<MineComplaintListBean.AaDataBean> mData = new ArrayList<>();
    /**
     * Recomputed from totalPages after each non-empty page and read through canContentLoadMore.
     */
    private boolean hasMore = true;
    /**
     * 1-based page number sent with each request; it is advanced before a load-more request and
     * stepped back if that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private MineComplaintRecordAdapter mAdapter; //adapter

    /**
     * Both dates are sent unchanged with every request; nothing in this class assigns them.
     */
    private String  appStartTime = ""; // 开始时间
    private String  appEndTime = "" ; //结束时间

    private String staffId;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_mine_complaint;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        // initView must run first, because it sets staffId, which the first getComplaintList call
        // from initData sends.
        initView();

        initData();
    }

    private void initView() {
        //视图适配
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        // The title bar's height is the status bar height plus BaseUtil.dip2px(this, 48), so its
        // content sits below the status bar area that mView fills.
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);

        staffId = SPUtils.getUserId();
    }

    private void initData() {
        // The list used is the one held by mRefreshView; it replaces the reference bound from the
        // layout, so all later calls act on the refresh layout's own RecyclerView.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this); //设置滑动到底部自动加载更多
        mRefreshView.setOnLoadingListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);




        // Turns off change animations so that notifyDataSetChanged on a refresh redraws rows
        // without a fade. The cast holds for RecyclerView's default animator, which extends
        // SimpleItemAnimator.
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true); //固定大小 提高RecyclerView性能

        // The adapter is created here but attached only by the first non-empty response, so an
        // empty or failed first page leaves the list without an adapter.
        mAdapter = new MineComplaintRecordAdapter(this, mData);

        getComplaintList();
    }

    private void getComplaintList() {
        OkHttpUtils
                .post()
                .url("http://www.app-server.example:9090/control/app/operate/getComplaintList")
                .addParams("staffId", staffId)// 用户ID
                .addParams("createdStart",appStartTime) //开始时间
                .addParams("createdEnd", appEndTime) //结束时间
                .addParams("pageNo", String.valueOf (pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .build ()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("查询投诉信息列表", "失败日志  "+ e.toString());
                        // mRefreshView becomes null once the bindings are cleared, so this check
                        // keeps a late reply from throwing at this point.
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        // When a later page fails, the counter is stepped back so the next
                        // load-more asks for the same page again. For example, a failed page 3
                        // leaves pageNo at 2, and the next onLoadMore requests page 3 once more. A
                        // failed first page shows the empty view instead.
                        if (pageNo > 1) {
                            pageNo -= 1;
                        } else {
                            mPageEmptyLayout.setVisibility (View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("查询投诉信息列表", "成功日志  "+ response);
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        try {
                            Gson gson = new Gson();
                            MineComplaintListBean bean = gson.fromJson(response, MineComplaintListBean.class);
                            if (bean != null && !"".equals(bean.toString())) {
                                int statusCode = bean.getStatusCode();
                                boolean success = bean.isSuccess();
                                if (statusCode == 200 && success) {
                                    //返回的总页数
                                    int total = bean.getTotalPages();
                                    //是否以后的页面，不是第1页的
                                    boolean isNext = pageNo == 1 ? false : true;
                                    //类集合的大小
                                    int oldSize = mData.size();

                                    List<MineComplaintListBean.AaDataBean> aaData = bean.getAaData();

                                    // A list whose toString is "[]" is treated as empty, the same
                                    // as null.
                                    if (aaData != null && !"".equals(aaData.toString()) && !"[]".equals(aaData.toString())) {
                                        mPageEmptyLayout.setVisibility (View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);

                                        // Taken before any clear, it decides between attaching the
                                        // adapter (nothing has been shown yet) and
                                        // notifyDataSetChanged (rows already shown are being
                                        // replaced).
                                        boolean isEmpty = mData.isEmpty();
                                        if(isNext){
                                            mData.addAll(aaData);
                                            // The range starts at oldSize, the count before
                                            // appending. For example, 20 existing rows plus a page
                                            // of 20 notifies positions 20 to 39.
                                            mAdapter.notifyItemRangeInserted(oldSize, aaData.size());
                                        }else{
                                            if (!mData.isEmpty()){
                                                mData.clear();
                                            }
                                            mData.addAll(aaData);
                                            if(isEmpty){
                                                mRecyclerView.setAdapter(mAdapter);
                                            }else{
                                                mAdapter .notifyDataSetChanged();
                                            }
                                        }
                                        // For example, with totalPages 3, page 2 leaves hasMore
                                        // true and page 3 sets it to false; a totalPages of 0 sets
                                        // it to false on the first page.
                                        hasMore = pageNo >= total ? false : true;// 判断是否能滚动到底部 还有更多数据
                                        mRecyclerView.updateView();//  更新状态

                                        // Set again on every non-empty page; the adapter keeps a
                                        // single listener, so this replaces it with the same
                                        // activity.
                                        mAdapter.buttonSetOnclick(MineComplaintActivity.this);
                                    } else if (isNext) {
                                        hasMore = false;
                                        mRecyclerView.updateView();
                                    } else {
                                        mPageEmptyLayout.setVisibility (View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }
                                } else {
                                    String message = bean.getMessage();
                                    if (!TextUtils.isEmpty(message)) {
                                        showToast(message);
                                    }else {
                                        showToast("网络异常，请稍后再试");
                                    }
                                    mPageEmptyLayout.setVisibility (View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            showToast("网络异常，请稍后再试");
                            if (mData.isEmpty()) {
                                mPageEmptyLayout.setVisibility (View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    public void onBackViewClick() {
        finish(); //返回键
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response replace the current rows instead of appending to them.
        pageNo = 1; //下拉刷新 重置页码
        getComplaintList();
        mRefreshView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the request sends the new page number; onError steps
        // it back if the request fails.
        pageNo += 1;
        getComplaintList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetches the first page again every time the activity comes to the foreground, including
        // the first resume after onCreateViewAfter and the return from
        // MineHandleComplaintActivity.
        pageNo = 1;
        getComplaintList();
    }

    @Override
    public boolean canContentLoadMore() {
        //mData 不为空且还有更多时返回true
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onClickItemListener(View view, MineComplaintListBean.AaDataBean data) {
        String id = data.getId();
        String title = data.getTitle();
        String content = data.getBackContent();
        String screenshot = data.getScreenshot();

        String backContent = data.getBackContent();
        String backScreenshot = data.getBackScreenshot();
        String status = data.getStatus();

        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(MineComplaintActivity.this, MineHandleComplaintActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("title",title);
            intent.putExtra("content",content);
            intent.putExtra("screenshot",screenshot);
            intent.putExtra("backContent",backContent);
            intent.putExtra("backScreenshot",backScreenshot);
            intent.putExtra("status",status);
            MineComplaintActivity.this.startActivity(intent);
        }else {
            showToast("数据错误");
        }
    }
}
