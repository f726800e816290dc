/*
 * Builds a fragment that inflates its layout, binds its views and, in init, sizes the header image
 * and shows the installed version name. For a logged-in user it also shows the stored real name
 * and a logout entry. Four row clicks open a screen when SPUtils reports a login and otherwise
 * open LoginActivity. checkUp posts to a version endpoint, parses the reply with Gson and opens
 * UpdateAPPActivity when the server's code exceeds localVersionCode. Logout asks for confirmation,
 * then deletes the push alias, blanks stored preferences, finishes the collected activities and
 * opens login.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarevio.txb.R;
import com.quarevio.txb.base.NewBaseFragment;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.base.push.TagAliasOperatorHelper;
import com.quarevio.txb.controller.login.bean.GetVersionBean;
import com.quarevio.txb.controller.login.view.LoginActivity;
import com.quarevio.txb.controller.telemarketing.home.view.OfficialActivity;
import com.quarevio.txb.controller.update.UpdateAPPActivity;
import com.quarevio.txb.toolutils.ActivityCollector;
import com.quarevio.txb.toolutils.BaseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MineFragment extends NewBaseFragment {

  /**
   * init casts this view's layout params to FrameLayout.LayoutParams, so its parent in the layout
   * must be a FrameLayout.
   */
  @BindView(R.id.iv_top)
  ImageView mImageView;

  @BindView(R.id.homeUserName)
  TextView homeUserName;
  /**
   * init shows this entry only while logged in, and its click handler checks the login again
   * before acting.
   */
  @BindView(R.id.ll_login_out)
  TextView mShowLoginOutView;


  @BindView(R.id.tv_local_version)
  TextView mLocalVersionView;


  /**
   * Filled once in init. If reading the code throws, localVersionCode stays 0, so any positive
   * server code counts as newer.
   */
  private String localVersionName;
  private int localVersionCode;

  private String userId;

  private AlertDialog mAlertDialogView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_my, container, false);
    // Binding before the view is returned makes the fields ready for onViewCreated, where init
    // reads them.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    init();
  }

  private void init() {
    // Without a host activity, sizes and version data cannot be read, so init does nothing.
    if (getActivity() == null) {
      return;
    }

    int statusBarHeight = BaseUtil.getStatusBarHeight(getActivity());
    //动态给顶部view设置高度
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mImageView.getLayoutParams();
    // The height is the status bar height plus 150dp, converted to pixels by BaseUtil.dip2px.
    layoutParams.height = statusBarHeight + BaseUtil.dip2px(getActivity(), 150);
    mImageView.setLayoutParams(layoutParams);

    //取本地软件的版本code和versionName
    try {
      // Any exception is printed and swallowed. An empty or null name then blanks the version
      // label instead of showing the version text.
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
    // While logged in, the label shows the stored real name, or a login prompt if no name is
    // stored. While logged out, the label keeps the layout's own text.
    if (SPUtils.isLogin()) {
      mShowLoginOutView.setVisibility(View.VISIBLE);
      String realName = SPUtils.getString("realName", "");
      if (!TextUtils.isEmpty(realName)) {
        homeUserName.setText(realName);
      } else {
        homeUserName.setText("立即登录");
      }
    } else {
      mShowLoginOutView.setVisibility(View.GONE);
    }
  }

  /**
   * 立即登录
   */
  @OnClick(R.id.homeUserName)
  public void onLoginViewClick() {
    // Acts only while logged out, so a logged-in user's tap on the name does nothing.
    if (!SPUtils.isLogin()) {
      toLogin();
    }
  }

  /**
   * 官方文件页面
   */
  @OnClick(R.id.rl_official)
  public void onOfficialViewClick() {
    // Opens the page when logged in and otherwise goes to login; the setting, personal center and
    // complaint rows follow the same rule.
    if (SPUtils.isLogin()) {
      startActivity(new Intent(getActivity(), OfficialActivity.class));
    } else {
      toLogin();
    }
  }

  /**
   * 账户设置页面
   */
  @OnClick(R.id.rl_setting)
  public void onSettingViewClick() {
    if (SPUtils.isLogin()) {
      startActivity(new Intent(getActivity(), MineSettingActivity.class));
    } else {
      toLogin();
    }
  }

  /**
   * 个人中心页面
   */
  @OnClick(R.id.rl_personal_center)
  public void onPersonalCenterViewClick() {
    if (SPUtils.isLogin()) {
      startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
    } else {
      toLogin();
    }
  }

  /**
   * 投诉建议页面
   */
  @OnClick(R.id.rl_complaint)
  public void onComplaintViewClick() {
    if (SPUtils.isLogin()) {
      startActivity(new Intent(getActivity(), MineComplaintActivity.class));
    } else {
      toLogin();
    }
  }

  /**
   * @des 版本升级
   */
  @OnClick(R.id.rl_check_new_version)
  public void onCheckVersion() {
    checkUp();
  }

  /**
   * @des 检查版本更新
   */
  public void checkUp() {
    // Only the fileType parameter is sent; the reply decides between the update screen and a
    // toast.
    OkHttpUtils.post()
            .url("http://api.example:9090/control/app/base/getVersion")
            .addParams("fileType", "Android")
            .build()
            .execute(new StringCallback() {
              @Override
              public void onError(Call call, Exception e, int i) {
                // A failure is only logged, and the user sees no message.
                Log.d("查询软件版本-自动更新功能用", "失败日志  " + e.toString());
              }

              @Override
              public void onResponse(String response, int i) {
                Log.d("查询软件版本-自动更新功能用", "response  " + response);
                // A reply that arrives after the fragment has lost its activity is dropped,
                // because starting an activity or showing a toast needs that activity.
                if (getActivity() == null) {
                  return;
                }
                try {
                  if (!TextUtils.isEmpty(response)) {
                    GetVersionBean serviceVersionBean = new Gson().fromJson(response, GetVersionBean.class);
                    // Gson returns null for a whitespace-only body, and handling then ends
                    // silently.
                    if (serviceVersionBean == null || "".equals(serviceVersionBean.toString()))
                      return;

                    int statusCode = serviceVersionBean.getStatusCode();
                    boolean success = serviceVersionBean.isSuccess();
                    // Both a 200 status code and the success flag are required. Otherwise the
                    // server's message is shown, or a network-error text if that message is empty.
                    if (statusCode == 200 && success) {
                      GetVersionBean.DataBean dataBean = serviceVersionBean.getData();
                      if (dataBean == null || "".equals(dataBean.toString()))
                        return;
                      int code = dataBean.getCode();

                      // The comparison is strict, so equal codes count as current. With local 12
                      // and server 13, UpdateAPPActivity opens with the virtual path as "url" and
                      // the content as "content"; with server 12, the up-to-date toast appears.
                      if (localVersionCode < code) {
                        Intent intent = new Intent(getActivity(), UpdateAPPActivity.class);
                        intent.putExtra("url", dataBean.getVirtualPath());
                        intent.putExtra("content", dataBean.getContent());
                        startActivity(intent);
                      } else {
                        showToast("已是最新版本");
                      }
                    } else {
                      String message = serviceVersionBean.getMessage() == null
                              ? "" : serviceVersionBean.getMessage().toString();
                      if (!TextUtils.isEmpty(message)) {
                        showToast(message);
                      } else {
                        showToast("网络异常，请稍后再试");
                      }
                    }
                  }
                } catch (JsonSyntaxException e) {
                  // Only malformed JSON is caught and printed; any other exception thrown while
                  // handling the reply is not caught here.
                  e.printStackTrace();
                }
              }
            });
  }

  /**
   * 清除信息并退出登录
   */
  @OnClick(R.id.ll_login_out)
  public void onLoginOutViewClick() {
    // The entry is hidden when logged out, but this check still guards the dialog.
    if (SPUtils.isLogin()) {
      onLoginOut();
    }
  }

  /**
   * 退出登录dialog
   */
  public void onLoginOut() {
    if (getActivity() == null) {
      return;
    }
    int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
    // A new dialog is built on each call and stored in the field, so the listeners below dismiss
    // the latest one. setCancelable(false) makes the back key ignore it.
    mAlertDialogView = new AlertDialog.Builder(getActivity()).create();
    mAlertDialogView.setCancelable(false);  //返回键失效
    if (getActivity() != null) {
      // show runs before getWindow().setContentView, because AlertDialog installs its own content
      // when first shown and would otherwise replace this layout.
      mAlertDialogView.show();
    }
    int width = BaseUtil.getScreenWidth(getActivity());

    // The width is 90% of the screen, so a 1080px screen gives 972px; the height wraps the
    // content.
    mAlertDialogView.getWindow().setLayout((int) (width * 0.9), WRAP_CONTENT);
    mAlertDialogView.getWindow().setContentView(R.layout.dialog_cancel_and_confirm);
    mAlertDialogView.getWindow().setBackgroundDrawableResource(R.mipmap.touming);
    TextView titleView = mAlertDialogView.findViewById(R.id.tv_title);
    TextView sureView = mAlertDialogView.findViewById(R.id.tv_sure);
    TextView cancelView = mAlertDialogView.findViewById(R.id.tv_cancel);
    // Each view is null-checked, so a layout missing one of these ids simply lacks that part of
    // the dialog.
    if (titleView != null) {
      titleView.setText("确定退出登录？");
    }
    if (sureView != null) {
      sureView.setText("是");
      sureView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The alias is deleted and the stored data blanked before finishAll closes the collected
          // activities; login is then started from this fragment.
          mAlertDialogView.dismiss();

          //删除推送别名
          TagAliasOperatorHelper mInstance = TagAliasOperatorHelper.getInstance();
          mInstance.deleteAlias(getActivity());

          clearAllData();
          ActivityCollector.finishAll();

          toLogin();
        }
      });
    }
    if (cancelView != null) {
      cancelView.setText("否");
      cancelView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mAlertDialogView.dismiss();
        }
      });
    }
  }

  /**
   * Overwrites each listed key with an empty string rather than removing it. A user or filter key
   * stored elsewhere is cleared at logout only if it is also listed here.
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

    SPUtils.setString("resource_create_time","");
    SPUtils.setString("resource_end_time", "");

    SPUtils.setString("feedBack_create_time", "");
    SPUtils.setString("feedBack_end_time", "");

    SPUtils.setString("deposit_start_time","");
    SPUtils.setString("deposit_end_time","");
    SPUtils.setString("deposit_status","");

    SPUtils.setString("provincesJson","");

    SPUtils.setString("activation_role","");
    SPUtils.setString("home_logisitics_type","");
    SPUtils.setString("home_logisitics_search_key","");
    SPUtils.setString("home_logisitics_end_time","");
    SPUtils.setString("home_logisitics_start_time","");

    SPUtils.setString("activation_power_start_time", "");
    SPUtils.setString("activation_power_end_time", "");
    SPUtils.setString("activation_power_search_key", "");

    SPUtils.setString("reject_start_time","");
    SPUtils.setString("reject_end_time","");
    SPUtils.setString("reject_search_key","");
  }

  /**
   * Only starts LoginActivity; it finishes nothing itself, so callers that need the stack closed
   * do that first.
   */
  private void toLogin() {
    startActivity(new Intent(getActivity(), LoginActivity.class));
  }
}
