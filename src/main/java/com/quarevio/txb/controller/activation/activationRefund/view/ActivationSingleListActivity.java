/*
 * Shows a paged list of deposit refund applications that are waiting for review for one merchant,
 * and opens a detail screen when an entry is tapped. Every load goes through getData. It posts the
 * current pageNo, pageSize, user, merchant and date bounds, and its callback either replaces mData
 * (page 1) or appends to it (later pages). onResume and onRefresh reset pageNo to 1, onLoadMore
 * advances it, and a failed request steps it back. pageNo, mData and hasMore are therefore the
 * state shared between the refresh layout callbacks and the network callback. The adapter is
 * attached to the list only when the first non-empty page arrives.
 */
package com.quarevio.txb.controller.activation.activationRefund.view;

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
import com.quarevio.txb.controller.activation.activationRefund.adapter.ActivationRefundAdapter;
import com.quarevio.txb.controller.activation.activationRefund.bean.ActivationRefundBean;
import com.quarevio.txb.toolutils.BaseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 激活押金退还申请单 查询待审核单列表
 */
public class ActivationSingleListActivity extends BaseActivity implements LoadMoreRecyclerView.OnCheckMoreContentListener,MagicRefreshLayout.OnLoadingListener, ActivationRefundAdapter.OnMerchandiseItemClickListener {

    /**
     * The view binding class assigns these four fields from the layout, which is why they are
     * package-private and not final. initData later replaces mRecyclerView with the list that the
     * refresh layout owns.
     */
    MagicRefreshLayout mRefreshView;
    LoadMoreRecyclerView mRecyclerView;
    LinearLayout mTopView;
    View mView;

    /**
     * Created in initData over mData, so the adapter and this activity share one list. Every
     * change to mData must be followed by a notify call or by setAdapter.
     */
    private ActivationRefundAdapter mAdapter;
    private List<ActivationRefundBean.AaDataBean> mData = new ArrayList<>();
    /**
     * Says whether another page may exist. It is set from pageNo < totalPages after a non-empty
     * page and cleared when a page comes back empty. Together with a non-empty mData it gates
     * load-more in canContentLoadMore.
     */
    private boolean hasMore = true;
    private View mPageEmptyLayout;
    /**
     * 1-based page index sent to the server. onLoadMore raises it, and onError takes it back down.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String userId = "";
    /**
     * Sent as createdStart and createdEnd. Nothing in this class assigns them, so both always go
     * out empty.
     */
    private String appStartTime = "";
    private String appEndTime = "";
    /**
     * Filled from the merchantId intent extra. A missing or empty extra leaves an empty string, so
     * the request always carries a string.
     */
    private String merchantId = "";


    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        // Sizes the header first, then sets up listeners and the adapter and requests page 1.
        initView();
        initData();
    }

    // 适配全屏手机
    private void initView() {
        // The spacer takes exactly the status bar height, and the title bar is that height plus
        // BaseUtil.dip2px of 48. The title bar's own row therefore sits below the spacer.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48.0F);
    }

    private void initData() {
        if (getIntent() != null) {
            merchantId = getIntent().getStringExtra("merchantId");
            if (TextUtils.isEmpty(merchantId)) {
                merchantId = "";
            }
        }
        userId = SPUtils.getUserId();
        mPageEmptyLayout = findViewById(R.id.fl_show_empty);
        // Replaces the bound mRecyclerView with the list owned by the refresh layout, so all later
        // calls act on the list that the layout drives.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        // This activity answers canContentLoadMore and receives onRefresh and onLoadMore from the
        // refresh layout.
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The null check guards the cast when the list has no item animator. Turning off change
        // animations stops updated rows from cross-fading.
        if (mRecyclerView.getItemAnimator() != null)
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setHasFixedSize(true);


        // The adapter is not attached here. onResponse calls setAdapter when the first non-empty
        // page arrives.
        mAdapter = new ActivationRefundAdapter(this, mData);
        mAdapter.setFrom("1"); //只显示审核按钮
        getData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen resets to page 1, so the response replaces mData instead of
        // appending to it. Entries whose state changed on a detail screen are reloaded this way.
        pageNo = 1;
        getData();
        mRefreshView.startRefresh();
    }

    @Override
    public void onRefresh() {
        // Page 1 makes onResponse take the refresh branch, which clears mData before adding the
        // new rows.
        pageNo = 1;
        getData();
        mRefreshView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request. If the request fails, onError steps it back so the next
        // load-more asks for the same page.
        pageNo++; //加载数据
        getData();
    }

    @Override
    public boolean canContentLoadMore() {
        // An empty list means the first page has not loaded or came back empty, so load-more stays
        // off until rows exist.
        return !mData.isEmpty() && hasMore; //true可支持一直加载更多

    }

    private void getData() {
        // Posts the current filter and page. Both callbacks first stop the loading animation, then
        // update pageNo, mData, hasMore and the empty view.
        OkHttpUtils.post()
                .url("http://api.example:9090/control/app/merchant/getDepositAuditList")
                .addParams("userId", userId)
                .addParams("merchantId", merchantId)
                .addParams("pageNo", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("createdStart", appStartTime)
                .addParams("createdEnd", appEndTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("查询待审核押金退还列表", "失败日志  " + e.toString());
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading(); //结束加载的样式动作

                        }
                        // Undoes the increment from onLoadMore. For example, if pageNo goes from 2
                        // to 3 and the call fails, it returns to 2. Page 1 is never decremented.
                        if (pageNo > 1) {
                            pageNo--; //加载失败，恢复页码
                        }
                        // The empty view replaces the list only when nothing has loaded. When rows
                        // are already shown, a failed page leaves them visible.
                        if (mData.isEmpty()) {
                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }

                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("查询待审核押金退还列表", "成功日志  " + response);
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading(); //结束加载的样式动作
                        }

                        try {
                            final Gson gson = new Gson();
                            ActivationRefundBean requestBean = gson.fromJson(response, ActivationRefundBean.class);
                            if (requestBean != null && !"".equals(requestBean.toString())) {
                                int statusCode = requestBean.getStatusCode();
                                boolean success = requestBean.isSuccess();
                                // Both the 200 status code and the success flag are required.
                                // Otherwise the else branch shows the server message and the empty
                                // view.
                                if (statusCode == 200 && success) {


                                    int totalPages = requestBean.getTotalPages();
                                    boolean refresh = pageNo == 1; //是否应该刷新，pageNo==1,需要刷新
                                    // Captured before addAll so it gives the insert position for
                                    // appended rows. For example, with 20 rows shown and 20 new
                                    // ones, the call is notifyItemRangeInserted(20, 20).
                                    int curSize = mData.size();

                                    List<ActivationRefundBean.AaDataBean> aaData = requestBean.getAaData();
                                    // A null list or an empty list (string form []) falls to the
                                    // else branch.
                                    if (aaData != null && !"".equals(aaData.toString()) && !"[]".equals(aaData.toString())) {
                                        mPageEmptyLayout.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        // Computed before the clear below. mData is only emptied
                                        // right before being refilled, so this is true only until
                                        // the first page fills it.
                                        boolean isFirst = mData.isEmpty(); //判断第一次加载有没有数据
                                        if (refresh) {
                                            if (!mData.isEmpty()) {
                                                mData.clear(); //原先有数据，刷新数据
                                            }
                                            mData.addAll(aaData);

                                            //第一次加载数据，使用setAdapter设置数据，刷新只用通知数据更新  notifyDataSetChanged
                                            if (isFirst) {
                                                mRecyclerView.setAdapter(mAdapter);
                                            } else {
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            mData.addAll(aaData);
                                            mAdapter.notifyItemRangeInserted(curSize, aaData.size());
                                        }
                                        // Equals pageNo < totalPages. With totalPages 3, pages 1
                                        // and 2 leave hasMore true and page 3 sets it false.
                                        hasMore  = !(!(pageNo < totalPages));
                                        // hasMore用于判断 上滑要不要加载数据（加载更多中的条件之一），并影响着加载更多中是否要显示"正在加载".
                                        mRecyclerView.updateView();
                                        // Hands this activity, which implements the adapter's item
                                        // click interface, to the adapter after every filled page.
                                        // Taps then arrive in onClickItemListener.
                                        mAdapter.buttonSetOnclick(ActivationSingleListActivity.this);

                                    } else {
                                        // An empty page ends paging. On page 1 the empty view
                                        // replaces the list; on later pages the rows already
                                        // loaded stay visible.
                                        hasMore = false;
                                        if (refresh) {
                                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                                            mRecyclerView.setVisibility(View.GONE);
                                        }

                                    }

                                } else {
                                    String message = requestBean.getMessage();
                                    if (!TextUtils.isEmpty(message)) {
                                        showToast(message);
                                    } else {
                                        showToast("网络异常，请稍后再试");
                                    }
                                    // A server-side failure hides the list on any page, even when
                                    // mData still holds earlier rows.
                                    mPageEmptyLayout.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }

                            }

                        } catch (JsonSyntaxException e) {
                            // Only malformed JSON is caught here. mData, pageNo and the views stay
                            // as they were, apart from the loading animation already stopped
                            // above.
                            e.printStackTrace();
                            showToast("网络异常，请稍后再试");
                        }
                    }
                });
    }


    @Override
    public void onClickItemListener(View view, ActivationRefundBean.AaDataBean aaDataBean) {

        // An empty id ends in the toast at the bottom, and no screen opens.
        String id = aaDataBean.getId();
        if (!TextUtils.isEmpty(id)) {
            String isAudit = aaDataBean.getIsAudit();
            if (!TextUtils.isEmpty(isAudit) && "0".equals(isAudit)) { //0-未审核，否则已经审核了，去详情界面
                // Unaudited entries split on userFlag. When it is true,
                // ActivationAlreadyRefundDetailsActivity opens with the full set of extras; when
                // false, ActivationEditRefundDetailsActivity opens.
                if (aaDataBean.isUserFlag()) {
                    Intent intent = new Intent(this, ActivationAlreadyRefundDetailsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("merName", aaDataBean.getMerName());
                    intent.putExtra("merPhone", aaDataBean.getMerPhone());
                    intent.putExtra("depositRemark", aaDataBean.getDepositRemark());
                    intent.putExtra("returnMoney", aaDataBean.getReturnMoney());
                    intent.putExtra("screenshot", aaDataBean.getScreenshot());
                    intent.putExtra("cause", aaDataBean.getCause());
                    intent.putExtra("returnTime", aaDataBean.getReturnTime());
                    intent.putExtra("userFlag", aaDataBean.isUserFlag());
                    intent.putExtra("isAudit", aaDataBean.getIsAudit());
                    intent.putExtra("moneyType", aaDataBean.getMoneyType());
                    intent.putExtra("description", aaDataBean.getDescription()); //审核拒绝原因
                    intent.putExtra("digMoneyRemark", aaDataBean.getDigMoneyRemark());
                    startActivity(intent);
                } else {
                    // This screen receives isReturn but not userFlag, isAudit or description.
                    Intent intent = new Intent(this, ActivationEditRefundDetailsActivity.class);
                    intent.putExtra("id", aaDataBean.getId());
                    intent.putExtra("merName", aaDataBean.getMerName());
                    intent.putExtra("merPhone", aaDataBean.getMerPhone());
                    intent.putExtra("depositRemark", aaDataBean.getDepositRemark());
                    intent.putExtra("isReturn", aaDataBean.getIsReturn());
                    intent.putExtra("moneyType", aaDataBean.getMoneyType());
                    intent.putExtra("returnTime", aaDataBean.getReturnTime());
                    intent.putExtra("cause", aaDataBean.getCause());
                    intent.putExtra("screenshot", aaDataBean.getScreenshot());
                    intent.putExtra("returnMoney", aaDataBean.getReturnMoney());
                    intent.putExtra("digMoneyRemark", aaDataBean.getDigMoneyRemark());
                    startActivity(intent);
                }

            } else {
                // Any isAudit other than 0, including null or empty, goes to the same screen with
                // the same extras as the userFlag case above.
                Intent intent = new Intent(this, ActivationAlreadyRefundDetailsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("merName", aaDataBean.getMerName());
                intent.putExtra("merPhone", aaDataBean.getMerPhone());
                intent.putExtra("depositRemark", aaDataBean.getDepositRemark());
                intent.putExtra("returnMoney", aaDataBean.getReturnMoney());
                intent.putExtra("screenshot", aaDataBean.getScreenshot());
                intent.putExtra("cause", aaDataBean.getCause());
                intent.putExtra("returnTime", aaDataBean.getReturnTime());
                intent.putExtra("userFlag", aaDataBean.isUserFlag());
                intent.putExtra("isAudit", aaDataBean.getIsAudit());
                intent.putExtra("moneyType", aaDataBean.getMoneyType());
                intent.putExtra("description", aaDataBean.getDescription()); //审核拒绝原因
                intent.putExtra("digMoneyRemark", aaDataBean.getDigMoneyRemark());
                startActivity(intent);
            }

        } else {
            showToast("数据id异常");
        }
    }



    /**
     * 返回按钮，关闭界面
     */
    public void onBackView() {
        // The view binding class wires this to clicks on the titleBarBack view.
        finish();
    }

    @Override
    protected int getContentViewLayoutId() {
        // The layout must contain view_top, titleBar, titleBarBack, magicRefreshLayout,
        // loadMoreRecyclerView and fl_show_empty, the ids this activity and its binding look up.
        return R.layout.activity_activation_single_records;
    }
}
