package com.zaltarix.zaltarix.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Date formats of the server and the screens, and the day arithmetic of the booking screens. */
public class TimeUtils {
    public static final long MILLS_IN_A_DAY = 24L * 60 * 60 * 1000;

    public static final SimpleDateFormat dfHourMinute = df("HH:mm");
    public static final SimpleDateFormat dfMonthDay = df("MM-dd");
    public static final SimpleDateFormat dfMonthDayHourMinute = df("MM-dd HH:mm");
    public static final SimpleDateFormat dfMonthDayHourMinuteCh = df("MM月dd日 HH:mm");
    public static final SimpleDateFormat dfYearMonth = df("yyyy-MM");
    public static final SimpleDateFormat dfYearMonthCh = df("yyyy年MM月");
    public static final SimpleDateFormat dfYearMonthCh1 = df("yyyy年M月");
    public static final SimpleDateFormat dfYearMonthDay = df("yyyy-MM-dd");
    public static final SimpleDateFormat dfYearMonthDayHourMinute = df("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat dfYearMonthDayHourMinuteCh = df("yyyy年MM月dd日 HH:mm");
    public static final SimpleDateFormat dfYearMonthDayHourMinuteSecond = df("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat dfOrderDay = df("MM月dd日");
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static SimpleDateFormat df(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        f.setLenient(false);
        return f;
    }

    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    private static Calendar calendar(String yearMonthDay) throws ParseException {
        return calendar(dfYearMonthDay.parse(yearMonthDay));
    }

    /** The field of the day "yyyy-MM-dd", or -1 when it does not parse. */
    private static int field(String yearMonthDay, int field) {
        try {
            return calendar(yearMonthDay).get(field);
        } catch (Exception e) {
            return -1;
        }
    }

    /** Days from the start of the day, for comparing calendar days. */
    private static long dayNumber(Calendar c) {
        return (c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / MILLS_IN_A_DAY;
    }

    /** The text re-formatted from one format to another, or unchanged when it does not parse. */
    public static String getFormatDay(String text, SimpleDateFormat from, SimpleDateFormat to) {
        try {
            return to.format(from.parse(text));
        } catch (Exception e) {
            return text;
        }
    }

    /** A server time "yyyy-MM-dd HH:mm:ss" as its day "yyyy-MM-dd". */
    public static String getFormatDay(String text) {
        return getFormatDay(text, dfYearMonthDayHourMinuteSecond, dfYearMonthDay);
    }

    /** "今天", "明天", "后天", otherwise the weekday ("周三"). */
    public static String getDateDes(Calendar calendar) {
        String des = getDateDesOne(calendar);
        if (!des.isEmpty()) return des;
        long diff = dayNumber(calendar) - dayNumber(Calendar.getInstance());
        return diff == 2 ? "后天" : WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getDateDes(Date date) {
        return getDateDes(calendar(date));
    }

    /** "今天" or "明天", otherwise "". */
    public static String getDateDesOne(Calendar calendar) {
        long diff = dayNumber(calendar) - dayNumber(Calendar.getInstance());
        return diff == 0 ? "今天" : diff == 1 ? "明天" : "";
    }

    /** Rental days between the two times: every started 24 hours counts as a day. */
    public static int getBetweenDay(Calendar take, Calendar ret) {
        long millis = ret.getTimeInMillis() - take.getTimeInMillis();
        return (int) ((millis + MILLS_IN_A_DAY - 1) / MILLS_IN_A_DAY);
    }

    /** Whether today is a Friday, Saturday or Sunday. */
    public static boolean isDayOfWeek567() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        return day == Calendar.FRIDAY || day == Calendar.SATURDAY || day == Calendar.SUNDAY;
    }

    public static boolean isBeforeToday(Calendar calendar) {
        return dayNumber(calendar) < dayNumber(Calendar.getInstance());
    }

    /** Whether the date's day lies from fromDay to endDay ("yyyy-MM-dd"), both included. */
    public static boolean isDayInTwodays(Date date, String fromDay, String endDay) {
        try {
            long day = dayNumber(calendar(date));
            return day >= dayNumber(calendar(fromDay)) && day <= dayNumber(calendar(endDay));
        } catch (ParseException e) {
            return false;
        }
    }

    /** Whether the two texts, each in its own format, fall on the same day. */
    public static boolean isSameDay(SimpleDateFormat f1, String s1, SimpleDateFormat f2, String s2) {
        try {
            return dayNumber(calendar(f1.parse(s1))) == dayNumber(calendar(f2.parse(s2)));
        } catch (Exception e) {
            return false;
        }
    }

    /** Whether the text is a time "yyyy-MM-dd HH:mm". */
    public static boolean isValidDate(String text) {
        try {
            dfYearMonthDayHourMinute.parse(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static Calendar dfYearMonthDayHourMinute2Calendar(String text) {
        try {
            return calendar(dfYearMonthDayHourMinute.parse(text));
        } catch (Exception e) {
            return null;
        }
    }

    /** "yyyy-MM-dd" as "yyyy年MM月". */
    public static String dfMonthDay2YearMonthCh(String yearMonthDay) {
        return getFormatDay(yearMonthDay, dfYearMonthDay, dfYearMonthCh);
    }

    public static int getDayOfMonth(String yearMonthDay) {
        return field(yearMonthDay, Calendar.DAY_OF_MONTH);
    }

    /** Calendar.DAY_OF_WEEK of the day: 1 for Sunday to 7 for Saturday (-1 when it does not parse). */
    public static int getDayOfWeek(String yearMonthDay) {
        return field(yearMonthDay, Calendar.DAY_OF_WEEK);
    }

    /** The month, 1 to 12 (-1 when the text does not parse). */
    public static int getMonthFromYearMonthDay(String yearMonthDay) {
        int month = field(yearMonthDay, Calendar.MONTH);
        return month < 0 ? -1 : month + 1;
    }

    public static boolean isFirstDayOfMonth(String yearMonthDay) {
        return field(yearMonthDay, Calendar.DAY_OF_MONTH) == 1;
    }

    public static boolean isLastDayOfMonth(String yearMonthDay) {
        try {
            Calendar c = calendar(yearMonthDay);
            return c.get(Calendar.DAY_OF_MONTH) == c.getActualMaximum(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            return false;
        }
    }

    /** The first day of that day's month, or null when the text is not "yyyy-MM-dd". */
    public static Calendar getFirstDayCalendarFromYearMonthDay(String yearMonthDay) {
        try {
            Calendar c = calendar(yearMonthDay);
            c.set(Calendar.DAY_OF_MONTH, 1);
            return c;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getHourMinuteFromYearMonthDayHourMinute(String text) {
        return getFormatDay(text, dfYearMonthDayHourMinute, dfHourMinute);
    }

    public static String getYearMonthDayFromYearMonthDayHourMinute(String text) {
        return getFormatDay(text, dfYearMonthDayHourMinute, dfYearMonthDay);
    }

    /** An order time "yyyy-MM-dd HH:mm" as "MM月dd日". */
    public static String getOrderDay(String text) {
        return getFormatDay(text, dfYearMonthDayHourMinute, dfOrderDay);
    }

    /** An order time as its weekday and time, e.g. "周三 10:00". */
    public static String getOrderHour(String text) {
        try {
            Date date = dfYearMonthDayHourMinute.parse(text);
            return WEEK[calendar(date).get(Calendar.DAY_OF_WEEK) - 1] + " " + dfHourMinute.format(date);
        } catch (Exception e) {
            return text;
        }
    }

    /** Store hours as numbers (8.5 for half past eight) to "HH:mm" texts. */
    public static List<String> transferHoursToStr(List<Float> hours) {
        List<String> out = new ArrayList<>();
        if (hours == null) return out;
        for (Float hour : hours) {
            if (hour == null) continue;
            int minutes = Math.round(hour * 60);
            out.add(String.format(Locale.CHINA, "%02d:%02d", minutes / 60, minutes % 60));
        }
        return out;
    }
}
