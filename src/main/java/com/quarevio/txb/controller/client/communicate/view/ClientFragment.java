/*
 * Hosts three client pages (communicate, audit and logistics) in a pager that uses a radio group
 * as its tab bar, and tracks the visible page in customersStatus as "0", "1" or "2". Setup runs
 * from onViewCreated in a fixed order: bind views, read a pending notification type, register for
 * events, then build the pages and select one. Incoming BaseContactEvents keep the latest status
 * code for each page in its own field. The filter button uses customersStatus to choose which code
 * to send and which other pages' saved filter preferences to wipe.
 */
package com.quarevio.txb.controller.client.communicate.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.quarevio.txb.R;
import com.quarevio.txb.base.NewBaseFragment;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.base.view.NoScrollViewPager;
import com.quarevio.txb.controller.client.audit.ClientAuditFragment;
import com.quarevio.txb.controller.client.logistics.ClientLogisticsFragment;
import com.quarevio.txb.controller.eventbus.BaseContactEvent;
import com.quarevio.txb.controller.eventbus.EventUtil;
import com.quarevio.txb.controller.login.view.LoginActivity;
import com.quarevio.txb.toolutils.BaseUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClientFragment extends NewBaseFragment {
    RadioGroup mainRadiogroup;
    NoScrollViewPager viewPager;
    View mView;

    private ClientCommunicateFragment mClientCommunicateFragment;
    private ClientAuditFragment mClientAuditFragment;
    private ClientLogisticsFragment mClientLogisticsFragment;
    private List<Fragment> fragments = new ArrayList<>();

    private String customersStatus;//当前页，0沟通，1审核，2物流
    private String communicateStatus = "";//沟通状态

    private String screeningState = "";//审核状态

    private String logisiticsStatus = "";//物流状态

    private String userId;
    private String type = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it; the framework adds the returned root to
        // container.
        View mView = inflater.inflate(R.layout.fragment_purse, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must run before initView and initData, because both use the view fields mView,
        // viewPager and mainRadiogroup.
        ButterKnife.bind(this, view);
        initView();
        initData();
    }

    private void initView() {
        if (getActivity() == null) {
            return;
        }
        // A non-empty stored notification type later makes setVip open the audit page.
        type = SPUtils.getString("notification_type", "");
        Log.d("type", type);
        // Sizes the top spacer to the status bar height.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(getActivity());
    }

    private void initData() {
        // Registration happens on each view creation and is undone in onDestroyView, so the pair
        // stays balanced when the view is rebuilt.
        EventUtil.register(this);
        userId = SPUtils.getUserId();
        setVip();
    }

    private void toLogin() {
        if (getActivity() == null) {
            return;
        }
        Intent intent1 = new Intent(getActivity(), LoginActivity.class);
        getActivity().startActivity(intent1);
    }


    private void setVip() {
        setDefaultFragment();
        // A limit of 3 covers all three pages, so none of them is destroyed while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Keeps the radio group and customersStatus in step with every page change, including the
        // changes made by the click handlers.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setCurrentVip(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Sets status "0" directly, because moving to the page that is already current reports no
        // page change.
        setCurrentVip(0);
        viewPager.setCurrentItem(0);
        // Example: any non-empty stored type checks the audit button and jumps to page 1 without
        // animation, and the listener then sets customersStatus to "1". Clearing the preference
        // makes the next setup start on page 0.
        if(!TextUtils.isEmpty(type)){
            if(mainRadiogroup!=null){
                mainRadiogroup.check(R.id.rb_audit);
                viewPager.setCurrentItem(1,false);
                SPUtils.setString("notification_type","");
            }
        }
    }

    private void setDefaultFragment() {
        //沟通页面
        Bundle bundle = new Bundle();
        // On the first setup customersStatus is still null, so each bundle gets the string "null".
        bundle.putString("customersStatus", customersStatus + "");
        mClientCommunicateFragment = new ClientCommunicateFragment();
        mClientCommunicateFragment.setArguments(bundle);

        //审核页面
        Bundle bundle1 = new Bundle();
        bundle1.putString("customersStatus", customersStatus + "");
        mClientAuditFragment = new ClientAuditFragment();
        mClientAuditFragment.setArguments(bundle1);

        //物流页面
        Bundle bundle2 = new Bundle();
        bundle2.putString("customersStatus", customersStatus + "");
        mClientLogisticsFragment = new ClientLogisticsFragment();
        mClientLogisticsFragment.setArguments(bundle2);

        // The fragments were just created and are not added yet, so all three go into the list in
        // page order: communicate 0, audit 1, logistics 2.
        fragments.clear();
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
     * Maps a page index to its radio button and status string; any index other than 0, 1 or 2
     * changes nothing.
     */
    public void setCurrentVip(int isAgent) {
        switch (isAgent) {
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

    /**
     * Jumps without smooth scrolling; the page listener then updates customersStatus.
     */
    public void onCommunicateViewClick() {
        viewPager.setCurrentItem(0, false);
    }

    public void onAuditViewClick() {
        viewPager.setCurrentItem(1, false);
    }

    public void onLoginsticsViewClick() {
        viewPager.setCurrentItem(2, false);
    }

    public void onFiltrateViewClick() {
        Intent intent = new Intent(getActivity(), FiltrateClientActivity.class);
        // Brings an existing filter screen to the front instead of stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // Only the current page's saved filter keys survive, and the other two pages' keys are
        // blanked. The current page's latest status goes out under the key "communicateStatus" on
        // every page. If customersStatus is none of "0", "1" or "2", nothing is cleared and only
        // customersStatus is sent.
        if ("0".equals(customersStatus)) {//沟通
            SPUtils.setString("audit_startTime", "");
            SPUtils.setString("audit_endTime", "");
            SPUtils.setString("audit_name", "");

            SPUtils.setString("logisitics_start_time", "");
            SPUtils.setString("logisitics_end_time", "");
            SPUtils.setString("logisitics_searchModel", "");

            intent.putExtra("communicateStatus", communicateStatus);
        } else if ("1".equals(customersStatus)) {//审核
            SPUtils.setString("communicate_startTime", "");
            SPUtils.setString("communicate_endTime", "");
            SPUtils.setString("communicate_status", "");
            SPUtils.setString("communicate_name", "");

            SPUtils.setString("logisitics_start_time", "");
            SPUtils.setString("logisitics_end_time", "");
            SPUtils.setString("logisitics_searchModel", "");
            intent.putExtra("communicateStatus", screeningState);
        } else if ("2".equals(customersStatus)) {
            SPUtils.setString("audit_startTime", "");
            SPUtils.setString("audit_endTime", "");
            SPUtils.setString("audit_name", "");

            SPUtils.setString("communicate_startTime", "");
            SPUtils.setString("communicate_endTime", "");
            SPUtils.setString("communicate_status", "");
            SPUtils.setString("communicate_name", "");

            intent.putExtra("communicateStatus", logisiticsStatus);
        }
        intent.putExtra("customersStatus", customersStatus);
        startActivity(intent);
    }

    public void onAddNewClientViewClick() {
        Intent intent = new Intent(getActivity(), ClientAddNewClientActivity.class);
        startActivity(intent);
    }

    /**
     * 接收全局消息的方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverSystemEvent(BaseContactEvent event) {
        // Flags 3 to 5 update communicateStatus, 6 to 8 update screeningState and 10 to 12 update
        // logisiticsStatus; any other flag, such as 9, is ignored. For a matching flag, data must
        // be non-null because toString is called on it.
        if (event != null) {
            if (event.flag == 3) {
                communicateStatus = event.data.toString();
            } else if (event.flag == 4) {
                communicateStatus = event.data.toString();
            } else if (event.flag == 5) {
                communicateStatus = event.data.toString();
            } else if (event.flag == 6) {
                screeningState = event.data.toString();
            } else if (event.flag == 7) {
                screeningState = event.data.toString();
            } else if (event.flag == 8) {
                screeningState = event.data.toString();
            } else if (event.flag == 10) {
                logisiticsStatus = event.data.toString();
            } else if (event.flag == 11) {
                logisiticsStatus = event.data.toString();
            } else if (event.flag == 12) {
                logisiticsStatus = event.data.toString();
            }
        }
        Log.d("communicateStatus===", communicateStatus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData.
        EventUtil.unRegister(this);
        if (getActivity() == null) {
            return;
        }
    }
}
