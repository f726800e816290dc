// Replacement for JPagerSlidingTabStrip (april.yun), which Maven Central does not serve: the strip's look,
// set in a chain; each setter redraws the strip.
package april.yun.other;

import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.view.View;

public class JTabStyleDelegate {

    private final View mStrip;
    private int mJTabStyle;
    private int mFrameColor;
    private int mTabTextSize;
    private ColorStateList mTextColor;
    private int mDividerColor;
    private int mUnderlineHeight;
    private int mIndicatorColor = 0xFF000000;
    private int mIndicatorHeight;
    private int mCornerRadio;

    public JTabStyleDelegate(View strip) {
        mStrip = strip;
        mTabTextSize = (int) (14 * strip.getResources().getDisplayMetrics().scaledDensity);
    }

    private JTabStyleDelegate changed() {
        mStrip.requestLayout();
        mStrip.invalidate();
        return this;
    }

    /** The style number is kept; the strip draws one style (frame, rounded indicator, dividers, underline). */
    public JTabStyleDelegate setJTabStyle(int jTabStyle) {
        mJTabStyle = jTabStyle;
        return changed();
    }

    public JTabStyleDelegate setFrameColor(int frameColor) {
        mFrameColor = frameColor;
        return changed();
    }

    public JTabStyleDelegate setTabTextSize(int tabTextSizePx) {
        mTabTextSize = tabTextSizePx;
        return changed();
    }

    /** resId names a colour state list (state_checked for the current tab). */
    public JTabStyleDelegate setTextColor(int resId) {
        mTextColor = ContextCompat.getColorStateList(mStrip.getContext(), resId);
        return changed();
    }

    public JTabStyleDelegate setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        return changed();
    }

    public JTabStyleDelegate setUnderlineHeight(int underlineHeightPx) {
        mUnderlineHeight = underlineHeightPx;
        return changed();
    }

    public JTabStyleDelegate setIndicatorColor(int indicatorColor) {
        mIndicatorColor = indicatorColor;
        return changed();
    }

    public JTabStyleDelegate setIndicatorHeight(int indicatorHeightPx) {
        mIndicatorHeight = indicatorHeightPx;
        return changed();
    }

    public JTabStyleDelegate setCornerRadio(int cornerRadioPx) {
        mCornerRadio = cornerRadioPx;
        return changed();
    }

    public int getFrameColor() {
        return mFrameColor;
    }

    public int getTabTextSize() {
        return mTabTextSize;
    }

    public ColorStateList getTextColor() {
        return mTextColor;
    }

    public int getDividerColor() {
        return mDividerColor;
    }

    public int getUnderlineHeight() {
        return mUnderlineHeight;
    }

    public int getIndicatorColor() {
        return mIndicatorColor;
    }

    public int getIndicatorHeight() {
        return mIndicatorHeight;
    }

    public int getCornerRadio() {
        return mCornerRadio;
    }
}
