/*
 * Shows a fixed list of ready-made views as pager pages. instantiateItem adds the view at a
 * position to the container and returns that same view as the page key, so isViewFromObject can
 * compare by identity. destroyItem removes it again. The list is kept by reference, so a changed
 * list needs notifyDataSetChanged.
 */
package com.quarevio.txb.controller.telemarketing.professionalwork.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyPerformanceViewPagerAdapter extends PagerAdapter {


    private List<View> datas;

    public MyPerformanceViewPagerAdapter(List<View> datas) {
        super();
        this.datas = datas;

    }

    @Override
    public int getCount() {
        return datas.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(datas.get(position));
        return datas.get(position);
    }


    /**
     * 判断是否由对象生成界面
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Looks the view up by position in the list rather than using the passed object; both
        // refer to the same view.
        container.removeView(datas.get(position));
    }


}
