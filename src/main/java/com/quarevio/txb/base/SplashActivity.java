/*
 * A splash screen that shows its layout, immediately starts WelcomeActivity and finishes itself.
 */
package com.quarevio.txb.base;

import android.content.Intent;
import android.os.Bundle;

import com.quarevio.txb.R;
import com.quarevio.txb.controller.welcome.WelcomeActivity;

public class SplashActivity extends BaseActivity02{
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreateViewAfter(Bundle savedInstanceState) {


        Intent intent = new Intent(this,WelcomeActivity.class);

        startActivity(intent);
        // Finishing here keeps the splash out of the back stack, so Back from the welcome screen
        // does not return to it.
        finish();
    }

}
