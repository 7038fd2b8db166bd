/*
 * Null-or-zero-length check that DateUtil and JsonUtil use for empty input.
 */
package com.quanenia.renmai.common.util;

public class StringUtil {

    /**
     * null 或 "" 为空（空白字符不算空，需要时调用方先 trim）
     */
    public static boolean empty(String s) {
        return s == null || s.length() == 0;
    }
}
