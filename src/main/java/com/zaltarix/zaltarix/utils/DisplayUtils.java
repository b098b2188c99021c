/*
 * Converts dp to pixels and reads the screen size from the system-wide display metrics.
 */
package com.zaltarix.zaltarix.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen sizes and dp conversion, from the system display metrics. */
public class DisplayUtils {
    /**
     * Fixed when the class loads; adding 0.5 before truncating rounds, so density 2.75 gives
     * (int)(41.25 + 0.5) = 41.
     */
    public static final int DP_15 = dip2px(15);
    public static final int oneSixOfScreenWidth = getWidthPx() / 6;

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dip2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getWidthPx() {
        return metrics().widthPixels;
    }

    public static int getHeightPx() {
        return metrics().heightPixels;
    }
}
