/*
 * Shows a paged, pull-to-refresh list of merchant logistics records, filtered by date range,
 * search text and logistics status. The filters come from SPUtils keys, read in initView and again
 * in every onResume. The organisation values are read inside getData on each request. getData
 * posts the current page, and its callback either replaces the list (page 1), appends to it (later
 * pages) or swaps in the empty view. The callback also sets hasMore, which canContentLoadMore
 * reads to allow further load-more calls. Tapping a record packs its fields into an Intent for the
 * detail screen, and the filter button opens the filter screen.
 */
package com.quarevio.txb.controller.telemarketing.home.view;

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
import com.quarevio.txb.controller.telemarketing.client.logistics.adapter.ClientLogisiticsListAdapter;
import com.quarevio.txb.controller.telemarketing.client.logistics.bean.ClientLogisticsBean;
import com.quarevio.txb.controller.telemarketing.client.logistics.view.ClientLogisticsDetailActivity;
import com.quarevio.txb.toolutils.BaseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 类描述: 物流记录 的Activity
 */
public class HomeLogisticsRecordActivity extends BaseActivity implements LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener, ClientLogisiticsListAdapter.OnMerchandiseItemClickListener {

    LinearLayout mTopView;
    View mView;
    MagicRefreshLayout mRefreshView;
    LoadMoreRecyclerView mRecyclerView;
    /**
     * Backing list handed to the adapter in initView; a first-page response clears and refills it,
     * and later pages append to it.
     */
    private List<ClientLogisticsBean.AaDataBean> mData = new ArrayList<>();
    private ClientLogisiticsListAdapter mAdapter;//商户列表数据
    /**
     * Recomputed from the server's page count after each non-empty page and cleared by an empty
     * later page; canContentLoadMore needs it true and the list non-empty.
     */
    private boolean hasMore = true;
    /**
     * 1-based page index: reset to 1 by refresh and resume, raised by load-more, and lowered again
     * by onError when a later page fails.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String userId = "";//用户ID
    /**
     * The start, end, search and status filters are refreshed from SPUtils in initView and
     * onResume and sent with every request, including when empty.
     */
    private String appStartTime = "";//创建时间
    private View mPageEmptyLayout;//list为空时显示的内容
    private String appEndTime = "";//创建时间
    private String postSerialNumber = "";//机构编号
    private String levelCode = "";//查找条件
    private String searchModel = "";//查找条件
    private String logosoticsType = "";//物流状态
    private String title = "";//详情页标题

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_home_logistics_record;
    }

    private void initView() {
        // The spacer takes the status-bar height and the title bar adds 48dp below it; with a 72px
        // status bar and 48dp equal to 144px, the bar becomes 216px.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48.0F);
        appStartTime = SPUtils.getString("home_logisitics_start_time", "");
        appEndTime = SPUtils.getString("home_logisitics_end_time", "");
        searchModel = SPUtils.getString("home_logisitics_search_key", "");
        logosoticsType = SPUtils.getString("home_logisitics_type", "");
        mPageEmptyLayout = findViewById(R.id.fl_show_empty);
        // Replaces the bound list reference with the list returned by the refresh layout, so
        // adapter and visibility calls act on that instance.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // The animator can be null, so it is checked before the cast; turning off change
        // animations stops notifyDataSetChanged from cross-fading every row.
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true);
        // The adapter is built over mData but only attached to the list when the first non-empty
        // page arrives.
        mAdapter = new ClientLogisiticsListAdapter(this, mData);
        getData();
    }

    /**
     * Posts a request for page pageNo using the date and search filters held in the fields and the
     * organisation values from SPUtils. logisticsStatus asks for the chosen type, or every status
     * code 0–4 when none is chosen.
     */
    private void getData() {
        // userId is refreshed here on each request, like the two organisation values below.
        userId = SPUtils.getUserId();
        postSerialNumber = SPUtils.getString("postSerialNumber", "");
        levelCode = SPUtils.getString("levelCode", "");
        // TextUtils.isEmpty is also true for null, so these checks turn a null stored value into
        // an empty string before it reaches addParams.
        if (TextUtils.isEmpty(postSerialNumber)) {
            postSerialNumber = "";
        }
        if (TextUtils.isEmpty(levelCode)) {
            levelCode = "";
        }
        OkHttpUtils
                .post()
                .url("http://api.logistics.example:9090/control/app/merchant/getBaseList")
                .addParams("logisticsStatus", TextUtils.isEmpty(logosoticsType) ? "0,1,2,3,4" : logosoticsType)
                .addParams("createdStart", appStartTime)
                .addParams("createdEnd", appEndTime)
                .addParams("pageNo", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("postSerialNumber", postSerialNumber)
                .addParams("levelCode", levelCode)
                .addParams("searchModel", searchModel)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("查询商户列表", "失败日志  " + e.toString());
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        // A failed later page rolls pageNo back and keeps the list; a failed first
                        // page swaps in the empty view.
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
                        Log.d("查询商户列表", "成功日志  " + response);
                        if (mRefreshView != null) {
                            // The indicator is stopped before parsing, so it ends whichever branch
                            // follows, including a parse failure.
                            mRefreshView.stopLoading();
                        }
                        try {
                            Gson gson = new Gson();
                            ClientLogisticsBean bean = gson.fromJson(response, ClientLogisticsBean.class);
                            // A null bean skips every branch: only the indicator stops, and the
                            // list and pageNo stay as they were.
                            if (bean != null && !"".equals(bean.toString())) {
                                int jsonCode = bean.getStatusCode();
                                boolean isSuccess = bean.isSuccess();
                                if (jsonCode == 200 && isSuccess) {
                                    //请求成功
                                    int totalPage = bean.getTotalPages();
                                    // Page 1 means the response replaces the list rather than
                                    // extending it.
                                    boolean refresh = pageNo == 1;
                                    // Size before appending, used as the insertion start; with 20
                                    // rows shown and 20 new ones, rows 20 to 39 are announced as
                                    // inserted.
                                    int dateSize = mData.size();
                                    List<ClientLogisticsBean.AaDataBean> mListData = bean.getAaData();
                                    // A null or empty first page lands in the empty branch; an
                                    // empty later page keeps the list and ends load-more.
                                    if (null != mListData && (!"".equals(mListData.toString())) && !"[]".equals(mListData.toString())) {
                                        mPageEmptyLayout.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        // Taken before the list is cleared, so it is true only
                                        // when nothing had been loaded yet and the adapter is
                                        // still unattached.
                                        boolean isInit = mData.isEmpty();
                                        if (refresh) {
                                            if (!mData.isEmpty())
                                                mData.clear();
                                            mData.addAll(mListData);
                                            if (isInit) {
                                                // 第一次加载进行初始化加载
                                                mRecyclerView.setAdapter(mAdapter);
                                            } else {
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            mData.addAll(mListData);
                                            mAdapter.notifyItemRangeInserted(dateSize, mListData.size());
                                        }
                                        // With 3 total pages, loading page 2 leaves hasMore true
                                        // and page 3 sets it false, after which load-more is
                                        // refused.
                                        hasMore = pageNo < totalPage;
                                        mRecyclerView.updateView();
                                        // Passes this activity, which implements the adapter's
                                        // item-click interface, to the adapter after each
                                        // non-empty load.
                                        mAdapter.buttonSetOnclick(HomeLogisticsRecordActivity.this);
                                    } else if (refresh) {
                                        //为空
                                        mPageEmptyLayout.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    } else {
                                        hasMore = false;
                                    }
                                } else {
                                    // A server-side failure on any page, including a later one,
                                    // shows the server message or the generic one and replaces the
                                    // list with the empty view.
                                    String erroMess = bean.getMessage();
                                    if (!TextUtils.isEmpty(erroMess)) {
                                        showToast(erroMess);
                                    } else {
                                        showToast("网络异常，请稍后再试");
                                    }
                                    mPageEmptyLayout.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            // Malformed JSON shows the network message. The loading indicator has
                            // already stopped, and the list and pageNo are unchanged.
                            e.printStackTrace();
                            showToast("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void onClickItemListener(View view, ClientLogisticsBean.AaDataBean commodityBean) {
        String merName = commodityBean.getMerName();//商户姓名
        String merPhone = commodityBean.getMerPhone();//商户电话
        String address = commodityBean.getAddress();//登记地址
        String brandRemark = commodityBean.getBrandRemark();//品牌
        String depositRemark = commodityBean.getDepositRemark();//押金类别
        String activityRemark = commodityBean.getActivityRemark();//活动类别
        // Concatenation turns whatever getRate returns into a string for the extra.
        String rate = commodityBean.getRate() + "";//费率
        String id = commodityBean.getId();//商户id
        String staffName = commodityBean.getStaffName();//员工
        String createTime = commodityBean.getCreated();//创建时间
        String wayBillCode = commodityBean.getWaybillCode();//物流快递编码
        String logisiticsStatus = commodityBean.getLogisticsStatus();//商户物流状态
        String logisticsTime = commodityBean.getLogisticsTime();//物流发货时间
        String  staffIdActivate = commodityBean.getActivateStaffName();//激活的服务商
        String  waybillName = commodityBean.getWaybillName();//物流快递名称
        String  machineSnCode = commodityBean.getMachineSnCode();//品牌机编号

        // Status codes 0 to 4 each pick their own title; any other code, or an empty one, falls
        // back to the default detail title.
        if (!TextUtils.isEmpty(logisiticsStatus)) {
            if ("0".equals(logisiticsStatus)) {
                title = "待发货";
            } else if ("1".equals(logisiticsStatus)) {
                title = "运输中";
            } else if ("2".equals(logisiticsStatus)) {
                title = "已签收";
            } else if ("3".equals(logisiticsStatus)) {
                title = "拒收";
            } else if ("4".equals(logisiticsStatus)) {
                title = "取消";
            } else {
                title = "详情";
            }
        } else {
            title = "详情";
        }
        // The extra keys below are the ones the detail screen must read; renaming one here breaks
        // that screen's lookup.
        Intent in = new Intent(this, ClientLogisticsDetailActivity.class);
        in.putExtra("name", merName);
        in.putExtra("phone", merPhone);
        in.putExtra("address", address);
        in.putExtra("rateMess", rate);
        in.putExtra("brandMess", brandRemark);
        in.putExtra("depositCode", commodityBean.getDepositCode());//押金类别编码
        in.putExtra("depositMoney", depositRemark);//押金类别中文名称
        in.putExtra("activityMess", activityRemark);
        in.putExtra("modelTypeId", commodityBean.getModelTypeId());
        in.putExtra("id", id);
        in.putExtra("staffName", staffName);
        in.putExtra("createTime", createTime);
        in.putExtra("wayBillCode", wayBillCode);
        in.putExtra("logisiticsStatus", logisiticsStatus);
        in.putExtra("title", title);
        in.putExtra("logisticsTime",logisticsTime);
        in.putExtra("staffIdActivate",staffIdActivate);
        in.putExtra("waybillName",waybillName);
        in.putExtra("machineSnCode",machineSnCode);
        startActivity(in);
    }

    public void onBackViewClick() {
        finish();
    }

    public void onFeedBackViewClick() {
        Intent in = new Intent(HomeLogisticsRecordActivity.this, HomeLogisticsFiltrateActivity.class);
        // REORDER_TO_FRONT brings an existing filter screen forward instead of stacking a new one.
        in.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(in);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response clear and replace the list.
        pageNo = 1;
        getData();
        mRefreshView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; if that page fails, onError steps it back so the next
        // load-more retries the same page.
        pageNo++;
        getData();
    }

    @Override
    public boolean canContentLoadMore() {
        // An empty list disables load-more even when hasMore is still true, so load-more cannot
        // start before a first page has loaded.
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the filters on every return to this screen, so values stored while it was hidden
        // apply, and reloads from page 1.
        appStartTime = SPUtils.getString("home_logisitics_start_time", "");
        appEndTime = SPUtils.getString("home_logisitics_end_time", "");
        searchModel = SPUtils.getString("home_logisitics_search_key", "");
        logosoticsType = SPUtils.getString("home_logisitics_type", "");
        pageNo = 1;
        getData();
    }
}
