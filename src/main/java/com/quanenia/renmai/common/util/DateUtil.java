/*
 * Parses server date strings with fixed patterns in the device's default time zone, then derives
 * an age in whole years or a gap in milliseconds. Empty or unparsable input becomes 0 or null
 * instead of an exception.
 */
package com.quanenia.renmai.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 服务端日期为 yyyy-MM-dd（生日）或 yyyy-MM-dd HH:mm:ss（时间）。
 */
public class DateUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * 周岁；没有或无法解析的生日为 0
     */
    public static int getAge(String birthday) {
        Date date = parse(birthday, DATE);
        if (date == null) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar now = Calendar.getInstance();
        // Subtracts one when this year's birthday has not come yet. Born 2000-05-20, a call on
        // 2024-05-19 gives 24 - 1 = 23; on 2024-05-20 it stays 24.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birthday in the future would give a negative count, so the result is clamped to 0.
        return Math.max(age, 0);
    }

    /**
     * later 减 earlier 的毫秒数；有一个无法解析时为 0
     */
    public static long getInterval(String earlier, String later) {
        Date from = parse(earlier, DATE_TIME);
        Date to = parse(later, DATE_TIME);
        if (from == null || to == null) {
            return 0;
        }
        // Negative when later is before earlier.
        return to.getTime() - from.getTime();
    }

    /**
     * 无法解析时为 null
     */
    public static Date parseFromString(String time) {
        return parse(time, DATE_TIME);
    }

    private static Date parse(String text, String pattern) {
        if (StringUtil.empty(text)) {
            return null;
        }
        try {
            // A new formatter is made on each call, so no SimpleDateFormat, which is not
            // thread-safe, is shared between threads. parse(String) stops at the end of the
            // pattern, so text after a match is ignored.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
