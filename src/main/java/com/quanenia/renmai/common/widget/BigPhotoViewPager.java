/*
 * A full-screen photo pager built on UrlPagerLayout that puts one zoomable PhotoView per URL,
 * loaded through Glide. It keeps the default loop count of 1, so pager positions equal list
 * indexes. Any tap on a photo goes to the single OnPagerClickListener, without position or URL.
 */
package com.quanenia.renmai.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.quanenia.renmai.common.widget.photo.PhotoView;

/**
 * 全屏看大图：每页一张可缩放的 PhotoView，单击任一页回调 OnPagerClickListener。
 */
public class BigPhotoViewPager extends UrlPagerLayout {

    public interface OnPagerClickListener {
        void onPagerClick();
    }

    private OnPagerClickListener mOnPagerClickListener;

    public BigPhotoViewPager(Context context) {
        this(context, null);
    }

    public BigPhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Jumps without animation. Because paging does not loop here, position is a direct index into
     * the URL list.
     */
    public void setCurrentItemPosition(int position) {
        mPager.setCurrentItem(position, false);
    }

    public void setOnPagerClickListener(OnPagerClickListener listener) {
        mOnPagerClickListener = listener;
    }

    @Override
    protected View createPage(String url, int index) {
        PhotoView photo = new PhotoView(getContext());
        // Glide is tied to this layout, so loads follow its lifecycle host.
        Glide.with(this).load(url).into(photo);
        // The listener is read when a tap happens, so it may be set after the pages exist.
        photo.setOnClickListener(v -> {
            if (mOnPagerClickListener != null) {
                mOnPagerClickListener.onPagerClick();
            }
        });
        return photo;
    }
}
