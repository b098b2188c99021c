/*
 * Subclass created through getInstance_ that resolves the comBtnBgNormal colour and sets the root
 * context. rebind repeats that setup for a new context.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import androidx.core.content.ContextCompat;

import com.zaltarix.zaltarix.R;

public final class AreaAdapter_ extends AreaAdapter {
    private Context context_;

    private AreaAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static AreaAdapter_ getInstance_(Context context) {
        return new AreaAdapter_(context);
    }

    private void init_() {
        comBtnBgNormal = ContextCompat.getColor(context_, R.color.comBtnBgNormal);

        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;

        init_();
    }

}
