/*
 * Lets a user edit a client resource record by hand and send the changes to the server. initData
 * fills the form and the shared fields from Intent extras, then posts a message through mHandler
 * so that setAddressPickView builds the province, city and area picker from cached area JSON; when
 * nothing is cached it first fetches the data with getAreaJson. Tapping the brand or deposit field
 * fetches a fresh list from the server and opens a bottom dialog, and the chosen row sets
 * productId or depositCode along with the visible text. onSubmitViewClick reads the form back into
 * the fields, checks them in a fixed order and passes them to addResourceClientInfo, which posts
 * the update, finishes the screen and sends the result as an EventBus event. The activity
 * registers with EventUtil in initData, unregisters in onDestroy, and finishes itself when an
 * event with flag 2 arrives.
 */
package com.quarevio.txb.controller.wealth.view;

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
import com.quarevio.txb.controller.eventbus.BaseContactEvent;
import com.quarevio.txb.controller.eventbus.EventUtil;
import com.quarevio.txb.controller.telemarketing.client.addresspickview.ProvinceBean;
import com.quarevio.txb.controller.telemarketing.client.communicate.bean.ClientCommunicateThreeBean;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WealthManuallyFillActivity extends BaseActivity {
    @BindView(R.id.tv_Provinces)
    TextView mProvincesView;
    @BindView(R.id.edt_name)
    EditText mNameView;
    @BindView(R.id.edt_phone_num)
    EditText mPhoneView;
    @BindView(R.id.edt_address_details)
    EditText mDetailsAddressView;
    @BindView(R.id.edt_cash_pledge)
    TextView mCashPledgeView;
    @BindView(R.id.view_top)
    View mView;
    @BindView(R.id.titleBar)
    LinearLayout mTopView;
    @BindView(R.id.edt_brand)
    TextView mBrandView;
    @BindView(R.id.edt_special_events)
    EditText mSpecialEventsView;
    @BindView(R.id.edt_rate)
    EditText mRateView;

    /**
     * Record id from the "itemId" extra, sent as the "id" parameter of the update request; it is
     * empty when the extra is missing.
     */
    private String itemId = "";
    private String name = "";
    private String address = "";
    private String phone = "";
    /**
     * Sent as both "sessionUserId" and "userId" in the update request.
     */
    private String sessionUserId = "";// userId
    private String channelType = ""; // 渠道类型 - 添加参数
    private String activeStatus = ""; // 活跃状态 - 添加参数
    private String activeDescription = "";
    private String description = "";
    /**
     * Starts as "0", but initData replaces it with the "depositMoney" extra or with "". At submit
     * it is overwritten with the deposit field's visible text, which becomes the chosen dialog
     * row's name once a row is picked.
     */
    private String depositMoney = "0"; // 用户自定义的被动输入的保证金金额 - 添加参数
    /**
     * Comes from the "modelTypeId" extra or from the brand dialog. Submit refuses to continue
     * while it is empty, even if the brand text is filled in.
     */
    private String productId; // 产品ID
    private String brandMess = ""; // 品牌描述
    private String activityMess = ""; // 活动描述
    private String rateMess = ""; // 返点
    private String auditDescription  = "";

    /**
     * Reused for each deposit lookup: it is cleared before the request and refilled from the
     * response. The open deposit dialog indexes into this same list.
     */
    private List<ClientResultBean.DataBean> mDepositMoneyData = new ArrayList<>();
    /**
     * Dictionary code of the chosen deposit row. Submit requires it to be non-empty, so a record
     * opened without a "depositCode" extra must pick a deposit again.
     */
    private String depositCode = "";

    /**
     * Stays null until setAddressPickView has parsed area data, so tapping the address field
     * before then does nothing.
     */
    private OptionsPickerView pvOptions;
    /**
     * The three lists must line up by index. Entry i of options2Items holds the city names of
     * province i, and entry i of options3Items holds one list of area names per city of that
     * province.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private List<GetAreaJsonBean.DataBean> list = new ArrayList<>();
    private String province_name = "";
    private String city_name = "";
    private String area_name = "";
    /**
     * Comma-separated "province,city,area" text that initData splits and the picker writes back.
     * It is sent as "addressHead", and an empty value blocks submit.
     */
    private String addressHead = ""; // 地区前缀
    /**
     * Same names as addressHead joined without separators. Only used for display in
     * mProvincesView.
     */
    private String bankShopPCA = ""; // 用于展示的地址

    /**
     * Reused for each model lookup: it is cleared before the request and refilled from the
     * response. It is the list the brand dialog indexes into.
     */
    private List<MachineTypeListBean.DataBean> mMachineTypeData = new ArrayList<>();

    /**
     * 在初始化数据方法的时候进行setContentView()
     */
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_wealth_manually_fill;
    }

    /**
     * initView runs before initData, so both header views are sized before the form is filled and
     * the picker message is posted.
     */
    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView(){
        // The spacer takes the status bar height, and the title bar adds 48dp on top. For example,
        // a 72px status bar at density 3 gives 72 + 144 = 216px.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);
    }

    private void initData(){
        //注册
        EventUtil.register(this);

        //传递空Message对象
        Message msg = new Message();
        // what = 0 is the only case mCallback handles. Sending the message instead of calling
        // setAddressPickView directly moves the picker setup to a later pass of the main looper.
        msg.what = 0;
        mHandler.sendMessage(msg);

        // Every field below is filled only when an Intent is present. Otherwise the field
        // initializers stay, including depositMoney = "0".
        if (getIntent() != null && !"".equals(getIntent().toString())) {
            addressHead = getIntent().getStringExtra("addressHead");
            if (!TextUtils.isEmpty(addressHead)) {
                mProvincesView.setText(addressHead);

                // Splitting "A,B,C" gives province A, city B and area C, and "A,B" leaves the area
                // empty. A value with more than three parts matches no branch, so all three names
                // stay empty while the raw text is still shown.
                List<String> stringList = Arrays.asList(addressHead.split(","));
                Log.d("size=========",""+stringList.size());

                if (stringList.size() == 1) {
                    province_name = stringList.get(0);
                    city_name = "";
                    area_name = "";
                } else if (stringList.size() == 2) {
                    province_name = stringList.get(0);
                    city_name = stringList.get(1);
                    area_name = "";
                } else if (stringList.size() == 3) {
                    province_name = stringList.get(0);
                    city_name = stringList.get(1);
                    area_name = stringList.get(2);
                }

            } else {
                mProvincesView.setText("");
            }

            itemId = getIntent().getStringExtra("itemId");
            if (TextUtils.isEmpty(itemId)){
                itemId = "";
            }

            name = getIntent().getStringExtra("name");
            if (!TextUtils.isEmpty(name)) {
                mNameView.setText(name);
            } else {
                name = "";
                mNameView.setText("");
            }

            address = getIntent().getStringExtra("address");
            if (!TextUtils.isEmpty(address)) {
                mDetailsAddressView.setText(address);
            } else {
                address = "";
                mDetailsAddressView.setText("");
            }

            phone = getIntent().getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                mPhoneView.setText(phone);
            } else {
                phone = "";
                mPhoneView.setText("");
            }

            sessionUserId = getIntent().getStringExtra("sessionUserId");
            if (TextUtils.isEmpty(sessionUserId)) {
                sessionUserId = "";
            }

            channelType = getIntent().getStringExtra("channelType");
            if (TextUtils.isEmpty(channelType)) {
                channelType = "";
            }

            activeStatus = getIntent().getStringExtra("activeStatus");
            if (TextUtils.isEmpty(activeStatus)) {
                activeStatus = "";
            }

            activeDescription = getIntent().getStringExtra("activeDescription");
            if (TextUtils.isEmpty(activeDescription)) {
                activeDescription = "";
            }

            description = getIntent().getStringExtra("description");
            if (TextUtils.isEmpty(description)) {
                description = "";
            }

            auditDescription = getIntent().getStringExtra("auditDescription");
            if (TextUtils.isEmpty(auditDescription)){
                auditDescription = "";
            }

            depositCode = getIntent().getStringExtra("depositCode");
            if (TextUtils.isEmpty(depositCode)) {
                depositCode = "";
            }

            // A missing extra empties both the field and the view. Submit then stops with the
            // empty-deposit message until a deposit row is picked.
            depositMoney = getIntent().getStringExtra("depositMoney");
            if (!TextUtils.isEmpty(depositMoney)) {
                mCashPledgeView.setText(depositMoney);
            } else {
                depositMoney = "";
                mCashPledgeView.setText("");
            }

            // The extra is named "modelTypeId" but is stored as productId, and it goes back out
            // under the same parameter name.
            productId = getIntent().getStringExtra("modelTypeId");
            if (TextUtils.isEmpty(productId)) {
                productId = "";
            }

            brandMess = getIntent().getStringExtra("brandMess");
            if (!TextUtils.isEmpty(brandMess)) {
                mBrandView.setText(brandMess);
            } else {
                brandMess = "";
                mBrandView.setText("");
            }

            activityMess = getIntent().getStringExtra("activityMess");
            if (!TextUtils.isEmpty(activityMess)){
                mSpecialEventsView.setText(activityMess);
            } else {
                activityMess = "";
                mSpecialEventsView.setText("");
            }

            rateMess = getIntent().getStringExtra("rateMess");
            if (!TextUtils.isEmpty(rateMess)){
                mRateView.setText(rateMess);
            } else {
                rateMess = "";
                mRateView.setText("");
            }
        }
    }

    /**
     * 点击返回按钮
     */
    @OnClick(R.id.titleBarBack)
    public void onBackViewClick(){
        finish();
    }

    /**
     * 点击选择地址
     */
    @OnClick(R.id.tv_Provinces)
    public void onChooseAdressClick(){
        hideKeyboard(this);
        // pvOptions is only built once setAddressPickView finds cached area JSON, so before that
        // the tap only hides the keyboard.
        if (pvOptions != null){
            pvOptions.show();
        }
    }

    /**
     * 点击选择机型
     */
    @OnClick(R.id.edt_brand)
    public void onChooseMachineViewClick(){
        hideKeyboard(this);
        // Each tap fetches the model list again instead of reusing earlier results.
        getMachineTypeList();
    }

    /**
     * 点击选择押金情况
     */
    @OnClick(R.id.edt_cash_pledge)
    public void onCashPledgeViewClick(){
        hideKeyboard(this);
        // Each tap fetches the deposit dictionary again, using the code "deposit_money".
        getDictionaryByCode();
    }

    /**
     * 产品型号列表---查询产品型号接口
     */
    private void getMachineTypeList(){
        // The list is cleared before the request is sent, so a failed request leaves it empty.
        if (!mMachineTypeData.isEmpty()) {
            mMachineTypeData.clear();
        }
        OkHttpUtils.post()
                .url("http://api.example:9090/control/app/product/getProductModelList")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A failure logs the exception and shows the generic network message. No
                        // dialog is opened.
                        Log.d("产品型号列表", "失败日志  " + e.toString());
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String result, int i) {
                        Log.d("产品型号列表", "成功日志  " + result);
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                Gson gson = new Gson();
                                MachineTypeListBean machineTypeListBean = gson.fromJson(result, MachineTypeListBean.class);
                                if (machineTypeListBean != null && !"".equals(machineTypeListBean.toString())) {
                                    int statusCode = machineTypeListBean.getStatusCode();
                                    boolean success = machineTypeListBean.isSuccess();
                                    // Success needs both statusCode 200 and the success flag;
                                    // otherwise the server message is shown, or the generic text
                                    // if it has none. An empty response body or malformed JSON
                                    // only prints a stack trace.
                                    if (statusCode == 200 && success) {
                                        List<MachineTypeListBean.DataBean> machineData = machineTypeListBean.getData();
                                        // A null or empty data list opens no dialog and shows
                                        // nothing.
                                        if (machineData != null && !"".equals(machineData.toString()) && !"[]".equals(machineData.toString())) {
                                            // The dialog receives mMachineTypeData itself, so row
                                            // positions map straight onto this list.
                                            mMachineTypeData.addAll(machineData);
                                            //显示产品型号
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
     * 产品型号弹窗
     */
    private void showMachineChooseDialog(List<MachineTypeListBean.DataBean> data){
        // The listener reads from data, but the dialog is built from mMachineTypeData. Both are
        // the same list when called from getMachineTypeList.
        showDialog(new BottomBrandSelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a row sets productId even when the row's name is empty. In that case the
                // brand field is cleared, and submit then fails on the empty brand text.
                productId = data.get(position).getId();
                String productname = data.get(position).getName();
                if (!TextUtils.isEmpty(productname)){
                    mBrandView.setText(productname);
                } else {
                    mBrandView.setText("");
                }

            }
        },mMachineTypeData);
    }

    private BottomBrandSelectDialog showDialog(BottomBrandSelectDialog.SelectDialogListener selectDialogListener,
                                               List<MachineTypeListBean.DataBean> data){
        // This overload is chosen because the listener type is
        // BottomBrandSelectDialog.SelectDialogListener; the deposit version below differs only in
        // its types.
        BottomBrandSelectDialog bottomDialog = new BottomBrandSelectDialog(this, R.style.transparentFrameWindowStyle,
                selectDialogListener,data);
        // While the activity is finishing, the dialog is created and returned but never shown.
        if (isFinishing()){

        } else {
            bottomDialog.show();
        }
        return bottomDialog;
    }

    /**
     * 押金情况字典表---查询字典表接口
     */
    private void getDictionaryByCode(){
        // Cleared before the request, so a failed lookup leaves the list empty.
        if (!mDepositMoneyData.isEmpty()) {
            mDepositMoneyData.clear();
        }
        OkHttpUtils.post()
                .url("http://api.example:9090/control/app/dictionary/getDictionaryByCode")
                .addParams("code","deposit_money")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Unlike the model lookup, a deposit lookup failure is only logged, with
                        // no toast.
                        Log.d("查询押金情况列表", "失败日志  " + e.toString());
                    }

                    @Override
                    public void onResponse(String result, int i) {
                        Log.d("查询押金情况列表", "成功日志  " + result);
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                Gson gson = new Gson();
                                ClientResultBean clientResultBean = gson.fromJson(result, ClientResultBean.class);
                                if (clientResultBean != null && !"".equals(clientResultBean.toString())) {
                                    int statusCode = clientResultBean.getStatusCode();
                                    boolean success = clientResultBean.isSuccess();
                                    // Same rules as the model lookup: statusCode 200 with success
                                    // opens the dialog, other statuses show the server message,
                                    // and an empty list does nothing.
                                    if (statusCode == 200 && success) {
                                        List<ClientResultBean.DataBean> depositData = clientResultBean.getData();
                                        if (depositData != null && !"".equals(depositData.toString()) && !"[]".equals(depositData.toString())) {
                                            mDepositMoneyData.addAll(depositData);
                                            //显示押金列表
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
     * 押金情况弹窗
     */
    private void showDespositChooseDialog(List<ClientResultBean.DataBean> depositData){
        showDialog(new BottomDespositMoneyDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code goes into depositCode, which is sent as "depositCode". The name becomes
                // the field text, which submit reads back as depositMoney.
                depositCode = depositData.get(position).getCode();
                String depositName = depositData.get(position).getName();
                if (!TextUtils.isEmpty(depositName)){
                    mCashPledgeView.setText(depositName);
                } else {
                    mCashPledgeView.setText("");
                }
            }
        },mDepositMoneyData);
    }

    private BottomDespositMoneyDialog showDialog(BottomDespositMoneyDialog.SelectDialogListener selectDialogListener,
                                                 List<ClientResultBean.DataBean> data){
        BottomDespositMoneyDialog bottomDialog = new BottomDespositMoneyDialog(this, R.style.transparentFrameWindowStyle,
                selectDialogListener,data);
        if (isFinishing()){

        } else {
            bottomDialog.show();
        }
        return bottomDialog;
    }

    /**
     * 地址选择器
     */
    private void setAddressPickView(){
        try {
            // An empty cache sends control to getAreaJson, which stores the response under the
            // same key and calls this method again.
            String mprovincesJson = SPUtils.getString("provincesJson", "");
            if (!TextUtils.isEmpty(mprovincesJson)){
                try {
                    Gson gson = new Gson();
                    GetAreaJsonBean areaJsonBean = gson.fromJson(mprovincesJson, GetAreaJsonBean.class);
                    if (areaJsonBean != null && !"".equals(areaJsonBean.toString())) {
                        List<GetAreaJsonBean.DataBean> dataBeans = areaJsonBean.getData();
                        if (dataBeans != null && !"".equals(dataBeans.toString())) {
                            // Each call appends to list and the option lists without clearing
                            // them, so calling it twice would duplicate every province.
                            list.addAll(dataBeans);
                            //选项1
                            for (GetAreaJsonBean.DataBean dataBean : dataBeans) {
                                String proName = dataBean.getName();
                                List<GetAreaJsonBean.DataBean.ChildListBeanX> childList = dataBean.getChildList();

                                //建立省
                                options1Items.add(new ProvinceBean(0,proName, "",""));
                                //省下面的市
                                ArrayList<ArrayList<String>> options3Items_02 = new ArrayList<>();
                                // CityList becomes this province's entry in options2Items, and
                                // options3Items_02 its entry in options3Items.
                                ArrayList<String> CityList = new ArrayList<>(); //该省的市

                                // A province with no cities still gets a one-item city list [""],
                                // so index 0 exists in the second column.
                                if (childList != null && !"".equals(childList.toString()) && !"[]".equals(childList.toString())) {
                                    //获取市区
                                    for (GetAreaJsonBean.DataBean.ChildListBeanX childListBeanX : childList) {
                                        CityList.add(childListBeanX.getName());

                                        List<GetAreaJsonBean.DataBean.ChildListBeanX.ChildListBean> childListBean = childListBeanX.getChildList();
                                        //该城市的所有地区列表
                                        ArrayList<String> CityList_02 = new ArrayList<>();
                                        // A city with no areas gets [""], which keeps its area
                                        // column at the same index as the city.
                                        if (childListBean != null && !"".equals(childListBean.toString()) && !"[]".equals(childListBean.toString())) {
                                            for (GetAreaJsonBean.DataBean.ChildListBeanX.ChildListBean childListBean_Area : childListBean) {
                                                CityList_02.add(childListBean_Area.getName());
                                            }
                                            options3Items_02.add(CityList_02);//添加该市所有地区
                                        } else {
                                            // The placeholder keeps options3Items_02 the same
                                            // length as CityList before the extra entry below is
                                            // added.
                                            CityList_02.add("");
                                            options3Items_02.add(CityList_02);//添加该市所有地区
                                        }
                                    }

                                } else {
                                    //城市选项
                                    CityList.add("");
                                }
                                //添加城市
                                options2Items.add(CityList);

                                /**
                                 * 添加地区
                                 * 该省的所有地区列表（第三级）
                                 */
                                options3Items.add(options3Items_02);

                                //该城市对应地区所有数据
                                ArrayList<String> City_AreaList = new ArrayList<>();
                                // options3Items_02 was already added to options3Items, so this
                                // [""] entry shows through it as one more area list. For a
                                // province with two cities the list ends up with three entries;
                                // for a province with no cities it is the only entry, at index 0.
                                City_AreaList.add("");
                                options3Items_02.add(City_AreaList);

                            }
                        }
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                //初始化选择器
                pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    // options1, options2 and options3 are the selected indexes in each column and
                    // index the parallel lists built above.
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        province_name = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                        // The size checks only stop an empty outer list from being indexed. A city
                        // index is read from the chosen province's list, which always has at least
                        // the "" placeholder.
                        city_name = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(options2) : "";
                        // Picking a placeholder "" city or area gives an empty name, which picks
                        // the shorter address form below.
                        area_name = options2Items.size() > 0 && options3Items.get(options1).size() > 0 &&
                                options3Items.get(options1).get(options2).size() > 0 ?
                                options3Items.get(options1).get(options2).get(options3) : "";

                        //三级地址
                        if (!TextUtils.isEmpty(province_name) && !TextUtils.isEmpty(city_name)
                                && !TextUtils.isEmpty(area_name)){
                            // Picking province P, city C and area A shows "PCA" and sets
                            // addressHead to "P,C,A", the format initData splits.
                            bankShopPCA = province_name + city_name + area_name;
                            addressHead = province_name + "," + city_name + "," + area_name;
                        } else if (!TextUtils.isEmpty(province_name) && !TextUtils.isEmpty(city_name) &&
                                TextUtils.isEmpty(area_name)){
                            //二级地址
                            bankShopPCA = province_name + city_name;
                            addressHead = province_name + "," + city_name;
                        } else if (!TextUtils.isEmpty(province_name) && TextUtils.isEmpty(city_name) &&
                                TextUtils.isEmpty(area_name)){
                            //一级地址
                            bankShopPCA = province_name;
                            addressHead = province_name;
                        }

                        // If the province name is empty, no branch runs and the view shows the
                        // previous bankShopPCA.
                        mProvincesView.setText(bankShopPCA);
                    }
                })
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText("请选择省市区")
                        .setSubCalSize(14)
                        .setTitleSize(16)
                        .setTitleColor(getResources().getColor(R.color.color03))
                        .setSubmitColor(getResources().getColor(R.color.color03))
                        .setCancelColor(getResources().getColor(R.color.color03))
                        .setTitleBgColor(getResources().getColor(R.color.colorblue))
                        .setDividerColor(getResources().getColor(R.color.transparent02))
                        .setTextColorCenter(getResources().getColor(R.color.color19))
                        .build();

                // The three lists are handed over by reference, in the same province, city, area
                // order used for indexing.
                pvOptions.setPicker(options1Items, options2Items,options3Items);

            } else {
                // Only the empty-cache case reaches here, and pvOptions stays null until the
                // response has been stored.
                getAreaJson();
            }

        } catch (Exception e) {
            // Any other exception during parsing or picker setup is printed and swallowed, which
            // can also leave pvOptions null.
            e.printStackTrace();
        }
    }

    /**
     * APP省市区相关---查询APP省市区接口
     */
    private void getAreaJson(){
        OkHttpUtils.post()
                .url("http://api.example:9090/control/app/area/getAreaJson")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("APP省市区相关", "失败日志  " + e.toString());
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String result, int i) {
                        Log.d("APP省市区相关", "成功日志  " + result);
                        try {
                            if (!TextUtils.isEmpty(result)) {
                                Gson gson = new Gson();
                                GetAreaJsonBean getAreaJsonBean = gson.fromJson(result, GetAreaJsonBean.class);
                                if (getAreaJsonBean != null && !"".equals(getAreaJsonBean.toString())) {
                                    int statusCode = getAreaJsonBean.getStatusCode();
                                    boolean success = getAreaJsonBean.isSuccess();
                                    // Only a 200 status with success and a non-empty data list
                                    // writes the cache. Any other response leaves the cache empty,
                                    // so the next setAddressPickView call fetches again.
                                    if (statusCode == 200 && success) {
                                        List<GetAreaJsonBean.DataBean> dataList = getAreaJsonBean.getData();
                                        if (dataList != null && !"".equals(dataList.toString()) && !"[]".equals(dataList.toString())) {
                                            // The raw response is stored instead of a
                                            // re-serialized object, since setAddressPickView
                                            // parses it with the same GetAreaJsonBean class.
                                            SPUtils.setString("provincesJson",result);
                                            // This runs again with the cache now filled, so it
                                            // builds the picker and does not call back into this
                                            // method.
                                            setAddressPickView();
                                        } else {
                                            showToast("网络异常，请稍后再试");
                                            return;
                                        }
                                    } else {
                                        String message = getAreaJsonBean.getMessage();
                                        if (!TextUtils.isEmpty(message)) {
                                            showToast(message);
                                        } else {
                                            showToast("网络异常，请稍后再试");
                                        }
                                        return;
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
     * 点击提交
     */
    @OnClick(R.id.tv_submit)
    public void onSubmitViewClick(){
        //提交之前先做一个输入的验证
        //联系人姓名
        name = mNameView.getText().toString().trim();
        //手机号
        phone = mPhoneView.getText().toString().trim();
        //详细地址
        address = mDetailsAddressView.getText().toString().trim();

        // The visible deposit text is read here instead of the field set in initData. After a
        // dialog pick it holds the chosen row's name.
        depositMoney = mCashPledgeView.getText().toString().trim();

        brandMess = mBrandView.getText().toString().trim();

        activityMess = mSpecialEventsView.getText().toString().trim();

        rateMess = mRateView.getText().toString().trim();

        // Logs the names last set by initData or the picker. They are not read from the displayed
        // text.
        Log.d("address",province_name);
        Log.d("address",area_name);
        Log.d("address",city_name);

        //联系人姓名
        if (TextUtils.isEmpty(name)) {
            showToast("联系人姓名不能为空");
            return;
        }

        //手机号
        if (TextUtils.isEmpty(phone)) {
            showToast("联系人手机号不能为空");
            return;
        }

        // With the next check, the number must be exactly 11 characters and start with "1".
        // Nothing checks that the other characters are digits.
        if (!phone.startsWith("1")) {
            showToast("手机号码不合法");
            return;
        }

        if (phone.length() != 11) {
            showToast("手机号码不合法");
            return;
        }

        // Checked on addressHead, not on the displayed text, so an address passed in as an extra
        // counts as chosen.
        if (TextUtils.isEmpty(addressHead)) {
            showToast("请选择省市区");
            return;
        }

        if (TextUtils.isEmpty(address)){
            showToast("详细地址不能为空");
            return;
        }

        //详细地址不能以省市区名称开头
        if ((!TextUtils.isEmpty(province_name) && address.startsWith(province_name))
                || (!TextUtils.isEmpty(area_name) && address.startsWith(area_name))
                || (!TextUtils.isEmpty(city_name) && address.startsWith(city_name))){
            // Stops detail addresses that repeat the region, such as one starting with the chosen
            // province name. The province, area and city are each checked only when non-empty.
            showToast("详细地址格式错误!");
            return;
        }

        // Both the brand text and productId must be set. Typing is not possible here, so productId
        // has to come from the extra or the dialog.
        if (TextUtils.isEmpty(brandMess) || TextUtils.isEmpty(productId)){
            showToast("品牌不能为空");
            return;
        }

        if (TextUtils.isEmpty(activityMess)){
            showToast("活动不能为空");
            return;
        }

        // The code is checked before the amount, so a deposit passed in without a code still asks
        // for a new selection.
        if (TextUtils.isEmpty(depositCode)){
            showToast("请重新选择押金情况");
            return;
        }

        if (TextUtils.isEmpty(depositMoney)){
            showToast("押金不能为空");
            return;
        }

        // Setting "" on an empty string changes nothing, so the rate stays optional and is sent as
        // an empty string.
        if (TextUtils.isEmpty(rateMess)){
            rateMess = "";
        }

        // The loading indicator is dismissed in both callbacks of addResourceClientInfo.
        showLoading("提交中");

        //提交
        addResourceClientInfo(name, phone, addressHead, address, depositMoney,productId,brandMess,activityMess,rateMess);
    }

    /**
     * 修改客户信息---修改客户资源信息接口
     */
    private void addResourceClientInfo(final String mname, final String mphone, final String maddressHead, final String daddress
            , final String mdepositMoney, final String productId, final String brandMess, final String activityMess, final String rateMess){

        // channelType and activeStatus are sent as fixed values, not as the fields read in
        // initData. activeDescription, description, depositCode and itemId come from the fields,
        // and the rest from the arguments.
        OkHttpUtils.post()
                .url("http://api.example:9090/control/app/resource/updateClientInfo")
                .addParams("sessionUserId",sessionUserId)
                .addParams("name",mname)
                .addParams("userId",sessionUserId)
                .addParams("addressHead",maddressHead)
                .addParams("address",daddress)
                .addParams("phone",mphone)
                .addParams("channelType","1")
                .addParams("id",itemId)
                .addParams("activeStatus","resource_status_9_0")
                .addParams("activeDescription",activeDescription)
                .addParams("description",description)
                .addParams("depositCode",depositCode)
                .addParams("depositMoney",mdepositMoney)
                .addParams("modelTypeId",productId)
                .addParams("brandMess",brandMess)
                .addParams("activityMess",activityMess)
                .addParams("rateMess",rateMess)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("修改客户信息", "失败日志  " + e.toString());
                        cancelLoading();
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String result, int i) {
                        // Dismissed before parsing, so every response path hides the indicator,
                        // including the JSON error path.
                        cancelLoading();
                        Log.d("修改客户信息", "成功日志  " + result);
                        try {
                            Gson gson = new Gson();
                            WealthAddResourceBean wealthAddResourceBean = gson.fromJson(result, WealthAddResourceBean.class);
                            // A null data object with statusCode 200 and success neither finishes
                            // the screen nor shows a message.
                            if (wealthAddResourceBean != null && !"".equals(wealthAddResourceBean.toString())) {
                                int statusCode = wealthAddResourceBean.getStatusCode();
                                boolean success = wealthAddResourceBean.isSuccess();
                                if (statusCode == 200 && success) {
                                    WealthAddResourceBean.DataBean data = wealthAddResourceBean.getData();
                                    if (data != null && !"".equals(data.toString())) {
                                        // Fills the event from the values the server sends back,
                                        // not from the form, so subscribers see the stored record.
                                        ClientCommunicateThreeBean clientCommunicateThreeBean = new ClientCommunicateThreeBean();

                                        String name = data.getName();
                                        String phone = data.getPhone();
                                        String addressHead = data.getAddressHead();
                                        String detailsAddress = data.getAddress();
                                        String depositMoney = data.getDepositMoney();
                                        String productId = data.getModelTypeId();
                                        String brandMess = data.getBrandMess();
                                        String activityMess = data.getActivityMess();
                                        String rateMess = data.getRateMess();

                                        clientCommunicateThreeBean.setName(name);
                                        clientCommunicateThreeBean.setPhone(phone);
                                        clientCommunicateThreeBean.setAddressHead(addressHead);
                                        clientCommunicateThreeBean.setDetailsAddress(detailsAddress);
                                        clientCommunicateThreeBean.setDepositMoney(depositMoney);
                                        clientCommunicateThreeBean.setProductId(productId);
                                        clientCommunicateThreeBean.setBrandMess(brandMess);
                                        clientCommunicateThreeBean.setActivityMess(activityMess);
                                        clientCommunicateThreeBean.setRateMess(rateMess);

                                        // finish() only requests closing; the activity stays
                                        // registered until onDestroy, so it can still receive the
                                        // event it posts. This subscriber handles only flag 2, so
                                        // flag 1 has no effect here.
                                        showToast("修改成功,请到已成交查看");
                                        //关掉自己
                                        finish();
                                        //发送修改结果
                                        EventUtil.post(new BaseContactEvent(1,clientCommunicateThreeBean));
                                    }
                                } else {
                                    // Non-success statuses show the server message, or the generic
                                    // network text when there is none. The screen stays open for
                                    // another try.
                                    String message = wealthAddResourceBean.getMessage();
                                    if (!TextUtils.isEmpty(message)) {
                                        showToast(message);
                                    } else {
                                        showToast("网络异常，请稍后再试");
                                    }
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            // Unreadable JSON shows the same generic message as a network failure.
                            e.printStackTrace();
                            showToast("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mHandler != null){
                // Passing null removes every pending message and callback, so a what = 0 message
                // still queued cannot build the picker after destroy.
                mHandler.removeCallbacksAndMessages(null);
            }
            //取消注册
            EventUtil.unRegister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收EventBus消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverSystemEvent(BaseContactEvent event){
        // Runs on the main thread because of ThreadMode.MAIN. Only flag 2 closes the screen, and
        // other flags are ignored.
        switch (event.flag){
            case 2:
                finish();
                break;

        }
    }

    /**
     * 处理初始化地址选择器的消息
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        // mCallback is declared above mHandler, and field initializers run in source order, so
        // mHandler receives a non-null callback. Moving mHandler above would give it null, and
        // every message would then be dropped.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    setAddressPickView();
                    break;
            }
            // The return value is not used, because WeakRefHandler calls this callback itself
            // instead of passing it to Handler's own dispatch.
            return true;
        }
    };

    /**
     * 创建自定义Handler类，防止内存泄漏
     */
    private static class WeakRefHandler extends Handler {
        /**
         * Holds the callback only weakly. Once the callback is collected, handleMessage drops the
         * message.
         */
        private WeakReference<Callback> mWeakReference;

        /**
         * Without an explicit Looper, the base Handler binds to the creating thread's looper. For
         * the mHandler field that is the thread building the activity.
         */
        public WeakRefHandler(Callback callback) {
            mWeakReference = new WeakReference<Callback>(callback);
        }

        /**
         * Lets the caller choose the looper that delivers messages. The callback is still held
         * only weakly.
         */
        public WeakRefHandler(Callback callback, Looper looper) {
            super(looper);
            mWeakReference = new WeakReference<Callback>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            // The base Handler.handleMessage does nothing, so this call has no effect on the
            // result.
            super.handleMessage(msg);
            // A cleared or missing reference ends handling here without an error.
            if (mWeakReference == null || mWeakReference.get() == null) {
                return;
            }
            // get() is called a second time. The check above makes null unlikely, but it does not
            // rule it out.
            mWeakReference.get().handleMessage(msg);
        }
    }

    //声明一个自定义handler变量
    private Handler mHandler = new WeakRefHandler(mCallback);
}
