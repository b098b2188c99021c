/*
 * Builds an InfoAdapter whose base context is set by init_(); rebind() reruns init_() for a new
 * context.
 */
package com.zaltarix.zaltarix.adapter.main;

import android.content.Context;

public final class InfoAdapter_ extends InfoAdapter {
    private Context context_;

    private InfoAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new adapter; nothing is shared between callers.
     */
    public static InfoAdapter_ getInstance_(Context context) {
        return new InfoAdapter_(context);
    }

    private void init_() {
        // Rows are built with this context.
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
