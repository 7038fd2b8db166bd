/*
 * A five-star rating view that draws each star as a path in an "off" colour and then repaints the
 * lit portion through a clip. The value is stored in half-star units, 0 to 10. setStars clamps the
 * value and redraws. Touch input updates it only when the isIndicator attribute is false and the
 * view is enabled. Measurement asks for 20dp per star plus padding.
 */
package com.quanenia.renmai.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quanenia.renmai.R;

/**
 * 五颗星的评分条，以半颗星为一档，取值 0..10（分数 × 2）。
 * 默认只显示；布局里 android:isIndicator="false" 时可以点击/拖动打分（评价对话框）。
 */
public class CustomRatingBar extends View {

    private static final int STAR_COUNT = 5;
    /**
     * Half-star units: 10 stands for five full stars.
     */
    private static final int MAX_STARS = STAR_COUNT * 2;

    private final Paint mOnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    /**
     * Read once from android:isIndicator and defaulting to true, so a bar is display-only unless
     * the layout says otherwise.
     */
    private final boolean mIndicator;
    /**
     * Always kept between 0 and MAX_STARS by setStars.
     */
    private float mStars;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The single-entry attribute array means index 0 is isIndicator.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.isIndicator});
        mIndicator = a.getBoolean(0, true);
        a.recycle();
        mOnPaint.setColor(ContextCompat.getColor(context, R.color.widget_star_on));
        mOffPaint.setColor(ContextCompat.getColor(context, R.color.widget_star_off));
    }

    /**
     * @param stars 0..10，超出范围按边界处理
     */
    public void setStars(float stars) {
        // Clamped, e.g. 12 becomes 10 and -1 becomes 0. Fractions pass through, though drawing
        // fills only half or whole stars at least.
        mStars = Math.max(0, Math.min(MAX_STARS, stars));
        invalidate();
    }

    public float getStars() {
        return mStars;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 20dp per star, e.g. 60 px at density 3; resolveSize then honours any exact or at-most
        // spec.
        int starSize = (int) (20 * getResources().getDisplayMetrics().density);
        int width = resolveSize(starSize * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float starWidth() {
        // Each star gets an equal share of the padded width, which may differ from the measured
        // 20dp if the parent sized the view.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = starWidth();
        // The star fits the smaller of cell width and padded height, so it stays round in a wide
        // or tall view.
        float size = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom());
        // Skipped when there is no room, e.g. padding larger than the view.
        if (size <= 0) {
            return;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Centre of star i's cell; with a 40 px cell and no padding, star 2 is centred at 100.
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            // The outer radius is 0.45 of the size, leaving a margin inside each cell.
            buildStar(cx, cy, size * 0.45f);
            canvas.drawPath(mStarPath, mOffPaint);
            // 本颗星点亮的比例：0、0.5 或 1
            float fill = Math.max(0, Math.min(2, mStars - i * 2)) / 2f;
            if (fill > 0) {
                canvas.save();
                // The right clip edge is the star's left side plus fill × size, so 0.5 stops at
                // the centre and 1 reaches the right side. The left edge starts at the cell
                // boundary.
                canvas.clipRect(cx - cell / 2f, 0, cx - size * 0.5f + size * fill, getHeight());
                canvas.drawPath(mStarPath, mOnPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        // The inner vertices sit at 0.4 of the outer radius.
        float inner = outer * 0.4f;
        mStarPath.reset();
        // Ten points alternate outer and inner radius, 36° apart, starting at −90° so the first
        // point is at the top.
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Display-only or disabled bars fall back to the default View handling.
        if (mIndicator || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops scrolling parents, such as a dialog list, from taking a horizontal drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            // ACTION_DOWN falls through on purpose, so the first touch sets a value just as moves
            // and lifts do.
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // 触点所在的半颗星（向上取整），最左边为 0
                float halfStars = (event.getX() - getPaddingLeft()) / (starWidth() / 2f);
                // Example: with 40 px stars, x = 50 gives 50 / 20 = 2.5, rounded up to 3
                // half-stars (1.5 stars). A touch left of the padding goes negative and clamps to
                // 0.
                setStars((float) Math.ceil(halfStars));
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            // Other actions, such as cancel, are consumed without changing the value.
            default:
                return true;
        }
    }
}
