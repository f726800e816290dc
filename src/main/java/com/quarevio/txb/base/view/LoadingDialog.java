/*
 * Progress dialog with a message. setText can change the message before or after the dialog has
 * been built.
 */
package com.quarevio.txb.base.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.quarevio.txb.R;

/**
 * 加载中对话框: 转圈 + 提示文字
 */
public class LoadingDialog extends Dialog {
    private String mText;
    private TextView mTextView;

    public LoadingDialog(Context context, String text) {
        super(context);
        mText = text;
        // Done in the constructor because window features must be requested before onCreate sets
        // the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        mTextView = findViewById(R.id.tv_loading_text);
        mTextView.setText(mText);
    }

    public void setText(String text) {
        mText = text;
        // Before onCreate the view is still null, so only mText is stored, and onCreate applies it
        // later.
        if (mTextView != null) {
            mTextView.setText(text);
        }
    }
}
