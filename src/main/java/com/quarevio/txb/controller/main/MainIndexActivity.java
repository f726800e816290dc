/*
 * Hosts the app's main screen: four tab fragments in a NoScrollViewPager, kept in step with a
 * RadioGroup of tab buttons. On creation, initView sets the push alias for a logged-in user,
 * prompts for notification permission, registers two broadcast receivers that jump to a tab and
 * reads the local version code; setVip then builds the pager. Tab clicks arrive through
 * onViewClicked, which requires a login for the performance and client tabs and calls checkUp on
 * each switch, opening UpdateAPPActivity when the server reports a higher version code. Back must
 * be pressed twice within 2000 ms, and then it moves the app to the home screen without finishing
 * the activity.
 */
package com.quarevio.txb.controller.main;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.base.push.TagAliasOperatorHelper;
import com.quarevio.txb.base.view.NoScrollViewPager;
import com.quarevio.txb.controller.telemarketing.client.communicate.view.ClientFragment;
import com.quarevio.txb.controller.telemarketing.home.view.NewHomeFragment;
import com.quarevio.txb.controller.login.bean.GetVersionBean;
import com.quarevio.txb.controller.login.view.LoginActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.MineFragment;
import com.quarevio.txb.controller.telemarketing.professionalwork.fragment.PerformanceFragment;
import com.quarevio.txb.controller.update.UpdateAPPActivity;
import com.quarevio.txb.toolutils.BaseUtil;
import com.quarevio.txb.toolutils.NotificationsUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MainIndexActivity extends BaseActivity {

    /**
     * Assigned by MainIndexActivity_ViewBinding; setVip, setCurrentVip and both receivers read
     * these two views.
     */
    RadioGroup mainRadiogroup;
    NoScrollViewPager viewPager;
    private String userId;

    /**
     * Pager pages in tab order (0 home, 1 performance, 2 client, 3 mine); these indices must match
     * setCurrentVip, onViewClicked and the receivers.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private NewHomeFragment mNewHomeFragment;
    private PerformanceFragment mPerformanceFragment;
    private ClientFragment mClientFragment;
    private MineFragment mMineFragment;
    /**
     * Set by the first back press; cleared after 2000 ms by mClearPressedBackState or by the
     * second press.
     */
    private boolean mAlreadyPressedBack;

    private AlertDialog mAlertDialog;

    /**
     * Stays 0 if initView throws before reading it, and then any positive server code in checkUp
     * counts as newer.
     */
    private int localVersionCode;//本地版本号
    /**
     * Created in initView; onBackPressed uses it to schedule the double-press reset.
     */
    protected Handler mHandler;

    private Runnable mClearPressedBackState = new Runnable() {
        @Override
        public void run() {
            mAlreadyPressedBack = false;
        }
    };


    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
        setVip();
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_index_main;
    }


    private void initView() {
        // An exception here is only printed, and every step after the failing one is skipped.
        try {
            if (SPUtils.isLogin()) {
                userId = SPUtils.getUserId();
                setAlias();
            }
            // The dialog and the toast below check notification state separately, so both can
            // appear on the same launch.
            checkNotifySetting();

            if (!NotificationsUtils.isNotificationEnabled(this)) {
                showToast("通知权限未开启");
            }

            // These action strings must match what the senders broadcast; onDestroy unregisters
            // both receivers.
            registerReceiver(mBroadcastJumpClientReceiver, new IntentFilter("jumpToClientBroadcast"));
            registerReceiver(mBroadcastJumpPerformanceReceiver, new IntentFilter("jumpToPerformanceBroadcast"));

            mHandler = new Handler();
            localVersionCode = BaseUtil.getVersionCode(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the app's notification settings page; if starting it throws, it falls back to the
     * app's details page in system settings.
     */
    private void goOpenNotification() {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);


            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);

            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * 检测消息通知状态
     */
    public void checkNotifySetting() {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            showDialog();
        }
    }

    /**
     * 提示用户打开通知功能弹出dialog
     */
    private void showDialog() {
        // Returns early so that repeated calls while a dialog is visible never stack a second one.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            return;
        }

        mAlertDialog = new AlertDialog.Builder(MainIndexActivity.this).create();
        // The window is sized after show(); width is 80% of the screen, e.g. a 1080 px screen
        // gives an 864 px wide dialog.
        mAlertDialog.show();
        int screenWidth = BaseUtil.getScreenWidth(this);
        mAlertDialog.getWindow().setLayout((int) (screenWidth * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        mAlertDialog.getWindow().setContentView(R.layout.dialog_show_notification);
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.mipmap.touming);

        mAlertDialog.getWindow().findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
                goOpenNotification();
            }
        });

        mAlertDialog.getWindow().findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
    }


    /**
     * Builds the alias "tel_" plus userId (userId 42 gives "tel_42"); userId is set only in
     * initView when logged in.
     */
    private void setAlias() {
        if (MainIndexActivity.this.isFinishing()) {
            return;
        }
        // 判断是否登录成功
        if (SPUtils.isLogin()) {
            String alias = "tel" + "_" + userId;
            Log.d("alias==", alias);
            //设置别名
            TagAliasOperatorHelper.getInstance().setAlias(this, alias);
        }
    }

    private void setVip() {
        setDefaultVipFragment();
        // With four pages, a limit of 4 keeps every non-visible page alive, so switching tabs
        // never recreates a fragment.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the radio group in sync with the page shown.
                setCurrentVip(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Starts on the home tab.
        setCurrentVip(0);
    }

    private void setDefaultVipFragment() {
        mNewHomeFragment = new NewHomeFragment();
        mPerformanceFragment = new PerformanceFragment();
        mClientFragment = new ClientFragment();
        mMineFragment = new MineFragment();

        fragments.add(mNewHomeFragment);
        fragments.add(mPerformanceFragment);
        fragments.add(mClientFragment);
        fragments.add(mMineFragment);
    }

    /**
     * Maps a pager index to its radio button; any index outside 0 to 3 leaves the checked button
     * unchanged.
     */
    public void setCurrentVip(int positon) {
        switch (positon) {
            case 0:
                mainRadiogroup.check(R.id.main_home_page);
                break;
            case 1:
                mainRadiogroup.check(R.id.main_performance_page);
                break;
            case 2:
                mainRadiogroup.check(R.id.main_client_page);
                break;
            case 3:
                mainRadiogroup.check(R.id.main_my_page);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        if (!this.mAlreadyPressedBack) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            this.mAlreadyPressedBack = true;
            // Removes any pending reset first, so only one is ever queued.
            mHandler.removeCallbacks(this.mClearPressedBackState);
            mHandler.postDelayed(this.mClearPressedBackState, 2000);
            return;
        }
        // Clears the flag so that after returning to the app a single press does not exit.
        mHandler.removeCallbacks(this.mClearPressedBackState);
        mAlreadyPressedBack = false;

        //回到桌面，程序转入后台
        Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
        mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mHomeIntent.addCategory(Intent.CATEGORY_HOME);
        startActivity(mHomeIntent);
    }

    /**
     * Handles clicks on the four tab buttons, wired by MainIndexActivity_ViewBinding. Performance
     * and client without a login open LoginActivity and leave the pager where it is; every
     * successful switch runs checkUp.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.main_home_page:
                viewPager.setCurrentItem(0, false);
                checkUp();
                break;
            case R.id.main_performance_page:
                if (!SPUtils.isLogin()) {
                    toLogin();
                } else {
                    viewPager.setCurrentItem(1, false);
                    checkUp();
                }

                break;
            case R.id.main_client_page:
                if (!SPUtils.isLogin()) {
                    toLogin();
                } else {
                    viewPager.setCurrentItem(2, false);
                    checkUp();
                }

                break;
            case R.id.main_my_page:
                viewPager.setCurrentItem(3, false);
                checkUp();
                break;
        }
    }

    private void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Posts fileType=Android to the version endpoint. A reply with statusCode 200 and success true
     * has its data code compared with localVersionCode: local 12 and server 13 opens
     * UpdateAPPActivity with the url and content extras, server 12 does nothing. Other replies
     * toast the server message or a fallback text; request errors are only logged and malformed
     * JSON is caught.
     */
    public void checkUp() {
        OkHttpUtils
                .post()
                .url("http://api.example:9090/control/app/base/getVersion")
                .addParams("fileType", "Android")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("查询软件版本-自动更新功能用", "失败日志  " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("查询软件版本-自动更新功能用", "response  " + response);
                        try {
                            if (!TextUtils.isEmpty(response)) {
                                Gson gson = new Gson();
                                GetVersionBean getVersionBean = gson.fromJson(response, GetVersionBean.class);
                                if (getVersionBean != null && !"".equals(getVersionBean.toString())) {
                                    int statusCode = getVersionBean.getStatusCode();
                                    boolean success = getVersionBean.isSuccess();
                                    if ((statusCode == 200) && success) {
                                        GetVersionBean.DataBean data = getVersionBean.getData();
                                        if (data != null && !"".equals(data.toString())) {
                                            int code = data.getCode();
                                            if (localVersionCode < code) {
                                                Intent intent = new Intent(MainIndexActivity.this, UpdateAPPActivity.class);
                                                intent.putExtra("url", data.getVirtualPath());
                                                intent.putExtra("content", data.getContent());
                                                startActivity(intent);
                                            }
                                        }
                                    } else {
                                        String message = getVersionBean.getMessage() == null
                                                ? "" : getVersionBean.getMessage().toString();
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

    /**
     * Both receivers switch the radio group and pager directly, bypassing the login check in
     * onViewClicked; the null check skips the jump until the views are bound.
     */
    private BroadcastReceiver mBroadcastJumpClientReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mainRadiogroup != null) {
                mainRadiogroup.check(R.id.main_client_page);
                viewPager.setCurrentItem(2, false);
            }
        }
    };
    private BroadcastReceiver mBroadcastJumpPerformanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mainRadiogroup != null) {
                mainRadiogroup.check(R.id.main_performance_page);
                viewPager.setCurrentItem(1, false);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastJumpClientReceiver);
        unregisterReceiver(mBroadcastJumpPerformanceReceiver);
    }
}
