/*
 * A centred row of small round dots marking the current page of a pager. setCount rebuilds the
 * dots and highlights the first one; select repaints every dot, with the one at the given index in
 * the selected colour. Both pagers in this package use it.
 */
package com.quanenia.renmai.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.util.DensityUtils;

/**
 * 翻页控件下方的一排圆点，当前页的圆点高亮；只有一页时不显示。
 */
class DotIndicator extends LinearLayout {

    DotIndicator(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    void setCount(int count) {
        removeAllViews();
        int dotSize = DensityUtils.dp2px(getContext(), 6);
        // The count > 1 test in the condition means 0 or 1 pages add no dots, which hides the row.
        for (int i = 0; count > 1 && i < count; i++) {
            LayoutParams lp = new LayoutParams(dotSize, dotSize);
            // 6dp dots with 3dp on each side, so neighbours are 6dp apart, plus 6dp above and
            // below.
            lp.setMargins(dotSize / 2, dotSize, dotSize / 2, dotSize);
            addView(new View(getContext()), lp);
        }
        // A new set always starts on the first page, matching a freshly set pager adapter.
        select(0);
    }

    void select(int current) {
        for (int i = 0; i < getChildCount(); i++) {
            // A new oval for each dot on each call; an index outside the range leaves all dots
            // unhighlighted.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(ContextCompat.getColor(getContext(),
                    i == current ? R.color.widget_dot_selected : R.color.widget_dot_normal));
            getChildAt(i).setBackground(dot);
        }
    }
}
