/*
 * Creates a FeedbackTypeAdapter with its context field set from the given Context; rebind later
 * replaces that context.
 */
package com.zaltarix.zaltarix.adapter.personal;

import android.content.Context;

public final class FeedbackTypeAdapter_ extends FeedbackTypeAdapter {
    private Context context_;

    private FeedbackTypeAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns a fresh adapter on each call.
     */
    public static FeedbackTypeAdapter_ getInstance_(Context context) {
        return new FeedbackTypeAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
