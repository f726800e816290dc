// Replacement for Android-PickerView's wheel library (com.contrarywind), which Maven Central does not serve:
// an item that tells the wheel the text to show for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
