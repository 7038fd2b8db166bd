// Stand-in for FlycoTabLayout (com.flyco.tablayout, not served by the registry): the tab row the
// stand-in layouts share. A scrollable row of text tabs (views made in code) with an indicator bar
// under the current tab; a click on a tab selects it or reports a reselect.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

abstract class TabStrip extends HorizontalScrollView {
    protected final LinearLayout tabsContainer;
    protected int currentTab;
    protected OnTabSelectListener listener;
    private float indicatorHeightDp = 2;
    private int textSelectColor = Color.parseColor("#333333");
    private int textUnselectColor = Color.parseColor("#999999");
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Text size (sp) of a tab in the given state. */
    protected float textSizeSp(boolean selected) {
        return selected ? 16 : 15;
    }

    /** Whether the indicator bar is drawn at all. */
    protected boolean drawsIndicator() {
        return true;
    }

    /** Whether the tabs share the row's width evenly (else each wraps its title). */
    protected boolean evenWidths() {
        return false;
    }

    /** A click on tab {@code position}, after the subclass moved its selection. */
    protected abstract void onTabClicked(int position);

    protected void setTitles(CharSequence[] titles) {
        tabsContainer.removeAllViews();
        int pad = dp(12);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i] == null ? "" : titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClicked(position);
                }
            });
            LinearLayout.LayoutParams lp = evenWidths()
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, lp);
        }
        if (currentTab >= titles.length) {
            currentTab = 0;
        }
        updateTabStyles();
    }

    protected void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            child.setSelected(selected);
            if (child instanceof TextView) {
                TextView tab = (TextView) child;
                tab.setTextColor(selected ? textSelectColor : textUnselectColor);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp(selected));
                tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
        View current = tabsContainer.getChildAt(currentTab);
        if (current != null) {
            smoothScrollTo(Math.max(0, current.getLeft() - (getWidth() - current.getWidth()) / 2), 0);
        }
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setIndicatorHeight(float indicatorHeightDp) {
        this.indicatorHeightDp = indicatorHeightDp;
        invalidate();
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabStyles();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View current = tabsContainer.getChildAt(currentTab);
        if (!drawsIndicator() || current == null || indicatorHeightDp <= 0) {
            return;
        }
        // Bar under the middle half of the current tab, in the selected text colour.
        float height = indicatorHeightDp * getResources().getDisplayMetrics().density;
        float quarter = current.getWidth() / 4f;
        indicatorPaint.setColor(textSelectColor);
        canvas.drawRect(current.getLeft() + quarter, getHeight() - height,
                current.getRight() - quarter, getHeight(), indicatorPaint);
    }

    protected int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
