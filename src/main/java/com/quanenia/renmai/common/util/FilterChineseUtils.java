/*
 * Detects whether a string has any character from the three CJK ideograph blocks checked here.
 */
package com.quanenia.renmai.common.util;

public class FilterChineseUtils {

    /**
     * 含有汉字（CJK 统一表意文字）时为 true
     */
    public static boolean isChinese(String text) {
        // Returns at the first match. An empty string gives false, and a null string throws
        // NullPointerException.
        for (int i = 0; i < text.length(); i++) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(text.charAt(i));
            if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                    || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) {
                return true;
            }
        }
        return false;
    }
}
