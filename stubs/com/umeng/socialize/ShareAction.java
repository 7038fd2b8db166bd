/*
 * Stand-in for the Umeng social SDK's share board (ShareAction). There is no board and no WeChat/
 * QQ app: open() records what would be shared (platform = the first one on the board, the page's
 * url, title, description, picture) and reports the share to the callback on the main thread,
 * onStart then onResult; with no web page set it reports onError instead.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {

    /** One recorded share. */
    public static final class Shared {
        public final SHARE_MEDIA platform;
        public final String url;
        public final String title;
        public final String description;
        public final String thumbUrl;

        Shared(SHARE_MEDIA platform, UMWeb web) {
            this.platform = platform;
            this.url = web.toUrl();
            this.title = web.getTitle();
            this.description = web.getDescription();
            this.thumbUrl = web.getThumbImage() == null ? null : web.getThumbImage().asUrl();
        }
    }

    private static final List<Shared> SHARED = Collections.synchronizedList(new ArrayList<>());

    private UMWeb web;
    private SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN};
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        if (platforms != null && platforms.length > 0) {
            this.platforms = platforms;
        }
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        SHARE_MEDIA platform = platforms[0];
        if (web != null) {
            SHARED.add(new Shared(platform, web));
        }
        if (listener == null) {
            return;
        }
        UMShareListener callback = listener;
        boolean hasMedia = web != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onStart(platform);
            if (hasMedia) {
                callback.onResult(platform);
            } else {
                callback.onError(platform, new IllegalStateException("没有要分享的内容"));
            }
        });
    }

    /** What has been shared so far. */
    public static List<Shared> shared() {
        synchronized (SHARED) {
            return new ArrayList<>(SHARED);
        }
    }
}
