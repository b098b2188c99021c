package com.zaltarix.zaltarix.activity.personal.integral;

import android.os.Bundle;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.IntegralExchange;

import org.greenrobot.eventbus.EventBus;

/** A paid points goods exchange: its number (extra ARG_ID) and the way to its detail. */
public class IntegralPaySuccessActivity extends BaseActivity {
    public static final String ARG_ID = "ARG_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_pay_success);
        initToolbar();
        String scoreGoodNo = getIntent().getStringExtra(ARG_ID);
        ((TextView) findViewById(R.id.order_no_tv)).setText("兑换单号：" + scoreGoodNo);
        findViewById(R.id.detail_tv).setOnClickListener(v -> {
            IntegralOrderDetailActivity_.intent(this).integral_no(scoreGoodNo).start();
            finish();
        });
        // The points were spent: the points screens behind load them again.
        EventBus.getDefault().post(new IntegralExchange());
    }
}
