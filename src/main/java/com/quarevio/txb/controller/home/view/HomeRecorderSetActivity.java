/*
 * Lets the user choose the folder used for recordings. The saved folder path is read from shared
 * preferences on creation and displayed. Tapping the chooser checks eight permissions covering
 * storage, calls, phone state, call log, audio recording and audio settings, and requests them if
 * any is missing. Once they are granted, FileListActivity opens for a result. A path returned with
 * result code 2 is shown and saved under the same preference key, so the next visit displays it.
 */
package com.quarevio.txb.controller.home.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.client.filemanagement.FileListActivity;
import com.quarevio.txb.toolutils.BaseUtil;
import com.quarevio.txb.toolutils.MPermissionUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 录音设置界面
 */
public class HomeRecorderSetActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    LinearLayout mTopView;
    @BindView(R.id.view_top)
    View mView;
    @BindView(R.id.tv_directory_name)
    TextView mDirectoryNameView;

    @Override
    protected void onCreateViewAfter(@Nullable Bundle savedInstanceState) {
        initView();
        // The same key is written in onActivityResult; an empty value leaves the layout's default
        // text in place.
        String folder = SPUtils.getString("recorder_file_floder", "");
        if (!TextUtils.isEmpty(folder)) {
            mDirectoryNameView.setText(folder);
        }
    }

    private void initView() {
        // The spacer takes the status bar height and the title bar adds 48dp beneath it.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_home_recorder_set;
    }

    @OnClick(R.id.titleBarBack)
    public void onBackViewClick() {
        finish();
    }

    @OnClick(R.id.ll_choose_directory)
    public void onChooseDirectoryViewClick() {
        startCall();
    }

    /**
     * 检测是否具有相应权限
     */
    private void startCall() {
        // FileListActivity opens directly only if all eight permissions are granted; one missing
        // permission re-requests the whole set.
        PackageManager pm = getPackageManager();

        boolean permission_1 = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getPackageName()));

        boolean permission_2 = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.READ_EXTERNAL_STORAGE", getPackageName()));

        boolean permission_3= (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.PROCESS_OUTGOING_CALLS", getPackageName()));

        boolean permission_4= (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.READ_PHONE_STATE", getPackageName()));

        boolean permission_5= (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.READ_CALL_LOG", getPackageName()));

        boolean permission_6 = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.CALL_PHONE", getPackageName()));

        boolean permission_7 = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.RECORD_AUDIO", getPackageName()));

        boolean permission_8 = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.MODIFY_AUDIO_SETTINGS", getPackageName()));

        if (permission_1 && permission_2 && permission_3 && permission_4 && permission_5 && permission_6 && permission_7&&permission_8) {
            jumpToFileListActivity();
        } else {
            getPermission();
        }
    }

    /**
     * 申请存储、电话、通话记录及录音相关权限
     */
    private void getPermission() {
        // Uses request code 1, and the result arrives through onRequestPermissionsResult below. A
        // denial shows a toast and opens this app's system settings page.
        MPermissionUtils.requestPermissionsResult(HomeRecorderSetActivity.this, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.PROCESS_OUTGOING_CALLS,Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO,Manifest.permission.MODIFY_AUDIO_SETTINGS}, new MPermissionUtils.OnPermissionListener() {

            @Override
            public void onPermissionGranted() {//有权限的话方法
                jumpToFileListActivity();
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
        // Without this forwarding, neither callback in getPermission would ever run.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void jumpToFileListActivity() {
        Intent intent = new Intent(HomeRecorderSetActivity.this, FileListActivity.class);
        // Request code 1 is the one matched in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Only result code 2 carries a chosen directory; any other code, including a cancel,
            // is ignored.
            if (resultCode == 2) {
                if (data != null && !"".equals(data.toString())) {
                    String filePath = data.getStringExtra("filePath");
                    if (!TextUtils.isEmpty(filePath)) {
                        mDirectoryNameView.setText(filePath);
                        // Persisting the path makes it appear again the next time this screen is
                        // created.
                        SPUtils.setString("recorder_file_floder",filePath);
                    } else {
                        showToast("选择目录错误");
                    }
                }
            }
        }
    }
}
