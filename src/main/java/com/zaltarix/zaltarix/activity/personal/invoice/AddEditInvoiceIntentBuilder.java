/*
 * Builds the intent for AddEditInvoiceActivity_. entity() stores an invoice title under "entity",
 * and startForResult launches for a result only from an Activity.
 */
package com.zaltarix.zaltarix.activity.personal.invoice;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.zaltarix.zaltarix.model.InvoiceList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/** Starts AddEditInvoiceActivity_, with the title to edit under "entity" (none adds a title). */
public class AddEditInvoiceIntentBuilder extends ActivityIntentBuilder<AddEditInvoiceIntentBuilder> {

    public AddEditInvoiceIntentBuilder(Context context) {
        super(context, AddEditInvoiceActivity_.class);
    }

    public AddEditInvoiceIntentBuilder entity(InvoiceList.ResultEntity entity) {
        return super.extra("entity", entity);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
        // Any other context starts the screen plainly and loses the requestCode, so the caller
        // gets no onActivityResult.
        if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else {
            context.startActivity(intent, lastOptions);
        }
        return new PostActivityStarter(context);
    }
}
