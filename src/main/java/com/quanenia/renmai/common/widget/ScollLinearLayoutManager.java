/*
 * A LinearLayoutManager whose smoothScrollToPosition uses a scroller slowed to 3000 ms per inch.
 * Scrolling toward a far position therefore becomes a slow, steady drift.
 */
package com.quanenia.renmai.common.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * smoothScrollToPosition 滚得很慢的 LinearLayoutManager，配合很远的目标位置做自动轮播。
 */
public class ScollLinearLayoutManager extends LinearLayoutManager {

    /** 滚过一英寸所用的毫秒数（系统默认 25） */
    private static final float MILLISECONDS_PER_INCH = 3000f;

    public ScollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built per call, and startSmoothScroll replaces any scroll already
        // running.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // This is milliseconds per pixel; at 480 dpi it gives 3000 / 480 = 6.25 ms, so
                // 1000 px take about 6 seconds.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
