/*
 * Edits the date range used to filter resource queries, kept in SPUtils under resource_create_time
 * and resource_end_time. On start it loads the cached range and shows it as day strings. It then
 * builds the start and end date pickers and makes a tap on the outer area close the screen.
 * Picking a date stores a full timestamp string in createdStart or createdEnd, set to the day's
 * first or last second. onFiltrateSureClick checks the order and writes the range back, while
 * onfiltrateCleanClick empties both the cache and the fields.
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

/**
 * description: <资源查询申请筛选条件>
 */
public class ResourceApplyFiltrateActivity extends BaseActivity {

    View mView;
    LinearLayout mfiltRateElseView;
    TextView tranStartingTime,tranEndingTime;
    /**
     * Full timestamp strings in the form yyyy-MM-dd HH:mm:ss; these are what get cached, while
     * startTime and endTime hold only the day part shown on screen.
     */
    private String createdStart="",createdEnd="";
    private TimePickerView pvCustomStartLunar,pvCustomEndLunar;
    private String resourceStatus ="";   //资源状态
    private String startTime = "";   //开始时间
    private String endTime = "";    //结束时间

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);

        //设置动画
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        //取出申请页面的数据,即状态   （时间先前缓存）
        if(getIntent()!=null){
            //取出资源状态
            resourceStatus = getIntent().getStringExtra("resourceStatus");
            // The range is loaded from SPUtils rather than from the intent, so it reflects the
            // last confirmed or cleared filter.
            createdStart=SPUtils.getString("resource_create_time","");
            createdEnd =SPUtils.getString("resource_end_time","");
            try {
                if (!TextUtils.isEmpty(createdStart)){
                    // An unparsable cached value throws here and skips the remaining steps in the
                    // try, including both setText calls. The pickers and the outside-tap handler
                    // below are still set up, which the time click handlers depend on.
                    startTime =  StringToDate(createdStart);
                }else{
                    startTime ="";
                }
                if (!TextUtils.isEmpty(createdEnd)){
                    endTime =  StringToDate(createdEnd);
                }else{
                    endTime = "";
                }
                tranStartingTime.setText(startTime);
                tranEndingTime.setText(endTime);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            //设置时间的选取器
            initLunarStartPicker();
            initLunarEndPicker();

            //点击其他区域,防抖动
            RxView.clicks(mfiltRateElseView).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // Because of throttleFirst, only the first tap in each three-second window
                    // reaches this finish call.
                    finish();
                }
            });

        }
    }

    //清空信息
    public void onfiltrateCleanClick() {
        // Clearing writes empty strings to the cache at once, with no confirm step, and the screen
        // stays open.
        SPUtils.setString("resource_create_time","");
        SPUtils.setString("resource_end_time","");
        tranStartingTime.setText("");
        tranEndingTime.setText("");
        createdStart="";
        createdEnd="";
    }

    //确定信息
    public void onFiltrateSureClick() {

        // Both dates are parsed with a day-only pattern, and parse reads just the leading
        // yyyy-MM-dd of each timestamp. The check therefore compares calendar days, so a start and
        // end on the same day pass.
        if(!TextUtils.isEmpty(createdStart)&&!TextUtils.isEmpty(createdEnd)){
            SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
            Date d1 = null;
            try {
                d1 = ft.parse(createdStart);
                Date d2 = ft.parse(createdEnd);
                long from = d1.getTime();
                long to = d2.getTime();
                // A start day later than the end day shows a toast naming the start value and
                // returns without closing, so the user can pick again.
                if(from>to){
                    showToast("结束时间不可选择"+createdStart+"之前的日期");
                    return;
                }else{
                    SPUtils.setString("resource_create_time",createdStart);
                    SPUtils.setString("resource_end_time",createdEnd);
                }
            } catch (ParseException e) {
                // If either value fails to parse, nothing is written, but the screen still closes
                // below.
                e.printStackTrace();
            }
        }else if(TextUtils.isEmpty(createdStart)&&!TextUtils.isEmpty(createdEnd)){//只选择了结束时间
            SPUtils.setString("resource_create_time","");
            SPUtils.setString("resource_end_time",createdEnd);
        }else if(!TextUtils.isEmpty(createdStart)&&TextUtils.isEmpty(createdEnd)){ //只选择了开始时间
            SPUtils.setString("resource_create_time",createdStart);
            SPUtils.setString("resource_end_time","");
        }
        // When both sides are empty, no branch runs and the cache is left as it was.
        finish();
    }

    //开始时间
    public void ontransactionStartingTimeClick() {
        // The isShowing check stops a second tap from showing the same picker again while it is
        // open.
        if (!pvCustomStartLunar.isShowing()) {
            pvCustomStartLunar.show();
        }
    }

    //结束时间
    public void ontransactionEndingTimeClick() {

        if (!pvCustomEndLunar.isShowing()) {
            pvCustomEndLunar.show();
        }
    }

    //开始时间
    private void initLunarStartPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month argument 1 means the second month; this
        // sets the earliest date the picker allows.
        startDate.set(2014, 1, 23);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);


        // setType enables only the year, month and day wheels, which matches the day-level values
        // the screen keeps.
        pvCustomStartLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Appending the day's first second gives createdStart the format that StringToDate
                // and the cache use; StringToDate then strips it back to yyyy-MM-dd for display.
                createdStart =getTime(date)+ " 00:00:00";

                try {
                    startTime =  StringToDate(createdStart);
                    tranStartingTime.setText(startTime);
                    tranStartingTime.setTextColor(getResources().getColor(R.color.color11));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel's current date to the
                                // OnTimeSelectListener above, so confirming updates createdStart;
                                // cancel only dismisses the picker and leaves the value unchanged.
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

    //结束时间
    private void initLunarEndPicker() {
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);

        //结束时间
        Calendar endDate = Calendar.getInstance();


        // endDate is left at the current time, so unlike the start picker, the end picker cannot
        // go past today.
        pvCustomEndLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The end value takes the day's last second, so the range covers the whole chosen
                // end day.
                createdEnd =getTime(date)+ " 23:59:59";
                try {
                    endTime =  StringToDate(createdEnd);
                    tranEndingTime.setText(endTime);
                    tranEndingTime.setTextColor(getResources().getColor(R.color.color11));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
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



    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_resource_apply_filtrate;
    }


    @Override
    public void finish() {
        // The slide animation is applied after super.finish on every path that closes the screen,
        // including the outside tap and the confirm.
        super.finish();
        //设置动画
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     *
     * 时间转换成字符窜
     */
    private String getTime(Date date) {
        Log.d("getTime()", "时间戳: " + date.getTime());
        // Formats to yyyy-MM-dd in the default time zone; callers append the time-of-day part
        // themselves.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
        return format.format(date);
    }

    /***
     * 将时间字符串转为日期字符串
     */
    private String StringToDate(String user_time) throws ParseException {
        // Parses the full yyyy-MM-dd HH:mm:ss form and reformats only the date, so the time part
        // is dropped. A value without the time part throws ParseException to the caller.
        String result_time = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
        Date d;
        d = sdf.parse(user_time);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        result_time = sdf1.format(d);
        return result_time;
    }

}
