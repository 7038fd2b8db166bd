/*
 * Rejects a second click on the same view that comes within one second of that view's last
 * accepted click.
 */
package com.quanenia.renmai.common.util;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 防抖：同一个控件在间隔内的再次点击无效。
 */
public class AntiShakeUtils {

    private static final long INTERVAL = 1000L;

    /**
     * Weak keys let an entry go once its view is otherwise unreachable.
     */
    private static final Map<View, Long> lastClickTimes = new WeakHashMap<>();

    public static boolean isInvalidClick(View v) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClickTimes.get(v);
        if (last != null && now - last < INTERVAL) {
            return true;
        }
        // Only accepted clicks update the time, so clicks at 0, 600 and 1100 ms are accepted,
        // rejected and accepted.
        lastClickTimes.put(v, now);
        return false;
    }
}
