/*
 * Collects a deposit refund record for one item passed in through the intent and posts it to the
 * server. Creation fills the two fixed option lists, builds the time picker, shows the intent
 * extras and sets up a one-picture grid. The user picks a refund situation and a refund type from
 * bottom dialogs, which store codes in fields, and picks a time, which is kept only as the text of
 * mMoneyTimeView. Adding a picture runs a permission check, the gallery, compression and an
 * upload, whose reply writes the server path into screenshot. Submit checks those fields in order,
 * then addFeedback posts them and closes the screen on success.
 */
package com.quarevio.txb.controller.activation.activationlist.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.quarevio.txb.controller.activation.activationlist.bean.ActivationRefundIsReturnBean;
import com.quarevio.txb.controller.activation.activationlist.bean.ActivationRefundMoneyTypeBean;
import com.quarevio.txb.controller.pictureselector.GridImageAdapter;
import com.quarevio.txb.controller.pictureselector.OnItemClickListener;
import com.quarevio.txb.controller.telemarketing.home.bean.HomeDepositRefundSuccessBean;
import com.quarevio.txb.controller.telemarketing.mine.bean.AddAttachmentBean;
import com.quarevio.txb.toolutils.BaseUtil;
import com.quarevio.txb.toolutils.MPermissionUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * showToast, showLoading, cancelLoading and hideKeyboard are called here without being declared in
 * this class, so they come from BaseActivity or its ancestors, which also calls
 * getContentViewLayoutId and onCreateViewAfter.
 */
public class ActivationDepositNeedRefundActivity extends BaseActivity {

    /**
     * Used only by the Log.i calls in onActivityResult; the upload and submit callbacks log under
     * their own tags.
     */
    private static final String TAG = "MineFeedBackActivity";
    /**
     * Sized to the status bar height in onCreateViewAfter, so the title bar below starts under the
     * status bar.
     */
    @BindView(R.id.view_top)
    View mView;
    /**
     * Given the status bar height plus 48dp, so the bar's content area stays 48dp whatever the
     * device's status bar height is.
     */
    @BindView(R.id.titleBar)
    LinearLayout mTopView;

    @BindView(R.id.tv_staffName)
    TextView mMerNameView;          //商家名称
    @BindView(R.id.tv_phone)
    TextView mPhoneView;            //联系电话
    @BindView(R.id.tv_refundable_amount)
    TextView mRefundableAmountView; //应退金额
    @BindView(R.id.tv_dig_money_remark)
    TextView mDigMoneyRemarkView;   //挖单提现

    /**
     * Shows only the chosen option's name; the code sent to the server is held separately in
     * isReturnCode.
     */
    @BindView(R.id.tv_is_return)
    TextView mIsReturnView;

    @BindView(R.id.tv_money_type)
    TextView mMoneyTypeView;

    /**
     * Despite its name this field holds the refund amount; submit sends its trimmed text as
     * returnMoney.
     */
    @BindView(R.id.tv_title)
    EditText mTitleView;            //退款金额

    /**
     * Its text is set only by the time picker and read back by submit as returnTime, so this view
     * is the only store of the chosen time.
     */
    @BindView(R.id.tv_money_time)         //退款时间
    TextView mMoneyTimeView;

    @BindView(R.id.edt_data)
    EditText mEditText;             //说明

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    private GridImageAdapter mAdapter;
    /**
     * Caps both the grid's add slots and the gallery's selection, so at most one picture is
     * handled at a time.
     */
    private int maxSelectNum = 1;
    private int chooseMode = PictureMimeType.ofImage();             //默认选图片
    /**
     * Comma-joined server paths of uploaded pictures; it is saved and restored with the instance
     * state, an empty value blocks submit, and any deletion in the grid clears it.
     */
    private String screenshot = "";
    /**
     * Created anew for each gallery result in onActivityResult; upload replies append to it and
     * copy the result into screenshot.
     */
    private StringBuilder sb;

    //展示选择
    private List<ActivationRefundIsReturnBean> mData1 = new ArrayList<>();
    /**
     * Both option lists are filled once at creation; the dialog listeners index into them by the
     * clicked position.
     */
    private List<ActivationRefundMoneyTypeBean> mData2 = new ArrayList<>();
    //选中退款情况
    private String isReturnCode;                    //赋值给接口的
    //选中付款类型
    private String moneyTypeCode;                   //赋值给接口的

    /**
     * Read from the "id" extra and sent unchanged as the id parameter of the refund record.
     */
    private String dataId;                  //  用户点击的那条数据的id
    private String merName;
    private String merPhone;
    private String depositRemark;
    private String digMoneyRemark;

    /**
     * Overwritten from the explanation box on every submit attempt.
     */
    private String content;         //说明框里面的内容
    /**
     * Built in onCreateViewAfter before any click can reach onChooseMoneyTimeViewClick, which
     * dereferences it without a null check.
     */
    private TimePickerView pvCustomStartLunar;
    private int themeId;
    /**
     * Read once at creation and sent with both the attachment upload and the refund record.
     */
    private String userId;

    /**
     * Order matters: the option lists and the picker must exist before the user can click the
     * views that use them, and the adapter is created before the saved list is restored into it.
     */
    @Override
    protected void onCreateViewAfter(@Nullable Bundle savedInstanceState) {

        initActivationRefundIsReturn();
        initActivationRefundMoneyType();

        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);

        initLunarStartPicker();

        // Each of the four extras is shown as is, or as a fixed placeholder when TextUtils.isEmpty
        // finds it null or empty.
        if (getIntent() != null && !"".equals(getIntent().toString())) {
            dataId = getIntent().getStringExtra("id");
            merName = getIntent().getStringExtra("merName");
            if (!TextUtils.isEmpty(merName)) {
                mMerNameView.setText(merName);
            } else {
                mMerNameView.setText("暂无");
            }
            merPhone = getIntent().getStringExtra("merPhone");
            if (!TextUtils.isEmpty(merPhone)) {
                mPhoneView.setText(merPhone);
            } else {
                mPhoneView.setText("暂无");
            }
            depositRemark = getIntent().getStringExtra("depositRemark");
            if (!TextUtils.isEmpty(depositRemark)) {
                mRefundableAmountView.setText(depositRemark);
            } else {
                mRefundableAmountView.setText("暂无");
            }
            digMoneyRemark = getIntent().getStringExtra("digMoneyRemark");
            if (!TextUtils.isEmpty(digMoneyRemark)) {
                mDigMoneyRemarkView.setText(digMoneyRemark);
            } else {
                mDigMoneyRemarkView.setText("暂无");
            }
        }

        //PictureSelector样式
        themeId = R.style.picture_default_style;
        // Stored for the two network calls, which send it as the userId parameter.
        userId = SPUtils.getUserId();


        //多图片选择列表
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // Three columns, with 8dp converted to pixels for the gap between picture cells.
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, BaseUtil.dip2px(this, 8), false));
        // The add and delete listeners are field initializers, which run when the instance is
        // constructed, so both are already non-null here.
        mAdapter = new GridImageAdapter(this, onAddPicClickListener, mOnDeletedClickListener);
        // Restores the picture list kept by onSaveInstanceState, which stores it only when the
        // grid is not empty.
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            mAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
        }
        if (savedInstanceState != null) {
            // Restored with an empty default, so a recreated screen without a saved value still
            // fails the screenshot check on submit.
            screenshot = savedInstanceState.getString("screenshot", "");
        }
        // Set before the adapter is attached, so the first layout already limits the add slots to
        // one.
        mAdapter.setSelectMax(maxSelectNum);     //最大加号数
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder v, int position, View view) {
                // 预览图片
                List<LocalMedia> data = mAdapter.getData();
                // Previews only when pictures exist; the clicked position is passed straight
                // through as the index of the picture to open first.
                if (data.size() > 0) {
                    PictureSelector.create(ActivationDepositNeedRefundActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, data);
                }
            }
        });


    }

    /**
     * 是否退款(0：全额 1：部分)
     */
    private void initActivationRefundIsReturn() {
        // Codes "0" (full) and "1" (partial) are what the server receives as isReturn; the list
        // order is the order the dialog's positions map to.
        ActivationRefundIsReturnBean mBean1 = new ActivationRefundIsReturnBean();
        mBean1.setIsReturnCode("0");
        mBean1.setIsReturnName("全额退款");
        mData1.add(mBean1);

        ActivationRefundIsReturnBean mBean2 = new ActivationRefundIsReturnBean();
        mBean2.setIsReturnCode("1");
        mBean2.setIsReturnName("部分退款");
        mData1.add(mBean2);
    }

    /**
     * 退款类型( 1代收货款 2达标返押金 3投诉返押金 0其他)
     */
    private void initActivationRefundMoneyType() {
        // Four types whose codes are sent as moneyType; the dialog position picks the entry at
        // that index, so reordering this list changes which code each row sends.
        ActivationRefundMoneyTypeBean mBean1 = new ActivationRefundMoneyTypeBean();
        mBean1.setMoneyTypeCode("1");
        mBean1.setMoneyTypeName("代收货款");
        mData2.add(mBean1);

        ActivationRefundMoneyTypeBean mBean2 = new ActivationRefundMoneyTypeBean();
        mBean2.setMoneyTypeCode("2");
        mBean2.setMoneyTypeName("达标返押金");
        mData2.add(mBean2);

        ActivationRefundMoneyTypeBean mBean3 = new ActivationRefundMoneyTypeBean();
        mBean3.setMoneyTypeCode("3");
        mBean3.setMoneyTypeName("投诉返押金");
        mData2.add(mBean3);

        ActivationRefundMoneyTypeBean mBean4 = new ActivationRefundMoneyTypeBean();
        mBean4.setMoneyTypeCode("0");
        mBean4.setMoneyTypeName("其他");
        mData2.add(mBean4);
    }

    /**
     * The listener reads from the mData parameter while the dialog is built from mData1; the only
     * caller passes mData1, so a clicked position indexes the same list it was shown from.
     */
    private void showIsReturnChooseDialog(final List<ActivationRefundIsReturnBean> mData) {
        showIsReturnDialog(new BottomIsReturnSelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code is stored even when the name is empty, in which case the view is just
                // cleared.
                isReturnCode = mData.get(position).getIsReturnCode();
                String isReturnName = mData.get(position).getIsReturnName();
                if (!TextUtils.isEmpty(isReturnName)) {
                    mIsReturnView.setText(isReturnName);
                } else {
                    mIsReturnView.setText("");
                }
            }
        }, mData1);
    }

    /**
     * Skips show while the activity is finishing, but still builds and returns the dialog.
     */
    private BottomIsReturnSelectDialog showIsReturnDialog(BottomIsReturnSelectDialog.SelectDialogListener selectDialogListener, List<ActivationRefundIsReturnBean> names) {
        BottomIsReturnSelectDialog dialog = new BottomIsReturnSelectDialog(this, R.style.transparentFrameWindowStyle, selectDialogListener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    private void showMoneyTypeChooseDialog(final List<ActivationRefundMoneyTypeBean> mData) {
        showMoneyTypeDialog(new BottomMoneyTypeSelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code alone is sent on submit; the displayed name only confirms the choice to
                // the user.
                moneyTypeCode = mData.get(position).getMoneyTypeCode();
                String moneyTypeName = mData.get(position).getMoneyTypeName();
                if (!TextUtils.isEmpty(moneyTypeName)) {
                    mMoneyTypeView.setText(moneyTypeName);
                } else {
                    mMoneyTypeView.setText("");
                }
            }
        }, mData2);
    }

    /**
     * Same guard as showIsReturnDialog: no dialog is shown on a finishing activity.
     */
    private BottomMoneyTypeSelectDialog showMoneyTypeDialog(BottomMoneyTypeSelectDialog.SelectDialogListener selectDialogListener, List<ActivationRefundMoneyTypeBean> names) {
        BottomMoneyTypeSelectDialog dialog = new BottomMoneyTypeSelectDialog(this, R.style.transparentFrameWindowStyle, selectDialogListener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    protected int getContentViewLayoutId() {
        // Layout inflated by BaseActivity; every @BindView id above must exist in it.
        return R.layout.activity_activation_deposit_need_refund;
    }

    /**
     * 添加图片按钮回调
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Every tap on the grid's add slot re-checks permissions before opening the gallery.
            startAddPicClick();
        }
    };


    /***
     * 判断是否已有读写存储权限，都有则直接选图，否则申请权限
     ***/
    private void startAddPicClick() {
        // Both storage permissions are checked for this app's own package; the gallery opens only
        // when both are granted.
        boolean writePermission = getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean readPermission = getPackageManager().checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;

        if (writePermission && readPermission) {
            onStartAddPic();
        } else {           //动态权限申请
            // Any missing permission sends the request path, which opens the gallery itself once
            // it is granted.
            getPermission();
        }
    }

    private void getPermission() {
        // Request code 1 identifies this request; the system's answer reaches the listener only
        // through onRequestPermissionsResult below.
        MPermissionUtils.requestPermissionsResult(this, 1, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                onStartAddPic();
            }

            @Override
            public void onPermissionDenied() {
                // On denial the gallery is not opened; instead the app's system settings page is
                // launched so the user can grant storage access there.
                showToast("请开启权限");
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to MPermissionUtils, which calls the listener registered in
        // getPermission.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Passes the grid's current pictures as the preselection, so reopening the gallery shows them
     * as already chosen; the result arrives in onActivityResult under CHOOSE_REQUEST.
     */
    public void onStartAddPic() {
        PictureSelector.create(this)
                .openGallery(chooseMode)              //图片、视频、音频选择模式,如果想单独获取其中的某一种[PictureMimeType.ofImage()、ofVideo()、ofAudio()]
                .theme(themeId)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)                                   //每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)              //PictureConfig.MULTIPLE : PictureConfig.SINGLE 多选 or 单选
                .selectionMedia(mAdapter.getData())                             //当前已选中的图片 List集合
                .isCamera(true)                                     //是否显示拍照按钮
                .synOrAsy(true)
                .minimumCompressSize(100)                           //小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);           //结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed gallery returns without touching the grid, sb or screenshot.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // A fresh builder per result means paths uploaded for an earlier selection are
                    // not joined into the new value.
                    sb = new StringBuilder();
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i(TAG, "是否压缩:" + media.isCompressed());
                        Log.i(TAG, "压缩:" + media.getCompressPath());
                        Log.i(TAG, "原图:" + media.getPath());
                        Log.i(TAG, "是否裁剪:" + media.isCut());
                        Log.i(TAG, "裁剪:" + media.getCutPath());
                        Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                        // The original path is handed to compression, not the selector's
                        // compressed or cut path.
                        String path = media.getPath();
                        //将图片压缩上传文件服务器
                        onTinyViewClick(path);
                    }
                    // The grid shows the new selection at once, while screenshot only changes when
                    // the upload reply arrives.
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 压缩图片后上传附件
     *
     * @param imgPath 原图路径
     */
    public void onTinyViewClick(final String imgPath) {
        // Default compression options; the compressed copy's path comes back through the callback.
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance()
                .source(imgPath)
                .asFile()
                .withOptions(options)
                .compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        Log.v("tiny", isSuccess + "---" + outfile);
                        // A null output file stops here with a toast and no upload; otherwise
                        // isSuccess is only logged and the file is uploaded.
                        if (outfile == null) {
                            showToast("图片处理失败，请重新选择");
                            return;
                        }
                        File f = new File(outfile);
                        Log.v("tiny", "(f != null):true--isSuccess:" + isSuccess + "--size:" + f.length() / 1024);
                        addAttachment(f);
                    }
                });
    }

    /**
     * 功能：上传附件
     */
    private void addAttachment(File file) {
        // The loading indicator is cancelled in both the error and the response callbacks.
        showLoading("上传中");
        OkHttpUtils.post()
                .url("http://app.example:9090/control/app/attachment/addAttachment")
                .addParams("userId", userId)
                .addFile("attachmentFile", file.getAbsolutePath(), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("上传附件", "失败日志  " + e.toString());
                        cancelLoading();
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("上传附件", "成功日志  " + response);
                        cancelLoading();
                        try {
                            // screenshot changes only when the body is non-empty, parses, has
                            // status 200 with the success flag, and carries data with a non-empty
                            // virtual path.
                            if (!TextUtils.isEmpty(response)) {
                                Gson gson = new Gson();
                                AddAttachmentBean mBean = gson.fromJson(response, AddAttachmentBean.class);
                                if (mBean != null && !"".equals(mBean.toString())) {
                                    int code = mBean.getStatusCode();
                                    boolean isSuccess = mBean.isSuccess();
                                    if (code == 200 && isSuccess) {
                                        AddAttachmentBean.DataBean mData = mBean.getData();
                                        if (mData != null && !"".equals(mData.toString())) {
                                            String virtualPath = mData.getVirtualPath();
                                            if (!TextUtils.isEmpty(virtualPath)) {
                                                // Joins paths with commas: an empty builder plus
                                                // "a.jpg" gives "a.jpg", and a second reply "b.jpg"
                                                // then gives "a.jpg,b.jpg".
                                                if (sb.length() > 0) {
                                                    //如果第一张不为空，则加一个逗号
                                                    sb.append(",");
                                                }
                                                sb.append(virtualPath);
                                                screenshot = sb.toString();
                                                Log.d("communicateStatus++++", screenshot);
                                            }
                                        }
                                    } else {
                                        // The server's message is preferred; the generic network
                                        // text is shown only when it is empty.
                                        String msg = mBean.getMessage();
                                        if (!TextUtils.isEmpty(msg)) {
                                            showToast(msg);
                                        } else {
                                            showToast("网络异常，请稍后再试");
                                        }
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

    /**
     * 删除图片回调接口
     */
    private GridImageAdapter.onDeletedClickListener mOnDeletedClickListener = new GridImageAdapter.onDeletedClickListener() {
        @Override
        public void onDeletedClick(int position) {
            // Clears the whole joined value whichever picture is deleted, so the user must add and
            // upload again before submitting.
            screenshot = "";
        }
    };

    /**
     * 保存之前的选中数据
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The cast requires getData to return an ArrayList at runtime, or saving throws
        // ClassCastException.
        super.onSaveInstanceState(outState);
        outState.putString("screenshot", screenshot);
        if (mAdapter != null && (mAdapter.getData() != null) && mAdapter.getData().size() > 0) {
            outState.putParcelableArrayList("selectorList", (ArrayList<? extends Parcelable>) mAdapter.getData());
        }
    }

    @OnClick(R.id.titleBarBack)
    public void onBackViewClick() {
        // Hides the soft keyboard before closing, so it does not linger over the previous screen.
        hideKeyboard(this);
        finish();
    }

    @OnClick(R.id.tv_is_return)
    public void onIsReturnViewClick() {
        // Hides the keyboard first so the bottom dialog is not covered while the amount or
        // explanation box has focus.
        hideKeyboard(this);
        showIsReturnChooseDialog(mData1);
    }

    @OnClick(R.id.tv_money_type)
    public void onMoneyTypeViewClick() {
        hideKeyboard(this);
        showMoneyTypeChooseDialog(mData2);
    }

    @OnClick(R.id.tv_money_time)
    public void onChooseMoneyTimeViewClick() {
        // Prevents showing the picker a second time while it is already open.
        if (!pvCustomStartLunar.isShowing()) {
            pvCustomStartLunar.show();
        }
    }

    /**
     * The picker opens on the current time, limits the wheels to the range between startDate and
     * endDate, and uses a custom layout whose two buttons are wired in customLayout.
     */
    private void initLunarStartPicker() {
        //系统当前时间
        final Calendar selectedDate = Calendar.getInstance();
        //起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        //终止时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomStartLunar = new TimePickerBuilder(ActivationDepositNeedRefundActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Both fields receive the same formatted string, and the view's text is what
                // submit later reads.
                createdStart = getTime(date);
                startTime = createdStart;
                mMoneyTimeView.setText(startTime);
                mMoneyTimeView.setTextColor(getResources().getColor(R.color.color11));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        final TextView tvFinish = view.findViewById(R.id.tv_finish);
                        final TextView tvCancel = view.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the wheel's current value to onTimeSelect
                                // before the picker closes; cancel closes it without calling
                                // onTimeSelect.
                                pvCustomStartLunar.returnData();
                                pvCustomStartLunar.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomStartLunar.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }

    /**
     * Written only by the picker callback; submit reads the view text, not these fields.
     */
    private String createdStart = "";
    private String startTime = "";                //时间选择器  选中的退款时间

    //Date 转 string    yyyy-MM-dd HH:mm:ss
    private String getTime(Date date) {
        Log.d("getTime()", "时间戳: " + date.getTime());
        // A new formatter per call; the pattern gives a fixed-width 24-hour timestamp, which
        // becomes the view text and then the returnTime parameter.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * 提交按钮
     */
    @OnClick(R.id.tv_submit)
    public void onSubmitViewClick() {
        // The amount is sent as typed after trimming; only emptiness is checked, not its numeric
        // form.
        String title = mTitleView.getText().toString().trim();                      //退款金额
        content = mEditText.getText().toString().trim();                           //说明
        String opTime = mMoneyTimeView.getText().toString().trim();                 //退款时间

        // Checks run in a fixed order and the first failure shows its toast and stops, so only one
        // problem is reported per tap.
        if (TextUtils.isEmpty(isReturnCode)) {
            showToast("退款情况不能为空");
            return;
        }

        if (TextUtils.isEmpty(moneyTypeCode)) {
            showToast("退款类型不能为空");
            return;
        }

        if (TextUtils.isEmpty(title)) {
            showToast("退款金额不能为空");
            return;
        }

        if (TextUtils.isEmpty(opTime)) {
            showToast("退款时间不能为空");
            return;
        }

        // An empty explanation is allowed and sent as an empty cause.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        // screenshot is non-empty only after a successful upload reply, so submitting right after
        // picking a picture fails until that reply arrives.
        if (TextUtils.isEmpty(screenshot)) {
            showToast("退款截图不能为空");
            return;
        }

        addFeedback(title, opTime, content, screenshot);
    }

    private void addFeedback(String title, String opTime, String content, String screenshot) {
        // No loading indicator is shown here; a failure only toasts and leaves the form as filled,
        // so the user can submit again.
        OkHttpUtils.post()
                .url("http://app.example:9090/control/app/merchant/addMerchantDeposit")
                .addParams("userId", userId)
                .addParams("id", dataId)                                        //唯一标识id
                .addParams("isReturn", isReturnCode)                            //是否全额退款(0：全额 1：部分)
                .addParams("returnMoney", title)                                //退款金额
                .addParams("moneyType", moneyTypeCode)                          //付款类型 (1：代收货款 2：达标返押金 3：投诉返押金 0:其他)
                .addParams("returnTime", opTime)                                //'退款时间',
                .addParams("screenshot", screenshot)                            //退款截图'
                .addParams("cause", content)                                    //退款详情'
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("新增押金退还记录（押金退还）", "失败日志  " + e.toString());
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("新增押金退还记录（押金退还）", "成功日志  " + response);
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                Gson gson = new Gson();
                                HomeDepositRefundSuccessBean mBean = gson.fromJson(response, HomeDepositRefundSuccessBean.class);
                                // Same check chain as the upload: only status 200 with the success
                                // flag closes the screen.
                                if (mBean != null && !"".equals(mBean.toString())) {
                                    int code = mBean.getStatusCode();
                                    boolean isSuccess = mBean.isSuccess();
                                    if (code == 200 && isSuccess) {
                                        // Closing on success returns to the previous screen.
                                        showToast("新增成功");
                                        finish();
                                    } else {
                                        String msg = mBean.getMessage();
                                        if (!TextUtils.isEmpty(msg)) {
                                            showToast(msg);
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
                    }
                });
    }
}
