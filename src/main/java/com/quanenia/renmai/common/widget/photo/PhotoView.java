/*
 * Shows an image whose on-screen transform is mBaseMatrix (fit the drawable centered in the view)
 * followed by mSuppMatrix (the user's zoom and pan). The gesture callbacks edit only mSuppMatrix.
 * applyMatrix then combines both into mDrawMatrix, shifts the result so the image stays within
 * bounds, and writes that same shift back into mSuppMatrix. The base matrix is rebuilt when the
 * drawable or the view size changes, and a new drawable also clears the user's zoom. A getScale
 * value of 1 therefore means the plain fit-to-view size.
 */
package com.quanenia.renmai.common.widget.photo;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：双指缩放（1 到 4 倍）、双击放大/还原、放大后拖动；单击当作 click。
 * 放大时不让父容器（如 ViewPager）拦截触摸。
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Scratch buffer reused by getScale so no array is allocated per touch event.
     */
    private final float[] mValues = new float[9];
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Clamps the resulting zoom to [1, 4]. At scale 3.5 with factor 1.5 the target is
                // 5.25, clamped to 4. Posting 4 / 3.5 ≈ 1.143 then lands exactly on 4.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                mSuppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after a second tap has been ruled out, so a double tap never also
                // clicks.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles: when zoomed, it returns to the fitted view; otherwise it
                // zooms 2.5× around the tap point.
                if (getScale() > 1f) {
                    mSuppMatrix.reset();
                } else {
                    mSuppMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX/Y are the previous position minus the current one, so they are negated
                // to follow the finger. Panning while unzoomed is undone by the centering in
                // applyMatrix.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    private float getScale() {
        mSuppMatrix.getValues(mValues);
        // Only uniform postScale and translations are applied, so MSCALE_X is the whole zoom
        // factor.
        return mValues[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // The parent may take the gesture only while the image is unzoomed and a single finger
            // is down; otherwise pans and pinches stay here.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        }
        // Every event is consumed so the detectors see whole gesture sequences.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 父类构造时也会调用，此时字段还未初始化
        if (mSuppMatrix != null) {
            mSuppMatrix.reset();
            updateBaseMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    /** 基础矩阵：图片按比例居中完整显示 */
    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        // Waits until both the view size and a positive intrinsic size are known, because
        // setRectToRect needs non-empty rectangles.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // For example, a 2000×1000 image in a 1000×1000 view is scaled to 0.5. It becomes 1000×500
        // and sits 250px from the top.
        mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    /** 合成矩阵，并把图片限制在可见范围内：比视图小的方向居中，大的方向不留空白 */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.mapRect(rect);
        float dx = fix(rect.left, rect.right, getWidth());
        float dy = fix(rect.top, rect.bottom, getHeight());
        // The correction goes into mSuppMatrix too, so the next gesture starts from the clamped
        // position.
        mSuppMatrix.postTranslate(dx, dy);
        mDrawMatrix.postTranslate(dx, dy);
        setImageMatrix(mDrawMatrix);
    }

    private static float fix(float start, float end, int size) {
        // A side that fits is centered. With start 100, end 400 and size 1000, it returns (1000 −
        // 300) / 2 − 100 = 250. A larger side is pulled back to close a gap at its start or at its
        // end.
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
