/*
 * Payment-time prompt for the balance pay password. When the grid input finishes, the password is
 * RSA-encrypted and sent with jsonString and pay_type to checkBalancePassword. On success the
 * response entity, with the encrypted password attached, is posted on the default EventBus and the
 * screen closes; on a failed check the message is toasted and the grid cleared; on a request error
 * the screen closes. Tapping transparent_v backs out without an exit animation, and the keyboard
 * is raised each time the window gains focus.
 */
package com.zaltarix.zaltarix.activity.personal.balance;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jungly.gridpasswordview.GridPasswordView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.NewPayResponseEntity;
import com.zaltarix.zaltarix.service.BalanceService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.OsUtils;
import com.zaltarix.zaltarix.utils.RSAUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EActivity(R.layout.activity_balance_input_password)
public class BalanceInputPasswordActivity extends AppCompatActivity {

    /**
     * Passed unchanged to checkBalancePassword as the payment payload.
     */
    @Extra
    String jsonString;

    @Extra
    String order_id;

    @Extra
    String pay_type;

    /**
     * Only changes the prompt text shown above the grid.
     */
    @Extra
    boolean isCreditCardPay;

    @ViewById
    View transparent_v;

    @ViewById
    GridPasswordView password_gpv;

    @ViewById
    TextView meesage_tv;
    @Bean
    BalanceService balanceService;

    /**
     * Runs from the generated onViewChanged, after the three views have been assigned.
     */
    @AfterViews
    void afterViews() {
        if (isCreditCardPay) {
            meesage_tv.setText("使用信用卡支付，请验证身份");
        }
        // The transparent area acts as a dismiss target, taking the same path as the back key.
        transparent_v.setOnClickListener(view -> {
            onBackPressed();
        });
        password_gpv.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String s) {

            }

            @Override
            public void onInputFinish(String s) {
                submit(s);
            }

        });
    }

    private void submit(String s) {
        final String rsa_password = RSAUtils.encryptRSA(s);
        balanceService.checkBalancePassword(this, jsonString, rsa_password, pay_type).subscribe(new BaseRx2Observer<NewPayResponseEntity>(this, true) {
            @Override
            public void onNext(NewPayResponseEntity entity) {
                if (entity.getResult().isSuccess()) {
                    // Attaches the ciphertext so EventBus subscribers receive it together with the
                    // verified entity.
                    entity.setBalance_rsa_password(rsa_password);
                    // The application context is used so the toast is not tied to this activity,
                    // which finishes right after.
                    Toast.makeText(getApplicationContext(), "支付密码验证成功", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(entity);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), entity.getResult().getResponse_message(), Toast.LENGTH_SHORT).show();
                    password_gpv.clearPassword();
                }
            }

            @Override
            public void onError(Throwable e) {
                // After the base error handling the prompt closes, so the caller must reopen it to
                // retry.
                super.onError(e);
                finish();
            }
        });
    }

    public void onClickForgotPassword(View view) {
        BalanceIdVerificationActivity_.intent(this).title("找回支付密码").start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Zero animation resources turn off the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, including a return from the forgot-password screen, so the
        // keyboard comes back for the grid's inner inputView.
        if (hasFocus) {
            OsUtils.showKeyboard(password_gpv.findViewById(R.id.inputView));
        }
    }
}
