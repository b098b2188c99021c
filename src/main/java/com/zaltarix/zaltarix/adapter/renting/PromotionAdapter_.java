/*
 * Creates PromotionAdapter objects and sets their inherited context field from the given Context.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;

public final class PromotionAdapter_ extends PromotionAdapter {
    private Context context_;

    private PromotionAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new adapter; nothing is shared between callers.
     */
    public static PromotionAdapter_ getInstance_(Context context) {
        return new PromotionAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Replaces the stored context and reapplies it to the inherited field through init_.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
