/*
 * Lets the user narrow a logistics list by start date, end date, search keyword and status,
 * keeping every choice in SPUtils under four home_logisitics_* keys instead of returning it to a
 * caller. On creation the saved values are read back into the fields and views, the status grid is
 * built and two date pickers are prepared. Each picker writes a full timestamp into
 * createdStart/createdEnd and a day-only form into its text view. A status tap is saved at once
 * through the adapter callback, the clear button wipes all four keys at once, and the confirm
 * button saves the keyword and dates before closing.
 */
package com.quarevio.txb.controller.telemarketing.home.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.quarevio.txb.controller.telemarketing.home.adapter.HomeLogisiticsTypeAdapter;
import com.quarevio.txb.controller.telemarketing.home.bean.HomeLogisiticsTypeBean;
import com.quarevio.txb.toolutils.BaseUtil;
import com.quarevio.txb.widget.recyclerview.DividerGridItemDecoration;
import com.quarevio.txb.widget.recyclerview.WrapContentLinearLayoutManager;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements the adapter's listener so the status grid can report a tapped code back through
 * changeMerchantTypeItem.
 */
public class HomeLogisticsFiltrateActivity extends BaseActivity implements HomeLogisiticsTypeAdapter.HomeLogisiticsTypeListener{

    @BindView(R.id.transactionStartingTime)
    TextView tranStartingTime;
    @BindView(R.id.transactionEndingTime)
    TextView tranEndingTime;
    @BindView(R.id.filtrateElse)
    LinearLayout mfiltRateElseView;
    @BindView(R.id.view_top)
    View mView;

    @BindView(R.id.rv_logisitics_type)
    RecyclerView mRecyclerView;//物流类型列表

    @BindView(R.id.querySNsearch)
    EditText mEditText;//搜索框

    private HomeLogisiticsTypeAdapter mAdapter;//列表的适配器

    private TimePickerView pvCustomStartLunar;
    private TimePickerView pvCustomEndLunar;

    /**
     * Full yyyy-MM-dd HH:mm:ss timestamps that are written to the preferences; an empty string
     * means that bound is not set.
     */
    private String createdStart = "";//开始选择时间
    private String createdEnd = "";//结束选择时间
    /**
     * Day-only yyyy-MM-dd forms of createdStart/createdEnd, produced by StringToDate and shown in
     * the two text views.
     */
    private String startTime = "";//统计开始条件时间
    private String endTime = "";//统计结束条件时间
    private List<HomeLogisiticsTypeBean> mData = new ArrayList<HomeLogisiticsTypeBean>();//物流类型列表
    /**
     * Code of the selected status; empty matches the first grid entry, whose code is also empty.
     */
    private String logisiticsType = "";//选择的类型
    private String likeStr = "";//搜索条件

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_home_logisitics_filtrate;
    }

    @Override
    protected void onCreateViewAfter(@Nullable Bundle savedInstanceState) {

        //顶部占位视图高度设为状态栏高度
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);

        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

        // All of the setup below, including the pickers, runs only when an intent is present.
        if(getIntent()!=null){
            createdStart = SPUtils.getString("home_logisitics_start_time","");
            createdEnd = SPUtils.getString("home_logisitics_end_time","");
            likeStr = SPUtils.getString("home_logisitics_search_key","");
            logisiticsType = SPUtils.getString("home_logisitics_type","");
            if(!TextUtils.isEmpty(likeStr)){
                mEditText.setText(likeStr);
            }else {
                mEditText.setText("");
            }

            // Both conversions share one try, so a stored value that does not match yyyy-MM-dd
            // HH:mm:ss skips both setText calls, not just its own.
            try {
                if(!TextUtils.isEmpty(createdStart)){
                    startTime = StringToDate(createdStart);
                }else {
                    startTime = "";
                }
                if(!TextUtils.isEmpty(createdEnd)){
                    endTime = StringToDate(createdEnd);
                }else {
                    endTime = "";
                }
                tranStartingTime.setText(startTime);
                tranEndingTime.setText(endTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //注入页面信息
            setTypeData();
            initLunarStartPicker();
            initLunarEndPicker();

            // Tapping mfiltRateElseView closes the screen without saving the keyword or dates;
            // throttleFirst ignores further taps within three seconds of the first, so finish is
            // not queued repeatedly.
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
     * @Description 物流类型的信息
     */
    private void setTypeData(){
        // Clearing before refilling means a second call would not duplicate entries; the first
        // entry, with an empty code, stands for all statuses.
        if(!mData.isEmpty()){
            mData.clear();
        }
        //全部
        HomeLogisiticsTypeBean defaultBean = new HomeLogisiticsTypeBean();
        defaultBean.setLogisiticsCode("");
        defaultBean.setLogisiticsName("全部");
        mData.add(defaultBean);

        HomeLogisiticsTypeBean obligationBean = new HomeLogisiticsTypeBean();
        obligationBean.setLogisiticsCode("0");
        obligationBean.setLogisiticsName("待发货");
        mData.add(obligationBean);

        HomeLogisiticsTypeBean shipmentBean = new HomeLogisiticsTypeBean();
        shipmentBean.setLogisiticsCode("1");
        shipmentBean.setLogisiticsName("运输中");
        mData.add(shipmentBean);

        HomeLogisiticsTypeBean receivableBean = new HomeLogisiticsTypeBean();
        receivableBean.setLogisiticsCode("2");
        receivableBean.setLogisiticsName("已签收");
        mData.add(receivableBean);

        HomeLogisiticsTypeBean rejectBean = new HomeLogisiticsTypeBean();
        rejectBean.setLogisiticsCode("3");
        rejectBean.setLogisiticsName("已拒收");
        mData.add(rejectBean);

        HomeLogisiticsTypeBean obsoleteBean = new HomeLogisiticsTypeBean();
        obsoleteBean.setLogisiticsCode("4");
        obsoleteBean.setLogisiticsName("已取消");
        mData.add(obsoleteBean);

        // The same 8dp gap horizontally and vertically, converted to pixels for the divider
        // decoration.
        int marginsH = BaseUtil.dip2px(this,8);
        int marginsV = BaseUtil.dip2px(this,8);
        mAdapter = new HomeLogisiticsTypeAdapter(HomeLogisticsFiltrateActivity.this,mData);
        // The code restored from the preferences is handed to the adapter before it is attached to
        // the list.
        mAdapter.setHomeLogisiticsType(logisiticsType);
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(marginsH,marginsV));
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mRecyclerView.getContext(),2, RecyclerView.VERTICAL,false));
        mRecyclerView.setAdapter(mAdapter);
        // Registered after setAdapter; taps on a status come back through changeMerchantTypeItem.
        mAdapter.setFiltrateBrandListener(this);
    }


    /**
     * Resets the preferences immediately, so clearing takes effect even if the screen is then
     * closed by the outside tap instead of confirm.
     */
    @OnClick(R.id.tv_filtrate_clean)
    public void onfiltrateCleanClick(){
        //清空设置的时间、搜索词和类型
        SPUtils.setString("home_logisitics_start_time","");
        SPUtils.setString("home_logisitics_end_time","");
        SPUtils.setString("home_logisitics_search_key","");
        SPUtils.setString("home_logisitics_type","");

        tranStartingTime.setText("");
        tranEndingTime.setText("");
        mEditText.setText("");
        createdStart = "";
        createdEnd = "";
        likeStr = "";
        logisiticsType = "";
        // Hands the adapter the empty code, which equals the first entry's code, and redraws the
        // grid.
        mAdapter.setHomeLogisiticsType(logisiticsType);
        mAdapter.notifyDataSetChanged();

    }

    @OnClick(R.id.tv_filtrate_sure)
    public void onFiltrateSureClick(){
        //保存搜索词、开始时间和结束时间
        likeStr = mEditText.getText().toString().trim();
        if(TextUtils.isEmpty(likeStr)){
            likeStr = "";
        }
        //保存搜索词
        SPUtils.setString("home_logisitics_search_key",likeStr);
        // With both bounds set, the day-only pattern parses just the leading yyyy-MM-dd of each
        // timestamp and ignores the rest, so the 00:00:00 and 23:59:59 suffixes drop out and a
        // start and end on the same day compare equal and pass.
        if(!TextUtils.isEmpty(createdStart) && !TextUtils.isEmpty(createdEnd)){
            //验证开始时间是否在结束时间之前，有错误提醒用户重新选择。
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date d1 = sdf.parse(createdStart);
                Date d2 = sdf.parse(createdEnd);
                if(d1.getTime() > d2.getTime()){
                    // A start later than the end shows a toast and returns without saving either
                    // date or finishing, so the user can pick again.
                    showToast("结束时间不可选择" + createdStart +"之前的日期");
                    return;
                }else{
                    SPUtils.setString("home_logisitics_start_time",createdStart);
                    SPUtils.setString("home_logisitics_end_time",createdEnd);
                }
            } catch (ParseException e) {
                // If either value fails to parse, neither date is saved, but the screen still
                // closes below.
                e.printStackTrace();
            }
        }else if(TextUtils.isEmpty(createdStart) && !TextUtils.isEmpty(createdEnd)){
            SPUtils.setString("home_logisitics_start_time","");
            SPUtils.setString("home_logisitics_end_time",createdEnd);
        }else if(!TextUtils.isEmpty(createdStart) && TextUtils.isEmpty(createdEnd)){
            SPUtils.setString("home_logisitics_start_time",createdStart);
            SPUtils.setString("home_logisitics_end_time","");
        }
        finish();
    }

    @OnClick(R.id.transactionStartingTime)
    public void ontransactionStartingTimeClick(){
        //显示开始时间选择器
        if (!pvCustomStartLunar.isShowing()) {
            pvCustomStartLunar.show();
        }
    }

    @OnClick(R.id.transactionEndingTime)
    public void ontransactionEndingTimeClick(){
        //显示结束时间选择器
        if (!pvCustomEndLunar.isShowing()) {
            pvCustomEndLunar.show();
        }
    }


    /**
     * 开始时间选择器
     */
    private void initLunarStartPicker() {

        // The picker opens on the current date; Calendar months are zero-based, so each month
        // argument below is one less than the calendar month it selects.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);

        //时间选择器
        pvCustomStartLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The start of the chosen day is kept as the full timestamp, then cut back to
                // yyyy-MM-dd for display.
                createdStart = getTime(date) + " 00:00:00";
                try {
                    startTime = StringToDate(createdStart);
                    tranStartingTime.setText(startTime);
                    tranStartingTime.setTextColor(getResources().getColor(R.color.color11));
                }catch (ParseException e){
                    e.printStackTrace();
                }

            }
        }).setDate(selectedDate).setRangDate(startDate, endDate)

                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData pushes the wheel's current date into the
                                // OnTimeSelectListener above; cancel only dismisses, so
                                // createdStart and the view keep their earlier values.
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
                .setDividerColor(0xFFFF0000)
                .build();
    }

    /**
     * 结束时间选择器
     */
    private void initLunarEndPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        // endDate is left at the current moment, so unlike the start picker this picker cannot go
        // past the current date.
        Calendar endDate = Calendar.getInstance();

        //时间选择器
        pvCustomEndLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The end of the chosen day is kept here, where the start picker keeps the start
                // of its day.
                createdEnd = getTime(date) + " 23:59:59";
                try {
                    endTime = StringToDate(createdEnd);
                    tranEndingTime.setText(endTime);
                    tranEndingTime.setTextColor(getResources().getColor(R.color.color11));
                }catch (ParseException e){
                    e.printStackTrace();
                }

            }
        }).setDate(selectedDate).setRangDate(startDate, endDate)

                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // As in the start picker, finish delivers the wheel's date before
                                // dismissing, and cancel leaves createdEnd unchanged.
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
                .setDividerColor(0xFFFF0000)
                .build();
    }

    /**
     * Formats a picker date as yyyy-MM-dd, dropping the time of day; the raw millisecond value is
     * only logged.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "时间戳: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date);
    }

    //将格式为yyyy-MM-dd HH:mm:ss的字符串转换为yyyy-MM-dd
    private String StringToDate(String dateString) throws ParseException {
        // Throws ParseException when the input lacks the HH:mm:ss part, so callers pass the full
        // timestamps; an input ending in " 23:59:59" comes back as its first ten characters.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);  //注意月份是MM
        Date date = dateFormat.parse(dateString);
        SimpleDateFormat dateFormat2=new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return dateFormat2.format(date);
    }

    /**
     * Both the outside tap and confirm close through here, so each gets the same slide animation
     * that onCreateViewAfter applies on entry.
     */
    @Override
    public void finish() {
        super.finish();
        //退出界面动画
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Adapter callback for a tapped status: the code is stored, the grid is redrawn and the code
     * is saved at once, without waiting for confirm.
     */
    @Override
    public void changeMerchantTypeItem(String logisiticsType) {
        this.logisiticsType = logisiticsType;
        mAdapter.setHomeLogisiticsType(this.logisiticsType);
        mAdapter.notifyDataSetChanged();
        //保存选中的物流类型
        SPUtils.setString("home_logisitics_type",this.logisiticsType);
    }
}
