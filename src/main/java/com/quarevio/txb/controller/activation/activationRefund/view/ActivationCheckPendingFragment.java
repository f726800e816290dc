/*
 * Shows a paged, pull-to-refresh list of deposit refund records requested with isAudit "0", shows
 * the server's total count, and opens one of two detail screens when a row is tapped. Every load
 * goes through getData, which rereads the filter values from SPUtils, posts them with the current
 * pageNo, and on success either replaces mData (page 1) or appends to it. Refresh, becoming
 * visible and event flag 17 all reset pageNo to 1 before calling getData, while load-more
 * increments it first. handleLoadFailure undoes that increment when a request fails. mData is
 * handed to the adapter, and each change to it is followed by attaching the adapter or by a notify
 * call.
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

public class ActivationCheckPendingFragment extends NewBaseFragment implements LoadMoreRecyclerView.OnCheckMoreContentListener,
        MagicRefreshLayout.OnLoadingListener, ActivationRefundAdapter.OnMerchandiseItemClickListener{

    /**
     * Package-private so ActivationCheckPendingFragment_ViewBinding can assign it; initView then
     * replaces it with the recycler held inside mRefreshView.
     */
    LoadMoreRecyclerView mRecyclerView;
    MagicRefreshLayout mRefreshView;
    /**
     * Set to the server's iTotalRecords on each successful response, whichever page was requested.
     */
    TextView mTotalNumView;//待审核总数

    private ActivationRefundAdapter mAdapter;
    /**
     * Shown in place of the list when page 1 comes back empty or fails.
     */
    private View mPageEmptyLayout;

    /**
     * Rows loaded so far across all pages; cleared only when a page 1 with rows arrives, so once
     * it has rows it never becomes empty again.
     */
    private List<ActivationRefundBean.AaDataBean> mData = new ArrayList<>();
    /**
     * Cleared when a page comes back empty and otherwise set from pageNo < totalPages; read by
     * canContentLoadMore.
     */
    private boolean hasMore = true;
    /**
     * 1-based page sent to the server; it is moved before the request goes out, so a failure must
     * step it back in handleLoadFailure.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * getData overwrites each of these request parameters from SPUtils before every request, so
     * these initial values are never sent.
     */
    private String userId = "";
    private String appStartTime = "";
    private String appEndTime = "";
    private String postSerialNumber = "";
    private String levelCode = "";
    private String searchModel = "";//查询内容
    private String sucStart = "";//成功日期开始时间
    private String sucEnd = "";//成功日期结束时间
    private String moneyType = "";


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
        // Reloads page 1 each time the fragment becomes visible to the user; this is in addition
        // to the load started from initView.
        if (isVisibleToUser) {
            pageNo = 1;
            getData();
        }
    }

    private void initView(View view) {
        // Without an activity the layout manager and adapter can't be built, so the fragment is
        // left without event registration or listeners.
        if (getActivity() == null){
            return;
        }
        EventUtil.register(this);

        mPageEmptyLayout = view.findViewById(R.id.fl_show_empty);
        // Replaces the bound mRecyclerView with the one inside the refresh layout, so all later
        // calls use that instance.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true);
        getData();
        // mData is handed over here, but the adapter is attached to mRecyclerView only once a page
        // 1 with rows arrives in onResponse.
        mAdapter = new ActivationRefundAdapter(getActivity(), mData);

        //区别从哪里进入本页面 0待审核
        mAdapter.setFrom("0");
    }

    @Override
    public void onRefresh() {
        // Starts again from page 1, so the response replaces mData instead of appending to it.
        pageNo = 1;
        getData();
        mRefreshView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request: with pages 1 and 2 shown this asks for 3, and a failure
        // steps it back to 2.
        pageNo ++;
        getData();
    }

    @Override
    public boolean canContentLoadMore() {
        // Blocks load-more while nothing is shown, and after the server reports the last page or
        // returns an empty one.
        return !mData.isEmpty() && hasMore;
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onReceiverSystemEvent(BaseContactEvent event) {
        if (event == null) {
            return;
        }
        // Only flag 17 triggers a reload of page 1; other flags are ignored.
        if (event.flag == 17) {
            pageNo = 1;
            getData();
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Filters are reread from shared preferences on every call, so values saved by another
        // screen apply on the next load without being passed in.
        appStartTime = SPUtils.getString("reject_start_time", "");
        appEndTime = SPUtils.getString("reject_end_time", "");
        sucStart = SPUtils.getString("reject_activate_start_time", "");
        sucEnd = SPUtils.getString("reject_activate_end_time", "");
        searchModel = SPUtils.getString("reject_search_key", "");
        moneyType = SPUtils.getString("activation_money_type", "");

        userId = SPUtils.getUserId();
        postSerialNumber = SPUtils.getString("postSerialNumber", "");
        levelCode = SPUtils .getString("levelCode", "");

        // Turns a null result into an empty string, so the parameter is sent as an empty value
        // rather than null.
        if (TextUtils.isEmpty(postSerialNumber)) {
            postSerialNumber = "";
        }
        if (TextUtils.isEmpty(levelCode)) {
            levelCode = "";
        }

        // Posts the page and filters as form parameters; the callbacks below run later, and each
        // starts by stopping the loading indicator.
        OkHttpUtils
                .post()
                .url("http://api.example:9090/control/app/merchant/getDepositAuditList")
                .addParams("userId", userId)
                .addParams("isAudit", "0")
                .addParams("pageNo", "" + pageNo)
                .addParams("pageSize", pageSize + "")
                .addParams("postSerialNumber", postSerialNumber)
                .addParams("levelCode", levelCode)
                .addParams("createdStart", appStartTime)
                .addParams("createdEnd", appEndTime)
                .addParams("searchModel", searchModel)
                .addParams("sucStart", sucStart)
                .addParams("sucEnd", sucEnd)
                .addParams("moneyType", moneyType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("查询待审核押金退还列表","失败日志  "+e.toString());
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        // On page 1 this hides the list and shows the empty layout; on later pages
                        // it only steps pageNo back.
                        handleLoadFailure();
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.d("查询待审核押金退还列表","成功日志  "+response);

                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        try {
                            ActivationRefundBean entity = new Gson().fromJson(response, ActivationRefundBean.class);
                            // A null parse, as Gson gives for an empty body, returns here and
                            // leaves the list and pageNo as they are, with no toast.
                            if (entity == null || "".equals(entity.toString())) {
                                return;
                            }
                            int statusCode = entity.getStatusCode();
                            boolean success = entity.isSuccess();
                            // The status code and the success flag must both pass before the page
                            // is used; otherwise the message is shown and the load is handled as a
                            // failure.
                            if (statusCode == 200 && success) {
                                //请求成功
                                int iTotalRecords = entity.getITotalRecords();
                                mTotalNumView.setText(String.valueOf(iTotalRecords));
                                int totalPages = entity.getTotalPages();
                                boolean isFirst = pageNo == 1;
                                // Captured before any change, so it marks where appended rows
                                // start.
                                int size = mData.size();
                                List<ActivationRefundBean.AaDataBean> aaData = entity.getAaData();
                                // An empty page ends paging; only on page 1 does it switch to the
                                // empty layout, so an empty later page leaves the rows already
                                // shown.
                                if (aaData == null || "".equals(aaData.toString()) || "[]".equals(aaData.toString())) {
                                    hasMore = false;
                                    if (isFirst) {
                                        mPageEmptyLayout.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }
                                } else {
                                    mPageEmptyLayout.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);

                                    // Recorded before clearing; since mData is empty only before
                                    // the first page with rows, an empty list means the adapter
                                    // still has to be attached rather than notified.
                                    boolean mDataIsEmpty = mData.isEmpty();
                                    if (isFirst) {
                                        if (!mData.isEmpty()) {
                                            mData.clear();
                                        }
                                        mData.addAll(aaData);
                                        if (mDataIsEmpty) {
                                            mRecyclerView.setAdapter(mAdapter);
                                        } else {
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        mData.addAll(aaData);
                                        // Only the new range is notified: 20 rows plus a page of
                                        // 20 inserts items 20 to 39.
                                        mAdapter.notifyItemRangeInserted(size, aaData.size());
                                    }

                                    // pageNo 2 of totalPages 3 keeps load-more on; pageNo 3 of 3
                                    // turns it off.
                                    hasMore = pageNo < totalPages;
                                    mRecyclerView.updateView();
                                    // Sets this fragment as the row click listener again after
                                    // each page with rows.
                                    mAdapter.buttonSetOnclick(ActivationCheckPendingFragment.this);
                                }
                            } else {
                                //请求失败
                                String message = entity.getMessage();
                                if (!TextUtils.isEmpty(message)) {
                                    showToast(message);
                                } else {
                                    showToast("网络异常，请稍后再试");
                                }
                                handleLoadFailure();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            // Malformed JSON is handled like a failed request.
                            handleLoadFailure();
                            showToast("网络异常，请稍后再试");
                        }

                    }
                });

    }

    /**
     * Steps back the page that onLoadMore advanced, so the next load-more asks for it again; a
     * failed page 1 shows the empty layout instead.
     */
    private void handleLoadFailure() {
        if (pageNo > 1) {
            pageNo--;
        } else {
            mPageEmptyLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickItemListener(View view, ActivationRefundBean.AaDataBean data) {
        // Rows without an id open nothing and only show a toast.
        String id = data.getId();
        boolean userFlag = data.isUserFlag();
        if (!TextUtils.isEmpty(id)) {
            // userFlag picks the screen: true opens ActivationAlreadyRefundDetailsActivity with
            // userFlag, isAudit and description, while false opens
            // ActivationEditRefundDetailsActivity with isReturn instead; both get the row's fields
            // as extras.
            if (userFlag) {
                Intent intent = new Intent(getActivity(), ActivationAlreadyRefundDetailsActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("merName", data.getMerName());
                intent.putExtra("merPhone", data.getMerPhone());
                intent.putExtra("depositRemark", data.getDepositRemark());
                intent.putExtra("returnMoney", data.getReturnMoney());
                intent.putExtra("screenshot", data.getScreenshot());
                intent.putExtra("cause", data.getCause());
                intent.putExtra("returnTime", data.getReturnTime());
                intent.putExtra("userFlag", data.isUserFlag());
                intent.putExtra("isAudit", data.getIsAudit());
                intent.putExtra("moneyType", data.getMoneyType());
                intent.putExtra("description", data.getDescription());
                intent.putExtra("digMoneyRemark", data.getDigMoneyRemark());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ActivationEditRefundDetailsActivity.class);
                intent.putExtra("id", data.getId());
                intent.putExtra("merName", data.getMerName());
                intent.putExtra("merPhone", data.getMerPhone());
                intent.putExtra("depositRemark", data.getDepositRemark());
                intent.putExtra("isReturn", data.getIsReturn());
                intent.putExtra("moneyType", data.getMoneyType());
                intent.putExtra("returnTime", data.getReturnTime());
                intent.putExtra("cause", data.getCause());
                intent.putExtra("screenshot", data.getScreenshot());
                intent.putExtra("returnMoney", data.getReturnMoney());
                intent.putExtra("digMoneyRemark", data.getDigMoneyRemark());
                startActivity(intent);
            }
        } else {
            showToast("数据id异常");
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in initView, so events stop reaching this fragment once its views
        // are gone.
        EventUtil.unRegister(this);
    }
}
