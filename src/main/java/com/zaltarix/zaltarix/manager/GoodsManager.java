package com.zaltarix.zaltarix.manager;

import android.content.Context;

/** One per app; the points screens' generated classes fetch it (their data comes through IntegralService). */
public class GoodsManager {
    private static GoodsManager instance;

    public static synchronized GoodsManager getInstance(Context context) {
        if (instance == null) instance = new GoodsManager();
        return instance;
    }
}
