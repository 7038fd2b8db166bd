/*
 * Tells whether Build.MANUFACTURER matches one of three fixed names, ignoring case.
 */
package com.quanenia.renmai.common.util;

import android.os.Build;

/**
 * 手机厂商（推送通道按厂商选择）
 */
public class DeviceInfoUtil {

    public static boolean isBrandXiaoMi() {
        return is("xiaomi");
    }

    public static boolean isBrandOppo() {
        return is("oppo");
    }

    public static boolean isBrandVivo() {
        return is("vivo");
    }

    private static boolean is(String brand) {
        // Calling on the literal means a null MANUFACTURER gives false rather than throwing.
        return brand.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
