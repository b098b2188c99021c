/*
 * A LinearLayout row that bind() fills from one relet log entry once the layout is inflated.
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

/** One relet of an order: the new return time, its price and its state ("waitting" is unpaid). */
@EViewGroup(R.layout.item_order_detail_relet)
public class OrderDetailReletItem extends LinearLayout {
    /**
     * Assigned only when OrderDetailReletItem_ inflates the layout, so calling bind earlier fails
     * on null views.
     */
    @ViewById
    TextView relet_end_at_tv, amount_tv, status_tv;

    public OrderDetailReletItem(Context context) {
        super(context);
    }

    public void bind(OrderDetail.ResultEntity.ReletLogsEntity relet) {
        // A null entry keeps whatever the row already shows.
        if (relet == null) return;
        relet_end_at_tv.setText("续租至 " + relet.getRelet_end_at());
        amount_tv.setText(NumberUtils.trimNumber(relet.getAmount()) + "元");
        // Any status other than waitting, null included, shows 已支付.
        status_tv.setText("waitting".equals(relet.getRelet_status()) ? "待支付" : "已支付");
    }
}
