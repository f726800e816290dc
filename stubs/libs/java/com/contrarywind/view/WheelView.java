// Replacement for Android-PickerView's wheel library (com.contrarywind), which Maven Central does not serve:
// a plain vertical wheel of text items. Dragging scrolls it, it snaps to the nearest item on release, a tap
// above or below the centre moves by one item; setCurrentItem selects like a user would (the listener hears it).
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final List<Object> mItems = new ArrayList<>();
    private String mLabel = "";
    private int mCurrentItem;
    private float mOffset;
    private float mDownY;
    private float mDownOffset;
    private boolean mDragged;
    private OnItemSelectedListener mListener;
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private final float mItemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mItemHeight = textSize * 2.2f;
        mCenterPaint.setTextSize(textSize);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setColor(0xFF2A2A2A);
        mOuterPaint.setTextSize(textSize * 0.9f);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setColor(0xFFA8A8A8);
        mDividerPaint.setColor(0xFFD5D5D5);
    }

    /** Replaces the items (shown by IPickerViewData.getPickerViewText() or toString()) and keeps the index in range. */
    public void setItems(List<?> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, mItems.size() - 1));
        mOffset = 0;
        invalidate();
    }

    public String getItemText(int index) {
        Object item = mItems.get(index);
        String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        return text + mLabel;
    }

    public void setLabel(String label) {
        mLabel = label == null ? "" : label;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        mCenterPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /** Selects the item at index (clamped) and tells the listener when the selection changed. */
    public void setCurrentItem(int index) {
        int old = mCurrentItem;
        mCurrentItem = Math.max(0, Math.min(index, mItems.size() - 1));
        mOffset = 0;
        invalidate();
        if (old != mCurrentItem && mListener != null) {
            mListener.onItemSelected(mCurrentItem);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float top = centerY - mItemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, mDividerPaint);
        canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mDividerPaint);
        float position = mCurrentItem - mOffset / mItemHeight;
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        for (int i = Math.max(0, first); i < mItems.size() && i <= first + VISIBLE_ITEMS + 2; i++) {
            float y = centerY + (i - position) * mItemHeight;
            Paint paint = Math.abs(y - centerY) < mItemHeight / 2 ? mCenterPaint : mOuterPaint;
            canvas.drawText(getItemText(i), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownOffset = mOffset;
                mDragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - mDownY) > mItemHeight / 4) {
                    mDragged = true;
                }
                mOffset = mDownOffset + event.getY() - mDownY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int target;
                if (mDragged) {
                    target = mCurrentItem - Math.round(mOffset / mItemHeight);
                } else {
                    float fromCenter = event.getY() - getHeight() / 2f;
                    target = mCurrentItem + (Math.abs(fromCenter) < mItemHeight / 2 ? 0 : (fromCenter > 0 ? 1 : -1));
                }
                setCurrentItem(target);
                mOffset = 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
