/*
 * Confirms a paid order. It is opened with an order id and fetches that order's detail from
 * OrderService_, then fills in the order number and amount. The user can then move on to the
 * order's detail screen or back to the main screen, and this screen closes itself either way. The
 * id arrives as an intent extra and is kept in orderId so both buttons can reuse it.
 */
package com.zaltarix.zaltarix.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.main.MainActivity_;
import com.zaltarix.zaltarix.model.OrderDetail;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.NumberUtils;

import org.androidannotations.annotations.EActivity;

/** Shown after an order is paid: its number and amount, and the way on to the order or home. */
@EActivity
public class PaySuccessActivity extends BaseActivity {
    /**
     * Extra key shared by startActivity, which writes the id, and onCreate, which reads it back.
     */
    private static final String ARG_ORDER_ID = "ARG_ORDER_ID";
    private String orderId;

    public static void startActivity(Context context, String orderId) {
        // Targets PaySuccessActivity_, not this class, so the string injection and toolbar binding
        // done there run before this onCreate body.
        context.startActivity(new Intent(context, PaySuccessActivity_.class).putExtra(ARG_ORDER_ID, orderId));
    }

    public static void actionStart(Context context, String orderId) {
        startActivity(context, orderId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initToolbar and before the lookups in onNext, both of which need the inflated
        // layout.
        setContentView(R.layout.activity_pay_success);
        initToolbar();
        orderId = getIntent().getStringExtra(ARG_ORDER_ID);
        OrderService_.getInstance_(this).getOrderDetail(this, orderId).subscribe(new BaseRx2Observer<OrderDetail>(this, true) {
            @Override
            public void onNext(OrderDetail orderDetail) {
                OrderDetail.ResultEntity order = orderDetail.getResult();
                // A reply without a result leaves the layout's own text in place; a missing order
                // group likewise skips only the amount line.
                if (order == null) return;
                ((TextView) findViewById(R.id.order_no_tv)).setText("订单号：" + order.getOrder_no());
                if (order.getOrder_group() != null) {
                    ((TextView) findViewById(R.id.amount_tv)).setText("订单金额：" + NumberUtils.trimNumber(order.getOrder_group().getAmount()) + "元");
                }
            }
        });
    }

    public void onClickOrderDetail(View view) {
        ShowOrderDetailActivity.actionStart(this, orderId, false, true);
        finish();
    }

    public void onClickHome(View view) {
        // CLEAR_TOP reuses a MainActivity already in the task and drops the screens above it,
        // instead of stacking a new copy.
        startActivity(MainActivity_.intent(this).get().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
