/*
 * First step of changing the balance pay password, where the user re-enters the current password
 * in a grid view. When input finishes, the password is RSA-encrypted and checked through
 * BalanceService, and the server's message is toasted either way. On success, the encrypted old
 * password goes to the SMS verification screen under a change-password title and this screen
 * finishes; on failure the grid is cleared for another try.
 */
package com.zaltarix.zaltarix.activity.personal.balance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jungly.gridpasswordview.GridPasswordView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.databinding.ActivityBalanceSetPasswordBinding;
import com.zaltarix.zaltarix.model.ChangePassword;
import com.zaltarix.zaltarix.service.BalanceService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.RSAUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

@EActivity
public class BalanceChangePasswordActivity extends BaseActivity {

    /**
     * Assigned by the generated subclass's init_, which runs before this class's onCreate.
     */
    @Bean
    BalanceService balanceService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityBalanceSetPasswordBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_balance_set_password);
        // The toolbar is usable here because the binding call above goes through the generated
        // subclass's setContentView, which fires onViewChanged and so initToolbar; moving this
        // line above the binding would run it before initToolbar.
        toolbar.setSubtitle("支付密码验证");
        binding.logoIv.setVisibility(View.VISIBLE);
        binding.noteTv.setText("请输入现有支付密码");
        binding.invaildNumberTv.setVisibility(View.GONE);
        binding.passwordGpv.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String s) {

            }

            @Override
            public void onInputFinish(final String s) {
                // Kept final so the observer below can forward the same ciphertext as
                // rsa_old_password.
                final String rsa_password = RSAUtils.encryptRSA(s);
                // If encryption yields an empty string, nothing is sent and the grid keeps its
                // input.
                if (TextUtils.isEmpty(rsa_password)) return;
                balanceService.checkBalancePayPassword(BalanceChangePasswordActivity.this, rsa_password)
                        .subscribe(new BaseRx2Observer<ChangePassword>(BalanceChangePasswordActivity.this, true) {
                            @Override
                            public void onNext(ChangePassword changePassword) {
                                toast(changePassword.getResult().getMsg());
                                if (changePassword.getResult().isSuccess()) {
                                    BalanceSmsVerificationActivity_.intent(BalanceChangePasswordActivity.this)
                                            .title("更改密码")
                                            .rsa_old_password(rsa_password)
                                            .start();
                                    // Finishing means that backing out of the SMS screen skips
                                    // this already-passed check.
                                    finish();
                                } else {
                                    binding.passwordGpv.clearPassword();
                                }
                            }
                        });
            }
        });
    }
}
