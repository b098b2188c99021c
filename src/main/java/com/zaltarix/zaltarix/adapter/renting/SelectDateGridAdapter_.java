/*
 * Creates SelectDateGridAdapter objects with their inherited context field taken from the supplied
 * Context.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;

public final class SelectDateGridAdapter_ extends SelectDateGridAdapter {
    private Context context_;

    private SelectDateGridAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new adapter; nothing is shared between callers.
     */
    public static SelectDateGridAdapter_ getInstance_(Context context) {
        return new SelectDateGridAdapter_(context);
    }

    /**
     * Keeps the inherited context equal to context_; both the constructor and rebind call it.
     */
    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
