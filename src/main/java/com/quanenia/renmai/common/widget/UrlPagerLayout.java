/*
 * The shared base for URL-driven pagers: a full-size ViewPager with a DotIndicator overlaid at the
 * bottom. setImgUrls builds a PagerAdapter that repeats the list loopCount() times. Each page is
 * created by the subclass's createPage with the real list index, and the pager starts at the first
 * image of the middle repeat. The page listener maps the pager position back to a list index for
 * the dots and passes the raw position on to onPageChanged.
 */
package com.quanenia.renmai.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 按图片地址翻页的容器（CustomViewPager、BigPhotoViewPager 共用）：ViewPager 加底部圆点。
 * loopCount() 大于 1 时页数为 图片数 × loopCount，从中间开始，左右都能循环滑动。
 */
abstract class UrlPagerLayout extends FrameLayout {

    /**
     * Protected so subclasses can move pages, as BigPhotoViewPager does in setCurrentItemPosition.
     */
    protected final ViewPager mPager;
    private final DotIndicator mDots;
    /**
     * Reassigned by setImgUrls and read again by the adapter and page listener, so they always use
     * the latest list.
     */
    protected List<String> mUrls = new ArrayList<>();

    UrlPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new DotIndicator(context);
        addView(mDots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps a looped position back to a dot, e.g. position 1501 with 3 URLs highlights
                // dot 1.
                mDots.select(position % mUrls.size());
                // Subclasses receive the unreduced position.
                onPageChanged(position);
            }
        });
    }

    /** 每个地址在页数里重复的次数 */
    protected int loopCount() {
        return 1;
    }

    protected abstract View createPage(String url, int index);

    protected void onPageChanged(int position) {
    }

    public void setImgUrls(ArrayList<String> urls) {
        mUrls = urls == null ? new ArrayList<>() : urls;
        // Looping applies only with two or more images, so a single image cannot be swiped into
        // copies of itself.
        int loop = mUrls.size() > 1 ? loopCount() : 1;
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // With 4 URLs and a loop count of 1000, this gives 4000 pages.
                return mUrls.size() * loop;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The modulo turns any looped position into a real list index; that index is what
                // createPage and click callbacks receive.
                int index = position % mUrls.size();
                View page = createPage(mUrls.get(index), index);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Dots follow the real image count, not the looped page count.
        mDots.setCount(mUrls.size());
        // Starts at the first image of the middle repeat: 4 × (1000 / 2) = 2000 for 4 URLs. A loop
        // count of 1 gives 1 / 2 = 0, the first page.
        mPager.setCurrentItem(mUrls.size() * (loop / 2), false);
    }

    /**
     * @param center true 圆点在底部居中，false 在右下角
     */
    public void setDotLocation(boolean center) {
        // The cast holds because the dots were added to this FrameLayout; only the horizontal
        // gravity changes.
        LayoutParams lp = (LayoutParams) mDots.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | (center ? Gravity.CENTER_HORIZONTAL : Gravity.END);
        mDots.setLayoutParams(lp);
    }
}
