/*
 * Hosts the app's two main pages, an activation list and an activation center, in a view pager
 * driven by a radio group. On creation it records a first-entry flag, registers a push alias for a
 * logged-in user, prompts when notifications are disabled, and reads the local version code. A
 * click on either radio button sends message 0 or 1 to a weakly referenced handler. That handler's
 * callback switches the pager page and then asks the server for the latest version, opening the
 * update screen when the server's code is higher. Back presses need two taps within two seconds
 * and then send the user to the home screen instead of finishing.
 */
package com.quarevio.txb.controller.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import com.quarevio.txb.controller.activation.ActivationSortFragment;
import com.quarevio.txb.controller.activation.activationCenter.view.ActivationCenterFragment;
import com.quarevio.txb.controller.login.bean.GetVersionBean;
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

/**
 * 主页
 */
public class MainActivationActivity extends BaseActivity {
    /**
     * Set by MainActivationActivity_ViewBinding from R.id.main_radiogroup and R.id.id_content, and
     * set back to null by its unbind.
     */
    RadioGroup mainRadiogroup;
    NoScrollViewPager viewPager;
    //这是两个主要的界面
    private ActivationSortFragment mActivationFragment;
    private ActivationCenterFragment mActivationCenterFragment;
    /**
     * Pager pages in display order: index 0 is the activation list, index 1 the activation center;
     * setCurrentVip and the handler message codes use the same indices.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String userId;
    /**
     * Main-thread handler created in initView; onBackPressed uses it to schedule the back-press
     * reset.
     */
    protected Handler mHandler;
    /**
     * True between a first back press and either the second press or the two-second reset.
     */
    private boolean mAlreadyPressedBack;
    private Runnable mClearPressedBackState = new Runnable() {
        @Override
        public void run() {
            mAlreadyPressedBack = false;
        }
    };

    /**
     * Forwards messages to a callback held only through a WeakReference, so a queued message does
     * not keep the callback, and through it the activity, reachable. If the callback has been
     * collected, the message is dropped.
     */
    private static class WeakRefHandler extends Handler {
        private WeakReference<Handler.Callback> mWeakReference;

        public WeakRefHandler(Handler.Callback callback) {
            this.mWeakReference = new WeakReference(callback);
        }

        public WeakRefHandler(Handler.Callback callback, Looper looper) {
            super(looper);
            this.mWeakReference = new WeakReference(callback);
        }

        public void handleMessage(Message msg) {
            if (this.mWeakReference != null && this.mWeakReference.get() != null) {
                ((Handler.Callback) this.mWeakReference.get()).handleMessage(msg);
            }

        }
    }
    private int localVersionCode;//版本更新
    //切换页面用的回调，由字段持有，避免被弱引用回收
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    viewPager.setCurrentItem(0, false);
                    checkUp();
                    break;
                case 1:
                    viewPager.setCurrentItem(1, false);
                    checkUp();
                    break;
            }
            return true;
        }
    };
    //就一条消息用来更新界面
    private Handler mHandler1 = new WeakRefHandler(mCallback);

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_activation_main;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
        setVip();


    }

    private void initView() {
        // The flag is written on every entry to this screen.
        SPUtils.setBoolen("is_first_in", true);//判断是否为第一次进app
        // An exception from any step skips every step after it, including creating mHandler and
        // reading localVersionCode.
        try {
            if (SPUtils.isLogin()) {
                userId = SPUtils.getUserId();
                setAlias();//为每个人设置自己的推送别名
            }
        checkNotifySetting();//判断系统通知权限是否开启
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            showToast("\u901a\u77e5\u6743\u9650\u672a\u5f00\u542f");
        }

        mHandler = new Handler();
        // Compared against the server's version code in checkUp; it stays 0 if this line is not
        // reached.
        localVersionCode = BaseUtil.getVersionCode(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 前往开启通知页面
     */
    private void goOpenNotification() {
        // First tries the per-app notification settings screen, passing the package name and uid
        // under several extra keys. If starting it throws, for example because no activity handles
        // that action, it falls back to the app details settings screen for this package.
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


    //判断系统通知权限是否开启
    public void checkNotifySetting() {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            showDialog();
        }
    }

    private AlertDialog mAlertDialog;

    /**
     * 通知设置提示弹框
     */
    private void showDialog() {
        // Returns early so repeated calls while the prompt is visible do not stack dialogs.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            return;
        }
        mAlertDialog = new AlertDialog.Builder(MainActivationActivity.this).create();
        // The window is customized only after show(). Its width becomes 80% of the screen, e.g.
        // 864 px on a 1080 px wide screen, with the height wrapping the custom layout.
        mAlertDialog.show();
        int width = BaseUtil.getScreenWidth(MainActivationActivity.this);
        mAlertDialog.getWindow().setLayout((int) (width * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        mAlertDialog.getWindow().setContentView(R.layout.dialog_show_notification);
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.mipmap.touming);
        // positiveButton and negativeButton come from dialog_show_notification; the positive one
        // dismisses the dialog and then opens the settings screen.
        mAlertDialog.getWindow().findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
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

    /*
     * 为当前登录用户设置推送别名
     */
    private void setAlias() {
        // Skipped once the activity is finishing, so the push helper is not handed a closing
        // activity.
        if (this.isFinishing())
            return;
        if (SPUtils.isLogin()) {
            // The alias is tel_ followed by the stored user id, so a user id of 42 gives tel_42.
            String alias = "tel_" + userId;// 别名/每个人都不一样
            Log.d("alias==", alias);
            TagAliasOperatorHelper.getInstance().setAlias(this, alias);//设置别名
        }
    }

    //设置导航页面
    private void setVip() {
        // The fragments must be in the list before the adapter is set, because getItem and
        // getCount read that list.
        setDefaultVipFragment();
        //viewPager预加载页面
        viewPager.setOffscreenPageLimit(3);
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
        // Keeps the radio group in step whenever the pager changes page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setCurrentVip(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Checks the first radio button at startup to match the pager's initial page 0.
        setCurrentVip(0);//默认
    }

    /**
     * 注意fragment数组的顺序
     */
    private void setDefaultVipFragment() {
        //这里一定是为了加入到fragments里面做准备
        mActivationFragment = new ActivationSortFragment();
        mActivationCenterFragment = new ActivationCenterFragment();
        fragments.add(mActivationFragment);
        fragments.add(mActivationCenterFragment);
    }

    /**
     * Maps a page index to its radio button; any other index leaves the selection unchanged.
     * check() only changes the checked state and does not fire click listeners, so this does not
     * loop back into onViewClicked.
     */
    public void setCurrentVip(int position) {
        switch (position) {
            case 0:
                mainRadiogroup.check(R.id.main_activation_list);//激活列表
                break;
            case 1:
                mainRadiogroup.check(R.id.main_activation_center);//激活中心
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 0 s shows the toast and sets the flag. A second press before 2 s
        // goes home, while a press at 2.5 s starts over because the reset has already run.
        if (!mAlreadyPressedBack) {
            Toast.makeText(this, "\u518d\u6309\u4e00\u6b21\u9000\u51fa", Toast.LENGTH_SHORT).show();
            mAlreadyPressedBack = true;
            // Removing before posting keeps at most one pending reset.
            mHandler.removeCallbacks(mClearPressedBackState);
            mHandler.postDelayed(mClearPressedBackState, 2000);
            return;
        }
        // Cancels the pending reset so it cannot clear the flag after a later first press.
        mHandler.removeCallbacks(mClearPressedBackState);
        mAlreadyPressedBack = false;
        //回到系统桌面，注意系统桌面不销毁当前activity
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }

    /**
     * MainActivationActivity_ViewBinding calls this for both radio buttons. The page switch is
     * sent as a message, so it runs after the current click has finished.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_activation_list://激活列表
                mHandler1.sendEmptyMessage(0);//页面发生改变的handler
                break;
            case R.id.main_activation_center://激活中心
                mHandler1.sendEmptyMessage(1);//页面发生改变的handler
                break;
        }
    }

    /**
     * 去更新
     */
    public void checkUp() {
        // Sends fileType=Android to the version endpoint asynchronously; onError only logs, so a
        // failed request shows nothing to the user.
        OkHttpUtils.post()
                .url("http://app-server.example:9090/control/app/base/getVersion")
                .addParams("fileType", "Android")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("\u67e5\u8be2\u8f6f\u4ef6\u7248\u672c-\u81ea\u52a8\u66f4\u65b0\u529f\u80fd\u7528", "\u5931\u8d25\u65e5\u5fd7  " + e.toString());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("\u67e5\u8be2\u8f6f\u4ef6\u7248\u672c-\u81ea\u52a8\u66f4\u65b0\u529f\u80fd\u7528", "response  " + response);
                        try {
                            // An empty response is ignored, and a body Gson cannot parse is caught
                            // below as a JsonSyntaxException.
                            if (!TextUtils.isEmpty(response)) {
                                GetVersionBean mGetVersionBean = new Gson().fromJson(response, GetVersionBean.class);
                                if (mGetVersionBean != null && !"".equals(mGetVersionBean.toString())) {
                                    int statusCode = mGetVersionBean.getStatusCode();
                                    boolean success = mGetVersionBean.isSuccess();
                                    // The update screen opens only when statusCode is 200, success
                                    // is true and the server code exceeds the local one. For
                                    // example, local 12 and server 13 opens it, while equal codes
                                    // do nothing.
                                    if (statusCode == 200 && success == true) {
                                        GetVersionBean.DataBean mData = mGetVersionBean.getData();
                                        if (mData != null && !"".equals(mData.toString())) {
                                            int code = mData.getCode();
                                            if (localVersionCode < code) {
                                                Intent intent = new Intent(MainActivationActivity.this, UpdateAPPActivity.class);
                                                // UpdateAPPActivity receives the virtual path under
                                                // the key url and the content text under content.
                                                intent.putExtra("url", mData.getVirtualPath());
                                                intent.putExtra("content", mData.getContent());
                                                startActivity(intent);
                                            }

                                        }
                                        return;
                                    } else {
                                        // On a reply that is not a success, the server's message
                                        // is toasted, or a fixed fallback text when that message
                                        // is null or empty.
                                        String msg = mGetVersionBean.getMessage() == null ? "" : mGetVersionBean.getMessage().toString();
                                        if (!TextUtils.isEmpty(msg)) {
                                            showToast(msg);
                                        } else {
                                            showToast("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                                        }
                                        return;
                                    }
                                }
                                return;
                            }

                        } catch (JsonSyntaxException mE) {
                            mE.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending back-press resets and page-switch messages so none run after destruction;
        // the null checks cover an initView that stopped before creating mHandler.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mHandler1 != null) {
            mHandler1.removeCallbacksAndMessages(null);
        }
    }
}
