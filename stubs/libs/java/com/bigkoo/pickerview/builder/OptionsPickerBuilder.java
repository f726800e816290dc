// Replacement for Android-PickerView (com.bigkoo.pickerview), which Maven Central does not serve:
// collects the options picker's settings the app sets and builds an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private String mSubmitText;
    private String mCancelText;
    private String mTitleText;
    private int mSubCalSize;
    private int mTitleSize;
    private int mTitleColor;
    private int mSubmitColor;
    private int mCancelColor;
    private int mTitleBgColor;
    private int mDividerColor;
    private int mTextColorCenter;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        mSubmitText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        mCancelText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        mTitleText = text;
        return this;
    }

    public OptionsPickerBuilder setSubCalSize(int size) {
        mSubCalSize = size;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        mTitleSize = size;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        mTitleColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        mSubmitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        mCancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        mTitleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        mDividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        mTextColorCenter = color;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mListener, mSubmitText, mCancelText, mTitleText, mSubCalSize,
                mTitleSize, mTitleColor, mSubmitColor, mCancelColor, mTitleBgColor, mDividerColor, mTextColorCenter);
    }
}
