/*
 * Shows a filter sheet for one client list and saves the chosen criteria through SPUtils; the
 * intent extra "customersStatus" picks which set of keys ("0", "1" or "2") is used.
 * onCreateViewAfter restores the saved start time, end time and search text, builds the two date
 * pickers and a two-column grid, then asks the server for the status dictionary, whose reply fills
 * the grid through CommunicateRemarkListAdapter. A tap on a child row comes back through
 * onChangeChooseViewListener and is kept in status until the user confirms. Confirming checks the
 * date range, stores the criteria, closes the sheet and posts a BaseContactEvent that carries the
 * sub-category; clearing wipes the stored values of the current category. Any other category value
 * leaves both the fields and the stored values untouched.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.eventbus.BaseContactEvent;
import com.quarevio.txb.controller.eventbus.EventUtil;
import com.quarevio.txb.controller.holder.AdapterTypeItem;
import com.quarevio.txb.controller.telemarketing.client.communicate.adapter.CommunicateRemarkListAdapter;
import com.quarevio.txb.controller.telemarketing.client.communicate.bean.ClientResultBean;
import com.quarevio.txb.toolutils.BaseUtil;
import com.quarevio.txb.widget.recyclerview.DividerGridItemDecoration;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding2.view.RxView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户筛选
 *
 */
public class FiltrateClientActivity extends BaseActivity implements CommunicateRemarkListAdapter.OnMerchandiseItemClickListener {

    @BindView(R.id.filtrate_else_view)
    LinearLayout mfiltRateElseView;

    @BindView(R.id.top_view1)
    View mView;

    @BindView(R.id.show_status_view)
    LinearLayout mShowStatusView;
    @BindView(R.id.query_search_view)
    EditText mQuerySearchView;
    @BindView(R.id.tran_starting_time)
    TextView tranStartingTime;
    @BindView(R.id.tran_ending_time)
    TextView tranEndingTime;
    @BindView(R.id.re_baty_merchandise_area_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.al_contact_area_layout)
    NestedScrollView mNestedScrollView;
    private GridLayoutManager mLayoutManager;
    /***
     * 下面是日期控件
     */
    private TimePickerView pvCustomStartLunar, pvCustomEndLunar;
    /**
     * Holds the full "yyyy-MM-dd HH:mm:ss" text that is stored in SPUtils; startTime and endTime
     * hold only the day part shown in the two labels.
     */
    private String authentTimeStart = "";
    private String authentTimeEnd = "";
    private String startTime, endTime;
    private String communicateStatus;
    private String customersStatus;
    /**
     * status is the code of the child row chosen in the grid, and empty means nothing is chosen;
     * only category "0" saves it on confirm.
     */
    private String name,status = "", searchStr;
    private CommunicateRemarkListAdapter mAdapter;
    /**
     * Flat row list the adapter shows: type 1 items are titles and type 2 items are children.
     * mSpanSizeLookup reads it by position, so it must stay in step with the adapter.
     */
    private List<AdapterTypeItem<?>> mData = new ArrayList<>();
    /**
     * Top-level dictionary entries kept after the two excluded codes are removed; rows in mData
     * are built from this list.
     */
    private List<ClientResultBean.DataBean> newTitleList = new ArrayList<>();
    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        //注册EventBus
        EventUtil.register(this);
        //上部填充频幕状态栏高度
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        // The date pickers, the close gesture, the grid and the dictionary request are all set up
        // inside this branch.
        if (getIntent() != null) {
            //这个是小分类的值
            communicateStatus = getIntent().getStringExtra("communicateStatus");
            //这个是大分类的值
            customersStatus = getIntent().getStringExtra("customersStatus");
            Log.d("communicateStatus","大分类====" + customersStatus + "小分类===" + communicateStatus);
            //0 客户沟通
            if ("0".equals(customersStatus)) {
                //全部和我的客户时候,客户状态不显示(复选框)，其他小分类显示，例如新客户，有意 ，无意等等.则是可以
                if ("resource_status_0_0".equals(communicateStatus) || "resource_status_9_0".equals(communicateStatus)){
                    mShowStatusView.setVisibility(View.GONE);
                }else {
                    mShowStatusView.setVisibility(View.VISIBLE);
                }
                //读取保存的筛选条件
                authentTimeStart = SPUtils.getString("communicate_startTime", "");
                authentTimeEnd = SPUtils.getString("communicate_endTime", "");
                status = SPUtils.getString("communicate_status", "");
                name = SPUtils.getString("communicate_name", "");
                try {
                    if (!TextUtils.isEmpty(authentTimeStart)) {
                        // Stored values carry a clock part, and StringToDate cuts it back to
                        // "yyyy-MM-dd" for display. If parsing fails, neither label is set,
                        // because both setText calls come after it in the same try block.
                        startTime = StringToDate(authentTimeStart);
                    } else {
                        startTime = "";
                    }
                    if (!TextUtils.isEmpty(authentTimeEnd)) {
                        endTime = StringToDate(authentTimeEnd);
                    } else {
                        endTime = "";
                    }
                    tranStartingTime.setText(startTime);
                    tranEndingTime.setText(endTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mQuerySearchView.setText(name);
            } else if ("1".equals(customersStatus)) {//1 客户审核
                // The status row is shown for any sub-category other than "1", "2" and "3",
                // including a missing extra (null).
                if (!"1".equals(communicateStatus)&&!"2".equals(communicateStatus)&&!"3".equals(communicateStatus)){
                    mShowStatusView.setVisibility(View.VISIBLE);
                }else {
                    mShowStatusView.setVisibility(View.GONE);
                }
                // Audit keys hold no status, so status stays empty here and the grid later opens
                // with "-1" as its selection.
                authentTimeStart = SPUtils.getString("audit_startTime", "");
                authentTimeEnd = SPUtils.getString("audit_endTime", "");
                name = SPUtils.getString("audit_name", "");
                try {
                    if (!TextUtils.isEmpty(authentTimeStart)) {
                        startTime = StringToDate(authentTimeStart);
                    } else {
                        startTime = "";
                    }
                    if (!TextUtils.isEmpty(authentTimeEnd)) {
                        endTime = StringToDate(authentTimeEnd);
                    } else {
                        endTime = "";
                    }
                    tranStartingTime.setText(startTime);
                    tranEndingTime.setText(endTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mQuerySearchView.setText(name);
            } else if ("2".equals(customersStatus)) {//2 客户物流
                //物流状态不显示
                mShowStatusView.setVisibility(View.GONE);
                // Logistics filters keep the search text under "logisitics_searchModel", and the
                // same key is written back on confirm and on clear.
                authentTimeStart = SPUtils.getString("logisitics_start_time", "");
                authentTimeEnd = SPUtils.getString("logisitics_end_time", "");
                name = SPUtils.getString("logisitics_searchModel", "");
                try {
                    if (!TextUtils.isEmpty(authentTimeStart)) {
                        startTime = StringToDate(authentTimeStart);
                    } else {
                        startTime = "";
                    }
                    if (!TextUtils.isEmpty(authentTimeEnd)) {
                        endTime = StringToDate(authentTimeEnd);
                    } else {
                        endTime = "";
                    }
                    tranStartingTime.setText(startTime);
                    tranEndingTime.setText(endTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mQuerySearchView.setText(name);
            }
            initLunarStartPicker();
            initLunarEndPicker();
            // Tapping the area outside the sheet closes it; throttleFirst accepts the first tap
            // and ignores more taps within the next 3 seconds.
            RxView.clicks(mfiltRateElseView).throttleFirst(3, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object b) throws Exception {
                            finish();
                        }
                    });

            // Both spacings are 8dp, so the divider gap is the same horizontally and vertically.
            int spanSpacing8 = BaseUtil.dip2px(this, 8);
            int spanSpacing9 = BaseUtil.dip2px(this, 8);
            mRecyclerView.addItemDecoration(new DividerGridItemDecoration(spanSpacing8, spanSpacing9));
            // Two columns; mSpanSizeLookup lets title rows fill both columns while child rows take
            // one column each.
            mLayoutManager = new GridLayoutManager(this, 2);
            mLayoutManager.setSpanSizeLookup(mSpanSizeLookup);
            mRecyclerView.setLayoutManager(mLayoutManager);
            // Nested scrolling is turned off so the grid scrolls together with the enclosing
            // NestedScrollView.
            mRecyclerView.setNestedScrollingEnabled(false);
            // Runs asynchronously; until the reply arrives mAdapter is null and the grid is empty.
            getDictionaryByCode();
        }
    }

    /**
     * Worked example: for rows [title, child, child, child] the title spans 2 columns, the first
     * two children share the next row, and the third child starts a row of its own.
     */
    private GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            //子项占一列，标题占整行
            if (mData.get(position).getType() != 2) {
                return 2;
            }
            return 1;
        }
    };


    private void getDictionaryByCode() {
        // Requests the dictionary with code "resource_status"; the reply is a list of parent
        // entries, each with an optional list of children.
        OkHttpUtils.post().url("http://app.example:9090/control/app/dictionary/getDictionaryByCode")
                .addParams("code", "resource_status")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the error is logged and a network message is toasted; the
                        // grid stays without an adapter.
                        Log.d("查询沟通状态列表", "失败日志  " + e.toString());
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("查询沟通状态列表", "成功日志  " + response);
                        if (!TextUtils.isEmpty(response)) {
                            // Cleared before rebuilding so a second reply does not add rows after
                            // the old ones.
                            if (!mData.isEmpty()) {
                                mData.clear();
                            }
                            try {
                                Gson gson = new Gson();
                                ClientResultBean mBean = gson.fromJson(response, ClientResultBean.class);
                                if (mBean != null && !"".equals(mBean.toString())) {
                                    int statusCode = mBean.getStatusCode();
                                    boolean success = mBean.isSuccess();
                                    // The grid is built only when both statusCode is 200 and
                                    // success is true; otherwise the server message is toasted, or
                                    // a generic network message when that message is empty.
                                    if (statusCode == 200 && success) {
                                        List<ClientResultBean.DataBean> mList = mBean.getData();
                                        // A null or empty data list leaves the grid without an
                                        // adapter and shows no message.
                                        if (mList != null && !"".equals(mList.toString()) && !"[]".equals(mList.toString())) {
                                            //判断从后台获取的状态是否包括全部,将全部和我的客户移除
                                            Iterator<ClientResultBean.DataBean> iterator = mList.iterator();
                                            //删除集合中的某一个
                                            while (iterator.hasNext()) {
                                                ClientResultBean.DataBean dataBean = iterator.next();
                                                // The iterator is used so entries can be removed
                                                // during the loop without a
                                                // ConcurrentModificationException.
                                                if ("resource_status_0".equals(dataBean.getCode()) || "resource_status_9".equals(dataBean.getCode())) {
                                                    iterator.remove();
                                                }
                                            }
                                            newTitleList.addAll(mList);
                                            for (int i = 0; i < newTitleList.size(); i++) {
                                                // Each title is followed right away by its children;
                                                // for example, parent A with children a1 and a2 plus
                                                // parent B with no children gives mData = [A, a1,
                                                // a2, B].
                                                AdapterTypeItem mAdapterTypeItem = new AdapterTypeItem(1, newTitleList.get(i));
                                                mData.add(mAdapterTypeItem);
                                                List<ClientResultBean.DataBean.ChildrenListBean> childrenList = newTitleList.get(i).getChildrenList();
                                                if (childrenList == null || "".equals(childrenList.toString()) || "[]".equals(childrenList.toString())) {
                                                } else {
                                                    for (int j = 0; j < childrenList.size(); j++) {
                                                        AdapterTypeItem mChildetTypeItem = new AdapterTypeItem(2, childrenList.get(j));
                                                        mData.add(mChildetTypeItem);
                                                    }
                                                }
                                            }
                                            // A new adapter is created on each successful reply
                                            // and gets the activity as its click listener.
                                            mAdapter = new CommunicateRemarkListAdapter();
                                            mAdapter.setData(mData);
                                            mRecyclerView.setAdapter(mAdapter);
                                            // Restores the saved selection; "-1" is passed when no
                                            // status is stored.
                                            if (!TextUtils.isEmpty(status)) {
                                                mAdapter.setClientResultStatus(status);
                                                mAdapter.notifyDataSetChanged();
                                            } else {
                                                mAdapter.setClientResultStatus("-1");
                                                mAdapter.notifyDataSetChanged();
                                            }
                                            // Registering here sends child-row taps to
                                            // onChangeChooseViewListener below.
                                            mAdapter.buttonSetOnclick(FiltrateClientActivity.this);
                                        }
                                    } else {
                                        String message = mBean.getMessage();
                                        if (!TextUtils.isEmpty(message)) {
                                            showToast(message);
                                        } else {
                                            showToast("网络异常，请稍后再试");
                                        }
                                    }
                                }
                            } catch (JsonSyntaxException e) {
                                // Malformed JSON is only printed; mData has already been cleared,
                                // so the grid stays as it was or empty.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    //清空条件
    @OnClick(R.id.filtrate_clean_click)
    public void onfiltrateCleanClick() {
        // Clearing empties both the stored keys and the on-screen fields, so the next
        // onCreateViewAfter restores nothing.
        if ("0".equals(customersStatus)) {
            SPUtils.setString("communicate_startTime", "");
            SPUtils.setString("communicate_endTime", "");
            SPUtils.setString("communicate_status", "");
            SPUtils.setString("communicate_name", "");
            authentTimeStart = "";
            authentTimeEnd = "";
            tranStartingTime.setText("");
            tranEndingTime.setText("");
            mQuerySearchView.setText("");
            // status is reset by reading the "getDictionaryByCode" key with an empty default, and
            // the grid selection is set to "-1".
            status = SPUtils.getString("getDictionaryByCode","");
            // mAdapter is null if the dictionary reply has not arrived or failed, so the grid
            // refresh is skipped then.
            if (mAdapter != null) {
                mAdapter.setClientResultStatus("-1");
                mAdapter.notifyDataSetChanged();
            }
        } else if ("1".equals(customersStatus)) {
            // For audit and logistics no status is stored, so the adapter's selection is left as
            // it is.
            SPUtils.setString("audit_startTime", "");
            SPUtils.setString("audit_endTime", "");
            SPUtils.setString("audit_name", "");
            authentTimeStart = "";
            authentTimeEnd = "";
            tranStartingTime.setText("");
            tranEndingTime.setText("");
            mQuerySearchView.setText("");
        } else if ("2".equals(customersStatus)) {
            SPUtils.setString("logisitics_start_time", "");
            SPUtils.setString("logisitics_end_time", "");
            SPUtils.setString("logisitics_searchModel", "");
            authentTimeStart = "";
            authentTimeEnd = "";
            tranStartingTime.setText("");
            tranEndingTime.setText("");
            mQuerySearchView.setText("");
        }
    }

    //保存搜索数据
    @OnClick(R.id.filtrate_sure_click)
    public void onFiltrateSureClick() {
        // Only leading and trailing spaces are removed; an empty box is saved as "".
        searchStr = mQuerySearchView.getText().toString().trim();
        if (TextUtils.isEmpty(searchStr)) {
            searchStr = "";
        }
        // The name, and for category "0" the status, are saved before the date check, so they stay
        // saved even when that check below rejects the range and keeps the sheet open.
        if ("0".equals(customersStatus)) {
            SPUtils.setString("communicate_name", searchStr);
            SPUtils.setString("communicate_status", status);
        } else if ("1".equals(customersStatus)) {
            SPUtils.setString("audit_name", searchStr);
        } else if ("2".equals(customersStatus)) {
            SPUtils.setString("logisitics_searchModel", searchStr);
        }
        //判断起始时间和结束时间是否都有值
        if (!TextUtils.isEmpty(authentTimeStart) && !TextUtils.isEmpty(authentTimeEnd)) {
            // parse reads only the leading "yyyy-MM-dd" part and ignores the trailing clock text,
            // so days are compared. For example, a start of day X 00:00:00 and an end of day X
            // 23:59:59 both parse to midnight of X, are equal, and are accepted.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date startData = format.parse(authentTimeStart);
                Date endData = format.parse(authentTimeEnd);
                long start_time = startData.getTime();
                long end_time = endData.getTime();
                // An end day before the start day gives a toast and returns without saving the
                // dates, closing or posting an event.
                if (start_time > end_time) {
                    showToast("结束时间不可选择" + authentTimeStart + "之前的日期");
                    return;
                } else {
                    if ("0".equals(customersStatus)) {
                        SPUtils.setString("communicate_startTime", authentTimeStart);
                        SPUtils.setString("communicate_endTime", authentTimeEnd);
                    } else if ("1".equals(customersStatus)) {
                        SPUtils.setString("audit_startTime", authentTimeStart);
                        SPUtils.setString("audit_endTime", authentTimeEnd);
                    } else if ("2".equals(customersStatus)) {
                        SPUtils.setString("logisitics_start_time", authentTimeStart);
                        SPUtils.setString("logisitics_end_time", authentTimeEnd);
                    }
                }
            } catch (ParseException e) {
                // A parse failure saves no dates but still goes on to close the sheet and post the
                // event.
                e.printStackTrace();
            }
        } else if (TextUtils.isEmpty(authentTimeStart) && !TextUtils.isEmpty(authentTimeEnd)) {
            // Only the end day was picked: the stored start is written as empty and the end is
            // saved. When both are empty, no date key is written at all.
            if ("0".equals(customersStatus)) {
                SPUtils.setString("communicate_startTime", "");
                SPUtils.setString("communicate_endTime", authentTimeEnd);
            } else if ("1".equals(customersStatus)) {
                SPUtils.setString("audit_startTime", "");
                SPUtils.setString("audit_endTime", authentTimeEnd);
            } else if ("2".equals(customersStatus)) {
                SPUtils.setString("logisitics_start_time", "");
                SPUtils.setString("logisitics_end_time", authentTimeEnd);
            }
        } else if (!TextUtils.isEmpty(authentTimeStart) && TextUtils.isEmpty(authentTimeEnd)) {
            if ("0".equals(customersStatus)) {
                SPUtils.setString("communicate_startTime", authentTimeStart);
                SPUtils.setString("communicate_endTime", "");
            } else if ("1".equals(customersStatus)) {
                SPUtils.setString("audit_startTime", authentTimeStart);
                SPUtils.setString("audit_endTime", "");
            } else if ("2".equals(customersStatus)) {
                SPUtils.setString("logisitics_start_time", authentTimeStart);
                SPUtils.setString("logisitics_end_time", "");
            }
        }
        // finish only schedules the close, so the event below is still posted from this method.
        finish();
        //发送筛选事件，带上小分类的值
        if ("0".equals(customersStatus)) {
            // Each category posts its own event code (20, 21 or 22) together with the sub-category
            // value received in the intent.
            EventUtil.post(new BaseContactEvent(20, communicateStatus));
        } else if ("1".equals(customersStatus)) {
            EventUtil.post(new BaseContactEvent(21, communicateStatus));
        } else if ("2".equals(customersStatus)) {
            EventUtil.post(new BaseContactEvent(22, communicateStatus));
        }
    }

    //选择开始时间
    @OnClick(R.id.tran_starting_time_linear)
    public void ontransactionStartingTimeClick() {
        // Returns early while the picker is open so a second tap does not show it twice.
        if (pvCustomStartLunar.isShowing()) {
            return;
        }
        pvCustomStartLunar.show();
    }

    //选择结束时间
    @OnClick(R.id.tran_ending_time_linear)
    public void ontransactionEndingTimeClick() {
        if (pvCustomEndLunar.isShowing()) {
            return;
        }
        pvCustomEndLunar.show();
    }

    /**
     * 开始时间选择器
     */
    private void initLunarStartPicker() {
        // The picker opens on the current day.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        //可选日期范围
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomStartLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //保存选择的开始时间
                authentTimeStart = getTime(date) + " 00:00:00";
                //转换为年月日显示
                try {
                    // The picked day gets a start-of-day time added to it, and StringToDate turns
                    // that back into the bare day for the label.
                    startTime = StringToDate(authentTimeStart);
                    tranStartingTime.setText(startTime);
                    tranStartingTime.setTextColor(getResources().getColor(R.color.color11));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData sends the wheel's current date to the
                                // OnTimeSelectListener above, and that listener updates
                                // authentTimeStart; cancel only dismisses.
                                pvCustomStartLunar.returnData();
                                pvCustomStartLunar.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomStartLunar.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }

    /**
     * 结束时间选择器
     */
    private void initLunarEndPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        //可选日期范围,最晚到今天
        startDate.set(2014, 1, 23);
        // The range ends at the current time, so the end picker offers no future days.
        Calendar endDate = Calendar.getInstance();
        pvCustomEndLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                authentTimeEnd = getTime(date) + " 23:59:59";
                try {
                    // The end-of-day time added to the day means a search whose end is day X still
                    // covers all of day X.
                    endTime = StringToDate(authentTimeEnd);
                    tranEndingTime.setText(endTime);
                    tranEndingTime.setTextColor(getResources().getColor(R.color.color11));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomEndLunar.returnData();
                                pvCustomEndLunar.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomEndLunar.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }

    /**
     * Formats with a fixed pattern and locale, so the saved text does not depend on the device
     * locale.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "时间戳: " + date.getTime());
        //返回年月日格式
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 将日期时间字符串转换为年月日
     */
    private String StringToDate(String s) throws ParseException {
        // The input must match "yyyy-MM-dd HH:mm:ss"; a bare "yyyy-MM-dd" string throws
        // ParseException.
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(s);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    //退出Activity
    @Override
    public void finish() {
        // Plays the same slide animation on every close, whether from the outside tap, confirm or
        // back.
        super.finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onChangeChooseViewListener(View view, ClientResultBean.DataBean.ChildrenListBean childrenListBean, int position) {
        //这里传子类的code
        status = childrenListBean.getCode();
        // The tapped child's code becomes the selection right away, but it is saved only by
        // onFiltrateSureClick and only for category "0".
        mAdapter.setClientResultStatus(status);
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Receives BaseContactEvent posts while the sheet is registered and does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverSystemEvent(BaseContactEvent baseContactEvent) {
    }

    @Override
    protected void onDestroy() {
        // Unregisters in onDestroy to balance the register call made in onCreateViewAfter.
        super.onDestroy();
        //反注册EventBus
        EventUtil.unRegister(this);
    }


    @Override
    protected int getContentViewLayoutId() {
        // The layout must contain every view id bound above and every id used by the click
        // handlers.
        return R.layout.activity_client_filtrate;
    }
}
