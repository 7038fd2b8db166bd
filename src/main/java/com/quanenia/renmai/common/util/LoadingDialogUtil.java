/*
 * Holds at most one modal, non-cancelable progress dialog in a static field. create replaces any
 * existing dialog, and dismiss clears it.
 */
package com.quanenia.renmai.common.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局唯一的加载框；正在显示时也表示有请求在进行。
 */
public class LoadingDialogUtil {

    private static ProgressDialog dialog;

    public static void create(Context context, String message) {
        // Drops any earlier dialog first, so no dialog is left showing without a reference.
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared even when the dialog was already hidden, so isDialogShowing reports false
            // afterwards.
            dialog = null;
        }
    }

    public static boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }
}
