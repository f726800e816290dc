/*
 * Lists resource applications in three pager tabs, one per audit state, with one cached fragment
 * per page, and tracks the selected tab as a status string. onCreateViewAfter sizes the top spacer
 * and title bar from the status bar height. It then runs initView, which builds the titles,
 * adapter, tab strip styling and page listener. The page listener keeps resourceStatus in step
 * with the tab ("0", "1" or "2"), and the filter button passes that value to
 * ResourceApplyFiltrateActivity. The apply button opens AddPhoneApplyDialogActivity and back
 * closes the screen; the view fields must be bound first, since onCreateViewAfter uses them at
 * once.
 */
package com.quarevio.txb.controller.telemarketing.mine.view;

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

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;
import com.quarevio.txb.toolutils.BaseUtil;

import java.util.ArrayList;
import java.util.List;

public class ResourceApplySortActivity extends BaseActivity {


    /**
     * Package-private so the binding class in the same package can assign these views; they stay
     * null until bound.
     */
    ISlidingTabStrip mISlidingTabStrip;
    ViewPager mPagerView;
    LinearLayout mTopView;
    View mView;
    /**
     * Tab titles in page order; the page at index i corresponds to status string "i".
     */
    List<String> titles = new ArrayList<>();
    private ResourceApplySortOneFragment mResourceApplySortOneFragment;
    private ResourceApplySortTwoFragment mResourceApplySortTwoFragment;
    private ResourceApplySortThreeFragment mResourceApplySortThreeFragment;
    /**
     * Audit status of the current tab, which is passed on to the filter screen; initView sets it
     * to "0".
     */
    private String resourceStatus;


    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {
        // The spacer takes the status bar's height and the title bar adds 48 dp below it. For
        // example, with a 24 px status bar and 48 dp converting to 96 px, the bar becomes 120 px.
        mView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this);
        mTopView.getLayoutParams().height = BaseUtil.getStatusBarHeight(this) + BaseUtil.dip2px(this, 48);
        initView();
    }


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_resource_apply_sort;
    }


    private void initView() {
        // Skips setup when the activity is already finishing, leaving the pager without an
        // adapter.
        if (isFinishing()) {
            return;
        }
        /**
         * 待审批	0
         审批通过	1
         审批驳回	2
         */
        titles.add("未审批");
        titles.add("审批通过");
        titles.add("审批驳回");
        // With three titles the limit is 2, so both neighbours of any page stay attached and all
        // three fragments live at once.
        mPagerView.setOffscreenPageLimit(titles.size()-1);
        mPagerView.setAdapter(new MyAdapter(getSupportFragmentManager(), titles));
        mISlidingTabStrip.getTabStyleDelegate().setJTabStyle(-1)
                .setFrameColor(Color.parseColor("#000000"))
                .setTabTextSize(BaseUtil.dip2px(this, 13))                 //设置文字大小
                .setTextColor(R.drawable.tabstripbg)                        //设置文字tagColor
                .setDividerColor(Color.TRANSPARENT)                        //设置分割线tagColor
                .setUnderlineHeight(0)                                          //设置底部线高度
                .setIndicatorColor(Color.parseColor("#000000"))              //设置指示灯tagColor
                .setIndicatorHeight(BaseUtil.dip2px(this, 35))            //设置指示灯高度
                .setCornerRadio(BaseUtil.dip2px(this, 35));               //设置指示灯圆角
        // Binding after the adapter is set lets the strip read the page count and titles from it.
        mISlidingTabStrip.bindViewPager(mPagerView);
        // Page 0 is selected from the start, so resourceStatus is set by hand to match rather than
        // waiting for onPageSelected.
        mPagerView.setCurrentItem(0);
        resourceStatus = "0";
        mPagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A position outside 0 to 2 would leave the previous status unchanged; the adapter
                // supplies only three pages.
                if (position == 0) {
                    resourceStatus = "0";
                } else if (position == 1) {
                    resourceStatus = "1";
                } else if (position == 2) {
                    resourceStatus = "2";
                }
            }



            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * An inner, non-static class so getItem can store fragments in the activity's fields.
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

        /**
         * FragmentPagerAdapter calls this only when the fragment manager holds no fragment for the
         * position, and the null checks hand back the same instance if it asks again. Positions
         * past 2 return null.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (mResourceApplySortOneFragment == null) {
                        mResourceApplySortOneFragment = new ResourceApplySortOneFragment();
                    }
                    return mResourceApplySortOneFragment;
                case 1:
                    if (mResourceApplySortTwoFragment == null) {
                        mResourceApplySortTwoFragment = new ResourceApplySortTwoFragment();
                    }
                    return mResourceApplySortTwoFragment;
                case 2:
                    if (mResourceApplySortThreeFragment == null) {
                        mResourceApplySortThreeFragment = new ResourceApplySortThreeFragment();
                    }
                    return mResourceApplySortThreeFragment;
            }
            return null;
        }
    }



    public void onApplyViewClick() {
        Intent mIntent = new Intent(ResourceApplySortActivity.this, AddPhoneApplyDialogActivity.class);
        startActivity(mIntent);

    }


    public void onBackViewClick() {
        finish();
    }

    public void onFiltrateViewClick() {
        Intent mIntent = new Intent(ResourceApplySortActivity.this, ResourceApplyFiltrateActivity.class);
        // With REORDER_TO_FRONT, an existing filter activity in the task is moved to the front
        // instead of a new one being created. It then receives this intent, carrying the current
        // status, through onNewIntent.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mIntent.putExtra("resourceStatus",resourceStatus);
        startActivity(mIntent);
    }
}
