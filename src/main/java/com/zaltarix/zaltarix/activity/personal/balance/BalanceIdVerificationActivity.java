/*
 * Asks for an ID number, checks it through BalanceService, and on success forwards the caller's
 * title and the ID number to the SMS verification screen and finishes. The title extra is shown as
 * the action bar title, so the same screen serves both the set-password and forgot-password flows.
 */
package com.zaltarix.zaltarix.activity.personal.balance;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.databinding.ActivityBalanceIdVerificationBinding;
import com.zaltarix.zaltarix.model.BalanceCheckIdNumberEntity;
import com.zaltarix.zaltarix.service.BalanceService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity
public class BalanceIdVerificationActivity extends BaseActivity {

    @Extra
    String title;

    private ActivityBalanceIdVerificationBinding binding;

    @Bean
    BalanceService balanceService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_balance_id_verification);
        getSupportActionBar().setTitle(title);
        toolbar.setSubtitle("身份证验证");
    }

    @Click
    void submit_btn() {
        final String id_number = binding.idNumberEt.getText().toString();
        // Only emptiness is checked here; no format check is done before the request.
        if (TextUtils.isEmpty(id_number)) {
            toast("身份证号不能为空");
            return;
        }
        balanceService.checkIdNumber(this, id_number).subscribe(new BaseRx2Observer<BalanceCheckIdNumberEntity>(this, true) {
            @Override
            public void onNext(BalanceCheckIdNumberEntity response) {
                // The server's message is toasted whether or not the check passed.
                toast(response.getResult().getMsg());
                // On failure the screen stays open with the entered number kept, so it can be
                // corrected.
                if (response.getResult().isSuccess()) {
                    BalanceSmsVerificationActivity_.intent(BalanceIdVerificationActivity.this)
                            .title(title)
                            .id_number(id_number)
                            .start();
                    finish();
                }
            }
        });
    }

}
