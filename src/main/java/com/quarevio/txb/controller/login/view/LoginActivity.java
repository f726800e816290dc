/*
 * Login screen for users who pick a role. On creation it requests the role list from the server
 * and fills a two-column grid with the first role preselected. If SPUtils holds no cached province
 * data, it also posts a handler message that downloads and caches that data. Tapping a role
 * updates authorityCode and loginRequestCode. The login button checks the inputs, posts the
 * account, password and role code, stores the returned user fields in SPUtils, and calls
 * ActivityCollector.finishAll. It then opens the main screen that matches the role code.
 */
package com.quarevio.txb.controller.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.login.ChooseAuthorityAdapter;
import com.quarevio.txb.controller.login.bean.LoginBean;
import com.quarevio.txb.controller.main.MainActivationActivity;
import com.quarevio.txb.controller.main.MainPhoneActivity;
import com.quarevio.txb.controller.telemarketing.client.communicate.bean.ClientResultBean;
import com.quarevio.txb.controller.telemarketing.home.bean.GetAreaJsonBean;
import com.quarevio.txb.toolutils.ActivityCollector;
import com.quarevio.txb.toolutils.BaseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 不同身份用户登录
 */
public class LoginActivity extends BaseActivity implements ChooseAuthorityAdapter.checkListener {

    //登录-账号、密码输入框
    @BindView(R.id.loginAccount)
    EditText loginAccount;
    @BindView(R.id.loginPassWord)
    EditText loginPassWord;
    //查看or隐藏可见密码
    @BindView(R.id.loginLookImage)
    ImageView loginLook;
    //状态栏占位
    @BindView(R.id.view_top)
    View mView;
    //顶部容器
    @BindView(R.id.titleBar)
    LinearLayout mTopView;
    //权限回显
    @BindView(R.id.rv_authority)
    RecyclerView mRecyclerView;
    //权限数据集合
    private List<ClientResultBean.DataBean> mData = new ArrayList<>();
    /**
     * Created only when the role request returns data, and changeItem is registered on it at the
     * same time, so role taps can reach this screen only after that response.
     */
    private ChooseAuthorityAdapter mAdapter;
    /**
     * 0 means the password is masked and 1 means it is shown; onShowPwdViewClick flips between
     * them.
     */
    private int passwordIsShow = 0;
    private String account;
    private String password;
    /**
     * Province JSON read from SPUtils; empty means nothing has been stored yet, which triggers the
     * area download.
     */
    private String addressStr = "";
    //权限标志位
    private String authorityCode = "";
    /**
     * Role code sent as postType on login. Empty means no role has been chosen, which blocks
     * login. It also picks the next screen: post_type_1 or post_type_2.
     */
    private String loginRequestCode = "";


    /**
     * Message 0 starts the area download; every message, known or not, is reported as handled by
     * returning true.
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    getAreaJson();
                    break;
                }
                default: {
                    break;
                }
            }
            return true;
        }
    };
    /**
     * This field keeps the callback strongly reachable for as long as the activity exists, so the
     * handler's weak reference stays valid until then.
     */
    private Handler mHandler = new WeakRefHandler(mCallback);

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        init();
    }

    //初始化
    private void init() {

        // The download runs only while nothing is cached; once getAreaJson stores a response,
        // later launches skip it.
        addressStr = SPUtils.getString("provincesJson","");
        if (TextUtils.isEmpty(addressStr)){
            // The request is posted as a message rather than called directly, so it starts when
            // the handler processes message 0 on its looper.
            mHandler.sendEmptyMessage(0);
        }

        // The placeholder view takes the status bar height, and the title bar adds 48dp to it, so
        // the bar's content sits below the status bar.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);

        // Two columns, so the roles lay out in pairs.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        //禁用嵌套滑动
        mRecyclerView.setNestedScrollingEnabled(false);

        getDictionaryByCode();

    }

    //返回
    @OnClick(R.id.titleBarBack)
    public void onBackViewClick() {
        hideKeyboard(this);
        finish();
    }

    //清除登录框账号
    @OnClick(R.id.loginDetele)
    public void onDeleteViewClick() {
        hideKeyboard(this);
        // The field is cleared only when it has text, and account is emptied with it.
        if (loginAccount.getText().toString().length() != 0) {
            loginAccount.setText("");
            account = "";
        }
    }

    //查看隐藏可见密码
    @OnClick(R.id.loginLook)
    public void onShowPwdViewClick() {
        hideKeyboard(this);
        // Switches between visible and masked input and swaps the eye icon to match the new state.
        if (passwordIsShow == 0) {
            loginPassWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordIsShow = 1;
            loginLook.setImageResource(R.mipmap.ion_see);
        } else {
            loginPassWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordIsShow = 0;
            loginLook.setImageResource(R.mipmap.ion_close_see);
        }
    }

    //点击权限
    @Override
    public void changeItem(int position) {
        //更改权限code
        authorityCode = mData.get(position).getValue();
        // Both codes come from the same entry: its value goes to authorityCode and its code to
        // loginRequestCode, which login sends.
        loginRequestCode = mData.get(position).getCode();
        // The new index plus a full refresh lets onBindViewHolder mark the tapped row and unmark
        // the previous one.
        mAdapter.setIndex(position);
        mAdapter.notifyDataSetChanged();
    }


    //职位权限查询列表
    private void getDictionaryByCode() {
        OkHttpUtils.post().url("http://api.example:9090/control/app/dictionary/getDictionaryByCode")
                .addParams("code","post_type").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.d("查询职位权限", "失败日志  " + e.toString());
            }

            @Override
            public void onResponse(String response, int i) {
                Log.d("查询职位权限", "成功日志  " + response);
                // The list is emptied before parsing, so a response that is not a 200 success or
                // has no entries leaves no roles in it.
                if (!mData.isEmpty()){
                    mData.clear();
                }
                try {
                    if (!TextUtils.isEmpty(response)) {
                        ClientResultBean clientResultBean = new Gson().fromJson(response, ClientResultBean.class);
                        if (clientResultBean != null && !"".equals(clientResultBean.toString())) {
                            int statusCode = clientResultBean.getStatusCode();
                            boolean isSuccess = clientResultBean.isSuccess();
                            if (statusCode == 200 && isSuccess) {
                                List<ClientResultBean.DataBean> data = clientResultBean.getData();
                                // An entry list that is null, or that prints as empty or "[]",
                                // leaves the grid without an adapter.
                                if (data != null && !"".equals(data.toString()) && !"[]".equals(data.toString())) {
                                    mData.addAll(data);
                                    // A new adapter sharing mData is built on each successful
                                    // response. Index 0 is selected and its codes are stored, so a
                                    // user who never taps a role logs in with the first entry.
                                    mAdapter = new ChooseAuthorityAdapter(LoginActivity.this, mData);
                                    mRecyclerView.setAdapter(mAdapter);
                                    mAdapter.setIndex(0);
                                    mAdapter.notifyDataSetChanged();
                                    authorityCode = mData.get(0).getValue();
                                    loginRequestCode = mData.get(0).getCode();
                                    mAdapter.setcheckListener(LoginActivity.this);
                                }
                            }else {
                                // The server's message is shown when present; otherwise a generic
                                // network error toast appears.
                                String message = clientResultBean.getMessage();
                                if (!TextUtils.isEmpty(message)){
                                    showToast(message);
                                }else{
                                    showToast("网络异常，请稍后再试");
                                }

                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // A malformed body is only logged, and the grid is not filled.
                    e.printStackTrace();
                }
            }
        });
    }

    //登录
    @OnClick(R.id.toLogin)
    public void onLoginViewClick() {
        hideKeyboard(this);
        account = loginAccount.getText().toString();
        password = loginPassWord.getText().toString();
        // The checks run in order and stop at the first failure: empty account, empty password, a
        // password under 6 characters, then no role code. For example, a 5-character password
        // stops here even when a role is chosen.
        if (TextUtils.isEmpty(account)) {
            showToast("账号不能为空");
            return;
        } else if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return;
        } else if (password.length() < 6) {
            showToast("请输入至少为6位密码");
            return;
        } else if (TextUtils.isEmpty(loginRequestCode)) {
            showToast("请选择用户角色");
            return;
        }
        // The loading indicator shown here is cancelled in both onError and onResponse.
        showLoading("登录中");
        login();

    }

    private void login() {
        // Sends userName, password and postType, where postType is the chosen role code.
        OkHttpUtils.post().url("http://api.example:9090/control/app/user/login").addParams("userName", account)
                .addParams("password", password).addParams("postType", loginRequestCode).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.d("登录", "失败日志  " + e.toString());
                cancelLoading();
                showToast("网络异常，请稍后再试");
            }

            @Override
            public void onResponse(String response, int i) {
                Log.d("登录", "成功日志  " + response);
                // Loading is cancelled before parsing, so every later branch, including a parse
                // failure, leaves the indicator closed.
                cancelLoading();
                try {
                    if (!TextUtils.isEmpty(response)) {
                        LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                        if (loginBean != null && !"".equals(loginBean.toString())) {
                            int statusCode = loginBean.getStatusCode();
                            boolean success = loginBean.isSuccess();
                            if (statusCode == 200 && success) {
                                showToast("登录成功");
                                // The role code is stored under activation_role before any user
                                // fields are saved.
                                SPUtils.setString("activation_role", loginRequestCode);
                                LoginBean.DataBean data = loginBean.getData();
                                if (data != null && !"".equals(data.toString())) {
                                    saveUserInform(data);
                                }
                                // ActivityCollector.finishAll runs before either main screen
                                // starts. A role code other than post_type_1 or post_type_2 starts
                                // no screen.
                                ActivityCollector.finishAll();
                                if ("post_type_1".equals(loginRequestCode)) {
                                    Intent intent = new Intent(LoginActivity.this, MainPhoneActivity.class);
                                    startActivity(intent);
                                } else if ("post_type_2".equals(loginRequestCode)) {
                                    Intent intent = new Intent(LoginActivity.this, MainActivationActivity.class);
                                    startActivity(intent);
                                }
                            }else {
                                String message = loginBean.getMessage();
                                if (!TextUtils.isEmpty(message)){
                                    showToast(message);
                                }else{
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

    //保存用户信息
    private void saveUserInform(LoginBean.DataBean dataBean) {
        // The id is stored every time. Each string below is written only when non-empty, so an
        // empty field keeps whatever value an earlier login stored under that key.
        SPUtils.setUserId(dataBean.getId());

        String realName = dataBean.getStaffName();
        String userName = dataBean.getUsername();
        String reCode = dataBean.getRecCode();
        String levelCode = dataBean.getLevelCode();
        String postSerialNumber = dataBean.getPostSerialNumber();
        String departmentName = dataBean.getDepartmentName();
        String roleName = dataBean.getRoleName();
        String phoneNumber = dataBean.getPhone();
        String eamilNumber = dataBean.getEmail();

        if (!TextUtils.isEmpty(userName)) {
            SPUtils.setString("userName", userName);
        }

        if (!TextUtils.isEmpty(realName)) {
            SPUtils.setString("realName", realName);
        }

        if (!TextUtils.isEmpty(reCode)) {
            SPUtils.setString("reCode", reCode);
        }

        if (!TextUtils.isEmpty(levelCode)) {
            SPUtils.setString("levelCode", levelCode);
        }

        if (!TextUtils.isEmpty(postSerialNumber)) {
            SPUtils.setString("postSerialNumber", postSerialNumber);
        }

        if (!TextUtils.isEmpty(departmentName)) {
            SPUtils.setString("departmentName", departmentName);
        }

        if (!TextUtils.isEmpty(roleName)) {
            SPUtils.setString("roleName", roleName);
        }

        if (!TextUtils.isEmpty(phoneNumber)) {
            SPUtils.setString("phoneNumber", phoneNumber);
        }

        if (!TextUtils.isEmpty(eamilNumber)) {
            SPUtils.setString("eamilNumber", eamilNumber);
        }
    }


    /**
     * Downloads province data and caches the raw response body under provincesJson. It does so
     * only when the body parses as a 200 success with a non-empty data list. A failure stores
     * nothing, so the next launch tries again.
     */
    private void getAreaJson() {
        OkHttpUtils.post()
                .url("http://api.example:9090/control/app/area/getAreaJson")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("APP省市区相关", "失败日志  " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("APP省市区相关", "成功日志  " + response);
                        try {
                            if (!TextUtils.isEmpty(response)) {
                                GetAreaJsonBean getAreaJsonBean = new Gson().fromJson(response, GetAreaJsonBean.class);
                                if (getAreaJsonBean != null && !"".equals(getAreaJsonBean.toString())) {
                                    int statusCode = getAreaJsonBean.getStatusCode();
                                    boolean success = getAreaJsonBean.isSuccess();
                                    if (statusCode == 200 && success) {
                                        List<GetAreaJsonBean.DataBean> data = getAreaJsonBean.getData();
                                        if (data != null && !"".equals(data.toString()) && !"[]".equals(data.toString())) {
                                            SPUtils.setString("provincesJson",response);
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


    /**
     * Handler that holds its callback only through a weak reference. Once the callback has been
     * collected, incoming messages are dropped.
     */
    private static class WeakRefHandler extends Handler {
        private WeakReference<Handler.Callback> mWeakReference;

        public WeakRefHandler(Handler.Callback ref) {
            mWeakReference = new WeakReference<Handler.Callback>(ref);
        }

        public WeakRefHandler(Handler.Callback ref, Looper looper) {
            super(looper);
            mWeakReference = new WeakReference<Handler.Callback>(ref);
        }

        @Override
        public void handleMessage(Message msg) {
            // A message is passed on only while the callback can still be reached.
            if (mWeakReference != null && mWeakReference.get() != null) {
                mWeakReference.get().handleMessage(msg);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes every pending message, so a queued message 0 cannot start the
            // area download after the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
