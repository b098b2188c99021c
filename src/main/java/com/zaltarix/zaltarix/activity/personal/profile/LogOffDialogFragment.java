/*
 * A full-screen dialog that walks the user through deleting their account in four stages:
 * application, SMS verification, confirmation and success. Each stage reveals its overlay panel
 * and wires that panel's buttons, so the stages can only run in order: apply, verify, confirm,
 * logOff, applySuccess. The config arrives through the arguments bundle filled by showDialog and
 * supplies the notice texts. The host context must implement the success listener, which is told
 * when the server reports the deletion succeeded.
 */
package com.zaltarix.zaltarix.activity.personal.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.databinding.FragmentDialogLogOffBinding;
import com.zaltarix.zaltarix.model.CheckPhoneCaptchaEntity;
import com.zaltarix.zaltarix.model.LogOffEntity;
import com.zaltarix.zaltarix.model.LogOffInfoEntity;
import com.zaltarix.zaltarix.model.SMSCodeEntity;
import com.zaltarix.zaltarix.service.CommonService_;
import com.zaltarix.zaltarix.service.LogOffService_;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;

public class LogOffDialogFragment extends DialogFragment {
    private FragmentDialogLogOffBinding binding;
    /**
     * Read from the arguments in onCreate. confirm and applySuccess use it without a null check,
     * so the dialog depends on being opened through showDialog.
     */
    private LogOffInfoEntity.ResultEntity.ConfigEntity config;
    /**
     * Holds the host context while attached; onAttach sets it and onDetach clears it.
     */
    private OnLogOffSuccessListener mListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for the full-screen theme
        // to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        if (getArguments() != null) {
            config = (LogOffInfoEntity.ResultEntity.ConfigEntity) getArguments().getSerializable("ARG_SERIALIZABLE");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_log_off, container, false);
        // Tapping the transparent backdrop closes the dialog. dismissAllowingStateLoss also works
        // after the host has saved its state.
        binding.transparentV.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        binding.applyLayout.phoneTv.setText("注销示例账户 " + LoginService_.getInstance_(getActivity()).getPhone());
        binding.applyLayout.setConfig(config);
        binding.applyLayout.applyBtn.setOnClickListener(v -> {
            apply();
        });
        binding.finisIv.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        return binding.getRoot();
    }

    private void apply() {
        // No server call happens here; the verification panel is shown and wired. Tapping apply
        // again only replaces the same listeners.
        binding.verifyFl.setVisibility(View.VISIBLE);
        binding.verifyInclude.phoneTv.setText(LoginService_.getInstance_(getActivity()).getPhone());
        binding.verifyInclude.sendSmsTv.setOnClickListener(v -> {
            getSMSCode();
        });
        binding.verifyInclude.verifyBtn.setOnClickListener(v -> {
            verify();
        });
    }

    private void verify() {
        String smsCode = binding.verifyInclude.smsCodeEt.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }
        // Uses the same "identity_confirm" purpose as getSMSCode, so the code is checked against
        // the SMS that was sent. The flow moves to confirm only when the check emits a result in
        // onNext.
        CommonService_.getInstance_(getActivity()).checkPhoneCaptcha(this, "identity_confirm", smsCode).subscribe(new BaseRx2Observer<CheckPhoneCaptchaEntity>(getActivity(), true) {
            @Override
            public void onNext(CheckPhoneCaptchaEntity entity) {
                confirm();
            }
        });
    }

    private void confirm() {
        binding.confirmFl.setVisibility(View.VISIBLE);
        // The layout's default notice stays unless the config supplies non-blank text.
        if (StringUtils.isNotBlank(config.getConfirm_notice())) {
            binding.confirmInclude.confirmNoticeTv.setText(config.getConfirm_notice());
        }
        binding.confirmInclude.cancelBtn.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        binding.confirmInclude.submitBtn.setOnClickListener(v -> {
            logOff();
        });
    }

    private void logOff() {
        LogOffService_.getInstance_(getActivity())
                .logOff(this)
                .subscribe(new BaseRx2Observer<LogOffEntity>(getActivity(), true) {
                    @Override
                    public void onNext(LogOffEntity entity) {
                        LogOffEntity.ResultEntity resultEntity = entity.getResult();
                        // A null result, or one whose is_ok is false, leaves the dialog on the
                        // confirmation panel with no message.
                        if (resultEntity == null) return;
                        if (resultEntity.isIs_ok()) {
                            applySuccess();
                        }
                    }
                });
    }

    private void applySuccess() {
        // The host is notified before the success panel appears. After onDetach the listener is
        // null and the notification is skipped.
        if (mListener != null) {
            mListener.onLogOffSuccess();
        }

        binding.successFl.setVisibility(View.VISIBLE);
        if (StringUtils.isNotBlank(config.getSubmit_notice())) {
            binding.successInculde.submitNotice.setText(config.getSubmit_notice());
        }
        binding.successInculde.finishBtn.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
    }

    private void getSMSCode() {
        CommonService_.getInstance_(getActivity()).getSMSCode(getActivity(), "identity_confirm", new BaseRx2Observer<SMSCodeEntity>(getActivity(), true) {
            @Override
            public void onNext(SMSCodeEntity entity) {
                countDownTimer();
            }
        });
    }

    private void countDownTimer() {
        // Starts a resend countdown on the send button, labelled with the given suffix, and only
        // after an SMS request has returned a result.
        CommonService_.getInstance_(getActivity()).setCountDownTimer(this, binding.verifyInclude.sendSmsTv, "s后重发");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws at attach time, so the dialog cannot run inside a host that would miss the
        // success callback.
        if (context instanceof OnLogOffSuccessListener) {
            mListener = (OnLogOffSuccessListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnSuccessListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnLogOffSuccessListener {
        void onLogOffSuccess();
    }

    /**
     * Stores config under the same key that onCreate reads and shows the dialog without a tag.
     */
    public static void showDialog(FragmentManager fm, LogOffInfoEntity.ResultEntity.ConfigEntity config) {
        LogOffDialogFragment dialogFragment = new LogOffDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("ARG_SERIALIZABLE", config);
        dialogFragment.setArguments(args);
        dialogFragment.show(fm, null);
    }

}
