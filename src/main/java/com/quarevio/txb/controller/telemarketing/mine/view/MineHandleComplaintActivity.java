/*
 * Shows one complaint passed in through the launching intent. When its status is "0", the user can
 * write a reply, attach up to nine pictures and submit them. Picked pictures go from the gallery
 * result to onTinyViewClick, which compresses each one, and then to addAttachment, which uploads
 * it and appends the returned virtual path to the shared builder sb and to the comma-joined
 * screenshot string. The counter pendingUploads goes up for each picture and down when that
 * picture finishes, and submit is refused while it is above zero. Each new pick or deletion
 * replaces sb, so late results from an earlier round are dropped. Status "1" instead shows the
 * stored reply and its pictures read-only.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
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
import com.quarevio.txb.controller.pictureselector.GridImageAdapter;
import com.quarevio.txb.controller.pictureselector.OnItemClickListener;
import com.quarevio.txb.controller.telemarketing.mine.adapter.ComplaintGridImageAdapter;
import com.quarevio.txb.controller.telemarketing.mine.adapter.FeedBackGridImageAdapter;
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
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 处理投诉界面
 */

public class MineHandleComplaintActivity extends BaseActivity {

    /**
     * onCreateViewAfter reads these view references without null checks, so they must be set
     * before it runs.
     */
    RecyclerView mHandleRecyclerView;
    RecyclerView mComplaintRecyclerView;
    EditText mEditText;
    TextView mComplaintContentView;
    TextView mComplaintBackContenView;
    TextView mSubmitView;
    View mView;
    LinearLayout mTopView;
    private int themeId;
    /**
     * The same limit goes to the adapter and to the gallery picker, so the grid and the picker
     * both stop at nine pictures.
     */
    private int maxSelectNum = 9;
    private String userId;
    private int chooseMode = PictureMimeType.ofImage();//全部.PictureMimeType.ofAll(),图片.ofImage(),视频.ofVideo(),音频.ofAudio()
    private GridImageAdapter mAdapter;
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener;
    private GridImageAdapter.onDeletedClickListener mOnDeletedClickListener;
    /**
     * Holds the joined virtual paths of the current upload round. It is replaced with a new
     * builder on every pick or deletion, and addAttachment compares it by identity to reject
     * results from older rounds.
     */
    private StringBuilder sb;
    // 未完成的上传数
    private int pendingUploads;
    /**
     * The comma-separated virtual paths sent as backScreenshot on submit. It is kept as an empty
     * string rather than null so it can always be posted as a parameter.
     */
    private String screenshot = "";
    private List<LocalMedia> mHandleSelectList = new ArrayList<>();
    /**
     * mHandleResult and mComplaintResult start as mutable lists. When the extra holds several
     * comma-separated paths, they are replaced by fixed-size Arrays.asList views, and after that
     * they are only iterated.
     */
    private List<String> mHandleResult = new ArrayList<>();
    private List<LocalMedia> mComplaintSelectList = new ArrayList<>();
    private List<String> mComplaintResult = new ArrayList<>();
    private FeedBackGridImageAdapter mComplaintAdapter;
    private ComplaintGridImageAdapter mComplaintGridImageAdapter;
    private LocalMedia mComplaintLocalMedia;
    private LocalMedia mHandleLocalMedia;
    private String complaintId = "";
    private String complaintContent = "";
    private String complaintBackContent = "";
    private String complaintScreenshot = "";
    private String status = "";
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_mine_handle_complaint;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {

        // The status-bar spacer gets the status bar height. The top bar gets that height plus 48
        // dp converted to pixels, so the title area sits below the status bar.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);

        // Reads the complaint id, title, content and screenshots from the intent. An empty title
        // or content shows a placeholder text instead.
        if (getIntent() != null && !"".equals(getIntent().toString())) {
            complaintId = getIntent().getStringExtra("id");
            complaintContent = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(complaintContent)) {
                mComplaintContentView.setText(complaintContent);
            } else {
                mComplaintContentView.setText("暂无");
            }
            complaintBackContent = getIntent().getStringExtra("content");
            if (!TextUtils.isEmpty(complaintBackContent)) {
                mComplaintBackContenView.setText(complaintBackContent);
            } else {
                mComplaintBackContenView.setText("暂无");
            }
            complaintScreenshot = getIntent().getStringExtra("screenshot");
            if (!TextUtils.isEmpty(complaintScreenshot)) {
                mComplaintRecyclerView.setVisibility(View.VISIBLE);
                // Accepts either a single path or a comma list: "a.jpg" yields one item and
                // "a.jpg,b.jpg" yields two. Each path becomes a LocalMedia holding only that path,
                // used for display and preview.
                if (complaintScreenshot.contains(",")) {
                    mComplaintResult = Arrays.asList(complaintScreenshot.split(","));
                } else {
                    mComplaintResult.add(complaintScreenshot);
                }
                for (String string : mComplaintResult) {
                    mComplaintLocalMedia = new LocalMedia();
                    mComplaintLocalMedia.setPath(string);
                    mComplaintSelectList.add(mComplaintLocalMedia);
                }
                // A three-column grid with 8 dp spacing. Nested scrolling is turned off so the
                // grid scrolls with the outer page instead of on its own.
                GridLayoutManager manager = new GridLayoutManager(this, 3);
                mComplaintRecyclerView.setLayoutManager(manager);
                mComplaintRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, BaseUtil.dip2px(this, 8), false));
                mComplaintAdapter = new FeedBackGridImageAdapter(MineHandleComplaintActivity.this);
                mComplaintRecyclerView.setAdapter(mComplaintAdapter);
                mComplaintRecyclerView.setNestedScrollingEnabled(false);
                mComplaintAdapter.setList(mComplaintSelectList);
                mComplaintAdapter.notifyDataSetChanged();
                mComplaintAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder holder, int position, View v) {
                        List<LocalMedia> previewImages = mComplaintAdapter.getData();
                        Log.d("size", previewImages.size() + "");
                        // Opens the external preview at the tapped position over the full list of
                        // the complaint's pictures.
                        if (previewImages.size() > 0) {
                            PictureSelector.create(MineHandleComplaintActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position, previewImages);
                        }
                    }
                });

            } else {
                mComplaintRecyclerView.setVisibility(View.GONE);
            }

            // The status picks the mode. "0" enables the reply box, the submit button and the
            // picture picker. "1" shows the saved reply read-only. Any other value, or no status,
            // only disables the reply box.
            status = getIntent().getStringExtra("status");
            if (!TextUtils.isEmpty(status)) {
                if ("0".equals(status)) {
                    mSubmitView.setVisibility(View.VISIBLE);
                    mEditText.setEnabled(true);
                    themeId = R.style.picture_default_style;
                    userId = SPUtils.getUserId();

                    // This listener checks the status again before starting the picker, even
                    // though it is created only in the "0" branch.
                    onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
                        @Override
                        public void onAddPicClick() {
                            if (!TextUtils.isEmpty(status)) {
                                if ("0".equals(status)) {
                                    startAddPicClick();
                                }
                            }
                        }
                    };

                    mOnDeletedClickListener = new GridImageAdapter.onDeletedClickListener() {
                        @Override
                        public void onDeletedClick(int position) {
                            // position 是剩余图片数: 清空已上传的地址, 剩余的图片重新上传
                            screenshot = "";
                            // A fresh builder makes any upload still in flight from the previous
                            // round fail the identity check in addAttachment. Every picture left
                            // in the adapter then starts a new compress-and-upload, each raising
                            // pendingUploads.
                            sb = new StringBuilder();
                            for (LocalMedia media : mAdapter.getData()) {
                                onTinyViewClick(media.getPath());
                            }
                        }
                    };

                    GridLayoutManager manager = new GridLayoutManager(this, 3);
                    mHandleRecyclerView.setLayoutManager(manager);
                    mHandleRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, BaseUtil.dip2px(this, 8), false));
                    mAdapter = new GridImageAdapter(MineHandleComplaintActivity.this, onAddPicClickListener, mOnDeletedClickListener);

                    // Restores the state after the activity is recreated. The picked list and the
                    // uploaded path string come back from onSaveInstanceState, and sb is rebuilt
                    // from screenshot so further appends continue the same comma list.
                    // pendingUploads starts again at zero.
                    if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
                        mAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
                        screenshot = savedInstanceState.getString("screenshot", "");
                        sb = new StringBuilder(screenshot);
                    }
                    mAdapter.setSelectMax(maxSelectNum);
                    mHandleRecyclerView.setAdapter(mAdapter);
                    mHandleRecyclerView.setNestedScrollingEnabled(false);
                    mAdapter.setOnItemClickListener(new OnItemClickListener() {

                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int position, View v) {
                            List<LocalMedia> selectList = mAdapter.getData();
                            if (selectList.size() > 0) {
                                PictureSelector.create(MineHandleComplaintActivity.this)
                                        .themeStyle(R.style.picture_default_style)
                                        .openExternalPreview(position, selectList);
                            }
                        }
                    });


                } else if ("1".equals(status)) {
                    mSubmitView.setVisibility(View.GONE);
                    mEditText.setEnabled(false);
                    // The stored reply and its pictures come from the backContent and
                    // backScreenshot extras. Their pictures use the same comma splitting as the
                    // complaint's pictures, with a read-only adapter.
                    String backContent = getIntent().getStringExtra("backContent");
                    if (!TextUtils.isEmpty(backContent)) {
                        mEditText.setText(backContent);
                    } else {
                        mEditText.setText("");
                    }
                    String backScreenshot = getIntent().getStringExtra("backScreenshot");
                    if (!TextUtils.isEmpty(backScreenshot)) {
                        mHandleRecyclerView.setVisibility(View.VISIBLE);
                        if (backScreenshot.contains(",")) {
                            mHandleResult = Arrays.asList(backScreenshot.split(","));
                        } else {
                            mHandleResult.add(backScreenshot);
                        }
                        for (String string : mHandleResult) {
                            mHandleLocalMedia = new LocalMedia();
                            mHandleLocalMedia.setPath(string);
                            mHandleSelectList.add(mHandleLocalMedia);
                        }
                        GridLayoutManager manager = new GridLayoutManager(this, 3);
                        mHandleRecyclerView.setLayoutManager(manager);
                        mHandleRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, BaseUtil.dip2px(this, 8), false));
                        mComplaintGridImageAdapter = new ComplaintGridImageAdapter(MineHandleComplaintActivity.this);
                        mHandleRecyclerView.setAdapter(mComplaintGridImageAdapter);
                        mHandleRecyclerView.setNestedScrollingEnabled(false);
                        mComplaintGridImageAdapter.setList(mHandleSelectList);
                        mComplaintGridImageAdapter.notifyDataSetChanged();
                        mComplaintGridImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder holder, int position, View v) {
                                List<LocalMedia> previewImages = mComplaintGridImageAdapter.getData();
                                if (previewImages.size() > 0) {
                                    PictureSelector.create(MineHandleComplaintActivity.this)
                                            .themeStyle(R.style.picture_default_style)
                                            .openExternalPreview(position, previewImages);
                                }
                            }
                        });
                    } else {
                        mHandleRecyclerView.setVisibility(View.GONE);
                    }

                } else {
                    mEditText.setEnabled(false);
                }
            } else {
                mEditText.setEnabled(false);
            }
        }
    }

    /**
     * Both storage permissions must be granted to open the gallery directly. If either is missing,
     * the request path runs instead and opens the gallery only after the permissions are granted.
     */
    private void startAddPicClick() {
        boolean isPermissions1 = PackageManager.PERMISSION_GRANTED ==
                getPackageManager().checkPermission(permission.WRITE_EXTERNAL_STORAGE, getPackageName());
        boolean isPermissions2 = PackageManager.PERMISSION_GRANTED ==
                getPackageManager().checkPermission(permission.READ_EXTERNAL_STORAGE, getPackageName());
        if (!isPermissions1 || !isPermissions2) {
            getPermission();
        } else {
            onStartAddPic();
        }
    }

    private void getPermission() {
        // Uses request code 1. On denial it shows a toast and opens this app's page in system
        // settings, so the user can grant the permissions by hand.
        MPermissionUtils.requestPermissionsResult(MineHandleComplaintActivity.this, 1,
                new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        onStartAddPic();
                    }

                    @Override
                    public void onPermissionDenied() {
                        showToast("请开启权限");
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result here is what lets MPermissionUtils reach the listener that
        // getPermission registered with request code 1.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);//这里一定要调用哦
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 启动相册
     */
    public void onStartAddPic() {

        // Opens a multi-select gallery of images only, with one to nine picks and a camera entry.
        // The adapter's current list is passed as preselected, so reopening keeps the earlier
        // picks. The result comes back in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(MineHandleComplaintActivity.this)
                .openGallery(chooseMode)
                .theme(themeId)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .selectionMedia(mAdapter.getData())
                .isCamera(true)
                .synOrAsy(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns a result code other than RESULT_OK, so the list and the upload
        // state stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    sb = new StringBuilder();
                    // The picker returns the whole selection, including pictures kept from before,
                    // so each one is compressed and uploaded again into the fresh sb. After that
                    // the adapter shows exactly this list.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("MineHandle", "是否压缩:" + media.isCompressed());
                        Log.i("MineHandle", "压缩:" + media.getCompressPath());
                        Log.i("MineHandle", "原图:" + media.getPath());
                        Log.i("MineHandle", "是否裁剪:" + media.isCut());
                        Log.i("MineHandle", "裁剪:" + media.getCutPath());
                        Log.i("MineHandle", "宽高: " + media.getWidth() + "x" + media.getHeight());
                        onTinyViewClick(media.getPath());
                    }
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    public void onTinyViewClick(String path) {
        // The count goes up before the asynchronous compression starts, so submit is blocked from
        // the moment a picture is queued.
        pendingUploads++;
        Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(path).asFile().withOptions(compressOptions).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                Log.v("tiny", isSuccess + "---" + outfile);

                // With no output file, no upload will follow, so this picture's count ends here.
                if (outfile == null) {
                    pendingUploads--;
                    showToast("图片处理失败，请重新选择");
                    return;
                }
                File f = new File(outfile);
                Log.v("tiny", "(f != null):" + (f != null) + "--isSuccess:" + isSuccess + "--size:" + f.length() / 1024);
                addAttachment(f);
            }
        });
    }

    private void addAttachment(File file) {
        showLoading("上传中");
        // Captures the builder that is current when the upload starts. The response appends only
        // if sb is still that same object.
        final StringBuilder uploadSb = sb;

        // A multipart post carrying the user id and the compressed file.
        OkHttpUtils.post().url("http://www.backend.example:9090/control/app/attachment/addAttachment")
                .addParams("userId", userId)
                .addFile("attachmentFile", file.getAbsolutePath(), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("上传附件", "失败日志  " + e.toString());
                        // The error path also lowers the count and hides the loading indicator. No
                        // path is recorded, so screenshot will not list this picture.
                        pendingUploads--;
                        cancelLoading();
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("上传附件", "成功日志  " + response);
                        pendingUploads--;
                        cancelLoading();
                        try {
                            if (!TextUtils.isEmpty(response)) {
                                AddAttachmentBean bean = new Gson().fromJson(response, AddAttachmentBean.class);
                                if (bean != null && !"".equals(bean.toString())) {

                                    int statusCode = bean.getStatusCode();
                                    boolean isSuccess = bean.isSuccess();

                                    // A path is accepted only when statusCode is 200 and the
                                    // success flag is set. Any other reply shows the server
                                    // message or a generic toast.
                                    if (statusCode == 200 && isSuccess) {
                                        AddAttachmentBean.DataBean dataBean = bean.getData();
                                        if (dataBean != null && !"".equals(dataBean.toString())) {
                                            String virtualPath = dataBean.getVirtualPath();
                                            // Example: the user picks two pictures, which uses
                                            // builder A, then deletes one before the responses
                                            // arrive, so sb becomes B. A late response that
                                            // captured A fails uploadSb == sb and is skipped, so
                                            // screenshot holds only B's paths.
                                            if (!TextUtils.isEmpty(virtualPath) && uploadSb == sb) {
                                                // A comma goes only between entries: the first path
                                                // gives "p1", and the second gives "p1,p2".
                                                if (sb.length() > 0) {
                                                    sb.append(",");
                                                }
                                                sb.append(virtualPath);
                                                screenshot = sb.toString();
                                                Log.d("communicateStatus++++", screenshot);
                                            }
                                        }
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
                            // Malformed JSON is reported as a network error instead of crashing
                            // the callback.
                            e.printStackTrace();
                            showToast("网络异常，请稍后再试");
                        }
                    }
                });
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The state is saved only when at least one picture is picked. Otherwise the restore
        // branch is skipped after recreation and screenshot starts empty.
        if (mAdapter != null) {
            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                outState.putParcelableArrayList("selectorList",
                        (ArrayList<? extends Parcelable>) mAdapter.getData());
                outState.putString("screenshot", screenshot);
            }
        }
    }

    public void onBackViewClick() {
        finish();
    }

    /**
     * Submit needs non-empty trimmed text and no uploads still pending. Pictures are optional, and
     * with none an empty string is posted.
     */
    public void onSubmitViewClick() {
        String content = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请填写处理意见");
            return;
        }
        if (pendingUploads > 0) {
            showToast("图片上传中，请稍候");
            return;
        }
        // Turns a null value into an empty string before it is posted as a parameter.
        if (TextUtils.isEmpty(screenshot)) {
            screenshot = "";
        }
        String userId = SPUtils.getUserId();
        // Without a stored user id, nothing is sent and no message is shown.
        if (!TextUtils.isEmpty(userId)) {
            updateComplaint(userId, content, screenshot);
        }
    }

    private void updateComplaint(String userId, String content, String screenshot) {
        // Posts the complaint id from the intent, the user id, the reply text and the comma-joined
        // picture paths.
        OkHttpUtils.post().url("http://www.backend.example:9090/control/app/operate/updateComplaint")
                .addParams("id", complaintId)
                .addParams("userId", userId)
                .addParams("backContent", content)
                .addParams("backScreenshot", screenshot)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("处理投诉信息", "失败日志  " + e.toString());
                showToast("网络异常，请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("处理投诉信息", "成功日志  " + response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        MineFeedBackBean bean = new Gson().fromJson(response, MineFeedBackBean.class);
                        if (bean != null && !"".equals(bean.toString())) {

                            int statusCode = bean.getStatusCode();
                            boolean isSuccess = bean.isSuccess();

                            // On success the activity closes. Otherwise the server message, or a
                            // generic network message if there is none, is shown and the screen
                            // stays open for a retry.
                            if (statusCode == 200 && isSuccess) {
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
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        showToast("网络异常，请稍后再试");
                    }
                }
            }
        });
    }
}
