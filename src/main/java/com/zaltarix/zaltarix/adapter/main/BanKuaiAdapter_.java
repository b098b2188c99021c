/*
 * Builds a BanKuaiAdapter with its context and GuangGaoService filled in by init_(). rebind()
 * reruns init_() for a new context.
 */
package com.zaltarix.zaltarix.adapter.main;

import android.content.Context;

import com.zaltarix.zaltarix.service.GuangGaoService_;

public final class BanKuaiAdapter_ extends BanKuaiAdapter {
    private Context context_;

    private BanKuaiAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new adapter; nothing is shared between callers.
     */
    public static BanKuaiAdapter_ getInstance_(Context context) {
        return new BanKuaiAdapter_(context);
    }

    private void init_() {
        // The service is fetched again for the current context_; rebind() therefore also renews
        // it.
        guangGaoService = GuangGaoService_.getInstance_(context_);
        // This is the context the base adapter inflates rows with.
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
