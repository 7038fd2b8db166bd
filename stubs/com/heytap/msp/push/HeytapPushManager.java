// Stand-in for OPPO (HeyTap) push's HeytapPushManager (com.heytap.msp.push, a vendor aar not served by
// the registry): after init, register gives the device a register id (a SHA-256 of ANDROID_ID, or the
// build fingerprint, with the package and app key) and answers onRegister on the main thread.
// There is no system permission dialog off-device: requestNotificationPermission changes nothing.
// No push server exists here, so no message arrives.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HeytapPushManager {
    private static final String TAG = "HeytapPush";
    private static Context appContext;
    private static boolean debug;

    public static void init(Context context, boolean debugMode) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        debug = debugMode;
    }

    /** Push works once init has been given a context. */
    public static boolean isSupportPush() {
        return appContext != null;
    }

    public static void register(Context context, String appKey, String appSecret, final ICallBackResultService callback) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = "heytap|" + context.getPackageName() + "|" + appKey + "|" + (androidId != null ? androidId : Build.FINGERPRINT);
        int code = 0;
        String registerId = "";
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            registerId = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            code = -1;
        }
        if (debug) {
            Log.d(TAG, "register code=" + code + " registerId=" + registerId);
        }
        final int responseCode = code;
        final String id = registerId;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(responseCode, id));
        }
    }

    public static void requestNotificationPermission() {
        if (debug) {
            Log.d(TAG, "requestNotificationPermission: no permission dialog here");
        }
    }
}
