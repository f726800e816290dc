/*
 * Hosts a three-tab pager of resource applications grouped by approval state (pending, approved,
 * rejected), with buttons to start a new application, go back, or open the filter screen.
 * onCreateViewAfter sizes the header and then calls initView, which fills titles, builds
 * MyAdapter, styles and binds the tab strip, and registers a page listener. The listener keeps
 * resourceStatus in step with the selected tab, and onFiltrateViewClick passes that value on to
 * the filter screen. MyAdapter creates each of the three fragments once and then reuses them from
 * the activity's fields.
 */
package com.quarevio.txb.controller.mine.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import april.yun.ISlidingTabStrip;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.toolutils.BaseUtil;

import java.util.ArrayList;
import java.util.List;

public class ResourceApplySortActivity extends BaseActivity {
    @BindView(R.id.pst_fragment_safeT_fragment_safeTy)
    ISlidingTabStrip mISlidingTabStrip;
    @BindView(R.id.vp_fragment_safeTy)
    ViewPager mPagerView;
    @BindView(R.id.titleBar)
    LinearLayout mTopView;
    @BindView(R.id.view_top)
    View mView;
    private ResourceApplySortOneFragment mResourceApplySortOneFragment;
    private ResourceApplySortTwoFragment mResourceApplySortTwoFragment;
    private ResourceApplySortThreeFragment mResourceApplySortThreeFragment;
    /**
     * Status code of the visible tab: "0", "1" or "2" for pages 0, 1 and 2. It is set to "0" in
     * initView before any page change happens.
     */
    private String resourceStatus;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_resource_apply_sort;
    }

    /**
     * Tab titles. initView appends to this list, so a second initView call would duplicate the
     * tabs. Its size drives both the adapter's page count and the offscreen limit.
     */
    List<String> titles = new ArrayList<>();

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        // The spacer gets the status-bar height, and the title bar gets that height plus 48dp so
        // its content sits below the status bar.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);
        initView();
    }

    private void initView() {
        // Skips all setup when the activity is already finishing.
        if (isFinishing())
            return;

        //3个标题
        titles.add("未审批");
        titles.add("审批通过");
        titles.add("审批驳回");

        //限制viewpager滑动数量
        mPagerView.setOffscreenPageLimit(titles.size() - 1);
        // The offscreen limit above is size minus one (2 for three titles), so all three pages
        // stay alive and their fragments are not rebuilt while swiping.
        mPagerView.setAdapter(new MyAdapter(getSupportFragmentManager(), titles));


        //配置样式
        mISlidingTabStrip.getTabStyleDelegate().
                setJTabStyle(-1).
                setFrameColor(Color.parseColor("#000000")).
                setTabTextSize(BaseUtil.dip2px(this, 13)).
                setTextColor(R.drawable.tabstripbg).
                setDividerColor(0).
                setUnderlineHeight(0).
                setIndicatorColor(Color.parseColor("#000000")).
                setIndicatorHeight(BaseUtil.dip2px(this, 35)).
                setCornerRadio(BaseUtil.dip2px(this, 35));
        //绑定ViewPager
        mISlidingTabStrip.bindViewPager(mPagerView);
        // Page 0 is selected before the page listener is registered, so resourceStatus is set
        // directly below instead of through onPageSelected.
        mPagerView.setCurrentItem(0);

        resourceStatus = "0";
        mPagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside 0..2 leave resourceStatus unchanged; with three titles, no
                // other position occurs.
                if (position == 0) {
                    resourceStatus = "0";
                } else if (position == 1) {
                    resourceStatus = "1";
                } else if (position == 2) {
                    resourceStatus = "2";
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick(R.id.tv_apply)
    public void onApplyViewClick() {
        startActivity(new Intent(ResourceApplySortActivity.this, AddPhoneApplyDialogActivity.class));
    }

    @OnClick(R.id.titleBarBack)
    public void onBackViewClick() {
        finish();
    }

    @OnClick(R.id.tv_filtrate)
    public void onFiltrateViewClick() {
        // With REORDER_TO_FRONT, an existing filter activity in the task is brought forward
        // instead of a new one being created, and it then receives this intent through onNewIntent
        // rather than onCreate.
        Intent mIntent = new Intent(ResourceApplySortActivity.this, ResourceApplyFiltrateActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mIntent.putExtra("resourceStatus", resourceStatus);
        startActivity(mIntent);
    }

    /**
     * Pager adapter whose page count and titles come from the list passed in, while getItem maps
     * positions 0..2 to the three fragments.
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
            // Each fragment is built on first request and cached in the outer activity's field, so
            // later calls for the same position return the same instance. Any position beyond 2
            // returns null.
            Fragment mFragment = null;
            switch (position) {
                case 0:
                    if (mResourceApplySortOneFragment == null) {
                        mResourceApplySortOneFragment = new ResourceApplySortOneFragment();
                    }
                    mFragment = mResourceApplySortOneFragment;
                    break;
                case 1:
                    if (mResourceApplySortTwoFragment == null) {
                        mResourceApplySortTwoFragment =new ResourceApplySortTwoFragment();
                    }
                    mFragment = mResourceApplySortTwoFragment;
                    break;
                case 2:
                    if (mResourceApplySortThreeFragment == null) {
                        mResourceApplySortThreeFragment = new ResourceApplySortThreeFragment();
                    }
                    mFragment = mResourceApplySortThreeFragment;
                    break;
            }
            return mFragment;
        }
    }
}
