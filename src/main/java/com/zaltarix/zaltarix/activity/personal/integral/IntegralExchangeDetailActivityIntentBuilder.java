/*
 * Builds the intent for IntegralExchangeDetailActivity_ and starts it. entity() puts the goods
 * into the extras, and startForResult chooses how to launch from the kind of context the builder
 * was given.
 */
package com.zaltarix.zaltarix.activity.personal.integral;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.zaltarix.zaltarix.model.IntegralExchangeGood;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/** Starts IntegralExchangeDetailActivity_ with the goods to show under "entity". */
public class IntegralExchangeDetailActivityIntentBuilder extends ActivityIntentBuilder<IntegralExchangeDetailActivityIntentBuilder> {

    public IntegralExchangeDetailActivityIntentBuilder(Context context) {
        super(context, IntegralExchangeDetailActivity_.class);
    }

    public IntegralExchangeDetailActivityIntentBuilder entity(IntegralExchangeGood.ResultEntity.GoodsEntity entity) {
        return super.extra("entity", entity);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
        // Only an Activity can receive a result. From any other context the screen is started
        // plainly and requestCode is dropped.
        if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else {
            context.startActivity(intent, lastOptions);
        }
        return new PostActivityStarter(context);
    }
}
