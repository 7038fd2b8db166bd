/*
 * An image view that loads a URL through Glide and shows a flat placeholder colour while loading,
 * on failure, or when there is no URL. setUrl only stores the address and returns the view, so
 * calls chain into load. The blur flag shrinks the decoded bitmap so the view stretches a tiny
 * image.
 */
package com.quanenia.renmai.common.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quanenia.renmai.R;

/**
 * 用 Glide 异步加载网络图片到自身：setUrl(url).load()。url 为空时显示占位图。
 */
public class AsyncImageView extends AppCompatImageView {

    /** load(true) 以原尺寸的这一比例解码，放大后呈模糊效果 */
    private static final float BLUR_SIZE_MULTIPLIER = 0.05f;

    /**
     * Only read by load, so changing it has no effect until load is called again.
     */
    private String mUrl;

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AsyncImageView setUrl(String url) {
        mUrl = url;
        return this;
    }

    public void load() {
        load(false);
    }

    /**
     * @param blur true 时加载模糊的小图（对方的私密图片，点开预览才看清）
     */
    public void load(boolean blur) {
        // Built on each call from the widget_image_placeholder colour resource and used for all
        // three placeholder cases.
        Drawable placeholder = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.widget_image_placeholder));
        if (TextUtils.isEmpty(mUrl)) {
            // Cancels any request still running for this view, so an image from an earlier URL
            // cannot arrive after the placeholder is set.
            Glide.with(this).clear(this);
            setImageDrawable(placeholder);
            return;
        }
        // The same drawable serves as loading and error image, so a failed load looks like a
        // missing URL.
        RequestBuilder<Drawable> request = Glide.with(this).load(mUrl).placeholder(placeholder).error(placeholder);
        if (blur) {
            // With 0.05, a request sized to 800 px is decoded at about 40 px and then stretched by
            // the view, which gives the blurred look.
            request = request.sizeMultiplier(BLUR_SIZE_MULTIPLIER);
        }
        request.into(this);
    }
}
