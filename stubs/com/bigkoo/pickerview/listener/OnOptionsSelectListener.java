// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry): the confirm
// callback of the picker's own title bar. A custom layout (setLayoutRes) replaces that bar, so the
// app confirms with its own views instead.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
