/*
 * Runs the feedback screen, where the user types a title and content, picks up to nine images and
 * submits. Each picked image is compressed with Tiny and then posted to the attachment endpoint.
 * The returned virtual paths are joined with commas into screenshot, which addFeedback sends along
 * with the text. The builder sb marks the current batch: selecting or deleting images replaces it
 * and restarts uploads for every listed image, and callbacks holding an older builder drop their
 * result. pendingUploads counts compress-and-upload jobs still running, and submission is refused
 * while it is above zero.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.pictureselector.GridImageAdapter;
import com.quarevio.txb.controller.pictureselector.OnItemClickListener;
import com.quarevio.txb.controller.telemarketing.mine.bean.AddAttachmentBean;
import com.quarevio.txb.controller.telemarketing.mine.bean.MineFeedBackBean;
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

import okhttp3.Call;

/**
 * 功能描述
 * 意见反馈
 */
public class MineFeedBackActivity extends BaseActivity {

    private static final String TAG = "MineFeedBackActivity";

    /**
     * Collects the virtual paths of the current batch. Callbacks compare its identity, not its
     * contents, to tell a current upload from one whose batch was replaced.
     */
    private StringBuilder sb;
    // 未完成的上传数
    private int pendingUploads;
    // 图库主题和图片适配器
    private int themeId;
    private GridImageAdapter mAdapter;

    // 最大可选图片数
    private int maxSelectNum = 9;

    private int chooseMode = PictureMimeType.ofImage();
    private String userId;

    LinearLayout mTopView;
    View mView;
    EditText mEditText;  //反馈内容
    EditText mTitleView;     //反馈标题
    RecyclerView mRecyclerView;  //已选图片

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {

        // mView is sized to the status bar height, and the title bar to that height plus 48dp
        // converted to pixels.
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = BaseUtil.getStatusBarHeight(MineFeedBackActivity.this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(MineFeedBackActivity.this) + BaseUtil.dip2px(MineFeedBackActivity.this,48);

        // 设置图库的颜色风格
        themeId = R.style.picture_default_style;
        // Read once here for attachment uploads; onSubmitViewClick reads the user id again on its
        // own.
        userId = SPUtils.getUserId();

        // 图片以三列网格显示
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                BaseUtil.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(this, onAddPicClickListener,mOnDeletedClickListener);

        // Restores what onSaveInstanceState stored after the activity is recreated. The list is
        // saved only when non-empty, so it is restored only when the bundle holds one.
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
                List<LocalMedia> medias = mAdapter.getData();
                if (medias.size() > 0) {
                    PictureSelector.create(MineFeedBackActivity.this)
                            .themeStyle(R.style.picture_default_style).openExternalPreview(position, medias);
                }
            }
        });
    }

    /**
     * The add tile goes through the permission check before the gallery opens.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            startAddPicClick();
        }
    };
    /**
     * The position argument is not used. Clearing screenshot and replacing sb starts a new batch,
     * so in-flight uploads of the old batch are dropped, and every image still in the adapter is
     * compressed and uploaded again. Example: with three images, deleting one leaves screenshot ""
     * and starts two new jobs, raising pendingUploads by 2.
     */
    private GridImageAdapter.onDeletedClickListener mOnDeletedClickListener = new GridImageAdapter.onDeletedClickListener() {
        @Override
        public void onDeletedClick(int position) {
            //当删除的时候同时现将绑定的值置空以便于能够重新上传数据 (position 是剩余图片数, 剩余的图片重新上传)
            screenshot = "";
            sb = new StringBuilder();
            for (LocalMedia media : mAdapter.getData()) {
                onTinyViewClick(media.getPath());
            }
        }
    };

    private void startAddPicClick() {
        PackageManager packageManager = getPackageManager();
        // Both storage permissions must already be granted for this package; if either is missing,
        // both are requested.
        boolean permission_write = (packageManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED);
        boolean permission_read = (packageManager.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED);
        if (permission_write && permission_read) {
            //有权限
            onStartAddPic();
        } else {
            //没有权限
            getPermission();
        }
    }

    private void getPermission() {
        // Uses request code 1. The system result reaches the listener only through
        // onRequestPermissionsResult below. A denial shows a toast and opens this app's details
        // page in system settings.
        MPermissionUtils.requestPermissionsResult(MineFeedBackActivity.this, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                onStartAddPic();
            }

            @Override
            public void onPermissionDenied() {
                MineFeedBackActivity.this.showToast("请开启权限");
                //跳转到权限管理界面
                Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(localIntent);
            }
        });
    }


    /**
     * 将权限请求结果转交给 MPermissionUtils 处理
     * */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without this forwarding, neither onPermissionGranted nor onPermissionDenied would ever
        // be called.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 选择图片
     */
    public void onStartAddPic() {
        // The current adapter list is passed as the preselection, so the returned result holds the
        // whole selection, which onActivityResult then uses in place of the old list.
        PictureSelector.create(MineFeedBackActivity.this)
                .openGallery(chooseMode) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)//主题样式设置
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选
                .selectionMedia(mAdapter.getData())// 传入已选图片
                .isCamera(true)// 是否显示拍照按钮
                .synOrAsy(true)//同步true或异步false 压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    /**
     * 图片选择结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // A new builder starts a new batch, and every returned image is uploaded again,
                // including ones already uploaded. Example: two images were uploaded, one more is
                // added, and the result holds three, so three new jobs start and the earlier paths
                // are discarded.
                sb = new StringBuilder();
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);

                for (LocalMedia media : list) {
                    Log.i(TAG, "是否压缩:" + media.isCompressed());
                    Log.i(TAG, "压缩:" + media.getCompressPath());
                    Log.i(TAG, "原图:" + media.getPath());
                    Log.i(TAG, "是否裁剪:" + media.isCut());
                    Log.i(TAG, "裁剪:" + media.getCutPath());
                    Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                    onTinyViewClick(media.getPath());
                }

                // Replaces the list rather than appending, because the result already contains the
                // earlier picks.
                mAdapter.setList(list);
                mAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * 压缩
     *
     * @param originalImage
     */
    public void onTinyViewClick(final String originalImage) {
        // Captures the batch at the moment compression starts. The counter is raised before the
        // asynchronous work so that a submit tap sees the job at once.
        final StringBuilder uploadSb = sb;
        pendingUploads++;
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(originalImage).asFile().withOptions(options).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                Log.v("tiny", isSuccess + "---" + outfile);
                // A null output or a replaced batch ends the job here, so the counter is lowered
                // here. Otherwise the job continues into addAttachment, whose callbacks lower it.
                if (outfile == null || uploadSb != sb) {
                    pendingUploads--;
                    return;
                }
                File f = new File(outfile);
                Log.v("tiny", "(f != null)" + ":" + (f != null) + "--isSuccess:" + isSuccess + "--size:" + (f.length() / 1024));
                addAttachment(f, originalImage);
            }
        });
    }

    /**
     * 上传附件到数据
     *
     * @param imgFile
     * @param originalImage
     */
    private void addAttachment(File imgFile, final String originalImage) {
        // Captured again when the upload starts and compared when the response arrives. An upload
        // whose batch was replaced meanwhile still lowers the counter but adds no path.
        final StringBuilder uploadSb = sb;
        // The loading dialog is shown for each upload, and each response or error cancels it.
        showLoading("上传中");
        OkHttpUtils.post()
                .url("http://www.app-server.example:9090/control/app/attachment/addAttachment")
                .addParams("userId", userId)
                .addFile("attachmentFile", imgFile.getAbsolutePath(), imgFile)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("上传附件", "失败日志  " + e.toString());
                        // A failed upload ends its job without a path and is not retried. Submit
                        // can then go ahead with fewer paths than images.
                        pendingUploads--;
                        cancelLoading();
                        MineFeedBackActivity.this.showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("上传附件", "成功日志  " + response);
                        pendingUploads--;
                        cancelLoading();
                        try {
                            if (!TextUtils.isEmpty(response)) {
                                Gson gson = new Gson();
                                AddAttachmentBean addAttachmentBean = gson.fromJson(response, AddAttachmentBean.class);
                                if (addAttachmentBean == null || "".equals(addAttachmentBean.toString())) return;

                                int statusCode = addAttachmentBean.getStatusCode();
                                boolean success = addAttachmentBean.isSuccess();

                                // A path is appended only when the status code is 200 and success
                                // is true. Any other answer shows the server message or a generic
                                // toast.
                                if (statusCode == 200 && success) {
                                    AddAttachmentBean.DataBean data = addAttachmentBean.getData();
                                    if (data == null || "".equals(data.toString())) return;
                                    String virtualPath = data.getVirtualPath();

                                    if(!TextUtils.isEmpty(virtualPath) && uploadSb == sb){
                                        // A comma goes only between entries, and entries follow
                                        // the order in which responses arrive, not the selection
                                        // order. Example: if "b" answers before "a", screenshot
                                        // becomes "b,a".
                                        if(sb.length()>0)sb.append(",");
                                        sb.append(virtualPath);
                                        screenshot = sb.toString();
                                        Log.d("communicateStatus++++",screenshot);
                                    }

                                } else {
                                    String message = addAttachmentBean.getMessage();
                                    if (!TextUtils.isEmpty(message)) {
                                        MineFeedBackActivity.this.showToast(message);
                                    } else {
                                        MineFeedBackActivity.this.showToast("网络异常，请稍后再试");
                                    }
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            MineFeedBackActivity.this.showToast("网络异常，请稍后再试");
                        }


                    }
                });
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // screenshot is always saved; the selected list is saved only when it has at least one
        // item.
        outState.putString("screenshot", screenshot);
        if (mAdapter != null) {
            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                outState.putParcelableArrayList("selectorList", (ArrayList<LocalMedia>) mAdapter.getData());
            }
        }
    }

    public void onBackViewClick() {
        finish();
    }

    public void onRecordViewClick() {
        startActivity(new Intent(MineFeedBackActivity.this, MineFeedBackRecordActivity.class));
    }

    /**
     * Checks run in this order: title, content, pending uploads. The first failing check shows its
     * toast and nothing is sent.
     */
    public void onSubmitViewClick() {
        String title = mTitleView.getText().toString().trim();
        String data = mEditText.getText().toString().trim();

        if(TextUtils.isEmpty(title)){
            showToast("标题不能为空"); return;
        }

        if(TextUtils.isEmpty(data)){
            showToast("请填写意见或建议"); return;
        }

        if(pendingUploads > 0){
            showToast("图片上传中，请稍候"); return;
        }

        // Guards against a null screenshot so that an empty value is sent when no image was
        // uploaded.
        if(TextUtils.isEmpty(screenshot)){
            screenshot = "";
        }

        // If no user id is stored, the method returns without any toast and nothing is sent.
        String userId = SPUtils.getUserId();

        if(!TextUtils.isEmpty(userId)){
            addFeedback(userId,title ,data ,screenshot);
        }
    }

    /**
     * Holds the comma-joined virtual paths of the current batch. It is written by upload
     * responses, cleared on deletion, saved and restored across recreation, and read on submit.
     */
    private String screenshot = "";
    private void addFeedback(String userId, final String title, String content, String screenshot) {
        // The same user id is sent as both userId and staffId, and phoneType is always "0".
        OkHttpUtils.post()
                .url("http://www.app-server.example:9090/control/app/operate/addFeedback")
                .addParams("userId", userId)
                .addParams("staffId", userId)
                .addParams("title", title)
                .addParams("screenshot", screenshot)
                .addParams("content", content)
                .addParams("phoneType","0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("新增意见反馈", "失败日志  " + e.toString());
                        MineFeedBackActivity.this.showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("新增意见反馈", "成功日志  " + response);

                        if(!TextUtils.isEmpty(response)){
                            try {

                                Gson gson = new Gson();
                                MineFeedBackBean mineFeedBackBean = gson.fromJson(response,MineFeedBackBean.class);

                                if(mineFeedBackBean == null ||"".equals(mineFeedBackBean.toString()))return;

                                int statusCode = mineFeedBackBean.getStatusCode();
                                boolean success = mineFeedBackBean.isSuccess();

                                // The screen closes only when the status code is 200 and success
                                // is true. An empty response does nothing, and any other answer
                                // leaves the form filled so the user can retry.
                                if(statusCode==200 && success){
                                    finish();
                                }else {

                                    String message = mineFeedBackBean.getMessage();
                                    if(!TextUtils.isEmpty(message)){
                                        MineFeedBackActivity.this.showToast(message);
                                    }else {
                                        MineFeedBackActivity.this.showToast("网络异常，请稍后再试");
                                    }
                                }

                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                MineFeedBackActivity.this.showToast("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }
}
