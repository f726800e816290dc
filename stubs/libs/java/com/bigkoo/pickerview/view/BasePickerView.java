// Replacement for Android-PickerView (com.bigkoo.pickerview), which Maven Central does not serve:
// the part both pickers share. The picker sits at the bottom of a dimmed full-screen layer added to the
// activity's content view by show() and removed by dismiss(); a tap on the dimmed area dismisses it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePickerView {

    protected final Context mContext;
    private final FrameLayout mRootView;
    protected final View mContentView;

    protected BasePickerView(Context context, int layoutRes) {
        mContext = context;
        mRootView = new FrameLayout(context);
        mRootView.setBackgroundColor(0x60000000);
        mRootView.setClickable(true);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mContentView = LayoutInflater.from(context).inflate(layoutRes, mRootView, false);
        mContentView.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        mRootView.addView(mContentView, params);
    }

    public void show() {
        if (!isShowing()) {
            ViewGroup content = ((Activity) mContext).findViewById(android.R.id.content);
            content.addView(mRootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    public boolean isShowing() {
        return mRootView.getParent() != null;
    }
}
