// Stand-in for Xiaomi MiPush's client (com.xiaomi, a vendor jar not served by the registry): registers
// the device, giving it a registration id (a SHA-256 of ANDROID_ID, or the build fingerprint, with the
// package and app id) that it reports through the Logger once registration completes (on the main
// thread, as the SDK answers asynchronously). No push server exists here, so no message arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MiPushClient {
    private static String regId;

    public static void registerPush(Context context, String appId, String appKey) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = "mipush|" + context.getPackageName() + "|" + appId + "|" + (androidId != null ? androidId : Build.FINGERPRINT);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            regId = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            new Handler(Looper.getMainLooper()).post(() -> Logger.log("register push failed: " + e));
            return;
        }
        final String id = regId;
        new Handler(Looper.getMainLooper()).post(() -> Logger.log("register push success, regId=" + id));
    }
}
