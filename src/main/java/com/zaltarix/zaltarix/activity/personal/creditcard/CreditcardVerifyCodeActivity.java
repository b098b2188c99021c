/*
 * Runs the six-digit SMS code step for two card flows: binding a new card when no saved card
 * entity is passed in, or paying an order with a saved card when one is. Opening the screen
 * requests a code at once. The service reply arrives as an EventBus event, which stores a binding
 * or transaction number and starts a 60-second resend countdown. Each typed digit is mirrored into
 * six boxes, and the sixth digit submits bind or pay with the stored number. A second event
 * reports that result and either opens the next screen or clears the input for another try.
 */
package com.zaltarix.zaltarix.activity.personal.creditcard;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.SwipeBackActivity;
import com.zaltarix.zaltarix.activity.order.PaySuccessActivity_;
import com.zaltarix.zaltarix.model.CreditcardDynamicNumber;
import com.zaltarix.zaltarix.model.CreditcardList;
import com.zaltarix.zaltarix.model.CreditcardResponse;
import com.zaltarix.zaltarix.service.CreditcardSerivce;
import com.zaltarix.zaltarix.service.LoginService;
import com.zaltarix.zaltarix.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;
import org.androidannotations.annotations.res.StringRes;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_creditcard_verify_code)
public class CreditcardVerifyCodeActivity extends SwipeBackActivity implements TextWatcher {

    @Extra String card_no;

    @Extra String holder_name;

    @Extra String valid_date;

    @Extra String cvv2;

    @Extra String id_number;

    @Extra String mobile;

    @Extra String orderId;

    /**
     * Saved card. Its presence selects the pay flow, and it supplies the short card number, the
     * bank id and the mobile number shown after a code is sent.
     */
    @Extra CreditcardList.ResultEntity entity;

    @ViewById EditText et;

    @ViewById TextView tv_1;

    @ViewById TextView tv_2;

    @ViewById TextView tv_3;

    @ViewById TextView tv_4;

    @ViewById TextView tv_5;

    @ViewById TextView tv_6;

    /**
     * The six digit boxes, in order; index i shows character i of the input in afterTextChanged.
     */
    private TextView[] mTextViews;

    @ViewById TextView mobile_tv;

    @ViewById Button getVertifyCodeBtn;

    private CountDownTimer mCountDownTimer;

    /**
     * Set when the countdown starts and cleared in onFinish; while it is set, the code button only
     * shows a limit toast.
     */
    private boolean isCountDownTimerRunning = false;

    @Bean
    CreditcardSerivce mCreditcardSerivce;

    @Bean
    LoginService mLoginService;

    private boolean pay = false;

    @StringRes
    String countDown;

    @ColorRes
    int smsCodePressed;

    @ColorRes
    int smsCodeNormal;

    /**
     * Taken from the bind-flow code reply. bindCard sends it with the typed code, so a code must
     * have been obtained before six digits are entered.
     */
    private String mBinding_no;

    /**
     * Taken from the pay-flow code reply; pay sends it with the typed code.
     */
    private String mTransaction_number;

    /**
     * Response code that every reply handler below treats as success.
     */
    public static final String SUCCESS = "00";

    @AfterViews
    void afterViews() {
        // Decided once here; every later choice between pay and bind reads this flag.
        pay = entity != null;
        mTextViews = new TextView[]{tv_1, tv_2, tv_3, tv_4, tv_5, tv_6};
        et.addTextChangedListener(this);

        // Requests a code as soon as views are bound, so the user does not have to press the
        // button first.
        getVertifyCodeBtn();
    }

    @Click
    void getVertifyCodeBtn() {
        // Blocks a second request until the 60-second countdown ends.
        if (isCountDownTimerRunning) {
            ToastUtils.showShort(R.string.smsCodeLimit);
            return;
        }
        showProgressDialog();
        mobile_tv.setText("正在获取验证码...");
        if (pay) {
            //支付 获取动态码
            mCreditcardSerivce.getDynamicNumber(orderId, entity.getShort_card_no(), entity.getBank_id(), card_no, holder_name, valid_date, cvv2, mobile, id_number);
        } else {
            //绑定获取短信码
            mCreditcardSerivce.getSMSCode(mLoginService.getMemberId(), card_no, holder_name, valid_date, cvv2, mobile, id_number);
        }
    }

    /**
     * Starts or restarts the 60-second resend countdown, creating the timer only on first use.
     */
    private void schedule() {
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left: with 59,400 ms left, 59400 / 1000 gives 59.
                    getVertifyCodeBtn.setText(String.valueOf(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    isCountDownTimerRunning = false;
                    getVertifyCodeBtn.setText(R.string.getSMSCode);
                }
            };
        }

        isCountDownTimerRunning = true;
        // Cancelling first makes a repeated call restart from 60 s instead of leaving an earlier
        // run going.
        mCountDownTimer.cancel();
        mCountDownTimer.start();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        System.out.println("beforeTextChanged--" + start + "--" + count + "--" + after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        System.out.println("onTextChanged--" + start + "--" + before + "--" + count);

    }

    @Override
    public void afterTextChanged(Editable s) {
        String string = s.toString();
        int length = string.length();

        // Submits each time the text becomes exactly six characters long; shorter input only
        // updates the boxes.
        if (length == 6) {
            showProgressDialog();
            if (pay) {
                //支付
                mCreditcardSerivce.pay(orderId, mTransaction_number, entity.getShort_card_no(), string);
            } else {
                //绑定
                mCreditcardSerivce.bindCard(mBinding_no, string);
            }
        }

        // Mirrors the input into the boxes. For "123", boxes 1 to 3 show 1, 2 and 3 and boxes 4 to
        // 6 are blank. Clearing et blanks all six.
        for (int i = 0; i < 6; i++) {
            mTextViews[i].setText(i < length ? String.valueOf(string.charAt(i)) : "");
        }
    }

    /**
     * Handles code, bind and pay replies, told apart by event numbers 0, 1 and 2. Every path first
     * dismisses the dialog opened by the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CreditcardResponse centerResult) {
        dismissProgressDialog();

        if (!centerResult.isSuccess()) {
            ToastUtils.showShort("请求失败，请稍后再试");
            return;
        }

        CreditcardResponse.ResultEntity result = centerResult.getResult();
        if (centerResult.getEventNumber() == 0) {
            if (result == null) {
                ToastUtils.showShort("获取验证码失败，请稍后再试");
                mobile_tv.setText("获取验证码失败");
                return;
            }
            //获取短信验证码
            if (SUCCESS.equals(result.getResponse_code())) {
                mobile_tv.setText("验证码已发送至手机：\n" + StringUtils.trimToEmpty(pay ? entity.getMobile() : mobile));
                //保存binding_no
                mBinding_no = result.getBinding_no();
                // The countdown starts only after a successful code reply, so a failed request can
                // be retried at once.
                schedule();
            } else {
                mobile_tv.setText("获取验证码失败");
                ToastUtils.showShort(result.getResponse_text_message());
            }
        } else if (centerResult.getEventNumber() == 1) {
            if (result == null) {
                ToastUtils.showShort("绑定信用卡失败，请稍后再试");
                // Clearing the input blanks the boxes through afterTextChanged, so the user can
                // type a new code.
                et.setText("");
                return;
            }
            //绑定
            if (SUCCESS.equals(result.getResponse_code())) {
                ToastUtils.showShort("绑定信用卡成功");
                startActivity(CreditcardActivity_.class);
            } else {
                et.setText("");
                ToastUtils.showShort(result.getResponse_text_message());
            }
        } else if (centerResult.getEventNumber() == 2) {
            if (result == null) {
                ToastUtils.showShort("支付失败，请稍后再试");
                et.setText("");
                return;
            }
            //支付
            if (SUCCESS.equals(result.getResponse_code())) {
                ToastUtils.showShort("支付成功");
                PaySuccessActivity_.actionStart(this, orderId);
            } else {
                et.setText("");
                ToastUtils.showShort(result.getResponse_text_message());
            }
        }
    }

    /**
     * Reply to the pay-flow code request. A failed request and a missing result both count as
     * failure and leave the countdown untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CreditcardDynamicNumber centerResult) {
        dismissProgressDialog();

        CreditcardDynamicNumber.ResultEntity result = centerResult.getResult();
        if (!centerResult.isSuccess() || result == null) {
            ToastUtils.showShort("获取验证码失败");
            mobile_tv.setText("获取验证码失败");
            return;
        }
        //获取短信验证码
        if (SUCCESS.equals(result.getResponse_code())) {
            mobile_tv.setText("验证码已发送至手机：\n" + StringUtils.trimToEmpty(pay ? entity.getMobile() : mobile));

            //保存transaction_number
            mTransaction_number = result.getTransaction_number();

            schedule();
        } else {
            ToastUtils.showShort("获取验证码失败");
            mobile_tv.setText("获取验证码失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mTextViews != null) {
            mTextViews = null;
        }

        // Cancels the countdown so its callbacks stop writing to the button after the screen is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }


}
