/*
 * Builds the user-profile tab: sizes the header image, shows the installed version and the stored
 * real name, and shows the logout entry only when SPUtils reports a login. Clicks arrive through
 * MineFragment_ViewBinding, installed by ButterKnife.bind in onCreateView; most menu entries open
 * their screen when logged in and otherwise open LoginActivity. The version check posts to a
 * server and compares the reply's code with localVersionCode, which init fills. Logout confirms
 * through a dialog, then removes the push alias, blanks stored user fields, finishes activities
 * tracked by ActivityCollector and opens login.
 */
package com.quarevio.txb.controller.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.quarevio.txb.controller.home.view.OfficialActivity;
import com.quarevio.txb.controller.login.bean.GetVersionBean;
import com.quarevio.txb.controller.login.view.LoginActivity;
import com.quarevio.txb.controller.update.UpdateAPPActivity;
import com.quarevio.txb.toolutils.ActivityCollector;
import com.quarevio.txb.toolutils.BaseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MineFragment extends  NewBaseFragment {

    /**
     * Assigned by MineFragment_ViewBinding; null until bind runs.
     */
    ImageView mImageView;
    TextView homeUserName;
    TextView mShowLoginOutView;
    TextView mLocalVersionView;
    private String userId;

    /**
     * Filled in init; stays 0 if reading the package version throws, and then any server code
     * above 0 counts as newer.
     */
    private int localVersionCode;
    private String localVersionName;
    private AlertDialog mAlertDialogView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding happens before the view is returned, so init in onViewCreated can use the
        // fields.
        ButterKnife.bind(this,view );

        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // Without an attached activity there is no context for the size and version helpers.
        if (getActivity() == null){
            return;
        }
        int height = BaseUtil.getStatusBarHeight(getActivity()) + BaseUtil.dip2px(getActivity(), 150);

        // The cast requires the header image's parent to be a FrameLayout; any other parent throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mImageView.getLayoutParams();
        layoutParams.height = height;
        mImageView.setLayoutParams(layoutParams);

        try {
            localVersionCode = BaseUtil.getVersionCode(getActivity());
            localVersionName = BaseUtil.getVersionName(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(localVersionName)){
            mLocalVersionView.setText("版本 "+localVersionName);
        }else {
            mLocalVersionView.setText("");
        }

        userId = SPUtils.getUserId();
        if (SPUtils.isLogin()){//判断是否登录
            mShowLoginOutView.setVisibility(View.VISIBLE);//登录后才显示退出登录的按钮
            // Logged in with an empty stored name, the header shows a login prompt; logged out, it
            // keeps its layout text.
            String name = SPUtils.getString("realName", "");
            if (!TextUtils.isEmpty(name)){
                homeUserName.setText(name);
            }else {
                homeUserName.setText("立即登录");
            }

        }else {
            mShowLoginOutView.setVisibility(View.GONE);//不登录则隐藏退出按钮
        }
    }

    /**
     * When logged in, tapping the name does nothing.
     */
    public void onLoginViewClick(){
        if (!SPUtils.isLogin()){//判断是否登录
            toLogin();//跳转到登录页面
        }
    }

    public void onHelpCenterViewClick(){
        if (SPUtils.isLogin()){//判断是否登录
            startActivity(new Intent(getActivity(),MineHelpCenterActivity.class));
        }else {//不登录则跳转到登录页面
            toLogin();
        }
    }

    public void onOfficialViewClick(){
        if (SPUtils.isLogin()) {//判断是否登录
            startActivity(new Intent(getActivity(), OfficialActivity.class));
        } else {//不登录则跳转到登录页面
            toLogin();
        }
    }

    public void onChangePwdViewClick(){
        if (SPUtils.isLogin()) {//判断是否登录
            startActivity(new Intent(getActivity(), VerifyOldPwdActivity.class));//修改密码
        } else {//不登录则跳转到登录页面
            toLogin();
        }
    }

    public void onPersonalCenterViewClick(){
        if (SPUtils.isLogin()) {//判断是否登录
            startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
        } else {//不登录则跳转到登录页面
            toLogin();
        }
    }

    public void onFeedBackViewClick(){
        if (SPUtils.isLogin()) {//判断是否登录
            startActivity(new Intent(getActivity(), MineFeedBackActivity.class));//产品反馈
        } else {//不登录则跳转到登录页面
            toLogin();
        }
    }

    public void onComplaintViewClick(){
        if (SPUtils.isLogin()) {//判断是否登录
            startActivity(new Intent(getActivity(), MineComplaintActivity.class));
        } else {//不登录则跳转到登录页面
            toLogin();
        }
    }

    public void onCheckVersion(){
        //检查更新网络请求 使用自动更新功能
        checkUp();
    }

    /**
     * The request runs asynchronously and the callbacks come later, possibly after the fragment
     * has been detached.
     */
    public void checkUp() {
        OkHttpUtils.post()
                .url("http://www.app.example:9090/control/app/base/getVersion")
                .addParams("fileType","Android")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged; the user sees no message.
                        Log.d("查询软件版本-自动更新功能用","失败日志  "+ e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("查询软件版本-自动更新功能用","response  "+response);
                        // A detached fragment cannot start activities or show toasts, so the reply
                        // is dropped.
                        if (getActivity() == null){
                            return;
                        }
                        try {
                            if (!TextUtils.isEmpty(response)) {
                                Gson gson = new Gson();
                                GetVersionBean getVersionBean = gson.fromJson(response, GetVersionBean.class);
                                // The update screen opens only when statusCode is 200, success is
                                // true and data is present. Example: installed code 12 and server
                                // code 13 open UpdateAPPActivity with the download path and
                                // content; a server code of 12 or lower shows the already-latest
                                // toast.
                                if (getVersionBean != null && !"".equals(getVersionBean.toString())) {
                                    int statusCode = getVersionBean.getStatusCode();
                                    boolean success = getVersionBean.isSuccess();
                                    if (statusCode == 200 && success) {
                                        GetVersionBean.DataBean data = getVersionBean.getData();
                                        if (data != null && !"".equals(data.toString())) {
                                            int code = data.getCode();
                                            if (localVersionCode < code) {
                                                Intent intent = new Intent(getActivity(), UpdateAPPActivity.class);
                                                intent.putExtra("url", data.getVirtualPath());//下载路径
                                                intent.putExtra("content", data.getContent());
                                                startActivity(intent);
                                            } else {
                                                showToast("已是最新版本");
                                            }

                                        }
                                    } else {
                                        // Any non-success reply shows the server's message if it
                                        // is non-empty, otherwise a generic network-error toast.
                                        String message = getVersionBean.getMessage() == null ? "" : getVersionBean.getMessage().toString();
                                        if (!TextUtils.isEmpty(message)) {
                                            showToast(message);
                                        } else {
                                            showToast("网络异常，请稍后再试");
                                        }
                                    }
                                }


                            }

                        } catch (JsonSyntaxException e) {
                            // Malformed JSON is only printed; nothing is shown to the user.
                            e.printStackTrace();
                        }
                    }




                });
    }

    /**
     * Logged-out clicks are ignored; init also hides this view in that state.
     */
    public void onLoginOutViewClick(){
        if (SPUtils.isLogin()) {//判断是否登录
            onLoginOut();
        }
    }

    public void onLoginOut(){
        if (getActivity()==null){
            return;
        }
        // Each call builds a new dialog; it is not cancelable, so only its two buttons close it.
        mAlertDialogView = new AlertDialog.Builder(getActivity()).create();
        mAlertDialogView.setCancelable(false);
        if(getActivity() != null){
            // show() runs before setContentView, so the custom layout replaces the content the
            // dialog sets up when shown, and the lookups below find its views.
            mAlertDialogView.show();
        }
        int widthPixels = BaseUtil.getScreenWidth(getActivity());
        // Width is 90% of the screen, for example 972px on a 1080px screen; the cast truncates any
        // fraction.
        mAlertDialogView.getWindow().setLayout((int) (widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        mAlertDialogView.getWindow().setContentView(R.layout.dialog_cancel_and_confirm);
        mAlertDialogView.getWindow().setBackgroundDrawableResource(R.mipmap.touming);
        TextView viewById_title = mAlertDialogView.findViewById(R.id.tv_title);
        TextView viewById_sure = mAlertDialogView.findViewById(R.id.tv_sure);
        TextView viewById_cancel = mAlertDialogView.findViewById(R.id.tv_cancel);

        // If the layout lacks one of these views, that part is left unset or unwired instead of
        // throwing.
        if (viewById_title != null) {
            viewById_title.setText("确定退出登录？");
        }
        if (viewById_sure != null) {
            viewById_sure.setText("是");
            viewById_sure.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The push alias is removed and stored fields are blanked before the tracked
                    // activities are finished, then login is opened.
                    mAlertDialogView.dismiss();
                    TagAliasOperatorHelper.getInstance().deleteAlias(getActivity());
                    clearAllData();
                    ActivityCollector.finishAll();//销毁所有activity
                    toLogin();//清空本地用户数据后跳转到登录界面
                }
            });
        }
        if (viewById_cancel != null) {
            viewById_cancel.setText("否");
            viewById_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAlertDialogView.dismiss();
                }
            });
        }
    }

    /**
     * Overwrites each listed key with an empty string rather than removing it; a key not listed
     * here keeps its value after logout.
     */
    private void clearAllData() {
        SPUtils.setString("id","");
        SPUtils.setString("realName","");
        SPUtils.setString("userName","");
        SPUtils.setString("reCode","");
        SPUtils.setString("levelCode","");
        SPUtils.setString("postSerialNumber","");
        SPUtils.setString("departmentName","");
        SPUtils.setString("roleName","");
        SPUtils.setString("phoneNumber","");
        SPUtils.setString("communicate_startTime","");
        SPUtils.setString("communicate_endTime","");
        SPUtils.setString("communicate_status","");
        SPUtils.setString("communicate_name","");
        SPUtils.setString("audit_startTime","");
        SPUtils.setString("audit_endTime","");
        SPUtils.setString("audit_name","");
        SPUtils.setString("logisitics_start_time","");
        SPUtils.setString("logisitics_end_time","");
        SPUtils.setString("logisitics_searchModel","");
        SPUtils.setString("resource_create_time","");
        SPUtils.setString("resource_end_time","");
        SPUtils.setString("feedBack_create_time","");
        SPUtils.setString("feedBack_end_time","");
        SPUtils.setString("deposit_start_time","");
        SPUtils.setString("deposit_end_time","");
        SPUtils.setString("deposit_status","");
    }

    /**
     * Opens LoginActivity without finishing the current screen.
     */
    private void toLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }


}
