/*
 * Row view for a favorite store, inflated from item_favorite_store. bind shows the store's trimmed
 * name, and three service beans are injected alongside the name view.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.FavoriteStoreEntity;
import com.zaltarix.zaltarix.service.StoreBookingTimeService;
import com.zaltarix.zaltarix.service.StoreService;
import com.zaltarix.zaltarix.umeng.CountEvent;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EViewGroup(R.layout.item_favorite_store)
public class FavoriteStoreItem extends LinearLayout {
    @Bean
    StoreService storeService;
    @Bean
    StoreBookingTimeService storeBookingTimeService;
    @Bean
    CountEvent countEvent;

    @ViewById
    TextView name;

    public FavoriteStoreItem(Context context) {
        super(context);
    }

    /**
     * A null entity leaves the view untouched, and a null name becomes an empty string through
     * trimToEmpty.
     */
    public void bind(FavoriteStoreEntity.ResultEntity resultEntity) {
        if (resultEntity == null) {
            return;
        }
        name.setText(StringUtils.trimToEmpty(resultEntity.getName()));
    }
}
