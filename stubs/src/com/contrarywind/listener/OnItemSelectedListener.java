/* Stand-in for Android-PickerView wheel view (com.contrarywind, not served): only what this project calls. */
package com.contrarywind.listener;

/** Called when the user picks another item of a WheelView. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
