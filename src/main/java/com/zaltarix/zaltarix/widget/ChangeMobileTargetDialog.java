/*
 * Second step of changing the mobile number: the user enters a new number, requests a code for it
 * and submits. It receives the first step's verified code through its arguments, so it must be
 * created through showDialog. On success it closes and posts a RefreshChangeMobileEvent with the
 * new number on the default EventBus so subscribers can update. As in the first step, its buttons
 * are wired only after the profile request returns.
 */
package com.zaltarix.zaltarix.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.databinding.DialogChangeMobileTargetBinding;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.CouponEntity;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.RefreshChangeMobileEvent;
import com.zaltarix.zaltarix.model.SMSCodeEntity;
import com.zaltarix.zaltarix.service.CommonService_;
import com.zaltarix.zaltarix.service.IdentityService_;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.OsUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ChangeMobileTargetDialog extends BottomSheetDialogFragment {

	private DialogChangeMobileTargetBinding binding;
	private CouponEntity.ResultEntity.DiscountsEntity.DiscountsEntity2 discount;
	/**
	 * Code already verified for the current number in the first step.
	 */
	private String oldMobileCaptcha;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelable(false);

		// Arguments are required; a dialog created without showDialog has none and fails here.
		oldMobileCaptcha = getArguments().getString("ARG_CAPTCHA");
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		binding = DataBindingUtil.inflate(inflater, R.layout.dialog_change_mobile_target, container, false);

		binding.ivShut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		getData();
		return binding.getRoot();
	}

	private void getData() {
		PersonalCenterService_.getInstance_(getContext()).getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>() {

			@Override
			public void onNext(PersonalCenter personalCenter) {
				binding.tvSend.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String mobile = binding.etMobile.getText().toString();
						// An invalid number only shows a toast; a valid one is passed with
						// "rebind_mobile" to the code request.
						if (NumberUtils.isNotPhoneNumber(mobile)) {
							ToastUtils.showShort(R.string.notPhoneNumber);
						} else {
							CommonService_.getInstance_(getContext()).getSMSCode((BaseActivity) getContext(), mobile, "rebind_mobile", new BaseRx2Observer<SMSCodeEntity>(getContext(), true) {

								@Override
								public void onNext(SMSCodeEntity smsCodeEntity) {
									OsUtils.showKeyboard(binding.etCaptcha);
									countDownTimer();
								}
							});
						}

					}
				});
				//下一步
				binding.btnSubmit.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String mobile = binding.etMobile.getText().toString().trim();
						String captcha = binding.etCaptcha.getText().toString().trim();
						// Checks run in the order code blank, code length, then number, so only
						// the first failing rule is reported.
						if (StringUtils.isBlank(captcha)) {
							ToastUtils.showShort("请输入验证码");
							return;
						} else if (captcha.length() != 6) {
							ToastUtils.showShort("请检查验证码");
							return;
						} else if (NumberUtils.isNotPhoneNumber(mobile)) {
							ToastUtils.showShort(R.string.notPhoneNumber);
							return;
						} else {
							// Sends the first step's code, the new number and the new code
							// together in one request.
							IdentityService_.getInstance_(getContext()).changeMobile((BaseActivity) getActivity(), oldMobileCaptcha, mobile, captcha).subscribe(new BaseRx2Observer<BaseEntity>() {

								@Override
								public void onNext(BaseEntity baseEntity) {
									dismiss();
									// Subscribers receive the trimmed new number.
									EventBus.getDefault().post(new RefreshChangeMobileEvent(1, mobile));
								}
							});
						}
					}
				});

			}
		});
	}

	private void countDownTimer() {
		// Starts the countdown on the send button with the same suffix text as the first step.
		CommonService_.getInstance_(getContext()).setCountDownTimer(this, binding.tvSend, "s后重试");
	}

	public static void showDialog(AppCompatActivity activity, String captcha) {
		ChangeMobileTargetDialog changeMobileTargetDialog = new ChangeMobileTargetDialog();
		Bundle args = new Bundle();
		// Stored with putSerializable but read back with getString, which works because the stored
		// value is a String.
		args.putSerializable("ARG_CAPTCHA", captcha);
		changeMobileTargetDialog.setArguments(args);
		changeMobileTargetDialog.show(activity.getSupportFragmentManager(), "CouponTransferDialog");
	}

}
