package com.zaltarix.zaltarix.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {
    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    public static boolean isNotPhoneNumber(String s) {
        return !isPhoneNumber(s);
    }

    public static boolean isDigits(String s) {
        return s != null && !s.isEmpty() && s.matches("\\d+");
    }

    public static boolean isInteger(double d) {
        return d == Math.floor(d) && !Double.isInfinite(d);
    }

    public static boolean isZero(double d) {
        return d == 0;
    }

    /** A missing or unreadable number counts as zero. */
    public static boolean isZero(String s) {
        try {
            return new BigDecimal(s.trim()).signum() == 0;
        } catch (Exception e) {
            return true;
        }
    }

    /** The number without trailing zeros: 12.50 gives "12.5", 12.00 gives "12". */
    public static String trimNumber(double d) {
        return trim(BigDecimal.valueOf(d));
    }

    /** Like trimNumber(double); text that is not a number comes back unchanged, null as "". */
    public static String trimNumber(String s) {
        if (s == null) return "";
        try {
            return trim(new BigDecimal(s.trim()));
        } catch (NumberFormatException e) {
            return s;
        }
    }

    private static String trim(BigDecimal d) {
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    /** At most two decimals, rounded half up, trailing zeros dropped: 8.456 gives "8.46". */
    public static String keepTwoDigit(double d) {
        return trim(BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP));
    }
}
