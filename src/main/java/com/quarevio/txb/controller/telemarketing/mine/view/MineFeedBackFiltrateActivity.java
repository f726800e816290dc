/*
 * Lets the user pick an optional start day and end day for filtering feedback records, and passes
 * the choice to other screens through the preference keys feedBack_create_time and
 * feedBack_end_time. On creation it reads those keys, shows their day part in the two text views,
 * and builds two date-only pickers whose callbacks update the working values createdStart and
 * createdEnd. The clean action wipes both keys at once. The confirm action checks the order of the
 * two days, writes the keys and closes the screen. Closing through the outside area writes
 * nothing.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.toolutils.BaseUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MineFeedBackFiltrateActivity extends BaseActivity {

    //筛选   日期
    TextView tranStartingTime;
    TextView tranEndingTime;
    /**
     * Working filter values in the form "yyyy-MM-dd HH:mm:ss", or empty when that side is unset;
     * these are what confirm writes to preferences.
     */
    private String createdStart="";
    private String createdEnd="";
    /**
     * Day-only text derived from createdStart and createdEnd through StringToDate, used just for
     * display.
     */
    private String startTime="";
    private String endTime="";
    LinearLayout mfiltRateElseView;
    View mView;
    //日期选择
    private TimePickerView pvCustomStartLunar,pvCustomEndLunar;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_feed_back_filtrate;
    }


    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {

        // Sizes the top placeholder to the status bar height so the content starts below it; mView
        // has to be bound before this runs.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);

        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

        // The pickers are built only inside this branch, and the two time-click handlers rely on
        // them.
        if (getIntent()!=null){
            // Restores the last confirmed filter; an empty string means that side has no bound.
            createdStart = SPUtils.getString("feedBack_create_time", "");
            createdEnd = SPUtils.getString("feedBack_end_time", "");

            try {
                // A stored value has to match "yyyy-MM-dd HH:mm:ss". If either value fails to
                // parse, the catch skips both setText calls, so neither field is shown.
                if (!TextUtils.isEmpty(createdStart)) {
                    startTime = StringToDate(createdStart);
                } else {
                    startTime = "";
                }

                if (!TextUtils.isEmpty(createdEnd)) {
                    endTime = StringToDate(createdEnd);
                } else {
                    endTime = "";
                }

                tranStartingTime.setText(startTime);
                tranEndingTime.setText(endTime);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The pickers are built after the stored values are loaded; from then on their
            // selection callbacks overwrite createdStart and createdEnd.
            initLunarStartPicker();
            initLunarEndPicker();

            //关闭筛选页面
            RxView.clicks(mfiltRateElseView)
                    .throttleFirst(3,TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Clicks on the close area are throttled to the first one per three
                            // seconds, and closing here does not save picks that were not
                            // confirmed.
                            finish();
                        }
                    });
        }
    }


    /**
     * 清空筛选参数
     */
    public void onfiltrateCleanClick() {
        // Clearing takes effect in preferences at once, without waiting for confirm, so the list
        // screen sees it on its next reload.
        SPUtils.setString("feedBack_create_time", "");
        SPUtils.setString("feedBack_end_time", "");

        // Only the visible texts and the working values are reset here; startTime and endTime are
        // left as they were.
        tranStartingTime.setText("");
        tranEndingTime.setText("");
        createdStart = "";
        createdEnd = "";

    }

    /**
     * 确认
     */
    public void onFiltrateSureClick() {

        // There are four cases. Both set is order-checked and then saved. Only one set saves it
        // and clears the other key. Neither set writes nothing before closing.
        if (!TextUtils.isEmpty(createdStart)&& !TextUtils.isEmpty(createdEnd)){

            // Parsing with the day-only pattern reads just the leading date of values like
            // "yyyy-MM-dd 00:00:00", so the times play no part in the comparison.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date startTime;
            Date endTime;
            try {
                startTime = fmt.parse(createdStart);
                endTime = fmt.parse(createdEnd);
                // Equal days pass. A start later than the end, for example the 10th against the
                // 9th of the same month, shows a toast and returns without saving or closing.
                if (startTime.getTime() > endTime.getTime()) {
                    showToast("结束时间不可选择"+createdStart+"之前的日期");
                    return;
                }else {
                    SPUtils.setString("feedBack_create_time", createdStart);
                    SPUtils.setString("feedBack_end_time", createdEnd);
                }
            } catch (ParseException e) {
                // A parse failure skips saving but still falls through to finish().
                e.printStackTrace();
            }

        }else if (TextUtils.isEmpty(createdStart)&&!TextUtils.isEmpty(createdEnd)){
            SPUtils.setString("feedBack_create_time", "");
            SPUtils.setString("feedBack_end_time", createdEnd);
        }else if (!TextUtils.isEmpty(createdStart)&& TextUtils.isEmpty(createdEnd)){
            SPUtils.setString("feedBack_create_time", createdStart);
            SPUtils.setString("feedBack_end_time", "");
        }

        // Reached on every path except the order error above.
        finish();
    }

    /**
     * 交易开始时间点击--
     */
    public void ontransactionStartingTimeClick() {
        // The isShowing check keeps a second tap from showing a picker that is already open.
        if (!pvCustomStartLunar.isShowing()){
            pvCustomStartLunar.show();
        }
    }

    /**
     * 交易结束时间点击--
     */
    public void ontransactionEndingTimeClick() {
        if (!pvCustomEndLunar.isShowing()){
            pvCustomEndLunar.show();
        }
    }

    /**
     * 起始日期
     */
    private void initLunarStartPicker() {
        //   控制时间范围
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month argument here is one less than the month it
        // stands for; this range limits the days the wheels offer.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);

        //时间选择器
        pvCustomStartLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // A start pick is pinned to the first second of its day, so the whole chosen day
                // is included.
                createdStart = getTime(date)+" 00:00:00";
                try {
                    // Round-tripped through StringToDate only to get the day text for display.
                    startTime  = StringToDate(createdStart);
                    tranStartingTime.setText(startTime);
                    // The text colour changes only after a pick, not when stored values are
                    // restored at creation.
                    tranStartingTime.setTextColor(getResources().getColor(R.color.color11));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own finish and cancel buttons.
                        // returnData() passes the wheel's date to the OnTimeSelectListener above,
                        // and dismiss then closes the picker.
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = v.findViewById(R.id.iv_cancel);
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
                                // Cancel closes without calling returnData, so the previous
                                // selection and working value stay.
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
     * 结束日期
     */
    private void initLunarEndPicker() {
        //   控制时间范围
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        // The lower bound is the same as the start picker's, but the upper bound is the current
        // moment, so no future end day can be chosen.
        Calendar endDate = Calendar.getInstance();

        //时间选择器
        pvCustomEndLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // An end pick is pinned to the last second of its day, so the range covers the
                // whole chosen day.
                createdEnd = getTime(date)+" 23:59:59";
                try {
                    endTime  = StringToDate(createdEnd);
                    tranEndingTime.setText(endTime);
                    tranEndingTime.setTextColor(getResources().getColor(R.color.color11));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .setDate(calendar)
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
     * Formats a picked date as "yyyy-MM-dd" and logs its millisecond timestamp; the pickers show
     * only year, month and day wheels, so no time of day is lost.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "时间戳: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date);
    }

    // 将 "yyyy-MM-dd HH:mm:ss" 格式的字符串转为 "yyyy-MM-dd"
    private String StringToDate(String time) throws ParseException {

        //yyyy-MM-dd HH:mm:ss
        SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
        // Throws ParseException if the text lacks the time part, for example a bare "yyyy-MM-dd"
        // string; callers catch it and leave the display unchanged.
        Date date = inputSdf.parse(time);

        SimpleDateFormat outputDf = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
        return outputDf.format(date);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set after super.finish() so it replaces the default exit animation;
        // confirm and the close area both end here.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

}
