package com.zaltarix.zaltarix.utils;

/**
 * A number from the server without trailing zeros ("2.50" gives "2.5").
 */
public class NumberUtil {
    public static String format(String number) {
        return NumberUtils.trimNumber(number);
    }
}
