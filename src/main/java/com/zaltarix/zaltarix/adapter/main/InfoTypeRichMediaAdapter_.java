/*
 * Makes InfoTypeRichMediaAdapter objects: getInstance_ returns a new one on every call, and init_
 * copies the held context into the inherited context field.
 */
package com.zaltarix.zaltarix.adapter.main;

import android.content.Context;

public final class InfoTypeRichMediaAdapter_ extends InfoTypeRichMediaAdapter {
    private Context context_;

    private InfoTypeRichMediaAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static InfoTypeRichMediaAdapter_ getInstance_(Context context) {
        return new InfoTypeRichMediaAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    /**
     * The new context must also go through init_, or the inherited field keeps the old one.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
