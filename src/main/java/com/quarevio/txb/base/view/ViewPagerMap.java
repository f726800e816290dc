/*
 * ViewPager subclass whose constructors and canScroll override only forward to ViewPager, so it
 * behaves like the stock pager; canScroll is where child horizontal scrolling is checked.
 */
package com.quarevio.txb.base.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ViewPagerMap extends ViewPager {

    public ViewPagerMap(Context context) {
        super(context);
    }

    public ViewPagerMap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return super.canScroll(v, checkV, dx, x, y);
    }
}
