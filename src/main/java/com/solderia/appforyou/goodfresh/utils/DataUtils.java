package com.solderia.appforyou.goodfresh.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期与字符串的转换
 */
public class DataUtils {

    /**
     * Parses the text with the pattern, e.g. ("yyyy-MM-dd", "1990-05-01"). Never returns null:
     * text that does not parse (such as an empty birthday field) gives the current date.
     */
    public static Date strToDate(String pattern, String text) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return new Date();
        }
    }

    //按格式把日期转成字符串，如 "yyyy-MM-dd" -> "1990-05-01"
    public static String dateToStr(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
