/*
 * Lets the member pay one order. afterViews loads the order detail, which fills the amount due,
 * the price lines and the notices, and also loads the member's balance; for type 6 it adds payment
 * tips. The five online ways and the balance share one selection state, mPayType and useBalance,
 * which showPayType() draws. submit() either hands the order to the password screen for a balance
 * payment or requests pay parameters for the chosen way. An Alipay callback or the balance event
 * leads to onPaySuccess(); its paid flag then blocks another submit and lets back leave without
 * the warning dialog.
 */
package com.zaltarix.zaltarix.activity.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltarix.zaltarix.Cache;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.personal.balance.BalanceInputPasswordActivity_;
import com.zaltarix.zaltarix.db.snappydb.dao.OrderDao;
import com.zaltarix.zaltarix.model.Alipay;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.NewPayResponseEntity;
import com.zaltarix.zaltarix.model.OrderDetail;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.WechatPay;
import com.zaltarix.zaltarix.model.WechatPayKeyEntity;
import com.zaltarix.zaltarix.service.BalanceService;
import com.zaltarix.zaltarix.service.BaseDataService;
import com.zaltarix.zaltarix.service.CreditcardSerivce;
import com.zaltarix.zaltarix.service.LoginService;
import com.zaltarix.zaltarix.service.OrderService;
import com.zaltarix.zaltarix.service.PersonalCenterService;
import com.zaltarix.zaltarix.umeng.CountEvent;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.DialogUtils;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.alipay.AliPayUtils;
import com.zaltarix.zaltarix.utils.wechatpay.Util;
import com.zaltarix.zaltarix.wxapi.WechatPayType;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;
import org.androidannotations.annotations.res.StringRes;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pays an order: the amount due and its price lines, one online way (Alipay, WeChat, JD, bank
 * cards) or the account balance. type 2 is an ordinary order, 6 a free ride.
 */
@EActivity(R.layout.activity_pay)
public class PayActivity extends BaseActivity {
    /**
     * These values are also indexes into the array in showPayType(), so their order must stay
     * alipay, weixin, jingdong, grc_bank, abc.
     */
    public static final int PAY_ALIPAY = 0, PAY_WECHAT = 1, PAY_JD = 2, PAY_GRC = 3, PAY_ABC = 4;

    @ViewById
    View parentLayout, success_tv, pay_ll, balance_ll;
    @ViewById
    TextView alipay, weixin, jingdong, grc_bank, abc, submit, remaining_time_tv, amount_tv, warning_tv,
            notification_tv, note_content_tv, online_pay_title_tv, balance_tv;
    @ViewById
    LinearLayout finish_message_ll;
    @ViewById
    RecyclerView prepay_rv;
    @ViewById
    ImageView balance_icon_iv;
    @StringRes
    String myOrderTitle, myOrderInfoTitle, myOrderInfoMessage, waitingPriceStr;
    @ColorRes
    int comTitleBg;
    @Bean
    OrderService orderService;
    @Bean
    CountEvent countEvent;
    @Bean
    Cache cache;
    @Bean
    OrderDao orderDao;
    @Bean
    CreditcardSerivce mCreditcardSerivce;
    @Bean
    LoginService mLoginService;
    @Bean
    PersonalCenterService personalCenterService;
    @Bean
    BaseDataService baseDataService;
    @Bean
    BalanceService balanceService;
    @Extra
    String orderId;
    @Extra
    int type = 2;
    /** The chosen online way (PAY_*). */
    @Extra
    int mPayType = PAY_ALIPAY;

    /**
     * While true, no online way is drawn as checked; mPayType is kept, so turning the balance off
     * checks the previous way again.
     */
    private boolean useBalance;
    /**
     * Set only by showPaid(); it stops submit() and lets back leave at once.
     */
    private boolean paid;

    public static void startActivity(Context context, String orderId) {
        startActivity(context, orderId, 2);
    }

    public static void startActivity(Context context, String orderId, int type) {
        PayActivity_.intent(context).orderId(orderId).type(type).start();
    }

    @AfterViews
    void afterViews() {
        countEvent.payActivity();
        // toolbar may be null when the layout has none, so the color is applied only when it
        // exists.
        if (toolbar != null) toolbar.setBackgroundColor(comTitleBg);
        showPayType();
        orderService.getOrderDetail(this, orderId).subscribe(new BaseRx2Observer<OrderDetail>(this, true) {
            @Override
            public void onNext(OrderDetail orderDetail) {
                showOrder(orderDetail.getResult());
            }
        });
        // The balance loads alongside the order detail; the text stays unchanged when the result
        // is empty.
        personalCenterService.getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>() {
            @Override
            public void onNext(PersonalCenter personalCenter) {
                if (personalCenter.getResult() != null) {
                    balance_tv.setText("余额：" + NumberUtils.trimNumber(personalCenter.getResult().getBalance()) + "元");
                }
            }
        });
        // Only free-ride payments show the tips, and only when the base data carries them.
        if (type == 6) {
            addSubscription(baseDataService.getBaseData(baseData -> {
                if (baseData.getResult() != null && baseData.getResult().getFree_ride_payment_tips() != null) {
                    notification_tv.setText(baseData.getResult().getFree_ride_payment_tips());
                    notification_tv.setVisibility(View.VISIBLE);
                }
            }));
        }
    }

    private void showOrder(OrderDetail.ResultEntity order) {
        if (order == null) return;
        // With no order group the number is empty, so the line reads just the prefix and the unit.
        String due = order.getOrder_group() == null ? "" : NumberUtils.trimNumber(order.getOrder_group().getDue_payment());
        amount_tv.setText(waitingPriceStr + due + "元");
        // When isPay_status() is false the screen goes straight to its paid state, and the price
        // lines and notices are left unfilled.
        if (!order.isPay_status()) {
            showPaid();
            return;
        }
        if (order.getPrice_detail() != null) {
            prepay_rv.setAdapter(new CommonAdapter<OrderDetail.ResultEntity.PriceDetailEntity>(this, R.layout.item_order_price_detail, order.getPrice_detail()) {
                @Override
                protected void convert(ViewHolder holder, OrderDetail.ResultEntity.PriceDetailEntity entity, int position) {
                    holder.setText(R.id.price_name_tv, entity.getName())
                            .setText(R.id.price_value_tv, NumberUtils.trimNumber(entity.getValue()) + "元");
                }
            });
        }
        OrderDetail.ResultEntity.NoticeEntity notices = order.getNotices();
        if (notices != null && ListUtils.isNotEmpty(notices.getPre_pay_limit_attached_rule())) {
            // Each attached rule becomes one line of the collapsible note.
            note_content_tv.setText(String.join("\n", notices.getPre_pay_limit_attached_rule()));
        }
    }

    private void showPayType() {
        TextView[] ways = {alipay, weixin, jingdong, grc_bank, abc};
        for (int i = 0; i < ways.length; i++) {
            // For example, mPayType 1 with useBalance true checks only the balance icon; tapping
            // weixin calls select(1), which clears useBalance and checks weixin.
            boolean checked = !useBalance && i == mPayType;
            ways[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, checked ? R.drawable.btn_checked : R.drawable.btn_uncheck, 0);
        }
        balance_icon_iv.setImageResource(useBalance ? R.drawable.btn_checked : R.drawable.btn_uncheck);
    }

    private void select(int payType) {
        mPayType = payType;
        // Picking an online way always turns the balance off, so at most one choice shows as
        // checked.
        useBalance = false;
        showPayType();
    }

    @Click
    void alipay() {
        select(PAY_ALIPAY);
    }

    @Click
    void weixin() {
        select(PAY_WECHAT);
    }

    @Click
    void jingdong() {
        select(PAY_JD);
    }

    @Click
    void grc_bank() {
        select(PAY_GRC);
    }

    @Click
    void abc() {
        select(PAY_ABC);
    }

    @Click
    void balance_ll() {
        // Toggling leaves mPayType alone, so turning the balance off restores the earlier online
        // way.
        useBalance = !useBalance;
        showPayType();
    }

    @Click({R.id.note_title_tv})
    void click(View view) {
        note_content_tv.setVisibility(note_content_tv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Click
    void finish_message_tv() {
        countEvent.payActivityOrderDetail();
        // Opens the order's detail, and finishing removes this screen so back does not return to
        // it.
        ShowOrderDetailActivity.actionStart(this, orderId, false, true);
        finish();
    }

    @Click
    void submit() {
        // Once paid, further taps do nothing, which prevents paying twice from this screen.
        if (paid) return;
        countEvent.payActivitySubmit();
        if (useBalance) {
            String json;
            try {
                // The payload holds only the order id; if building it fails, the tap is dropped
                // silently.
                json = new JSONObject().put("order_id", orderId).toString();
            } catch (JSONException e) {
                return;
            }
            // The password screen takes over here; its outcome reaches this screen as the event
            // handled by onBalancePaid.
            BalanceInputPasswordActivity_.intent(this).jsonString(json).order_id(orderId).pay_type("zaltarix_pay").start();
            return;
        }
        // default covers PAY_ABC and any other value mPayType may hold, including one passed in as
        // an extra.
        switch (mPayType) {
            case PAY_ALIPAY:
                orderService.getAlipayInfo(this, orderId, null, null).subscribe(new BaseRx2Observer<Alipay>(this, true) {
                    @Override
                    public void onNext(Alipay alipay) {
                        // Among the online ways, only this one moves the screen to paid from here,
                        // through the callback passed to AliPayUtils.
                        new AliPayUtils().pay(PayActivity.this, alipay.getResult().getResult(), () -> onPaySuccess());
                    }
                });
                break;
            case PAY_WECHAT:
                // The pay type and order id are saved through orderService before the request;
                // this branch itself never calls onPaySuccess.
                orderService.saveWechatPayType(WechatPayType.Order);
                orderService.saveSelectOrderId(orderId);
                orderService.getWechatPayInfo(this, orderId, null, null).subscribe(new BaseRx2Observer<WechatPay>(this, true) {
                    @Override
                    public void onNext(WechatPay wechatPay) {
                        WechatPayKeyEntity key = wechatPay.getResult().getResult();
                        // The app id comes from the server response and is registered with the
                        // WeChat SDK before the request is sent.
                        IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, key.getAppid());
                        api.registerApp(key.getAppid());
                        PayReq req = new PayReq();
                        Util.genPayReq(req, key);
                        // sendReq returns false when the request could not be handed to WeChat,
                        // and the member is then told the payment did not finish.
                        if (!api.sendReq(req)) {
                            toast("未能打开微信，支付未完成");
                        }
                    }
                });
                break;
            case PAY_JD:
                // JD, GRC and ABC all end with the unpaid toast from unpaidObserver().
                orderService.getJingDongPayInfo(this, orderId, null, null).subscribe(unpaidObserver());
                break;
            case PAY_GRC:
                orderService.getGRCPayInfo(this, orderId, null, null).subscribe(unpaidObserver());
                break;
            default:
                orderService.getABCPayInfo(this, orderId, null, null).subscribe(unpaidObserver());
                break;
        }
    }

    /** The bank pages these ways lead to cannot open here, so the order stays unpaid. */
    private <T extends BaseEntity> BaseRx2Observer<T> unpaidObserver() {
        return new BaseRx2Observer<T>(this, true) {
            @Override
            public void onNext(T entity) {
                toast("支付未完成");
            }
        };
    }

    /** The balance password screen posts this once the backend accepted the payment. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalancePaid(NewPayResponseEntity entity) {
        // An event without a result, or with a result that is not a success, leaves the screen
        // unchanged.
        if (entity.getResult() != null && entity.getResult().isSuccess()) onPaySuccess();
    }

    private void onPaySuccess() {
        // The screen switches to paid before the success page opens, so returning here shows the
        // finished state and back works directly.
        showPaid();
        PaySuccessActivity.startActivity(this, orderId);
    }

    private void showPaid() {
        paid = true;
        pay_ll.setVisibility(View.GONE);
        submit.setVisibility(View.GONE);
        success_tv.setVisibility(View.VISIBLE);
        finish_message_ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (paid) {
            super.onBackPressed();
            return;
        }
        // While the order is unpaid, back asks first: the negative button keeps the member here,
        // and the positive one opens the order list and closes this screen.
        new DialogUtils.Builder(this)
                .setTitle(myOrderInfoTitle)
                .setMessage(myOrderInfoMessage)
                .setNegativeButton("继续支付", null)
                .setPositiveButton(myOrderTitle, v -> {
                    startActivity(OrderActivity_.class);
                    finish();
                })
                .show();
    }
}
