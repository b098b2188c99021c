/*
 * Left-column row of the store search screen, showing either an area name or a business district
 * name. The caller passes whether the row is selected, which switches between the pressed and
 * normal background colors.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.Area;
import com.zaltarix.zaltarix.model.Circle;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EViewGroup(R.layout.item_search_store_disctrict)
public class SearchStoreLeftItem extends FrameLayout {

    @ViewById
    TextView text;

    public SearchStoreLeftItem(Context context) {
        super(context);
    }

    /**
     * A null area leaves the row untouched, so neither its background nor its text is updated.
     */
    public void bind(Area model, boolean isSelect) {
        if (model == null) {
            return;
        }
        if (isSelect) {
            setBackgroundResource(R.color.comBtnBgPressed);
        } else {
            setBackgroundResource(R.color.comBtnBgNormal);
        }
        text.setText(StringUtils.trimToEmpty(model.getArea_name()));
    }

    /**
     * The district name is nested one level down, so the row is skipped when either the result or
     * its business-district object is null.
     */
    public void bind(Circle.ResultEntity model, boolean isSelect) {
        if (model == null || model.getBusiness_districts() == null) {
            return;
        }
        if (isSelect) {
            setBackgroundResource(R.color.comBtnBgPressed);
        } else {
            setBackgroundResource(R.color.comBtnBgNormal);
        }
        text.setText(StringUtils.trimToEmpty(model.getBusiness_districts().getBusiness_district_name()));
    }
}
