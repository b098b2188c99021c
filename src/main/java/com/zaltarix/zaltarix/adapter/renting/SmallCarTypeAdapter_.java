/*
 * Builds SmallCarTypeAdapter instances bound to a Context. The constructor and rebind store the
 * context in context_, and init_ copies it into the inherited context field.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;

public final class SmallCarTypeAdapter_ extends SmallCarTypeAdapter {
    private Context context_;

    private SmallCarTypeAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new adapter; nothing is shared between callers.
     */
    public static SmallCarTypeAdapter_ getInstance_(Context context) {
        return new SmallCarTypeAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Swaps the context on an existing adapter while leaving its data in place.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
