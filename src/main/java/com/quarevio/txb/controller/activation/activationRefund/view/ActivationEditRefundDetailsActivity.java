/*
 * Edits an existing deposit-refund record. Intent extras prefill the form, and bottom-sheet
 * dialogs set the refund-status and money-type codes. A time picker fills the refund time, and
 * images picked from the gallery are compressed and uploaded one by one, with each returned
 * virtual path joined into `screenshot`. `onSubmitViewClick` checks the fields and posts
 * everything. The dialogs and uploads write `isReturnCode`, `moneyTypeCode` and `screenshot`, and
 * submission reads them, so an upload that has not yet answered leaves `screenshot` at its earlier
 * value. The option lists and the time picker are built in `onCreateViewAfter` before any click
 * handler uses them.
 */
package com.quarevio.txb.controller.activation.activationRefund.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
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
import com.quarevio.txb.controller.activation.activationlist.view.BottomIsReturnSelectDialog;
import com.quarevio.txb.controller.activation.activationlist.view.BottomMoneyTypeSelectDialog;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import okhttp3.Call;

/**
 * Screen that pairs a refund form with a single-image attachment grid and two form-encoded POST
 * endpoints: one for the image upload and one for the record update.
 */
public class ActivationEditRefundDetailsActivity extends BaseActivity {

    @BindView(R.id.view_top)
    View mView;
    @BindView(R.id.titleBar)
    LinearLayout mTopView;
    @BindView(R.id.tv_staffName)
    TextView mMerNameView;
    @BindView(R.id.tv_phone)
    TextView mPhoneView;
    @BindView(R.id.tv_refundable_amount)
    TextView mRefundableAmountView;
    @BindView(R.id.tv_is_return)
    TextView mIsReturnView;
    @BindView(R.id.tv_money_type)
    TextView mMoneyTypeView;
    /**
     * Despite the name, this field holds the refund amount: it is prefilled from `returnMoney` and
     * sent as `returnMoney` on submit.
     */
    @BindView(R.id.tv_title)
    EditText mTitleView;
    @BindView(R.id.tv_money_time)
    TextView mMoneyTimeView;
    @BindView(R.id.tv_dig_money_remark)
    TextView mDigMoneyRemarkView;

    /**
     * Holds the refund reason, which is prefilled from the `cause` extra and sent as `cause`; it
     * is the only field allowed to be empty on submit.
     */
    @BindView(R.id.edt_data)
    EditText mEditText;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;


    private String dataId;

    private String merName;

    private String merPhone;

    private String depositRemark;

    /**
     * Code chosen for refund status, "0" or "1"; an empty string means nothing is chosen, and
     * `onSubmitViewClick` then refuses to send.
     */
    private String isReturnCode;

    /**
     * Code chosen for money type, "0" to "3"; it stays empty until an extra or a dialog sets it,
     * and submit rejects empty.
     */
    private String moneyTypeCode;

    private String digMoneyRemark;

    private String returnTime;

    private String returnMoney;

    private String cause;

    private String content;

    /**
     * Both strings receive the same formatted picker time; only the text view they feed is read on
     * submit.
     */
    private String createdStart = "";
    private String startTime = "";

    private TimePickerView pvCustomStartLunar;

    /**
     * Option rows for the two bottom dialogs; a dialog row position indexes straight into these
     * lists.
     */
    private List<ActivationRefundIsReturnBean> mData1 = new ArrayList<>();
    private List<ActivationRefundMoneyTypeBean> mData2 = new ArrayList<>();

    /**
     * A limit of 1 is passed both to the grid adapter and to the gallery picker, so a new pick
     * replaces the single image.
     */
    private int maxSelectNum = 1;// 上传图片最大可选个数

    private int chooseMode = PictureMimeType.ofImage();// 默认图片类型

    private String userId;
    /**
     * Comma-joined server paths of the attached images; it is prefilled from the intent, replaced
     * by uploads, cleared on delete, and must be non-empty to submit.
     */
    private String screenshot = "";

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        // The option lists must be filled before either dialog can open, because the dialog
        // listeners index into them.
        initActivationRefundIsReturn();
        initActivationRefundMoneyType();
        // Both heights include the status bar height so the title bar sits below it; the title bar
        // adds 48dp converted to pixels.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(ActivationEditRefundDetailsActivity.this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(ActivationEditRefundDetailsActivity.this) + BaseUtil.dip2px(ActivationEditRefundDetailsActivity.this, 48f);
        // The picker is built here so `onChooseMoneyTimeViewClick` always has a non-null
        // `pvCustomStartLunar`.
        initLunarStartPicker();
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

                if (merPhone.length() == 11) {
                    // Keeps the first three and last four characters of an 11-character number;
                    // for example "12345678901" becomes "123****8901". Numbers of any other length
                    // are shown unchanged.
                    String maskedPhone = merPhone.substring(0, 3) + "****" + merPhone.substring(7, merPhone.length());
                    mPhoneView.setText(maskedPhone);
                } else {
                    mPhoneView.setText(merPhone);
                }
            } else {
                mPhoneView.setText("暂无");
            }
            depositRemark = getIntent().getStringExtra("depositRemark");
            if (!TextUtils.isEmpty(depositRemark)) {
                mRefundableAmountView.setText(depositRemark);
            } else {
                mRefundableAmountView.setText("暂无");
            }
            isReturnCode = getIntent().getStringExtra("isReturn");
            if (!TextUtils.isEmpty(isReturnCode)) {
                // An unrecognised code leaves the view text untouched but still keeps the code, so
                // submit sends it back as received.
                if ("1".equals(isReturnCode)) {
                    mIsReturnView.setText("部分退款");
                } else if ("0".equals(isReturnCode)) {
                    mIsReturnView.setText("全部退款");
                }
            } else {
                // A missing extra becomes "" rather than null, so the empty check in
                // `onSubmitViewClick` catches it and shows the status toast.
                isReturnCode = "";
            }
            moneyTypeCode = getIntent().getStringExtra("moneyType");
            if (!TextUtils.isEmpty(moneyTypeCode)) {
                if ("0".equals(moneyTypeCode)) {
                    mMoneyTypeView.setText("其他");
                } else if ("1".equals(moneyTypeCode)) {
                    mMoneyTypeView.setText("代收货款");
                } else if ("2".equals(moneyTypeCode)) {
                    mMoneyTypeView.setText("达标返押金");
                } else if ("3".equals(moneyTypeCode)) {
                    mMoneyTypeView.setText("投诉返押金");
                }
            } else {
                // Normalised to "" for the same reason as `isReturnCode`: submit stops on the
                // money-type check until a dialog sets a code.
                moneyTypeCode = "";
            }
            returnTime = getIntent().getStringExtra("returnTime");
            if (!TextUtils.isEmpty(returnTime)) {
                mMoneyTimeView.setText(returnTime);
            } else {
                // Submit reads the refund time from this view's text, so a prefilled `returnTime`
                // passes validation without using the picker.
                mMoneyTimeView.setText("");
            }

            cause = getIntent().getStringExtra("cause");
            if (!TextUtils.isEmpty(cause)) {
                mEditText.setText(cause);
            } else {
                mEditText.setText("");
            }

            returnMoney = getIntent().getStringExtra("returnMoney");
            if (!TextUtils.isEmpty(returnMoney)) {
                mTitleView.setText(returnMoney);
            } else {
                mTitleView.setText("");
            }

            digMoneyRemark = getIntent().getStringExtra("digMoneyRemark");
            if (!TextUtils.isEmpty(digMoneyRemark)) {
                mDigMoneyRemarkView.setText(digMoneyRemark);
            } else {
                mDigMoneyRemarkView.setText("暂无");
            }
        }
        // `themeId` must be set before `onStartAddPic` runs, because the gallery call passes it as
        // the theme.
        themeId = R.style.picture_default_style;
        userId = SPUtils.getUserId();
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        // Three columns with 8dp gaps converted to pixels; `false` leaves the outer edges without
        // spacing.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, BaseUtil.dip2px(this, 8f), false));
        mAdapter = new GridImageAdapter(ActivationEditRefundDetailsActivity.this, onAddPicClickListener, mOnDeletedClickListener);
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerView.ViewHolder v, int position, View clickView) {
                // 预览图片
                List<LocalMedia> selectList = mAdapter.getData();
                // Preview opens only when the grid holds at least one image, starting at the
                // tapped position.
                if (selectList.size() > 0) {
                    PictureSelector.create(ActivationEditRefundDetailsActivity.this).themeStyle(R.style
                            .picture_default_style).openExternalPreview(position, selectList);
                }
            }
        });
        if (getIntent() != null) {
            // Turns the comma-joined server paths into grid items. For example, "a.jpg,b.jpg"
            // yields two `LocalMedia` entries whose paths are the server strings. With no extra,
            // the grid is hidden.
            screenshot = getIntent().getStringExtra("screenshot");
            if (!TextUtils.isEmpty(screenshot)) {
                mRecyclerView.setVisibility(View.VISIBLE);
                if (screenshot.contains(",")) {
                    String[] strings = screenshot.split(",");
                    // `Arrays.asList` replaces `result` with a list backed by the split array; the
                    // single-path branch instead appends to the existing `ArrayList`.
                    result = Arrays.asList(strings);
                } else {
                    result.add(screenshot);
                }
                for (String url : result) {
                    // A fresh `LocalMedia` is created on every pass and stored in the shared
                    // field, so each path gets its own item in `selectList`.
                    localMedia = new LocalMedia();
                    localMedia.setPath(url);
                    selectList.add(localMedia);
                }
                mAdapter.setList(selectList);
                mAdapter.notifyDataSetChanged();
            } else {
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Status options in dialog order: code "0" first, then "1". Their display names are what the
     * row shows after a pick.
     */
    private void initActivationRefundIsReturn() {
        ActivationRefundIsReturnBean bean1 = new ActivationRefundIsReturnBean();
        bean1.setIsReturnCode("0");
        bean1.setIsReturnName("全额退款");
        mData1.add(bean1);
        ActivationRefundIsReturnBean bean2 = new ActivationRefundIsReturnBean();
        bean2.setIsReturnCode("1");
        bean2.setIsReturnName("部分退款");
        mData1.add(bean2);
    }

    /**
     * Money-type options in dialog order "1", "2", "3", "0"; the dialog position maps to a code
     * through this order, not through the numeric value.
     */
    private void initActivationRefundMoneyType() {
        ActivationRefundMoneyTypeBean bean1 = new ActivationRefundMoneyTypeBean();
        bean1.setMoneyTypeCode("1");
        bean1.setMoneyTypeName("代收货款");
        mData2.add(bean1);
        ActivationRefundMoneyTypeBean bean2 = new ActivationRefundMoneyTypeBean();
        bean2.setMoneyTypeCode("2");
        bean2.setMoneyTypeName("达标返押金");
        mData2.add(bean2);
        ActivationRefundMoneyTypeBean bean3 = new ActivationRefundMoneyTypeBean();
        bean3.setMoneyTypeCode("3");
        bean3.setMoneyTypeName("投诉返押金");
        mData2.add(bean3);
        ActivationRefundMoneyTypeBean bean4 = new ActivationRefundMoneyTypeBean();
        bean4.setMoneyTypeCode("0");
        bean4.setMoneyTypeName("其他");
        mData2.add(bean4);
    }

    /**
     * The listener reads the code and name at the tapped position from `mData`. The dialog itself
     * is given `mData1`, so the two lists must have the same order for the position to match.
     */
    private void showIsReturnChooseDialog(final List<ActivationRefundIsReturnBean> mData) {
        showIsReturnDialog(new BottomIsReturnSelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                isReturnCode = mData.get(position).getIsReturnCode();
                String isReturnName = mData.get(position).getIsReturnName();
                if (!TextUtils.isEmpty(isReturnName)){
                    mIsReturnView.setText(isReturnName);
                }else {
                    mIsReturnView.setText("");
                }
            }
        }, mData1);
    }

    /**
     * The dialog is not shown while the activity is finishing, but it is still built and returned.
     */
    private BottomIsReturnSelectDialog showIsReturnDialog(BottomIsReturnSelectDialog.SelectDialogListener listener, List<ActivationRefundIsReturnBean> list) {
        BottomIsReturnSelectDialog dialog = new BottomIsReturnSelectDialog(this, R.style.transparentFrameWindowStyle, listener, list);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Same pattern as the status dialog: a tapped position sets `moneyTypeCode` from `mData`,
     * while the rows come from `mData2`.
     */
    private void showMoneyTypeChooseDialog(final List<ActivationRefundMoneyTypeBean> mData) {
        showMoneyTypeDialog(new BottomMoneyTypeSelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                moneyTypeCode = mData.get(position).getMoneyTypeCode();
                String moneyTypeName = mData.get(position).getMoneyTypeName();
                if (!TextUtils.isEmpty(moneyTypeName)){
                    mMoneyTypeView.setText(moneyTypeName);
                }else {
                    mMoneyTypeView.setText("");
                }
            }
        }, mData2);
    }

    /**
     * The show call is skipped while finishing, to avoid showing a dialog for an activity that is
     * closing.
     */
    private BottomMoneyTypeSelectDialog showMoneyTypeDialog(BottomMoneyTypeSelectDialog.SelectDialogListener listener, List<ActivationRefundMoneyTypeBean> list) {
        BottomMoneyTypeSelectDialog dialog = new BottomMoneyTypeSelectDialog(this, R.style.transparentFrameWindowStyle, listener, list);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private LocalMedia localMedia;
    private List<String> result = new ArrayList<>();

    /**
     * Grid items built from the `screenshot` extra; the picker result later replaces the adapter's
     * list with a different list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();// 代表已经选择的图片url

    private GridImageAdapter mAdapter;// 图片适配器
    /**
     * 添加图片点击事件
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            startAddPicClick();// 开始添加图片
        }
    };

    /**
     * 开始添加图片
     */
    private void startAddPicClick() {
        // Both storage permissions are checked; if either is missing, a request is made, and the
        // gallery opens only after both are granted.
        int cusRealPermission = getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName());
        int cusCameraPermission = getPackageManager().checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getPackageName());
        if (cusRealPermission != PackageManager.PERMISSION_GRANTED || cusCameraPermission != PackageManager.PERMISSION_GRANTED) { // 没有
            getPermission();
        } else {
            onStartAddPic();
        }
    }

    /**
     * 权限
     */
    private void getPermission() {
        // Request code 1; the system answer returns through `onRequestPermissionsResult`, which
        // hands it to `MPermissionUtils` to pick the granted or denied callback.
        MPermissionUtils.requestPermissionsResult(this, 1, new String[]{Manifest.permission
                .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                onStartAddPic();
            }

            @Override
            public void onPermissionDenied() {
                // On denial, the app's system settings page is opened so the user can grant
                // storage access by hand.
                showToast("请开启权限");// 设置权限
                // 进入到设置系统应用权限界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName()); // 根据包名打开对应的设置界面
                intent.setData(uri);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding is needed, or the listener given to `requestPermissionsResult` would never be
        // called.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onStartAddPic() {
        // Opens the gallery with the current grid items preselected and the camera allowed. The
        // images chosen return to `onActivityResult` under `PictureConfig.CHOOSE_REQUEST`.
        PictureSelector.create(this).openGallery(chooseMode).theme(themeId).maxSelectNum
                (maxSelectNum).minSelectNum(1).imageSpanCount(4).selectionMode(PictureConfig
                .MULTIPLE).selectionMedia(mAdapter.getData()).isCamera(true).synOrAsy(true).minimumCompressSize(100).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private GridImageAdapter.onDeletedClickListener mOnDeletedClickListener = new GridImageAdapter
            .onDeletedClickListener() {

        @Override
        public void onDeletedClick(int position) {
            // Any deletion clears every stored path, whatever the position, so submit stays
            // blocked until a new image is uploaded.
            screenshot = "";
        }
    };

    private int themeId;

    /**
     * Collects the virtual paths returned by uploads from the latest gallery pick; `addAttachment`
     * reads it, so it must exist before the first upload answers.
     */
    private StringBuilder sb;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    sb = new StringBuilder();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("MineFeedBackActivity", "是否压缩:" + media.isCompressed());
                        Log.i("MineFeedBackActivity", "压缩:" + media.getCompressPath());
                        Log.i("MineFeedBackActivity", "原图:" + media.getPath());
                        Log.i("MineFeedBackActivity", "是否裁剪:" + media.isCut());
                        Log.i("MineFeedBackActivity", "裁剪:" + media.getCutPath());
                        Log.i("MineFeedBackActivity", "宽高: " + media.getWidth() + "x" + media.getHeight());
                        // Each picked image is compressed and uploaded in the background, so
                        // `screenshot` fills in only as upload responses arrive.
                        onTinyViewClick(media.getPath());
                    }

                    // The grid shows the local picks right away, before any upload has finished.
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_activation_edit_refund;
    }

    /**
     * 压缩图片后上传
     */
    public void onTinyViewClick(String path) {
        // Default compression options; the library decides the output file.
        Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(path).asFile().withOptions(compressOptions).compress(new FileCallback() {

            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                Log.v("tiny", isSuccess + "---" + outfile);
                // A null output file stops here with a toast, so that image is never uploaded and
                // adds no path.
                if (outfile == null) {
                    showToast("图片压缩失败");
                    return;
                }
                File f = new File(outfile);
                Log.v("tiny", "(f != null):" + (f != null) + "--isSuccess:" + isSuccess + "--size:" + f.length() / 1024);
                addAttachment(f);
            }
        });
    }

    private void addAttachment(File f) {
        // A loading indicator is shown for each upload and is cancelled in both the error and
        // response callbacks.
        showLoading("上传中");
        OkHttpUtils.post()
                .url("http://api.example:9090/control/app/attachment/addAttachment")
                .addParams("userId", userId)
                .addFile("attachmentFile", f.getAbsolutePath(), f)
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
                            if (!TextUtils.isEmpty(response)) {
                                AddAttachmentBean bean = new Gson().fromJson(response, AddAttachmentBean.class);
                                // Gson can return null for some inputs; the `toString` check is
                                // kept as written.
                                if (bean != null && !"".equals(bean.toString())) {
                                    int mCode = bean.getStatusCode();
                                    boolean success = bean.isSuccess();
                                    if (mCode == 200 && success) {
                                        AddAttachmentBean.DataBean data = bean.getData();
                                        if (data != null && !"".equals(data.toString())) {
                                            String virtualPath = data.getVirtualPath();
                                            if (!TextUtils.isEmpty(virtualPath)) {
                                                // Commas separate paths only between entries: the
                                                // first success gives "p1", and a second gives
                                                // "p1,p2".
                                                if (sb.length() > 0) {
                                                    sb.append(",");
                                                }
                                                sb.append(virtualPath);
                                                // `screenshot` is updated after each successful
                                                // upload, so a submit between uploads sends the
                                                // paths gathered so far.
                                                screenshot = sb.toString();
                                                Log.d("communicateStatus++++", screenshot);
                                            }
                                        }
                                    } else {
                                        // On a non-200 code or a false success flag, the server
                                        // message is shown when present, and a generic network
                                        // toast otherwise.
                                        String message = bean.getMessage();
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
                            showToast("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current grid items are saved under "selectorList", and only when there is at least
        // one.
        if (mAdapter != null) {
            if (mAdapter.getData() != null) {
                if (mAdapter.getData().size() > 0) {
                    outState.putParcelableArrayList("selectorList",
                            (ArrayList<? extends Parcelable>) mAdapter.getData());
                }
            }
        }
    }

    public void onBackViewClick() {
        // The keyboard is hidden before finishing so it does not stay open over the previous
        // screen.
        ActivationEditRefundDetailsActivity.this.hideKeyboard(ActivationEditRefundDetailsActivity.this);
        finish();
    }

    public void onIsReturnViewClick() {
        ActivationEditRefundDetailsActivity.this.hideKeyboard(ActivationEditRefundDetailsActivity.this);
        showIsReturnChooseDialog(mData1);
    }

    public void onChooseMoneyTimeViewClick() {
        // The guard avoids showing the picker a second time while it is already open.
        if (!pvCustomStartLunar.isShowing()) {
            pvCustomStartLunar.show();
        }
    }

    /**
     * @描述: 自定义布局---农历时间选择器
     */
    private void initLunarStartPicker() {
        // The picker opens at the current time and is bounded by `startDate` and `endDate`.
        // `Calendar` months are zero-based, so each second argument is one less than the calendar
        // month.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        pvCustomStartLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Sets the text view that submit reads, and switches its colour from the
                // placeholder colour to the value colour.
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
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // `returnData` passes the wheels' current value to the
                                // `OnTimeSelectListener` above; only then is the picker dismissed.
                                // Cancel just dismisses, so the view keeps its old text.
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
                .setType(new boolean[]{true, true, true, true, true, true})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "时间戳: " + date.getTime());
        // Fields are zero-padded with a 24-hour clock; for example, 9:05:03 in the morning formats
        // as "09:05:03" after the date part.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return format.format(date);
    }

    public void onSubmitViewClick() {
        // Checks run in a fixed order: status, type, amount, time, then screenshot. The first
        // failure shows its toast and stops.
        String title = mTitleView.getText().toString().trim();
        content = mEditText.getText().toString().trim();
        String createTims = mMoneyTimeView.getText().toString().trim();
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
        if (TextUtils.isEmpty(createTims)) {
            showToast("退款时间不能为空");
            return;
        }
        // An empty reason is allowed and is sent as "".
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        // The request is sent only when at least one server path is stored, whether from the
        // intent or from an upload.
        if (TextUtils.isEmpty(screenshot)) {
            showToast("退款截图不能为空");
        } else {
            addFeedback(title, createTims, content, screenshot);
        }
    }

    private void addFeedback(String title, String createTims, String content, String screenshot) {
        // The amount comes from the amount field, the time from the time view's text, and the two
        // codes from the dialog or intent state.
        OkHttpUtils.post()
                .url("http://api.example:9090/control/app/merchant/auditMerchantDeposit")
                .addParams("userId", userId)
                .addParams("id", dataId)
                .addParams("isReturn", isReturnCode)
                .addParams("returnMoney", title)
                .addParams("moneyType", moneyTypeCode)
                .addParams("returnTime", createTims)
                .addParams("screenshot", screenshot)
                .addParams("cause", content)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("押金退还信息修改", "失败日志  " + e.toString());
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("押金退还信息修改", "成功日志  " + response);
                        try {
                            if (!TextUtils.isEmpty(response)) {
                                HomeDepositRefundSuccessBean bean = new Gson().fromJson(response, HomeDepositRefundSuccessBean.class);
                                if (bean != null && !"".equals(bean.toString())) {
                                    int mCode = bean.getStatusCode();
                                    boolean success = bean.isSuccess();
                                    // Only a 200 status with the success flag closes the screen;
                                    // every other outcome keeps the form open with a toast.
                                    if (mCode == 200 && success) {
                                        showToast("修改成功");
                                        finish();
                                    } else {
                                        String message = bean.getMessage();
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
                            showToast("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
