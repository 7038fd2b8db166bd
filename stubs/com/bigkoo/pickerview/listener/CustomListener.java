// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry): hands the
// inflated custom layout to the app so it can find and wire its views.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
