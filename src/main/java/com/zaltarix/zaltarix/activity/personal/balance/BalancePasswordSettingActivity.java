/*
 * Pay-password menu whose visible entries depend on the has_pay_pwd extra: change and forgot when
 * a password exists, set when it does not. Set and forgot both open ID verification, each with its
 * own title, and change opens the old-password check.
 */
package com.zaltarix.zaltarix.activity.personal.balance;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.databinding.ActivityBalancePasswordSettingBinding;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity
public class BalancePasswordSettingActivity extends BaseActivity {

    @Extra
    boolean has_pay_pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_password_setting);
        final ActivityBalancePasswordSettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_balance_password_setting);
        // Entries are only made visible here and none are hidden, so the starting visibility of
        // each entry comes from the layout.
        if (has_pay_pwd) {
            binding.changePasswordTv.setVisibility(View.VISIBLE);
            binding.forgotPasswordTv.setVisibility(View.VISIBLE);
        } else {
            binding.setPasswordTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bound by method name to the view with id set_password_tv, as are the two handlers below.
     */
    @Click
    void set_password_tv() {
        BalanceIdVerificationActivity_.intent(this).title("设置支付密码").start();
    }

    @Click
    void change_password_tv() {
        // Changing goes through the old-password check rather than ID verification.
        BalanceChangePasswordActivity_.intent(this).start();
    }

    @Click
    void forgot_password_tv() {
        BalanceIdVerificationActivity_.intent(this).title("找回支付密码").start();
    }
}
