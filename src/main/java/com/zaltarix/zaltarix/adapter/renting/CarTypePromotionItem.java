/*
 * One promotion row that shows the promotion name. The adapter creates each row through
 * CarTypePromotionItem_.build.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.CarTypeEntity;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.car_type_promotion_item)
public class CarTypePromotionItem extends LinearLayout {

    @ViewById
    TextView textView;

    public CarTypePromotionItem(Context context) {
        super(context);
    }

    /**
     * A null item leaves the text as it was.
     */
    public void bind(CarTypeEntity.Promotion item) {

        if (item != null) {
            textView.setText(item.getPromotion_name());
        }
    }
}
