/*
 * Checks and requests Android runtime permissions for an activity and shows an explanation dialog
 * with three choices: open the app's system settings, request again, or cancel. requestPermissions
 * asks only for the permissions not yet granted. The outcome reaches the activity's
 * onRequestPermissionsResult with the given request code, and the dialog's retry button calls that
 * same method again.
 */
package com.quanenia.renmai.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限
 */
public class PermissionUtils {

    /**
     * True only if every permission in perms is granted; an empty array gives true.
     */
    public static boolean checkPermission(Activity activity, String[] perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 已全部授权时返回 true；否则申请未授权的权限（结果在 onRequestPermissionsResult 的 requestCode 里）并返回 false
     */
    public static boolean requestPermissions(Activity activity, String[] perms, int requestCode) {
        // Only ungranted permissions go into the request: for CAMERA and RECORD_AUDIO with CAMERA
        // already held, only RECORD_AUDIO is requested.
        List<String> denied = new ArrayList<>();
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                denied.add(perm);
            }
        }
        if (denied.isEmpty()) {
            return true;
        }
        // The request is asynchronous, so false means a request is in flight, not that it was
        // refused.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        return false;
    }

    /**
     * 说明为什么需要权限，可以再次申请或去系统设置里打开
     */
    public static void showPermissionDialog(Activity activity, String[] perms, int requestCode, String htmlMessage,
                                            OnPermissionDialogListener listener) {
        // Closing the dialog with the back key runs none of the three button handlers, so
        // listener.onCancel is not called in that case.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(Html.fromHtml(htmlMessage))
                .setPositiveButton("去设置", (dialog, which) -> {
                    // Opens the app's details page in system settings, where the user can grant
                    // permissions by hand; no result comes back to this code.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNeutralButton("重试", (dialog, which) -> requestPermissions(activity, perms, requestCode))
                .setNegativeButton("取消", (dialog, which) -> {
                    // listener may be null, in which case cancel only closes the dialog.
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    /**
     * Callback for the dialog's cancel button.
     */
    public interface OnPermissionDialogListener {
        /**
         * 用户不授权
         */
        void onCancel();
    }
}
