/*
 * Row view for one area in the store picker's left list, showing the area name on a background
 * that marks whether it is selected.
 */
package com.zaltarix.zaltarix.adapter.hitchhiking;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.Area;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

/**
 * 选择门店左侧的区域
 */
@EViewGroup(R.layout.item_search_store_disctrict)
public class SelectStoreLeftItem extends FrameLayout {

    @ViewById
    TextView text;

    public SelectStoreLeftItem(Context context) {
        super(context);
    }

    public void bind(Area model, boolean isSelect) {
        // A null area leaves the row untouched, so a reused row keeps its earlier background and
        // text.
        if (model == null) {
            return;
        }
        setBackgroundResource(isSelect ? R.color.comBtnBgPressed : R.color.comBtnBgNormal);
        text.setText(StringUtils.trimToEmpty(model.getArea_name()));
    }
}
