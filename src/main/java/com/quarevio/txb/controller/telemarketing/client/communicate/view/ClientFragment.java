/*
 * Hosts three client tabs (communicate, audit and logistics) as child fragments in a
 * NoScrollViewPager, and keeps a radio group and the customersStatus string ("0", "1" or "2") in
 * step with the visible page. Setup runs after the view is created, in this order: Butter Knife
 * binding, a broadcast receiver that jumps to the audit tab, an event-bus subscription, then
 * building the pager. Filter values arrive as bus events and are kept separately for each tab. The
 * filter button clears the stored preferences of the other tabs and opens the filter screen with
 * the current tab's value, and onDestroyView undoes the receiver and bus registration.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarevio.txb.R;
import com.quarevio.txb.base.NewBaseFragment;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.base.view.NoScrollViewPager;
import com.quarevio.txb.controller.eventbus.BaseContactEvent;
import com.quarevio.txb.controller.eventbus.EventUtil;
import com.quarevio.txb.controller.telemarketing.client.audit.ClientAuditFragment;
import com.quarevio.txb.controller.telemarketing.client.logistics.view.ClientLogisticsFragment;
import com.quarevio.txb.toolutils.BaseUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClientFragment extends NewBaseFragment {
    @BindView(R.id.main_radiogroup)
    RadioGroup mainRadiogroup;
    @BindView(R.id.id_content)
    NoScrollViewPager viewPager;
    @BindView(R.id.view_top)
    View mView;
    /**
     * Pager content in page order: index 0 is communicate, 1 is audit and 2 is logistics, matching
     * setCurrentVip and the tab click handlers.
     */
    private List<Fragment> fragments = new ArrayList();

    private ClientCommunicateFragment mClientCommunicateFragment;
    private ClientAuditFragment mClientAuditFragment;
    private ClientLogisticsFragment mClientLogisticsFragment;
    private String userId;

    private String customersStatus;//0：沟通页面，1：审核页面。2：物流页面

    // 筛选条件
    private String communicateStatus = ""; // 沟通页面
    private String screeningState = "";// 审核页面
    private String logisiticsStatus = "";// 物流页面

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_purse, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView and initData, which touch mView, mainRadiogroup and
        // viewPager.
        ButterKnife.bind(this, view);
        initView();
        initData();
    }

    private void initView() {
        // With no attached activity, the receiver is not registered and the top view keeps its
        // layout height.
        if (getActivity() == null) {
            return;
        }
        // Registered on the activity, so onDestroyView must unregister this same receiver
        // instance.
        getActivity().registerReceiver(mBroadcastJumpClientReceiver, new IntentFilter("jumpToClientBroadcast"));
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(getActivity());
    }

    private void initData() {
        // Subscribes this fragment so that onReceiverSystemEvent gets filter values; undone in
        // onDestroyView.
        EventUtil.register(this);
        userId = SPUtils.getUserId();
        setVip();
    }

    private void setVip() {
        // The list must be filled before the adapter is set, since getCount reads
        // fragments.size().
        setDefaultFragment();
        // A limit of 3 is more than the two neighbours any of the three pages has, so all child
        // fragments stay alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it has no fragment for that
                // position yet, so each stored instance is handed over once.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for setCurrentItem calls whenever the page changes, keeping
                // the radio button and customersStatus in sync with the page.
                setCurrentVip(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called directly because selecting page 0 on a fresh pager does not fire onPageSelected,
        // so otherwise the first tab's state would stay unset.
        setCurrentVip(0);
        viewPager.setCurrentItem(0);
    }

    /**
     * Builds three new child fragments, each with a customersStatus argument taken from the
     * current field value, and rebuilds the page list from them.
     */
    private void setDefaultFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("customersStatus", customersStatus + "");
        mClientCommunicateFragment = new ClientCommunicateFragment();
        mClientCommunicateFragment.setArguments(bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putString("customersStatus", customersStatus + "");
        mClientAuditFragment = new ClientAuditFragment();
        mClientAuditFragment.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putString("customersStatus", customersStatus + "");
        mClientLogisticsFragment = new ClientLogisticsFragment();
        mClientLogisticsFragment.setArguments(bundle2);

        // Clearing first means a repeated call replaces the list instead of appending a second set
        // of three.
        fragments.clear();
        // A just-created fragment is not yet added, so each check passes and the list ends with
        // three entries in tab order.
        if (!mClientCommunicateFragment.isAdded()) {
            fragments.add(mClientCommunicateFragment);
        }
        if (!mClientAuditFragment.isAdded()) {
            fragments.add(mClientAuditFragment);
        }
        if (!mClientLogisticsFragment.isAdded()) {
            fragments.add(mClientLogisticsFragment);
        }
    }

    /**
     * Maps a page index to its radio button and status code; any index other than 0, 1 or 2
     * changes nothing. Example: position 1 checks rb_audit and sets customersStatus to "1".
     */
    public void setCurrentVip(int position) {
        switch (position) {
            case 0:
                mainRadiogroup.check(R.id.rb_communicate);
                customersStatus = "0";
                break;
            case 1:
                mainRadiogroup.check(R.id.rb_audit);
                customersStatus = "1";
                break;
            case 2:
                mainRadiogroup.check(R.id.rb_logistics);
                customersStatus = "2";
                break;
        }
    }


    @OnClick(R.id.rb_communicate)
    public void onCommunicateViewClick() {
        // false switches pages without the scroll animation; the page change listener then updates
        // the radio group and the status.
        viewPager.setCurrentItem(0, false);
    }

    @OnClick(R.id.rb_audit)
    public void onAuditViewClick() {
        viewPager.setCurrentItem(1, false);
    }

    @OnClick(R.id.rb_logistics)
    public void onLoginsticsViewClick() {
        viewPager.setCurrentItem(2, false);
    }

    /**
     * 筛选
     */
    @OnClick(R.id.iv_filtrate)
    public void onFiltrateViewClick() {
        // REORDER_TO_FRONT brings an existing FiltrateClientActivity forward instead of stacking
        // another one.
        Intent intent = new Intent(getActivity(), FiltrateClientActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Empties the stored filter preferences of the other two tabs, so the filter screen sees
        // only this tab's values. Example: on the audit tab ("1") the communicate_* and
        // logisitics_* keys are emptied and screeningState is sent.
        if ("0".equals(customersStatus)) {//沟通页面
            SPUtils.setString("audit_startTime", "");
            SPUtils.setString("audit_endTime", "");
            SPUtils.setString("audit_name", "");
            SPUtils.setString("logisitics_start_time", "");
            SPUtils.setString("logisitics_end_time", "");
            SPUtils.setString("logisitics_searchModel", "");
            intent.putExtra("communicateStatus", communicateStatus);
        } else if ("1".equals(customersStatus)) {//审核页面
            SPUtils.setString("communicate_startTime", "");
            SPUtils.setString("communicate_endTime", "");
            SPUtils.setString("communicate_status", "");
            SPUtils.setString("communicate_name", "");
            SPUtils.setString("logisitics_start_time", "");
            SPUtils.setString("logisitics_end_time", "");
            SPUtils.setString("logisitics_searchModel", "");
            intent.putExtra("communicateStatus", screeningState);
        } else if ("2".equals(customersStatus)) {//物流页面
            SPUtils.setString("audit_startTime", "");
            SPUtils.setString("audit_endTime", "");
            SPUtils.setString("audit_name", "");
            SPUtils.setString("communicate_startTime", "");
            SPUtils.setString("communicate_endTime", "");
            SPUtils.setString("communicate_status", "");
            SPUtils.setString("communicate_name", "");
            intent.putExtra("communicateStatus", logisiticsStatus);
        }
        // customersStatus tells the filter screen which tab's value the shared communicateStatus
        // extra holds. When customersStatus is none of "0" to "2", no preferences are cleared and
        // no communicateStatus extra is added.
        intent.putExtra("customersStatus", customersStatus);
        startActivity(intent);
    }

    /**
     * 添加新客户
     */
    @OnClick(R.id.iv_add_new_client)
    public void onAddNewClientViewClick() {
        Intent intent = new Intent(getActivity(), ClientAddNewClientActivity.class);
        startActivity(intent);
    }

    // 跳转至客户页面广播
    private BroadcastReceiver mBroadcastJumpClientReceiver = new BroadcastReceiver() {
        // Any "jumpToClientBroadcast" intent switches to the audit tab; the intent's contents are
        // not read.
        @Override
        public void onReceive(Context context, Intent intent) {
            // The status is set here as well as by the page listener, because setCurrentItem fires
            // onPageSelected only when the page actually changes.
            if (mainRadiogroup != null) {
                mainRadiogroup.check(R.id.rb_audit);
                customersStatus = "1";
                viewPager.setCurrentItem(1, false);
            }

        }
    };

    /**
     * 获取筛选条件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverSystemEvent(BaseContactEvent event) {
        // Delivered on the main thread. The text of event.data is stored for one tab: flags 3–5
        // update communicateStatus, 6–8 update screeningState and 10–12 update logisiticsStatus.
        // Any other flag, including 9, leaves all three unchanged. Example: flag 7 with data "x"
        // sets screeningState to "x".
        if (event != null) {
            if (event.flag == 3) { //沟通页面
                communicateStatus = event.data.toString();
            } else if (event.flag == 4) {
                communicateStatus = event.data.toString();
            } else if (event.flag == 5) {
                communicateStatus = event.data.toString();
            } else if (event.flag == 6) { //审核页面
                screeningState = event.data.toString();
            } else if (event.flag == 7) {
                screeningState = event.data.toString();
            } else if (event.flag == 8) {
                screeningState = event.data.toString();
            } else if (event.flag == 10) { //物流页面
                logisiticsStatus = event.data.toString();
            } else if (event.flag == 11) {
                logisiticsStatus = event.data.toString();
            } else if (event.flag == 12) {
                logisiticsStatus = event.data.toString();
            }
        }
        // Logs the communicate value after every event, whichever field changed.
        Log.d("communicateStatus===", communicateStatus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() == null) {
            return;
        }
        // Pairs with the registrations in initData and initView.
        EventUtil.unRegister(this);
        getActivity().unregisterReceiver(mBroadcastJumpClientReceiver);
    }
}
