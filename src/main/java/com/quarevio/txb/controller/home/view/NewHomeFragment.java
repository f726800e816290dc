/*
 * Home tab: inflates its layout once and caches it, binds its views with Butter Knife, sets up
 * pull-to-refresh and reads the stored user id. Each tile handler, wired by the generated binding
 * class, checks SPUtils.isLogin(). When logged in, it either starts an activity or sends a
 * broadcast action for a receiver to handle. Otherwise it opens LoginActivity. A Handler holding
 * its callback through a weak reference has every pending message removed in onDestroyView.
 */
package com.quarevio.txb.controller.home.view;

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
import com.quarevio.txb.controller.mine.view.ResourceApplySortActivity;
import com.quarevio.txb.controller.mine.view.WealthCustomersActivity;
import com.quarevio.txb.toolutils.BaseUtil;

import java.lang.ref.WeakReference;

public class NewHomeFragment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener
{

    SwipeRefreshLayout homeSwip;
    private View view;
    private String userId;
    private AlertDialog mAlertDialogView;
    private boolean isRefresh = false;
    private int pressType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view tree is cached in view, so binding and the first init() happen only once per
        // fragment instance; later calls return the same tree.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home, container, false);
            // Binding has to come before init(), because setSwip() uses homeSwip.
            ButterKnife.bind(this, view);
            init();
            int width = BaseUtil.getScreenWidth(getActivity());
            int height = BaseUtil.getScreenHeight(getActivity());
            Log.d("==width", "" + width);
            Log.d("==height", "" + height);
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // init() runs again each time the fragment becomes visible, which refreshes the listener
        // setup and the stored user id.
        if (isVisibleToUser) {
            init();
        }
    }

    private void init() {
        // getActivity() is null while detached, and the intents and broadcasts need an attached
        // activity.
        if (getActivity() == null) {
            return;
        }
        initListener();
        setSwip();
        // userId is re-read here so that onResume reflects a login made since the last init().
        userId = SPUtils.getUserId();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The spinner is stopped straight away; nothing is reloaded in the code shown.
        isRefresh = true;
        homeSwip.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(userId)) {
            //说明登陆过
            pressType = 0;
        }
    }

    /**
     * Each tile handler follows the same gate: open the target screen when logged in, otherwise
     * open LoginActivity.
     */
    public void onInViteCustomersViewClick() {
        if (SPUtils.isLogin()) {
            Intent intent = new Intent(getActivity(), WealthCustomersActivity.class);
            startActivity(intent);
        } else {
            toLogin();
        }
    }

    public void onRecorderSetViewClick() {
        if (SPUtils.isLogin()) {
            Intent intent = new Intent(getActivity(), HomeRecorderSetActivity.class);
            startActivity(intent);
        } else {
            toLogin();
        }
    }

    public void onAddPhoneApplyViewClick() {
        if (SPUtils.isLogin()) {
            Intent intent = new Intent(getActivity(), ResourceApplySortActivity.class);
            startActivity(intent);
        } else {
            toLogin();
        }
    }

    public void onJumpClientViewClick() {
        if (getActivity() == null) {
            return;
        }
        if (SPUtils.isLogin()) {
            // An implicit broadcast with action "jumpToClientBroadcast" and extra type "normal".
            // It has an effect only if a receiver for that action is registered.
            Intent intent = new Intent();
            intent.putExtra("type", "normal");
            intent.setAction("jumpToClientBroadcast");
            getActivity().sendBroadcast(intent);
        } else {
            toLogin();
        }
    }

    public void onJumpPerformanceViewClick() {
        // This is checked before the login test because sendBroadcast is called on the activity.
        if (getActivity() == null) {
            return;
        }
        if (SPUtils.isLogin()) {
            Intent intent = new Intent();
            intent.setAction("jumpToPerformanceBroadcast");
            getActivity().sendBroadcast(intent);
        } else {
            toLogin();
        }
    }

    public void onDespoitConditionViewClick() {
        if (SPUtils.isLogin()) {
            Intent intent = new Intent(getActivity(), HomeDepositConditionActivity.class);
            startActivity(intent);
        } else {
            toLogin();
        }
    }

    private void toLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    private void initListener() {
    }


    private void setSwip() {
        homeSwip.setColorSchemeResources(R.color.color01, R.color.color08, R.color.color17);
        homeSwip.setOnRefreshListener(this);
        // Pull distance of 100 pixels and a spinner resting 200 pixels from the top. Both are raw
        // pixel values, not dp.
        homeSwip.setDistanceToTriggerSync(100);
        homeSwip.setProgressViewEndTarget(false, 200);

    }


    /**
     * No message cases are handled yet; every message is reported as consumed.
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

            }

            return true;
        }
    };
    /**
     * The no-argument Handler constructor ties the handler to the Looper of the thread that
     * constructs the fragment.
     */
    private Handler mHandler = new WeakRefHandler(mCallback);


    /**
     * Holds its callback only weakly. The fragment also keeps a strong reference in mCallback, so
     * the callback lives as long as the fragment does.
     */
    private static class WeakRefHandler extends Handler {
        private WeakReference<Handler.Callback> mWeakReference;

        public WeakRefHandler(Handler.Callback callback) {
            mWeakReference = new WeakReference<>(callback);
        }

        public WeakRefHandler(Handler.Callback callback, Looper looper) {
            super(looper);
            mWeakReference = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the callback has been collected, messages are dropped silently.
            if (mWeakReference != null && mWeakReference.get() != null) {
                mWeakReference.get().handleMessage(msg);
            }


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // A null token removes every pending message and runnable, so none of them reaches the
            // fragment after its view is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
