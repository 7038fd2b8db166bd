/*
 * A looping image carousel built on UrlPagerLayout. It repeats the URL list 1000 times when there
 * is more than one image and starts in the middle, so both directions can scroll. Each page is an
 * AsyncImageView, and taps go to either onPagerVideoClick or onPagerClick depending on the URL's
 * extension. Page changes are forwarded with the raw pager position.
 */
package com.quanenia.renmai.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.Locale;

/**
 * 可左右循环滑动的图片轮播。onPageSelected 报告的是 ViewPager 的位置，可能大于图片数，取 position % size；
 * 点击回调给出图片地址和它在列表中的下标，视频地址走 onPagerVideoClick。
 */
public class CustomViewPager extends UrlPagerLayout {

    public interface onPagerClickListener {
        void onPagerClick(String url, int position);

        void onPagerVideoClick(String url, int position);
    }

    public interface onPageSelectedListener {
        void onPageSelected(int position);
    }

    private onPagerClickListener mOnPagerClickListener;
    private onPageSelectedListener mOnPageSelectedListener;

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPagerClickListener(onPagerClickListener listener) {
        mOnPagerClickListener = listener;
    }

    public void setOnPageSelectedListener(onPageSelectedListener listener) {
        mOnPageSelectedListener = listener;
    }

    @Override
    protected int loopCount() {
        // With 3 URLs this gives 3000 pages starting at 1500; with a single URL the base class
        // uses 1 instead.
        return 1000;
    }

    @Override
    protected View createPage(String url, int index) {
        AsyncImageView image = new AsyncImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Cropped to fill the page; an empty URL shows the placeholder colour.
        image.setUrl(url).load();
        image.setOnClickListener(v -> {
            if (mOnPagerClickListener == null) {
                return;
            }
            // Locale.ROOT keeps lower-casing independent of the device language, so "CLIP.MP4" is
            // routed as a video like "clip.mp4".
            if (url != null && url.toLowerCase(Locale.ROOT).endsWith(".mp4")) {
                mOnPagerClickListener.onPagerVideoClick(url, index);
            } else {
                mOnPagerClickListener.onPagerClick(url, index);
            }
        });
        return image;
    }

    @Override
    protected void onPageChanged(int position) {
        // The position is the pager's, not the list index; for example, page 1501 with 3 URLs is
        // image 1.
        if (mOnPageSelectedListener != null) {
            mOnPageSelectedListener.onPageSelected(position);
        }
    }
}
