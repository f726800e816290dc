/*
 * Runs a form for entering a new client and posting it to the backend. When the screen is created
 * it sends a message to its own handler, and that message builds a three-level
 * province/city/district picker. The picker is built from area JSON cached through SPUtils; if
 * nothing is cached, the JSON is fetched and cached first, and then the picker is built. Tapping
 * the brand field or the deposit field fetches a fresh list each time and shows a bottom dialog;
 * the chosen entry fills productId or depositCode along with the visible text. Submit reads every
 * field, stops at the first failed check, then posts the client and closes the screen on success.
 * The picker callback and submit share province_name, city_name and area_name.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.telemarketing.client.addresspickview.ProvinceBean;
import com.quarevio.txb.controller.telemarketing.client.communicate.bean.ClientResultBean;
import com.quarevio.txb.controller.telemarketing.client.communicate.bean.MachineTypeListBean;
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
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * Describe：新增客户
 */

public class ClientAddNewClientActivity extends BaseActivity {

    /**
     * Placeholder under the status bar; initView sets its height to the status bar height.
     */
    @BindView(R.id.view_top)
    View mView;
    /**
     * Title bar; initView makes it as tall as the status bar plus 48dp.
     */
    @BindView(R.id.titleBar)
    LinearLayout mTopView;
    @BindView(R.id.edt_name)
    EditText mNameView;
    @BindView(R.id.edt_phone_num)
    EditText mPhoneView;
    /**
     * Shows the region chosen in the picker; on submit its text is read back as addressHead.
     */
    @BindView(R.id.tv_Provinces)
    TextView mProvincesView;
    @BindView(R.id.edt_address_details)
    EditText mDetailsAddressView;
    /**
     * Tapping this field triggers a product model fetch; on submit its text becomes brandMess.
     */
    @BindView(R.id.edt_brand)
    TextView mBrandView;
    /**
     * Tapping this field triggers a deposit list fetch; on submit its text becomes depositMoney.
     */
    @BindView(R.id.edt_cash_pledge)
    TextView mCashPledgeView;
    @BindView(R.id.edt_special_events)
    EditText mSpecialEventsView;
    /**
     * Optional field; submit lets it stay empty.
     */
    @BindView(R.id.edt_rate)
    EditText mRateView;

    private String name;
    private String phone;
    private String address;
    /**
     * Overwritten on submit with the text of mCashPledgeView, so this default only holds before
     * the first submit.
     */
    private String depositMoney = "0";
    private String userId;
    private String staffId;
    /**
     * Set only by the brand dialog; it stays null until a model is chosen, and submit rejects a
     * null value.
     */
    private String productId;
    private String brandMess = "";
    private String activityMess = "";
    private String rateMess = "";
    /**
     * Sent unchanged as channelType with every submission.
     */
    private String channelType = "3";
    /**
     * Sent unchanged as description with every submission.
     */
    private String description = "";
    /**
     * Set only by the deposit dialog; it stays null until a deposit entry is chosen.
     */
    private String depositCode;

    /**
     * Deposit entries from the latest successful fetch; this same list is handed to the deposit
     * dialog.
     */
    private List<ClientResultBean.DataBean> mDepositMoneyData = new ArrayList<>();
    private OptionsPickerView pvOptions;
    /**
     * Parallel picker data: options1Items[i] is province i, options2Items[i] holds its city names,
     * and options3Items[i][j] holds the district names of city j. A "" entry stands in for a
     * missing level so that the indices stay aligned.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Raw province entries; they are appended each time the picker is built.
     */
    private List<GetAreaJsonBean.DataBean> list = new ArrayList<>();
    /**
     * Last picker selection; submit also uses these three names to reject a detail address that
     * begins with any of them.
     */
    private String province_name = "";
    private String city_name = "";
    private String area_name = "";
    /**
     * The picker sets this to the comma-joined region, but submit replaces it with the text of
     * mProvincesView, which holds bankShopPCA.
     */
    private String addressHead = "";
    /**
     * Region names joined without separators; this is the text shown in mProvincesView.
     */
    private String bankShopPCA = "";
    private List<MachineTypeListBean.DataBean> mMachineTypeData = new ArrayList<>();

    /**
     * Builds the picker for message what == 0 and returns true for every message, marking it as
     * handled.
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            int what = message.what;
            if (what == 0) {
                setAddressPickView();
            }
            return true;
        }
    };
    /**
     * Created during field initialisation with no Looper given, so it binds to the thread
     * constructing the activity. The callback is held strongly by mCallback and weakly by the
     * handler.
     */
    private ClientAddNewClientActivity.WeakRefHandler mHandler = new ClientAddNewClientActivity.WeakRefHandler(mCallback);

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_client_add_new;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        // All view setup happens in initView.
        initView();
    }

    private void initView() {
        //设置状态栏占位view高度
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        // The title bar must cover the status bar area plus a 48dp bar, so both values are added.
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48f);
        // The picker is built through a queued message rather than called directly, so it runs
        // after initView and the current callback have returned.
        Message msg = new Message();
        msg.what = 0;
        mHandler.sendMessage(msg);
        // userId and staffId both come from the same SPUtils.getUserId value.
        userId = SPUtils.getUserId();
        staffId = SPUtils.getUserId();
    }

    /**
     * 设置地址联动选择器显示方法
     */
    private void setAddressPickView() {
        try {
            // The cache is written by getAreaJson only after a response with non-empty data.
            String provincesJson = SPUtils.getString("provincesJson", "");
            // With an empty cache, getAreaJson is called instead; pvOptions stays null until that
            // request succeeds.
            if (!TextUtils.isEmpty(provincesJson)) {
                try {
                    Gson gson = new Gson();
                    GetAreaJsonBean getAreaJsonBean = gson.fromJson(provincesJson, GetAreaJsonBean.class);
                    // The object and its data are checked by their string form; only a null or an
                    // empty string is skipped.
                    if (getAreaJsonBean != null && !"".equals(getAreaJsonBean.toString())) {
                        List<GetAreaJsonBean.DataBean> data = getAreaJsonBean.getData();
                        if (data != null && !"".equals(data.toString())) {
                            list.addAll(data);
                            // One pass per province fills options1Items, options2Items and
                            // options3Items in the same order, so index i refers to the same
                            // province in all three.
                            for (GetAreaJsonBean.DataBean dataBeans : data) {
                                String name = dataBeans.getName();
                                List<GetAreaJsonBean.DataBean.ChildListBeanX> childList = dataBeans.getChildList();
                                // Every province gets id 0; only its name is used as the picker
                                // text.
                                ProvinceBean provinceBean = new ProvinceBean(0, name, "", "");
                                options1Items.add(provinceBean);
                                ArrayList<ArrayList<String>> CityList = new ArrayList<>();//该省各城市的区列表（第三级）
                                ArrayList<String> City_AreaList = new ArrayList<>();//该省的城市列表（第二级）
                                // A province with no cities still gets a one-item [""] city list,
                                // which keeps options2Items indexed like options1Items.
                                if (childList != null && !"".equals(childList.toString()) && !"[]".equals(childList.toString())) {
                                    for (GetAreaJsonBean.DataBean.ChildListBeanX childListBeanX : childList) {
                                        String name1 = childListBeanX.getName();
                                        City_AreaList.add(name1);
                                        List<GetAreaJsonBean.DataBean.ChildListBeanX.ChildListBean> childList1 = childListBeanX.getChildList();
                                        ArrayList<String> Province_AreaList = new ArrayList<>();//该城市所包含的区
                                        // A city with no districts gets [""], so options3Items[i]
                                        // has one entry per city.
                                        if (childList1 != null && !"".equals(childList1.toString()) && !"[]".equals(childList1.toString())) {
                                            for (GetAreaJsonBean.DataBean.ChildListBeanX.ChildListBean childListBean : childList1) {
                                                String name2 = childListBean.getName();
                                                Province_AreaList.add(name2);
                                            }
                                            CityList.add(Province_AreaList);
                                        } else {
                                            Province_AreaList.add("");
                                            CityList.add(Province_AreaList);
                                        }
                                    }
                                    options2Items.add(City_AreaList);
                                } else {
                                    City_AreaList.add("");
                                    options2Items.add(City_AreaList);
                                }
                                // CityList is already stored in options3Items, so the blank list
                                // added next also appears there. For a province with 2 cities,
                                // options2Items[i] has 2 entries and options3Items[i] has 3.
                                options3Items.add(CityList);
                                ArrayList<String> City_AreaList1 = new ArrayList<>();
                                City_AreaList1.add("");
                                CityList.add(City_AreaList1);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                //条件选择器
                pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        province_name = options1Items.size() > 0 ?
                                options1Items.get(options1).getPickerViewText() : "";
                        city_name = options2Items.size() > 0
                                && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(options2) : "";
                        area_name = options2Items.size() > 0
                                && options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(options2).size() > 0 ?

                                options3Items.get(options1).get(options2).get(options3) : "";
                        //根据中国区域情况及记录需求，记录地址
                        if (!TextUtils.isEmpty(province_name) && !TextUtils.isEmpty(city_name) && !TextUtils.isEmpty(area_name)) {
                            // Example: province "P", city "C" and district "D" give bankShopPCA
                            // "PCD" and addressHead "P,C,D". When the province name is empty, no
                            // branch runs and the previous bankShopPCA is shown again.
                            bankShopPCA = province_name + city_name + area_name;
                            addressHead = province_name + "," + city_name + "," + area_name;
                        } else if (!TextUtils.isEmpty(province_name) && !TextUtils.isEmpty(city_name) && TextUtils.isEmpty(area_name)) {
                            // A city with a "" district placeholder lands here: "P" plus "C" gives
                            // "PC" and "P,C".
                            bankShopPCA = province_name + city_name;
                            addressHead = province_name + "," + city_name;
                        } else if (!TextUtils.isEmpty(province_name) && TextUtils.isEmpty(city_name) && TextUtils.isEmpty(area_name)) {
                            // A province with no cities gives "" for the city name and lands here,
                            // so only the province name is recorded.
                            bankShopPCA = province_name;
                            addressHead = province_name;
                        }
                        mProvincesView.setText(bankShopPCA);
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
                        .setDividerColor(getResources().getColor(R.color.transparent02))
                        .setTextColorCenter(getResources().getColor(R.color.color19)) //设置选中项文字颜色
                        .build();
                // Passing three lists links the levels, so a change in the first column changes
                // the choices in the next two.
                pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择
            } else {
                // After the fetch succeeds it caches the JSON and calls setAddressPickView again.
                getAreaJson();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询省市区
     */
    private void getAreaJson() {
        //post的url
        OkHttpUtils
                .post()
                .url("http://backend.example:9090/control/app/area/getAreaJson")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged; pvOptions stays null, so tapping the
                        // region field does nothing.
                        Log.d("APP省市区相关", "失败日志  " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("APP省市区相关", "成功日志  " + response);
                        try {
                            if (!TextUtils.isEmpty(response)) {
                                Gson gson = new Gson();
                                GetAreaJsonBean getAreaJsonBean = gson.fromJson(response, GetAreaJsonBean.class);
                                if (getAreaJsonBean != null && !"".equals(getAreaJsonBean.toString())) {
                                    int statusCode = getAreaJsonBean.getStatusCode();
                                    boolean success = getAreaJsonBean.isSuccess();
                                    // The response counts as success only when statusCode is 200
                                    // and the success flag is true.
                                    if (statusCode == 200 && success) {
                                        List<GetAreaJsonBean.DataBean> data = getAreaJsonBean.getData();
                                        if (data != null && !"".equals(data.toString()) && !"[]".equals(data.toString())) {
                                            // The cache must be written before setAddressPickView
                                            // runs, because that method reads it back instead of
                                            // using this response.
                                            SPUtils.setString("provincesJson", response);
                                            setAddressPickView();
                                        } else {
                                            // A successful reply with empty data is reported like
                                            // a network error and is not cached.
                                            showToast("网络异常，请稍后再试");
                                        }
                                    } else {
                                        // A server message is shown when one is present; otherwise
                                        // a generic network error is shown.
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

    @OnClick(R.id.titleBarBack)
    public void onBackViewClick() {
        finish();
    }

    /**
     * Shows the region picker if it has been built.
     */
    @OnClick(R.id.tv_Provinces)
    public void onChooseAdressClick() {
        hideKeyboard(this);
        // pvOptions is null until area data has loaded, so a tap before then is ignored.
        if (pvOptions != null) {
            pvOptions.show();
        }
    }

    /**
     * Each tap starts a new request; the dialog opens only after the response arrives.
     */
    @OnClick(R.id.edt_brand)
    public void onChooseMachineViewClick() {
        hideKeyboard(this);
        //请求获取产品型号列表
        getMachineTypeList();
    }

    /**
     * 请求获取产品型号列表
     */
    private void getMachineTypeList() {
        //post的url
        OkHttpUtils
                .post()
                .url("http://backend.example:9090/control/app/product/getProductModelList")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("产品型号列表", "失败日志  " + e.toString());
                        // Unlike the area fetch, a failed model fetch shows a toast.
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("产品型号列表", "成功日志  " + response);
                        // The list is emptied before parsing, so the dialog only shows this
                        // response's models.
                        if (!mMachineTypeData.isEmpty()) {
                            mMachineTypeData.clear();
                        }
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                Gson gson = new Gson();
                                MachineTypeListBean machineTypeListBean = gson.fromJson(response, MachineTypeListBean.class);
                                if (machineTypeListBean != null && !"".equals(machineTypeListBean.toString())) {
                                    int statusCode = machineTypeListBean.getStatusCode();
                                    boolean success = machineTypeListBean.isSuccess();
                                    if (statusCode == 200 && success) {
                                        List<MachineTypeListBean.DataBean> data = machineTypeListBean.getData();
                                        // Only null or empty-string data is skipped here, so a
                                        // "[]" reply still opens a dialog with no items.
                                        if (data != null && !"".equals(data.toString())) {
                                            mMachineTypeData.addAll(data);
                                            showMachineChooseDialog(mMachineTypeData);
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
     * 展示选择产品型号的dialog
     *
     * @param machineTypeData
     */
    private void showMachineChooseDialog(final List<MachineTypeListBean.DataBean> machineTypeData) {
        showDialog(new BottomBrandSelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position refers to machineTypeData, which is the same list object as
                // mMachineTypeData.
                productId = machineTypeData.get(position).getId();//品牌id
                String brandName = machineTypeData.get(position).getName();
                // An empty name clears the field, which then fails the brand check on submit.
                if (!TextUtils.isEmpty(brandName)) {
                    mBrandView.setText(brandName);
                } else {
                    mBrandView.setText("");
                }
            }
        }, mMachineTypeData);
    }

    /**
     * This overload is chosen by its listener type, BottomBrandSelectDialog.SelectDialogListener;
     * the deposit overload takes the other dialog's listener.
     */
    private BottomBrandSelectDialog showDialog(BottomBrandSelectDialog.SelectDialogListener listener,
                                               List<MachineTypeListBean.DataBean> machineTypeData) {
        BottomBrandSelectDialog dialog = new BottomBrandSelectDialog(ClientAddNewClientActivity.this,
                R.style.transparentFrameWindowStyle,
                listener, machineTypeData);
        // The dialog is shown only while the activity is not finishing; it is returned either way.
        if (!ClientAddNewClientActivity.this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Each tap fetches the deposit list again before the dialog can open.
     */
    @OnClick(R.id.edt_cash_pledge)
    public void onCashPledgeViewClick() {
        hideKeyboard(this);
        //请求查询押金情况
        getDictionaryByCode();
    }

    /**
     * 请求查询押金情况
     */
    private void getDictionaryByCode() {
        //post的url
        OkHttpUtils
                .post()
                .url("http://backend.example:9090/control/app/dictionary/getDictionaryByCode")
                .addParams("code", "deposit_money")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged; no dialog or toast appears.
                        Log.d("查询押金情况列表", "失败日志  " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("查询押金情况列表", "成功日志  " + response);
                        // The list is emptied before parsing, so stale entries never reach the
                        // dialog.
                        if (!mDepositMoneyData.isEmpty()) {
                            mDepositMoneyData.clear();
                        }
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                Gson gson = new Gson();
                                ClientResultBean clientResultBean = gson.fromJson(response, ClientResultBean.class);
                                if (clientResultBean != null && !"".equals(clientResultBean.toString())) {
                                    int statusCode = clientResultBean.getStatusCode();
                                    boolean success = clientResultBean.isSuccess();
                                    if (statusCode == 200 && success) {
                                        List<ClientResultBean.DataBean> data = clientResultBean.getData();
                                        // Unlike the model fetch, a "[]" reply also skips the
                                        // dialog.
                                        if (data != null && !"".equals(data.toString()) && !"[]".equals(data.toString())) {
                                            mDepositMoneyData.addAll(data);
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

    /**
     * 展示选择押金情况的dialog
     *
     * @param depositData
     */
    private void showDespositChooseDialog(final List<ClientResultBean.DataBean> depositData) {
        showDialog(new BottomDespositMoneyDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // depositCode is sent as its own parameter, while the shown name becomes
                // depositMoney on submit.
                depositCode = depositData.get(position).getCode();//押金情况编号
                String name = depositData.get(position).getName();
                if (!TextUtils.isEmpty(name)) {
                    mCashPledgeView.setText(name);
                } else {
                    mCashPledgeView.setText("");
                }
            }
        }, mDepositMoneyData);
    }

    /**
     * Same as the brand overload, but builds a BottomDespositMoneyDialog with the deposit entries.
     */
    private BottomDespositMoneyDialog showDialog(BottomDespositMoneyDialog.SelectDialogListener listener,
                                                 List<ClientResultBean.DataBean> depositData) {
        BottomDespositMoneyDialog dialog = new BottomDespositMoneyDialog(ClientAddNewClientActivity.this,
                R.style.transparentFrameWindowStyle,
                listener, depositData);
        // The dialog is shown only while the activity is not finishing.
        if (!ClientAddNewClientActivity.this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Checks run in a fixed order, and only the first failure's toast is shown.
     */
    @OnClick(R.id.tv_submit)
    public void onSubmitViewClick() {
        name = mNameView.getText().toString().trim();//获取输入的姓名
        phone = mPhoneView.getText().toString().trim();//获取输入的手机号
        // addressHead is taken from the visible text, which holds bankShopPCA (for example "PCD"),
        // not the comma-joined value.
        addressHead = mProvincesView.getText().toString().trim(); //获取地址头
        address = mDetailsAddressView.getText().toString().trim();//获取输入的地址
        // This is the display name of the chosen deposit entry, not a typed number.
        depositMoney = mCashPledgeView.getText().toString().trim();//获取输入的押金情况
        brandMess = mBrandView.getText().toString().trim();//获取输入的品牌信息
        activityMess = mSpecialEventsView.getText().toString().trim();//获取输入的活动信息
        rateMess = mRateView.getText().toString().trim();//获取输入的扣率
        if (TextUtils.isEmpty(name)) {
            showToast("联系人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("联系人手机号不能为空");
            return;
        }
        //判断手机号是否合法
        if (!phone.startsWith("1")) {
            showToast("手机号码不合法");
            return;
        } else {
            if (phone.length() != 11) {//手机号码不合法
                showToast("手机号码不合法");
                return;
            }
        }
        if (TextUtils.isEmpty(addressHead)) {
            showToast("请选择省市区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showToast("详细地址不能为空");
            return;
        }
        //详细地址不能以已选的省市区开头
        if ((!TextUtils.isEmpty(province_name) && address.startsWith(province_name))
                || (!TextUtils.isEmpty(area_name) && address.startsWith(area_name))
                || (!TextUtils.isEmpty(city_name) && address.startsWith(city_name))) {
            showToast("详细地址格式错误!");
            return;
        }
        // productId is null until a model is picked in the dialog.
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(productId)) {
            showToast("品牌id不能为空");
            return;
        }
        if (TextUtils.isEmpty(brandMess)) {
            showToast("品牌不能为空");
            return;
        }
        // The activity field is required, while the rate field may stay empty.
        if (TextUtils.isEmpty(activityMess)) {
            showToast("活动不能为空");
            return;
        }
        if (TextUtils.isEmpty(depositMoney)) {
            showToast("押金不能为空");
            return;
        }
        if (TextUtils.isEmpty(rateMess)) {
            rateMess = "";
        }
        // The loading dialog is closed in both the onError and onResponse paths.
        showLoading("提交中");
        //新增客户接口
        addResourceClientInfo(name, phone, addressHead, address, depositMoney, productId, brandMess, activityMess, rateMess);
    }

    /**
     * 新增客户接口
     *
     * @param name
     * @param phone
     * @param addressHead
     * @param address
     * @param depositMoney
     * @param productId
     * @param brandMess
     * @param activityMess
     * @param rateMess
     */
    private void addResourceClientInfo(String name, String phone, String addressHead, String address, String depositMoney,
                                       String productId, String brandMess, String activityMess, String rateMess) {
        //post的url
        OkHttpUtils
                .post()
                .url("http://backend.example:9090/control/app/resource/addClientInfo")
                .addParams("userId", userId)
                .addParams("staffId", userId)
                .addParams("name", name)
                .addParams("phone", phone)
                .addParams("addressHead", addressHead)
                .addParams("address", address)
                .addParams("depositCode", depositCode)//押金Code
                .addParams("depositMoney", depositMoney)//押金金额
                .addParams("modelTypeId", productId)//品牌型号id
                .addParams("brandMess", brandMess)//品牌
                .addParams("activityMess", activityMess)//活动
                .addParams("rateMess", rateMess)//扣率
                .addParams("channelType", channelType)//客户来源
                .addParams("activeStatus", "resource_status_9_0")//状态默认，沟通客户
                .addParams("description", description)//客户描述
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("新增客户信息", "失败日志  " + e.toString());
                        cancelLoading();
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("新增客户信息", "成功日志  " + response);
                        // The loading dialog closes before parsing, so it does not stay open on
                        // bad JSON.
                        cancelLoading();
                        try {
                            Gson gson = new Gson();
                            WealthAddResourceBean modifyClientInfoBean = gson.fromJson(response, WealthAddResourceBean.class);
                            if (modifyClientInfoBean != null && !"".equals(modifyClientInfoBean.toString())) {
                                int statusCode = modifyClientInfoBean.getStatusCode();
                                boolean success = modifyClientInfoBean.isSuccess();
                                // Only statusCode 200 together with the success flag closes the
                                // screen; any other reply keeps the form open.
                                if (statusCode == 200 && success) {
                                    showToast("修改客户信息成功");
                                    finish();
                                } else {
                                    String message = modifyClientInfoBean.getMessage();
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
                });
    }

    /**
     * Static, so it holds no hidden reference to the activity; the callback is reached only
     * through a WeakReference.
     */
    private static class WeakRefHandler extends Handler {
        private WeakReference<Handler.Callback> mWeakReference;

        /**
         * Without a Looper argument, Handler uses the current thread's looper.
         */
        public WeakRefHandler(Handler.Callback callback) {
            mWeakReference = new WeakReference<Callback>(callback);
        }

        /**
         * Uses the given looper instead of the current thread's.
         */
        public WeakRefHandler(Handler.Callback callback, Looper looper) {
            super(looper);
            mWeakReference = new WeakReference<Callback>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            // The base Handler.handleMessage does nothing; the message is then passed to the
            // callback if it is still alive.
            super.handleMessage(msg);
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
                // A null token removes every pending message, so a queued picker build cannot run
                // after the activity is destroyed.
                mHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
