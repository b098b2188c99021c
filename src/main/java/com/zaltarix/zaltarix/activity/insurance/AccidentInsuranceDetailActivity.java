/*
 * Looks up one insurance of an order by its type code: the order detail is fetched, and the
 * matching insurance entry fills the name and purchase-hint labels.
 */
package com.zaltarix.zaltarix.activity.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.OrderDetail;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;

/** An insurance bought with an order: its name and what the purchase covers. */
public class AccidentInsuranceDetailActivity extends BaseActivity {
    private static final String ARG_ORDER_ID = "ARG_ORDER_ID";
    private static final String ARG_INSURANCE_TYPE = "ARG_INSURANCE_TYPE";

    /**
     * Entry point that needs both extras: the order id drives the request and the type picks the
     * entry.
     */
    public static void startActivityWithExtras(Context context, String orderId, String insuranceType) {
        context.startActivity(new Intent(context, AccidentInsuranceDetailActivity.class)
                .putExtra(ARG_ORDER_ID, orderId).putExtra(ARG_INSURANCE_TYPE, insuranceType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accident_insurance_detail);
        initToolbar();
        // Read once, before the request, and captured by the observer.
        String type = getIntent().getStringExtra(ARG_INSURANCE_TYPE);
        OrderService_.getInstance_(this).getOrderDetail(this, getIntent().getStringExtra(ARG_ORDER_ID)).subscribe(new BaseRx2Observer<OrderDetail>(this, true) {
            @Override
            public void onNext(OrderDetail orderDetail) {
                // No result or no insurance list leaves the labels as the layout sets them.
                if (orderDetail.getResult() == null || orderDetail.getResult().getOta_insurance_order_info() == null) return;
                for (OrderDetail.ResultEntity.OtaInsuranceOrderInfoEntity insurance : orderDetail.getResult().getOta_insurance_order_info()) {
                    // A null type matches nothing; if several entries share the type, the last
                    // one's text stays.
                    if (type != null && type.equals(insurance.getInsurance_type())) {
                        ((TextView) findViewById(R.id.name_tv)).setText(insurance.getInsurance_type_zh());
                        ((TextView) findViewById(R.id.hint_tv)).setText(insurance.getPurchase_hint());
                    }
                }
            }
        });
    }
}
