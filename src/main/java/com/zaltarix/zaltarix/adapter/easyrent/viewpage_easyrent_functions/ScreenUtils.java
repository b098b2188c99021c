/*
 * Reads the display size and converts dp to pixels. The first plain query stores width and height
 * in static fields. The canReset variants read fresh metrics on every call and return them without
 * touching those fields.
 */
package com.zaltarix.zaltarix.adapter.easyrent.viewpage_easyrent_functions;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

    private static int SCREEN_WIDTH;
    private static int SCREEN_HEIGHT;

    public static int getScreenWidth(Context context) {
        return getScreenWidth(context, false);
    }

    public static int getScreenWidth(Context context, boolean canReset) {
        // A stored value of 0 or less counts as unset. The first plain call fills it, and later
        // plain calls return that stored value even if the display changes.
        if (canReset || SCREEN_WIDTH <= 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            if (canReset) {
                return dm.widthPixels;
            }
            SCREEN_WIDTH = dm.widthPixels;
        }
        return SCREEN_WIDTH;
    }

    public static int getScreenHeight(Context context) {
        return getScreenHeight(context, false);
    }

    public static int getScreenHeight(Context context, boolean canReset) {
        if (canReset || SCREEN_HEIGHT <= 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            if (canReset) {
                return dm.heightPixels;
            }
            SCREEN_HEIGHT = dm.heightPixels;
        }
        return SCREEN_HEIGHT;
    }

    public static int dpToPxInt(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to nearest: 10 dp at density 2.75
        // is 27.5 px, giving 28. A null context yields 0, since -1 + 0.5 truncates to 0.
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    public static float dpToPx(Context context, float dp) {
        if (context == null){
            return -1;
        }
        return dp * context.getResources().getDisplayMetrics().density;
    }

}
