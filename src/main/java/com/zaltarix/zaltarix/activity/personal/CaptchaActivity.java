/*
 * Collects a six-character SMS code and checks it with the server before returning RESULT_OK to
 * the caller. onCreate requests a code at once; when it arrives, the input area and keyboard
 * appear, a countdown starts on the resend label and the note line is filled with the phone number
 * from the personal-info request. Each edit of the EditText is echoed into six separate boxes, and
 * the sixth character triggers checkPhoneCaptcha. Callers start it through
 * startActivityForResultFromScoreGood, whose requestType doubles as the request code.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.CheckPhoneCaptchaEntity;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.SMSCodeEntity;
import com.zaltarix.zaltarix.service.CommonService_;
import com.zaltarix.zaltarix.service.IntegralService_;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.OsUtils;

/**
 * 验证码
 */
public class CaptchaActivity extends BaseActivity {

    /**
     * Also used as the fallback when the intent carries no requestType.
     */
    public static final int REQUEST_CODE_INTEGRAL_EXCHANGE_STRAIGHT = 1;
    public static final int REQUEST_CODE_INTEGRAL_EXCHANGE_PAY = 2;
    @BindView(R.id.code_tv_1) TextView codeTv1;
    @BindView(R.id.code_tv_2) TextView codeTv2;
    @BindView(R.id.code_tv_3) TextView codeTv3;
    @BindView(R.id.code_tv_4) TextView codeTv4;
    @BindView(R.id.code_tv_5) TextView codeTv5;
    @BindView(R.id.code_tv_6) TextView codeTv6;
    private TextView[] code_tvs; //验证码
    @BindView(R.id.code_et) EditText codeEt;
    @BindView(R.id.get_sms_code_tv) TextView getSmsCodeTv; //重新获取
    @BindView(R.id.code_fl) FrameLayout codeFl;
    @BindView(R.id.note_tv) TextView noteTv;

    private int requestType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captcha);
        ButterKnife.bind(this);
        initToolbar();

        // Built after binding so that index i maps to box i+1.
        code_tvs = new TextView[]{codeTv1, codeTv2, codeTv3, codeTv4, codeTv5, codeTv6};

        requestType = getIntent().getIntExtra("requestType", REQUEST_CODE_INTEGRAL_EXCHANGE_STRAIGHT);

        // Sends the first code immediately; the handler ignores its view argument, so null is
        // acceptable.
        onClickGetSMSCode(null);
    }


    /**
     * 设置验证码
     */
    private void setCode(CharSequence s) {
        // Blanks all six boxes first so deleted characters disappear, then writes one character
        // per box. This expects at most six characters; for example, "123" fills boxes 1 to 3 and
        // leaves 4 to 6 empty.
        for (int i = 0; i < 6; i++) {
            code_tvs[i].setText("");
        }
        for (int i = 0; i < s.toString().length(); i++) {
            code_tvs[i].setText(String.valueOf(s.toString().charAt(i)));
        }

        // Only a full six-character entry is sent for checking. On success, both request types
        // close the screen with RESULT_OK.
        if (s.length() == 6) {
            IntegralService_.getInstance_(this).checkPhoneCaptcha(this, s.toString())
                    .subscribe(new BaseRx2Observer<CheckPhoneCaptchaEntity>() {
                        @Override
                        public void onNext(CheckPhoneCaptchaEntity entity) {

                            switch (requestType) {
                                case REQUEST_CODE_INTEGRAL_EXCHANGE_STRAIGHT:
                                    setResult(RESULT_OK);
                                    finish();
                                    break;
                                case REQUEST_CODE_INTEGRAL_EXCHANGE_PAY:

                                    setResult(RESULT_OK);
                                    finish();
                                    break;
                            }
                        }
                    });
        }

    }


    @OnTextChanged(R.id.code_et)
    void onTextChangedCode(CharSequence s) {
        setCode(s);
        // Keeps the cursor at the end of the text after each change.
        codeEt.setSelection(s.length());
    }

    public void onClickGetSMSCode(View view) {
        getSMSCode();
    }

    /**
     * 获取验证码
     */
    public void getSMSCode() {

        // Clearing fires the text watcher, which blanks all six boxes before the new code is
        // requested.
        codeEt.getText().clear();

        CommonService_.getInstance_(this)
                .getSMSCode(this, "exchange_score_good", new BaseRx2Observer<SMSCodeEntity>(this, true) {
                    @Override public void onNext(SMSCodeEntity entity) {
                        // The input area and resend label appear only after the code request
                        // succeeds.
                        getSmsCodeTv.setVisibility(View.VISIBLE);
                        codeFl.setVisibility(View.VISIBLE);

                        OsUtils.showKeyboard(codeEt);

                        countDownTimer();
                        setPhoneTip();
                    }
                });
    }

    /**
     * 设置手机号提示
     */
    private void setPhoneTip() {
        PersonalCenterService_.getInstance_(this).getPersonalInfo(this)
                .subscribe(new BaseRx2Observer<PersonalCenter>() {
                    @Override
                    public void onNext(PersonalCenter personalCenter) {
                        // The number is shown with a fixed +86 prefix.
                        noteTv.setText(String.format("验证码已发送至+86 %s", personalCenter.getResult().getMobile()));
                    }
                });
    }

    /**
     * 倒计时
     */
    private void countDownTimer() {
        // Runs the countdown on the resend label, using the given suffix text.
        CommonService_.getInstance_(this)
                .setCountDownTimer(this, getSmsCodeTv, "s后重试");
    }


    /**
     * 跳转该界面
     * @param requestType 类型 1: 直接兑换  2：付款兑换
     */
    public static void startActivityForResultFromScoreGood(Activity activity, String orderIDs,
                                                           String scoreGoodID, int requestType) {
        Intent intent = new Intent(activity, CaptchaActivity.class);
        intent.putExtra("captchaType", orderIDs);
        intent.putExtra("scoreGoodId", scoreGoodID);

        intent.putExtra("requestType", requestType);
        // requestType is both the extra and the request code, so the caller's onActivityResult
        // sees 1 or 2.
        activity.startActivityForResult(intent, requestType);
    }
}
