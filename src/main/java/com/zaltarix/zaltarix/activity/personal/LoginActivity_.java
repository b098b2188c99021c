package com.zaltarix.zaltarix.activity.personal;

import android.content.Context;

/**
 * The starters that older screens call under the generated name. LoginActivity binds with
 * ButterKnife, so there is nothing to inject: both open LoginActivity with no preset phone.
 */
public final class LoginActivity_ extends LoginActivity {

    /** isNeedLoginAfter: run the cached LoginCarrier once signed in. */
    public static void startActivity(Context context, boolean isNeedLoginAfter) {
        LoginActivity.startActivity(context, null, isNeedLoginAfter);
    }

    public static void start(Context context, boolean isNeedLoginAfter) {
        startActivity(context, isNeedLoginAfter);
    }
}
