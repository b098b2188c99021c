/*
 * Starts GalleryActivity_, carrying the starting page under the extra key position.
 */
package com.zaltarix.zaltarix.activity.personal.feedback;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/** Builds the intent that opens GalleryActivity_ at a position of the selection. */
public class GalleryActivityIntentBuilder extends ActivityIntentBuilder<GalleryActivityIntentBuilder> {

    public GalleryActivityIntentBuilder(Context context) {
        super(context, GalleryActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
        // Only an Activity context can get a result back; any other context starts the screen
        // plainly and requestCode goes unused.
        if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else {
            context.startActivity(intent, lastOptions);
        }
        return new PostActivityStarter(context);
    }

    /** Read by GalleryActivity_ under the same key. */
    public GalleryActivityIntentBuilder position(int position) {
        return super.extra("position", position);
    }
}
