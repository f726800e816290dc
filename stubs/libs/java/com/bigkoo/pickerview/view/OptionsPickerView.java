// Replacement for Android-PickerView (com.bigkoo.pickerview), which Maven Central does not serve:
// up to three linked option wheels (ids options1..options3): the second level lists the items of the first's
// choice, the third those of the first two. Submit tells the listener the three indexes, cancel closes.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView mOptions1;
    private final WheelView mOptions2;
    private final WheelView mOptions3;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public OptionsPickerView(Context context, final OnOptionsSelectListener listener, String submitText,
                             String cancelText, String titleText, int subCalSize, int titleSize, int titleColor,
                             int submitColor, int cancelColor, int titleBgColor, int dividerColor,
                             int textColorCenter) {
        super(context, R.layout.pickerview_options);
        mOptions1 = mContentView.findViewById(R.id.options1);
        mOptions2 = mContentView.findViewById(R.id.options2);
        mOptions3 = mContentView.findViewById(R.id.options3);
        TextView submit = mContentView.findViewById(R.id.btnSubmit);
        TextView cancel = mContentView.findViewById(R.id.btnCancel);
        TextView title = mContentView.findViewById(R.id.tvTitle);
        if (submitText != null) submit.setText(submitText);
        if (cancelText != null) cancel.setText(cancelText);
        if (titleText != null) title.setText(titleText);
        if (subCalSize != 0) {
            submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, subCalSize);
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, subCalSize);
        }
        if (titleSize != 0) title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        if (titleColor != 0) title.setTextColor(titleColor);
        if (submitColor != 0) submit.setTextColor(submitColor);
        if (cancelColor != 0) cancel.setTextColor(cancelColor);
        if (titleBgColor != 0) mContentView.findViewById(R.id.rv_topbar).setBackgroundColor(titleBgColor);
        for (WheelView wheel : new WheelView[]{mOptions1, mOptions2, mOptions3}) {
            if (dividerColor != 0) wheel.setDividerColor(dividerColor);
            if (textColorCenter != 0) wheel.setTextColorCenter(textColorCenter);
        }
        mOptions1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mOptions2.setItems(mOptions2Items == null || index >= mOptions2Items.size() ? null : mOptions2Items.get(index));
                mOptions2.setCurrentItem(0);
                updateOptions3();
            }
        });
        mOptions2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateOptions3();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOptionsSelect(mOptions1.getCurrentItem(), mOptions2.getCurrentItem(),
                            mOptions3.getCurrentItem(), v);
                }
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void updateOptions3() {
        int o1 = mOptions1.getCurrentItem();
        int o2 = mOptions2.getCurrentItem();
        List<List<T>> level = mOptions3Items == null || o1 >= mOptions3Items.size() ? null : mOptions3Items.get(o1);
        mOptions3.setItems(level == null || o2 >= level.size() ? null : level.get(o2));
        mOptions3.setCurrentItem(0);
    }

    public void setPicker(List<T> optionsItems, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        mOptions1.setItems(optionsItems);
        mOptions1.setCurrentItem(0);
        mOptions2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        mOptions3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        mOptions2.setItems(options2Items == null || options2Items.isEmpty() ? null : options2Items.get(0));
        mOptions2.setCurrentItem(0);
        updateOptions3();
    }
}
