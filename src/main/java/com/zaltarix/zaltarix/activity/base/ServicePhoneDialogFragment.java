/*
 * Bottom sheet offering an AI customer-service entry and a cancel button for one order number.
 * showFragment stores the number in the arguments under "ORDER_REQUEST_URL" and onCreate reads it
 * back. onClick either hands it to CustomerServiceFragment.toJxService, with this sheet's
 * dismissal as the callback, or just dismisses.
 */
package com.zaltarix.zaltarix.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.main.CustomerServiceFragment;
import com.zaltarix.zaltarix.databinding.FragmentServicePhoneDialogBinding;

public class ServicePhoneDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Stays null when the sheet has no arguments, and is then passed on as null.
     */
    private String orderNo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderNo = getArguments().getString("ORDER_REQUEST_URL");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentServicePhoneDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_phone_dialog, container,
                false);
        // Lets the sheet be cancelled as well as closed through its buttons.
        setCancelable(true);
        binding.aiServiceCl.setOnClickListener(this);
        binding.cancelTv.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aiServiceCl:
                CustomerServiceFragment.toJxService(getContext(), orderNo, this::dismissAllowingStateLoss);
                break;
            // Cancel and any other clicked view close the sheet. dismissAllowingStateLoss avoids
            // the exception a plain dismiss throws after state is saved.
            default:
                dismissAllowingStateLoss();
                break;
        }
    }

    public static void showFragment(FragmentManager fragmentManager, String orderNo) {
        final ServicePhoneDialogFragment fragment = new ServicePhoneDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_REQUEST_URL", orderNo);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, "ServicePhoneDialogFragment");
    }
}
