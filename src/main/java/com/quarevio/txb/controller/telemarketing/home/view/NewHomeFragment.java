/*
 * Home screen with login-gated shortcuts: each click handler opens an activity or sends a
 * broadcast when SPUtils reports a login, and opens LoginActivity otherwise. The root view is
 * inflated and bound once, then reused on later onCreateView calls. init wires the pull-to-refresh
 * control and reads the user id; it runs on creation and again each time the fragment becomes
 * visible. A Handler keeps its callback through a weak reference, and its pending messages are
 * cleared when the view is destroyed.
 */
package com.quarevio.txb.controller.telemarketing.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quarevio.txb.R;
import com.quarevio.txb.base.NewBaseFragment;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.login.view.LoginActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.ResourceApplySortActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.WealthCustomersActivity;
import com.quarevio.txb.toolutils.BaseUtil;

import java.lang.ref.WeakReference;

/**
 * 首页
 */
public class NewHomeFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Cached root view; keeping it across onCreateView calls avoids inflating and binding the
     * layout a second time.
     */
    private View view;
    SwipeRefreshLayout homeSwip;

    /**
     * Set when a pull refresh happens; the refresh itself only ends the spinner.
     */
    private boolean isRefresh = false;//是否下拉刷新

    private String userId;

    /**
     * Reset to 0 in onResume whenever a user id has been read.
     */
    private int pressType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and runs init; later calls return the same view
        // unchanged.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home, container, false);
            ButterKnife.bind(this, view);
            init();
            int screenWidth = BaseUtil.getScreenWidth(getActivity());
            int screenHeight = BaseUtil.getScreenHeight(getActivity());
            Log.d("==width", "" + screenWidth);
            Log.d("==height", "" + screenHeight);
        }
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs init again whenever the fragment is shown, which re-reads userId, for example after
        // a login in between.
        if (isVisibleToUser) {
            init();
        }
    }

    /**
     * Returns when the fragment is not attached, so calls made while detached do nothing. Running
     * it again only sets the same listener and colours once more.
     */
    private void init() {
        if (getActivity() == null) {
            return;
        }
        initListener();
        setSwip();
        userId = SPUtils.getUserId();
    }

    @Override
    public void onRefresh() {
        //刷新逻辑
        isRefresh = true;
        // Ends the spinner at once, so a pull gesture shows no lasting progress.
        homeSwip.setRefreshing(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(userId)) {
            pressType = 0;
        }

    }

    private void initListener() {
    }

    /**
     * 邀请财富客户
     */
    public void onInViteCustomersViewClick() {
        if (SPUtils.isLogin()) {
            startActivity(new Intent(getActivity(), WealthCustomersActivity.class));
        } else {
            toLogin();
        }

    }

    /**
     * 录音设置
     */
    public void onRecorderSetViewClick() {
        if (SPUtils.isLogin()) {
            startActivity(new Intent(getActivity(), HomeRecorderSetActivity.class));
        } else {
            toLogin();
        }
    }

    /**
     * 新增外呼申请
     */
    public void onAddPhoneApplyViewClick() {
        if (SPUtils.isLogin()) {
            startActivity(new Intent(getActivity(), ResourceApplySortActivity.class));
        } else {
            toLogin();
        }
    }

    /**
     * 广播,跳转至客户页面
     */
    public void onJumpClientViewClick() {
        // Returns when detached, because the broadcast is sent through the host activity.
        // Receivers registered for jumpToClientBroadcast get the extra type set to normal.
        if (getActivity() == null) {
            return;
        }
        if (SPUtils.isLogin()) {
            Intent intent = new Intent();
            intent.putExtra("type", "normal");
            intent.setAction("jumpToClientBroadcast");
            getActivity().sendBroadcast(intent);
        } else {
            toLogin();
        }
    }

    /**
     * 广播,跳转至业绩页面
     */
    public void onJumpPerformanceViewClick() {
        if (getActivity() == null) {
            return;
        }
        // Unlike the client jump, this broadcast carries no extras.
        if (SPUtils.isLogin()) {
            Intent intent = new Intent();
            intent.setAction("jumpToPerformanceBroadcast");
            getActivity().sendBroadcast(intent);
        } else {
            toLogin();
        }
    }

    /**
     * 物流记录
     */
    public void OnLogisticsViewClick() {
        if (SPUtils.isLogin()) {
            startActivity(new Intent(getActivity(), HomeLogisticsRecordActivity.class));
        } else {
            toLogin();
        }
    }

    /**
     * 未登录，前往登录页面
     */
    private void toLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    /**
     * Sets three progress colours and makes this fragment the refresh listener. A refresh needs a
     * 100-pixel pull, and the indicator stops 200 pixels down without scaling.
     */
    private void setSwip() {
        homeSwip.setColorSchemeResources(
                R.color.color01, R.color.color08,
                R.color.color17);
        homeSwip.setOnRefreshListener(this);
        homeSwip.setDistanceToTriggerSync(100);
        homeSwip.setProgressViewEndTarget(false, 200);
    }

    private AlertDialog mAlertDialogView;

    /**
     * Receives every message from mHandler; it has no cases and reports each message as handled.
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
             }
            return true;
        }
    };
    private Handler mHandler = new WeakRefHandler(mCallback);

    /**
     * Holds its callback only through a WeakReference, so the handler itself does not keep the
     * callback alive; the fragment's mCallback field keeps it reachable. Messages that arrive
     * after the callback has been collected are dropped.
     */
    private static class WeakRefHandler extends Handler {
        private WeakReference<Callback> mWeakReference;

        public WeakRefHandler(Callback callback) {
            mWeakReference = new WeakReference<>(callback);
        }

        public WeakRefHandler(Callback callback, Looper looper) {
            super(looper);
            mWeakReference = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mWeakReference == null || mWeakReference.get() == null) {
                return;
            }
            mWeakReference.get().handleMessage(msg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes all pending messages and posted runnables so that none of them run after the
        // view is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
