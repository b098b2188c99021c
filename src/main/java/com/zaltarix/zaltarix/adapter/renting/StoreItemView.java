/*
 * A row that shows one store's name and address, trimmed, in two TextViews that are looked up by
 * id.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.utils.StringUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * A store row: its name and address.
 */
@EViewGroup(R.layout.item_store)
public class StoreItemView extends LinearLayout {
    /**
     * This field and address_tv are assigned by the subclass's onViewChanged once item_store is
     * inflated. They are null before that, so bind must come after inflation.
     */
    @ViewById
    TextView shop_name_tv;
    @ViewById
    TextView address_tv;

    public StoreItemView(Context context) {
        super(context);
    }

    public void bind(Store store) {
        // A null store returns early and leaves whatever the row showed before.
        if (store == null) return;
        shop_name_tv.setText(StringUtils.trimToEmpty(store.getName()));
        address_tv.setText(StringUtils.trimToEmpty(store.getAddress()));
    }
}
