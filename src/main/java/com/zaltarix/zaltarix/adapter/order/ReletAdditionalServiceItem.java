/*
 * Row view for one additional service of an order, filled from the item_relet_additional_service
 * layout. bind shows the service name, a formatted price with a per-day unit, and the service
 * comment. A null entity returns at once, so the views keep whatever they showed before.
 */
package com.zaltarix.zaltarix.adapter.order;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.OrderDetail;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.StringUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_relet_additional_service)
public class ReletAdditionalServiceItem extends LinearLayout {


    @ViewById
    TextView title;
    @ViewById
    TextView price;
    @ViewById
    TextView description;

    public ReletAdditionalServiceItem(Context context) {
        super(context);
    }


    public void bind(OrderDetail.ResultEntity.AdditionalServicesEntity additionalServicesEntity) {
        if(additionalServicesEntity == null) {
            return;
        }
        title.setText(StringUtils.trimToEmpty(additionalServicesEntity.getGood_name()));
        // NumberUtils.trimNumber formats the price before the "元/天" (yuan per day) suffix is
        // appended.
        price.setText(NumberUtils.trimNumber(additionalServicesEntity.getPrice()) + "元/天");
        description.setText(StringUtils.trimToEmpty(additionalServicesEntity.getComment()));
    }

}
