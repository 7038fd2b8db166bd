// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry): reports each
// change of the wheels' choice.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
