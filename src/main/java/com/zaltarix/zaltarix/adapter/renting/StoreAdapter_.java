/*
 * Builds StoreAdapter instances bound to a Context. The constructor and rebind store it in
 * context_, and init_ copies it into the inherited context field.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;

public final class StoreAdapter_ extends StoreAdapter {
    private Context context_;

    private StoreAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new adapter; nothing is shared between callers.
     */
    public static StoreAdapter_ getInstance_(Context context) {
        return new StoreAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Changes the context of an existing adapter without touching its data.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
