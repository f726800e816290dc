// Replacement for Android-PickerView (com.bigkoo.pickerview), which Maven Central does not serve:
// a date/time picker of up to six wheels (ids year, month, day, hour, min, second in the layout; the type
// hides columns). The range clamps each wheel; returnData() tells the listener the wheels' date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener mTimeSelectListener;
    private final WheelView[] mWheels = new WheelView[6];
    private final int[] mValues;
    private final int[] mStart;
    private final int[] mEnd;
    private final int[] mLows = new int[6];
    private boolean mUpdating;

    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes, CustomListener customListener,
                          boolean[] type, Calendar date, Calendar startDate, Calendar endDate, int dividerColor) {
        super(context, layoutRes != 0 ? layoutRes : R.layout.pickerview_time);
        mTimeSelectListener = listener;
        mValues = fields(date != null ? date : Calendar.getInstance());
        mStart = startDate != null ? fields(startDate) : new int[]{1900, 1, 1, 0, 0, 0};
        mEnd = endDate != null ? fields(endDate) : new int[]{2100, 12, 31, 23, 59, 59};
        if (layoutRes != 0 && customListener != null) {
            customListener.customLayout(mContentView);
        } else {
            mContentView.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
            mContentView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        for (int i = 0; i < 6; i++) {
            final int column = i;
            mWheels[i] = mContentView.findViewById(WHEEL_IDS[i]);
            if (mWheels[i] == null) {
                continue;
            }
            mWheels[i].setLabel(LABELS[i]);
            mWheels[i].setDividerColor(dividerColor);
            mWheels[i].setVisibility(type == null || type[i] ? View.VISIBLE : View.GONE);
            mWheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    if (!mUpdating) {
                        mValues[column] = mLows[column] + index;
                        updateWheels();
                    }
                }
            });
        }
        updateWheels();
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    /** Sets each wheel's items from the range, clamping the values into it column by column. */
    private void updateWheels() {
        mUpdating = true;
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int low = atStart ? mStart[i] : (i == 1 || i == 2 ? 1 : 0);
            int high;
            if (i == 2) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(mValues[0], mValues[1] - 1, 1);
                high = month.getActualMaximum(Calendar.DAY_OF_MONTH);
                if (atEnd) {
                    high = Math.min(high, mEnd[i]);
                }
            } else {
                high = atEnd ? mEnd[i] : new int[]{0, 12, 0, 23, 59, 59}[i];
            }
            mValues[i] = Math.max(low, Math.min(mValues[i], high));
            mLows[i] = low;
            atStart &= mValues[i] == mStart[i];
            atEnd &= mValues[i] == mEnd[i];
            if (mWheels[i] != null) {
                List<Integer> items = new ArrayList<>();
                for (int v = low; v <= high; v++) {
                    items.add(v);
                }
                mWheels[i].setItems(items);
                mWheels[i].setCurrentItem(mValues[i] - low);
            }
        }
        mUpdating = false;
    }

    /** Tells the listener the date on the wheels. */
    public void returnData() {
        if (mTimeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(mValues[0], mValues[1] - 1, mValues[2], mValues[3], mValues[4], mValues[5]);
            mTimeSelectListener.onTimeSelect(c.getTime(), null);
        }
    }
}
