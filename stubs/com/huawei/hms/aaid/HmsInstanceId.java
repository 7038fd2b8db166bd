// Stand-in for Huawei HMS Core's HmsInstanceId (com.huawei.hms, served only by Huawei's own
// repository): issues this device's push token for the app, a SHA-256 of the device's ANDROID_ID
// (the build fingerprint where there is none), the package, app id and scope. The first token issued
// to the running app is also handed to the app's push service (HmsMessageService.onNewToken), as HMS does.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessageService;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HmsInstanceId {
    /** The application the token was last handed to (one per process on a device). */
    private static WeakReference<Context> deliveredTo = new WeakReference<>(null);
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /** Blocking in the real SDK: call it off the main thread. */
    public String getToken(String appId, String scope) throws ApiException {
        if (context == null) {
            throw new ApiException("HmsInstanceId: no context");
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = "hms|" + context.getPackageName() + "|" + appId + "|" + scope + "|"
                + (androidId != null ? androidId : Build.FINGERPRINT);
        String token;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            token = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new ApiException(e.toString());
        }
        Context app = context.getApplicationContext();
        synchronized (HmsInstanceId.class) {
            if (deliveredTo.get() != app) {
                try {
                    context.startService(new Intent(HmsMessageService.ACTION_MESSAGING_EVENT)
                            .setPackage(context.getPackageName())
                            .putExtra(HmsMessageService.EXTRA_DEVICE_TOKEN, token));
                    deliveredTo = new WeakReference<>(app);
                } catch (IllegalStateException | SecurityException e) {
                    // not allowed to start a service now: handed on with a later token request
                }
            }
        }
        return token;
    }
}
