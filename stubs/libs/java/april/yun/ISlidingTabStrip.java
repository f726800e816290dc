// Replacement for JPagerSlidingTabStrip (april.yun), which Maven Central does not serve: a tab strip that
// shows one tab per page of a ViewPager.
package april.yun;

import android.support.v4.view.ViewPager;

import april.yun.other.JTabStyleDelegate;

public interface ISlidingTabStrip {

    JTabStyleDelegate getTabStyleDelegate();

    void bindViewPager(ViewPager pager);
}
