/*
 * Stand-in for the Umeng social SDK's shared picture (see com.umeng.socialize.ShareAction).
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String asUrl() {
        return url;
    }
}
