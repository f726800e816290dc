/*
 * Lets the user narrow deposits by a date range and a refund status, kept in SPUtils under
 * deposit_start_time, deposit_end_time and deposit_status so the choice outlives the screen. On
 * creation the stored values are read back, their day part is shown, both date pickers are built
 * and three fixed status options are listed. A picked date sets a full timestamp in createdStart
 * or createdEnd plus the shown day, and a tapped option comes back through
 * changeTransactionTypeItem. The clean button wipes store and screen at once, while the sure
 * button checks date order, writes the store and closes.
 */
package com.quarevio.txb.controller.telemarketing.home.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.telemarketing.home.adapter.HomeDepositConditionStatusAdapter;
import com.quarevio.txb.controller.telemarketing.home.bean.HomeDepositConditionFiltrateBean;
import com.quarevio.txb.toolutils.BaseUtil;
import com.quarevio.txb.widget.recyclerview.DividerGridItemDecoration;
import com.quarevio.txb.widget.recyclerview.WrapContentLinearLayoutManager;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HomeDepositConditionFiltrateActivity extends BaseActivity implements HomeDepositConditionStatusAdapter.DepositConditionListener {

    /**
     * Shows the chosen start day; this field, the other views and their click handlers are
     * assigned by HomeDepositConditionFiltrateActivity_ViewBinding.
     */
    TextView tranStartingTime;
    TextView tranEndingTime;
    //点击外侧一键退出
    LinearLayout mfiltRateElseView;
    /**
     * Top spacer whose height is set to the status bar height in onCreateViewAfter.
     */
    View mView;
    RecyclerView mRecyclerView;

    /**
     * Start and end date pickers, built in onCreateViewAfter; ontransactionStartingTimeClick and
     * ontransactionEndingTimeClick dereference them.
     */
    private TimePickerView pvCustomStartLunar, pvCustomEndLunar;
    /**
     * Full "yyyy-MM-dd HH:mm:ss" strings that get saved; start days end in 00:00:00 and end days
     * in 23:59:59, and "" means no bound on that side.
     */
    private String createdStart = "";
    private String createdEnd = "";
    /**
     * Day-only display text derived from createdStart and createdEnd by StringToDate.
     */
    private String startTime = "";
    private String endTime = "";
    private HomeDepositConditionStatusAdapter mAdapter;
    private List<HomeDepositConditionFiltrateBean> mData = new ArrayList<>();
    /**
     * Selected status code: "" for all, "0" for not refunded, "1" for refunded, matching the
     * options built in setData.
     */
    private String status = "";

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_home_deposit_condition_filtrate;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        // Sizes the top spacer to the status bar so the panel content starts below it.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(HomeDepositConditionFiltrateActivity.this);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        if (getIntent() != null) {
            createdStart = SPUtils.getString("deposit_start_time", "");
            createdEnd = SPUtils.getString("deposit_end_time", "");
            status = SPUtils.getString("deposit_status", "");

            // StringToDate needs a time part; a stored value that fails to parse leaves startTime
            // at its initial "" and the label empty.
            if (!TextUtils.isEmpty(createdStart)) {
                try {
                    startTime = StringToDate(createdStart);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                startTime = "";
            }

            if (!TextUtils.isEmpty(createdEnd)) {
                try {
                    endTime = StringToDate(createdEnd);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                endTime = "";
            }
            tranStartingTime.setText(startTime);
            tranEndingTime.setText(endTime);
            // Pickers are built here, before the list is filled and before the user can tap a date
            // label.
            initLunarStartPicker();
            initLunarEndPicker();
            setData();

            // throttleFirst passes only the first tap in each 3-second window, so a tap outside
            // the panel closes it once and repeat taps while closing are dropped.
            RxView.clicks(mfiltRateElseView)
                    .throttleFirst(3, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            finish();
                        }
                    });
        }

    }

    /**
     * Rebuilds the three fixed status options, clearing any earlier ones, and attaches a fresh
     * adapter that highlights the current status and reports taps back to this activity.
     */
    private void setData() {
        if (!mData.isEmpty()) {
            mData.clear();
        }
        HomeDepositConditionFiltrateBean condition1 = new HomeDepositConditionFiltrateBean();
        condition1.setName("全部");
        condition1.setCode("");
        mData.add(condition1);

        HomeDepositConditionFiltrateBean condition2 = new HomeDepositConditionFiltrateBean();
        condition2.setName("未退款");
        condition2.setCode("0");
        mData.add(condition2);

        HomeDepositConditionFiltrateBean condition3 = new HomeDepositConditionFiltrateBean();
        condition3.setName("已退款");
        condition3.setCode("1");
        mData.add(condition3);

        // 8dp gaps converted to pixels for the item decoration.
        int spacing_horizontal = BaseUtil.dip2px(HomeDepositConditionFiltrateActivity.this, 8);
        int spacing_vertical = BaseUtil.dip2px(HomeDepositConditionFiltrateActivity.this, 8);
        mAdapter = new HomeDepositConditionStatusAdapter(HomeDepositConditionFiltrateActivity.this, mData);
        mAdapter.setStatus(status);
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(spacing_horizontal, spacing_vertical));
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, 2, OrientationHelper.VERTICAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setFilterDepositConditionListener(this);
        mAdapter.setStatus(status);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Resets both dates and the status in the store and on screen immediately without closing;
     * startTime and endTime keep their old text but are only used for display.
     */
    public void onfiltrateCleanClick() {
        SPUtils.setString("deposit_start_time", "");
        SPUtils.setString("deposit_end_time", "");
        tranStartingTime.setText("");
        tranEndingTime.setText("");
        createdStart = "";
        createdEnd = "";
        SPUtils.setString("deposit_status", "");
        status = "";
        mAdapter.setStatus(status);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Dates are compared by day: both strings are parsed with the day-only pattern, which reads
     * the leading day and ignores the time. A start one day after the end shows a toast and
     * returns with nothing saved; the same day for both passes, since equal times are not greater.
     */
    public void onFiltrateSureClick() {
        String start_time = createdStart;
        String end_time = createdEnd;

        if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date date_start = sdf.parse(start_time);
                Date date_end = sdf.parse(end_time);

                if (date_start.getTime() > date_end.getTime()) {
                    showToast("结束时间不可选择" + start_time + "之前的日期");
                    return;
                }
                SPUtils.setString("deposit_start_time", start_time);
                SPUtils.setString("deposit_end_time", end_time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)) {
            // Only one bound chosen: the other key is written as "" so the range stays open on
            // that side.
            SPUtils.setString("deposit_start_time", "");
            SPUtils.setString("deposit_end_time", end_time);
        } else if (!TextUtils.isEmpty(start_time) && TextUtils.isEmpty(end_time)) {
            SPUtils.setString("deposit_start_time", start_time);
            SPUtils.setString("deposit_end_time", "");
        }
        // When both dates are empty no time key is written here, and a failed parse skips the time
        // keys; the status is saved on every path that reaches this line, just before closing.
        SPUtils.setString("deposit_status", status);
        finish();
    }

    /**
     * Shows the start picker unless it is already open, so a repeated tap does not show it twice.
     */
    public void ontransactionStartingTimeClick() {
        if (!pvCustomStartLunar.isShowing()) {
            pvCustomStartLunar.show();
        }
    }

    public void ontransactionEndingTimeClick() {
        if (!pvCustomEndLunar.isShowing()) {
            pvCustomEndLunar.show();
        }
    }

    /**
     * Start picker spanning a fixed earliest day to a fixed far day and opening on today; its
     * callback appends 00:00:00 so the bound covers the chosen day from midnight.
     */
    private void initLunarStartPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        pvCustomStartLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Example: a pick formatted as day D becomes "D 00:00:00" in createdStart, and
                // StringToDate turns it back into "D" for the label.
                createdStart = getTime(date) + " 00:00:00";
                try {
                    startTime = StringToDate(createdStart);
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
                        // Custom layout buttons: finish hands the wheel's date to the
                        // OnTimeSelectListener through returnData and then closes; cancel closes
                        // without changing anything.
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
     * End picker shares the start picker's layout and earliest day, but its latest selectable day
     * is today, since endDate is left at the current time.
     */
    private void initLunarEndPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        pvCustomEndLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 23:59:59 makes the end bound include the whole chosen day.
                createdEnd = getTime(date) + " 23:59:59";
                try {
                    endTime = StringToDate(createdEnd);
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
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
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
     * Formats a date as its day in "yyyy-MM-dd" and logs its millisecond timestamp.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "时间戳: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date);
    }

    /**
     * Accepts only full "yyyy-MM-dd HH:mm:ss" strings and returns their day part, throwing
     * ParseException otherwise; callers catch it and keep their previous text.
     */
    private String StringToDate(String d) throws ParseException {
        Date date;
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        date = sdf1.parse(d);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf2.format(date);
    }

    /**
     * Plays the same slide animation on leaving as on entry; the outside tap and the sure button
     * both close through here.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Adapter callback carrying the tapped option's code; only the in-memory status and the
     * highlight change, and the store is written only by the sure button.
     */
    @Override
    public void changeTransactionTypeItem(String code) {
        status = code;
        mAdapter.setStatus(status);
        mAdapter.notifyDataSetChanged();
    }
}
