/*
 * Hosts three audit-state pages (under review, approved, rejected) in a ViewPager under a styled
 * sliding tab strip. onCreateView inflates the layout and binds the pager and strip, then
 * onViewCreated builds the adapter, styles and links the strip, and attaches a page listener. Each
 * selected page sets status to "1", "2" or "3" and posts a BaseContactEvent that pairs it with
 * code 6, 7 or 8 through EventUtil. The first page's event is posted directly during setup.
 * MyAdapter creates the page fragments once and caches them in this fragment's fields.
 */
package com.quarevio.txb.controller.telemarketing.client.audit;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarevio.txb.R;
import com.quarevio.txb.base.NewBaseFragment;
import com.quarevio.txb.controller.eventbus.BaseContactEvent;
import com.quarevio.txb.controller.eventbus.EventUtil;
import com.quarevio.txb.controller.wealth.view.WealthCheckPendingFragment;
import com.quarevio.txb.controller.wealth.view.WealthConfirmedFragment;
import com.quarevio.txb.controller.wealth.view.WealthRejectReviewFragment;
import com.quarevio.txb.toolutils.BaseUtil;

import java.util.ArrayList;
import java.util.List;

public class ClientAuditFragment extends NewBaseFragment {

    @BindView(R.id.pst_fragment_safeT_fragment_safeTy)
    ISlidingTabStrip mISlidingTabStrip;

    @BindView(R.id.vp_fragment_safeTy)
    ViewPager mPagerView;

    /**
     * Cached so that each tab reuses a single page instance across getItem calls.
     */
    private WealthCheckPendingFragment mWealthCheckPendingFragment;
    private WealthConfirmedFragment mWealthConfirmedFragment;
    private WealthRejectReviewFragment mWealthRejectReviewFragment;

    /**
     * Status string of the selected tab, from "1" to "3", carried in the posted events.
     */
    private String status;

    /**
     * Tab titles. MyAdapter also uses them as keys to pick each page, so a renamed title must
     * match the cases in getItem.
     */
    List<String> titles = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_client_audit, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before the arguments are read, so the first-tab event is posted with "1".
        // The "status" argument then overwrites the field without being posted.
        initView();

        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getString("status");
        }
    }

    private void initView() {

        // getActivity is needed by dip2px below; with no host, the whole view setup is skipped.
        if (getActivity() == null){
            return;
        }
        titles.clear();
        titles.add("审核中");
        titles.add("审核通过");
        titles.add("审核驳回");
        // With three titles this keeps 2 off-screen pages, so all three page fragments stay alive
        // while the user switches tabs.
        mPagerView.setOffscreenPageLimit(titles.size() - 1);
        if (isAdded()) {
            // The child fragment manager nests the pages inside this fragment; the adapter is only
            // attached while the fragment is added.
            MyAdapter mMyVpAdapter = new MyAdapter(getChildFragmentManager(), titles);
            mPagerView.setAdapter(mMyVpAdapter);
        }

        //设置自定义属性
        mISlidingTabStrip.getTabStyleDelegate().setJTabStyle(-1)
                .setFrameColor(Color.parseColor("#000000"))
                .setTabTextSize(BaseUtil.dip2px(getActivity(), 13))
                .setTextColor(R.drawable.tabstripbg)
                .setDividerColor(0)
                .setUnderlineHeight(0)
                .setIndicatorColor(Color.parseColor("#000000"))
                .setIndicatorHeight(BaseUtil.dip2px(getActivity(), 35))
                .setCornerRadio(BaseUtil.dip2px(getActivity(), 35));

        //绑定viewpager
        mISlidingTabStrip.bindViewPager(mPagerView);

        // The pager is already on page 0 and the change listener is added later, so onPageSelected
        // does not fire for it. The matching event is therefore posted by hand below.
        mPagerView.setCurrentItem(0);

        status = "1";
        EventUtil.post(new BaseContactEvent(6, status));

        mPagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 gives status "1" with code 6, position 1 gives "2" with 7, and
                // position 2 gives "3" with 8. Any other position posts nothing.
                if (position == 0) {
                    status = "1";
                    EventUtil.post(new BaseContactEvent(6, status));
                } else if (position == 1) {
                    status = "2";
                    EventUtil.post(new BaseContactEvent(7, status));
                } else if (position == 2) {
                    status = "3";
                    EventUtil.post(new BaseContactEvent(8, status));
                }
            }
        });
    }

    /**
     * Reads the same title list as the fragment's titles field and supplies a cached page for each
     * title.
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
            // Switching on the title ties each page to its label. FragmentPagerAdapter calls
            // getItem only when its manager holds no fragment for that position, and the null
            // checks return the cached instance otherwise.
            switch (titles.get(position)) {
                case "审核中":
                    if (mWealthCheckPendingFragment == null) {
                        mWealthCheckPendingFragment = new WealthCheckPendingFragment();
                    }

                    return  mWealthCheckPendingFragment;
                case "审核通过":
                    if (mWealthConfirmedFragment == null) {
                        mWealthConfirmedFragment = new WealthConfirmedFragment();
                    }

                    return  mWealthConfirmedFragment;
                case "审核驳回":
                    if (mWealthRejectReviewFragment == null) {
                        mWealthRejectReviewFragment = new WealthRejectReviewFragment();
                    }

                    return mWealthRejectReviewFragment;
            }
            // Any title other than the three known ones gives null.
            return null;
        }
    }
}
