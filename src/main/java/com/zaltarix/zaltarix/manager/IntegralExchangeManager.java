package com.zaltarix.zaltarix.manager;

import android.content.Context;

/** One per app; the points screens' generated classes fetch it (their data comes through IntegralService). */
public class IntegralExchangeManager {
    private static IntegralExchangeManager instance;

    public static synchronized IntegralExchangeManager getInstance(Context context) {
        if (instance == null) instance = new IntegralExchangeManager();
        return instance;
    }
}
