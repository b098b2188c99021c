/*
 * Keeps one PromotionTimeService for the app. The first getInstance_ call builds it on the
 * application context and sets its cache, and every later call returns the same object.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;
import com.zaltarix.zaltarix.Cache_;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PromotionTimeService_ extends PromotionTimeService {
    private static PromotionTimeService_ instance_;
    private Context context_;

    private PromotionTimeService_(Context context) {
        context_ = context;
    }

    public static PromotionTimeService_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view notifier is set aside for the construction and restored right after.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PromotionTimeService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Setting cache here, before the instance is returned, means inherited methods never see
        // it unset.
        cache = Cache_.getInstance_(context_);
    }
}
