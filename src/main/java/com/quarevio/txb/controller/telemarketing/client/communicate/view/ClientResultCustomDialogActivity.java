/*
 * Collects a line of text from the user and finishes, returning the text to the caller with result
 * code 1 on confirm or 2 on cancel.
 */
package com.quarevio.txb.controller.telemarketing.client.communicate.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;

public class ClientResultCustomDialogActivity extends BaseActivity {

    @BindView(R.id.edt_data)
    EditText mEditText;

    @OnClick(R.id.tv_confirm)
    public void onConfirmViewClick() {
        // The trimmed text is returned even on cancel, so the caller must check the result code to
        // tell the two apart.
        String content = mEditText.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("str", content);
        setResult(1, intent);
        finish();
    }
    @OnClick(R.id.tv_cancel)
    public void onCancelViewClick() {
        String content = mEditText.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("str", content);
        setResult(2, intent);
        finish();
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_custom_dialog_result;
    }

    /**
     * Left empty so the back key does not close the screen; only the two buttons finish it.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {

    }
}
