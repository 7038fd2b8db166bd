/*
 * Gives every RecyclerView item the same margin of half the space on all four sides. Two
 * neighbours then sit one full space apart, and the list edges get half.
 */
package com.quanenia.renmai.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 给每个列表项四周各留 space/2 的间隔，相邻两项之间正好是 space（瀑布流里用）。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer division drops the remainder. With space = 5, each side gets 2, so neighbours
        // end up 4 apart.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
