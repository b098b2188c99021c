/*
 * Creates the adapter with its context. getInstance_ returns a new instance on each call and
 * copies the given context into the context field, and rebind replaces that context later.
 */
package com.zaltarix.zaltarix.widget.album;

import android.content.Context;

public final class AlbumSelectImageAdapter_ extends AlbumSelectImageAdapter {
    private Context context_;

    private AlbumSelectImageAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static AlbumSelectImageAdapter_ getInstance_(Context context) {
        return new AlbumSelectImageAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
