/*
 * Screen that offers two ways to create a client record. On creation it sizes its top views to the
 * status bar, registers with the event bus, and copies a client's details from the launching
 * intent into fields. The manual option forwards those fields to WealthManuallyFillActivity, while
 * the customer option opens WealthCustomersFillActivity with no extras. An event with flag 1
 * closes the screen, and onDestroy unregisters it from the bus.
 */
package com.quarevio.txb.controller.client.communicate.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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

    /**
     * mTopView and mView are assigned by CommunicateInviteActivity_ViewBinding and must be set
     * before initView dereferences them.
     */
    LinearLayout mTopView;
    View mView;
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
     * getStringExtra returns null for a missing key, so after getData any absent extra leaves its
     * field null instead of the "" or "0" set here.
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
        // The title bar spans the status bar plus BaseUtil.dip2px(this, 48); e.g. a 72 px status
        // bar and 144 px for 48 give 216 px.
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this,48.0F);
        // This registration pairs with the unregister in onDestroy; without it
        // onReceiverSystemEvent would never be called.
        EventUtil.register(this);
    }

    private void getData() {
        if (getIntent() != null && !"".equals(getIntent().toString())) {
            itemId = getIntent().getStringExtra("itemId");
            name = getIntent().getStringExtra("name");
            address = getIntent().getStringExtra("address");
            phone = getIntent().getStringExtra("phone");
            sessionUserId = getIntent().getStringExtra("sessionUserId");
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

    /*********************
     * 客户建档
     ********************/
    public void onCustomerFillViewClick() {
        // No extras are attached, so the customer-fill screen receives none of the client data
        // read in getData.
        startActivity(new Intent(this, WealthCustomersFillActivity.class));
    }

    /*********************
     * 手动建档
     ********************/
    public void onManuallyFillViewClick() {
        Intent intent = new Intent(this, WealthManuallyFillActivity.class);
        intent.putExtra("itemId",itemId);
        intent.putExtra("name",name);
        intent.putExtra("address",address);
        intent.putExtra("phone",phone);
        intent.putExtra("sessionUserId",sessionUserId);
        // channelType and activeStatus are sent as fixed values rather than the ones received in
        // getData, so those two incoming values are never forwarded.
        intent.putExtra("channelType","1");
        intent.putExtra("activeStatus","resource_status_9_0");
        intent.putExtra("activeDescription",activeDescription);
        intent.putExtra("description",description);
        intent.putExtra("auditDescription",auditDescription);
        intent.putExtra("depositCode",depositCode);
        intent.putExtra("depositMoney",depositMoney);
        intent.putExtra("brandMess",brandMess);
        intent.putExtra("modelTypeId",modelTypeId);
        intent.putExtra("activityMess",activityMess);
        intent.putExtra("rateMess",rateMess);
        intent.putExtra("addressHead",addressHead);
        startActivity(intent);
    }

    /**
     * MAIN makes EventBus deliver on the main thread, so finish runs on the UI thread whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverSystemEvent(BaseContactEvent baseEvent) {
        switch (baseEvent.flag) {
            // Only flag 1 is acted on; every other flag matches no case and is ignored.
            case 1:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is printed and swallowed, so onDestroy still completes
        // normally.
        try {
            EventUtil.unRegister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
