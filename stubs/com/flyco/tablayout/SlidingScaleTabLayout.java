// Stand-in for SlidingScaleTabLayout (a FlycoTabLayout fork, com.flyco.tablayout, not served by the
// registry): a SlidingTabLayout whose current tab's title is drawn larger.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SlidingScaleTabLayout extends SlidingTabLayout {
    public SlidingScaleTabLayout(Context context) {
        this(context, null);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float textSizeSp(boolean selected) {
        return selected ? 20 : 15;
    }
}
