package com.zaltarix.zaltarix.manager;

import android.content.Context;

/** One per app; the points screens' generated classes fetch it (their data comes through IntegralService). */
public class IntegralManager {
    private static IntegralManager instance;

    public static synchronized IntegralManager getInstance(Context context) {
        if (instance == null) instance = new IntegralManager();
        return instance;
    }
}
