/*
 * Creates the single ReturnTimeService on first request, keeping the application context and
 * injecting ComputeReturnTimeService_'s instance. No method is overridden, so computeReturnTime
 * runs on the caller's thread.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReturnTimeService_ extends ReturnTimeService {
    private static ReturnTimeService_ instance_;
    private Context context_;

    private ReturnTimeService_(Context context) {
        context_ = context;
    }

    public static ReturnTimeService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ReturnTimeService_(context.getApplicationContext());
            // init_ runs before getInstance_ returns, so the first caller already gets
            // computeReturnTimeService set.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        computeReturnTimeService = ComputeReturnTimeService_.getInstance_(context_);
    }
}
