/*
 * Creates CityListAdapter objects and fills their inherited context field from the supplied
 * Context.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;

public final class CityListAdapter_ extends CityListAdapter {
    private Context context_;

    private CityListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new adapter; nothing is shared between callers.
     */
    public static CityListAdapter_ getInstance_(Context context) {
        return new CityListAdapter_(context);
    }

    /**
     * Copies the stored context into the inherited field; rebind calls it again after a swap.
     */
    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
