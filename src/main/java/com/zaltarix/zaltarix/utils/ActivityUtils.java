/*
 * Helpers that find the BaseActivity behind a context and build an intent that opens the dialler
 * with a phone number filled in.
 */
package com.zaltarix.zaltarix.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import com.zaltarix.zaltarix.activity.base.BaseActivity;

public class ActivityUtils {
    /** The BaseActivity the context is or wraps, or null. */
    public static BaseActivity getBaseActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof BaseActivity) return (BaseActivity) context;
            // Each pass unwraps one layer. A chain that ends in a context that is not a wrapper,
            // with no BaseActivity on the way, yields null.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Opens the dialler with the number. */
    public static Intent getServicePhoneIntent(String phone) {
        // NEW_TASK lets this intent start from a context that is not an activity. ACTION_DIAL only
        // fills in the number; it does not place the call.
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
