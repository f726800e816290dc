/*
 * Shows three customer sub-lists in a pager under a sliding tab strip, one tab per entry in
 * titles, and reports the visible list by posting a BaseContactEvent. Page 0 posts flag 3, page 1
 * posts flag 4 and page 2 posts flag 5, each with a status code. The first post happens once
 * during setup, and later posts come from the page change listener. The adapter creates each child
 * fragment lazily and keeps it in a field.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import april.yun.ISlidingTabStrip;

import butterknife.ButterKnife;

import com.quarevio.txb.R;
import com.quarevio.txb.base.NewBaseFragment;
import com.quarevio.txb.base.SPUtils;
import com.quarevio.txb.controller.eventbus.BaseContactEvent;
import com.quarevio.txb.controller.eventbus.EventUtil;
import com.quarevio.txb.toolutils.BaseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户沟通
 */
public class ClientCommunicateFragment extends NewBaseFragment {
    ISlidingTabStrip mISlidingTabStrip;
    ViewPager mPagerView;

    private ClientCommunicateOneFragment mClientCommunicateOneFragment;
    private ClientCommunicateTwoFragment mClientCommunicateTwoFragment;
    private ClientCommunicateThreeFragment mClientCommunicateThreeFragment;
    List<String> titles = new ArrayList<String>();
    private String customersStatus;
    private String communicateStatus;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound here, before onViewCreated calls initView, which uses both the pager and
        // the tab strip.
        View mView=inflater.inflate(R.layout.fragment_client_communicate,container,false);
        ButterKnife.bind(this,mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Arguments are read after initView, so customersStatus is still unset during pager setup.
        Bundle bundle = getArguments();
        if (bundle!=null){
            customersStatus = bundle.getString("customersStatus");
        }
    }

    private void initView(){
        if (getActivity()==null){
            return;
        }
        titles.clear();
        titles.add("未沟通");
        titles.add("未成交");
        titles.add("已成交");
        // With three titles the limit is 2, so every page stays alive next to the one shown.
        mPagerView.setOffscreenPageLimit(titles.size()-1);
        // The adapter is created only while the fragment is attached, since it needs the child
        // fragment manager.
        if (isAdded()){
            mPagerView.setAdapter(new ClientCommunicateFragment.MyAdapter(getChildFragmentManager(),titles));
        }

        // Indicator height and corner radius are both 35dp converted to pixels, and the divider
        // and underline are switched off with zero.
        mISlidingTabStrip.getTabStyleDelegate().setJTabStyle(-1)
                .setFrameColor(Color.parseColor("#000000"))
                .setTabTextSize(BaseUtil.dip2px(getActivity(), 13))
                .setTextColor(R.drawable.tabstripbg)
                .setDividerColor(0)
                .setUnderlineHeight(0)
                .setIndicatorColor(Color.parseColor("#000000"))
                .setIndicatorHeight(BaseUtil.dip2px(getActivity(), 35))
                .setCornerRadio(BaseUtil.dip2px(getActivity(), 35));

        mISlidingTabStrip.bindViewPager(mPagerView);
        // Page 0's status is posted directly, because the listener is added afterwards and would
        // not report the initial page.
        mPagerView.setCurrentItem(0);
        communicateStatus = "resource_status_0_0";
        EventUtil.post(new BaseContactEvent(3,communicateStatus));
        mPagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if(i == 0){
                    communicateStatus = "resource_status_0_0";
                    EventUtil.post(new BaseContactEvent(3,communicateStatus));
                }else if(i == 1){
                    // Page 1 takes its code from the stored "getDictionaryByCode" value, so an
                    // unset preference posts an empty string with flag 4.
                    communicateStatus = SPUtils.getString("getDictionaryByCode","");
                    EventUtil.post(new BaseContactEvent(4,communicateStatus));
                }else if(i == 2){
                    communicateStatus ="resource_status_9_0";
                    EventUtil.post(new BaseContactEvent(5,communicateStatus));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Receives the same titles list as the fragment, so the page count and tab titles follow any
     * change to that list.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        List<String> titles;

        public MyAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Picks the child by title text rather than by position; a title outside the three
            // cases yields null.
            switch (titles.get(position)) {
                case "未沟通":
                    // The child is created once and cached in the outer fragment's field, so later
                    // calls for this title reuse the same instance.
                    if(mClientCommunicateOneFragment==null){
                        mClientCommunicateOneFragment = new ClientCommunicateOneFragment();
                    }
                    return mClientCommunicateOneFragment;
                case "未成交":
                    if(mClientCommunicateTwoFragment==null){
                        mClientCommunicateTwoFragment = new ClientCommunicateTwoFragment();
                    }
                    return mClientCommunicateTwoFragment;
                case "已成交":
                    if(mClientCommunicateThreeFragment==null){
                        mClientCommunicateThreeFragment = new ClientCommunicateThreeFragment();
                    }
                    return mClientCommunicateThreeFragment;
            }
            return null;
        }
    }
}
