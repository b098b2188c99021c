/*
 * Offers a recommended insurance for an order in a confirm dialog. On confirmation it buys one
 * share through the order service and then tells the caller to refresh. showDiloag packs the order
 * id and insurance into the arguments and hands the listener over directly.
 */
package com.zaltarix.zaltarix.activity.insurance;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.activity.order.ShowOrderDetailActivity;
import com.zaltarix.zaltarix.model.InsurancePurchaseEntity;
import com.zaltarix.zaltarix.model.InsuranceRecommandEntity;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;

/** Buys one share of a recommended insurance for an existing order. */
public class InsurancePurchaseDialogFragment extends BaseDialogFragment {
    private static final String ARG_ORDER_ID = "ARG_ORDER_ID";
    private static final String ARG_INSURANCE = "ARG_INSURANCE";
    /**
     * Held only on this instance, not in the arguments, so a dialog recreated by the system has
     * none; the null check before use covers that case.
     */
    private ShowOrderDetailActivity.RefreshListener listener;

    public static void showDiloag(FragmentManager manager, String orderId, InsuranceRecommandEntity.ResultEntity.DataEntity insurance,
                                  ShowOrderDetailActivity.RefreshListener listener) {
        InsurancePurchaseDialogFragment fragment = new InsurancePurchaseDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ORDER_ID, orderId);
        args.putSerializable(ARG_INSURANCE, insurance);
        fragment.setArguments(args);
        fragment.listener = listener;
        fragment.show(manager, "InsurancePurchaseDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The insurance must have been stored by showDiloag; the cast relies on that.
        InsuranceRecommandEntity.ResultEntity.DataEntity insurance = (InsuranceRecommandEntity.ResultEntity.DataEntity) requireArguments().getSerializable(ARG_INSURANCE);
        InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity attributes = insurance.getAttributes();
        return new AlertDialog.Builder(requireContext())
                .setTitle(attributes.getInsurance_type_zh())
                .setMessage(attributes.getInsured_amount_zh() + "\n" + attributes.getPrice_per_day() + "元/份/天")
                .setNegativeButton("取消", null)
                .setPositiveButton("购买", (dialog, which) -> OrderService_.getInstance_(requireContext())
                        .purchaseInsurance(requireActivity(), requireArguments().getString(ARG_ORDER_ID), insurance.getId(), 1)
                        .subscribe(new BaseRx2Observer<InsurancePurchaseEntity>(requireActivity(), true) {
                            @Override
                            public void onNext(InsurancePurchaseEntity entity) {
                                // The refresh runs only after the purchase call answers.
                                if (listener != null) listener.onRefresh();
                            }
                        }))
                .create();
    }
}
