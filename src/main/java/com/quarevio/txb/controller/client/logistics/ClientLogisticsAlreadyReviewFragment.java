/*
 * Shows a paged list of the staff member's logistics orders in statuses 2, 3 and 4, loaded by POST
 * from the server and opened in a detail screen on tap. The date range and search mode come from
 * SPUtils keys, which are re-read whenever the page becomes visible or resumes, and each of those
 * reloads from page 1. Pull-to-refresh and load-more only move pageNo and call getData. The
 * response callback then either replaces mData (page 1) or appends to it, tells the adapter, and
 * recomputes hasMore, which canContentLoadMore reports back to the refresh layout.
 */
package com.quarevio.txb.controller.client.logistics;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarevio.txb.R;
import com.quarevio.txb.base.NewBaseFragment;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ClientLogisticsAlreadyReviewFragment extends NewBaseFragment  implements  LoadMoreRecyclerView.OnCheckMoreContentListener, MagicRefreshLayout.OnLoadingListener ,ClientLogisiticsListAdapter.OnMerchandiseItemClickListener{
    @BindView(R.id.magicRefreshLayout)
    MagicRefreshLayout mRefreshView ;
    @BindView(R.id.loadMoreRecyclerView)
    LoadMoreRecyclerView mRecyclerView ;
    /**
     * Rows shown by the list; this list object is handed to the adapter in initView, and after
     * each change here the adapter is notified.
     */
    private List<ClientLogisticsBean.AaDataBean> mData = new ArrayList<>();
    private ClientLogisiticsListAdapter mAdapter ;
    /**
     * Whether the server has pages beyond pageNo; set to pageNo < totalPages after each filled
     * page, and to false when a later page comes back empty.
     */
    private boolean hasMore =true ;
    /**
     * 1-based page to request; getData sends whatever value it holds, so callers set or bump it
     * first.
     */
    private int pageNo=1;
    private int pageSize=20 ;
    private String userId="";
    /**
     * Filter values read from SPUtils; when nothing is stored they are empty strings and are sent
     * that way.
     */
    private String appStartTime="";
    private String appEndTime="";
    private String postSerialNumber ="";
    private String levelCode="" ;
    private String searchModel="";
    /**
     * Placeholder shown instead of the list when page 1 fails or is empty, or when the server
     * reports an error.
     */
    private View mPageEmptyLayout ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_client_communicate_one, container, false);
        // Binding must come before initView, which reads mRefreshView.
        ButterKnife.bind(this,mView);
        initView(mView);
        return mView;
    }


    // 页面变为可见时按当前筛选条件重新加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the switch to visible triggers a reload; together with onResume this can send two
        // requests for page 1.
        if (isVisibleToUser){
            appStartTime = SPUtils.getString("logisitics_start_time", "");
            appEndTime = SPUtils.getString("logisitics_end_time", "");
            searchModel = SPUtils.getString("logisitics_searchModel", "");
            pageNo = 1 ;
            getData();
        }
    }

    private void initView(View mView) {
        appStartTime= SPUtils.getString("logisitics_start_time","");
        appEndTime= SPUtils.getString("logisitics_end_time","");
        searchModel= SPUtils.getString("logisitics_searchModel","");
        mPageEmptyLayout= mView.findViewById(R.id.fl_show_empty);
        // Replaces the bound RecyclerView with the one held by the refresh layout, so every later
        // call goes to that instance.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true);
        // The adapter is not attached here; onResponse attaches it on the first non-empty page 1
        // load.
        mAdapter = new ClientLogisiticsListAdapter(getActivity(), mData);
    }
    @Override
    public void onRefresh() {
        // Resets to the first page so the response replaces mData rather than appending to it.
        pageNo =1 ;
        getData();
        // Shows the refresh indicator; both callbacks in getData call stopLoading to end it.
        mRefreshView.startRefresh();
    }
    @Override
    public void onLoadMore() {
        // Incremented first so getData asks for the next page; onError undoes this if the request
        // fails.
        pageNo++;
        getData();
    }
    @Override
    public boolean canContentLoadMore() {
        // Load-more stays off until a first page is shown, and stays on only while more pages
        // remain.
        return !mData.isEmpty() && hasMore;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the filters so values stored in SPUtils since the last load take effect, then
        // restarts at page 1.
        appStartTime= SPUtils.getString("logisitics_start_time","");
        appEndTime= SPUtils.getString("logisitics_end_time","");
        searchModel= SPUtils.getString("logisitics_searchModel","");
        pageNo =1 ;
        getData();
    }

    private void getData() {
        // Identity and referrer values are read fresh on every call rather than kept from an
        // earlier one.
        userId = SPUtils.getUserId();
        postSerialNumber=SPUtils.getString("postSerialNumber","");
        levelCode=SPUtils.getString("levelCode","");
        // TextUtils.isEmpty is also true for null, so this turns a null into "" before it is sent
        // as a parameter.
        if (TextUtils.isEmpty(postSerialNumber)){
            postSerialNumber="";
        }
        if (TextUtils.isEmpty(levelCode)){
            levelCode="";
        }
        OkHttpUtils
                .post()
                .url("http://server.example:9090/control/app/merchant/getBaseList")
                .addParams("staffId",userId)//员工ID
                .addParams("logisticsStatus","2,3,4")//物流状态 2，已签收，3，拒收/退货，4，取消
                .addParams("createdStart",appStartTime)//订单开始时间
                .addParams("createdEnd",appEndTime)//订单结束时间
                .addParams("pageNo",String.valueOf(pageNo))//当前页码
                .addParams("pageSize",String.valueOf(pageSize))//一页显示多少条
                .addParams("postSerialNumber",postSerialNumber)//推荐人岗位编号
                .addParams("levelCode",levelCode)//推荐人等级编号
                .addParams("searchModel",searchModel)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("查询商户列表","失败日志  "+e.toString());
                        if (mRefreshView !=null){
                            mRefreshView.stopLoading();
                        }
                        // Undoes the load-more increment: if page 3 fails, pageNo drops back to 2
                        // and the next load-more asks for page 3 again. A page 1 failure instead
                        // hides the list behind the empty placeholder.
                        if (pageNo > 1) {
                            pageNo--;
                        } else {
                            mPageEmptyLayout.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        showToast("网络异常，请稍后再试");
                    }
                    @Override
                    public void onResponse(final String response, int id) {
                        Log.d("查询商户列表","成功日志  "+response);
                        if (mRefreshView !=null){
                            mRefreshView.stopLoading();
                        }
                        try {
                            ClientLogisticsBean dataBean = new Gson().fromJson(response, ClientLogisticsBean.class);
                            // Gson returns null for an empty body; such a response is dropped,
                            // with loading already stopped.
                            if (dataBean==null|| "".equals(dataBean.toString())){
                                return ;
                            }
                            int statusCode = dataBean.getStatusCode();
                            boolean isSuccess = dataBean.isSuccess();
                            if (statusCode==200 &&isSuccess){
                                int totalPages = dataBean.getTotalPages();//总页数
                                // True for a first-page load, which replaces mData; otherwise the
                                // page is appended.
                                boolean loadPager = pageNo == 1;
                                // Size before appending, used as the insert position.
                                int lastSize = mData.size();
                                List<ClientLogisticsBean.AaDataBean> newData = dataBean.getAaData();
                                // An absent or empty list ends paging when it is a later page; on
                                // page 1 it shows the empty placeholder.
                                if (newData==null||"".equals(newData.toString()) || "[]".equals(newData.toString()) ){
                                    if (!loadPager) {
                                        hasMore = false;
                                        mRecyclerView.updateView();
                                        return ;
                                    }
                                    mPageEmptyLayout.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                    return ;
                                }
                                mPageEmptyLayout.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                // mData is empty only before the first filled page, when the
                                // adapter is not yet attached, so that fill sets the adapter
                                // instead of notifying it.
                                boolean needInit = mData.isEmpty();
                                if (loadPager) {
                                    if (!mData.isEmpty()) {
                                        mData.clear();
                                    }
                                    mData.addAll(newData);
                                    if (needInit) {
                                        mRecyclerView.setAdapter(mAdapter);
                                    } else {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    mData.addAll(newData);
                                    // Only the new rows are announced: with 20 rows shown and 20
                                    // more received, items 20 to 39 are inserted.
                                    mAdapter.notifyItemRangeInserted(lastSize, newData.size());
                                }
                                // With totalPages 3, loading page 3 sets hasMore to false and
                                // canContentLoadMore stops further requests.
                                hasMore = pageNo < totalPages;
                                mRecyclerView.updateView();
                                // Registers this fragment as the row click listener after every
                                // successful load.
                                mAdapter.buttonSetOnclick(ClientLogisticsAlreadyReviewFragment.this);
                            }else {
                                // Server-side failure: show its message, or a generic network
                                // error if it has none, and hide the list.
                                String message = dataBean.getMessage();
                                if (!TextUtils.isEmpty(message)){
                                    showToast(message);
                                }else {
                                    showToast("网络异常，请稍后再试");
                                }
                                mPageEmptyLayout.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } catch (JsonSyntaxException e) {
                            // Malformed JSON is only printed; the list is left as it was.
                            e.printStackTrace();
                        }
                    }
                });
    }

    // item点击事件，打开物流详情
    @Override
    public void onClickItemListener(View mView, ClientLogisticsBean.AaDataBean dataBean) {
        // Copies the row's fields into extras whose keys must match those
        // ClientLogisticsDetailActivity reads, for example "wayBillCode" and "logisiticsStatus"
        // spelled exactly so. No "userFlag" extra is put, so the detail screen reads its default
        // of false.
        String merName = dataBean.getMerName();//门店名称
        String merPhone = dataBean.getMerPhone();//联系电话
        String address = dataBean.getAddress();//门店地址
        String brandRemark = dataBean.getBrandRemark();//品牌备注
        String depositRemark = dataBean.getDepositRemark();//押金备注
        String activityRemark = dataBean.getActivityRemark();//特别活动备注
        // Concatenation turns the rate into text so it can travel as a string extra.
        String rateMess = "" + dataBean.getRate();//商户扣率
        String id = dataBean.getId();//订单编号
        String staffName = dataBean.getStaffName();//推荐员工
        String createTime = dataBean.getCreateTime();//订单创建时间
        String waybillCode = dataBean.getWaybillCode();//运单编号,物流单号
        String logisticsStatus = dataBean.getLogisticsStatus();//物流状态
        Intent intent = new Intent(getActivity(), ClientLogisticsDetailActivity.class);
        intent.putExtra("name",merName);
        intent.putExtra("phone",merPhone);
        intent.putExtra("address",address);
        intent.putExtra("rateMess",rateMess);
        intent.putExtra("brandMess",brandRemark);
        intent.putExtra("depositCode",dataBean.getDepositCode());
        intent.putExtra("depositMoney",depositRemark);
        intent.putExtra("activityMess",activityRemark);
        intent.putExtra("modelTypeId",dataBean.getModelTypeId());
        intent.putExtra("id",id);
        intent.putExtra("staffName",staffName);
        intent.putExtra("createTime",createTime);
        intent.putExtra("wayBillCode",waybillCode);
        intent.putExtra("logisiticsStatus",logisticsStatus);
        // The title is fixed to 已签收 whatever the row's own status code; the detail screen shows
        // that code separately.
        intent.putExtra("title","已签收");
        startActivity(intent);
    }
}
