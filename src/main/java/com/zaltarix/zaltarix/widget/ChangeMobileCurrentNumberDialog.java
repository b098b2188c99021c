/*
 * First step of changing the account's mobile number, shown as a bottom sheet. It loads the user's
 * profile, shows the current number, and only then wires the send-code and next buttons. The next
 * button checks the entered code with the server and, on success, closes this sheet and opens
 * ChangeMobileTargetDialog with that code.
 */
package com.zaltarix.zaltarix.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.databinding.DialogChangeMobileCurrentNumberBinding;
import com.zaltarix.zaltarix.model.CheckPhoneCaptchaEntity;
import com.zaltarix.zaltarix.model.CouponEntity;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.SMSCodeEntity;
import com.zaltarix.zaltarix.service.CommonService_;
import com.zaltarix.zaltarix.service.IdentityService_;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.OsUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;

public class ChangeMobileCurrentNumberDialog extends BottomSheetDialogFragment {

	private DialogChangeMobileCurrentNumberBinding binding;
	private CouponEntity.ResultEntity.DiscountsEntity.DiscountsEntity2 discount;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Back press and outside taps do not close the sheet, which leaves the close icon as the
		// user's way out.
		setCancelable(false);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		binding = DataBindingUtil.inflate(inflater, R.layout.dialog_change_mobile_current_number, container, false);

		binding.ivShut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// Until the profile request delivers a result, the send and next buttons have no click
		// listeners and do nothing.
		getData();
		return binding.getRoot();
	}

	private void getData() {
		PersonalCenterService_.getInstance_(getContext()).getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>() {

			@Override
			public void onNext(PersonalCenter personalCenter) {
				binding.tvMobile.setText(personalCenter.getResult().getMobile());
				binding.tvSend.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Casts the context to BaseActivity, so the dialog must be hosted by one;
						// unlike the second step, no number is passed here.
						CommonService_.getInstance_(getContext()).getSMSCode((BaseActivity) getContext(), "change_mobile", new BaseRx2Observer<SMSCodeEntity>(getContext(), true) {

							@Override
							public void onNext(SMSCodeEntity smsCodeEntity) {
								OsUtils.showKeyboard(binding.etCaptcha);
								// The keyboard opens on the code field and the countdown starts
								// only after the code request succeeds.
								countDownTimer();
							}
						});

					}
				});
				//下一步
				binding.btnSubmit.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String captcha = binding.etCaptcha.getText().toString().trim();
						// Blank input is reported before length, so an empty field gets the first
						// message rather than the length one; any code that is not exactly 6
						// characters is rejected without a request.
						if (StringUtils.isBlank(captcha)) {
							ToastUtils.showShort("请输入验证码");
							return;
						} else if (captcha.length() != 6) {
							ToastUtils.showShort("请检查验证码");
							return;
						} else {
							IdentityService_.getInstance_(getContext()).checkPhoneCaptcha((BaseActivity) getActivity(), captcha).subscribe(new BaseRx2Observer<CheckPhoneCaptchaEntity>() {

								@Override
								public void onNext(CheckPhoneCaptchaEntity checkPhoneCaptchaEntity) {
									dismiss();
									// The verified code travels to the next step, which sends it
									// along with the new number.
									ChangeMobileTargetDialog.showDialog((BaseActivity) getActivity(), captcha);
								}
							});
						}
					}
				});

			}
		});
	}

	private void countDownTimer() {
		CommonService_.getInstance_(getContext()).setCountDownTimer(this, binding.tvSend, "s后重试");
	}

}
