/*
 * Hosts three tabbed pages of activation records, labelled not bound, bound and activated, in a
 * ViewPager linked to a sliding tab strip. After the view is bound, initView builds the titles,
 * installs the adapter and tab styling, selects the first page and posts an event carrying bind
 * state "0". Each later page change posts an event with that page's state and its own code. The
 * adapter picks a page fragment by its title text and caches each page fragment in the outer
 * fragment's fields.
 */
package com.quarevio.txb.controller.activation.activationlist.view;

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
import butterknife.Unbinder;

import com.quarevio.txb.R;
import com.quarevio.txb.base.NewBaseFragment;
import com.quarevio.txb.controller.eventbus.BaseContactEvent;
import com.quarevio.txb.controller.eventbus.EventUtil;
import com.quarevio.txb.toolutils.BaseUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivationListFragment extends NewBaseFragment {
	@BindView(R.id.pst_fragment_safeT_fragment_safeTy)
	ISlidingTabStrip mISlidingTabStrip;

	@BindView(R.id.vp_fragment_safeTy)
	ViewPager mPagerView;

	private ActivationNotBindFragment mActivationNotBindFragment;
	private ActivationAlreadyBindFragment mActivationAlreadyBindFragment;
	private ActivationAlreadyActivatedFragment mActivationAlreadyActivatedFragment;
	/**
	 * Shared with the adapter, which reads titles by position; initView refills the list each time
	 * it runs.
	 */
	List<String> titles = new ArrayList<>();

	/**
	 * Holds the bind state of the selected tab: "0", "1" or "2" for pages 0, 1 and 2.
	 */
	private String isBind;

	private Unbinder mUnbinder;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_activation_list, container, false);
		mUnbinder = ButterKnife.bind(this, view);
		return view;
	}

	/**
	 * Releases the bound views; the null check and reset keep a second call from unbinding twice.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mUnbinder != null) {
			mUnbinder.unbind();
			mUnbinder = null;
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
	}

	private void initView() {
		if (getActivity() == null) {
			return;
		}
		// Clearing first stops a recreated view from appending the three titles again.
		titles.clear();
		titles.add("未绑定");
		titles.add("已绑定");
		titles.add("已激活");

		// With three titles the limit is 2, so every page stays alive while the user switches
		// tabs.
		mPagerView.setOffscreenPageLimit(titles.size() - 1);

		// getChildFragmentManager needs the fragment to be attached; when it is not, the pager
		// gets no adapter.
		if (isAdded()) {
			mPagerView.setAdapter(new MyAdapter(getChildFragmentManager(), titles));
		}

		mISlidingTabStrip.getTabStyleDelegate()
				.setJTabStyle(Color.WHITE)
				.setFrameColor(Color.parseColor("#000000"))
				.setTabTextSize(BaseUtil.dip2px(getActivity(), 13)) //关键
				.setTextColor(R.drawable.tabstripbg)
				.setDividerColor(Color.TRANSPARENT)
				.setUnderlineHeight(0)
				.setIndicatorColor(Color.parseColor("#000000"))
				.setIndicatorHeight(BaseUtil.dip2px(getActivity(), 35)) //关键
				.setCornerRadio(BaseUtil.dip2px(getActivity(), 35)); //关键

		mISlidingTabStrip.bindViewPager(mPagerView);

        // The page-change listener is added only after this, so the first page's event is posted
        // here directly.
        mPagerView.setCurrentItem(0);
        isBind = "0";
        EventUtil.post(new BaseContactEvent(13, isBind));

        mPagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    isBind = "0";
                    EventUtil.post(new BaseContactEvent(13, isBind));
                } else if (position == 1) {
                    isBind = "1";
                    EventUtil.post(new BaseContactEvent(14, isBind));
                } else if (position == 2) {
                    isBind = "2";
                    EventUtil.post(new BaseContactEvent(15, isBind));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
	}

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
		 * FragmentPagerAdapter asks for an item only when the manager holds no fragment for that
		 * position. The switch keys on the title text, so renaming a title without updating its
		 * case makes this method return null.
		 */
		@Override
		public Fragment getItem(int position) {
			switch (titles.get(position)) {
				case "未绑定":
					if (mActivationNotBindFragment == null) {
						mActivationNotBindFragment = new ActivationNotBindFragment();
					}

					return mActivationNotBindFragment;

				case "已绑定":
					if (mActivationAlreadyBindFragment == null) {
						mActivationAlreadyBindFragment = new ActivationAlreadyBindFragment();
					}

					return mActivationAlreadyBindFragment;

				case "已激活":
					if (mActivationAlreadyActivatedFragment == null) {
						mActivationAlreadyActivatedFragment = new ActivationAlreadyActivatedFragment();
					}

					return mActivationAlreadyActivatedFragment;
			}

			return null;
		}
	}
}
