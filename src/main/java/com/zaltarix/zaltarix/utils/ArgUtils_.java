/*
 * Builds a new ArgUtils_ holding the given context on every getInstance_ call; no instance is
 * shared.
 */
package com.zaltarix.zaltarix.utils;

import android.content.Context;

public final class ArgUtils_ extends ArgUtils {
    private Context context_;

    private ArgUtils_(Context context) {
        context_ = context;
    }

    public static ArgUtils_ getInstance_(Context context) {
        return new ArgUtils_(context);
    }
}
