// Replacement for JPagerSlidingTabStrip (april.yun), which Maven Central does not serve: a HorizontalScrollView
// of one checkable tab per ViewPager page (its getPageTitle). A tab click shows its page; a page change
// checks its tab and moves the rounded indicator drawn behind the tabs.
package april.yun;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import april.yun.other.JTabStyleDelegate;

public class JPagerSlidingTabStrip extends HorizontalScrollView implements ISlidingTabStrip {

    private final LinearLayout mTabsContainer;
    private final JTabStyleDelegate mDelegate;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private ViewPager mPager;
    private int mPosition;
    private float mOffset;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public JPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public JPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDelegate = new JTabStyleDelegate(this);
    }

    @Override
    public JTabStyleDelegate getTabStyleDelegate() {
        return mDelegate;
    }

    @Override
    public void bindViewPager(ViewPager pager) {
        mPager = pager;
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPosition = position;
                mOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                    mPosition = position;
                    mOffset = 0;
                }
                checkTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mScrollState = state;
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPosition = mPager.getCurrentItem();
                    mOffset = 0;
                    invalidate();
                }
            }
        });
        notifyDataSetChanged();
    }

    /** Makes one tab per page of the pager's adapter. */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            CheckedTextView tab = new CheckedTextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDelegate.getTabTextSize());
            if (mDelegate.getTextColor() != null) {
                tab.setTextColor(mDelegate.getTextColor());
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        mPosition = mPager.getCurrentItem();
        mOffset = 0;
        checkTab(mPosition);
    }

    private void checkTab(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            CheckedTextView tab = (CheckedTextView) mTabsContainer.getChildAt(i);
            tab.setChecked(i == position);
            tab.setSelected(i == position);
        }
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        float indicatorHeight = mDelegate.getIndicatorHeight() > 0 ? Math.min(mDelegate.getIndicatorHeight(), height) : height;
        float top = (height - indicatorHeight) / 2f;
        float radius = Math.min(mDelegate.getCornerRadio(), indicatorHeight / 2f);
        float width = mTabsContainer.getWidth();
        View current = mTabsContainer.getChildAt(mPosition);
        if (current != null) {
            float left = current.getLeft();
            float right = current.getRight();
            View next = mTabsContainer.getChildAt(mPosition + 1);
            if (next != null && mOffset > 0) {
                left += (next.getLeft() - left) * mOffset;
                right += (next.getRight() - right) * mOffset;
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mDelegate.getIndicatorColor());
            mRect.set(left, top, right, top + indicatorHeight);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
        if (mDelegate.getDividerColor() != 0) {
            mPaint.setColor(mDelegate.getDividerColor());
            for (int i = 0; i < count - 1; i++) {
                View tab = mTabsContainer.getChildAt(i);
                canvas.drawRect(tab.getRight() - 1, top + indicatorHeight / 4, tab.getRight(), top + indicatorHeight * 3 / 4, mPaint);
            }
        }
        if (mDelegate.getFrameColor() != 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(1);
            mPaint.setColor(mDelegate.getFrameColor());
            mRect.set(0.5f, top + 0.5f, width - 0.5f, top + indicatorHeight - 0.5f);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
        if (mDelegate.getUnderlineHeight() > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mDelegate.getFrameColor());
            canvas.drawRect(0, height - mDelegate.getUnderlineHeight(), width, height, mPaint);
        }
    }
}
