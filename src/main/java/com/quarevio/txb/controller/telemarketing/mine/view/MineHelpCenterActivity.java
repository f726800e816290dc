/*
 * Shows a paged help-center list. initView sizes the header, sets up the list inside
 * MagicRefreshLayout and requests page 1. getHelpList posts pageNo and pageSize, and its callback
 * parses the reply with Gson, then replaces or appends to mData, updates hasMore or shows the
 * empty layout. The refresh layout calls onRefresh, onLoadMore and canContentLoadMore, and these
 * change pageNo before each request. Tapping an item opens WebViewActivity with that entry's title
 * and content.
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
import com.quarevio.txb.base.WebViewActivity;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;
import com.quarevio.txb.controller.telemarketing.mine.adapter.MineHelpCenterListAdapter;
import com.quarevio.txb.controller.telemarketing.mine.bean.MineHelpCenterBean;
import com.quarevio.txb.toolutils.BaseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MineHelpCenterActivity extends BaseActivity implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener, MineHelpCenterListAdapter.OnMerchandiseItemClickListener {


    /**
     * Built over mData; the callback changes mData in place and then only notifies the adapter, so
     * it relies on the adapter reading that same list.
     */
    private MineHelpCenterListAdapter mAdapter;
    private View mPageEmptyLayout;
    /**
     * The one list shared by this activity and the adapter: page 1 replaces its contents and later
     * pages append to it.
     */
    private List<MineHelpCenterBean.AaDataBean> mData = new ArrayList<>();
    //定义标识是否有更多选项
    private boolean hasMore = true;
    //定义标识常量
    private int pageNo = 1,pageSize = 20;//pageNo 标识第几页

    /**
     * Filled in by MineHelpCenterActivity_ViewBinding; initView uses them, so that binding must
     * run before onCreateViewAfter.
     */
    LinearLayout mTopView;
    View mView;
    MagicRefreshLayout mRefreshView;
    LoadMoreRecyclerView mRecyclerView;



    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_mine_help_center;
    }


    private void initView(){
        // The spacer is as tall as the status bar, so the title bar content starts below it.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(MineHelpCenterActivity.this);//设置状态栏高度
        // The header is the status bar height plus 48 dp converted to pixels, so it spans both the
        // spacer and the title row.
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(MineHelpCenterActivity.this) + BaseUtil.dip2px(MineHelpCenterActivity.this,48);

        // Replaces the bound mRecyclerView with the list the refresh layout owns; all later calls
        // act on this one.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MineHelpCenterActivity.this);
        // The item animator null check is needed because a RecyclerView can have its animator set
        // to null.
        mRecyclerView.setLayoutManager(layoutManager);
        // 取消默认的更新动画，防止Item更新出现闪烁问题
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // The adapter is created here, but it is attached only when the first non-empty page
        // arrives.
        mRecyclerView.setHasFixedSize(true);
        //实例化适配器
        mAdapter = new MineHelpCenterListAdapter(MineHelpCenterActivity.this,mData);
        //缺省数据页面
        mPageEmptyLayout = findViewById(R.id.fl_show_empty);

        // pageNo is still 1 here, so the first response takes the page-1 path.
        getHelpList();
    }



    /**
     * 查询帮助列表
     */
    private void getHelpList() {
        // The request is asynchronous, so a reply may come after the user has refreshed or loaded
        // more, and it is handled with whatever pageNo holds then.
        OkHttpUtils
                .post()
                .url("http://www.merchant-service.example:9090/control/app/operate/getHelpList")
                .addParams("pageNo", String.valueOf(pageNo))//页数
                .addParams("pageSize", String.valueOf(pageSize))//页容量
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("查询帮助中心列表","失败日志  "+e.toString());
                        // The loading indicator is stopped on both error and success, so it never
                        // stays spinning after a reply.
                        if(mRefreshView!=null){
                            mRefreshView.stopLoading();
                        }
                        // A failed load-more rolls pageNo back so the next attempt asks for the
                        // same page: a failed page 3 sets pageNo to 2, and the next onLoadMore
                        // asks for 3 again. A failed page 1 shows the empty layout even if items
                        // were already shown.
                        if (pageNo > 1){
                            pageNo = pageNo-1;
                        }else{
                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("查询帮助中心列表","成功日志  "+response);
                        if(mRefreshView!=null){
                            mRefreshView.stopLoading();
                        }
                        try{
                            Gson gson = new Gson();
                            // Gson returns null for an empty body, and the null check below then
                            // skips all handling.
                            MineHelpCenterBean data = gson.fromJson(response, MineHelpCenterBean.class);
                            if (data!=null&&!"".equals(data.toString())){
                                //异常相关信息
                                int statusCode = data.getStatusCode();
                                boolean isSuccess = data.isSuccess();
                                // Data is used only when the status code is 200 and the success
                                // flag is also set.
                                if (statusCode==200&&isSuccess){
                                    int showStart,addCount;
                                    //接收返回的总页数
                                    int totalPages = data.getTotalPages();
                                    //判断是不是第一页
                                    showStart=(pageNo==1?1:0);
                                    //标记之前的容量
                                    addCount = mData.size();
                                    //接收返回的数据
                                    List<MineHelpCenterBean.AaDataBean> helpBeans = data.getAaData();
                                    // Checking for "[]" treats an empty page the same as a missing
                                    // list.
                                    if (helpBeans!=null&&!"".equals(helpBeans.toString())&&!"[]".equals(helpBeans.toString())){
                                        mPageEmptyLayout.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        // Taken before the list is cleared: the adapter is
                                        // attached only when page 1 arrives while nothing is
                                        // shown, and later refreshes only notify it.
                                        boolean setAdapter = mData.isEmpty();
                                        if (showStart==1){
                                            //判断集合是否为空，不为空则清空
                                            if(!mData.isEmpty()){
                                                mData.clear();
                                            }
                                            mData.addAll(helpBeans);
                                            if(setAdapter){
                                                mRecyclerView.setAdapter(mAdapter);
                                            }else{
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        }else{
                                            mData.addAll(helpBeans);
                                            mAdapter.notifyItemRangeInserted(addCount,helpBeans.size());
                                        }
                                        //判断是不是最后一页，是则设置hasMore为false
                                        hasMore = pageNo < totalPages;
                                        mRecyclerView.updateView();
                                        // Registers this activity as the item click target again
                                        // after every page that has data.
                                        mAdapter.buttonSetOnclick(MineHelpCenterActivity.this);
                                    }else if (pageNo == 1 || mData.isEmpty()){
                                        mPageEmptyLayout.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }else{
                                        hasMore = false;
                                    }
                                }else{
                                    // On a status failure the server's message is toasted if it
                                    // has one, else a generic one. The list is then hidden even if
                                    // earlier pages were loaded.
                                    String message = data.getMessage();
                                    if (!TextUtils.isEmpty(message)){
                                        showToast(message);
                                    }else{
                                        showToast("网络异常，请稍后再试");
                                    }
                                    mPageEmptyLayout.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            }
                        }catch (JsonSyntaxException e){
                            e.printStackTrace();
                            showToast("网络异常，请稍后再试");
                            if (mData.isEmpty()){
                                mPageEmptyLayout.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }




    @Override
    public void onRefresh() {
        pageNo = 1;//刷新第一页
        getHelpList();
        // The refresh animation starts after the request is sent; the reply's stopLoading call
        // ends it.
        mRefreshView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        pageNo = pageNo+1;//加载下一页
        getHelpList();
    }

    @Override
    public boolean canContentLoadMore() {
        //判断有没有更多条目，没有更多条目就不执行，有就继续自动执行
        return !mData.isEmpty() && hasMore;
    }

    public void onBackViewClick() {
        finish();
    }

    @Override
    public void onClickItemListener(View view, MineHelpCenterBean.AaDataBean bean) {
        String title = bean.getTitle();
        String content = bean.getContent();
        //跳转到富文本web界面
        Intent intent = new Intent(MineHelpCenterActivity.this,WebViewActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("content",content);
        startActivity(intent);
    }
}
