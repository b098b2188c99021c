/*
 * Keeps the order state in fields. goods comes from the intent, num changes only through setNum,
 * myScore comes from the personal info request, and address is reloaded on every onResume. submit
 * checks points first. It then sends goods with a positive price to IntegralPayActivity and the
 * rest to the exchange dialog. The exchange without payment is finished in onActivityResult once
 * REQUEST_CAPTCHA comes back OK, and initIntegralData then refreshes the points.
 */
package com.zaltarix.zaltarix.activity.personal.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.personal.address.AddressManagerActivity;
import com.zaltarix.zaltarix.model.IntegralExchange;
import com.zaltarix.zaltarix.model.IntegralExchangeGood;
import com.zaltarix.zaltarix.model.ReceiverAddressListEntity;
import com.zaltarix.zaltarix.service.AddressManagerService_;
import com.zaltarix.zaltarix.service.IntegralService_;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.ListUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

/**
 * The exchange order of one goods: how many, the mailing address, and the points it takes against
 * the member's points. Goods with a cash part go on to IntegralPayActivity; the others are
 * exchanged in IntegralExchangeDialogFragment.
 */
public class IntegralOrderEditActivity extends BaseActivity {
    private static final String ARG_GOODS = "ARG_GOODS";
    /** CaptchaActivity's request code for an exchange without payment. */
    private static final int REQUEST_CAPTCHA = 1;

    private IntegralExchangeGood.ResultEntity.GoodsEntity goods;
    private ReceiverAddressListEntity.ResultBean address;
    /**
     * Never below 1, because setNum clamps it.
     */
    private int num = 1;
    /**
     * Stays 0 until loadScore answers, so before then submit refuses any goods with a positive
     * score.
     */
    private int myScore;
    private TextView numTv, totalTv, myScoreTv, addressTv;

    public static void startActivity(Context context, IntegralExchangeGood.ResultEntity.GoodsEntity goods) {
        context.startActivity(new Intent(context, IntegralOrderEditActivity.class).putExtra(ARG_GOODS, goods));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any view is set up, because the labels and setNum below all use goods.
        goods = getIntent().getParcelableExtra(ARG_GOODS);
        setContentView(R.layout.activity_integral_order_edit);
        initToolbar();
        ((TextView) findViewById(R.id.name_tv)).setText(goods.getName());
        ((TextView) findViewById(R.id.score_tv)).setText(goods.getScore() + "积分" + (price() == null ? "" : " + ¥" + price()));
        numTv = findViewById(R.id.num_tv);
        totalTv = findViewById(R.id.total_tv);
        myScoreTv = findViewById(R.id.my_score_tv);
        addressTv = findViewById(R.id.address_tv);
        findViewById(R.id.minus_tv).setOnClickListener(v -> setNum(num - 1));
        findViewById(R.id.plus_tv).setOnClickListener(v -> setNum(num + 1));
        addressTv.setOnClickListener(v -> startActivity(AddressManagerActivity.class));
        findViewById(R.id.submit_tv).setOnClickListener(v -> submit());
        setNum(1);
        // Points load once here. The address loads in onResume, which also runs on the first
        // start.
        loadScore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume picks up an address chosen or added in AddressManagerActivity.
        loadAddress();
    }

    /** After an exchange: the points here and on the points screens behind are loaded again. */
    public void initIntegralData() {
        loadScore();
        EventBus.getDefault().post(new IntegralExchange());
    }

    /** The cash part of one goods, or null for points only. */
    private BigDecimal price() {
        String price = goods.getPrice();
        // Empty, zero and negative prices all mean points only. For example, "0" gives null and
        // "9.90" gives 9.90.
        return TextUtils.isEmpty(price) || new BigDecimal(price).signum() <= 0 ? null : new BigDecimal(price);
    }

    private String cash() {
        // Price times quantity, for example 9.90 × 3 = 29.70. Callers check price() for null
        // first.
        return price().multiply(BigDecimal.valueOf(num)).toPlainString();
    }

    private void setNum(int n) {
        // Minus at 1 asks for 0 and stays at 1. There is no upper bound here.
        num = Math.max(1, n);
        numTv.setText(String.valueOf(num));
        // For example, score 200, price 9.90 and num 3 show 共需600积分 + ¥29.70.
        totalTv.setText("共需" + goods.getScore() * num + "积分"
                + (price() == null ? "" : " + ¥" + cash()));
    }

    private void loadScore() {
        addSubscription(PersonalCenterService_.getInstance_(this).getPersonalInfo(center -> {
            myScore = center.getResult().getCurrent_score();
            myScoreTv.setText("我的积分：" + myScore);
        }));
    }

    /** The address picked in the address list, else the first one. */
    private void loadAddress() {
        AddressManagerService_ service = AddressManagerService_.getInstance_(this);
        service.getReceiverAddressList(this).subscribe(new BaseRx2Observer<ReceiverAddressListEntity>() {
            @Override
            public void onNext(ReceiverAddressListEntity entity) {
                // Reset first, so an address no longer in the list is not kept.
                address = null;
                if (!ListUtils.isEmpty(entity.getResult())) {
                    address = entity.getResult().get(0);
                    for (ReceiverAddressListEntity.ResultBean bean : entity.getResult()) {
                        // The last id match wins. With no match, the first address stays.
                        if (bean.getId().equals(service.getSelectIdIfExist())) address = bean;
                    }
                }
                addressTv.setText(address == null ? "添加收货地址"
                        : address.getName() + "  " + address.getMobile() + "\n" + address.getAddress());
            }
        });
    }

    private void submit() {
        // For example, 200 points × 3 = 600 against 500 held is refused before anything is sent.
        if (goods.getScore() * num > myScore) {
            toast("积分不足");
            return;
        }
        String addressId = address == null ? null : address.getId();
        if (price() != null) {
            // The cash amount is the one shown in total_tv, worked out by cash() for the current
            // num.
            IntegralPayActivity.startActivity(this, goods.getId(), num, addressId, cash());
            return;
        }
        IntegralExchangeDialogFragment_.builder().sale_id(goods.getId()).addressBean(address).exchangeNum(num).build()
                .show(getSupportFragmentManager(), "IntegralExchangeDialogFragment");
    }

    /** Back from the SMS check that the exchange dialog asked for: the exchange is made here. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a check that did not return OK, do nothing.
        if (requestCode != REQUEST_CAPTCHA || resultCode != RESULT_OK) return;
        // onActivityResult runs before onResume, so address is still the one shown when the dialog
        // was opened, not a reload.
        IntegralService_.getInstance_(this).exchange(this, goods.getId(), num, address == null ? null : address.getId())
                .subscribe(new BaseRx2Observer<IntegralExchange>(this, true) {
                    @Override
                    public void onNext(IntegralExchange exchange) {
                        toast("兑换成功");
                        // Refreshes the points, so a second exchange is checked against the new
                        // balance.
                        initIntegralData();
                    }
                });
    }
}
