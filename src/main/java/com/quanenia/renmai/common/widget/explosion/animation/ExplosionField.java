/*
 * Turns a view into an exploding cloud of particles drawn over the Activity's content. Each
 * explode call copies the target into a bitmap and samples a GRID×GRID set of its pixels into
 * particles placed over the target's visible rectangle. It then starts a one-second animator whose
 * progress onDraw reads to move, drop, shrink and fade that explosion's particles. mExplosions and
 * mAnimators are filled and emptied together, so index k of one always matches index k of the
 * other. When the last running explosion ends, the field detaches itself, and explode does not
 * re-attach it.
 */
package com.quanenia.renmai.common.widget.explosion.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 粒子爆炸效果：盖在 Activity 内容之上的透明 View。explode 把目标 View 的画面拆成彩色粒子向四周飞散并淡出，
 * 动画结束时回调 listener；没有进行中的爆炸时自己从界面移除。
 */
public class ExplosionField extends View {

    /**
     * Particles per side, so each explosion has 15 × 15 = 225 particles.
     */
    private static final int GRID = 15;
    private static final long DURATION = 1000;

    /**
     * Parallel to mAnimators: onDraw pairs the particles at index k with the animator at index k.
     */
    private final List<Particle[]> mExplosions = new ArrayList<>();
    private final List<ValueAnimator> mAnimators = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random mRandom = new Random();
    /**
     * Twice the display density in pixels, for example 6px at density 3; it also scales the
     * downward drift in onDraw.
     */
    private final float mRadius;

    public ExplosionField(Activity activity) {
        super(activity);
        mRadius = 2 * activity.getResources().getDisplayMetrics().density;
        ViewGroup root = activity.findViewById(Window.ID_ANDROID_CONTENT);
        // The field is added last, so it fills the content area on top of the existing views.
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void explode(View target, Animator.AnimatorListener listener) {
        Rect rect = new Rect();
        target.getGlobalVisibleRect(rect);
        int[] location = new int[2];
        getLocationInWindow(location);
        // Moves the target's window-global rectangle into this field's own coordinates, where the
        // circles are drawn.
        rect.offset(-location[0], -location[1]);
        // At least 1×1, because createBitmap rejects a zero size when the target has not been laid
        // out yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, target.getWidth()), Math.max(1, target.getHeight()), Bitmap.Config.ARGB_8888);
        target.draw(new Canvas(bitmap));

        Particle[] particles = new Particle[GRID * GRID];
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                // Samples the top-left corner of cell (i, j); for a 300px-wide target and i = 5
                // the x is 300 × 5 / 15 = 100. Colors come from the whole target, while positions
                // cover only its visible part.
                int color = bitmap.getPixel(bitmap.getWidth() * i / GRID, bitmap.getHeight() * j / GRID);
                // Fully transparent pixels are painted gray so that every particle stays visible.
                if (Color.alpha(color) == 0) {
                    color = Color.GRAY;
                }
                // Displacement scales with the larger side. With spread 200, vx falls in [-100,
                // 100) and vy in [-140, 60), so most particles head upward.
                float spread = Math.max(rect.width(), rect.height());
                particles[i * GRID + j] = new Particle(
                        rect.left + rect.width() * (i + 0.5f) / GRID,
                        rect.top + rect.height() * (j + 0.5f) / GRID,
                        (mRandom.nextFloat() - 0.5f) * spread,
                        (mRandom.nextFloat() - 0.7f) * spread,
                        color);
            }
        }
        // The colors have already been copied into the particles, so the bitmap can be freed here.
        bitmap.recycle();

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        // Each animation frame forces a redraw, so onDraw sees the new progress.
        animator.addUpdateListener(animation -> invalidate());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mExplosions.remove(particles);
                mAnimators.remove(animator);
                // The field leaves its parent only when no other explosion is still running. The
                // parent check covers a field that is already detached.
                if (mExplosions.isEmpty() && getParent() != null) {
                    ((ViewGroup) getParent()).removeView(ExplosionField.this);
                }
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        mExplosions.add(particles);
        mAnimators.add(animator);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int k = 0; k < mExplosions.size(); k++) {
            // Runs from 0 to 1 over DURATION.
            float progress = (float) mAnimators.get(k).getAnimatedValue();
            // Quadratic drop: with mRadius 6 it is 6 × 60 × 0.25 = 90px at half-time and 360px at
            // the end.
            float gravity = mRadius * 60 * progress * progress;
            for (Particle p : mExplosions.get(k)) {
                mPaint.setColor(p.color);
                // setColor also sets the alpha, so it is overridden here. Alpha falls linearly to
                // 0 while the radius shrinks to half.
                mPaint.setAlpha((int) (Color.alpha(p.color) * (1 - progress)));
                canvas.drawCircle(p.x + p.vx * progress, p.y + p.vy * progress + gravity, mRadius * (1 - progress / 2), mPaint);
            }
        }
    }

    /** 一个粒子：起点，整段动画的位移（像素），颜色 */
    private static class Particle {
        final float x, y, vx, vy;
        final int color;

        Particle(float x, float y, float vx, float vy, int color) {
            this.x = x;
            this.y = y;
            this.vx = vx;
            this.vy = vy;
            this.color = color;
        }
    }
}
