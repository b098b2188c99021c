/*
 * Gives the process one shared TalkingDataEvent instance, created lazily on the first getInstance_
 * call. It keeps the application context rather than the context the caller passed.
 */
package com.zaltarix.zaltarix.talkingdata;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TalkingDataEvent_ extends TalkingDataEvent {
    private Context context_;
    private static TalkingDataEvent_ instance_;

    private TalkingDataEvent_(Context context) {
        context_ = context;
    }

    /**
     * The first call creates the singleton from the application context; later calls ignore
     * their context.
     */
    public static TalkingDataEvent_ getInstance_(Context context) {
        if (instance_ == null) {
            // No notifier is active while the instance is constructed, and the previous notifier
            // is restored immediately afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new TalkingDataEvent_(context.getApplicationContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }
}
