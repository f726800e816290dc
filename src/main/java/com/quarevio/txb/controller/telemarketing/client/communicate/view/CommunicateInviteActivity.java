/*
 * Receives a client's details as string extras on creation and offers two follow-up screens. One
 * is launched with only the item ID; the other gets nearly all the received details plus fixed
 * channel and status values. The title bar and top view heights are set from the status bar
 * height. The activity listens on the event bus so that an event with flag 1 closes it; the
 * subscription made in initView is removed in onDestroy.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.controller.eventbus.BaseContactEvent;
import com.quarevio.txb.controller.eventbus.EventUtil;
import com.quarevio.txb.controller.wealth.view.WealthCustomersFillActivity;
import com.quarevio.txb.controller.wealth.view.WealthManuallyFillActivity;
import com.quarevio.txb.toolutils.BaseUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunicateInviteActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    LinearLayout mTopView;
    @BindView(R.id.view_top)
    View mView;
    /**
     * 机主信息
     */
    private String itemId = "";
    private String name = "";
    private String address = "";
    private String phone = "";
    private String sessionUserId = "";
    private String channelType = "";
    private String activeStatus = "";
    private String activeDescription = "";
    private String description = "";
    /**
     * The initial "0" here and the empty defaults around it hold only until getData runs.
     */
    private String depositMoney = "0";
    private String brandMess = "";
    private String activityMess = "";
    private String rateMess = "";
    private String auditDescription = "";
    private String addressHead = "";
    private String modelTypeId = "";
    private String depositCode = "";

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_communicate_invite;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        initView();
        getData();
    }

    private void initView() {
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48.0F);
        // Paired with the unregister call in onDestroy; until then onReceiverSystemEvent gets bus
        // events on the main thread.
        EventUtil.register(this);
    }

    private void getData() {
        if (getIntent() != null && !"".equals(getIntent().toString())) {
            // getStringExtra returns null for an absent key, which replaces the field's initial
            // default.
            itemId = getIntent().getStringExtra("itemId");
            name = getIntent().getStringExtra("name");
            address = getIntent().getStringExtra("address");
            phone = getIntent().getStringExtra("phone");
            sessionUserId = getIntent().getStringExtra("sessionUserId");
            // channelType and activeStatus are read here but not forwarded;
            // onManuallyFillViewClick sends fixed values instead.
            channelType = getIntent().getStringExtra("channelType");
            activeStatus = getIntent().getStringExtra("activeStatus");
            activeDescription = getIntent().getStringExtra("activeDescription");
            description = getIntent().getStringExtra("description");
            auditDescription = getIntent().getStringExtra("auditDescription");
            depositCode = getIntent().getStringExtra("depositCode");

            depositMoney = getIntent().getStringExtra("depositMoney");
            brandMess = getIntent().getStringExtra("brandMess");
            activityMess = getIntent().getStringExtra("activityMess");
            rateMess = getIntent().getStringExtra("rateMess");
            addressHead = getIntent().getStringExtra("addressHead");
            modelTypeId = getIntent().getStringExtra("modelTypeId");
        }
    }

    /**
     * 客户资料填写
     */
    @OnClick(R.id.ll_customers_fill)
    public void onCustomerFillViewClick() {
        // Only the item ID is passed; the customer-fill screen gets none of the other received
        // details.
        Intent intent = new Intent(CommunicateInviteActivity.this, WealthCustomersFillActivity.class);
        intent.putExtra("itemId", itemId);
        startActivity(intent);
    }

    /**
     * 手动填写工单
     */
    @OnClick(R.id.ll_manually_fill)
    public void onManuallyFillViewClick() {
        // Forwards the received details under the same extra names they arrived with, except
        // channelType and activeStatus, which are replaced by fixed values.
        Intent intent = new Intent(CommunicateInviteActivity.this, WealthManuallyFillActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("name", name);
        intent.putExtra("address", address);
        intent.putExtra("phone", phone);
        intent.putExtra("sessionUserId", sessionUserId);
        intent.putExtra("channelType", "1");
        //沟通邀请状态
        intent.putExtra("activeStatus", "resource_status_9_0");
        intent.putExtra("activeDescription", activeDescription);
        intent.putExtra("description", description);
        intent.putExtra("auditDescription", auditDescription);
        intent.putExtra("depositCode", depositCode);

        intent.putExtra("depositMoney", depositMoney);
        intent.putExtra("brandMess", brandMess);
        intent.putExtra("modelTypeId", modelTypeId);
        intent.putExtra("activityMess", activityMess);
        intent.putExtra("rateMess", rateMess);
        intent.putExtra("addressHead", addressHead);
        startActivity(intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverSystemEvent(BaseContactEvent event) {
        // Only flag 1 closes this screen; other flags are ignored.
        if (event.flag == 1) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Wrapped so that an error while unregistering is printed instead of propagating out of
        // onDestroy.
        try {
            EventUtil.unRegister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
