/*
 * Reads the goods id, count, address id and displayed amount from the intent. It then asks the
 * server for an Alipay order or for WeChat Pay parameters for that exchange. Either reply carries
 * the exchange number, which is stored in the static scoreOrderNo before the payment app opens.
 * Alipay calls back onPaid here; onPaid opens the success screen with that number and closes this
 * one. The WeChat path records the payment type first, and this screen has no WeChat callback of
 * its own.
 */
package com.zaltarix.zaltarix.activity.personal.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.Alipay;
import com.zaltarix.zaltarix.model.WechatPay;
import com.zaltarix.zaltarix.model.WechatPayKeyEntity;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.alipay.AliPayUtils;
import com.zaltarix.zaltarix.utils.wechatpay.Util;
import com.zaltarix.zaltarix.wxapi.WechatPayType;

/**
 * Pays the cash part of a points goods exchange (members/score_goods_exchange_pay.json) with Alipay
 * or WeChat Pay; a paid exchange opens IntegralPaySuccessActivity.
 */
public class IntegralPayActivity extends BaseActivity {
    private static final String ARG_GOOD_ID = "ARG_GOOD_ID", ARG_NUM = "ARG_NUM", ARG_ADDRESS_ID = "ARG_ADDRESS_ID", ARG_AMOUNT = "ARG_AMOUNT";
    /** The exchange being paid; WXPayEntryActivity reads it when WeChat Pay reports back. */
    public static String scoreOrderNo;

    private AliPayUtils aliPayUtils;

    public static void startActivity(Context context, String scoreGoodId, int num, String addressId, String amount) {
        context.startActivity(new Intent(context, IntegralPayActivity.class).putExtra(ARG_GOOD_ID, scoreGoodId)
                .putExtra(ARG_NUM, num).putExtra(ARG_ADDRESS_ID, addressId).putExtra(ARG_AMOUNT, amount));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_pay);
        initToolbar();
        ((TextView) findViewById(R.id.amount_tv)).setText("¥" + getIntent().getStringExtra(ARG_AMOUNT));
        findViewById(R.id.alipay_tv).setOnClickListener(v -> alipay());
        findViewById(R.id.wechat_tv).setOnClickListener(v -> wechat());
    }

    private String goodId() {
        return getIntent().getStringExtra(ARG_GOOD_ID);
    }

    private int num() {
        // Gives 1 if the extra is missing.
        return getIntent().getIntExtra(ARG_NUM, 1);
    }

    private String addressId() {
        return getIntent().getStringExtra(ARG_ADDRESS_ID);
    }

    private void alipay() {
        BaseService.apiService.integralGoodAliPay(goodId(), num(), "alipay", addressId())
                .compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(this))
                .subscribe(new BaseRx2Observer<Alipay>(this, true) {
                    @Override
                    public void onNext(Alipay alipay) {
                        // Stored before pay(), so onPaid can pass the number on.
                        scoreOrderNo = alipay.getResult().getScore_good_no();
                        // Kept in a field so onDestroy can remove its handler.
                        aliPayUtils = new AliPayUtils();
                        aliPayUtils.pay(IntegralPayActivity.this, alipay.getResult().getResult(), () -> onPaid());
                    }
                });
    }

    private void wechat() {
        // WXPayEntryActivity picks the screen after payment from this type.
        OrderService_.getInstance_(this).saveWechatPayType(WechatPayType.Integral);
        BaseService.apiService.integralGoodWeChatPay(goodId(), num(), "wechat", addressId())
                .compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(this))
                .subscribe(new BaseRx2Observer<WechatPay>(this, true) {
                    @Override
                    public void onNext(WechatPay wechatPay) {
                        scoreOrderNo = wechatPay.getResult().getScore_good_no();
                        WechatPayKeyEntity key = wechatPay.getResult().getResult();
                        // The app id comes from the server reply, so the WeChat API is created and
                        // registered for each payment.
                        IWXAPI api = WXAPIFactory.createWXAPI(IntegralPayActivity.this, key.getAppid());
                        api.registerApp(key.getAppid());
                        PayReq req = new PayReq();
                        Util.genPayReq(req, key);
                        // A false return only shows a toast. The screen stays, so another method
                        // can be chosen.
                        if (!api.sendReq(req)) toast("未能打开微信，支付未完成");
                    }
                });
    }

    private void onPaid() {
        // Reads the static number rather than an instance field, so the value comes from the
        // latest pay reply of any IntegralPayActivity.
        startActivity(new Intent(this, IntegralPaySuccessActivity.class).putExtra(IntegralPaySuccessActivity.ARG_ID, scoreOrderNo));
        // Finished, so Back from the success screen does not return to payment.
        finish();
    }

    @Override
    protected void onDestroy() {
        // aliPayUtils is set only after an Alipay reply, hence the null check.
        if (aliPayUtils != null) aliPayUtils.removeHandler();
        super.onDestroy();
    }
}
