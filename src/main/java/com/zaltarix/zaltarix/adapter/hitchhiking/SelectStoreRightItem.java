/*
 * Row view for one store in the store picker's right list: the trimmed store name, with the search
 * keyword coloured, and the trimmed address.
 */
package com.zaltarix.zaltarix.adapter.hitchhiking;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.Store;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

/**
 * 选择门店右侧的门店：名称（搜索词高亮）和地址
 */
@EViewGroup(R.layout.item_search_store_right)
public class SelectStoreRightItem extends LinearLayout {

    @ViewById
    TextView shop_name_tv;

    @ViewById
    TextView address_tv;

    public SelectStoreRightItem(Context context) {
        super(context);
    }

    public void bind(Store entity, String keyword) {
        if (entity == null) {
            // A null store leaves the row's earlier texts in place.
            return;
        }
        String name = StringUtils.trimToEmpty(entity.getName());
        // Only the first, case-sensitive match is coloured; a blank keyword or no match gives
        // plain text. The keyword itself is not trimmed. For example, name "Airport Store" with
        // keyword "port" gives start 3 and a span over 3 to 7.
        int start = StringUtils.isBlank(keyword) ? -1 : name.indexOf(keyword);
        if (start == -1) {
            shop_name_tv.setText(name);
        } else {
            Spannable span = new SpannableString(name);
            span.setSpan(new ForegroundColorSpan(0xFFED710D), start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            shop_name_tv.setText(span);
        }
        address_tv.setText(StringUtils.trimToEmpty(entity.getAddress()));
    }
}
