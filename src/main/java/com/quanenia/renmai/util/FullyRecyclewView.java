/*
 * RecyclerView that reports its full content height instead of scrolling by itself, for use inside
 * another scrolling parent.
 */
package com.quanenia.renmai.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>铺满RecyclerView</p>
 */
public class FullyRecyclewView extends RecyclerView {
    public FullyRecyclewView(Context context) {
        super(context);
    }

    public FullyRecyclewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullyRecyclewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge bound lets the list take as much height as its items need; the shift
        // keeps the size inside the bits MeasureSpec reserves for size. Width is passed through
        // unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
