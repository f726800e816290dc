/*
 * Runs once when the process starts. It stores the instance and sets the bitmap density, then
 * installs a shared OkHttp client with 60-second timeouts. It also initialises crash reporting,
 * Umeng analytics, the WeChat platform keys, JPush with its tag/alias helper, and Tiny.
 */
package com.quarevio.txb.base;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.quarevio.txb.base.push.TagAliasOperatorHelper;
import com.quarevio.txb.toolutils.MyBitmap;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zxy.tiny.Tiny;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BaseApp extends Application {

    public static Context baseAppContext;

    /**
     * app实例
     */
    public static BaseApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initialisers run, so code they trigger can already reach getInstance.
        instance = this;
        MyBitmap.initAppDensity(this);

        // 1000 * 60 ms gives 60 s each for connect, read and write.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(1000 * 60, TimeUnit.MILLISECONDS)
                .readTimeout(1000 * 60, TimeUnit.MILLISECONDS)
                .writeTimeout(1000*60,TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        UMConfigure.init(this,"YOUR_UMENG_APP_KEY"
                ,"umeng",UMConfigure.DEVICE_TYPE_PHONE,"");

        /**
         * 设置微信的appKey和appSecret
         */
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        TagAliasOperatorHelper.getInstance().init(this);

        Tiny.getInstance().init(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApp getInstance() {
        return instance;
    }
}
