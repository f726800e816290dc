/*
 * Shows the current user's feedback records as a paged list that loads more on scroll and reloads
 * on pull-to-refresh. Each load posts the user id, the filter days saved in preferences by
 * MineFeedBackFiltrateActivity, and the page number and size. The JSON reply is parsed into
 * MineFeedBackRecordBean and either replaces the list on page 1 or is appended to it. The refresh
 * layout calls canContentLoadMore before onLoadMore, which advances pageNo, and onResume re-reads
 * the filters and restarts from page 1. Tapping a row opens a details screen with that record's
 * fields.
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
import com.quarevio.txb.controller.telemarketing.mine.adapter.MineFeedBackRecordAdapter;
import com.quarevio.txb.controller.telemarketing.mine.bean.MineFeedBackRecordBean;
import com.quarevio.txb.toolutils.BaseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MineFeedBackRecordActivity extends BaseActivity implements
        LoadMoreRecyclerView.OnCheckMoreContentListener,
        MagicRefreshLayout.OnLoadingListener, MineFeedBackRecordAdapter.OnMerchandiseItemClickListener {

    private MineFeedBackRecordAdapter mAdapter;
    /**
     * Backing list shared with the adapter; it is only cleared and filled in place, never
     * replaced, so the adapter keeps seeing the same list.
     */
    private List<MineFeedBackRecordBean.AaDataBean> mData = new ArrayList<>();
    /**
     * hasMore gates load-more; pageNo is 1-based and is stepped back when a later page fails.
     */
    private boolean hasMore = true;
    private int pageNo = 1;
    private int pageSize = 20;
    private String staffId;
    /**
     * Filter values exactly as stored by the filter screen, or empty; they are sent to the server
     * unchanged.
     */
    private String appStartTime = "";
    private String appEndTime = "";
    View mView;
    LinearLayout mTopView;
    MagicRefreshLayout mRefreshView;
    LoadMoreRecyclerView mRecyclerView;
    View mPageEmptyLayout;


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_mine_feed_back_record;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {

        initView();

    }


    private void initView() {

        appStartTime = SPUtils.getString("feedBack_create_time", "");
        appEndTime = SPUtils.getString("feedBack_end_time", "");

        staffId = SPUtils.getUserId();

        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        // The top bar's height is the status bar plus a 48dp bar converted to pixels.
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48f);

        // The bound field is replaced by the list the refresh layout owns, so later calls act on
        // that list.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        //解决RecyclerView刷新时闪烁问题
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true);

        // The adapter is created here but only attached once the first non-empty page arrives.
        mAdapter = new MineFeedBackRecordAdapter(MineFeedBackRecordActivity.this, mData);
        // Initial load; onResume also loads page 1 with freshly read filters.
        getFeedbackList();

    }

    /**
     * 返回
     */
    public void onBackViewClick() {
        finish();
    }

    /**
     * 筛选
     */
    public void onFeedBackViewClick() {
        Intent intent = new Intent(this, MineFeedBackFiltrateActivity.class);
        // REORDER_TO_FRONT brings an existing filter screen instance forward instead of stacking a
        // new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    //查询意见反馈列表
    private void getFeedbackList() {

        final String url ="http://app.example:9090/control/app/operate/getFeedbackList";

        OkHttpUtils
                .post()//设置请求方式为post
                .url(url)//设置URL请求地址
                .addParams("staffId", staffId)
                .addParams("createdStart", appStartTime)
                .addParams("createdEnd", appEndTime)
                .addParams("pageNo", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        //请求错误
                        Log.d("查询意见反馈列表", "失败日志  " + e.toString());
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        // When a later page fails, the counter is stepped back so the next
                        // load-more asks for the same page again; for example, a failed page 3
                        // leaves pageNo at 2.
                        if (pageNo > 1) {
                            //加载更多失败，回退页码
                            pageNo -= 1;
                        } else {
                            //显示暂无数据
                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        //请求成功
                        Log.d("查询意见反馈列表", "成功日志  " + response);
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        MineFeedBackRecordBean recordBean;
                        try {
                            recordBean = new Gson().fromJson(response, MineFeedBackRecordBean.class);
                            // Gson returns null for an empty body, and in that case all handling
                            // is skipped without a toast.
                            if (recordBean != null && !"".equals(recordBean.toString())) {

                                int statusCode = recordBean.getStatusCode();
                                boolean success = recordBean.isSuccess();
                                //说明这次请求是正确的
                                if (statusCode == 200 && success) {

                                    //总页数
                                    int totalPages = recordBean.getTotalPages();
                                    //判断是不是第一页
                                    boolean firstPage = (pageNo == 1);
                                    //新数据插入的起始位置
                                    int currentPositionStart = mData.size();

                                    List<MineFeedBackRecordBean.AaDataBean> list = recordBean.getAaData();

                                    // Null, empty text or "[]" all count as no rows. On page 1 the
                                    // empty view is shown; on later pages only further loading
                                    // stops.
                                    if (list == null || "".equals(list.toString()) || "[]".equals(list.toString())) {

                                        if (firstPage) {
                                            //显示暂无数据
                                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                                            mRecyclerView.setVisibility(View.GONE);
                                        } else {
                                            hasMore = false;
                                        }

                                    } else {

                                        mPageEmptyLayout.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);

                                        //记录初始时mData是否为空
                                        boolean dataIsEmpty = mData.isEmpty();
                                        // Page 1 replaces the list, and dataIsEmpty decides
                                        // between attaching the adapter for the first time and
                                        // notifying a full change.
                                        if (firstPage) {
                                            if (!mData.isEmpty()) {
                                                mData.clear();
                                            }
                                            mData.addAll(list);
                                            if (dataIsEmpty) {
                                                //说明之前是空  设置
                                                mRecyclerView.setAdapter(mAdapter);
                                            } else {
                                                mAdapter.notifyDataSetChanged();
                                            }

                                        } else {
                                            mData.addAll(list);
                                            // Appended rows are announced as a range; for example,
                                            // 20 existing rows plus 20 new ones gives positions 20
                                            // to 39.
                                            mAdapter.notifyItemRangeInserted(currentPositionStart, list.size());
                                        }
                                        //如果当前页码 大于等于 总页码 说明没有更多
                                        if (pageNo >= totalPages) {
                                            // With totalPages 3, pages 1 and 2 keep hasMore true
                                            // and page 3 turns it off.
                                            hasMore = false;
                                        } else {
                                            //总页码大于 当前页 说明有 更多
                                            hasMore = true;
                                        }
                                        mRecyclerView.updateView();
                                        //点击item
                                        mAdapter.buttonSetOnclick(MineFeedBackRecordActivity.this);
                                    }

                                } else {

                                    //提示请求错误
                                    String message = recordBean.getMessage();
                                    // A non-200 status or a false success flag shows the server's
                                    // message when present and hides the list, on any page.
                                    if (!TextUtils.isEmpty(message))
                                        showToast(message);
                                    else
                                        showToast("网络异常，请稍后再试");

                                    //显示暂无数据
                                    mPageEmptyLayout.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            }

                        } catch (JsonSyntaxException e) {
                            // Malformed JSON only logs and shows a toast; the list stays as it
                            // was, and pageNo is not stepped back here, unlike in onError.
                            e.printStackTrace();
                            showToast("网络异常，请稍后再试");
                        }

                    }
                });


    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Restarts from page 1; the first-page path then clears mData before adding the reply.
        pageNo = 1;
        getFeedbackList();
        mRefreshView.startRefresh();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Advanced before the request; onError steps it back if this page fails.
        pageNo += 1;
        getFeedbackList();
    }

    /**
     * 是否有更多数据
     */
    @Override
    public boolean canContentLoadMore() {
        // Load-more is offered only when some rows are shown and the last reply did not mark the
        // end.
        return !mData.isEmpty() && hasMore;
    }


    @Override
    public void onClickItemListener(View v, MineFeedBackRecordBean.AaDataBean bean) {

        String id = bean.getId();
        String content = bean.getContent();
        String backContent = bean.getBackContent();
        String screenshot = bean.getScreenshot();
        String created = bean.getCreated();
        String phoneType = bean.getPhoneType();

        // Only the id is checked, and the id itself is not passed on; the other fields go as
        // extras even when null.
        if (!TextUtils.isEmpty(id)) {

            Intent intent = new Intent(this, MineFeedBackRecordDetailsActivity.class);
            intent.putExtra("content",content);
            intent.putExtra("backContent",backContent);
            intent.putExtra("screenshot",screenshot);
            intent.putExtra("createTime",created);
            intent.putExtra("createType",phoneType);
            startActivity(intent);
        }else {
            showToast("数据错误");
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // Filters are re-read here so that a confirm or clean on the filter screen applies when
        // this screen comes back.
        appStartTime = SPUtils.getString("feedBack_create_time", "");
        appEndTime = SPUtils.getString("feedBack_end_time", "");
        staffId = SPUtils.getUserId();

        pageNo = 1;
        getFeedbackList();
    }
}
