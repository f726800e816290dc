/*
 * Collects a deposit refund request. It shows the merchant name, phone and deposit remark passed
 * in the launching Intent, lets the user pick one image, compresses and uploads that image, then
 * posts the amount, the reason and the uploaded image's server path. An image flows through
 * startAddPicClick, an optional permission request, onStartAddPic, onActivityResult,
 * onTinyViewClick and then addAttachment. Each successful upload appends the returned virtual path
 * to sb and copies it into screenshot, which onSubmitViewClick hands to addFeedback. screenshot
 * and the adapter's selection are saved in onSaveInstanceState and restored in onCreateViewAfter,
 * so they survive recreation.
 */
package com.quarevio.txb.controller.home.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.quarevio.txb.controller.telemarketing.home.bean.HomeDepositRefundSuccessBean;
import com.quarevio.txb.controller.telemarketing.mine.bean.AddAttachmentBean;
import com.quarevio.txb.controller.pictureselector.GridImageAdapter;
import com.quarevio.txb.controller.pictureselector.OnItemClickListener;
import com.quarevio.txb.toolutils.BaseUtil;
import com.quarevio.txb.toolutils.MPermissionUtils;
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
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 申请退款
 */
public class HomeDepositNeedRefundActivity extends BaseActivity {
    private static final String TAG = "MineFeedBackActivity";
    /**
     * Caps both the picker and the grid at one image, since it is passed to maxSelectNum and to
     * setSelectMax.
     */
    private int maxSelectNum = 1;
    /**
     * Restricts the gallery opened in onStartAddPic to images only.
     */
    private int chooseMode = PictureMimeType.ofImage();
    /**
     * Assigned in onCreateViewAfter and read by onStartAddPic, so the gallery must not be opened
     * before creation finishes.
     */
    private int themeId;
    /**
     * Holds the selected LocalMedia list, which is used for previews, for preselecting items in
     * the picker and for saved state.
     */
    private GridImageAdapter mAdapter;


    @BindView(R.id.titleBar)
    LinearLayout mTopView;

    @BindView(R.id.view_top)
    View mView;

    /**
     * Read by onSubmitViewClick as the refund reason.
     */
    @BindView(R.id.edt_data)
    EditText mEditText;
    /**
     * Read by onSubmitViewClick as the refund amount, whatever its id suggests.
     */
    @BindView(R.id.tv_title)
    EditText mTitleView;

    @BindView(R.id.tv_staffName)
    TextView mMerNameView;
    @BindView(R.id.tv_phone)
    TextView mPhoneView;
    @BindView(R.id.tv_refundable_amount)
    TextView mRefundableAmountView;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * Empty means no uploaded image; it is cleared when the adapter reports a deletion.
     */
    private String screenshot = "";    //截图拼接的字符串
    /**
     * Recreated for each picker result, so it joins only the paths uploaded from the latest
     * selection.
     */
    private StringBuilder sb;
    /**
     * Sent with every attachment upload.
     */
    private String userId;

    /**
     * Comes from the Intent extra "id" and is sent as "id" when the deposit is updated.
     */
    private String dataId;
    private String merName;
    private String merPhone;
    private String depositRemark;

    @Override
    protected void onCreateViewAfter(@Nullable Bundle savedInstanceState) {
        // Sizes the spacer to the status bar and the title bar to the status bar plus 48dp; for
        // example, a 72px status bar at density 3 gives 72 + 144 = 216px.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);

        // Each of the three labels falls back to a placeholder text when its extra is missing or
        // empty.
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
        }

        themeId = R.style.picture_default_style;

        // Read once here from shared preferences and reused by every upload.
        userId = SPUtils.getUserId();

        //图片选择器使用的
        GridLayoutManager manager = new GridLayoutManager(HomeDepositNeedRefundActivity.this, 3);
        mRecyclerView.setLayoutManager(manager);
        // Three columns with 8dp gaps, matching the span count of the layout manager.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, BaseUtil.dip2px(this, 8), false));

        // Deleting an image clears the whole screenshot string; with a maximum of one image, that
        // string holds at most that image's path.
        mAdapter = new GridImageAdapter(HomeDepositNeedRefundActivity.this, onAddPicClickListener, new GridImageAdapter.onDeletedClickListener() {
            @Override
            public void onDeletedClick(int position) {
                screenshot = "";
            }
        });
        // The saved selection is restored into the adapter before setAdapter so that the grid's
        // first layout already shows it.
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            mAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
        }
        if (savedInstanceState != null) {
            screenshot = savedInstanceState.getString("screenshot", "");
        }
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping a thumbnail opens a full-screen preview starting at that position; an empty list
        // opens nothing.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder v, int position, View view) {
                List<LocalMedia> data = mAdapter.getData();
                if (data.size() > 0) {
                    PictureSelector.create(HomeDepositNeedRefundActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, data);
                }
            }
        });

    }

    /**
     * The adapter's add tile goes through the permission check rather than straight to the
     * gallery.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            startAddPicClick();
        }
    };

    /**
     * 检测是否具有相应权限
     */
    private void startAddPicClick() {
        // The gallery opens at once only when both storage permissions are granted; otherwise both
        // are requested.
        PackageManager pm = getPackageManager();
        boolean permission_1 = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getPackageName()));
        boolean permission_2 = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.READ_EXTERNAL_STORAGE", getPackageName()));
        if (permission_1 && permission_2) {
            onStartAddPic();
        } else {
            getPermission();
        }
    }

    private void getPermission() {
        // Uses request code 1. The result reaches this listener only because
        // onRequestPermissionsResult forwards it to MPermissionUtils. A denial sends the user to
        // this app's system settings page.
        MPermissionUtils.requestPermissionsResult(HomeDepositNeedRefundActivity.this, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {

            @Override
            public void onPermissionGranted() {
                onStartAddPic();
            }

            @Override
            public void onPermissionDenied() {
                showToast("请开启权限");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }

        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding is what triggers the granted or denied callback registered in getPermission.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Passes the current selection so that the picker opens with it preselected; the result
     * returns to onActivityResult under CHOOSE_REQUEST.
     */
    public void onStartAddPic() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(chooseMode)//全部.PictureMimeType.ofAll() 、图片.ofImage() 、视频.ofVideo() 、音频.ofAudio()
                .theme(themeId)//主题样式设置 具体参考 values/styles
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选
                .selectionMedia(mAdapter.getData())// 是否传入已选图片
                .isCamera(true)// 是否显示拍照按钮
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_home_deposit_need_refund;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves both the grid and screenshot unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: //update返回集合
                    // A new builder drops paths from any earlier batch, but screenshot keeps its
                    // old value until the first new upload succeeds.
                    sb = new StringBuilder();
                    // 图片、视频、音频
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i(TAG, "是否压缩:" + media.isCompressed());
                        Log.i(TAG, "压缩:" + media.getCompressPath());
                        Log.i(TAG, "原图:" + media.getPath());
                        Log.i(TAG, "是否裁剪:" + media.isCut());
                        Log.i(TAG, "裁剪:" + media.getCutPath());
                        Log.i(TAG, ("宽高: " + media.getWidth() + "x" + media.getHeight()));

                        //原图路径
                        String mediaPath = media.getPath();
                        // Each picked image is compressed from its original path and uploaded
                        // separately, so several uploads can be in flight at once.
                        onTinyViewClick(mediaPath);

                    }
                    // The picker result already includes the preselected items, so it replaces the
                    // adapter's list rather than adding to it.
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 用 Tiny 压缩图片，压缩后上传
     *
     * @param path 原图路径
     */
    public void onTinyViewClick(String path) {
        // Default compression options are used. An empty output path shows a failure toast and
        // skips the upload.
        Tiny.FileCompressOptions config = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(path)//可以是 Uri,也可以是 filepath String.
                .asFile().withOptions(config).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                Log.v("tiny", isSuccess + "---" + outfile);
                if (TextUtils.isEmpty(outfile)) {
                    showToast("图片压缩失败");
                    return;
                }
                File f = new File(outfile);
                Log.v("tiny", "(f != null):" + (f != null) + "--isSuccess:" + isSuccess + "--size:" + f.length() / 1024);
                addAttachment(f);
            }
        });
    }

    /**
     * Sends a multipart POST with userId and the compressed file, and shows a loading dialog that
     * is dismissed on either error or response.
     */
    private void addAttachment(File f) {
        showLoading("上传中");
        OkHttpUtils.post().url("http://www.app-host.example:9090/control/app/attachment/addAttachment")
                .addParams("userId", userId)
                .addFile("attachmentFile", f.getAbsolutePath(), f)
                .build().execute(new StringCallback() {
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
                        final AddAttachmentBean addAttachmentBean = new Gson().fromJson(response, AddAttachmentBean.class);
                        if (addAttachmentBean != null && !"".equals(addAttachmentBean.toString())) {
                            int statusCode = addAttachmentBean.getStatusCode();
                            boolean success = addAttachmentBean.isSuccess();

                            // An upload counts only when statusCode is 200 and success is true;
                            // otherwise the server's message is shown, or a generic network
                            // message if it is empty.
                            if (statusCode == 200 && success) {
                                AddAttachmentBean.DataBean data = addAttachmentBean.getData();
                                if (data != null && !"".equals(data.toString())) {
                                    String virtualPath = data.getVirtualPath();
                                    if (!TextUtils.isEmpty(virtualPath)) {

                                        // Commas go only between paths; for example, the first
                                        // upload "a" gives "a" and a second upload "b" gives
                                        // "a,b".
                                        if (sb.length() > 0) {
                                            sb.append(",");
                                        }
                                        sb.append(virtualPath);

                                        // screenshot is refreshed after every successful upload,
                                        // so a submit made mid-batch sends only the paths finished
                                        // so far.
                                        screenshot = sb.toString();
                                        Log.d("communicateStatus++++", screenshot);
                                    }
                                }

                            } else {
                                String message = addAttachmentBean.getMessage();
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
        // screenshot is always saved, but the list is saved only when it is non-empty; both keys
        // are read back in onCreateViewAfter.
        outState.putString("screenshot", screenshot);
        if (mAdapter != null) {
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList != null && selectList.size() > 0) {
                outState.putParcelableArrayList("selectorList", (ArrayList<? extends Parcelable>) selectList);
            }
        }
    }


    @OnClick(R.id.titleBarBack)
    public void onBackViewClick() {
        hideKeyboard(this);
        finish();
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitViewClick() {
        // The amount is checked before the reason, only the first missing field is reported, and
        // the image is optional.
        String money = mTitleView.getText().toString().trim();
        String cause = mEditText.getText().toString().trim();

        if (TextUtils.isEmpty(money)) {
            showToast("退款金额不能为空");
        } else if (TextUtils.isEmpty(cause)) {
            showToast("退款原因不能为空");
        } else {
            // Turns a null screenshot into an empty string, since TextUtils.isEmpty is true for
            // both.
            if (TextUtils.isEmpty(screenshot)) {
                screenshot = "";
            }
            addFeedback(money, cause, screenshot);
        }
    }

    /**
     * Posts the deposit update with isReturn "1". A response with statusCode 200 and success true
     * closes the screen; any other response shows the server message or a generic one. Unlike
     * addAttachment, no loading dialog is shown.
     */
    private void addFeedback(String money, String cause, String screenshot) {
        OkHttpUtils.post().url("http://www.app-host.example:9090/control/app/merchant/updateMerchantDeposit")
                .addParams("id", dataId)
                .addParams("isReturn", "1")
                .addParams("returnMoney", money)
                .addParams("screenshot", screenshot)
                .addParams("cause", cause)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("修改押金信息（押金退还）", "失败日志  " + e.toString());
                showToast("网络异常，请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("修改押金信息（押金退还）", "成功日志  " + response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        HomeDepositRefundSuccessBean homeDepositRefundSuccessBean = new Gson().fromJson(response, HomeDepositRefundSuccessBean.class);
                        if (homeDepositRefundSuccessBean != null && !"".equals(homeDepositRefundSuccessBean.toString())) {
                            int statusCode = homeDepositRefundSuccessBean.getStatusCode();
                            boolean success = homeDepositRefundSuccessBean.isSuccess();
                            if (statusCode == 200 && success) {
                                finish();
                            } else {
                                String message = homeDepositRefundSuccessBean.getMessage();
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
            }
        });
    }
}
