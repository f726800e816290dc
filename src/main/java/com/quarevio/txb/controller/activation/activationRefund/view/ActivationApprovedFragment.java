/*
 * Shows a paged, pull-to-refresh list of deposit refund audit records fetched by HTTP POST, with
 * filters read from SPUtils on every request. getData is the single loader: view creation,
 * becoming visible, pull to refresh, load-more and an EventBus event with flag 18 all set pageNo
 * and then call it. Its callback replaces mData on page 1 and appends to it on later pages.
 * hasMore and mData together decide, through canContentLoadMore, whether the refresh layout may
 * ask for another page. Tapping a row opens ActivationAlreadyRefundDetailsActivity with the row's
 * fields as extras.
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

public class ActivationApprovedFragment extends NewBaseFragment implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener, ActivationRefundAdapter.OnMerchandiseItemClickListener {

    /**
     * Bound by ButterKnife.bind in onCreateView and must be non-null by the time initView runs.
     */
    MagicRefreshLayout mRefreshView;

    /**
     * First bound from the layout, then replaced in initView with the list owned by mRefreshView,
     * so every later call uses that instance.
     */
    LoadMoreRecyclerView mRecyclerView;

    TextView mTotalNumView;

    private ActivationRefundAdapter mAdapter;
    /**
     * Passed to the adapter's constructor and only ever changed in place, never reassigned.
     */
    private List<ActivationRefundBean.AaDataBean> mData = new ArrayList<>();
    private View mPageEmptyLayout;

    /**
     * Cleared when a page comes back empty or pageNo reaches the server's page count; read by
     * canContentLoadMore.
     */
    private boolean hasMore = true;
    /**
     * 1-based page number sent with each request; reset to 1 for every full reload and incremented
     * by onLoadMore.
     */
    private int pageNo = 1;
    private int pageSize = 20;  //每页展示条数,默认是20

    /**
     * 用户id
     */
    private String userId = "";
    private String appStartTime = "";
    private String appEndTime = "";
    /**
     * 岗位编号
     */
    private String postSerialNumber = "";
    /**
     * 管理级别
     */
    private String levelCode = "";

    private String searchModel = "";
    /**
     * 成功开始时间
     */
    private String sucStart = "";
    /**
     * 成功结束时间
     */
    private String sucEnd = "";

    /**
     * 保证金类型
     */
    private String moneyType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activation_data, container, false);
        // Binding must come before initView, which dereferences mRefreshView.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the fragment becomes visible to the user, so filters changed
        // elsewhere take effect on return.
        if (isVisibleToUser) {
            //相当于Fragment的onResume
            pageNo = 1;
            getData();
        }
    }

    private void initView(View view) {
        // Without an activity the whole setup is skipped, including event registration and the
        // first load.
        if (getActivity() == null) {
            return;
        }
        // Paired with unRegister in onDestroyView; onReceiverSystemEvent receives events only
        // between the two calls.
        EventUtil.register(this);
        mPageEmptyLayout = view.findViewById(R.id.fl_show_empty);
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        // The cast assumes the default animator type; turning off change animations redraws
        // changed rows without a cross-fade.
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true);
        getData();
        // The adapter is created here but is attached to mRecyclerView only when the first
        // non-empty page arrives in onResponse.
        mAdapter = new ActivationRefundAdapter(getActivity(), mData);
        mAdapter.setFrom("0");
    }

    @Override
    public void onRefresh() {
        // Pull to refresh restarts from page 1, so the response replaces mData instead of
        // appending to it.
        pageNo = 1;
        getData();
        mRefreshView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before the request; onError steps it back if the request fails.
        pageNo++;
        getData();
    }

    @Override
    public boolean canContentLoadMore() {
        // Load-more is offered only when something is already listed and the last response left
        // hasMore set.
        if (!mData.isEmpty() && hasMore) {
            return true;
        } else {
            return false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverSystemEvent(BaseContactEvent event) {
        // Only flag 18 triggers a reload from page 1; a null event and any other flag are ignored.
        if (event != null && event.flag == 18) {
            pageNo = 1;
            getData();
        }
    }

    private void getData() {
        // Filters are reread on every call, so a change saved in SPUtils by another screen applies
        // to the next page or refresh.
        appStartTime = SPUtils.getString("reject_start_time", "");
        appEndTime = SPUtils.getString("reject_end_time", "");
        sucStart = SPUtils.getString("reject_activate_start_time", "");
        sucEnd = SPUtils.getString("reject_activate_end_time", "");
        searchModel = SPUtils.getString("reject_search_key", "");
        moneyType = SPUtils.getString("activation_money_type", "");
        userId = SPUtils.getUserId();
        postSerialNumber = SPUtils.getString("postSerialNumber", "");
        levelCode = SPUtils.getString("levelCode", "");
        // TextUtils.isEmpty is true for null as well as for an empty string, so these checks turn
        // a null stored value into an empty string before it is sent.
        if (TextUtils.isEmpty(postSerialNumber)) {
            postSerialNumber = "";
        }
        if (TextUtils.isEmpty(levelCode)) {
            levelCode = "";
        }
        // Always requests isAudit 1 and pageSize rows (20), with the date ranges, search text and
        // money type taken from the stored filters.
        OkHttpUtils.post()// 请求方式
                .url("http://app-server.example:9090/control/app/merchant/getDepositAuditList")// 请求路径
                .addParams("userId", userId)
                .addParams("isAudit", "1")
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
                .build()// 构建请求
                .execute(new StringCallback() // 执行请求
                {
                    @Override
                    public void onError(Call call, Exception e, int i) {//请求失败
                        Log.d("查询待审核押金退还列表","失败日志  " + e.toString());
                        // Rolls back the increment from onLoadMore so the next load-more asks for
                        // the same page again. For example, a failed request for page 3 leaves
                        // pageNo at 2, and the retry requests 3 again. Page 1 is never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        // The empty layout is shown only if nothing was loaded before; a failed
                        // later page keeps the existing rows visible.
                        if (mData.isEmpty()) {
                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {//请求成功
                        Log.d("查询待审核押金退还列表","成功日志  " + response);
                        // Loading is stopped before parsing, so the refresh indicator ends even if
                        // parsing then fails.
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        try {
                            Gson gson = new Gson();
                            ActivationRefundBean bean = gson.fromJson(response, ActivationRefundBean.class);
                            if (bean != null && !"".equals(bean.toString())) {
                                int statusCode = bean.getStatusCode();
                                boolean success = bean.isSuccess();
                                // Both status code 200 and the success flag are required; any
                                // other result goes to the message branch below.
                                if (statusCode == 200 && success) {
                                    //1.获取总条数
                                    int iTotalRecords = bean.getITotalRecords();
                                    // The count shown is the server's record total, not
                                    // mData.size().
                                    mTotalNumView.setText(String.valueOf(iTotalRecords));

                                    //判断是否可以向上加载更多
                                    int totalPages = bean.getTotalPages();//总页数
                                    boolean isRefresh = pageNo == 1 ? true : false;
                                    // Recorded before mData changes, so appended rows are reported
                                    // at the right position.
                                    int startPos = mData.size();
                                    //2.显示并设置数据
                                    List<ActivationRefundBean.AaDataBean> aaData = bean.getAaData();
                                    // A page counts as empty when the list is null or prints as an
                                    // empty string or as [].
                                    if (aaData == null || "".equals(aaData.toString())
                                            || "[]".equals(aaData.toString())) {
                                        // An empty first page clears the list and shows the empty
                                        // layout; an empty later page leaves the rows in place and
                                        // only stops further loading.
                                        if (isRefresh) {
                                            mData.clear();
                                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                                            mRecyclerView.setVisibility(View.GONE);
                                        }
                                        hasMore = false;
                                    } else {
                                        mPageEmptyLayout.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        // Taken before mData changes. If the list was empty, this
                                        // is the first data and the adapter is attached to the
                                        // list; otherwise the attached adapter is told its data
                                        // changed.
                                        boolean isNotifyDataSetChanged = mData.isEmpty();
                                        if (isRefresh) {
                                            if (!mData.isEmpty()) {
                                                mData.clear();
                                            }
                                            mData.addAll(aaData);
                                            if (isNotifyDataSetChanged) {
                                                mRecyclerView.setAdapter(mAdapter);
                                            } else {
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            //主要是重载 加载的情况
                                            mData.addAll(aaData);
                                            // For example, with 20 rows already shown and 20 new
                                            // ones, this reports inserts at positions 20 through
                                            // 39.
                                            mAdapter.notifyItemRangeInserted(startPos, aaData.size());
                                        }
                                        //是否继续加载更多
                                        hasMore = pageNo >= totalPages ? false : true;
                                        mRecyclerView.updateView();

                                        //监听
                                        mAdapter.buttonSetOnclick(ActivationApprovedFragment.this);
                                    }
                                } else {
                                    //可能遇到业务异常
                                    String failMsg = bean.getMessage();
                                    if (!TextUtils.isEmpty(failMsg)) {
                                        showToast(failMsg);
                                    } else {
                                        showToast("网络异常，请稍后再试");
                                    }
                                    // A business failure hides the list even if earlier pages were
                                    // shown.
                                    mPageEmptyLayout.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            //解析失败
                            e.printStackTrace();
                            // Only JSON syntax errors are caught; the list is hidden the same way
                            // as for a business failure.
                            showToast("网络异常，请稍后再试");
                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onClickItemListener(View view, ActivationRefundBean.AaDataBean item) {
        //根据主键id，跳到详情
        String id = item.getId();
        // A row without an id opens nothing and shows a toast instead.
        if (!TextUtils.isEmpty(id)) {
            // Passes the row's fields as extras under fixed keys, which the details screen must
            // read with the same names.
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
            intent.putExtra("description", item.getDescription());
            intent.putExtra("digMoneyRemark", item.getDigMoneyRemark());
            startActivity(intent);
        } else {
            showToast("数据id异常");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView, so events stop reaching this fragment once its
        // views are destroyed.
        EventUtil.unRegister(this);
    }
}
