/*
 * Opens the system page for this app's notification settings.
 */
package com.quanenia.renmai.common.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class IntentUtil {

    /**
     * 打开本应用的通知设置（可用应用 Context 调用）
     */
    public static void goNotificationSettingPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // NEW_TASK is what lets startActivity work from a non-Activity context, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
