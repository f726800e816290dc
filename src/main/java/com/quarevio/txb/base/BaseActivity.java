/*
 * Base for the app's screens. onCreate optionally switches to full screen before the superclass
 * runs, sets the subclass layout and binds views with ButterKnife, lets the subclass build its
 * views, then styles the status bar and registers the screen with ActivityCollector; onDestroy
 * dismisses any loading dialog and unregisters it. A static flag shared by all screens turns false
 * in onStop when no process of this package is in the foreground, and true again in onResume. It
 * also supplies toasts with a chosen display time, keyboard hiding, two-decimal formatting and one
 * reusable loading dialog per screen.
 */
package com.quarevio.txb.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.quarevio.txb.R;
import com.quarevio.txb.base.view.LoadingDialog;
import com.quarevio.txb.toolutils.ActivityCollector;
import com.quarevio.txb.toolutils.StatusbarProxy;

import java.math.BigDecimal;
import java.util.List;

/**
 * Subclasses supply the layout id and their view setup; onCreate calls them once, layout first, so
 * bound views already exist when onCreateViewAfter runs.
 */
public abstract class BaseActivity extends AppCompatActivity {
    //监测程序是不是在前台运行
    private static boolean isActive = true;
    /**
     * Created lazily by showLoading and reused; cancelLoading sets it back to null so the next
     * call builds a new one.
     */
    private LoadingDialog loadDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView; requesting them later throws.
        if (isFullScreen())
            setupFullScreen();//无标题和全屏是冲突的 所以先要判断
        super.onCreate(savedInstanceState);

        //绑定视图
        setContentView(getContentViewLayoutId());

        //初始化View信息
        onCreateViewAfter(savedInstanceState);

        setStatusBarColor(getResources().getColor(R.color.transparent02));//传递沉浸风格的颜色 一般都是透明的
        setStatusDarkenColor(true);//是否将颜色加深 达到状态栏字体的可读性

        //添加到栈中
        ActivityCollector.addActivity(this);
    }

    /**
     * 在onCreate方法后执行的方法 所以对view的初始化可以写在这
     */
    protected abstract void onCreateViewAfter(Bundle savedInstanceState);

    /**
     * 绑定的视图
     */
    protected abstract int getContentViewLayoutId();


    /**
     * 沉浸状态栏
     */
    public boolean translucentStatusBar() {
        return true;
    }

    /**
     * 是否是全屏
     */
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onResume() {
        // Any screen that resumes restores the shared flag, so it turns true again once the app
        // returns from the background.
        super.onResume();
        if (!isActive) {
            isActive = true;
        }
    }

    /**
     * 检查是否在运行
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Runs after super.onStop; if another screen of the app is taking over, the process still
        // reports foreground importance and the flag stays true.
        if (!isAppOnFreground()) {
            //程序在后台运行
            Log.d("sqq", "back");
            isActive = false;
        }
    }

    /**
     * @param color 状态栏的颜色(@ColorInt)
     */
    public void setStatusBarColor(int color) {
        StatusbarProxy.setStatusBarColor(getWindow(), color);
    }

    /**
     * @param isdarken 是否需要将沉浸之后的颜色加深一点 true为加深 false为不加深
     */
    public void setStatusDarkenColor(boolean isdarken) {
        StatusbarProxy.setStatusBarDarkIcon(getWindow(), isdarken);
    }

    /**
     * 程序运行到前台还是后台
     */
    public boolean isAppOnFreground() {

        // Looks for a running process whose name equals the package name exactly and whose
        // importance is foreground; a null list or no match gives false, and separately named
        // processes of the app are ignored.
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 绑定完成之后调用ButterKnife
     *
     * @param layoutResID
     */
    @Override
    public void setContentView(int layoutResID) {

        super.setContentView(layoutResID);
        // Binding right after the layout is set lets every subclass rely on its annotated views;
        // calling setContentView again rebinds them.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window is torn down, so the dialog does not outlive its activity.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        super.onDestroy();

        //从栈中销毁
        ActivityCollector.removeActivity(this);
    }

    /**
     * 显示吐司 1000 1秒
     * 最常用的显示吐司
     *
     * @param str
     */
    public void showToast(final String str) {
        // Defaults to 1000 ms: the toast is made with LENGTH_LONG and then cancelled by a timer,
        // so it disappears after 1 s; a duration longer than LENGTH_LONG cannot keep it on screen
        // longer.
        showToast(str, 1000);
    }

    /**
     * 显示吐司（带时间）
     *
     * @param str
     */
    public void showToast(final String str, int duration) {
        showToast(this, str, duration);
    }

    /**
     * 设置全屏
     */
    public void setupFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去除Activity显示ActionBar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//去除Activity显示状态栏
    }

    /**
     * 隐藏键盘
     * 要进行一个判断，不然界面来回跳
     *
     * @param context
     */
    public static void hideKeyboard(Context context) {

        // The context must be an Activity, because any other kind makes this cast throw before the
        // null check is reached.
        Activity activity = (Activity) context;
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides only when a view has focus, since the window token is taken from the focused
            // view.
            if (imm.isActive() && activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * 普通显示吐司
     * 在UI线程显示，duration毫秒后取消
     *
     * @param activity
     * @param str
     * @param duration
     */
    public static void showToast(final Activity activity, final String str, final long duration) {
        // Posts to the UI thread, so callers on background threads can use it; the Handler is
        // created inside run, which binds it to the main looper.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Toast toast = Toast.makeText(activity, str, Toast.LENGTH_LONG);
                toast.show();
                // 通过一个异步加载的方式来完成清除Toast的操作
                ((new Handler())).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toast.cancel();
                    }
                }, duration);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }


    /**
     * 将数据保留2位小数点
     * @param values
     * @return
     */
    public static String getDouble(String values){
        // Non-numeric text throws NumberFormatException, and a null argument throws
        // NullPointerException.
        BigDecimal bd=new BigDecimal(values);
        // Half-up to two places, written out plainly. So "1.005" gives "1.01", "3" gives "3.00",
        // and 12345678 gives "12345678.00".
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        String strDouble=bd.toPlainString();
        return strDouble;
    }

    public static String getDouble(BigDecimal values){
        // Same rounding for an existing BigDecimal; HALF_UP rounds ties away from zero, so 2.345
        // gives "2.35" and -2.345 gives "-2.35". BigDecimal is immutable, so the caller's value is
        // unchanged.
        values = values.setScale(2, BigDecimal.ROUND_HALF_UP);
        String strDouble=values.toPlainString();
        return strDouble;
    }




    /**
     * 显示加载
     */
    public void showLoading(String text) {
        // Later calls keep the same dialog and only replace its text.
        if (loadDialog == null) {
            loadDialog = new LoadingDialog(this, text);
        } else {
            loadDialog.setText(text);
        }
        // Shown only when the dialog has a window; a ColorDrawable built with no argument is
        // transparent, so only the dialog's own layout is visible.
        if (loadDialog.getWindow() != null) {
            loadDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            loadDialog.show();
        }
    }

    /**
     * 取消加载dialog
     */
    public void cancelLoading() {
        if (loadDialog != null) {
            if (loadDialog.isShowing()) {
                // Unwraps the dialog's context by one level and skips the dismiss if that context
                // is an Activity that is finishing or already destroyed.
                Context dialogContext = ((ContextWrapper) loadDialog.getContext()).getBaseContext();
                //上下文不活动了就不再dismiss
                if (dialogContext instanceof Activity) {
                    Activity activity = ((Activity) dialogContext);
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        loadDialog.dismiss();
                    }
                } else {
                    loadDialog.dismiss();
                }
            }
            // Cleared whether or not a dismiss happened, so the next showLoading starts with a
            // fresh dialog.
            loadDialog = null;
        }
    }

}
