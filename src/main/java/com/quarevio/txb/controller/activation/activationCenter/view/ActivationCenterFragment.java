/*
 * Runs the account page of the activation section: a header sized to the status bar, the installed
 * version name, and the signed-in user's name or a login prompt. Each navigation row opens its
 * screen only when SPUtils reports a login, and otherwise sends the user to LoginActivity. checkUp
 * posts a version query and, when the server's code is higher than the local one, opens
 * UpdateAPPActivity with the download path and notes. Logging out goes through a confirm dialog
 * that removes the push alias, blanks the saved profile and filter values, calls
 * ActivityCollector.finishAll and opens the login screen.
 */
package com.quarevio.txb.controller.activation.activationCenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarevio.txb.R;
import com.quarevio.txb.base.NewBaseFragment;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.base.push.TagAliasOperatorHelper;
import com.quarevio.txb.controller.login.bean.GetVersionBean;
import com.quarevio.txb.controller.login.view.LoginActivity;
import com.quarevio.txb.controller.telemarketing.home.view.OfficialActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.MineComplaintActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.MineSettingActivity;
import com.quarevio.txb.controller.telemarketing.mine.view.PersonalCenterActivity;
import com.quarevio.txb.controller.update.UpdateAPPActivity;
import com.quarevio.txb.toolutils.ActivityCollector;
import com.quarevio.txb.toolutils.BaseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ActivationCenterFragment extends NewBaseFragment {

    ImageView mImageView;
    TextView homeUserName;
    TextView mShowLoginOutView;
    TextView mLocalVersionView;
    private String userId;
    /**
     * Stays 0 if reading the version fails in init, so any positive server code then counts as
     * newer.
     */
    private int localVersionCode;
    private String localVersionName;
    /**
     * Kept in a field so the dialog's button listeners can dismiss it.
     */
    private AlertDialog mAlertDialogView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activation_center, container, false);
        // Views are bound here, before onViewCreated runs init, which uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // Every step below needs the activity for sizes, version info or layout, so nothing is set
        // up without one.
        if (getActivity() == null) {
            return;
        }
        int statusBarHeight = BaseUtil.getStatusBarHeight(getActivity());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mImageView.getLayoutParams();
        // Example: with a 72 px status bar and dip2px(150f) returning 450, the header becomes 522
        // px tall.
        params.height = statusBarHeight + BaseUtil.dip2px(getActivity(), 150f);
        mImageView.setLayoutParams(params);
        // A failure is only printed; localVersionName then stays null and the label below is set
        // to "".
        try {
            localVersionCode = BaseUtil.getVersionCode(getActivity());
            localVersionName = BaseUtil.getVersionName(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(localVersionName)) {
            mLocalVersionView.setText("版本 " + localVersionName);
        } else {
            mLocalVersionView.setText("");
        }

        userId = SPUtils.getUserId();
        // When logged in, the logout row is shown and the name shows the "realName" value, or the
        // login prompt text if that value is empty. When logged out, the row is hidden and the
        // name keeps its layout text.
        if (SPUtils.isLogin()) {
            mShowLoginOutView.setVisibility(View.VISIBLE);
            String phoneNumber = SPUtils.getString("realName", "");
            if (!TextUtils.isEmpty(phoneNumber)) {
                homeUserName.setText(phoneNumber);
            } else {
                homeUserName.setText("立即登录");
            }
        } else {
            mShowLoginOutView.setVisibility(View.GONE);
        }
    }

    /**
     * Only reacts when logged out; a tap on the name while logged in does nothing.
     */
    public void onLoginViewClick() {
        if (!SPUtils.isLogin()) {
            toLogin();
        }
    }

    public void onOfficialViewClick() {
        if (SPUtils.isLogin()) {
            startActivity(new Intent(getActivity(), OfficialActivity.class));
        } else {
            toLogin();
        }
    }

    public void onPersonalCenterViewClick() {
        if (SPUtils.isLogin()) {
            startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
        } else {
            toLogin();
        }
    }

    public void onComplaintViewClick() {
        if (SPUtils.isLogin()) {
            startActivity(new Intent(getActivity(), MineComplaintActivity.class));
        } else {
            toLogin();
        }
    }

    public void onSettingViewClick() {
        if (SPUtils.isLogin()) {
            startActivity(new Intent(getActivity(), MineSettingActivity.class));
        } else {
            toLogin();
        }
    }

    public void onCheckVersion() {
        checkUp();
    }

    /**
     * Sends fileType=Android as a POST; a failure is only logged and the user sees nothing.
     */
    public void checkUp() {
        OkHttpUtils.post().url("http://www.appserver.example:9090/control/app/base/getVersion")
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
                    // The reply can arrive after the fragment has left its activity; without this
                    // check startActivity and showToast would run with no activity.
                    if (getActivity() == null) {
                        return;
                    }
                    try {
                        if (!TextUtils.isEmpty(response)) {
                            GetVersionBean versionBean = new Gson().fromJson(response, GetVersionBean.class);
                            // A null parse result, such as from an empty JSON body, is skipped
                            // without any message.
                            if (versionBean != null && !"".equals(versionBean.toString())) {
                                int statusCode = versionBean.getStatusCode();
                                boolean requestSuccess = versionBean.isSuccess();
                                // Both a 200 status code and a true success flag are needed;
                                // otherwise the server's message is shown, or a fixed
                                // network-error text when the message is null or empty.
                                if (statusCode == 200 && requestSuccess) {
                                    GetVersionBean.DataBean data = versionBean.getData();
                                    if (data != null && !"".equals(data.toString())) {
                                        int code = data.getCode();
                                        // Example: local code 5 and server code 6 opens
                                        // UpdateAPPActivity with "url" and "content"; a server
                                        // code of 5 or lower shows a toast instead.
                                        if(localVersionCode < code){
                                            Intent intent = new Intent(getActivity(), UpdateAPPActivity.class);
                                            intent.putExtra("url", data.getVirtualPath());
                                            intent.putExtra("content", data.getContent());
                                            startActivity(intent);
                                        } else {
                                            showToast("已是最新版本");
                                        }
                                    }
                                } else {
                                    String message = versionBean.getMessage() == null ? "" : versionBean.getMessage().toString();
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

    public void onLoginOutViewClick() {
        // The logout row is only visible when logged in, and this check covers a tap while the
        // login state has since changed.
        if (SPUtils.isLogin()) {
            onLoginOut();
        }
    }

    public void onLoginOut() {
        if (getActivity() == null) {
            return;
        }
        mAlertDialogView = new AlertDialog.Builder(getActivity()).create();
        // The dialog cannot be dismissed with back or an outside tap; only its two buttons close
        // it.
        mAlertDialogView.setCancelable(false);
        if (getActivity() != null) {
            // show runs before the window is changed, because the dialog builds its own content on
            // first show and would replace a layout set earlier.
            mAlertDialogView.show();
        }
        int screenWidth = BaseUtil.getScreenWidth(getActivity());
        // Width is 90% of the screen, truncated: a 1080 px screen gives 972 px. Height follows the
        // content.
        mAlertDialogView.getWindow().setLayout((int) (screenWidth * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        mAlertDialogView.getWindow().setContentView(R.layout.dialog_cancel_and_confirm);
        mAlertDialogView.getWindow().setBackgroundDrawableResource(R.mipmap.touming);

        TextView title = mAlertDialogView.findViewById(R.id.tv_title);
        TextView tvSure = mAlertDialogView.findViewById(R.id.tv_sure);
        TextView tvCancel = mAlertDialogView.findViewById(R.id.tv_cancel);
        // Each view is null-checked, since the layout set on the window may not contain that id.
        if (title != null) {
            title.setText("确定退出登录？");
        }
        if (tvSure != null) {
            tvSure.setText("是");
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first. Then the push alias is removed, saved data is
                    // blanked, ActivityCollector.finishAll runs, and the login screen is started
                    // last.
                    mAlertDialogView.dismiss();
                    TagAliasOperatorHelper.getInstance().deleteAlias(getActivity());
                    clearAllData();
                    ActivityCollector.finishAll();
                    toLogin();

                }
            });
        }
        if (tvCancel != null) {
            tvCancel.setText("否");
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAlertDialogView.dismiss();
                }
            });
        }
    }

    /**
     * Writes "" over every key rather than removing it, so a later read of any of them gets "".
     * The reject_* and activation_* filter keys are the same ones ActivationSortFragment resets
     * before opening its filter screen.
     */
    private void clearAllData() {
        SPUtils.setString("id", "");
        SPUtils.setString("realName", "");
        SPUtils.setString("userName", "");
        SPUtils.setString("reCode", "");
        SPUtils.setString("levelCode", "");
        SPUtils.setString("postSerialNumber", "");
        SPUtils.setString("departmentName", "");
        SPUtils.setString("roleName", "");
        SPUtils.setString("phoneNumber", "");
        SPUtils.setString("eamilNumber", "");
        SPUtils.setString("communicate_startTime", "");
        SPUtils.setString("communicate_endTime", "");
        SPUtils.setString("communicate_status", "");
        SPUtils.setString("communicate_name", "");
        SPUtils.setString("audit_startTime", "");
        SPUtils.setString("audit_endTime", "");
        SPUtils.setString("audit_name", "");
        SPUtils.setString("logisitics_start_time", "");
        SPUtils.setString("logisitics_end_time", "");
        SPUtils.setString("logisitics_searchModel", "");
        SPUtils.setString("resource_create_time", "");
        SPUtils.setString("resource_end_time", "");
        SPUtils.setString("feedBack_create_time", "");
        SPUtils.setString("feedBack_end_time", "");
        SPUtils.setString("deposit_start_time", "");
        SPUtils.setString("deposit_end_time", "");
        SPUtils.setString("deposit_status", "");
        SPUtils.setString("provincesJson", "");
        SPUtils.setString("activation_role", "");
        SPUtils.setString("home_logisitics_type", "");
        SPUtils.setString("home_logisitics_search_key", "");
        SPUtils.setString("home_logisitics_end_time", "");
        SPUtils.setString("home_logisitics_start_time", "");

        SPUtils.setString("activation_power_start_time", "");
        SPUtils.setString("activation_power_end_time", "");
        SPUtils.setString("activation_power_search_key", "");

        SPUtils.setString("reject_start_time", "");
        SPUtils.setString("reject_end_time", "");
        SPUtils.setString("reject_search_key", "");

        SPUtils.setString("activation_activate_start_time", "");
        SPUtils.setString("activation_activate_end_time", "");
        SPUtils.setString("reject_activate_start_time", "");
        SPUtils.setString("reject_activate_end_time", "");
        SPUtils.setString("activation_money_type", "");
    }

    /**
     * Starts LoginActivity with no flags.
     */
    private void toLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));

    }

}
