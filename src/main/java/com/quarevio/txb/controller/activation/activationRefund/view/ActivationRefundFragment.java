/*
 * Hosts a four-tab ViewPager that splits records by review status (pending, approved, rejected,
 * paid), with one child list fragment per tab. initView fills the shared titles list, hands it to
 * MyAdapter, styles the tab strip and binds it to the pager. Whenever a page is selected, and once
 * for page 0 at start, it stores that tab's status code and posts a BaseContactEvent whose flag
 * names the tab, which a child list can use to reload. MyAdapter maps each title back to a type,
 * then lazily creates and caches the matching fragment in this class's fields.
 */
package com.quarevio.txb.controller.activation.activationRefund.view;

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
import com.quarevio.txb.controller.activation.activationlist.view.ActivationAlreadyCancelFragment;
import com.quarevio.txb.controller.eventbus.BaseContactEvent;
import com.quarevio.txb.controller.eventbus.EventUtil;
import com.quarevio.txb.toolutils.BaseUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivationRefundFragment extends NewBaseFragment {

    /**
     * Package-visible, not private, so ActivationRefundFragment_ViewBinding can assign them when
     * ButterKnife.bind runs in onCreateView.
     */
    ISlidingTabStrip mISlidingTabStrip;
    ViewPager mPagerView;
    /**
     * MyAdapter holds this same list, so its order decides both the tab order and which fragment
     * each position gets.
     */
    List<String> titles = new ArrayList<>();
    //状态  0代表待审核  1代表审核通过  2代表审核驳回  3代表已打款
    private String status;
    /**
     * One cached child per tab, created on first request in MyAdapter.getItem; the fourth tab
     * reuses ActivationAlreadyCancelFragment from the activation list package.
     */
    private ActivationCheckPendingFragment mActivationCheckPendingFragment;
    private ActivationApprovedFragment mActivationApprovedFragment;
    private ActivationRejectFragment mActivationRejectFragment;
    private ActivationAlreadyCancelFragment mActivationAlreadyCancelFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activation_refund, container, false);
        // Fills mISlidingTabStrip and mPagerView; initView runs from onViewCreated, after this
        // returns, so both are set before use.
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Without an activity there is no context for dip2px, so setup is skipped entirely.
        if (getActivity() == null) {
            return;
        }
        // onViewCreated can run again on the same instance when its view is recreated; clearing
        // first keeps four titles instead of eight.
        titles.clear();
        titles.add("待审核");
        titles.add("审核通过");
        titles.add("审核驳回");
        titles.add("已打款");
        // A limit of size minus one, here 3, keeps all four pages alive, so swiping never destroys
        // a list and its loaded rows.
        mPagerView.setOffscreenPageLimit(titles.size() - 1);
        // getChildFragmentManager needs the fragment attached, so the adapter is only installed
        // while isAdded is true.
        if (isAdded()) {
            mPagerView.setAdapter(new MyAdapter(getChildFragmentManager(), titles));
        }
        mISlidingTabStrip.getTabStyleDelegate()
                .setJTabStyle(Color.WHITE)
                .setFrameColor(Color.parseColor("#000000"))
                .setTabTextSize(BaseUtil.dip2px(getActivity(), 13))
                .setTextColor(R.drawable.tabstripbg)
                .setDividerColor(Color.TRANSPARENT)
                .setUnderlineHeight(Color.TRANSPARENT)
                .setIndicatorColor(Color.parseColor("#000000"))
                .setIndicatorHeight(BaseUtil.dip2px(getActivity(), 35))
                .setCornerRadio(BaseUtil.dip2px(getActivity(), 35));
        mISlidingTabStrip.bindViewPager(mPagerView);
        mPagerView.setCurrentItem(0);

        // The listener below is added after setCurrentItem(0), so it never sees the first page;
        // this post announces status 0 with flag 17 by hand.
        status = "0";
        EventUtil.post(new BaseContactEvent(17, status));
        mPagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each position sets status to its own index and posts a distinct flag: 0 gives
                // 17, 1 gives 18, 2 gives 19 (the flag ActivationRejectFragment reloads on), 3
                // gives 16. Any other position posts nothing.
                if (position == 0) {
                    status = "0";
                    EventUtil.post(new BaseContactEvent(17, status));
                } else if (position == 1) {
                    status = "1";
                    EventUtil.post(new BaseContactEvent(18, status));
                } else if (position == 2) {
                    status = "2";
                    EventUtil.post(new BaseContactEvent(19, status));
                } else if (position == 3) {
                    status = "3";
                    EventUtil.post(new BaseContactEvent(16, status));
                }
            }
        });

    }


    /**
     * As a FragmentPagerAdapter it keeps created pages in the child FragmentManager, so getItem
     * runs only for a page not already held there.
     */
    public class MyAdapter extends FragmentPagerAdapter {


        List<String> titles;

        public MyAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            // Keeps the outer list itself, so getCount and getPageTitle follow later changes to
            // it.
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
            // Two steps: the title text picks a type 0 to 3, then the type picks the fragment. A
            // title matching no case leaves type at -1 and ends at the null return.
            int type = -1;
            switch(titles.get(position)){
                case "待审核":
                    type = 0;
                    break;
                case "审核通过":
                    type = 1;
                    break;
                case "审核驳回":
                    type = 2;
                    break;
                case "已打款":
                    type = 3;
                    break;
            }
            switch (type){
                //待审核
                case 0:
                    // Lazy creation keeps one instance per tab even if getItem runs again for the
                    // same position.
                    if (mActivationCheckPendingFragment == null){
                        mActivationCheckPendingFragment = new ActivationCheckPendingFragment();
                    }
                    return mActivationCheckPendingFragment;
                //审核通过
                case 1:
                    if (mActivationApprovedFragment == null){
                        mActivationApprovedFragment = new ActivationApprovedFragment();
                    }
                    return mActivationApprovedFragment;
                //审核驳回
                case 2:
                    if (mActivationRejectFragment == null){
                        mActivationRejectFragment = new ActivationRejectFragment();
                    }
                    return mActivationRejectFragment;
                //已打款
                case 3:
                    if (mActivationAlreadyCancelFragment == null){
                        mActivationAlreadyCancelFragment = new ActivationAlreadyCancelFragment();
                    }
                    return mActivationAlreadyCancelFragment;
            }
            return null;
        }
    }


}
