/*
 * Builds SelectDateAdapter objects, assigning their inherited context field from the given
 * Context.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;

public final class SelectDateAdapter_ extends SelectDateAdapter {
    private Context context_;

    private SelectDateAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new adapter; nothing is shared between callers.
     */
    public static SelectDateAdapter_ getInstance_(Context context) {
        return new SelectDateAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Switches to a different context; init_ copies it into the inherited field again.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
