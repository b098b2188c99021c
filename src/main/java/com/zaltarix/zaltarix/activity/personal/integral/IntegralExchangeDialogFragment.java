/*
 * A confirmation dialog for exchanging points for one sale item that, after a successful exchange,
 * turns into a shortcut to the result. The submit handler has two modes, chosen by whether result
 * is set. Before a successful exchange, it asks the service whether a captcha is needed, then
 * either performs the exchange or opens the captcha screen. After success, it dismisses the dialog
 * and routes by exchange type. The sale id, address and quantity arrive as fragment arguments.
 * result is the only state carried from one submit click to the next.
 */
package com.zaltarix.zaltarix.activity.personal.integral;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.activity.personal.CaptchaActivity;
import com.zaltarix.zaltarix.activity.personal.coupon.CouponListActivity;
import com.zaltarix.zaltarix.model.IntegralExchange;
import com.zaltarix.zaltarix.model.NeedExchangeCaptchaEntity;
import com.zaltarix.zaltarix.model.ReceiverAddressListEntity;
import com.zaltarix.zaltarix.service.IntegralService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.DisplayUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_dialog_integral_exchange)
public class IntegralExchangeDialogFragment extends BaseDialogFragment {

    /**
     * Exchange type value that sends the detail button to the coupon list instead of the order
     * detail screen.
     */
    public static final String RENTAL_COUPON = "rental_coupon";

    @FragmentArg
    String sale_id;

    @FragmentArg
    ReceiverAddressListEntity.ResultBean addressBean;
    @FragmentArg
    int exchangeNum;
    @Bean
    IntegralService integralService;
    @ViewById
    View cancel_tv;
    @ViewById
    TextView submit_tv;
    @ViewById
    ImageView icon_iv;
    @ViewById
    TextView content_tv;

    /**
     * Null until an exchange returns a non-null result; once set, submit_tv navigates instead of
     * exchanging again.
     */
    private IntegralExchange.ResultEntity result;

    @Click
    void submit_tv() {
        if (result != null) {
            // The dialog is closed before navigating, so it does not sit over the next screen.
            dismissAllowingStateLoss();
            if (RENTAL_COUPON.equals(result.getExchange_type())) {
                CouponListActivity.startActivity(getActivity(), 1);
            } else {
                IntegralOrderDetailActivity_.intent(this).integral_no(result.getScore_good_no()).start();
            }
        } else {
            // The address is optional; with no address bean, a null id is passed through to the
            // exchange call.
            String receiving_address_id = addressBean != null ? addressBean.getId() : null;
            // A quantity of 0 becomes 1, e.g. 0 becomes 1 and 3 stays 3; an absent argument also
            // lands here, since an int field defaults to 0.
            exchangeNum = exchangeNum == 0 ? 1 : exchangeNum;
            // Held in a final local so the anonymous observer below can capture it.
            final String finalReceiving_address_id = receiving_address_id;
            integralService.checkNeedExchangeCaptcha(getActivity(), sale_id)
                    .subscribe(new BaseRx2Observer<NeedExchangeCaptchaEntity>(getActivity(), true) {
                        @Override
                        public void onNext(NeedExchangeCaptchaEntity needExchangeCaptchaEntity) {
                            // The exchange runs here only when the server reports no captcha is
                            // needed; otherwise the flow moves to the captcha screen and this
                            // dialog stays open.
                            if (!needExchangeCaptchaEntity.getResult().isNeed_captcha()) {
                                integralService.exchange(IntegralExchangeDialogFragment.this.getActivity(), sale_id, exchangeNum, finalReceiving_address_id)
                                        .subscribe(new BaseRx2Observer<IntegralExchange>(IntegralExchangeDialogFragment.this.getActivity(), true) {
                                            @Override
                                            public void onNext(IntegralExchange integralExchange) {
                                                // Both a failed call and a success without a result
                                                // show the server's error message and leave the
                                                // dialog unchanged, so submit can be pressed again.
                                                if (!integralExchange.isSuccess()) {
                                                    ToastUtils.showShort(integralExchange.getError_msg());
                                                    return;
                                                }
                                                result = integralExchange.getResult();
                                                if (result == null) {
                                                    ToastUtils.showShort(integralExchange.getError_msg());
                                                    return;
                                                }
                                                // Switches the dialog to its success state: cancel
                                                // is hidden, the submit button is relabelled, and
                                                // the success icon is shown.
                                                cancel_tv.setVisibility(View.GONE);
                                                submit_tv.setText("查看详情");
                                                content_tv.setText("兑换成功");
                                                icon_iv.setImageResource(R.drawable.success_icon);
                                                // When hosted by the order edit screen, that screen
                                                // reloads its points data to reflect what was spent.
                                                if (IntegralExchangeDialogFragment.this.getActivity() instanceof IntegralOrderEditActivity) {
                                                    ((IntegralOrderEditActivity) IntegralExchangeDialogFragment.this.getActivity()).initIntegralData();
                                                }
                                            }
                                        });
                            } else {
                                CaptchaActivity.startActivityForResultFromScoreGood(IntegralExchangeDialogFragment.this.getActivity(), "exchange_score_good", sale_id, 1);
                            }

                        }
                    });
        }
    }

    @Click
    void cancel_tv() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the screen width minus 110dp, and the height keeps the window's current value;
        // e.g. if dip2px(110) gives 330 on a 1080px-wide screen, the dialog is 750px wide.
        getDialog().getWindow().setLayout(dm.widthPixels - DisplayUtils.dip2px(110.0F), getDialog().getWindow().getAttributes().height);
    }
}
