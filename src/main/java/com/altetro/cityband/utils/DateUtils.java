package com.altetro.cityband.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as shown ("yyyy-MM-dd") and as sent ("yyyy-MM-dd HH:mm:ss").
 */
public class DateUtils {
    private static final String SHOW = "yyyy-MM-dd";
    private static final String REQUEST = "yyyy-MM-dd HH:mm:ss";

    public static String getNowDate() {
        return new SimpleDateFormat(SHOW, Locale.CHINA).format(new Date());
    }

    /** A shown date turned into the request form; text that is not a date is sent as it is. */
    public static String getRequestDate(String showDate) {
        try {
            Date date = new SimpleDateFormat(SHOW, Locale.CHINA).parse(showDate);
            return new SimpleDateFormat(REQUEST, Locale.CHINA).format(date);
        } catch (ParseException e) {
            return showDate;
        }
    }
}
