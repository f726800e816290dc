/*
 * Lets the user pick a start and end date-time for a filter and keeps them in SPUtils under
 * resource_create_time and resource_end_time. On creation it loads the saved values, shows them as
 * date-only labels, builds the two time pickers and makes taps on the outer area close the screen.
 * createdStart and createdEnd hold full yyyy-MM-dd HH:mm:ss strings used for saving and comparing,
 * while startTime and endTime hold the date-only labels; the picker callbacks set both. Confirm
 * saves only when both are set and the start is not later than the end; clear empties storage at
 * once.
 */
package com.quarevio.txb.controller.mine.view;

import android.content.Intent;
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

public class ResourceApplyFiltrateActivity extends BaseActivity {

    View mView;
    TextView tranStartingTime;
    TextView tranEndingTime;
    LinearLayout mfiltRateElseView;

    /**
     * These hold full "yyyy-MM-dd HH:mm:ss" strings; an empty string means no bound is chosen.
     */
    private String createdStart = "";
    private String createdEnd = "";
    private String resourceStatus = "";

    /**
     * These are date-only display strings derived from createdStart and createdEnd by
     * StringToDate.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * Built in onCreateViewAfter; the two show handlers call them without a null check.
     */
    private TimePickerView pvCustomStartLunar;
    private TimePickerView pvCustomEndLunar;

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        //头部状态栏适配
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);

        // The same slide pair is used again in finish, so opening and closing look alike.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

        // All setup, including creating the pickers and the outer-tap handler, runs only inside
        // this check.
        if (getIntent()!=null){
            Intent intent = getIntent();
            resourceStatus = intent.getStringExtra("resourceStatus");
            createdStart = SPUtils.getString("resource_create_time", "");
            createdEnd = SPUtils.getString("resource_end_time", "");
            // Both labels are set only after both conversions succeed, so an empty or malformed
            // stored value on either side leaves both labels unset.
            try {
                startTime = StringToDate(createdStart);
                endTime = StringToDate(createdEnd);
                tranStartingTime.setText(startTime);
                tranEndingTime.setText(endTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //初始化时间选择器
            initLunarStartPicker();
            initLunarEndPicker();
            //当使用Observable Operators时，如果我们需要避免不必要的重复操作时，就可以使用ThrottleFirst操作符，它每隔一段时间只发射第一个，相当于去除一段时间内的抖动数据，也相当于把第一数据赋值然后去重
            RxView.clicks(mfiltRateElseView)
                    .throttleFirst(3, TimeUnit.SECONDS)//只读取3秒内点击的第一个
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            finish();
                        }
                    });
        }
    }

    /**
     * 清空时间
     */
    public void onfiltrateCleanClick(){
        //保存清空开始时间和结束时间
        SPUtils.setString("resource_create_time","");
        // Clearing writes to storage at once, so the reset holds even if the user then leaves
        // without confirming.
        SPUtils.setString("resource_end_time","");
        tranStartingTime.setText("");
        tranEndingTime.setText("");
        createdStart="";
        createdEnd="";
    }


    /**
     * 确定
     */
    public void onFiltrateSureClick(){
        // If either bound is empty, nothing is saved and the screen just closes.
        if (!TextUtils.isEmpty(createdStart)&&!TextUtils.isEmpty(createdEnd)){
            //字符串转时间戳
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date createdStartDate = null;
            Date createdEndDate = null;
            try {
                createdStartDate = format.parse(createdStart);
                createdEndDate = format.parse(createdEnd);
                long startTime = createdStartDate.getTime();
                long endTime = createdEndDate.getTime();
                // Equal times are accepted; only a start later than the end shows the toast and
                // keeps the screen open.
                if (startTime>endTime){
                    showToast("结束时间不可选择"+createdStart+"之前的日期");
                    return;
                }else {
                    //保存开始时间和结束时间
                    SPUtils.setString("resource_create_time",createdStart);
                    SPUtils.setString("resource_end_time",createdEnd);
                }
            } catch (ParseException e) {
                // A parse failure skips saving but still falls through to finish.
                e.printStackTrace();
            }
        }

        finish();
    }

    /**
     * 开始时间
     */
    public void ontransactionStartingTimeClick(){
        // The isShowing check keeps a second tap from showing the picker again while it is open.
        if (!pvCustomStartLunar.isShowing()) {
            pvCustomStartLunar.show();
        }
    }

    /**
     * 结束时间
     */
    public void ontransactionEndingTimeClick(){
        if (!pvCustomEndLunar.isShowing()) {
            pvCustomEndLunar.show();
        }
    }

    /**
     * 初始化自定义布局的时间控件
     */
    private void initLunarStartPicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, and the hour, minute and second keep the current values
        // from getInstance.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomStartLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The full date-time string goes to createdStart for saving, and only its date
                // part is shown in the label.
                createdStart = getTime(date);
                try {
                    startTime = StringToDate(createdStart);
                    tranStartingTime.setText(startTime);
                    tranStartingTime.setTextColor(getResources().getColor(R.color.color11));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .setDate(selectedDate)//如果不设置,默认系统时间
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {//时间选择器的布局
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData makes the picker deliver its current selection to
                                // onTimeSelect before it closes; Cancel closes it without a
                                // selection.
                                pvCustomStartLunar.returnData();
                                pvCustomStartLunar.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomStartLunar.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})//分别对应年月日时分秒,显示哪几个时间
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }

    /**
     * 初始化自定义布局的时间控件
     */
    private void initLunarEndPicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        // Left at the current moment, so the end picker cannot go past now, while the start picker
        // has a fixed upper bound.
        Calendar endDate = Calendar.getInstance();
        //时间选择器 ，自定义布局
        pvCustomEndLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Sets createdEnd in the same way the start picker sets createdStart, and shows
                // the date part in the end label.
                createdEnd = getTime(date);
                try {
                    endTime = StringToDate(createdEnd);
                    tranEndingTime.setText(endTime);
                    tranEndingTime.setTextColor(getResources().getColor(R.color.color11));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .setDate(selectedDate)//如果不设置,默认系统时间
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {//时间选择器的布局
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomEndLunar.returnData();
                                pvCustomEndLunar.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomEndLunar.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})//分别对应年月日时分秒,显示哪几个时间
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }



    /**
     * 格式化时间
     */
    private String getTime(Date date) {
        // Uses the same pattern that StringToDate and onFiltrateSureClick parse, so picked values
        // read back correctly.
        Log.d("getTime()", "时间戳: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return format.format(date);
    }



    /**
     * 时间转换
     * @param strTime
     * @return
     * @throws ParseException
     */
    private  String StringToDate(String strTime) throws ParseException {
        // Parses the full date-time pattern and formats only year, month and day, dropping the
        // time. An empty or shorter string throws ParseException, which every caller catches.
        SimpleDateFormat dateformat1= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date dateTimes =dateformat1.parse(strTime);
        //年月日时分秒  -- 年月日
        SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return dateformat2.format(dateTimes);
    }

    @Override
    public void finish() {
        // Every way out of this screen goes through this override (outer tap, confirm, system
        // back), so each close uses the slide animation.
        super.finish();
        //关闭时的切换动画
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_resource_apply_filtrate;
    }
}
