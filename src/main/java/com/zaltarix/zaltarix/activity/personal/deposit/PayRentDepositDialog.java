/*
 * Dialog fragment that shows a deposit amount for an order and lets the user pay it by Alipay or
 * WeChat Pay. The order id and amount arrive as fragment arguments set by getDialog. afterViews
 * creates the WeChat API handle that sendPayReq later uses, so the WeChat path depends on view
 * injection having run. The Alipay path fetches pay info, hands it to AliPayUtils and dismisses
 * the dialog from the success callback. The WeChat path fills a PayReq from the server's pay info
 * and sends it. onDestroy releases the Alipay handler and the WeChat subscription kept in fields.
 */
package com.zaltarix.zaltarix.activity.personal.deposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.model.LongRentDepositAlipay;
import com.zaltarix.zaltarix.model.OrderWechatPayKeyEntity;
import com.zaltarix.zaltarix.service.OrderService;
import com.zaltarix.zaltarix.service.ShareDepositService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.zaltarix.zaltarix.utils.alipay.AliPayUtils;
import com.zaltarix.zaltarix.utils.wechatpay.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

import io.reactivex.disposables.Disposable;

/**
 * 支付租车押金弹框
 */
@EFragment
public class PayRentDepositDialog extends BaseDialogFragment {
    /**
     * Raw amount string, shown through NumberUtils.trimNumber with a 元 suffix.
     */
    @FragmentArg
    String mAmount;
    /**
     * Order id sent with both the Alipay and the WeChat pay-info requests.
     */
    @FragmentArg
    String mOrderId;

    @Bean
    OrderService orderService;
    @Bean
    ShareDepositService depositService;

    @ViewById
    TextView amount_tv;

    /**
     * Created in afterViews and used only by sendPayReq.
     */
    private IWXAPI msgApi;
    private PayReq req;
    private AliPayUtils aliPayUtils;
    /**
     * Kept from onSubscribe so that onDestroy can dispose of a pending WeChat pay-info request.
     */
    private Disposable wechatPayDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView( inflater,container,savedInstanceState);
        return inflater.inflate(R.layout.dialog_pay_rent_deposit, container ,false);
    }

    @AfterViews
    void afterViews() {
        msgApi = WXAPIFactory.createWXAPI(ApplicationZaltarix_.getInstance().getApplicationContext(), null);
        amount_tv.setText(NumberUtils.trimNumber(mAmount) + "元");
    }

    /**
     * 支付宝支付
     */
    @Click
    void alipay_tv() {
        showProgressDialog();
        // The progress dialog shown above is closed in action1Alipay, which runs as the result
        // callback of this request.
        addSubscription(depositService.getLongRentDepositAlipay(mOrderId, this::action1Alipay));
    }


    public void action1Alipay(LongRentDepositAlipay alipay) {
        dismissProgressDialog();
        // Payment starts only when the response is non-null, successful and carries non-blank pay
        // info; any other case shows the generic request-error toast.
        if (alipay !=null && alipay.isSuccess() && alipay.getResult() != null && StringUtils.isNotBlank(alipay.getResult().getPay_info())) {
            String pay_info = alipay.getResult().getPay_info();
            aliPayUtils = new AliPayUtils();
            // The callback runs on payment success; dismissAllowingStateLoss lets the dialog close
            // even after the host's state has been saved.
            aliPayUtils.pay(getActivity(), pay_info, () -> {
                ToastUtils.showShort("支付成功");
                PayRentDepositDialog.this.dismissAllowingStateLoss();
            });
        }else {
            ToastUtils.showShort(R.string.comRequestError);
        }
    }

    /**
     * 微信支付
     */
    @Click
    void wechat_tv() {
        // A new PayReq is made on each click; onNext fills it through Util.genPayReq before
        // sendPayReq reads the field.
        req = new PayReq();
        //设置订单支付类型、
        orderService.saveWechatPayType(3);
        depositService.getOrderWechatPayInfo(getActivity(), mOrderId).subscribe(new BaseRx2Observer<OrderWechatPayKeyEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                wechatPayDisposable = d;
            }

            @Override
            public void onNext(OrderWechatPayKeyEntity entity) {
                Util.genPayReq(req, entity.getResult().getPay_info());
                sendPayReq();

            }
        });
    }

    //发送微信的订单支付
    private void sendPayReq() {
        // The app id is registered on every send, just before the filled request is dispatched.
        msgApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        msgApi.sendReq(req);
    }

    /**
     * Factory that sets both fragment arguments through the generated builder.
     */
    public static PayRentDepositDialog getDialog(String orderId, String amount) {
        return PayRentDepositDialog_.builder()
                .mOrderId(orderId)
                .mAmount(amount)
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either field can still be null if its payment path was never started.
        if (aliPayUtils != null) {
            aliPayUtils.removeHandler();
        }
        if (wechatPayDisposable != null) {
            wechatPayDisposable.dispose();
        }
    }


}
