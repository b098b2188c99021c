/*
 * Shows one store in a search result list. The constructor sets a vertical layout and dp-converted
 * padding. bind fills the name, address and distance views from a Store, optionally coloring the
 * first match of a search keyword in the name. Tapping the distance view opens the store detail
 * screen for the last bound store. The TextView fields are assigned only after the
 * item_search_store_right layout is inflated, so bind must not run before that.
 */
package com.zaltarix.zaltarix.adapter.store;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.store.StoreDetailActivity_;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.utils.DisplayUtils;
import com.zaltarix.zaltarix.utils.StringUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_search_store_right)
public class SearchStoreRightItem extends LinearLayout {

    @ViewById
    TextView shop_name_tv;

    @ViewById
    TextView address_tv;

    @ViewById
    TextView distance_tv;

    Context mContext;

    Store mEntity;

    public SearchStoreRightItem(Context context) {
        super(context);
        this.mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        // Padding is given in dp and converted to pixels: 10 on the left and right, 6 on top, 12
        // at the bottom.
        int padding10 = DisplayUtils.dip2px(10);
        int padding6 = DisplayUtils.dip2px(6);
        int padding12 = DisplayUtils.dip2px(12);
        setPadding(padding10, padding6, padding10, padding12);
    }

    public void bind(Store entity, boolean showDistance) {
        bind(entity, showDistance, null);
    }

    public void bind(Store entity, boolean showDistance, String keyword) {
        // A null store leaves the views and mEntity as they were after the previous bind.
        if (entity == null) {
            return;
        }
        mEntity = entity;
        if (showDistance) {
            // Item views may be reused, so the distance branch clears any icon set on an earlier
            // bind. The other branch empties the text and draws the store icon on the right.
            distance_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            String distance = StringUtils.formatDistance(entity.getDistance());
            distance_tv.setText(distance);
        } else {
            distance_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.store_icon0, 0);
            distance_tv.setText("");
        }
        address_tv.setText(org.apache.commons.lang.StringUtils.trimToEmpty(entity.getAddress()));

        //高亮展示
        if (org.apache.commons.lang.StringUtils.isNotBlank(keyword)) {
            // Matching is case-sensitive and only the first occurrence is colored; for the name
            // "City Store" and the keyword "Store", start is 5 and end is 10.
            int start = entity.getName().indexOf(keyword);
            if (start == -1) {
                shop_name_tv.setText(org.apache.commons.lang.StringUtils.trimToEmpty(entity.getName()));
                return;
            }
            int end = start + keyword.length();
            // The span is built on the untrimmed name because start and end were measured on it;
            // trimming here would shift the colored range.
            Spannable shop_name_span = new SpannableString(entity.getName());
            shop_name_span.setSpan(new ForegroundColorSpan(0xFFED710D), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            shop_name_tv.setText(shop_name_span);
        } else {
            String shop_name = org.apache.commons.lang.StringUtils.trimToEmpty(entity.getName());
            shop_name_tv.setText(shop_name);
        }
    }

    @Click
    void distance_tv() {
        StoreDetailActivity_.intent(mContext).store_id(mEntity.getId()).start();
    }

}
