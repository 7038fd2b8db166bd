// Stand-in for Huawei HMS Push's HmsMessageService (com.huawei.hms, served only by Huawei's own
// repository): the app's push service. Started with the MESSAGING_EVENT action and a device token
// (as HmsInstanceId does when it issues one), it hands the token to onNewToken. No push server
// exists here, so no message arrives.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.huawei.push.action.MESSAGING_EVENT";
    public static final String EXTRA_DEVICE_TOKEN = "device_token";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction()) && intent.hasExtra(EXTRA_DEVICE_TOKEN)) {
            onNewToken(intent.getStringExtra(EXTRA_DEVICE_TOKEN));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }
}
