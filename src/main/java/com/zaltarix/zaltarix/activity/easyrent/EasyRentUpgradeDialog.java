/*
 * Dialog that shows the deposit needed to move to a given easy-rent level and lets the user pay it
 * by Alipay or WeChat. getDialog stores the amount and level as fragment arguments, and afterViews
 * shows them and creates the WeChat API object. Both pay buttons ask depositService for payment
 * info for the same amount with type "long_term_mortgage". An Alipay order string goes to
 * AliPayUtils, and a successful payment opens EasyRentActivity. WeChat info is copied into a
 * PayReq and sent through the WeChat API. onDestroy releases the AliPayUtils handler.
 */
package com.zaltarix.zaltarix.activity.easyrent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.model.Alipay;
import com.zaltarix.zaltarix.model.MortageWechatPayEntity;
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

@EFragment
public class EasyRentUpgradeDialog extends BaseDialogFragment {
    @ViewById
    TextView amount_tv;
    /**
     * Created in afterViews; sendPayReq relies on it, so a WeChat payment only works after the
     * views are bound.
     */
    private IWXAPI msgApi;
    /**
     * A fresh request is made on every WeChat tap and filled from the server response before it is
     * sent.
     */
    private PayReq req;

    @Bean
    OrderService orderService;

    @Bean
    ShareDepositService depositService;

    @FragmentArg
    float mAmount;

    @FragmentArg
    String easy_rent_level;

    @ViewById
    TextView title_tv;
    private AliPayUtils aliPayUtils;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The result of super is not used; with a non-null container, the two-argument inflate
        // attaches the layout and returns the container itself.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_pay_rent_deposit, container);
    }

    @AfterViews
    void afterViews() {
        // With an empty or null level, the title keeps the text set in the layout.
        if (!TextUtils.isEmpty(easy_rent_level)) {
            title_tv.setText("升级到" + easy_rent_level + "会员所需押金");
        }
        msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
        amount_tv.setText(NumberUtils.trimNumber(mAmount) + "元");
    }

    @Click
    void alipay_tv() {
        showProgressDialog();

        // String.valueOf on the float sends, for example, 199.0f as "199.0"; the response goes to
        // action1Alipay, which hides the progress dialog shown above.
        addSubscription(depositService.getTopupMortageAlipayPayInfo(String.valueOf(mAmount), "long_term_mortgage", "", this::action1Alipay));
    }

    /**
     * A null result only hides the progress dialog. Alipay starts only when the call succeeded and
     * the nested order string is not blank; otherwise the server's error_msg is shown as a toast.
     */
    public void action1Alipay(Alipay result) {
        dismissProgressDialog();
        if (result != null) {
            if (result.isSuccess() && result.getResult() != null && StringUtils.isNotBlank(result.getResult().getResult())) {
                String payRequest = result.getResult().getResult();
                // Kept in a field so onDestroy can remove its handler.
                aliPayUtils = new AliPayUtils();
                aliPayUtils.pay(getActivity(), payRequest, new AliPayUtils.OnAliPayListener() {
                    @Override
                    public void onPaySuccess() {
                        EasyRentActivity_.intent(getActivity()).start();
                    }
                });
            } else {
                ToastUtils.showShort(result.getError_msg());
            }
        }
    }

    @Click
    void wechat_tv() {
        req = new PayReq();
        // Records payment type 4 before the request is made, in the order service.
        orderService.saveWechatPayType(4);
        depositService.getTopupMortageWechatPayInfo(getActivity(), String.valueOf(mAmount),"long_term_mortgage", "").subscribe(new BaseRx2Observer<MortageWechatPayEntity>(getActivity(),true) {
            @Override
            public void onNext(MortageWechatPayEntity mortageWechatPayEntity) {
                // The nested result payload fills the PayReq fields, and the request is sent right
                // after.
                Util.genPayReq(req, mortageWechatPayEntity.getResult().getResult());
                sendPayReq();
            }
        });
    }

    private void sendPayReq() {
        // The app is registered with the WeChat API before every send.
        msgApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        msgApi.sendReq(req);
    }

    /**
     * Passes the values through the fragment builder as arguments, so the framework restores them
     * if the dialog is re-created.
     */
    public static EasyRentUpgradeDialog getDialog(float amount, String easy_rent_level) {
        return EasyRentUpgradeDialog_.builder()
                .mAmount(amount)
                .easy_rent_level(easy_rent_level)
                .build();
    }

    @Override
    public void onDestroy() {
        if(aliPayUtils != null){
            // Null when Alipay was never started.
            aliPayUtils.removeHandler();
        }
        super.onDestroy();
    }
}
