/*
 * Shows a paged, pull-to-refresh list of records fetched by POST with isAudit set to "2", and
 * opens WealthConfirmedDetailActivity for a tapped row. Becoming visible, resuming and refreshing
 * each reread the saved date range and name filter, reset to page 1 and call getData, while
 * load-more increments pageNo before calling it. The getData callback either replaces mData (page
 * 1) or appends to it, updates hasMore from the reported page total, and switches between the list
 * and the empty layout. pageNo, mData and hasMore are shared by these callbacks, so the page
 * counter is rolled back when a later page fails.
 */
package com.quarevio.txb.controller.wealth.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.quarevio.txb.controller.telemarketing.client.audit.WealthAuditReviewListAdapter;
import com.quarevio.txb.controller.wealth.bean.WealthPhoneListBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WealthConfirmedFragment extends NewBaseFragment implements LoadMoreRecyclerView.OnCheckMoreContentListener,
        MagicRefreshLayout.OnLoadingListener, WealthAuditReviewListAdapter.OnMerchandiseItemClickListener {
    @BindView(R.id.magicRefreshLayout)
    MagicRefreshLayout mRefreshView;
    @BindView(R.id.loadMoreRecyclerView)
    LoadMoreRecyclerView mRecyclerView;

    /**
     * mData is the list handed to mAdapter. Responses change it in place and then notify the
     * adapter, so it must not be replaced with a new list.
     */
    private List<WealthPhoneListBean.AaDataBean> mData = new ArrayList<>();
    private WealthAuditReviewListAdapter mAdapter;
    private View mPageEmptyLayout;

    /**
     * hasMore starts true and is recomputed after each non-empty page; canContentLoadMore also
     * requires mData to be non-empty.
     */
    private boolean hasMore = true;

    /**
     * pageNo is 1-based and is the page the next getData call asks for; pageSize fixes 20 rows per
     * request.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * userId, levelCode and postSerialNumber are reread from SPUtils on every getData. The date
     * range and name filter are refreshed by initView, setUserVisibleHint and onResume.
     */
    private String userId = "";
    private String levelCode = "";
    private String postSerialNumber = "";
    private String appStartTime = "";
    private String appEndTime = "";
    private String nameKey = "";
    private String depositCode="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_wealth_to_be_confirm, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the transition to visible triggers a reload. The filters are reread before fetching
        // page 1, because they may have changed while this page was hidden.
        if (isVisibleToUser) {

            appStartTime = SPUtils.getString("audit_startTime","");
            appEndTime = SPUtils.getString("audit_endTime","");
            nameKey = SPUtils.getString("audit_name","");

            pageNo = 1;
            getData();
        }
    }


    private void initView(View view) {

        // Seeds the filters from the same SPUtils keys that the later reload paths read.
        appStartTime = SPUtils.getString("audit_startTime","");
        appEndTime = SPUtils.getString("audit_endTime","");
        nameKey = SPUtils.getString("audit_name","");

        mPageEmptyLayout = view.findViewById(R.id.fl_show_empty);
        // From here on the list is the one the refresh layout returns, replacing the view Butter
        // Knife bound. This way the layout manager and adapter act on the same list the layout's
        // listeners report on.
        mRecyclerView = mRefreshView.getLoadMoreRecyclerView();
        mRefreshView.setOnCheckMoreContentListener(this);
        mRefreshView.setOnLoadingListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // Turning off change animations stops rows from cross-fading when notifyDataSetChanged
        // redraws them after a refresh.
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setHasFixedSize(true);
        // The adapter is created but not attached yet; the first non-empty page attaches it.
        mAdapter = new WealthAuditReviewListAdapter(getActivity(), mData);

    }

    private void getData() {

        // levelCode and postSerialNumber are sent as empty strings when missing; userId is sent as
        // SPUtils returns it, for both staffId and userId.
        userId = com.quarevio.txb.base.SPUtils.getUserId();
        levelCode = SPUtils.getString("levelCode","");
        postSerialNumber = SPUtils.getString("postSerialNumber","");

        if (TextUtils.isEmpty(levelCode)){
            levelCode = "";
        }
        if (TextUtils.isEmpty(postSerialNumber)){
            postSerialNumber = "";
        }

        // requestPage remembers which page this call asked for, so a late response can be checked
        // against the current pageNo.
        final int requestPage = pageNo;
        OkHttpUtils
                .post()
                .url("http://www.app-server.example:9090/control/app/resource/getAuditInfoList")
                .addParams("staffId", userId)
                .addParams("userId", userId)
                .addParams("pageNo", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("isAudit", "2")
                .addParams("levelCode", levelCode)
                .addParams("postSerialNumber", postSerialNumber)
                .addParams("searchModel", nameKey)
                .addParams("createdStart", appStartTime)
                .addParams("createdEnd", appEndTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("查询全部待审核列表", "失败日志  " + e.toString());

                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        // A failed later page undoes the increment from onLoadMore, so the next
                        // load-more asks for the same page again. For example, if page 3 fails,
                        // pageNo goes back to 2 and the next load-more requests 3. A failed first
                        // page shows the empty layout instead.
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
                        Log.d("查询全部待审核列表", "成功日志  " + response);
                        if (mRefreshView != null) {
                            mRefreshView.stopLoading();
                        }
                        // A response for a page other than the current one is dropped after
                        // loading stops. An example is a page 2 reply arriving after a refresh
                        // reset pageNo to 1.
                        if (requestPage != pageNo) {
                            return;
                        }
                        try {
                            Gson gson = new Gson();
                            WealthPhoneListBean mCanWindBean = gson.fromJson(response, WealthPhoneListBean.class);
                            if (mCanWindBean != null && !"".equals(mCanWindBean.toString())) {
                                int mStatusCode = mCanWindBean.getStatusCode();
                                boolean isSuccess = mCanWindBean.isSuccess();
                                // Rows are used only when statusCode is 200 and success is true.
                                // Anything else shows the server message, or a generic one, and
                                // switches to the empty layout.
                                if (mStatusCode == 200 && isSuccess) {
                                    int totalPag = mCanWindBean.getTotalPages();
                                    boolean isPull = pageNo == 1;
                                    // pos is the row count before appending and becomes the insert
                                    // position: with 20 rows shown and 20 more on page 2, rows 20
                                    // to 39 are announced as inserted.
                                    int pos = mData.size();
                                    List<WealthPhoneListBean.AaDataBean> modelErpList = mCanWindBean.getAaData();
                                    if (modelErpList != null && !"".equals(modelErpList.toString()) && !"[]".equals(modelErpList.toString())) {
                                        mPageEmptyLayout.setVisibility(View.GONE);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        // mIsInit checks mData before page 1 clears it. The
                                        // adapter is attached only when the list was empty;
                                        // otherwise the whole set is refreshed.
                                        boolean mIsInit = mData.isEmpty();
                                        if (isPull) {

                                            if (!mData.isEmpty()) {
                                                mData.clear();
                                            }
                                            mData.addAll(modelErpList);
                                            if (mIsInit) {
                                                mRecyclerView.setAdapter(mAdapter);
                                            } else {
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            mData.addAll(modelErpList);
                                            mAdapter.notifyItemRangeInserted(pos, modelErpList.size());
                                        }
                                        // hasMore compares the page just loaded with the server's
                                        // page total: page 2 of 3 leaves it true, and page 3 of 3
                                        // turns it false.
                                        hasMore = pageNo < totalPag;
                                        mRecyclerView.updateView();
                                        // Registers this fragment as the adapter's item-click
                                        // listener again after every non-empty page.
                                        mAdapter.buttonSetOnclick(WealthConfirmedFragment.this);
                                    } else if (!isPull) {
                                        hasMore = false;
                                    } else {
                                        mPageEmptyLayout.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }
                                } else {
                                    String mMessage = mCanWindBean.getMessage();
                                    if (!TextUtils.isEmpty(mMessage)) {
                                        showToast(mMessage);
                                    } else {
                                        showToast("网络异常，请稍后再试");
                                    }
                                    mPageEmptyLayout.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            // Malformed JSON leaves the list and the empty layout as they were;
                            // loading was already stopped above.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Refresh reloads page 1 with the current filters, then starts the layout's refresh
        // indicator.
        pageNo = 1;
        getData();
        mRefreshView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        // pageNo is advanced before the request, and onError rolls it back on failure.
        pageNo++;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();

        appStartTime = SPUtils.getString("audit_startTime","");
        appEndTime = SPUtils.getString("audit_endTime","");
        nameKey = SPUtils.getString("audit_name","");

        // Every resume refetches page 1 with freshly read filters, so coming back from the detail
        // page reloads the list.
        pageNo = 1;
        getData();
    }

    @Override
    public boolean canContentLoadMore() {
        // Load-more is offered only when rows are shown and the last loaded page reported more
        // pages.
        return !mData.isEmpty() && hasMore;
    }

    @Override
    public void onClickItemListener(View view, WealthPhoneListBean.AaDataBean dataBean) {
        // Copies the tapped row's fields into extras under the keys
        // WealthConfirmedDetailActivity.initData reads, then starts that activity. Null bean
        // values travel as null extras and are turned into empty text there.
        String name = dataBean.getName();
        String phone = dataBean.getPhone();
        String address = dataBean.getAddress();
        String brandMess = dataBean.getBrandMess();
        String depositMoney = dataBean.getDepositMoney();
        String activityMess = dataBean.getActivityMess();
        String rateMess = dataBean.getRateMess();
        String id = dataBean.getId();
        boolean userFlag = dataBean.isUserFlag();
        String staffName = dataBean.getStaffName();

        Intent intent = new Intent(getActivity(), WealthConfirmedDetailActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("address", address);
        intent.putExtra("rateMess", rateMess);
        intent.putExtra("brandMess", brandMess);
        intent.putExtra("depositCode",dataBean.getDepositCode());
        intent.putExtra("depositMoney", depositMoney);
        intent.putExtra("activityMess", activityMess);
        intent.putExtra("addressHead",dataBean.getAddressHead());
        intent.putExtra("modelTypeId",dataBean.getModelTypeId());
        intent.putExtra("id", id);
        intent.putExtra("userFlag",userFlag);
        intent.putExtra("staffName",staffName);
        startActivity(intent);
    }

}
