/*
 * Shows a paged help-center list and opens a tapped entry in WebViewActivity with its title and
 * content. initView sizes the header, hooks the refresh layout's pull-to-refresh and load-more
 * callbacks to this activity, and requests page one. Each getHelpList call posts pageNo and
 * pageSize. Its callback either replaces mData (page one) or appends to it, sets hasMore from the
 * server's page count, and switches between the list and the empty layout. onRefresh and
 * onLoadMore only change pageNo before calling getHelpList again, so pageNo decides whether a
 * response replaces or extends the list.
 */
package com.quarevio.txb.controller.mine.view;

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
import com.quarevio.txb.base.WebViewActivity;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;
import com.quarevio.txb.controller.mine.adapter.MineHelpCenterListAdapter;
import com.quarevio.txb.controller.mine.bean.MineHelpCenterBean;
import com.quarevio.txb.toolutils.BaseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * One instance answers the refresh layout's load callbacks and the adapter's item clicks, so
 * fetching and navigation share the same paging state.
 */
public class MineHelpCenterActivity extends BaseActivity implements LoadMoreRecyclerView.OnCheckMoreContentListener,
        MagicRefreshLayout.OnLoadingListener, MineHelpCenterListAdapter.OnMerchandiseItemClickListener{

    /**
     * These four views are assigned by MineHelpCenterActivity_ViewBinding and set back to null by
     * its unbind.
     */
    LinearLayout mTopView;
    View mView;
    MagicRefreshLayout mRefreshView;
    LoadMoreRecyclerView mRecyclerView;

    private MineHelpCenterListAdapter mAdapter;

    /**
     * Read by canContentLoadMore; after each non-empty successful page it is set to pageNo <
     * totalPages.
     */
    private boolean hasMore = true;
    /**
     * Pages start at 1; onRefresh resets this to 1 and onLoadMore increments it before each
     * request.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * The list handed to the adapter at construction; the response callback changes it in place
     * and then notifies the adapter.
     */
    private List<MineHelpCenterBean.AaDataBean> mData = new ArrayList<>();
    private View mPageEmptyLayout;

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
    }

    /**
     * 适配顶部状态栏高度并初始化列表
     */
    private void initView() {
        // The spacer view takes exactly the status bar height so the header content starts below
        // it.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        // The title bar is the status bar height plus 48 dp converted to pixels.
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);


        // Replaces the bound list reference with the one the refresh layout reports, so the code
        // below works on the view that layout manages.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Turning off change animations stops notifyDataSetChanged from cross-fading every row;
        // the null check covers a list with no item animator.
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true); // 提高性能
        // The adapter is only created here; it is attached to the list when the first page arrives
        // while mData is still empty.
        mAdapter = new MineHelpCenterListAdapter(this, mData);

        mPageEmptyLayout = findViewById(R.id.fl_show_empty);
        getHelpList();
    }

    /**
     * 获取帮助中心列表
     */
    private void getHelpList(){
        OkHttpUtils
                .post()
                .url("http://www.helpcenter.example:9090/control/app/operate/getHelpList")
                .addParams("pageNo", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the spinner stops and the empty layout replaces the
                        // list, even when earlier pages are already loaded.
                        Log.d("查询帮助中心列表", "失败日志  "+e.toString());
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        //错误提示
                        mPageEmptyLayout.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("查询帮助中心列表", "成功日志  "+response);
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        try {
                            // A JsonSyntaxException from malformed JSON is caught below and only
                            // printed, leaving the views as they were after stopLoading.
                            MineHelpCenterBean mineHelpCenterBean = new Gson().fromJson(response, MineHelpCenterBean.class);
                            if (mineHelpCenterBean!=null&&!"".equals(mineHelpCenterBean.toString())){
                                int statusCode = mineHelpCenterBean.getStatusCode();
                                boolean success = mineHelpCenterBean.isSuccess();
                                // Data is used only when statusCode is 200 and the success flag is
                                // true; any other combination goes to the toast branch.
                                if (statusCode==200&&success){
                                    int totalPages = mineHelpCenterBean.getTotalPages();
                                    boolean isFirstPage = pageNo == 1;
                                    // The size before appending is where new rows begin: with 20
                                    // rows loaded and 20 more arriving,
                                    // notifyItemRangeInserted(20, 20) is sent.
                                    int positionStart = mData.size();
                                    List<MineHelpCenterBean.AaDataBean> newData = mineHelpCenterBean.getAaData();
                                    // A null list, or one whose string form is empty or "[]",
                                    // counts as no data.
                                    if (newData != null && !"".equals(newData.toString()) && !"[]".equals(newData.toString())) {
                                        mPageEmptyLayout.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        // This is taken before any clear, so a first load into an
                                        // empty list attaches the adapter, while a refresh of a
                                        // filled list calls notifyDataSetChanged.
                                        boolean empty = mData.isEmpty();
                                        if (isFirstPage) {
                                            if (!mData.isEmpty()) {
                                                mData.clear();
                                            }
                                            mData.addAll(newData);
                                            if (empty) {
                                                mRecyclerView.setAdapter(mAdapter);
                                            } else {
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            mData.addAll(newData);
                                            mAdapter.notifyItemRangeInserted(positionStart, newData.size());
                                        }
                                        // For example, pageNo 2 of 3 leaves hasMore true, and
                                        // pageNo 3 of 3 sets it false, which stops further
                                        // load-more calls.
                                        hasMore = pageNo < totalPages;
                                        mRecyclerView.updateView();
                                        //点击事件
                                        mAdapter.buttonSetOnclick( MineHelpCenterActivity.this);
                                    } else {
                                        // An empty page, even a later one, hides the list and
                                        // shows the empty layout.
                                        mPageEmptyLayout.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }
                                }else {
                                    // The server's message is shown if it has one; otherwise a
                                    // generic network-error toast is shown.
                                    String message = mineHelpCenterBean.getMessage();
                                    if (!TextUtils.isEmpty(message)){
                                        showToast(message);
                                    }else {
                                        showToast("网络异常，请稍后再试");
                                    }
                                    //错误提示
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



    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_mine_help_center;
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response replace mData instead of appending to it.
        pageNo = 1;
        getHelpList();
        mRefreshView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        getHelpList();
    }

    @Override
    public boolean canContentLoadMore() {
        // Load-more is offered only when something is already listed and the last page reported
        // more pages.
        return !mData.isEmpty() && hasMore;
    }

    public void onBackViewClick(){
        finish();
    }

    /**
     * 点击条目
     * @param view
     * @param aaDataBean
     */
    @Override
    public void onClickItemListener(View view, MineHelpCenterBean.AaDataBean aaDataBean) {
        // The item's title and content travel as the "title" and "content" extras of the
        // WebViewActivity intent.
        String title = aaDataBean.getTitle();
        String content = aaDataBean.getContent();
        Intent intent = new Intent(MineHelpCenterActivity.this,WebViewActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("content",content);
        startActivity(intent);
    }
}
