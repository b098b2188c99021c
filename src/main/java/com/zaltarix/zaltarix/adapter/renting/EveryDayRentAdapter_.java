package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;

import java.util.ArrayList;

/**
 * Bean form of EveryDayRentAdapter for the rows that inject it: it starts empty, with no take or
 * return time to preselect, and handles its own item clicks.
 */
public final class EveryDayRentAdapter_ extends EveryDayRentAdapter {
    private Context context_;

    private EveryDayRentAdapter_(Context context) {
        super(new ArrayList<>(), null, null);
        context_ = context;
        setOnItemClickListener(this);
    }

    public static EveryDayRentAdapter_ getInstance_(Context context) {
        return new EveryDayRentAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
    }
}
