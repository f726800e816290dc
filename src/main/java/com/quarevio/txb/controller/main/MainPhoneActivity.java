/*
 * Hosts the four main tabs of the phone UI in a pager whose pages are, by index, home (0),
 * performance (1), client (2) and mine (3), kept in step with a radio group. Tab clicks go through
 * onViewClicked into mChangeHandler, whose callback switches the page, sends users who are not
 * logged in to login for tabs 1 and 2, and calls checkUp to ask the server for a newer version.
 * Two broadcasts switch straight to the client or performance tab. At start it sets the push alias
 * for logged-in users and prompts when notifications are off; onDestroy unregisters the receivers
 * and clears both handlers.
 */
package com.quarevio.txb.controller.main;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.OnClick;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.base.push.TagAliasOperatorHelper;
import com.quarevio.txb.base.view.NoScrollViewPager;
import com.quarevio.txb.controller.login.bean.GetVersionBean;
import com.quarevio.txb.controller.login.view.LoginActivity;
import com.quarevio.txb.controller.telemarketing.client.communicate.view.ClientFragment;
import com.quarevio.txb.controller.telemarketing.home.view.NewHomeFragment;
import com.quarevio.txb.controller.telemarketing.mine.view.MineFragment;
import com.quarevio.txb.controller.telemarketing.professionalwork.fragment.PerformanceFragment;
import com.quarevio.txb.controller.update.UpdateAPPActivity;
import com.quarevio.txb.toolutils.BaseUtil;
import com.quarevio.txb.toolutils.NotificationsUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MainPhoneActivity extends BaseActivity {
    RadioGroup mainRadiogroup;
    NoScrollViewPager viewPager;
    /**
     * These four fields hold the same instances that setDefaultVipFragment puts in fragments, so
     * the pager shows exactly these objects.
     */
    private NewHomeFragment mNewHomeFragment;
    private PerformanceFragment mPerformanceFragment;
    private MineFragment mMineFragment;
    private ClientFragment mClientFragment;
    /**
     * Filled by setDefaultVipFragment; the list order fixes the page indices used by
     * setCurrentVip, mCallback and both receivers, so reordering it changes which tab each index
     * opens.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * True for two seconds after a first back press; a second press inside that window leaves to
     * the home screen.
     */
    private boolean mAlreadyPressedBack;
    protected Handler mHandler;
    /**
     * Posted on mHandler by onBackPressed to close the two-second window.
     */
    private Runnable mClearPressedBackState = new Runnable() {
        @Override
        public void run() {
            mAlreadyPressedBack = false;
        }
    };
    /**
     * Opens the client tab (index 2) on a jumpToClientBroadcast without the login check that a tab
     * click goes through; nothing happens while mainRadiogroup is null.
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
    /**
     * Opens the performance tab (index 1) on a jumpToPerformanceBroadcast, also without a login
     * check; nothing happens while mainRadiogroup is null.
     */
    private BroadcastReceiver mBroadcastJumpPerformanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mainRadiogroup != null) {
                mainRadiogroup.check(R.id.main_performance_page);
                viewPager.setCurrentItem(1, false);
            }
        }
    };

    /**
     * Receives the page index posted by onViewClicked. Indices 1 and 2 need a login: without one
     * the page stays where it is and LoginActivity opens. Otherwise the page switches instantly
     * (smoothScroll false) and checkUp runs, so each tab change made here sends a version request.
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    viewPager.setCurrentItem(0, false);
                    checkUp();
                    break;
                case 1:
                    if (!SPUtils.isLogin()) {
                        toLogin();
                    } else {
                        viewPager.setCurrentItem(1,false);
                        checkUp();
                    }
                    break;
                case 2:
                    if (!SPUtils.isLogin()) {
                        toLogin();
                    } else {
                        viewPager.setCurrentItem(2,false);
                        checkUp();
                    }
                    break;
                case 3:
                    viewPager.setCurrentItem(3,false);
                    checkUp();
                    break;
            }
            return true;
        }
    };
    /**
     * Reaches mCallback only through a weak reference, and drops messages once that callback has
     * been collected.
     */
    private Handler mChangeHandler = new WeakRefHandler(mCallback);
    private String userId;
    /**
     * Installed version code, read in initView and compared by checkUp against the server's code.
     */
    private int localVersionCode;
    /**
     * Kept so that showDialog can refuse to open a second notification dialog while one is still
     * showing.
     */
    private AlertDialog mAlertDialog;

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
        setVip();
    }

    private void initView() {
        SPUtils.setBoolen("is_first_in", true);
        // Any exception skips the rest of this block and is only printed.
        try {
            if (SPUtils.isLogin()) {
                // userId must be set before setAlias, which builds the alias from it.
                userId = SPUtils.getUserId();
                setAlias();
            }
            // When notifications are off, checkNotifySetting shows the dialog and the check below
            // also shows a toast, so the user sees both.
            checkNotifySetting();
            if(!NotificationsUtils.isNotificationEnabled(this)){
                showToast("通知权限未开启");
            }
            // Other components send these action strings to switch tabs; onDestroy unregisters
            // both receivers.
            registerReceiver(mBroadcastJumpClientReceiver, new IntentFilter("jumpToClientBroadcast"));
            registerReceiver(mBroadcastJumpPerformanceReceiver, new IntentFilter("jumpToPerformanceBroadcast"));
            // Created on the thread running onCreate, so the back-press reset runs on the main
            // looper.
            mHandler = new Handler();
            localVersionCode = BaseUtil.getVersionCode(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //打开通知设置
    private void goOpenNotification() {
        // Tries the app notification settings screen first, putting the package name and uid under
        // several extra keys. If starting that screen throws, it falls back to the app details
        // settings screen.
        Intent localIntent = new Intent();
        //直接跳转到应用通知设置的代码：
        try {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            localIntent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
            localIntent.putExtra("app_package", getPackageName());
            localIntent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            //出现异常则跳转到应用设置界面
            Intent intent = new Intent();
            // Fallback screen, addressed by a package: URI for this app.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * Shows the prompt on each call while notifications are off; showDialog itself ignores calls
     * while its dialog is up.
     */
    public void checkNotifySetting() {
        //通知未开启时弹窗提示
        if(!NotificationManagerCompat.from(this).areNotificationsEnabled()){
            showDialog();
        }
    }

    private void showDialog() {
        // Returning early keeps repeated calls from stacking dialogs.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            return;
        }
        mAlertDialog = new AlertDialog.Builder(this).create();
        // The window is resized and given its layout only after show(). setContentView replaces
        // the default dialog content, so the buttons are looked up in the window.
        mAlertDialog.show();
        int screenWidth = BaseUtil.getScreenWidth(this);
        // The width is 80% of the screen, truncated to an int, so a 1080 px screen gives 864 px;
        // the height wraps the content.
        mAlertDialog.getWindow().setLayout((int)(screenWidth * 0.8), ActionBar.LayoutParams.WRAP_CONTENT);
        mAlertDialog.getWindow().setContentView(R.layout.dialog_show_notification);
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.mipmap.touming);
        mAlertDialog.getWindow().findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                // Dismisses the dialog first, then opens the system settings screen.
                goOpenNotification();
            }
        });
        mAlertDialog.getWindow().findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
    }

    /**
     * 设置标签别名
     */
    private void setAlias() {
        // Skips alias registration while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        //设置别名，前面拼 "tel_"
        if (SPUtils.isLogin()) {
            // With userId "42" the alias is "tel_42". Java string concatenation turns a null
            // userId into "tel_null".
            String alias = "tel_"+userId;
            Log.d("alias==", alias);
            TagAliasOperatorHelper.getInstance().setAlias(this, alias);
        }
    }

    private void setVip() {
        // The fragments must be in the list before setAdapter, which reads its size.
        setDefaultVipFragment();
        // With four pages, a limit of 4 keeps the fragment of every page alive, whichever tab is
        // shown.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int i) {
                // Returns the prebuilt instance for each position, so each tab has one fragment
                // instance.
                return fragments.get(i);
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
            public void onPageSelected(int id) {
                // Keeps the radio group in step when the page changes.
                setCurrentVip(id);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Checks the home tab for the first page, because ViewPager does not call onPageSelected
        // for page 0 at setup.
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
     * Checks the radio button for a page index; indices outside 0–3 change nothing.
     * RadioGroup.check does not fire click listeners, so this never posts to mChangeHandler.
     */
    public void setCurrentVip(int id) {
        switch (id) {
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
        // On the first press it warns and opens the two-second window. Removing the reset before
        // posting it keeps only one reset pending, so the window always counts from the latest
        // first press.
        if (!mAlreadyPressedBack) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            mAlreadyPressedBack = true;
            mHandler.removeCallbacks(mClearPressedBackState);
            mHandler.postDelayed(mClearPressedBackState, 2000);
        } else {
            mHandler.removeCallbacks(mClearPressedBackState);
            mAlreadyPressedBack = false;
            // A second press inside the window sends the task to the home screen and does not
            // finish this activity.
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startActivity(startMain);
        }
    }

    /**
     * Tab clicks become messages, so the page switch and the login check run from mChangeHandler's
     * queue and not inside the click callback.
     */
    @OnClick({R.id.main_home_page, R.id.main_performance_page, R.id.main_client_page, R.id.main_my_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_home_page:
                mChangeHandler.sendEmptyMessage(0);
                break;
            case R.id.main_performance_page:
                mChangeHandler.sendEmptyMessage(1);
                break;
            case R.id.main_client_page:
                mChangeHandler.sendEmptyMessage(2);
                break;
            case R.id.main_my_page:
                mChangeHandler.sendEmptyMessage(3);
                break;
        }
    }

    /**
     * 用户未登录跳转至登录界面
     */
    private void toLogin() {
        startActivity(new Intent(MainPhoneActivity.this, LoginActivity.class));
    }

    /**
     * Posts fileType=Android to the version endpoint. If a non-empty reply has status 200, success
     * true and a data code above localVersionCode, it opens UpdateAPPActivity with the download
     * path and change text: local 12 against server 13 prompts, 13 against 13 does not. Any other
     * status, or success false, shows the server message as a toast, or a generic network-error
     * text if the message is empty. Request failures are only logged, and a JsonSyntaxException is
     * caught and printed.
     */
    public void checkUp() {
        OkHttpUtils.post()
                .url("http://app.example:9090/control/app/base/getVersion")
                .addParams("fileType", "Android")
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {
                Log.d("查询软件版本-自动更新功能用", "失败日志  " + e.toString());
            }

            @Override
            public void onResponse(String response, int i) {
                Log.d("查询软件版本-自动更新功能用", "response  " + response);
                try {
                    if (!TextUtils.isEmpty(response)) {
                        GetVersionBean getVersionBean = new Gson().fromJson(response, GetVersionBean.class);
                        if (getVersionBean != null && !"".equals(getVersionBean.toString())) {
                            int statusCode = getVersionBean.getStatusCode();
                            boolean success = getVersionBean.isSuccess();
                            if (statusCode == 200 && success) {
                                GetVersionBean.DataBean data = getVersionBean.getData();
                                if (data != null && !"".equals(data.toString())) {
                                    int code = data.getCode();
                                    if (localVersionCode < code) {//本地的版本号低于服务器版本，提示更新
                                        Intent intent = new Intent(MainPhoneActivity.this, UpdateAPPActivity.class);
                                        intent.putExtra("url", data.getVirtualPath());
                                        intent.putExtra("content", data.getContent());
                                        startActivity(intent);
                                    }
                                }
                            } else {
                                Object messageObj = getVersionBean.getMessage();
                                // getMessage() returns an Object, so it is turned into a string,
                                // with null mapped to empty.
                                String message = messageObj != null ? messageObj.toString() : "";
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

    @Override
    protected void onDestroy() {
        // Unregisters the receivers that initView registered. Clearing both handlers stops a
        // pending back-press reset or tab message from running after the activity is destroyed.
        super.onDestroy();
        unregisterReceiver(mBroadcastJumpClientReceiver);
        unregisterReceiver(mBroadcastJumpPerformanceReceiver);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if(mChangeHandler != null)  {
            mChangeHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * A Handler that forwards each message to a weakly held Callback and drops the message once
     * that callback has been collected.
     */
    private static class WeakRefHandler extends Handler {
        //对Callback的弱引用
        private WeakReference<Handler.Callback> mWeakReference;

        public WeakRefHandler(Handler.Callback callback) {
            mWeakReference = new WeakReference<Handler.Callback>(callback);
        }

        /**
         * Same as above, but bound to the given looper instead of the current thread's looper.
         */
        public WeakRefHandler(Handler.Callback callback, Looper looper) {
            super(looper);
            mWeakReference = new WeakReference<Handler.Callback>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWeakReference != null) {
                if (mWeakReference.get() != null) {
                    mWeakReference.get().handleMessage(msg);
                }
            }
        }

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_phone_main;
    }
}
