/*
 * Settings screen for the call-recording directory: it shows the folder stored under an SPUtils
 * key and lets the user pick a new one. Choosing checks eight storage, phone and audio
 * permissions. If all are granted, it opens the file list screen for a result. Otherwise it
 * requests them through MPermissionUtils, which opens the file list on grant or sends the user to
 * this app's system settings on denial. A returned path is shown and saved under the same key, so
 * the next launch displays it.
 */
package com.quarevio.txb.controller.telemarketing.home.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.telemarketing.client.filemanagement.FileListActivity;
import com.quarevio.txb.toolutils.BaseUtil;
import com.quarevio.txb.toolutils.MPermissionUtils;

public class HomeRecorderSetActivity extends BaseActivity {

    TextView mDirectoryNameView;
    LinearLayout mTopView;
    View mView;

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
        // Only a stored, non-empty folder replaces the text; otherwise the layout's default text
        // stays.
        String directoryName = SPUtils.getString("recorder_file_floder", "");
        if (!TextUtils.isEmpty(directoryName)) {
            mDirectoryNameView.setText(directoryName);
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_home_recorder_set;
    }

    private void initView() {
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48.0F);
    }

    public void onBackViewClick() {
        finish();
    }

    public void onChooseDirectoryViewClick() {
        startCall();
    }

    private void startCall() {
        // 权限判断
        PackageManager pms = getPackageManager();
        // Each permission is checked against this app's package; all eight must be granted before
        // the file list opens.
        boolean ret1 = pms.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean ret2 = pms.checkPermission("android.permission.READ_EXTERNAL_STORAGE", getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean ret3 = pms.checkPermission("android.permission.PROCESS_OUTGOING_CALLS", getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean ret4 = pms.checkPermission("android.permission.READ_PHONE_STATE", getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean ret5 = pms.checkPermission("android.permission.READ_CALL_LOG", getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean ret6 = pms.checkPermission("android.permission.CALL_PHONE", getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean ret7 = pms.checkPermission("android.permission.RECORD_AUDIO", getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean ret8 = pms.checkPermission("android.permission.MODIFY_AUDIO_SETTINGS", getPackageName()) == PackageManager.PERMISSION_GRANTED;

        if (ret1 && ret3 && ret4 && ret5 && ret2 && ret6 && ret7 && ret8) {//权限已全部开启
            jumpToFileListActivity();

        } else {
            getPermission();
        }
    }

    /**
     * 获取权限
     */
    private void getPermission() {
        // Request code 1 ties the system's answer back to this listener once
        // onRequestPermissionsResult forwards it.
        MPermissionUtils.requestPermissionsResult(this, 1
                , new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.PROCESS_OUTGOING_CALLS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS
                }, new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        jumpToFileListActivity();
                    }

                    @Override
                    public void onPermissionDenied() {
                        showToast("请开启权限");
                        // 跳转到应用设置界面
                        Intent settingIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: URI opens this app's own details page, where the user can
                        // grant the denied permissions.
                        settingIntent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(settingIntent);
                    }
                });
    }

    //这里复写父类的该方法，交给权限管理类去处理回调结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to MPermissionUtils is what triggers the granted or denied callback
        // registered in getPermission.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void jumpToFileListActivity() {
        Intent in = new Intent(HomeRecorderSetActivity.this, FileListActivity.class);
        // Request code 1 is matched in onActivityResult; this is separate from the permission
        // request code, which travels a different callback.
        startActivityForResult(in, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from request 1 is handled; any other result, including a cancel,
        // leaves the shown and stored folder unchanged.
        if (requestCode == 1 && resultCode == 2) {//操作成功返回数据
            if (data != null && !"".equals(data.toString())) {
                String filePath = data.getStringExtra("filePath");
                if (!TextUtils.isEmpty(filePath)) {
                    mDirectoryNameView.setText(filePath);
                    // Saved under the key read in onCreateViewAfter, so the chosen folder is shown
                    // on later visits.
                    SPUtils.setString("recorder_file_floder", filePath);
                } else {
                    showToast("选择目录错误");
                }
            }
        }
    }
}
