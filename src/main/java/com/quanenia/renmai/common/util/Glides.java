/*
 * Loads the image at url into the given ImageView through Glide, scoping the request by the
 * context passed in.
 */
package com.quanenia.renmai.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 加载图片的简单封装。
 */
public class Glides {

    public static void load(Context context, String url, ImageView target) {
        Glide.with(context).load(url).into(target);
    }
}
