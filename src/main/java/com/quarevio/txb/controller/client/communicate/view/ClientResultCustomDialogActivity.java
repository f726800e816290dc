/*
 * Dialog-style activity that returns the trimmed text of its field to the caller when confirm is
 * clicked.
 */
package com.quarevio.txb.controller.client.communicate.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.quarevio.txb.R;
import com.quarevio.txb.base.BaseActivity;

public class ClientResultCustomDialogActivity extends BaseActivity {

    EditText mEditText;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_custom_dialog_result;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {}

    /**
     * The empty body does not call super, so pressing back does nothing and the dialog stays open.
     */
    @Override
    public void onBackPressed() {}

    public void onConfirmViewClick() {
        String str = mEditText.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("str", str);
        // Result code 1 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so the caller must test
        // for 1; the text travels under the key "str", e.g. "  abc " arrives as "abc".
        setResult(1, intent);
        finish();
    }
}
