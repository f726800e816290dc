/*
 * Shows a paged list of deposit refund records, fetched by POST with isAudit and remitStatus fixed
 * to "1", and opens a detail screen when a row is tapped. Every request re-reads its filter values
 * and the user id from SPUtils, so whatever is stored there at call time decides the query. Pull
 * to refresh, becoming visible, and EventBus events with flag 16 all reset pageNo to 1. Load more
 * advances pageNo. A single response handler either replaces or appends to mData, sets hasMore,
 * and switches between the list and the empty layout. pageNo is shared state between the callbacks
 * and the async response, so stale responses are dropped by comparing page numbers.
 */
package com.quarevio.txb.controller.activation.activationlist.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarevio.txb.R;
import com.quarevio.txb.base.NewBaseFragment;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;
import com.quarevio.txb.controller.activation.activationRefund.adapter.ActivationRefundAdapter;
import com.quarevio.txb.controller.activation.activationRefund.bean.ActivationRefundBean;
import com.quarevio.txb.controller.activation.activationRefund.view.ActivationAlreadyRefundDetailsActivity;
import com.quarevio.txb.controller.eventbus.BaseContactEvent;
import com.quarevio.txb.controller.eventbus.EventUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the refresh layout's load-more check and loading listener, and as the adapter's row
 * click listener.
 */
public class ActivationAlreadyCancelFragment extends NewBaseFragment implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener,
        ActivationRefundAdapter.OnMerchandiseItemClickListener{

    /**
     * Set by the generated binding class during ButterKnife.bind, so it is non-null from
     * onCreateView onward.
     */
    MagicRefreshLayout mRefreshView;
    /**
     * The bound value is replaced in initView by the list that the refresh layout itself owns.
     */
    LoadMoreRecyclerView mRecyclerView;

    TextView mTotalNumView;//查询列表总数


    /**
     * Rows shown by the adapter. Refreshes and pages both write to this list, and each change is
     * followed by a notify call or setAdapter.
     */
    private List<ActivationRefundBean.AaDataBean> mData = new ArrayList<>();
    private ActivationRefundAdapter mAdapter;
    /**
     * Cleared when a page comes back empty or pageNo reaches the server's page count.
     * canContentLoadMore reads it.
     */
    private boolean hasMore = true;
    /**
     * The 1-based page to request next. onLoadMore increments it before the request, and
     * handleLoadFailure decrements it again when a later page fails.
     */
    private int pageNo = 1;
    private int pageSize =20;
    private String userId = "";

    private View mPageEmptyLayout;//空数据页面
    //搜索的数据
    private String appStartTime = "";
    private String appEndTime = "";
    private String postSerialNumber = "";
    private String levelCode = "";
    private String searchModel = ""; //搜索关键字
    private String sucStart = "";//激活日期
    private String sucEnd = "";//激活日期
    private String moneyType = "";//保证金类型


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activation_data, container, false);
        // Binding must happen before initView, which dereferences mRefreshView.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it reloads from page 1, so filter values changed in
        // SPUtils since the last load take effect.
        if (isVisibleToUser){
            pageNo = 1;
            getData();
        }
    }

    private void initView(View view) {
        // When not attached, the EventBus registration and list setup are skipped and the view is
        // returned bare.
        if (getActivity() == null) { //判断是否与Activity关联
            return;
        }
        EventUtil.register(this);
        mPageEmptyLayout = view.findViewById(R.id.fl_show_empty);
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Turning off change animations stops rows from flashing when notifyDataSetChanged redraws
        // them.
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true);
        //数据
        getData();
        // The adapter is only attached to the list once the first non-empty page arrives, through
        // setAdapter in the response handler.
        mAdapter = new ActivationRefundAdapter(getActivity(), mData);
        mAdapter.setFrom("0");

    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        getData();
        mRefreshView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        // Example: after page 2 has loaded, this requests page 3. If that request fails,
        // handleLoadFailure puts pageNo back to 2.
        pageNo++;
        getData();
    }

    @Override
    public boolean canContentLoadMore() {
        // No load-more while the list is empty, so an empty first page cannot trigger a request
        // for page 2.
        return !mData.isEmpty() && hasMore;
    }

    //订阅eventbus接收到广播信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverSystemEvent(BaseContactEvent event) {
        // Only events carrying flag 16 reload the list. A null event or any other flag is ignored.
        if (event != null && event.flag == 16) {
            pageNo = 1;
            getData();
        }
    }

    private void getData() {
        // The date range and search keys are read under the reject_ prefix, while the money type
        // uses a separate key.
        appStartTime = SPUtils.getString("reject_start_time", "");
        appEndTime = SPUtils.getString("reject_end_time", "");
        sucStart = SPUtils.getString("reject_activate_start_time", "");
        sucEnd = SPUtils.getString("reject_activate_end_time", "");
        searchModel = SPUtils.getString("reject_search_key", "");

        moneyType = SPUtils.getString("activation_money_type", "");

        userId = SPUtils.getUserId();

        postSerialNumber = SPUtils.getString("postSerialNumber", "");
        levelCode = SPUtils.getString("levelCode", "");

        // Guarantees the two values sent as parameters are never null.
        if (TextUtils.isEmpty(postSerialNumber)) {
            postSerialNumber = "";
        }
        if (TextUtils.isEmpty(levelCode)) {
            levelCode = "";
        }
        // Captures the page this request is for, so the response can tell whether pageNo has moved
        // on since it was sent.
        final int requestPage = pageNo;
        OkHttpUtils
                .post()
                .url("http://www.api-host.example:9090/control/app/merchant/getDepositAuditList")
                .addParams("userId", userId)
                .addParams("isAudit", "1")
                .addParams("pageNo", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("postSerialNumber", postSerialNumber)
                .addParams("levelCode", levelCode)
                .addParams("createdStart", appStartTime)
                .addParams("createdEnd", appEndTime)
                .addParams("searchModel",searchModel)
                .addParams("sucStart",sucStart)
                .addParams("sucEnd",sucEnd)
                .addParams("remitStatus", "1")
                .addParams("moneyType",moneyType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure stops the spinner, then either rolls back a later page
                        // or shows the empty layout for page 1.
                        Log.d("查询待审核押金退还列表", "失败日志  " + e.toString());
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        //获取列表失败 首页显示空页面、加载更多退回页码 并且toast网络异常
                        handleLoadFailure();
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //成功回调
                        Log.d("查询待审核押金退还列表", "成功日志  " + response);
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        // Example: page 3 is in flight and the user pulls to refresh, setting
                        // pageNo to 1. The page 3 response then has requestPage 3, which differs
                        // from 1, so it is discarded instead of appending to the refreshed list.
                        if (requestPage != pageNo) {
                            return;
                        }
                        ActivationRefundBean activationRefundBean;
                        try {
                            Gson gson = new Gson();
                            activationRefundBean = gson.fromJson(response, ActivationRefundBean.class);
                            // A null parse result leaves the current list and views untouched.
                            if (activationRefundBean == null || "".equals(activationRefundBean.toString())) {
                                return;
                            }
                            int code = activationRefundBean.getStatusCode();
                            boolean isSuccess = activationRefundBean.isSuccess();
                            // Both the status code 200 and the success flag are required. Anything
                            // else goes to the message branch below.
                            if (code == 200 && isSuccess) {
                                //成功回调
                                int total = activationRefundBean.getITotalRecords();
                                mTotalNumView.setText(String.valueOf(total)); //列表总数
                                int totalPage = activationRefundBean.getTotalPages();
                                boolean isFirstLoad = pageNo == 1; //是否是第一页
                                int currentSize = mData.size();
                                List<ActivationRefundBean.AaDataBean> aaData = activationRefundBean.getAaData();
                                //有数据时显示列表，首页无数据时显示空页面
                                if (aaData == null || "".equals(aaData.toString()) || "[]".equals(aaData.toString())) {
                                    // An empty later page keeps the rows already shown and only
                                    // stops further load-more.
                                    if (isFirstLoad) {
                                        mData.clear();
                                        mAdapter.notifyDataSetChanged();
                                        mPageEmptyLayout.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }
                                    hasMore = false;
                                    mRecyclerView.updateView();
                                } else {
                                    mPageEmptyLayout.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    // Whether the list was empty before this response decides
                                    // between attaching the adapter for the first time and just
                                    // notifying it.
                                    boolean isFirst = mData.isEmpty();
                                    if (isFirstLoad) {
                                        if (!mData.isEmpty()) {
                                            mData.clear();
                                        }
                                        mData.addAll(aaData);
                                        if (isFirst) {
                                            mRecyclerView.setAdapter(mAdapter);
                                        } else {
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        mData.addAll(aaData);
                                        // Example: with 20 rows loaded and 15 arriving, positions
                                        // 20 through 34 are reported as inserted.
                                        mAdapter.notifyItemRangeInserted(currentSize, aaData.size());
                                    }

                                    // Example: totalPages 3 and pageNo 3 gives hasMore false.
                                    // pageNo 2 gives true.
                                    if (pageNo >= totalPage) {
                                        hasMore = false;
                                    }else {
                                        hasMore = true;
                                    }
                                    mRecyclerView.updateView();

                                    //适配器设置点击事件
                                    mAdapter.buttonSetOnclick(ActivationAlreadyCancelFragment.this);
                                }
                            } else {
                                String message = activationRefundBean.getMessage();
                                if (!TextUtils.isEmpty(message)) {
                                    showToast(message);
                                } else {
                                    showToast("网络异常，请稍后再试");
                                }
                                //获取列表失败 显示空页面
                                mPageEmptyLayout.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            showToast("网络异常，请稍后再试");
                            handleLoadFailure();
                        }
                    }
                });

    }

    @Override
    public void onClickItemListener(View view, ActivationRefundBean.AaDataBean keyBean) {
        //跳转到退保证金详情的界面
        String id = keyBean.getId();
        // Rows without an id do not open the detail screen. A toast is shown instead.
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(getActivity(), ActivationAlreadyRefundDetailsActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("merName", keyBean.getMerName());
            intent.putExtra("merPhone", keyBean.getMerPhone());
            intent.putExtra("depositRemark", keyBean.getDepositRemark());
            intent.putExtra("returnMoney", keyBean.getReturnMoney());
            intent.putExtra("screenshot", keyBean.getScreenshot());
            intent.putExtra("cause", keyBean.getCause());
            intent.putExtra("returnTime", keyBean.getReturnTime());
            intent.putExtra("userFlag", keyBean.isUserFlag());
            intent.putExtra("isAudit", keyBean.getIsAudit());
            intent.putExtra("moneyType", keyBean.getMoneyType());
            intent.putExtra("description", keyBean.getDescription());

            intent.putExtra("digMoneyRemark", keyBean.getDigMoneyRemark());


            startActivity(intent);
        } else {
            showToast("数据id异常");
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the EventBus registration done in initView.
        EventUtil.unRegister(this);
    }

    /**
     * A failed later page rolls pageNo back and keeps the loaded list; a failed first page shows
     * the empty layout.
     */
    private void handleLoadFailure() {
        // Example: page 3 fails, so pageNo returns to 2, and the next load-more asks for page 3
        // again.
        if (pageNo > 1) {
            pageNo--;
        } else {
            mPageEmptyLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }
}
