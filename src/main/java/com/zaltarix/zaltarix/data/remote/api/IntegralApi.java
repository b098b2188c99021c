package com.zaltarix.zaltarix.data.remote.api;

import android.content.Context;

/** One per app; the points exchange screen's generated class fetches it (its calls go through IntegralService). */
public class IntegralApi {
    private static IntegralApi instance;

    public static synchronized IntegralApi getInstance(Context context) {
        if (instance == null) instance = new IntegralApi();
        return instance;
    }
}
