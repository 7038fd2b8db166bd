/*
 * Stand-in for the Umeng social SDK's entry (UMShareAPI): third-party sign-in. There is no
 * WeChat/QQ app to sign in with, so getPlatformInfo answers, on the main thread, as a user who
 * cancels the authorisation: no profile, no identity. Nothing here starts another activity, so
 * onActivityResult has no pending request to finish.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static volatile UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            synchronized (UMShareAPI.class) {
                if (instance == null) {
                    instance = new UMShareAPI();
                }
            }
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onCancel(platform, UMAuthListener.ACTION_GET_INFO);
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The stand-in never waits on another activity's result.
    }
}
