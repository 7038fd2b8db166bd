// Stand-in for vivo push's PushClient (com.vivo.push, a vendor jar not served by the registry): after
// initialize(), turnOnPush gives the device its registration id (a SHA-256 of ANDROID_ID, or the build
// fingerprint, with the package) and answers the listener on the main thread (0 = on, 1 = not
// initialised). getRegId is null until push is on. No push server exists here, so no message arrives.
package com.vivo.push;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PushClient {
    private static PushClient instance;
    private final Context context;
    private boolean initialized;
    private String regId;

    private PushClient(Context context) {
        this.context = context;
    }

    /** One client per running app. */
    public static synchronized PushClient getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new PushClient(app);
        }
        return instance;
    }

    public void initialize() {
        initialized = true;
    }

    public void turnOnPush(final IPushActionListener listener) {
        int state = 1;
        if (initialized) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String seed = "vivo|" + context.getPackageName() + "|" + (androidId != null ? androidId : Build.FINGERPRINT);
            try {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8))) {
                    hex.append(String.format("%02x", b));
                }
                regId = hex.toString();
                state = 0;
            } catch (NoSuchAlgorithmException e) {
                state = 2;
            }
        }
        final int result = state;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(result));
        }
    }

    public String getRegId() {
        return regId;
    }
}
