/*
 * Reads a top-up amount, checks that it is a positive decimal, and starts a payment for it through
 * Alipay or WeChat Pay. Subclasses change the income type, the WeChat pay type and the step after
 * payment by overriding incomeType, wechatPayType and onPaid. Both click handlers call amount()
 * first and stop on null, so a rejected amount never reaches a request. The Alipay path turns the
 * server's order string into an AliPayUtils payment that calls onPaid on success. The WeChat path
 * records a pay type, fetches the pay parameters and sends a PayReq through the IWXAPI made in
 * afterViews.
 */
package com.zaltarix.zaltarix.activity.personal.balance;

import android.content.Intent;
import android.widget.EditText;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.Alipay;
import com.zaltarix.zaltarix.model.MortageWechatPayEntity;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.OrderService;
import com.zaltarix.zaltarix.service.ShareDepositService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.utils.alipay.AliPayUtils;
import com.zaltarix.zaltarix.utils.wechatpay.Util;
import com.zaltarix.zaltarix.wxapi.WechatPayType;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.math.BigDecimal;

/**
 * Tops up the balance (members/pay.json, income type stored_value) through Alipay or WeChat Pay.
 * TopupShareDepositActivity reuses it for the shared deposit.
 */
@EActivity(R.layout.activity_balance_topup)
public class BalanceTopupActivity extends BaseActivity {

    @ViewById
    protected EditText amount_et;

    @Bean
    protected OrderService orderService;

    @Bean
    protected ShareDepositService shareDepositService;

    /**
     * Created in afterViews, which runs in the same view-binding pass that attaches the click
     * listeners, so it exists before wechat_tv can run.
     */
    private IWXAPI msgApi;
    /**
     * Null until the first usable Alipay order string arrives; kept so onDestroy can remove its
     * handler.
     */
    private AliPayUtils aliPayUtils;

    @AfterViews
    protected void afterViews() {
        msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
    }

    /** The amount to pay, or null after telling the user what is wrong with it. */
    protected String amount() {
        String amount = amount_et.getText().toString().trim();
        if (!isPositive(amount)) {
            toast("请输入正确的充值金额");
            return null;
        }
        return amount;
    }

    /**
     * BigDecimal does the parsing: "0.01" has signum 1 and passes; "0" and "-5" fail; "abc" and ""
     * throw NumberFormatException and return false. Exponent forms such as "1e2" also parse and
     * pass.
     */
    public static boolean isPositive(String amount) {
        try {
            return new BigDecimal(amount).signum() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    protected String incomeType() {
        return "stored_value";
    }

    protected int wechatPayType() {
        return WechatPayType.StoreValue;
    }

    /** After Alipay reports success: back to the balance, which reloads in onNewIntent. */
    protected void onPaid() {
        toast("充值成功");
        // CLEAR_TOP with SINGLE_TOP brings back a BalanceActivity already in the task and drops
        // the screens above it, rather than stacking a new copy; finish then removes this screen
        // as well.
        BalanceActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).start();
        finish();
    }

    @Click
    protected void alipay_tv() {
        String amount = amount();
        if (amount == null) return;
        BaseService.apiService.getAliPayInfo(amount, incomeType(), "")
                .compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(this))
                .subscribe(new BaseRx2Observer<Alipay>(this, true) {
                    @Override
                    public void onNext(Alipay alipay) {
                        // A missing result or a blank order string shows the generic request error
                        // and never opens Alipay.
                        if (alipay.getResult() == null || !StringUtils.isNotBlank(alipay.getResult().getResult())) {
                            toast(comRequestError);
                            return;
                        }
                        // Each payment makes a new AliPayUtils and replaces the reference, so
                        // onDestroy removes only the latest one's handler.
                        aliPayUtils = new AliPayUtils();
                        aliPayUtils.pay(BalanceTopupActivity.this, alipay.getResult().getResult(), () -> onPaid());
                    }
                });
    }

    @Click
    protected void wechat_tv() {
        String amount = amount();
        if (amount == null) return;
        // WXPayEntryActivity picks the screen after payment from this type.
        orderService.saveWechatPayType(wechatPayType());
        shareDepositService.getTopupMortageWechatPayInfo(this, amount, incomeType(), "")
                .subscribe(new BaseRx2Observer<MortageWechatPayEntity>(this, true) {
                    @Override
                    public void onNext(MortageWechatPayEntity entity) {
                        // Util.genPayReq fills req from the returned parameters; registerApp runs
                        // before sendReq on every tap.
                        PayReq req = new PayReq();
                        Util.genPayReq(req, entity.getResult().getResult());
                        msgApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                        msgApi.sendReq(req);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Only needed when an Alipay payment has been started; otherwise the field is still null.
        if (aliPayUtils != null) aliPayUtils.removeHandler();
        super.onDestroy();
    }
}
