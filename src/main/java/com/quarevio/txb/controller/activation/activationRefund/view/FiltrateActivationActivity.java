/*
 * Runs a filter screen for two order categories, chosen by the "customersStatus" intent extra. A
 * value of "0" reads and writes the "activation_*" preference keys, and "1" reads and writes the
 * "reject_*" keys; "communicateStatus" decides whether the money-type grid is shown and which
 * refresh event is posted. On creation the stored search key, two date ranges and money type are
 * loaded into the views, and four date pickers are built that fill the start and end of each
 * range. The ranges are held as "yyyy-MM-dd HH:mm:ss" strings for storage and turned into day-only
 * strings by StringToDate for display. Reset clears the stored values at once, while confirm
 * checks that each complete range is in order, writes the values back, closes the screen and posts
 * a BaseContactEvent.
 */
package com.quarevio.txb.controller.activation.activationRefund.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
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
import com.quarevio.txb.controller.activation.activationlist.adapter.MyMoneyTypeAdapter;
import com.quarevio.txb.controller.activation.activationlist.bean.ActivationFiltrateBean;
import com.quarevio.txb.controller.eventbus.BaseContactEvent;
import com.quarevio.txb.controller.eventbus.EventUtil;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MoneyGetTypeListener so that taps in the money-type grid come back through
 * changeMoneyTypeItem.
 */
public class FiltrateActivationActivity extends BaseActivity implements MyMoneyTypeAdapter.MoneyGetTypeListener{
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.view_top)
    View mView;
    @BindView(R.id.transactionStartingTime)
    TextView tranStartingTime;
    @BindView(R.id.transactionEndingTime)
    TextView tranEndingTime;
    @BindView(R.id.filtrateElse)
    LinearLayout mfiltRateElseView;
    @BindView(R.id.querySNsearch)
    EditText mQuerySearchView;
    @BindView(R.id.activateStartingTime)
    TextView mActivateStartingTimeView;
    @BindView(R.id.activateEndingTime)
    TextView mActivateEndingTimeView;
    @BindView(R.id.rv_money_type)
    RecyclerView mMoneyTypeView;
    @BindView(R.id.ll_show_money_type)
    LinearLayout mShowMoneyTypeView;
    /**
     * Holds "0" or "1" from the intent and selects the preference key set that every load, reset
     * and save uses; any other value leaves storage untouched in all three.
     */
    private String customersStatus;
    /**
     * Sub-category from the intent; together with customersStatus it decides whether the
     * money-type grid exists and which event code confirm posts.
     */
    private String communicateStatus;
    /**
     * Day-only "yyyy-MM-dd" text of the first range, as shown in its two views.
     */
    private String startTime;
    private String endTime;
    /**
     * Search key read from storage on creation and put into the search box.
     */
    private String name;
    /**
     * Trimmed search-box text that confirm saves.
     */
    private String searchStr;
    // 激活开始时间
    private String activateStartStr;
    // 激活结束时间
    private String activateEndStr;
    /**
     * Full "yyyy-MM-dd HH:mm:ss" strings of both ranges, as read from and written to storage;
     * confirm treats "" as an unset end of a range.
     */
    private String authentTimeStart="";
    private String authentTimeEnd="";
    private String activateTimeStart="";
    private String activateTimeEnd="";

    /**
     * Built only by setActivationRefundData, so it is null whenever the money-type grid is hidden;
     * each later use sits behind the same status test that created it.
     */
    private MyMoneyTypeAdapter mMyMoneyTypeAdapter;
    // 款项类型
    private String moneyType;

    /**
     * Options for the money-type grid; setActivationRefundData only appends to it, and its single
     * call leaves three entries.
     */
    private List<ActivationFiltrateBean> mActivationFiltrateBeanList=new ArrayList<>();
    /**
     * Pickers for the start and end of the first range, built by initLunarStartPicker and
     * initLunarEndPicker.
     */
    private TimePickerView pvCustomStartLunar;
    private TimePickerView pvCustomEndLunar;
    /**
     * Pickers for the activation range, built by initActivateEndPicker and
     * initActivateStartPicker.
     */
    private TimePickerView mActivateEndPickView;
    private TimePickerView mActivateStartPickView;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_activation_filtrate;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy.
        EventUtil.register(this);
        // 状态栏占位视图的高度
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        // Slide animation on entry; the finish override applies the same pair on exit.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        if (getIntent()!=null){
            communicateStatus=getIntent().getStringExtra("communicateStatus");
            customersStatus=getIntent().getStringExtra("customersStatus");
            Log.d("communicateStatus","大分类===="+customersStatus+"小分类==="+communicateStatus);

            // For category "0", only sub-category "2" shows the grid, and the stored type is read
            // first so that setActivationRefundData can hand it to the adapter.
            if ("0".equals(customersStatus)){
                if (communicateStatus != null) {
                    if ("2".equals(communicateStatus)){
                        // The money-type key has no "reject_" counterpart, so both categories read
                        // and write this one value.
                        moneyType = SPUtils.getString("activation_money_type","");
                        mShowMoneyTypeView.setVisibility(View.VISIBLE);
                        setActivationRefundData();
                    }else{
                        // 其他类型
                        mShowMoneyTypeView.setVisibility(View.GONE);
                    }
                }else{
                    // 其他类型
                    mShowMoneyTypeView.setVisibility(View.GONE);
                }
                // 公用设置
                authentTimeStart = SPUtils.getString("activation_power_start_time","");
                authentTimeEnd = SPUtils.getString("activation_power_end_time","");
                activateTimeStart = SPUtils.getString("activation_activate_start_time","");
                activateTimeEnd = SPUtils.getString("activation_activate_end_time","");
                name = SPUtils.getString("activation_power_search_key","");
                // Both ends are converted before either view is set. A stored value without the
                // time part makes StringToDate throw, so the catch skips both setText calls and
                // both views stay as laid out.
                try {
                    if(!TextUtils.isEmpty(authentTimeStart)){
                        startTime = StringToDate(authentTimeStart);
                    }else{
                        startTime = "";
                    }
                    if(!TextUtils.isEmpty(authentTimeEnd)){
                        endTime = StringToDate(authentTimeEnd);
                    }else{
                        endTime = "";
                    }
                    tranStartingTime.setText(startTime);
                    tranEndingTime.setText(endTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    if(!TextUtils.isEmpty(activateTimeStart)){
                        activateStartStr = StringToDate(activateTimeStart);
                    }else{
                        activateStartStr = "";
                    }
                    if(!TextUtils.isEmpty(activateTimeEnd)){
                        activateEndStr = StringToDate(activateTimeEnd);
                    }else{
                        activateEndStr = "";
                    }
                    mActivateStartingTimeView.setText(activateStartStr);
                    mActivateEndingTimeView.setText(activateEndStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Restores the last saved search key into the box, so confirm saves it again
                // unless it is edited.
                mQuerySearchView.setText(name);
            }else if("1".equals(customersStatus)) {
                // For category "1", sub-categories "0" to "3" all show the grid; an empty or other
                // value hides it.
                if (!TextUtils.isEmpty(communicateStatus)){
                    // 分类设置
                    if("0".equals(communicateStatus)||"1".equals(communicateStatus)||"2".equals(communicateStatus)||"3".equals(communicateStatus)){
                        moneyType = SPUtils.getString("activation_money_type","");
                        mShowMoneyTypeView.setVisibility(View.VISIBLE);
                        setActivationRefundData();
                    }else{
                        // 其他类型
                        mShowMoneyTypeView.setVisibility(View.GONE);
                    }
                }else{
                    // 其他类型
                    mShowMoneyTypeView.setVisibility(View.GONE);
                }
                // 公用设置
                authentTimeStart = SPUtils.getString("reject_start_time","");
                authentTimeEnd = SPUtils.getString("reject_end_time","");
                activateTimeStart = SPUtils.getString("reject_activate_start_time","");
                activateTimeEnd = SPUtils.getString("reject_activate_end_time","");
                name = SPUtils.getString("reject_search_key","");
                // Same conversion as in the "0" branch, here applied to the "reject_" values.
                try {
                    if(!TextUtils.isEmpty(authentTimeStart)){
                        startTime = StringToDate(authentTimeStart);
                    }else{
                        startTime = "";
                    }
                    if(!TextUtils.isEmpty(authentTimeEnd)){
                        endTime = StringToDate(authentTimeEnd);
                    }else{
                        endTime = "";
                    }
                    tranStartingTime.setText(startTime);
                    tranEndingTime.setText(endTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    if(!TextUtils.isEmpty(activateTimeStart)){
                        activateStartStr = StringToDate(activateTimeStart);
                    }else{
                        activateStartStr = "";
                    }
                    if(!TextUtils.isEmpty(activateTimeEnd)){
                        activateEndStr = StringToDate(activateTimeEnd);
                    }else{
                        activateEndStr = "";
                    }
                    mActivateStartingTimeView.setText(activateStartStr);
                    mActivateEndingTimeView.setText(activateEndStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mQuerySearchView.setText(name);
            }
            // 起始时间控件设置
            initLunarStartPicker();
            // 结束时间控件设置
            initLunarEndPicker();
            // 激活起始时间
            initActivateStartPicker();
            // 激活结束时间
            initActivateEndPicker();
            // 界面填充区域点击事件
            RxView.clicks(mfiltRateElseView)
                    .throttleFirst(3, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // A tap on the area outside the form closes the screen without saving.
                            // throttleFirst lets only the first tap in each 3-second window
                            // through, so rapid taps do not call finish again.
                            finish();
                        }
                    });

        }

    }
    // 激活返款设置
    private void setActivationRefundData(){
        // Called once, from onCreateViewAfter, and only when the grid is shown. The code of the
        // first option, "0,1,2,3", covers the codes of the other two, "1" and "2,3", and adds "0".
        ActivationFiltrateBean movieBean = new ActivationFiltrateBean();
        movieBean.setActivationCode("0,1,2,3");
        movieBean.setActivationName("全部");
        mActivationFiltrateBeanList.add(movieBean);

        ActivationFiltrateBean sundriesBean = new ActivationFiltrateBean();
        sundriesBean.setActivationCode("1");
        sundriesBean.setActivationName("代收货款");
        mActivationFiltrateBeanList.add(sundriesBean);

        ActivationFiltrateBean cartoonBean = new ActivationFiltrateBean();
        cartoonBean.setActivationCode("2,3");
        cartoonBean.setActivationName("返还押金");
        mActivationFiltrateBeanList.add(cartoonBean);

        // The 8 dp gap is converted to pixels and used for both the horizontal and the vertical
        // spacing between cells.
        int mHorizontalSpacing = BaseUtil.dip2px(this, 8);
        int mVerticalSpacing = BaseUtil.dip2px(this, 8);
        mMyMoneyTypeAdapter = new MyMoneyTypeAdapter(this, mActivationFiltrateBeanList); // 要传的数据
        // 设置Type
        mMyMoneyTypeAdapter.setMoneyType(moneyType);
        mMoneyTypeView.addItemDecoration(new DividerGridItemDecoration(mHorizontalSpacing, mVerticalSpacing));
        mMoneyTypeView.setLayoutManager(new WrapContentLinearLayoutManager(mMoneyTypeView.getContext(), 2, LinearLayoutManager.VERTICAL, false));
        // moneyType was handed to the adapter before it is attached, so the first bind already
        // reflects the stored type.
        mMoneyTypeView.setAdapter(mMyMoneyTypeAdapter);
        // Taps in the grid now reach changeMoneyTypeItem.
        mMyMoneyTypeAdapter.setFiltrateBrandListener(this);
    }
    /*
    * 重置筛选条件
    * */
    @OnClick(R.id.tv_filtrate_clean)
    public void onfiltrateCleanClick(){
        // 清空所有的缓存信息
        if("0".equals(customersStatus)){
            // 公共设置
            SPUtils.setString("activation_power_start_time","");
            // Storage is cleared right away rather than on confirm, so the reset holds even if the
            // screen is then left through the outside area.
            SPUtils.setString("activation_power_end_time","");
            // The fields are emptied too, so a confirm after the reset finds both ends of each
            // range unset, and its date branches write nothing.
            authentTimeStart = "";
            authentTimeEnd = "";
            tranStartingTime.setText("");
            tranEndingTime.setText("");
            SPUtils.setString("activation_activate_start_time","");
            SPUtils.setString("activation_activate_end_time","");
            activateTimeStart = "";
            activateTimeEnd = "";
            mActivateStartingTimeView.setText("");
            mActivateEndingTimeView.setText("");
            SPUtils.setString("activation_power_search_key","");
            mQuerySearchView.setText("");
            // This matches the condition that built the adapter in onCreateViewAfter, which keeps
            // mMyMoneyTypeAdapter non-null here. The two tests must change together.
            if ("2".equals(communicateStatus)){
                // 款项类型
                SPUtils.setString("activation_money_type","");
                moneyType="";
                // The grid redraws against the empty type.
                mMyMoneyTypeAdapter.setMoneyType(moneyType);
                mMyMoneyTypeAdapter.notifyDataSetChanged();
            }
        }else if("1".equals(customersStatus)){
            // 公共设置
            SPUtils.setString("reject_start_time","");
            SPUtils.setString("reject_end_time","");
            authentTimeStart = "";
            authentTimeEnd = "";
            tranStartingTime.setText("");
            tranEndingTime.setText("");
            SPUtils.setString("reject_activate_start_time","");
            SPUtils.setString("reject_activate_end_time","");
            activateTimeStart = "";
            activateTimeEnd = "";
            mActivateStartingTimeView.setText("");
            mActivateEndingTimeView.setText("");
            SPUtils.setString("reject_search_key","");
            mQuerySearchView.setText("");
            // Mirrors the "1" branch of onCreateViewAfter that built the adapter, so the adapter
            // exists whenever this test passes.
            if("0".equals(communicateStatus)||"1".equals(communicateStatus)||"2".equals(communicateStatus)||"3".equals(communicateStatus)){
                // 款项类型
                SPUtils.setString("activation_money_type","");
                moneyType="";
                mMyMoneyTypeAdapter.setMoneyType(moneyType);
                mMyMoneyTypeAdapter.notifyDataSetChanged();
            }
        }
    }
    /*
     *  确定
     * */
    @OnClick(R.id.tv_filtrate_sure)
    public void onFiltrateSureClick(){
        // 用于保存搜索的关键信息
        searchStr = mQuerySearchView.getText().toString().trim();
        if (TextUtils.isEmpty(searchStr)){
            searchStr = "";
        }
        // The search key and money type are written before the date checks, so they stay saved
        // even when a reversed range below stops the confirm.
        if("0".equals(customersStatus)){
            // The money type is saved only when it was loaded or picked. While its section is
            // hidden it stays null and the stored value is left as it is.
            SPUtils.setString("activation_power_search_key",searchStr);
            // 款项类型
            if (moneyType != null) {
                SPUtils.setString("activation_money_type", moneyType);
            }
        }else if("1".equals(customersStatus)){
            SPUtils.setString("reject_search_key",searchStr);
            // 款项类型
            if (moneyType != null) {
                SPUtils.setString("activation_money_type", moneyType);
            }
        }
        // 提交日期
        if (!TextUtils.isEmpty(authentTimeStart)&&!TextUtils.isEmpty(authentTimeEnd)){
            // With the day-only pattern, parse reads the leading "yyyy-MM-dd" of a stored string
            // and ignores the time after it. For example, a start of "<day> 00:00:00" and an end
            // of "<same day> 23:59:59" both parse to that day's midnight. They compare equal and
            // are saved; a start one day after the end yields a larger time and is rejected.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date dt1=simpleDateFormat.parse(authentTimeStart);
                Date dt2=simpleDateFormat.parse(authentTimeEnd);
                if (dt1.getTime()>dt2.getTime()){
                    showToast("结束时间不可选择"+authentTimeStart+"之前的日期");
                    // Returning keeps the screen open and skips the activation range, finish and
                    // the event, so the user can pick a new end date.
                    return;
                }else {
                    if("0".equals(customersStatus)){
                        SPUtils.setString("activation_power_start_time",authentTimeStart);
                        SPUtils.setString("activation_power_end_time",authentTimeEnd);
                    }else if("1".equals(customersStatus)){
                        SPUtils.setString("reject_start_time",authentTimeStart);
                        SPUtils.setString("reject_end_time",authentTimeEnd);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else if(TextUtils.isEmpty(authentTimeStart)&&!TextUtils.isEmpty(authentTimeEnd)){
            if("0".equals(customersStatus)){
                SPUtils.setString("activation_power_start_time","");
                SPUtils.setString("activation_power_end_time",authentTimeEnd);
            }else if("1".equals(customersStatus)){
                SPUtils.setString("reject_start_time","");
                SPUtils.setString("reject_end_time",authentTimeEnd);

            }

        }else if(!TextUtils.isEmpty(authentTimeStart)&&TextUtils.isEmpty(authentTimeEnd)){
            if("0".equals(customersStatus)){
                SPUtils.setString("activation_power_start_time",authentTimeStart);
                SPUtils.setString("activation_power_end_time","");
            }else if("1".equals(customersStatus)){
                SPUtils.setString("reject_start_time",authentTimeStart);
                SPUtils.setString("reject_end_time","");
            }
        }
        // 激活日期
        if (!TextUtils.isEmpty(activateTimeStart)&&!TextUtils.isEmpty(activateTimeEnd)){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date dt1=simpleDateFormat.parse(activateTimeStart);
                Date dt2=simpleDateFormat.parse(activateTimeEnd);
                if (dt1.getTime()>dt2.getTime()){
                    showToast("结束时间不可选择"+activateTimeStart+"之前的日期");
                    return;
                }else {
                    if("0".equals(customersStatus)){
                        SPUtils.setString("activation_activate_start_time",activateTimeStart);
                        SPUtils.setString("activation_activate_end_time",activateTimeEnd);
                    }else if("1".equals(customersStatus)){
                        SPUtils.setString("reject_activate_start_time",activateTimeStart);
                        SPUtils.setString("reject_activate_end_time",activateTimeEnd);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else if(TextUtils.isEmpty(activateTimeStart)&&!TextUtils.isEmpty(activateTimeEnd)){
            if("0".equals(customersStatus)){
                SPUtils.setString("activation_activate_start_time","");
                SPUtils.setString("activation_activate_end_time",activateTimeEnd);
            }else if("1".equals(customersStatus)){
                SPUtils.setString("reject_activate_start_time","");
                SPUtils.setString("reject_activate_end_time",activateTimeEnd);
            }
        }else if(!TextUtils.isEmpty(activateTimeStart)&&TextUtils.isEmpty(activateTimeEnd)){
            if("0".equals(customersStatus)){
                SPUtils.setString("activation_activate_start_time",activateTimeStart);
                SPUtils.setString("activation_activate_end_time","");
            }else if("1".equals(customersStatus)){
                SPUtils.setString("reject_activate_start_time",activateTimeStart);
                SPUtils.setString("reject_activate_end_time","");
            }
        }
        // finish() only asks for the screen to close, so the events below are still posted from
        // this same call.
        finish();
        // 通知列表按当前分类刷新
        if("0".equals(customersStatus)){
            if ("0".equals(communicateStatus)){
                EventUtil.post(new BaseContactEvent(13, communicateStatus));
            }else if("1".equals(communicateStatus)){
                EventUtil.post(new BaseContactEvent(14, communicateStatus));
            }else if("2".equals(communicateStatus)){
                EventUtil.post(new BaseContactEvent(15, communicateStatus));
            }
        }else if("1".equals(customersStatus)) {
            // 被驳回的订单刷新
            if ("0".equals(communicateStatus)) {
                EventUtil.post(new BaseContactEvent(17, communicateStatus));
            } else if ("1".equals(communicateStatus)) {
                EventUtil.post(new BaseContactEvent(18, communicateStatus));
            } else if ("2".equals(communicateStatus)) {
                EventUtil.post(new BaseContactEvent(19, communicateStatus));
            } else if ("3".equals(communicateStatus)){
                EventUtil.post(new BaseContactEvent(16, communicateStatus));
            }
        }
    }

    /*
    * 开始时间选择
    * */
    @OnClick(R.id.transactionStartingTime)
    public void ontransactionStartingTimeClick(){
        // The picker is created in onCreateViewAfter. The guard keeps a second tap from showing it
        // again while it is already open.
        if (!pvCustomStartLunar.isShowing()){
            pvCustomStartLunar.show();
        }
    }
    /*
    * 结束时间选择
    * */
    @OnClick(R.id.transactionEndingTime)
    public void ontransactionEndingTimeClick(){
        // Same guard for the end picker of the first range.
        if (!pvCustomEndLunar.isShowing()){
            pvCustomEndLunar.show();
        }
    }
    /*
    * 激活结束时间选择
    * */
    @OnClick(R.id.activateEndingTime)
    public void onChooseActivateTimeEndClick(){
        // Same guard for the activation end picker.
        if (!mActivateEndPickView.isShowing()){
            mActivateEndPickView.show();
        }
    }
    /*
    * 激活起始时间选择
    * */
    @OnClick(R.id.activateStartingTime)
    public void onChooseActivateTimeStartClick(){
        // Same guard for the activation start picker.
        if (!mActivateStartPickView.isShowing()){
            mActivateStartPickView.show();
        }
    }

    /*
    * 开始时间选择器
    * */
    private void initLunarStartPicker() {
        // The wheels open on the current day.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        //注意要减1
        startDate.set(2014, 2-1, 23);
        Calendar endDate = Calendar.getInstance();
        // Calendar months are 0-based, which is why each set call subtracts 1 from the month. This
        // upper bound is fixed, whereas the two end pickers use the current time as their upper
        // bound.
        endDate.set(2069, 3-1, 28);
        //时间选择器 ，自定义布局
        pvCustomStartLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Runs when the custom confirm button calls returnData. Appending " 00:00:00"
                // makes the start cover the whole picked day and gives the stored value the form
                // StringToDate expects: picking "<day>" stores "<day> 00:00:00" and shows "<day>".
                authentTimeStart=getTime(date)+" 00:00:00";
                try {
                    startTime = StringToDate(authentTimeStart);
                    tranStartingTime.setText(startTime);
                    // Once a date has been picked, the text switches to color11.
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
                        // The custom layout supplies its own confirm and cancel views, so both are
                        // wired here.
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData has the picker library deliver the wheel's current
                                // date to onTimeSelect above. Cancel only dismisses, which leaves
                                // the fields unchanged.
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
    /*
     * 结束时间选择器
     * */
    private void initLunarEndPicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        //注意要减1
        startDate.set(2014, 2-1, 23);
        // endDate is left at the current time, so no end day after the day the screen was opened
        // can be picked.
        Calendar endDate = Calendar.getInstance();
        //时间选择器 ，自定义布局
        pvCustomEndLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Appending " 23:59:59" makes the end cover its whole day, so a range whose start
                // and end fall on the same day includes that full day.
                authentTimeEnd=getTime(date)+" 23:59:59";
                try {
                    endTime = StringToDate(authentTimeEnd);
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
    /*
     * 激活开始时间选择器
     * */
    private void initActivateStartPicker() {
        // Same setup as initLunarStartPicker, but it feeds the activation range fields and views.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // 要减1
        startDate.set(2014, 2-1, 23);
        Calendar endDate = Calendar.getInstance();
        // Fixed upper bound, as in initLunarStartPicker; the month is again 0-based.
        endDate.set(2069, 3-1, 28);
        //时间选择器 ，自定义布局
        mActivateStartPickView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The activation start is also stored as the start of the picked day, in the form
                // StringToDate reads back.
                activateTimeStart=getTime(date)+" 00:00:00";
                try {
                    activateStartStr = StringToDate(activateTimeStart);
                    mActivateStartingTimeView.setText(activateStartStr);
                    mActivateStartingTimeView.setTextColor(getResources().getColor(R.color.color11));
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
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mActivateStartPickView.returnData();
                                mActivateStartPickView.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mActivateStartPickView.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }
    /*
     * 激活结束时间选择器
     * */
    private void initActivateEndPicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        //注意要减1
        startDate.set(2014, 2-1, 23);
        // The upper bound stays at the current time, as in initLunarEndPicker.
        Calendar endDate = Calendar.getInstance();
        //时间选择器 ，自定义布局
        mActivateEndPickView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The activation end is stored as the last second of the picked day.
                activateTimeEnd=getTime(date)+" 23:59:59";
                try {
                    activateEndStr = StringToDate(activateTimeEnd);
                    mActivateEndingTimeView.setText(activateEndStr);
                    mActivateEndingTimeView.setTextColor(getResources().getColor(R.color.color11));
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
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mActivateEndPickView.returnData();
                                mActivateEndPickView.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mActivateEndPickView.dismiss();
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
     * Reduces the picked Date to "yyyy-MM-dd"; the pickers then append the time part. The log line
     * prints the epoch milliseconds.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "时间戳: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date);
    }
    /*
     * 将"yyyy-MM-dd HH:mm:ss"格式的时间字符串转为"yyyy-MM-dd"格式
     */
    private String StringToDate(String stringTime) throws ParseException {
        // Parses the full "yyyy-MM-dd HH:mm:ss" text and formats it again as day only, so "<day>
        // 23:59:59" becomes "<day>". Text without the time part throws ParseException, which every
        // caller catches.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date;
        date = format.parse(stringTime);
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format1.format(date);
    }
    @Override
    public void finish() {
        // Every exit that goes through finish, including the outside-area tap and confirm, plays
        // the slide animation.
        super.finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
    @Override
    public void changeMoneyTypeItem(String moneyType) {
        // The choice is kept only in memory until confirm saves it; leaving the screen any other
        // way discards it.
        this.moneyType=moneyType;
        mMyMoneyTypeAdapter.setMoneyType(this.moneyType);
        mMyMoneyTypeAdapter.notifyDataSetChanged();
    }
    /**
     * The body is empty, so events of this type reach this screen but change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverSystemEvent(BaseContactEvent baseEvent) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onCreateViewAfter.
        EventUtil.unRegister(this);
    }
}
