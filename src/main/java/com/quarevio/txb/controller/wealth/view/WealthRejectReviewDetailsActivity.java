/*
 * Shows a rejected client record from the intent extras and lets the staff member who owns it edit
 * the record and resubmit it. initData fills the fields and the edit state from the intent, then
 * posts a handler message that builds a three-level province/city/district picker, either from
 * cached JSON or after downloading it. The brand and deposit fields each fetch their options on
 * every tap and open a bottom dialog. The choice sets an id (productId or depositCode) and the
 * visible text. Submit checks the fields in a fixed order and posts them all to the server,
 * closing the screen on success.
 */
package com.quarevio.txb.controller.wealth.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.telemarketing.client.addresspickview.ProvinceBean;
import com.quarevio.txb.controller.telemarketing.client.communicate.bean.ClientResultBean;
import com.quarevio.txb.controller.telemarketing.client.communicate.bean.MachineTypeListBean;
import com.quarevio.txb.controller.telemarketing.client.communicate.view.BottomBrandSelectDialog;
import com.quarevio.txb.controller.telemarketing.client.communicate.view.BottomDespositMoneyDialog;
import com.quarevio.txb.controller.telemarketing.home.bean.GetAreaJsonBean;
import com.quarevio.txb.controller.wealth.bean.WealthAddResourceBean;
import com.quarevio.txb.toolutils.BaseUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

public class WealthRejectReviewDetailsActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View mView;
    @BindView(R.id.titleBar)
    LinearLayout mTopView;
    @BindView(R.id.edt_name)
    EditText mNameView;
    @BindView(R.id.edt_phone_num)
    EditText mPhoneView;
    @BindView(R.id.edt_addressHead)
    TextView mAddressHeaderView;
    @BindView(R.id.edt_address_details)
    EditText mAddressView;
    @BindView(R.id.dismiss_reason)
    TextView mDismissReason;
    @BindView(R.id.edt_brand)
    TextView mBrandMessView;
    @BindView(R.id.edt_special_events)
    EditText mSpecialEventsView;
    @BindView(R.id.edt_rate)
    EditText mRateView;
    @BindView(R.id.edt_cash_pledge)
    TextView mCashPledgeView;
    @BindView(R.id.tv_name)
    EditText mPrincipalName;
    @BindView(R.id.ll_show_btn)
    LinearLayout mShowBtnView;
    @BindView(R.id.rl_show_reason)
    RelativeLayout mShowReasonView;
    /**
     * Deposit options from the most recent dictionary request. The list is cleared before each
     * request and filled on success, and the same list object is what the dialog indexes into.
     */
    private List<ClientResultBean.DataBean> mDepositMoneyData = new ArrayList<>();
    /**
     * Stays null until setAddressPickView builds it, so taps on the address header do nothing
     * before the area data is ready.
     */
    private OptionsPickerView pvOptions;
    /**
     * First picker level. Index i here lines up with options2Items.get(i) and
     * options3Items.get(i), and the picker relies on that alignment.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * City names per province. A province with no cities gets a single "" entry, so every province
     * has at least one selectable row.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * District names per city per province. A city with no districts gets [""] so that any city
     * index resolves to a list.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private List<GetAreaJsonBean.DataBean> list = new ArrayList<>();
    /**
     * Region names start from the comma-split addressHead extra and are replaced by each picker
     * selection. Submit uses them to reject detail addresses that start with any of them.
     */
    private String province_name = "";
    private String city_name = "";
    private String area_name = "";
    /**
     * Picker result with the names joined without a separator. It is used only as the header's
     * display text.
     */
    private String bankShopPCA = "";
    private List<MachineTypeListBean.DataBean> mMachineTypeData = new ArrayList<>();
    private String name;
    private String phone;
    private String address;
    private String staffId;
    private String staffName;
    /**
     * Comma-separated region that is sent to the server. After initData only the picker listener
     * changes it.
     */
    private String addressHead = "";
    private String brandMess;
    private String activityMess;
    private String depositMoney;
    private String rateMess;
    private String userId;
    /**
     * Filled from the "modelTypeId" extra and replaced when a brand is chosen. Submit requires it
     * to be non-empty.
     */
    private String productId;
    /**
     * Replaced when a deposit option is chosen. Submit refuses to send if it is empty, even when
     * the visible deposit text is set.
     */
    private String depositCode;
    private String id;
    private String activeDescription;
    private String description;
    private String auditDescription;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_wealth_review_data4;
    }

    /**
     * Sizes the header first, then loads the intent data. The picker itself is built later, when
     * the handler message posted in initData is delivered.
     */
    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {

        initView();
        initData();

    }

    private void initView() {
        // Makes the top spacer exactly as tall as the status bar so the content starts below it.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(WealthRejectReviewDetailsActivity.this);
        // Title bar height is the status bar plus 48dp in pixels. For example, a 72px status bar
        // at density 3 gives 72 + 144 = 216px.
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(WealthRejectReviewDetailsActivity.this) + BaseUtil.dip2px(WealthRejectReviewDetailsActivity.this, 48);
    }

    private void initData() {
        // Posting what=0 defers setAddressPickView to a later pass of the main looper, so reading
        // and parsing the cached area JSON does not run inside this method.
        Message msg = new Message();
        msg.what = 0;
        mHandler.sendMessage(msg);
        // Current user id. It decides edit rights below and is sent as both user fields on submit.
        userId = SPUtils.getUserId();
        if (getIntent() != null && !"".equals(getIntent().toString())) {
            staffId = getIntent().getStringExtra("staffId");

            // Only the owner of the record gets enabled inputs and the button bar. Everyone else
            // sees the same fields read-only with no submit button.
            if (staffId.equals(userId)) {
                mShowBtnView.setVisibility(View.VISIBLE);
                mNameView.setEnabled(true);
                mPhoneView.setEnabled(true);
                mAddressHeaderView.setEnabled(true);
                mAddressView.setEnabled(true);
                mBrandMessView.setEnabled(true);
                mSpecialEventsView.setEnabled(true);
                mCashPledgeView.setEnabled(true);
                mRateView.setEnabled(true);
                mPrincipalName.setEnabled(true);
            } else {
                mShowBtnView.setVisibility(View.GONE);
                mNameView.setEnabled(false);
                mPhoneView.setEnabled(false);
                mAddressHeaderView.setEnabled(false);
                mAddressView.setEnabled(false);
                mBrandMessView.setEnabled(false);
                mSpecialEventsView.setEnabled(false);
                mCashPledgeView.setEnabled(false);
                mRateView.setEnabled(false);
                mPrincipalName.setEnabled(false);
            }

            // Each text extra follows the same pattern: a missing or empty value becomes "", so
            // later setText, trim and addParams calls receive a string rather than null.
            staffName = getIntent().getStringExtra("staffName");

            if (!TextUtils.isEmpty(staffName)) {
                mPrincipalName.setText(staffName);
            } else {
                staffName = "";
                mPrincipalName.setText(staffName);
            }

            auditDescription = getIntent().getStringExtra("auditDescription");

            // The rejection reason row is shown only when an audit description was passed in.
            if (!TextUtils.isEmpty(auditDescription)) {
                mShowReasonView.setVisibility(View.VISIBLE);
                mDismissReason.setText(auditDescription);
            } else {
                mShowReasonView.setVisibility(View.GONE);
            }


            name = getIntent().getStringExtra("name");

            if (!TextUtils.isEmpty(name)) {
                mNameView.setText(name);
            } else {
                name = "";
                mNameView.setText(name);
            }


            phone = getIntent().getStringExtra("phone");
            // A phone number is kept only if it is exactly 11 characters long. A 10-character
            // value is replaced by "" and will fail the empty check on submit.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                mPhoneView.setText(phone);
            } else {
                phone = "";
                mPhoneView.setText(phone);
            }

            // This watcher is the only place that updates the phone field after loading. Submit
            // reads the phone field, not the EditText.
            mPhoneView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    phone = mPhoneView.getText().toString().trim();
                }
            });

            addressHead = getIntent().getStringExtra("addressHead");

            if (!TextUtils.isEmpty(addressHead)) {
                mAddressHeaderView.setText(addressHead);
                // Splits the stored region into names. For example, "A,B" gives province A, city B
                // and district "". More than three parts leaves all three names at their ""
                // defaults.
                List<String> addList = Arrays.asList(addressHead.split(","));
                Log.d("size=========", addList.size() + "");
                if (addList.size() == 1) {
                    province_name = addList.get(0);
                    city_name = "";
                    area_name = "";
                } else if (addList.size() == 2) {
                    province_name = addList.get(0);
                    city_name = addList.get(1);
                    area_name = "";
                } else if (addList.size() == 3) {
                    province_name = addList.get(0);
                    city_name = addList.get(1);
                    area_name = addList.get(2);
                }
            } else {
                addressHead = "";
                mAddressHeaderView.setText(addressHead);
            }

            // The detail address is shown as given. On submit it is re-read from the EditText and
            // checked against the region names.
            address = getIntent().getStringExtra("address");

            if (!TextUtils.isEmpty(address)) {
                mAddressView.setText(address);
            } else {
                address = "";
                mAddressView.setText(address);
            }

            rateMess = getIntent().getStringExtra("rateMess");


            // The rate is optional. An empty value is allowed through to the request.
            if (!TextUtils.isEmpty(rateMess)) {
                mRateView.setText(rateMess);
            } else {
                rateMess = "";
                mRateView.setText(rateMess);
            }

            // The model id is kept but not displayed. The brand text shown next to it comes from
            // the separate brandMess extra.
            productId = getIntent().getStringExtra("modelTypeId");
            if (TextUtils.isEmpty(productId)) {
                productId = "";
            }

            brandMess = getIntent().getStringExtra("brandMess");

            if (!TextUtils.isEmpty(brandMess)) {
                mBrandMessView.setText(brandMess);
            } else {
                brandMess = "";
                mBrandMessView.setText(brandMess);
            }

            // The deposit code is kept without display. The visible deposit text comes from
            // depositMoney.
            depositCode = getIntent().getStringExtra("depositCode");
            if (TextUtils.isEmpty(depositCode)) {
                depositCode = "";
            }

            depositMoney = getIntent().getStringExtra("depositMoney");

            if (!TextUtils.isEmpty(depositMoney)) {
                mCashPledgeView.setText(depositMoney);
            } else {
                depositMoney = "";
                mCashPledgeView.setText(depositMoney);
            }

            activityMess = getIntent().getStringExtra("activityMess");

            if (!TextUtils.isEmpty(activityMess)) {
                mSpecialEventsView.setText(activityMess);
            } else {
                activityMess = "";
                mSpecialEventsView.setText(activityMess);
            }

            // id, activeDescription and description are never shown. They are forwarded unchanged
            // in the resubmit request.
            id = getIntent().getStringExtra("id");
            if (TextUtils.isEmpty(id)) {
                id = "";
            }

            activeDescription = getIntent().getStringExtra("activeDescription");
            if (TextUtils.isEmpty(activeDescription)) {
                activeDescription = "";
            }

            description = getIntent().getStringExtra("description");
            if (TextUtils.isEmpty(description)) {
                description = "";
            }
        }

    }

    /**
     * Has two paths. With cached JSON it builds the picker lists and the picker directly. Without
     * a cache it downloads the data, and that callback calls this method again once the cache is
     * stored.
     */
    private void setAddressPickView() {
        try {

            // getAreaJson writes this key after a successful download, so later visits skip the
            // network.
            String provincesJson = SPUtils.getString("provincesJson", "");
            if (!TextUtils.isEmpty(provincesJson)) {
                try {
                    Gson gson = new Gson();
                    GetAreaJsonBean getAreaJsonBean = gson.fromJson(provincesJson, GetAreaJsonBean.class);
                    if (getAreaJsonBean != null && !"".equals(getAreaJsonBean.toString())) {
                        List<GetAreaJsonBean.DataBean> provincesList = getAreaJsonBean.getData();

                        // Lists are appended to, not reset. The first call only builds them when
                        // the cache exists, and a call without a cache adds nothing before
                        // downloading.
                        if (provincesList != null && !"".equals(provincesList.toString())) {
                            list.addAll(provincesList);
                            for (GetAreaJsonBean.DataBean provinces : provincesList) {
                                String name = provinces.getName();
                                List<GetAreaJsonBean.DataBean.ChildListBeanX> city = provinces.getChildList();
                                // Province entries carry id 0 and empty extra fields. Only the
                                // name is used, as the picker text.
                                options1Items.add(new ProvinceBean(0, name, "", ""));
                                ArrayList<ArrayList<String>> city_AreaList = new ArrayList<>();
                                ArrayList<String> province_AreaList = new ArrayList<>();


                                if (city != null && !"".equals(city.toString())
                                        && !"[]".equals(city.toString())) {
                                    for (GetAreaJsonBean.DataBean.ChildListBeanX cityName : city) {
                                        String cityNameStr = cityName.getName();
                                        province_AreaList.add(cityNameStr);
                                        List<GetAreaJsonBean.DataBean.ChildListBeanX.ChildListBean> areaList = cityName.getChildList();

                                        ArrayList<String> cityAreaList = new ArrayList<>();
                                        if (areaList != null && !"".equals(areaList.toString())
                                                && !"[]".equals(areaList.toString())) {
                                            for (GetAreaJsonBean.DataBean.ChildListBeanX.ChildListBean area : areaList) {
                                                String areaName = area.getName();
                                                cityAreaList.add(areaName);
                                            }
                                            city_AreaList.add(cityAreaList);
                                        } else {
                                            // The placeholder keeps one district list per city, so
                                            // options3Items.get(i).get(j) exists for every city j.
                                            cityAreaList.add("");
                                            city_AreaList.add(cityAreaList);
                                        }
                                    }

                                } else {
                                    province_AreaList.add("");
                                }
                                options2Items.add(province_AreaList);

                                // city_AreaList is stored before the append below. Because the
                                // same list object is modified afterwards, options3Items.get(i)
                                // ends with one extra [""].
                                options3Items.add(city_AreaList);
                                ArrayList<String> cityList = new ArrayList<>();
                                cityList.add("");
                                // For a province with no cities, this [""] is the only district
                                // list, which matches its single "" city. Province "P" with no
                                // cities therefore becomes cities [""] and districts [[""]].
                                city_AreaList.add(cityList);

                            }
                        }

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                pvOptions = new OptionsPickerBuilder(WealthRejectReviewDetailsActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置

                        province_name = options1Items.size() > 0 ?
                                options1Items.get(options1).getPickerViewText()
                                : "";

                        city_name = options2Items.size() > 0
                                && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(option2)
                                : "";

                        area_name = options2Items.size() > 0
                                && options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(option2).size() > 0 ?
                                options3Items.get(options1).get(option2).get(options3)
                                : "";

                        // Picks the deepest non-empty level. Names A, B, C give bankShopPCA "ABC"
                        // and addressHead "A,B,C". A, B with an empty district give "AB" and
                        // "A,B".
                        if (!TextUtils.isEmpty(province_name) && !TextUtils.isEmpty(city_name) && !TextUtils.isEmpty(area_name)) {
                            bankShopPCA = province_name + city_name + area_name;
                            addressHead = province_name + "," + city_name + "," + area_name;
                        } else if (!TextUtils.isEmpty(province_name) && !TextUtils.isEmpty(city_name) && TextUtils.isEmpty(area_name)) {
                            bankShopPCA = province_name + city_name;
                            addressHead = province_name + "," + city_name;
                        } else if (!TextUtils.isEmpty(province_name) && TextUtils.isEmpty(city_name) && TextUtils.isEmpty(area_name)) {
                            bankShopPCA = province_name;
                            addressHead = province_name;
                        }


                        // The header shows the joined form, while addressHead keeps the commas for
                        // the server. If the province is empty, neither value changes and the
                        // previous text is set again.
                        mAddressHeaderView.setText(bankShopPCA);

                    }
                })
                        .setSubmitText("确定")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setTitleText("请选择省市区")//标题
                        .setSubCalSize(14)//确定和取消文字大小
                        .setTitleSize(16)//标题文字大小
                        .setTitleColor(getResources().getColor(R.color.color03))//标题文字颜色
                        .setSubmitColor(getResources().getColor(R.color.color03))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.color03))//取消按钮文字颜色
                        .setTitleBgColor(getResources().getColor(R.color.colorblue))//标题背景颜色
                        .setDividerColor(getResources().getColor(R.color.transparent02))//设置分割线的颜色
                        .setTextColorCenter(getResources().getColor(R.color.color19))//设置选中项文字颜色
                        .build();
                // Links the three levels so that scrolling one level refreshes the levels below it
                // from the aligned lists.
                pvOptions.setPicker(options1Items, options2Items, options3Items);
            } else {
                // No cache yet, so the area data is downloaded. On success the callback stores it
                // and re-enters this method.
                getAreaJson();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void getAreaJson() {
        OkHttpUtils
                .post()
                .url("http://www.app-server.example:9090/control/app/area/getAreaJson")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("APP省市区相关", "失败日志  " + e.toString());
                        showToast("网络异常，请稍后再试");

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d("APP省市区相关", "成功日志  " + response);
                        try {
                            // An empty response is ignored silently, with no toast.
                            if (!TextUtils.isEmpty(response)) {
                                Gson gson = new Gson();
                                GetAreaJsonBean getAreaJsonBean = gson.fromJson(response, GetAreaJsonBean.class);

                                if (getAreaJsonBean != null && !"".equals(getAreaJsonBean.toString())) {
                                    int statusCode = getAreaJsonBean.getStatusCode();
                                    boolean success = getAreaJsonBean.isSuccess();
                                    // Success requires both status code 200 and the success flag.
                                    // Any other combination shows the server message, or the
                                    // generic network toast if there is none.
                                    if (statusCode == 200 && success) {
                                        List<GetAreaJsonBean.DataBean> provincesList = getAreaJsonBean.getData();

                                        // Only a non-empty province list is cached. The raw
                                        // response is saved, so setAddressPickView parses exactly
                                        // the same JSON on this and later runs.
                                        if (provincesList != null && !"".equals(provincesList.toString()) && !"[]".equals(provincesList.toString())) {
                                            provincesList.toString();
                                            SPUtils.setString("provincesJson", response);
                                            setAddressPickView();

                                        } else {
                                            showToast("网络异常，请稍后再试");
                                        }

                                    } else {
                                        String message = getAreaJsonBean.getMessage();
                                        if (!TextUtils.isEmpty(message)) {
                                            showToast(message);
                                        } else {
                                            showToast("网络异常，请稍后再试");
                                        }
                                    }
                                }
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick(R.id.edt_addressHead)
    public void onChooseAdressClick() {
        hideKeyboard(WealthRejectReviewDetailsActivity.this);
        // The null check covers the time before the area data has loaded and the case where the
        // build failed.
        if (pvOptions != null)
            pvOptions.show();
    }

    @OnClick(R.id.edt_brand)
    public void onChooseMachineViewClick() {
        hideKeyboard(WealthRejectReviewDetailsActivity.this);
        // The brand list is fetched again on every tap rather than reused.
        getMachineTypeList();
    }

    @OnClick(R.id.edt_cash_pledge)
    public void onCashPledgeViewClick() {
        hideKeyboard(WealthRejectReviewDetailsActivity.this);
        // Deposit options are also fetched again on every tap.
        getDictionaryByCode();
    }

    private void getMachineTypeList() {
        // Clears before the request so the list holds only the latest response, not the results of
        // earlier taps.
        if (!mMachineTypeData.isEmpty()) {
            mMachineTypeData.clear();
        }
        OkHttpUtils
                .post()
                .url("http://www.app-server.example:9090/control/app/product/getProductModelList")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("产品型号列表", "失败日志  " + e.toString());
                        showToast("网络异常，请稍后再试");

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d("产品型号列表", "成功日志  " + response);
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                Gson gson = new Gson();
                                MachineTypeListBean machineTypeListBean = gson.fromJson(response, MachineTypeListBean.class);
                                if (machineTypeListBean != null && !"".equals(machineTypeListBean.toString())) {
                                    int statusCode = machineTypeListBean.getStatusCode();
                                    boolean success = machineTypeListBean.isSuccess();
                                    if (statusCode == 200 && success) {
                                        List<MachineTypeListBean.DataBean> dataBeans = machineTypeListBean.getData();

                                        // The dialog opens only when the server returned data. A
                                        // null list leaves the tap without any visible result.
                                        if (dataBeans != null && !"".equals(dataBeans.toString())) {
                                            mMachineTypeData.addAll(dataBeans);
                                            showChooseDialog(mMachineTypeData);
                                        }

                                    } else {
                                        String message = machineTypeListBean.getMessage();
                                        if (!TextUtils.isEmpty(message)) {
                                            showToast(message);
                                        } else {
                                            showToast("网络异常，请稍后再试");
                                        }
                                    }
                                }

                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * The listener indexes the same list object as mMachineTypeData, so positions match the rows
     * the dialog shows.
     */
    private void showChooseDialog(final List<MachineTypeListBean.DataBean> machineTypeData) {
        showDialog(new BottomBrandSelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selected item supplies both the id sent as modelTypeId and the visible brand
                // text. Submit re-reads the text from the view.
                productId = machineTypeData.get(position).getId();
                String typeName = machineTypeData.get(position).getName();
                if (!TextUtils.isEmpty(typeName)) {
                    mBrandMessView.setText(typeName);
                } else {
                    mBrandMessView.setText("");
                }

            }
        }, mMachineTypeData);
    }

    /**
     * The overload is chosen by listener type. The dialog is shown only while the activity is not
     * finishing, but it is constructed and returned either way.
     */
    private BottomBrandSelectDialog showDialog(BottomBrandSelectDialog.SelectDialogListener listener, List<MachineTypeListBean.DataBean> machineTypeData) {
        BottomBrandSelectDialog dialog = new BottomBrandSelectDialog(WealthRejectReviewDetailsActivity.this, R.style.transparentFrameWindowStyle,
                listener, machineTypeData);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private void getDictionaryByCode() {
        // Same reset-then-fill pattern as the brand list.
        if (!mDepositMoneyData.isEmpty()) {
            mDepositMoneyData.clear();
        }

        OkHttpUtils
                .post()
                .url("http://www.app-server.example:9090/control/app/dictionary/getDictionaryByCode")
                .addParams("code", "deposit_money")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Unlike the other requests, a failure here is only logged and shows no
                        // toast.
                        Log.d("查询押金情况列表", "失败日志  " + e.toString());

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d("查询押金情况列表", "成功日志  " + response);
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                Gson gson = new Gson();
                                ClientResultBean clientResultBean = gson.fromJson(response, ClientResultBean.class);
                                if (clientResultBean != null && !"".equals(clientResultBean.toString())) {
                                    int statusCode = clientResultBean.getStatusCode();
                                    boolean success = clientResultBean.isSuccess();
                                    if (statusCode == 200 && success) {
                                        List<ClientResultBean.DataBean> dataBeans = clientResultBean.getData();

                                        // An empty or "[]" list opens no dialog.
                                        if (dataBeans != null && !"".equals(dataBeans.toString()) && !"[]".equals(dataBeans.toString())) {
                                            mDepositMoneyData.addAll(dataBeans);
                                            showDespositChooseDialog(mDepositMoneyData);
                                        }

                                    } else {
                                        String message = clientResultBean.getMessage();
                                        if (!TextUtils.isEmpty(message)) {
                                            showToast(message);
                                        } else {
                                            showToast("网络异常，请稍后再试");
                                        }
                                    }
                                }

                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void showDespositChooseDialog(final List<ClientResultBean.DataBean> mDepositMoneyData) {
        showDialog(new BottomDespositMoneyDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen code is what submit checks and sends. The name becomes the visible
                // deposit text, which submit requires separately.
                depositCode = mDepositMoneyData.get(position).getCode();
                String typeName = mDepositMoneyData.get(position).getName();
                if (!TextUtils.isEmpty(typeName)) {
                    mCashPledgeView.setText(typeName);
                } else {
                    mCashPledgeView.setText("");
                }

            }
        }, mDepositMoneyData);
    }

    /**
     * Counterpart of the brand overload for the deposit dialog, with the same finishing check.
     */
    private BottomDespositMoneyDialog showDialog(BottomDespositMoneyDialog.SelectDialogListener listener, List<ClientResultBean.DataBean> mDepositMoneyData) {
        BottomDespositMoneyDialog dialog = new BottomDespositMoneyDialog(WealthRejectReviewDetailsActivity.this, R.style.transparentFrameWindowStyle,
                listener, mDepositMoneyData);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * The checks run in a fixed order and the first failure shows a toast and stops. The request
     * is sent only if every check passes.
     */
    @OnClick(R.id.tv_submit)
    public void onSubmitViewClick() {
        // Text fields are read fresh from the views. The phone comes from the watcher, and
        // addressHead comes from the intent or the picker.
        name = mNameView.getText().toString().trim();
        address = mAddressView.getText().toString().trim();
        brandMess = mBrandMessView.getText().toString().trim();
        activityMess = mSpecialEventsView.getText().toString().trim();
        depositMoney = mCashPledgeView.getText().toString().trim();
        rateMess = mRateView.getText().toString().trim();
        staffName = mPrincipalName.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            showToast("联系人不能为空");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码不能为空");
            return;
        }

        // The phone must start with "1" before the length is checked. "2123456789" fails here,
        // while "1381234567" passes this check and fails the 11-character check below.
        if (!phone.startsWith("1")) {
            showToast("手机号码不合法");
            return;
        }

        if (phone.length() != 11) {
            showToast("手机号码要11位");
            return;
        }

        if (TextUtils.isEmpty(staffName)) {
            showToast("负责人不能为空");
            return;
        }

        // The code is checked before the text, so a deposit label shown without a selected code
        // still asks the user to choose again.
        if (TextUtils.isEmpty(depositCode)) {
            showToast("请重新选择押金情况");
            return;
        }

        if (TextUtils.isEmpty(depositMoney)) {
            showToast("押金情况不能为空");
            return;
        }

        if (TextUtils.isEmpty(addressHead)) {
            showToast("请选择省市区");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            showToast("详细地址不能为空");
            return;
        }

        // 详细地址不能以已选的省、市、区开头
        if ((!TextUtils.isEmpty(province_name) && address.startsWith(province_name))
                || (!TextUtils.isEmpty(area_name) && address.startsWith(area_name))
                || (!TextUtils.isEmpty(city_name) && address.startsWith(city_name))) {
            // The empty checks matter because every string starts with "". For example, province
            // "P" with address "P Road 5" is rejected, while an empty district name is skipped.
            showToast("详细地址格式错误!");
            return;
        }

        // Both the model id and the brand text must be set. Either one alone is rejected.
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(brandMess)) {
            showToast("品牌不能为空");
            return;
        }

        if (TextUtils.isEmpty(activityMess)) {
            showToast("活动不能为空");
            return;
        }

        // The rate is optional. This line only guarantees the request receives a non-null value.
        if (TextUtils.isEmpty(rateMess)) {
            rateMess = "";
        }

        changeResourceClientState();

    }

    /**
     * Resubmits the edited record. The request reuses the record id and the two description fields
     * loaded from the intent, and sends the region as the comma-separated addressHead.
     */
    private void changeResourceClientState() {
        OkHttpUtils
                .post()
                .url("http://www.app-server.example:9090/control/app/resource/reloadClientInfo")
                .addParams("name", name)
                .addParams("address", address)
                .addParams("phone", phone)
                .addParams("sessionUserId", userId)
                .addParams("userId", userId)
                .addParams("channelType", "1")
                .addParams("id", id)
                .addParams("activeStatus", "resource_status_9_0")
                .addParams("activeDescription", activeDescription)
                .addParams("description", description)
                .addParams("depositMoney", depositMoney)
                .addParams("depositCode", depositCode)
                .addParams("modelTypeId", productId)
                .addParams("brandMess", brandMess)
                .addParams("activityMess", activityMess)
                .addParams("rateMess", rateMess)
                .addParams("addressHead", addressHead)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("修改客户信息", "失败日志  " + e.toString());
                        showToast("网络异常，请稍后再试");

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d("修改客户信息", "成功日志  " + response);
                        try {
                            Gson gson = new Gson();
                            WealthAddResourceBean wealthAddResourceBean = gson.fromJson(response, WealthAddResourceBean.class);
                            if (wealthAddResourceBean != null && !"".equals(wealthAddResourceBean.toString())) {
                                int statusCode = wealthAddResourceBean.getStatusCode();
                                boolean success = wealthAddResourceBean.isSuccess();
                                // On success a toast is shown and the activity closes. Any other
                                // result keeps the screen open with the server message or the
                                // generic toast.
                                if (statusCode == 200 && success) {

                                    showToast("修改客户信息成功,请到审核中查看");
                                    WealthRejectReviewDetailsActivity.this.finish();

                                } else {
                                    String message = wealthAddResourceBean.getMessage();
                                    if (!TextUtils.isEmpty(message)) {
                                        showToast(message);
                                    } else {
                                        showToast("网络异常，请稍后再试");
                                    }
                                }
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            showToast("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @OnClick(R.id.titleBarBack)
    public void onBackViewClick() {
        finish();
    }


    /**
     * 收到消息后初始化省市区选择器
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only what == 0 triggers work, namely building the address picker. Returning true
            // marks every message as handled.
            switch (msg.what) {
                case 0:
                    setAddressPickView();
                    break;

            }

            return true;
        }
    };
    /**
     * 引用自定义的 WeakReferenceHandler
     */
    private Handler mHandler = new WeakRefHandler(mCallback);

    /**
     * 自定义的弱引用 Handler
     */
    private static class WeakRefHandler extends Handler {
        //持有 Callback 的弱引用
        private WeakReference<Callback> mWeakReference;

        /**
         * The no-looper constructor binds to the looper of the constructing thread. The field
         * initializer runs during activity construction, so that is the thread the activity is
         * created on.
         */
        public WeakRefHandler(Callback activity) {
            mWeakReference = new WeakReference<Callback>(activity);
        }

        /**
         * Variant with an explicit looper. The field above uses the other constructor.
         */
        public WeakRefHandler(Callback activity, Looper looper) {
            super(looper);
            mWeakReference = new WeakReference<Callback>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Delivers only while the callback is still reachable. mCallback is a field of the
            // activity, so the weak reference clears only after the activity itself can be
            // collected.
            if (mWeakReference != null && mWeakReference.get() != null) {
                mWeakReference.get().handleMessage(msg);
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mHandler != null) {
                // Drops a still-pending what=0 message so setAddressPickView cannot run after the
                // activity is destroyed.
                mHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
