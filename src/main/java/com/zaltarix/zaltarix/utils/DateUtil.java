package com.zaltarix.zaltarix.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Booking times as the server sends them ("yyyy-MM-dd HH:mm") and their date and time parts.
 */
public class DateUtil {
    public static final SimpleDateFormat FULL_FORMAT = TimeUtils.dfYearMonthDayHourMinute;
    public static final SimpleDateFormat DATE_FORMAT = TimeUtils.dfMonthDay;
    public static final SimpleDateFormat TIME_FORMAT = TimeUtils.dfHourMinute;

    public static String convert(String text, SimpleDateFormat from, SimpleDateFormat to) throws ParseException {
        return to.format(from.parse(text));
    }

    /** "今天", "明天", "后天" or the weekday ("周三"). */
    public static String getWeekday(Date date) {
        return TimeUtils.getDateDes(date);
    }
}
