/*
 * Base fragment that caches its context in onAttach and returns it from getContext, forwards
 * clicks to an overridable onViewClick, shows toasts through BaseActivity.showToast, and manages
 * one reusable LoadingDialog. showLoading creates the dialog on first use and afterwards only
 * updates its text. cancelLoading dismisses it when its activity is still alive and then drops it,
 * so the next showLoading builds a fresh one.
 */
package com.quarevio.txb.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.quarevio.txb.base.view.LoadingDialog;

public class NewBaseFragment extends Fragment implements View.OnClickListener {
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 加载
     */
    private LoadingDialog loadDialog = null;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getContext returns this cached value, so it is null before onAttach and keeps the old
        // context after detach, because the field is never cleared.
        this.mContext = context;
    }

    public void showToast(String msg) {
        // A fragment with no activity yet shows no toast instead of passing null on.
        if (getActivity() == null) {
            return;
        }
        // The toast is shown with a duration argument of 500 ms.
        BaseActivity.showToast(getActivity(), msg, 500L);
    }

    @Override
    public Context getContext() {
        return mContext;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 下面是通用的方法
     */
    public static void hideKeyboard(Context mContext) {
        //如果软键盘是弹出的状态，隐藏软键盘
        Activity a = (Activity) mContext;
        // The cast happens before this check, so mContext must be an Activity or null; any other
        // Context throws ClassCastException.
        if (a != null) {
            InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
            // A focused view is needed because hideSoftInputFromWindow takes that view's window
            // token.
            if (imm.isActive() && a.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(a.getCurrentFocus().getWindowToken(), 0);

            }
        }
    }


    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Subclasses that register this fragment as a click listener handle clicks by overriding
        // onViewClick.
        onViewClick(v);
    }

    protected void onViewClick(View v) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * 标准的一个加载框
     *
     * @param msg
     */
    public void showLoading(String msg) {

        // The dialog keeps the activity from its first creation; later calls change only its text.
        if (loadDialog == null) {
            loadDialog = new LoadingDialog(getActivity(), msg);
        } else {
            loadDialog.setText(msg);
        }
        // The ColorDrawable with no color is transparent and replaces the dialog's default window
        // background.
        if (loadDialog.getWindow() != null) {
            loadDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            loadDialog.show();
        }
    }

    /**
     * 取消 标准的一个加载框
     */
    public void cancelLoading() {
        if (loadDialog != null) {
            if (loadDialog.isShowing()) {
                // The dialog's context is unwrapped to find its activity; dismiss is skipped once
                // that activity is finishing or destroyed, because its window may already be gone.
                ContextWrapper contextWrapper = (ContextWrapper) loadDialog.getContext();
                Context baseContext = contextWrapper.getBaseContext();
                if (baseContext instanceof Activity) {
                    Activity activity = (Activity) baseContext;

                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        loadDialog.dismiss();
                    }
                } else {
                    loadDialog.dismiss();
                }
            }
            // The reference is dropped even when dismiss was skipped, so the next showLoading
            // builds a new dialog.
            loadDialog = null;
        }
    }
}
