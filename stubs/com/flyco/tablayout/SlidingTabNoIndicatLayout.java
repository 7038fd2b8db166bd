// Stand-in for SlidingTabNoIndicatLayout (a FlycoTabLayout fork, com.flyco.tablayout, not served by
// the registry): a SlidingTabLayout without the indicator bar; the current tab shows by its text.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SlidingTabNoIndicatLayout extends SlidingTabLayout {
    public SlidingTabNoIndicatLayout(Context context) {
        this(context, null);
    }

    public SlidingTabNoIndicatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean drawsIndicator() {
        return false;
    }
}
