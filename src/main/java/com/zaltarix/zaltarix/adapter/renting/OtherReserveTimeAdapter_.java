/*
 * Produces OtherReserveTimeAdapter objects whose inherited context field holds the Context passed
 * in.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;

public final class OtherReserveTimeAdapter_ extends OtherReserveTimeAdapter {
    private Context context_;

    private OtherReserveTimeAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new adapter; nothing is shared between callers.
     */
    public static OtherReserveTimeAdapter_ getInstance_(Context context) {
        return new OtherReserveTimeAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Swaps that context later: the new value is stored in context_ and pushed into the inherited
     * field by init_.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
