/*
 * Thin wrapper over android.util.Log. String.valueOf turns a null message into the text "null"
 * before it reaches Log.
 */
package com.quanenia.renmai.common.util;

import android.util.Log;

import com.quanenia.renmai.common.constant.Constants;

/**
 * 日志：debug 日志只在 Constants.DEBUG 打开时输出，错误日志总是输出。
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        if (Constants.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
