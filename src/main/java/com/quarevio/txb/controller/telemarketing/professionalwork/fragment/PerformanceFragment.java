/*
 * Shows one staff member's sales performance for a chosen day and a chosen month on two
 * independent panels. When the view is created, or becomes visible again, the stored user id is
 * read and both date pickers are built. Building each picker first formats the current date, shows
 * it in that picker's label and posts a query for it. Picking a new date formats it, updates the
 * label and posts a fresh query. Each query's callback parses the JSON reply and either fills that
 * panel's eight text views or swaps the panel for its own empty layout, and the day and month
 * sides never share views.
 */
package com.quarevio.txb.controller.telemarketing.professionalwork.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarevio.txb.R;
import com.quarevio.txb.base.NewBaseFragment;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.telemarketing.professionalwork.bean.GetStatisticsPerformanceBean;
import com.quarevio.txb.toolutils.BaseUtil;
import com.quarevio.txb.toolutils.DoubleTool;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;

/**
 * 功能：快刷销售 我的业绩（碎片页）
 */
public class PerformanceFragment extends NewBaseFragment {
    /**
     * ButterKnife fills these view fields during bind, so none of them may be touched before
     * onViewCreated has called it.
     */
    @BindView(R.id.titleBar)
    LinearLayout  mTopView;//标题布局
    @BindView(R.id.view_top)
    View mView;//标题布局的占位
    @BindView(R.id.tv_day_time)
    TextView mDayaTimeView;//每日选择时间文本
    @BindView(R.id.tv_month_time)
    TextView mMonthTimeView;//每月选择时间文本
    @BindView(R.id.ll_show_day)
    LinearLayout mShowDayView;//每日查询有数据时展示的布局
    @BindView(R.id.ll_show_month)
    LinearLayout mShowMonthView;//每月查询有数据时展示的布局
    @BindView(R.id.fl_show_empty)
    View mPageEmptyLayout;//查询无数据时展示的布局
    @BindView(R.id.fl_show_empty2)
    View mPageEmptyLayout2;//查询无数据时展示的布局

    @BindView(R.id.tv_resource_num_day)
    TextView mResourceNumDayView;//每日查询时展示的 资源数
    @BindView(R.id.tv_sign_num_day)
    TextView mSignNumDayView;//每日查询时展示的 签收数
    @BindView(R.id.tv_back_num_day)
    TextView mBackNumDayView;//每日查询时展示的 退回数
    @BindView(R.id.tv_activate_num_day)
    TextView mActivateNumberDayView;//每日查询时展示的 激活数
    @BindView(R.id.tv_sign_rate_day)
    TextView mSignRateDayView;//每日查询时展示的 签收率
    @BindView(R.id.tv_activate_num_be_day)
    TextView mActivateNumBeDayView;//每日查询时展示的 我们激活数 待激活
    @BindView(R.id.tv_activate_num_in_day)
    TextView mActivateNumInDayView;//每日查询时展示的 我们激活数 已激活
    @BindView(R.id.tv_activate_rate_day)
    TextView mActivateRateDayView;//每日查询时展示的 激活率

    @BindView(R.id.tv_resource_num_month)
    TextView mResourceNumMonthView;//每月查询时展示的 资源数
    @BindView(R.id.tv_sign_num_month)
    TextView mSignNumMonthView;//每月查询时展示的 签收数
    @BindView(R.id.tv_back_num_month)
    TextView mBackNumMonthView;//每月查询时展示的 退回数
    @BindView(R.id.tv_activate_num_month)
    TextView mActivateNumberMonthView;//每月查询时展示的 激活数
    @BindView(R.id.tv_sign_rate_month)
    TextView mSignRateMonthView;//每月查询时展示的 签收率
    @BindView(R.id.tv_activate_num_be_month)
    TextView mActivateNumBeMonthView;//每月查询时展示的 我们激活数 待激活
    @BindView(R.id.tv_activate_num_in_month)
    TextView mActivateNumInMonthView;//每月查询时展示的 我们激活数 已激活
    @BindView(R.id.tv_activate_rate_month)
    TextView mActivateRateMonthView;//每月查询时展示的 激活率

    /**
     * Built by the init methods and dereferenced by the click handlers, so they can only be used
     * after initView has run.
     */
    private TimePickerView pvCustomLunarDay;
    private TimePickerView pvCustomLunarMonth;

    /**
     * Last formatted query dates, "yyyy-MM-dd" for the day side and "yyyy-MM" for the month side;
     * each is overwritten at init and on every selection.
     */
    private String dayTime = "";
    private String monthTime = "";

    /**
     * Sent with every query. initView loads it before any query fires, and an empty value is still
     * posted as is.
     */
    private String staffId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_kuai_shua_performance, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because the next two lines read the bound spacer and title bar.
        ButterKnife.bind(this, view);
        // The spacer gets exactly the status bar height, and the title bar gets that height plus
        // 48dp, so the title content is pushed below the status bar area.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(getActivity());
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(getActivity()) + BaseUtil.dip2px(getActivity(), 48);

        // initView fires both network queries, so data starts loading as soon as the view exists.
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //isVisibleToUser这个boolean值表示:该Fragment的UI 用户是否可见
        if (isVisibleToUser && getView() != null) {
            // This may be called before the view exists; the getView check skips that case. Each
            // later visible call rebuilds both pickers and re-queries today and the current month,
            // so any date the user picked earlier is reset.
            initView();
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Must run before the picker setup, because each init method posts a query that reads
        // staffId.
        staffId = SPUtils.getUserId();

        //选择时间
        initLunarDayPicker();
        initLunarMonthPicker();
    }

    /**
     * Reached through the debouncing listener in the binding class; it only shows the picker built
     * in initLunarDayPicker.
     */
    @OnClick(R.id.tv_day_time)
    public void onChooseDayTimeClick() {
        pvCustomLunarDay.show();
    }
    /**
     * Same as the day handler, but for the month picker.
     */
    @OnClick(R.id.tv_month_time)
    public void onChooseMonthTimeClick() {
        pvCustomLunarMonth.show();
    }
    /**
     * 初始化每日时间选择器，并查询当日业绩
     */
    private void initLunarDayPicker() {
        // The current moment both seeds the label text and sets the picker's initial wheel
        // position.
        Calendar selectedDate = Calendar.getInstance();

        // Only year, month and day change here, and month 0 is January in Calendar. The range ends
        // at endDate, which is created as the current moment, so no future day can be picked.
        Calendar startDate = Calendar.getInstance();
        //起始时间
        startDate.set(2014, 0, 23);
        // The pattern zero-pads month and day, so day five of month three gives "-03-05" after the
        // year.
        dayTime = getDayTime(selectedDate.getTime());
        mDayaTimeView.setText(dayTime);

        // 最大时间
        Calendar endDate = Calendar.getInstance();
        //默认开始查询
        dayTime = mDayaTimeView.getText().toString().trim();
        // The label is read back and trimmed, so the query uses exactly the displayed text. It was
        // just set from a formatted date, so it is never empty here and the first query always
        // fires.
        if (!TextUtils.isEmpty(dayTime)) {
                // The query for the current day is posted before the picker has even been built.
                getStatisticsPerformanceDay(dayTime);

        }
        //时间选择器 ，自定义布局
        pvCustomLunarDay = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Updates the field and the label, then queries. The color change marks a user
                // choice; the label set at init keeps its layout color.
                dayTime = getDayTime(date);
                mDayaTimeView.setText(dayTime);
                mDayaTimeView.setTextColor(getResources().getColor(R.color.color11));
                getStatisticsPerformanceDay(dayTime);
            }
        })
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {// 自定义布局
                    @Override
                    public void customLayout(View v) {
                        // Both ids must exist in the custom picker layout; otherwise findViewById
                        // returns null and the setOnClickListener calls below throw.
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // returnData passes the current wheel date to the
                                // OnTimeSelectListener above, which updates the label and queries;
                                // dismiss closes the picker only after that.
                                pvCustomLunarDay.returnData();
                                pvCustomLunarDay.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes without returnData, so neither the label nor the
                                // shown data changes.
                                pvCustomLunarDay.dismiss();
                            }
                        });

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isCenterLabel(false) //是否显示标签，默认true，若false，则每个item直接显示 年月日时分秒（without label)
                .setDividerColor(Color.RED)
                .build();
    }
    /**
     * 每日业绩查询
     */
    private void getStatisticsPerformanceDay(String dayTime) {
        // The dayTime parameter shadows the field, so the date sent is whatever the caller passes.
        // Every handled outcome toggles mShowDayView and mPageEmptyLayout as a pair, leaving
        // exactly one of them visible.
        OkHttpUtils
                .post()//
                .url("http://api.example:9090/control/app/statistics/getStatisticsPerformanceDay")//
                .addParams("staffId", staffId)//
                .addParams("analysisDate", dayTime)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request hides the day panel, so numbers from an earlier date
                        // are not left on screen.
                        Log.d("查询个人每日业绩", "失败日志  " + e.toString());
                        mShowDayView.setVisibility(View.GONE);
                        mPageEmptyLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("查询个人每日业绩", "成功  " + response);
                        try {
                            if (!TextUtils.isEmpty(response)) {
                                // Gson maps the JSON onto the bean; malformed JSON throws
                                // JsonSyntaxException, which is caught below.
                                GetStatisticsPerformanceBean getStatisticsPerformanceBean = new Gson().fromJson(response, GetStatisticsPerformanceBean.class);
                                if (getStatisticsPerformanceBean != null && !"".equals(getStatisticsPerformanceBean.toString())) {
                                    int statusCode = getStatisticsPerformanceBean.getStatusCode();
                                    boolean isSuccess = getStatisticsPerformanceBean.isSuccess();
                                    // Both a status code of 200 and a true success flag are
                                    // required; if either fails, the empty layout is shown
                                    // instead.
                                    if (statusCode == 200 && isSuccess) {
                                        GetStatisticsPerformanceBean.DataBean dataBean = getStatisticsPerformanceBean.getData();
                                        if (dataBean != null && !"".equals(dataBean.toString())) {
                                            // The panel is made visible before its fields are
                                            // filled.
                                            mShowDayView.setVisibility(View.VISIBLE);
                                            mPageEmptyLayout.setVisibility(View.GONE);

                                            int resourceNum = dataBean.getResourceNum();//资源数
                                            // Appending "" turns the int into text; passing the
                                            // int straight to setText would treat it as a string
                                            // resource id.
                                            mResourceNumDayView.setText(resourceNum + "");
                                            int signNum = dataBean.getSignNum();//签收数
                                            mSignNumDayView.setText(signNum + "");
                                            int backNum = dataBean.getBackNum();//退回数
                                            mBackNumDayView.setText(backNum + "");
                                            int activateNum = dataBean.getActivateNum();//激活数
                                            mActivateNumberDayView.setText(activateNum + "");
                                            double signRate = dataBean.getSignRate();//签收率
                                            // The rate is multiplied by 100 before formatting, so
                                            // 0.256 becomes 25.6 and then gets the percent sign.
                                            mSignRateDayView.setText(DoubleTool.FormatDoubleNumber(signRate * 100) + "%");
                                            int activateNumBe = dataBean.getActivateNumBe();//客户待激活
                                            mActivateNumBeDayView.setText(activateNumBe + "");
                                            int activateNumIn = dataBean.getActivateNumIn();//客户已激活
                                            mActivateNumInDayView.setText(activateNumIn + "");
                                            double activateRate = dataBean.getActivateRate();//激活率
                                            // Same scaling as the sign rate: 0.5 is shown as 50
                                            // followed by "%".
                                            mActivateRateDayView.setText(DoubleTool.FormatDoubleNumber(activateRate * 100) + "%");
                                        } else {
                                            mShowDayView.setVisibility(View.GONE);
                                            mPageEmptyLayout.setVisibility(View.VISIBLE);

                                        }
                                    } else {
                                        // Reached when the status code is not 200 or the success
                                        // flag is false.
                                        mShowDayView.setVisibility(View.GONE);
                                        mPageEmptyLayout.setVisibility(View.VISIBLE);

                                    }

                                }
                            }


                        } catch (JsonSyntaxException exception) {
                            // A parse failure is shown the same way as missing data.
                            exception.printStackTrace();
                            mShowDayView.setVisibility(View.GONE);
                            mPageEmptyLayout.setVisibility(View.VISIBLE);


                        }
                    }
                });

    }

    /**
     * 初始化每月时间选择器，并查询当月业绩
     */
    private void initLunarMonthPicker() {
        // Mirrors the day picker. It differs only in the "yyyy-MM" format, the year and month
        // wheels, the query it sends and the views it updates.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        //起始时间
        startDate.set(2014, 0, 23);
        // Month three gives "-03" after the year, so month queries send no day part.
        monthTime = getMonthTime(selectedDate.getTime());
        mMonthTimeView.setText(monthTime);

        // 最大时间
        Calendar endDate = Calendar.getInstance();
        //默认开始查询
        monthTime = mMonthTimeView.getText().toString().trim();
        if (!TextUtils.isEmpty(monthTime)) {
            // The query for the current month is posted before the month picker is built.
            getStatisticsPerformanceMonth(monthTime);

        }
        //时间选择器 ，自定义布局
        pvCustomLunarMonth = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Same flow as the day callback: field, label, color, then a month query.
                monthTime = getMonthTime(date);
                mMonthTimeView.setText(monthTime);
                mMonthTimeView.setTextColor(getResources().getColor(R.color.color11));
                getStatisticsPerformanceMonth(monthTime);
            }
        })
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {// 自定义布局

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Hands the wheel's year and month to the selection listener, then
                                // closes the picker.
                                pvCustomLunarMonth.returnData();
                                pvCustomLunarMonth.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes without changing the month label or its data.
                                pvCustomLunarMonth.dismiss();
                            }
                        });

                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .isCenterLabel(false) //是否显示标签，默认true，若false，则每个item直接显示 年月日时分秒（without label)
                .setDividerColor(Color.RED)
                .build();
    }
    /**
     * 每月业绩查询
     */
    private void getStatisticsPerformanceMonth(String monthTime) {
        // Same request and parsing as the day query, but against the month endpoint, toggling
        // mShowMonthView with mPageEmptyLayout2.
        OkHttpUtils
                .post()//
                .url("http://api.example:9090/control/app/statistics/getStatisticsPerformanceMonth")//
                .addParams("staffId", staffId)//
                .addParams("analysisDate", monthTime)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request hides the month panel so numbers from an earlier month
                        // are not left on screen.
                        Log.d("查询当月个人业绩", "失败日志  " + e.toString());
                        mShowMonthView.setVisibility(View.GONE);
                        mPageEmptyLayout2.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("查询当月个人业绩", "成功  " + response);
                        try {
                            if (!TextUtils.isEmpty(response)) {
                                // Malformed JSON throws JsonSyntaxException here and ends in the
                                // empty month layout.
                                GetStatisticsPerformanceBean getStatisticsPerformanceBean = new Gson().fromJson(response, GetStatisticsPerformanceBean.class);
                                if (getStatisticsPerformanceBean != null && !"".equals(getStatisticsPerformanceBean.toString())) {
                                    int statusCode = getStatisticsPerformanceBean.getStatusCode();
                                    boolean isSuccess = getStatisticsPerformanceBean.isSuccess();
                                    // Requires a status code of 200 and a true success flag before
                                    // any month field is filled.
                                    if (statusCode == 200 && isSuccess) {
                                        GetStatisticsPerformanceBean.DataBean dataBean = getStatisticsPerformanceBean.getData();
                                        if (dataBean != null && !"".equals(dataBean.toString())) {
                                            mShowMonthView.setVisibility(View.VISIBLE);
                                            mPageEmptyLayout2.setVisibility(View.GONE);
                                            int resourceNum = dataBean.getResourceNum();//资源数
                                            mResourceNumMonthView.setText(resourceNum + "");
                                            int signNum = dataBean.getSignNum();//签收数
                                            mSignNumMonthView.setText(signNum + "");
                                            int backNum = dataBean.getBackNum();//退回数
                                            mBackNumMonthView.setText(backNum + "");
                                            int activateNum = dataBean.getActivateNum();//激活数
                                            mActivateNumberMonthView.setText(activateNum + "");
                                            double signRate = dataBean.getSignRate();//签收率
                                            // Scaled to percent before formatting; for example 0.1
                                            // is shown as 10 followed by "%".
                                            mSignRateMonthView.setText(DoubleTool.FormatDoubleNumber(signRate * 100) + "%");
                                            int activateNumBe = dataBean.getActivateNumBe();//客户待激活
                                            mActivateNumBeMonthView.setText(activateNumBe + "");
                                            int activateNumIn = dataBean.getActivateNumIn();//客户已激活
                                            mActivateNumInMonthView.setText(activateNumIn + "");
                                            double activateRate = dataBean.getActivateRate();//激活率
                                            mActivateRateMonthView.setText(DoubleTool.FormatDoubleNumber(activateRate * 100) + "%");
                                        } else {
                                            mShowMonthView.setVisibility(View.GONE);
                                            mPageEmptyLayout2.setVisibility(View.VISIBLE);

                                        }
                                    } else {
                                        // A non-200 status or a false success flag shows the month
                                        // empty layout.
                                        mShowMonthView.setVisibility(View.GONE);
                                        mPageEmptyLayout2.setVisibility(View.VISIBLE);
                                    }

                                }
                            }


                        } catch (JsonSyntaxException exception) {
                            // A parse failure is treated like missing month data.
                            exception.printStackTrace();
                            mShowMonthView.setVisibility(View.GONE);
                            mPageEmptyLayout2.setVisibility(View.VISIBLE);

                        }
                    }
                });

    }
    /**
     * 将日期格式化为 年-月-日
     */
    private String getDayTime(Date date) {
        // Logs the date's epoch milliseconds before formatting.
        Log.d("getTime()", "时间戳: " + date.getTime());
        // A new formatter is created on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared. It formats in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String time = format.format(date);
        return time;
    }
    /**
     * 将日期格式化为 年-月
     */
    private String getMonthTime(Date date) {
        Log.d("getTime()", "时间戳: " + date.getTime());
        // The same as the day pattern minus the day, e.g. month eleven gives "-11" after the year.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        String time = format.format(date);
        return time;
    }

}
