// Replacement for Android-PickerView (com.bigkoo.pickerview), which Maven Central does not serve:
// handed the inflated custom layout (setLayoutRes) so the app can wire its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
