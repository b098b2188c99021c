/*
 * Creates OtherStoreAdapter objects, setting their inherited context field from the given Context.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;

public final class OtherStoreAdapter_ extends OtherStoreAdapter {
    private Context context_;

    private OtherStoreAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new adapter; nothing is shared between callers.
     */
    public static OtherStoreAdapter_ getInstance_(Context context) {
        return new OtherStoreAdapter_(context);
    }

    /**
     * Runs at construction and on each rebind, so context always matches context_.
     */
    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
