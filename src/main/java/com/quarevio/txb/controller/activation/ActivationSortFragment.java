/*
 * Hosts a two-page pager for activation records: page 0 holds an ActivationListFragment and page 1
 * an ActivationRefundFragment, each given a "customersStatus" argument of "0" or "1". Binding
 * fills the views first, then initView registers for events and sizes the top spacer, and initData
 * builds the pages and wires the pager. Page changes, whether from a swipe or from the two
 * radio-button handlers, all go through setCurrentVip, which keeps the radio group and
 * customersStatus in step. The filter button reads customersStatus to choose which saved filter
 * keys to reset and which event-fed status value to pass to the filter screen.
 */
package com.quarevio.txb.controller.activation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.quarevio.txb.R;
import com.quarevio.txb.base.NewBaseFragment;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.base.view.NoScrollViewPager;
import com.quarevio.txb.controller.activation.activationRefund.view.ActivationRefundFragment;
import com.quarevio.txb.controller.activation.activationRefund.view.FiltrateActivationActivity;
import com.quarevio.txb.controller.activation.activationlist.view.ActivationListFragment;
import com.quarevio.txb.controller.eventbus.BaseContactEvent;
import com.quarevio.txb.controller.eventbus.EventUtil;
import com.quarevio.txb.toolutils.BaseUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivationSortFragment extends NewBaseFragment {

    View mView;
    RadioGroup mainRadiogroup;
    NoScrollViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private String userId;
    private ActivationListFragment mActivationListFragment;
    private ActivationRefundFragment mActivationRefundFragment;
    /**
     * "0" or "1" for the page now shown, written only by setCurrentVip and read by
     * onFiltrateViewClick; it stays null until setCurrentVip first runs.
     */
    private String customersStatus;
    /**
     * Filter value for page 0, replaced by events with flags 13 to 15; it starts as "" so the
     * filter screen gets an empty value until such an event arrives.
     */
    private String communicateStatus = "";
    /**
     * Filter value for page 1, replaced by events with flags 16 to 19; it starts as "".
     */
    private String screeningState = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activation, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView and initData, because mView, mainRadiogroup and
        // viewPager are only set here and both methods use them.
        ButterKnife.bind(this, view);
        initView();
        initData();
    }

    private void initView() {
        // Without an activity the status bar height cannot be read, so both event registration and
        // sizing are skipped.
        if (getActivity() == null) {
            return;
        }
        EventUtil.register(this);
        // Makes the top view exactly as tall as the status bar, so the content below starts under
        // it.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(getActivity());
    }

    private void initData() {
        userId = SPUtils.getUserId();
        setVip();
    }

    private void setVip() {
        // The page list must be filled before the adapter is set, because getCount and getItem
        // read it directly.
        setDefaultFragment();
        // With only two pages, a limit of 3 keeps both fragments alive while the user switches
        // between them.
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
        // Swipes and the setCurrentItem calls in the click handlers both land here, so the radio
        // group and customersStatus follow every page change.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                setCurrentVip(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Called directly because the pager already starts on page 0 and the listener would not
        // report a change, leaving customersStatus null.
        setCurrentVip(0);
        viewPager.setCurrentItem(0);
    }

    private void setDefaultFragment() {
        // Clearing first keeps a second call from adding the pages twice.
        fragments.clear();
        Bundle bundle = new Bundle();
        bundle.putString("customersStatus", "0");
        mActivationListFragment = new ActivationListFragment();
        mActivationListFragment.setArguments(bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putString("customersStatus", "1");
        mActivationRefundFragment = new ActivationRefundFragment();
        mActivationRefundFragment.setArguments(bundle1);
        // Both fragments were created a few lines above, so they are added to the list here.
        if (!mActivationListFragment.isAdded()) {
            fragments.add(mActivationListFragment);
        }
        if (!mActivationRefundFragment.isAdded()) {
            fragments.add(mActivationRefundFragment);
        }
    }

    /**
     * Position 0 checks rb_communicate and sets "0", position 1 checks rb_audit and sets "1"; any
     * other position changes nothing.
     */
    public void setCurrentVip(int paramInt) {
        switch (paramInt) {
            case 0:
                mainRadiogroup.check(R.id.rb_communicate);
                customersStatus = "0";
                break;
            case 1:
                mainRadiogroup.check(R.id.rb_audit);
                customersStatus = "1";
                break;
            default:
                break;
        }
    }

    public void onCommunicateViewClick() {
        // Jumps to page 0 without animation; the page listener then updates the radio group and
        // customersStatus.
        viewPager.setCurrentItem(0, false);

    }

    public void onAuditViewClick() {
        viewPager.setCurrentItem(1, false);
    }

    public void onFiltrateViewClick() {
        Intent intent = new Intent(getActivity(), FiltrateActivationActivity.class);
        // REORDER_TO_FRONT brings an existing FiltrateActivationActivity back to the front instead
        // of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Example: on page 1 customersStatus is "1", so the five activation_* keys are blanked and
        // screeningState is sent. If customersStatus is null, no keys are reset and only a null
        // customersStatus extra is sent.
        if ("0".equals(customersStatus)) {
            SPUtils.setString("reject_start_time", "");
            SPUtils.setString("reject_end_time", "");
            SPUtils.setString("reject_activate_start_time", "");
            SPUtils.setString("reject_activate_end_time", "");
            SPUtils.setString("reject_search_key", "");
            intent.putExtra("communicateStatus", communicateStatus);
        } else if ("1".equals(customersStatus)) {
            SPUtils.setString("activation_power_start_time", "");
            SPUtils.setString("activation_power_end_time", "");
            SPUtils.setString("activation_activate_start_time", "");
            SPUtils.setString("activation_activate_end_time", "");
            SPUtils.setString("activation_power_search_key", "");
            // Page 1 sends its value under the same "communicateStatus" key as page 0, so the
            // filter screen reads one key and uses customersStatus to tell the pages apart.
            intent.putExtra("communicateStatus", screeningState);
        }
        intent.putExtra("customersStatus", customersStatus);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, the same thread as onFiltrateViewClick, which reads these
     * fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverSystemEvent(BaseContactEvent event) {

        if (event != null) {
            // Flags 13 to 15 store into communicateStatus, 16 to 19 into screeningState; other
            // flags are ignored. Each value is the event data's toString().
            if (event.flag == 13) {
                this.communicateStatus = event.data.toString();
            } else if (event.flag == 14) {
                this.communicateStatus = event.data.toString();
            } else if (event.flag == 15) {
                this.communicateStatus = event.data.toString();
            } else if (event.flag == 16) {
                this.screeningState = event.data.toString();
            } else if (event.flag == 17) {
                this.screeningState = event.data.toString();
            } else if (event.flag == 18) {
                this.screeningState = event.data.toString();
            } else if (event.flag == 19) {
                this.screeningState = event.data.toString();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with EventUtil.register in initView, so no events reach this fragment once its
        // views are gone.
        EventUtil.unRegister(this);
    }

}
