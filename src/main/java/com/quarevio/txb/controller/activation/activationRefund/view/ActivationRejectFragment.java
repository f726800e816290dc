/*
 * Shows one paged list of records requested with isAudit 2, the rejected tab. getData reads the
 * current filters from SPUtils and posts them with pageNo and pageSize. A successful response
 * either replaces mData (page 1) or appends to it, and mData is shared with the adapter. Loads
 * start when the view is created, the tab becomes visible, the refresh layout asks for a refresh
 * or more rows, or a BaseContactEvent with flag 19 arrives. pageNo and hasMore carry the paging
 * state between these calls, and tapping a row opens a detail screen with that row's fields.
 */
package com.quarevio.txb.controller.activation.activationRefund.view;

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
 * 审核驳回
 */

public class ActivationRejectFragment extends NewBaseFragment implements LoadMoreRecyclerView.OnCheckMoreContentListener,
        MagicRefreshLayout.OnLoadingListener, ActivationRefundAdapter.OnMerchandiseItemClickListener {


    /**
     * Assigned by ActivationRejectFragment_ViewBinding; mRecyclerView is then replaced in initView
     * by the list inside mRefreshView.
     */
    LoadMoreRecyclerView mRecyclerView;
    TextView mTotalNumView;
    MagicRefreshLayout mRefreshView;
    /**
     * Empty-state layout, shown in place of the list when a load yields nothing to display.
     */
    private View mPageEmptyLayout;
    /**
     * The adapter holds this same list object, so every change here is followed by a notify call
     * or setAdapter.
     */
    private List<ActivationRefundBean.AaDataBean> mData = new ArrayList<>();

    private ActivationRefundAdapter mAdapter;

    /**
     * Becomes false once a later page comes back empty or the last page by totalPages is reached;
     * together with a non-empty mData it gates loading more.
     */
    private boolean hasMore = true;

    /**
     * 1-based page to request next; onLoadMore bumps it before the request and onError undoes that
     * bump.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * Request parameters, overwritten from SPUtils at the start of every getData call, so these
     * initial values are never sent.
     */
    private String userId = "";
    private String appStartTime = "";
    private String appEndTime = "";
    private String postSerialNumber = "";
    private String levelCode = "";
    private String searchModel = "";
    private String sucStart = "";
    private String sucEnd = "";
    private String moneyType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activation_data, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time this tab turns visible, the list reloads from page 1 with whatever filters are
        // stored at that moment.
        if (isVisibleToUser) {
            pageNo = 1;
            getData();
        }
    }

    private void initView(View view) {
        if (getActivity() == null) {
            return;
        }
        // Registration lets onReceiverSystemEvent get events; onDestroyView unregisters, pairing
        // one registration with each view lifetime.
        EventUtil.register(this);
        mPageEmptyLayout = view.findViewById(R.id.fl_show_empty);
        // Swaps the bound recycler for the one the refresh layout owns, so the settings below
        // apply to that list.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);


        // Turning off change animations stops notifyDataSetChanged from cross-fading rows on each
        // reload.
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true);
        // getData only starts an asynchronous request; mAdapter is created on the next lines and
        // attached to the list once the first non-empty page arrives.
        getData();
        mAdapter = new ActivationRefundAdapter(getActivity(), mData);
        mAdapter.setFrom("0");
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, so the response replaces mData rather than
        // appending.
        pageNo = 1;
        getData();
        mRefreshView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        // Bumped before the request; if it fails, onError steps back so the same page is asked for
        // again.
        pageNo++;
        getData();
    }

    @Override
    public boolean canContentLoadMore() {
        // No loading more on an empty list, or once hasMore is false.
        return !mData.isEmpty() && hasMore;
    }

    /**
     * 接受刷新列表数据事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverSystemEvent(BaseContactEvent event) {
        if (event == null) {
            return;
        }
        // Flag 19 is what ActivationRefundFragment posts when the rejected tab, position 2, is
        // selected.
        if (event.flag == 19) {
            pageNo = 1;
            getData();
        }

    }

    private void getData() {
        // Filters are read fresh on every call, so values saved to SPUtils elsewhere take effect
        // on the next load.
        appStartTime = SPUtils.getString("reject_start_time", "");
        appEndTime = SPUtils.getString("reject_end_time", "");
        sucStart = SPUtils.getString("reject_activate_start_time", "");
        sucEnd = SPUtils.getString("reject_activate_end_time", "");
        searchModel = SPUtils.getString("reject_search_key", "");
        moneyType = SPUtils.getString("activation_money_type", "");
        userId = SPUtils.getUserId();
        postSerialNumber = SPUtils.getString("postSerialNumber", "");
        levelCode = SPUtils.getString("levelCode", "");
        // TextUtils.isEmpty is also true for null, so a null from SPUtils becomes an empty string
        // before reaching addParams.
        if(TextUtils.isEmpty(postSerialNumber)) {
            postSerialNumber = "";
        }
        if(TextUtils.isEmpty(levelCode)) {
            levelCode = "";
        }
        // Fixes the requested page; the callback uses it rather than pageNo, which can change
        // before the response. Example: page 1 is in flight, onLoadMore moves pageNo to 2, yet the
        // page 1 response still counts as the first page.
        final int requestPageNo = pageNo;

        OkHttpUtils.post().url("http://api.example:9090/control/app/merchant/getDepositAuditList")
                .addParams("userId", userId)
                .addParams("isAudit", "2")
                .addParams("pageNo", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("postSerialNumber", postSerialNumber)
                .addParams("levelCode", levelCode)
                .addParams("createdStart", appStartTime)
                .addParams("createdEnd", appEndTime)
                .addParams("searchModel", searchModel)
                .addParams("sucStart", sucStart)
                .addParams("sucEnd", sucEnd)
                .addParams("moneyType", moneyType)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("查询待审核押金退还列表", "失败日志  " + e.toString());
                if (mRefreshView != null) {
                    mRefreshView.stopLoading();
                }
                // Rolls back the onLoadMore increment but never below 1: a failed page 3 leaves
                // pageNo at 2, so the next load-more asks for 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
                // Rows already on screen stay after a failed load; the empty layout only replaces
                // an empty list.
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
                    mRefreshView.stopLoading();
                }
                try {
                    ActivationRefundBean activationRefundBean = new Gson().fromJson(response, ActivationRefundBean.class);
                    if (activationRefundBean != null && !activationRefundBean.toString().equals("")) {
                        final int statusCode = activationRefundBean.getStatusCode();//获取服务器端返回的报文
                        final boolean isSuccess = activationRefundBean.isSuccess();//获取服务器端返回的报文
                        // Both a 200 statusCode and the success flag are required; anything else
                        // goes to the message branch.
                        if (statusCode == 200 && isSuccess) {
                            int totalNum = activationRefundBean.getITotalRecords();//获取服务器端返回的报文
                            mTotalNumView.setText(String.valueOf(totalNum));
                            int totalPages = activationRefundBean.getTotalPages();//获取服务器端返回的总页数
                            boolean isFirstPage = (requestPageNo == 1);//是否是第一页
                            // The size before appending is where new rows start: with 20 rows
                            // shown and 20 more arriving, 20 rows are inserted at position 20.
                            int positionStart = mData.size();//原数据的position
                            List<ActivationRefundBean.AaDataBean> data = activationRefundBean.getAaData();//获取服务器端返回的数据
                            // An empty page (null, or a list printing as []) shows the empty
                            // layout on page 1, but on a later page only stops further loading and
                            // keeps the rows already shown.
                            if (data == null || "".equals(data.toString()) || "[]".equals(data.toString())) {
                                if (isFirstPage) {
                                    mPageEmptyLayout.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                } else {
                                    hasMore = false;
                                }
                                return;
                            }
                            mPageEmptyLayout.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            // If the list held nothing, the adapter is attached now instead of
                            // notified; otherwise page 1 replaces the rows and
                            // notifyDataSetChanged redraws them.
                            boolean isNotifyOnce = mData.isEmpty();
                            if (isFirstPage) {
                                if (!mData.isEmpty()) {
                                    mData.clear();
                                }
                                mData.addAll(data);
                                if (isNotifyOnce) {
                                    mRecyclerView.setAdapter(mAdapter);
                                } else {
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // Later pages append and notify only the inserted range.
                                mData.addAll(data);
                                mAdapter.notifyItemRangeInserted(positionStart, data.size());
                            }
                            // More pages exist only while the requested page is below totalPages:
                            // page 3 of 3 sets hasMore to false.
                            hasMore = !(requestPageNo >= totalPages);
                            mRecyclerView.updateView();
                            // Set on each successful load so item clicks reach
                            // onClickItemListener.
                            mAdapter.buttonSetOnclick(ActivationRejectFragment.this);

                        } else {
                            // On a failed status the server's message is shown if present, and the
                            // list is hidden behind the empty layout even if rows were loaded
                            // before.
                            String messageStr = activationRefundBean.getMessage();
                            if (!TextUtils.isEmpty(messageStr)) {
                                showToast(messageStr);
                            } else {
                                showToast("网络异常，请稍后再试");
                            }
                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);

                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON only logs and shows the generic network toast; nothing on
                    // screen changes.
                    e.printStackTrace();
                    showToast("网络异常，请稍后再试");
                }
            }
        });
    }

    @Override
    public void onClickItemListener(View v, ActivationRefundBean.AaDataBean item) {
        //查看押金退还信息
        String id = item.getId();
        // A row without an id does not open the detail screen.
        if (TextUtils.isEmpty(id)) {
            showToast("数据id异常");
        } else {
            // Each of the row's fields goes to ActivationAlreadyRefundDetailsActivity as an extra
            // under its own key.
            Intent intent = new Intent(getActivity(), ActivationAlreadyRefundDetailsActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("merName", item.getMerName());
            intent.putExtra("merPhone", item.getMerPhone());
            intent.putExtra("depositRemark", item.getDepositRemark());
            intent.putExtra("returnMoney", item.getReturnMoney());
            intent.putExtra("screenshot", item.getScreenshot());
            intent.putExtra("cause", item.getCause());
            intent.putExtra("returnTime", item.getReturnTime());
            intent.putExtra("userFlag", item.isUserFlag());
            intent.putExtra("isAudit", item.getIsAudit());
            intent.putExtra("moneyType", item.getMoneyType());
            intent.putExtra("description",item.getDescription());
            intent.putExtra("digMoneyRemark", item.getDigMoneyRemark());
            startActivity(intent);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, ending event delivery once the view is
        // destroyed.
        EventUtil.unRegister(this);
    }
}
