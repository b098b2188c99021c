/*
 * A bottom sheet created by showDialog, which passes the coupon as a serializable argument.
 * onCreate reads the coupon back, and onCreateView binds the title plus either the recipient of an
 * earlier transfer or the submit button. On a valid number, transfer calls the coupon service; on
 * success it toasts, posts a CouponTransferEvent and closes the sheet.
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
import com.zaltarix.zaltarix.databinding.DialogCouponGiftBinding;
import com.zaltarix.zaltarix.event.CouponTransferEvent;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.CouponEntity;
import com.zaltarix.zaltarix.service.CouponService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Gives a coupon to another member by mobile number. A coupon already given shows to whom.
 */
public class CouponTransferDialog extends BottomSheetDialogFragment {

	private DialogCouponGiftBinding binding;
	private CouponEntity.ResultEntity.DiscountsEntity.DiscountsEntity2 discount;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The coupon comes from the arguments rather than a constructor, so it survives the
		// fragment being recreated; without the arguments showDialog sets, this line throws.
		discount = (CouponEntity.ResultEntity.DiscountsEntity.DiscountsEntity2) getArguments().getSerializable("ARG_SERIALIZABLE");
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.dialog_coupon_gift, container, false);
		binding.ivShut.setOnClickListener(v -> dismiss());
		// trimToEmpty keeps a missing type name from showing as "null" in the title.
		binding.tvTitle.setText("转赠" + StringUtils.trimToEmpty(discount.getTicket_type_name()));
		// A coupon with a transfer mobile has already been given away, so the input and the button
		// are hidden and no click listener is set.
		if (StringUtils.isNotBlank(discount.getTransfer_mobile())) {
			binding.tvTransferInfo.setText("已转赠给：" + discount.getTransfer_mobile());
			binding.etMobile.setVisibility(View.GONE);
			binding.btnSubmit.setVisibility(View.GONE);
		} else {
			binding.btnSubmit.setOnClickListener(v -> transfer());
		}
		return binding.getRoot();
	}

	private void transfer() {
		String mobile = binding.etMobile.getText().toString().trim();
		// An invalid number is rejected locally with a toast, before any request is made.
		if (NumberUtils.isNotPhoneNumber(mobile)) {
			ToastUtils.showShort(R.string.notPhoneNumber);
			return;
		}
		// Only onNext is handled here; errors are left to BaseRx2Observer's own handling, and the
		// sheet stays open.
		CouponService_.getInstance_(getContext()).transferDiscount(this, discount.getId(), mobile)
				.subscribe(new BaseRx2Observer<BaseEntity>(getContext(), true) {
					@Override
					public void onNext(BaseEntity entity) {
						ToastUtils.showShort("转赠成功");
						// The event is posted before dismiss, so other screens learn of the
						// transfer even as this one closes.
						EventBus.getDefault().post(new CouponTransferEvent().setIsSuccess(true));
						dismiss();
					}
				});
	}

	public static void showDialog(AppCompatActivity activity, CouponEntity.ResultEntity.DiscountsEntity.DiscountsEntity2 discount) {
		CouponTransferDialog dialog = new CouponTransferDialog();
		Bundle args = new Bundle();
		// This key must match the one onCreate reads.
		args.putSerializable("ARG_SERIALIZABLE", discount);
		dialog.setArguments(args);
		// The sheet is added to the activity's support fragment manager under the tag
		// "CouponTransferDialog".
		dialog.show(activity.getSupportFragmentManager(), "CouponTransferDialog");
	}
}
