/*
 * Row view that fills five text fields from one traffic violation; a null violation leaves the row
 * as it was.
 */
package com.zaltarix.zaltarix.adapter.order;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.OrderDetail;
import com.zaltarix.zaltarix.utils.NumberUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/** One traffic violation of an order: when, where, what, the fine and the points. */
@EViewGroup(R.layout.item_order_detail_break_rule)
public class OrderDetailBreakRuleItem extends LinearLayout {
    @ViewById
    TextView time, address, description, fine, deduct_points;

    public OrderDetailBreakRuleItem(Context context) {
        super(context);
    }

    public void bind(OrderDetail.ResultEntity.BreakRule breakRule) {
        if (breakRule == null) return;
        time.setText(breakRule.getHappen_time_formatted());
        address.setText(breakRule.getAddress());
        description.setText(breakRule.getDescription());
        // The fine goes through NumberUtils.trimNumber before the yuan text is added; the points
        // are put in as they come.
        fine.setText("罚款" + NumberUtils.trimNumber(breakRule.getFine()) + "元");
        deduct_points.setText("扣" + breakRule.getDeduct_points() + "分");
    }
}
