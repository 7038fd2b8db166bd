/*
 * Wraps a platform SeekBar in a FrameLayout and relays its three callbacks to one listener. It
 * exposes only an integer maximum and a rounded setter.
 */
package com.quanenia.renmai.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * 单滑块的取值条，取值 0..maxValue 的整数。拖动开始、每次取值变化、拖动结束分别回调。
 */
public class SingleSliderSeekBar extends FrameLayout {

    public interface OnSeekBarChangeListener {
        void onProgressBefore();

        void onProgressChanged(SingleSliderSeekBar singleSeekbar, int progress);

        void onProgressAfter();
    }

    private final SeekBar mSeekBar;
    private OnSeekBarChangeListener mListener;

    public SingleSliderSeekBar(Context context) {
        this(context, null);
    }

    public SingleSliderSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSeekBar = new SeekBar(context);
        addView(mSeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The inner listener is installed once; mListener is read on each event, so it can be set
        // or replaced at any time.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mListener != null) {
                    // The fromUser flag is ignored, so a value changed by setProgress is reported
                    // the same way as a drag.
                    mListener.onProgressChanged(SingleSliderSeekBar.this, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onProgressBefore();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onProgressAfter();
                }
            }
        });
    }

    public void setMaxValue(int maxValue) {
        mSeekBar.setMax(maxValue);
    }

    /**
     * Rounded to the nearest integer, e.g. 2.5 becomes 3 and 2.4 becomes 2; SeekBar then keeps it
     * within 0..max.
     */
    public void setProgress(double progress) {
        mSeekBar.setProgress((int) Math.round(progress));
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        mListener = listener;
    }
}
