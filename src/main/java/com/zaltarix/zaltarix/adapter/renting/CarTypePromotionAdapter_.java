/*
 * Makes CarTypePromotionAdapter instances with the inherited context field set from the Context
 * given to getInstance_.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;

public final class CarTypePromotionAdapter_ extends CarTypePromotionAdapter {
    private Context context_;

    private CarTypePromotionAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new adapter; nothing is shared between callers.
     */
    public static CarTypePromotionAdapter_ getInstance_(Context context) {
        return new CarTypePromotionAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Stores the new context and copies it into the inherited field again through init_.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
