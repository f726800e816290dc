/*
 * Hosts a three-tab pager of client logistics lists and broadcasts which tab is showing. After the
 * view is inflated and bound, initView fills the titles and installs an adapter that lazily
 * creates and caches one fragment per page. It then styles the tab strip and links it to the
 * pager. Each page change sets the status string and posts a BaseContactEvent through EventUtil,
 * with a code and status that depend on the page. The first page's event is posted directly during
 * setup.
 */
package com.quarevio.txb.controller.telemarketing.client.logistics.view;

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
import com.quarevio.txb.controller.eventbus.BaseContactEvent;
import com.quarevio.txb.controller.eventbus.EventUtil;
import com.quarevio.txb.toolutils.BaseUtil;

import java.util.ArrayList;
import java.util.List;

public class ClientLogisticsFragment extends NewBaseFragment {
    /**
     * Assigned by ButterKnife.bind in onCreateView, so this field and mPagerView are null before
     * that call.
     */
    ISlidingTabStrip mISlidingTabStrip;

    List<String> titles = new ArrayList<>();

    ViewPager mPagerView;

    private ClientLogisticsNoConfirmFragment mClientLogisticsNoConfirmFragment;
    private ClientLogisticsWaitAuditFragment mClientLogisticsWaitAuditFragment;
    private ClientLogisticsAlreadyReviewFragment mClientLogisticsAlreadyReviewFragment;

    /**
     * Last status posted: "1", "2" or "3" for pages 0, 1 and 2.
     */
    private String status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_logistics,container,false);
        // This call assigns mISlidingTabStrip and mPagerView, which initView in onViewCreated
        // depends on; the returned Unbinder is not kept.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Without an activity the dip sizes cannot be converted, so all setup is skipped and no
        // event is posted.
        if (getActivity() == null) return;

        // Clearing first keeps the list at exactly three titles if the view is created again for
        // the same fragment instance.
        titles.clear();
        titles.add("运输中");
        titles.add("已签收");
        titles.add("已拒收");
        // With three titles the limit is 2, so once created all three pages stay alive while
        // swiping between tabs.
        mPagerView.setOffscreenPageLimit(titles.size() - 1);
        // getChildFragmentManager requires the fragment to be attached; if it is not, the tab
        // strip is still bound to a pager without an adapter.
        if (isAdded()) {
            mPagerView.setAdapter(new MyAdapter(getChildFragmentManager(), titles));
        }
        mISlidingTabStrip.getTabStyleDelegate()
            .setJTabStyle(-1)
            .setFrameColor(Color.parseColor("#000000"))
            .setTabTextSize(BaseUtil.dip2px(getActivity(), 13))
            .setTextColor(R.drawable.tabstripbg)
            .setDividerColor(Color.TRANSPARENT)
            .setUnderlineHeight(0)
            .setIndicatorColor(Color.parseColor("#000000"))
            .setIndicatorHeight(BaseUtil.dip2px(getActivity(), 35))
            .setCornerRadio(BaseUtil.dip2px(getActivity(), 35));
        mISlidingTabStrip.bindViewPager(mPagerView);
        // The page listener is added after this call, so the first page's event is posted by hand
        // just below instead of through onPageSelected.
        mPagerView.setCurrentItem(0);
        status = "1";
        EventUtil.post(new BaseContactEvent(10,status));
        mPagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: swiping to the second tab gives position 1, which sets status "2" and
                // posts code 11; a position outside 0..2 posts nothing.
                if (position == 0){
                    status = "1";
                    EventUtil.post(new BaseContactEvent(10,status));
                }else if (position == 1){
                    status = "2";
                    EventUtil.post(new BaseContactEvent(11,status));
                }else if (position == 2){
                    status = "3";
                    EventUtil.post(new BaseContactEvent(12,status));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * An inner, non-static class, so getItem can cache the page fragments in the outer fragment's
     * fields.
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
            // Each page fragment is created on first request and reused afterwards; the null
            // fallback is not reached while getCount returns 3.
            switch (position){
                case 0:
                    if (mClientLogisticsNoConfirmFragment == null){
                        mClientLogisticsNoConfirmFragment = new ClientLogisticsNoConfirmFragment();
                    }
                    return mClientLogisticsNoConfirmFragment;
                case 1:
                    if (mClientLogisticsWaitAuditFragment == null){
                        mClientLogisticsWaitAuditFragment = new ClientLogisticsWaitAuditFragment();
                    }
                    return mClientLogisticsWaitAuditFragment;
                case 2:
                    if (mClientLogisticsAlreadyReviewFragment == null){
                        mClientLogisticsAlreadyReviewFragment = new ClientLogisticsAlreadyReviewFragment();
                    }
                    return mClientLogisticsAlreadyReviewFragment;

            }
            return null;
        }

    }

}
