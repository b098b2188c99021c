/*
 * Receives WeChat SDK payment results and sends a successful payment on to the screen that fits
 * what was paid for. onCreate fetches the order service and builds the SDK api, which hands the
 * launching intent, or a later one via onNewIntent, to onResp. That method acts only on pay
 * responses: error code 0 reads the pay type stored on the order service and picks a toast and
 * next screen, -2 and 1 only show a toast, and any other code shows nothing. Every path ends by
 * closing this activity.
 */
package com.zaltarix.zaltarix.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.easyrent.EasyRentActivity_;
import com.zaltarix.zaltarix.activity.easyrent.EasyRentApplyActivity;
import com.zaltarix.zaltarix.activity.easyrent.EasyRentPayActivity;
import com.zaltarix.zaltarix.activity.easyrent.MonthlyRentBenefitDetailActivity;
import com.zaltarix.zaltarix.activity.order.PaySuccessActivity;
import com.zaltarix.zaltarix.activity.personal.balance.BalanceActivity_;
import com.zaltarix.zaltarix.activity.personal.deposit.ShareDepositActivity;
import com.zaltarix.zaltarix.activity.personal.integral.IntegralPayActivity;
import com.zaltarix.zaltarix.activity.personal.integral.IntegralPaySuccessActivity;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.utils.ActivityCollector;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.apache.commons.lang.StringUtils;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    private OrderService_ mOrderService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order service carries the pay type and selected order id that onResp reads, so it
        // must be in place before the SDK can call back.
        mOrderService = OrderService_.getInstance_(this);

        api = WXAPIFactory.createWXAPI(ApplicationZaltarix_.getInstance().getApplicationContext(), "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the result now being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type skip all messages and fall through to the finish below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0:
                    // A pay type matching none of these cases shows no toast and opens nothing,
                    // but the activity still finishes.
                    switch (mOrderService.getWechatPayType()) {
                        case WechatPayType.Order:
                            ToastUtils.showShort("支付成功");
                            // isNotBlank rejects null, empty and whitespace-only ids, so the
                            // success screen opens only when an order id is known.
                            if (StringUtils.isNotBlank(mOrderService.getSelectOrderId())) {
                                PaySuccessActivity.startActivity(this, mOrderService.getSelectOrderId());
                            }
                            break;
                        case WechatPayType.Integral:

                            ToastUtils.showShort("支付成功");
                            Intent intent = new Intent(this, IntegralPaySuccessActivity.class);
                            // The success screen gets its id from the static score order number on
                            // IntegralPayActivity, not from the order service.
                            intent.putExtra("ARG_ID", IntegralPayActivity.scoreOrderNo);
                            startActivity(intent);
                            break;
                        case WechatPayType.StoreValue:

                            ToastUtils.showShort("支付成功");
                            startActivity(BalanceActivity_.class);
                            break;
                        case WechatPayType.ShareDeposit:
                            // A long toast is used because the message also warns that the bill
                            // amount shows up only about a minute later.
                            ToastUtils.showLong("支付成功\n账单金额需要1分钟左右才能显示,请稍后");
                            startActivity(ShareDepositActivity.class);
                            break;
                        case WechatPayType.OrderDeposit:
                            // A deposit for an order shows the toast and opens no further screen.
                            ToastUtils.showShort("支付成功");
                            break;
                        case WechatPayType.EasyRentDeposit:
                            ToastUtils.showShort("支付成功");

                            EasyRentActivity_.intent(this).delayInSeconds(3).start();

                            ActivityCollector.getInstance().finishActivity(EasyRentApplyActivity.class);
                            ActivityCollector.getInstance().finishActivity(EasyRentPayActivity.class);
                            ActivityCollector.getInstance().finishActivity(MonthlyRentBenefitDetailActivity.class);

                            ToastUtils.showShort("支付成功");
                            startActivity(MonthlyRentBenefitDetailActivity.class);
                            ActivityCollector.getInstance().finishActivity(EasyRentApplyActivity.class);
                            break;

                        case WechatPayType.MonthlyRentDeposit:
                            ToastUtils.showShort("支付成功");
                            startActivity(MonthlyRentBenefitDetailActivity.class);
                            // ActivityCollector closes any open EasyRentApplyActivity once the
                            // benefit detail screen has been started.
                            ActivityCollector.getInstance().finishActivity(EasyRentApplyActivity.class);
                            break;
                        case WechatPayType.MonthlyRentContinue:
                            ToastUtils.showShort("支付成功");
                            startActivity(MonthlyRentBenefitDetailActivity.class);
                            break;
                    }

                    break;
                case -2:
                    ToastUtils.showShort("取消支付");
                    break;
                case 1:
                    ToastUtils.showShort("支付失败");
                    break;
            }
        }
        // The guard avoids a second finish call when the activity is already finishing.
        if (!isFinishing()) {
            finish();
        }
    }
}
