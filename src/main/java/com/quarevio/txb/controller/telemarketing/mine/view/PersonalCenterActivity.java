/*
 * Shows the signed-in user's profile and lets the user edit the username, phone and email. On
 * start, initView sizes the top spacer and the title bar for the status bar, then calls getData.
 * getData posts the stored user id, caches the returned profile in SPUtils through saveUserInform,
 * and fills the views. onSubmitViewClick reads the three editable fields and posts them with the
 * same stored id; a confirmed save closes the screen. The view fields are assigned, and the two
 * click methods invoked, by PersonalCenterActivity_ViewBinding.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.telemarketing.mine.bean.ChangePersonMessageBean;
import com.quarevio.txb.controller.telemarketing.mine.bean.userPersonDataBean;
import com.quarevio.txb.toolutils.BaseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * description: <人员详情信息>
 */
public class PersonalCenterActivity extends BaseActivity {

    /**
     * View references assigned by PersonalCenterActivity_ViewBinding. The staff, department and
     * role views are plain TextViews, so only the three EditText values can be changed and
     * submitted.
     */
    TextView mStaffNameView;
    TextView mDepartmentNameView;
    TextView mRoleNameView;
    EditText mUserNameView,mPhoneNumView,mEamilNumView;
    LinearLayout mTopView;
    View mView;
    /**
     * Values last read from the server in getData; onSubmitViewClick overwrites userName, phoneNum
     * and eamilNum with the edited text before posting.
     */
    private String departmentName,roleName,realName,phoneNum,userName,eamilNum;

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_personal_center_details;
    }

    //初始化
    private void initView() {
        // The spacer gets exactly the status bar height, and the title bar gets that height plus
        // 48dp converted to pixels, so the title content sits below the status bar; the network
        // call starts only after these sizes are set.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this)+BaseUtil.dip2px(this, 48);
        getData();

    }

    //获取基本信息
    private void getData() {

        // Posts the user id kept in SPUtils. The callbacks write straight into the view fields, so
        // those fields must already be bound when the response arrives.
        OkHttpUtils.post()
                .url("http://www.app-host.example:9090/control/app/user/getUser")
                .addParams("userId", SPUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure leaves nothing to show, so the screen closes after the
                        // toast.
                        Log.d("查询个人信息","失败日志  "+e.toString());
                        showToast("网络异常，请稍后再试");
                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("查询个人信息","成功日志  "+response);
                        try {
                            // An empty body is ignored without any toast, and the screen stays
                            // open with empty views.
                            if (!TextUtils.isEmpty(response)){
                                Gson gson = new Gson();
                                userPersonDataBean queryMessageBean = gson.fromJson(response, userPersonDataBean.class);
                                if(queryMessageBean!=null&&!"".equals(queryMessageBean.toString())){
                                    int statusCode = queryMessageBean.getStatusCode();
                                    boolean isSuccess = queryMessageBean.isSuccess();
                                    // Both the numeric status 200 and the success flag must hold;
                                    // a body with 200 but success false goes to the error branch
                                    // and closes the screen.
                                    if (statusCode==200&&isSuccess){
                                        userPersonDataBean.DataBean data = queryMessageBean.getData();
                                        // Caching through saveUserInform runs before the views are
                                        // filled, and it also replaces the stored user id with the
                                        // id in the response.
                                        if(data!=null&&!"".equals(data.toString())){
                                            //保存基本地信息本地
                                            saveUserInform(data);

                                            userName = data.getUsername();
                                            roleName = data.getRoleName();
                                            departmentName= data.getDepartmentName();
                                            // The displayed real name comes from getName, while
                                            // saveUserInform stores getStaffName under the
                                            // realName key, so the two can differ.
                                            realName = data.getName();
                                            phoneNum= data.getPhone();
                                            eamilNum = data.getEmail();


                                            // Empty values clear each field rather than leaving
                                            // text from an earlier load; only the real name shows
                                            // a placeholder instead of a blank.
                                            if (!TextUtils.isEmpty(userName)){
                                                mUserNameView.setText(userName);
                                            }else{
                                                mUserNameView.setText("");
                                            }

                                            if (!TextUtils.isEmpty(realName)){
                                                mStaffNameView.setText(realName);
                                            }else{
                                                mStaffNameView.setText("暂无");
                                            }

                                            if (!TextUtils.isEmpty(roleName)){
                                                mRoleNameView.setText(roleName);
                                            }else{
                                                mRoleNameView.setText("");
                                            }

                                            if (!TextUtils.isEmpty(departmentName)){
                                                mDepartmentNameView.setText(departmentName);
                                            }else{
                                                mDepartmentNameView.setText("");
                                            }

                                            if (!TextUtils.isEmpty(phoneNum)){
                                                mPhoneNumView.setText(phoneNum);
                                            }else{
                                                mPhoneNumView.setText("");
                                            }

                                            if (!TextUtils.isEmpty(eamilNum)){
                                                mEamilNumView.setText(eamilNum);
                                            }else{
                                                mEamilNumView.setText("");
                                            }

                                        }
                                    }else {
                                        String message = queryMessageBean.getMessage();
                                        if (!TextUtils.isEmpty(message)){
                                            showToast(message);
                                        }else{
                                            showToast("网络异常，请稍后再试");
                                        }
                                        // Server-reported failures close the screen, unlike a JSON
                                        // parse error, which only shows a toast.
                                        finish();
                                    }
                                }
                            }
                        }catch (JsonSyntaxException e){
                            // Malformed JSON keeps the screen open with whatever the views already
                            // held.
                            e.printStackTrace();
                            showToast("网络异常，请稍后再试");
                        }

                    }
                });

    }


    public void onBackViewClick() {
        finish();
    }

    /**
     * Invoked by the binding class when the submit view is tapped. It sends all three editable
     * values every time, even if unchanged, and never sends the read-only fields.
     */
    public void onSubmitViewClick() {

         userName =mUserNameView.getText().toString().trim();//用户名
         phoneNum = mPhoneNumView.getText().toString().trim();//手机号
        eamilNum=mEamilNumView.getText().toString().trim();//邮件

        // trim() never returns null, so these checks only normalize; an emptied field is posted as
        // an empty string, not left out of the request.
        if (TextUtils.isEmpty(userName)){
            userName="";
        }
        if(TextUtils.isEmpty(phoneNum)){
            phoneNum="";
        }
        if(TextUtils.isEmpty(eamilNum)){
            eamilNum="";
        }

        // Uses the stored user id as the record id. The success branch closes the screen and the
        // failure branches leave it open for another attempt.
        OkHttpUtils.post()
                .url("http://www.app-host.example:9090/control/app/user/editUser")
                .addParams("id",SPUtils.getUserId())
                .addParams("phone",phoneNum)
                .addParams("email",eamilNum)
                .addParams("username",userName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("修改个人信息","失败日志  "+e.toString());
                        // The screen stays open on a network failure, so the edited text is kept.
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("修改个人信息","成功日志  "+response);
                        try {
                            if (!TextUtils.isEmpty(response)){
                                Gson gson = new Gson();
                                ChangePersonMessageBean queryMessageBean = gson.fromJson(response, ChangePersonMessageBean.class);
                                if(queryMessageBean!=null&&!"".equals(queryMessageBean.toString())){
                                    int statusCode = queryMessageBean.getStatusCode();
                                    boolean isSuccess = queryMessageBean.isSuccess();
                                    if (statusCode==200&&isSuccess){
                                        //修改成功后提示并返回上一页
                                        String message = queryMessageBean.getMessage();
                                        if (!TextUtils.isEmpty(message)){
                                            showToast(message);
                                        }else{
                                            showToast("修改成功");
                                        }

                                        // The screen closes only after a confirmed save; this
                                        // method does not update the SPUtils profile cache.
                                        finish();
                                    }else {
                                        String message = queryMessageBean.getMessage();
                                        if (!TextUtils.isEmpty(message)){
                                            showToast(message);
                                        }else{
                                            showToast("网络异常，请稍后再试");
                                        }
                                    }
                                }
                            }
                        }catch (JsonSyntaxException e){
                            e.printStackTrace();
                            showToast("网络异常，请稍后再试");
                        }

                    }
                });



    }


    //保存用户登陆的基本信息
    private void saveUserInform(userPersonDataBean.DataBean data) {
        // The id is written unconditionally, while every field below is written only when
        // non-empty, so an empty server value leaves the earlier cached value in place.
        SPUtils.setUserId(data.getId());
        String staffName = data.getStaffName();
        String username = data.getUsername();
        String recCode = data.getRecCode();
        String levelCode = data.getLevelCode();
        String postSerialNumber = data.getPostSerialNumber();
        String departmentName = data.getDepartmentName();
        String roleName = data.getRoleName();
        String phone = data.getPhone();
        String email = data.getEmail();
        if(!TextUtils.isEmpty(username)){ //用户名
            SPUtils.setString("userName",username);
        }
        if (!TextUtils.isEmpty(staffName)){   //真实姓名
            SPUtils.setString("realName",staffName);
        }
        if (!TextUtils.isEmpty(recCode)){  //推荐码
            SPUtils.setString("reCode",recCode);
        }
        if (!TextUtils.isEmpty(levelCode)){ //层级码
            SPUtils.setString("levelCode",levelCode);
        }
        if (!TextUtils.isEmpty(postSerialNumber)){  //岗位编号
            SPUtils.setString("postSerialNumber",postSerialNumber);
        }
        if (!TextUtils.isEmpty(departmentName)){  //部门
            SPUtils.setString("departmentName",departmentName);
        }
        if (!TextUtils.isEmpty(roleName)){  //角色名
            SPUtils.setString("roleName",roleName);
        }
        if (!TextUtils.isEmpty(phone)){   //手机号码
            SPUtils.setString("phoneNumber",phone);
        }
        if (!TextUtils.isEmpty(email)){  //邮箱地址
            SPUtils.setString("eamilNumber",email);
        }
    }
}
