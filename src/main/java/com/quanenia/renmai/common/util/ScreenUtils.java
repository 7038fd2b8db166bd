/*
 * Reads the display width in pixels from the context's resource display metrics.
 */
package com.quanenia.renmai.common.util;

import android.content.Context;

public class ScreenUtils {

    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
