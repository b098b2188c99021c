/*
 * Refund form for the shared deposit, filled from the summary entity passed in the intent under
 * ARG_SERIALIZABLE. When the entity's is_over_refund flag is set, the form asks for bank, city and
 * card number, and the card number can be filled by a camera scan. Otherwise the money goes back
 * the original way and only an SMS code is needed. onClickGetSMSCode requests a code and starts a
 * resend countdown. onClickSubmit checks the fields, sends the refund request and, on success,
 * opens the status screen and closes this one.
 */
package com.zaltarix.zaltarix.activity.personal.deposit;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.databinding.ActivityShareDepositRefundBinding;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.SMSCodeEntity;
import com.zaltarix.zaltarix.model.ShareMortageInfoEntity;
import com.zaltarix.zaltarix.service.CommonService_;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.service.ShareDepositService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.utils.permissions.PermissionsActivity;
import com.zaltarix.zaltarix.utils.permissions.PermissionsChecker_;
import com.wintone.smartvision_bankCard.ScanBankCardActivity;

/**
 * 风险抵押金提现
 */

public class ShareDepositRefundActivity extends BaseActivity {
    /**
     * Status texts compared with the server's refund_status by the list, refund and status screens
     * in this package.
     */
    public final static String STATUS_APPLYING = "审核中";
    public final static String STATUS_NOT_SUCCESS = "审核不通过";

    private ActivityShareDepositRefundBinding binding;
    private ShareMortageInfoEntity.ResultEntity infoEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_deposit_refund);
        initToolbar();
        // Callers must supply the entity through startActivity, because setData and onClickSubmit
        // read it without checks.
        infoEntity = (ShareMortageInfoEntity.ResultEntity) getIntent().getSerializableExtra("ARG_SERIALIZABLE");
        setData();
    }

    private void setData() {
        binding.moneyTv.setText(NumberUtils.trimNumber(infoEntity.getCan_refund_money()));

        // is_over_refund decides both the refund method shown here and the type string sent in
        // onClickSubmit.
        if (infoEntity.isIs_over_refund()) {
            binding.typeTv.setText("提现方式：银行转账");

            /* 有可银行信息 */
            binding.bankInfoLl.setVisibility(View.VISIBLE);

            // The user's name is highlighted inside the note, asking for a card held in that same
            // name.
            String userName = LoginService_.getInstance_(this).getUserName();
            CharSequence note = TextUtils.concat(
                    "请填写", StringUtils.getForegroundColorSpan(userName, 0xfffb8800), "本人的银行卡卡号，否则可能会导致提现失败");
            binding.bankNoteTv.setText(note);

        } else {
            binding.typeTv.setText("提现方式：原路退回");

            /* 没有可银行信息 */
            binding.bankInfoLl.setVisibility(View.GONE);
        }

        /* 获取验证码 */
        binding.smsNoteTv.setText("为保障您的账户安全，点击获取验证码,短信验证码将发送至" + LoginService_.getInstance_(this).getPhone());
    }

    public void onClickGetSMSCode(View view) {
        getSMSCode();
    }

    private void getSMSCode() {
        // Requests a code for apply_refund; the resend countdown starts only after a successful
        // response.
        CommonService_.getInstance_(this).getSMSCode(this, "apply_refund", new BaseRx2Observer<SMSCodeEntity>(this, true) {
            @Override
            public void onNext(SMSCodeEntity smsCodeEntity) {
                countDownTimer();
            }
        });
    }

    /**
     * 设置目标时间内的倒计时
     */
    private void countDownTimer() {
        //设置倒计时时间
        CommonService_.getInstance_(this).setCountDownTimer(this, binding.getSmsCodeTv, "s后重发");
    }

    /**
     * 进行拍照识别
     *
     * @param view
     */
    public void onClickTakePhoto(View view) {
        // Without camera permission, the permission screen opens with request code 14, and
        // onActivityResult goes on to the scanner when that request returns result code 0.
        if (PermissionsChecker_.getInstance_(this).lacksPermissions(Manifest.permission.CAMERA)) {
            PermissionsActivity.startActivityForResult(activity, 14, "[相机]", Manifest.permission.CAMERA);
            return;
        }
        gotoScanBankCard();
    }


    /**
     * 调用扫描银行卡界面
     *
     */
    private void gotoScanBankCard() {
        Intent intent = new Intent(this, ScanBankCardActivity.class);
        // Request code 0; the scan result is recognised in onActivityResult by result code 10101,
        // not by request code.
        startActivityForResult(intent,0);
    }

    //扫描成功
    private void scanSuccess(Intent backIntent) {
        // The scanned number fills cardNoTv, which onClickSubmit later reads as the card number.
        String no = backIntent.getStringExtra("BANK_CARD_NO");
        binding.cardNoTv.setText(no);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 14 with result 0 continues to the scanner; result 10101 from any request is
        // treated as a finished scan.
        if (resultCode == 0
                && requestCode == 14) {
            gotoScanBankCard();

        } else if (resultCode == 10101) {
            scanSuccess(data);
        }
    }

    /**
     * 提交按钮
     *
     * @param view
     */
    public void onClickSubmit(View view) {

        String type;
        String bank = null;
        String city = null;
        String cardNo = null;

        // A bank transfer needs bank, city and card number, checked in that order, and the first
        // empty one stops the submit. A refund by the original route leaves all three null.
        if (infoEntity.isIs_over_refund()) {
            type = "bank_transfer";

            /* 银行 不能为空 */
            bank = binding.bankEt.getText().toString();
            if (TextUtils.isEmpty(bank)) {
                toast("银行不能为空");
                return;
            }

            /* 城市 */
            city = binding.cityEt.getText().toString();
            if (TextUtils.isEmpty(city)) {
                toast("城市不能为空");
                return;
            }

            /* 卡号 */
            cardNo = binding.cardNoTv.getText().toString();
            if (TextUtils.isEmpty(cardNo)) {
                toast("卡号不能为空");
                return;
            }
        } else {
            type = "by_same_way";
        }

        /* 短信验证码 */
        String smsCode = binding.smsCodeEt.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            toast("验证码不能为空");
            return;
        }

        ShareDepositService_.getInstance_(activity).refundShareMortgage(activity, smsCode, type, bank, city, cardNo)
                .subscribe(new BaseRx2Observer<BaseEntity>(activity, true) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        // The value returned by setRefund_status("") is passed on. An empty status
                        // matches neither branch in the status screen, so that screen keeps its
                        // inflated layout, and its submit button just closes it.
                        ShareDepositRefundStatusActivity.startActivity(ShareDepositRefundActivity.this.activity, infoEntity.setRefund_status(""));
                        finish();
                    }
                });
    }

    /**
     * Entry point used by the list and status screens; the entity travels under the key that
     * onCreate reads.
     */
    public static void startActivity(Context context, ShareMortageInfoEntity.ResultEntity infoEntity) {
        Intent intent = new Intent(context, ShareDepositRefundActivity.class);
        intent.putExtra("ARG_SERIALIZABLE", infoEntity);
        context.startActivity(intent);
    }
}
