/*
 * Builds the one SmallCarTypeService on first request and injects only its cache. No method is
 * overridden, so searchCarTypes and sortCarTypes run on the calling thread exactly as
 * SmallCarTypeService defines them.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;
import com.zaltarix.zaltarix.Cache_;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SmallCarTypeService_ extends SmallCarTypeService {
    private static SmallCarTypeService_ instance_;
    private Context context_;

    private SmallCarTypeService_(Context context) {
        context_ = context;
    }

    public static SmallCarTypeService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SmallCarTypeService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }
}
