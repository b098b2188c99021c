/*
 * showDialog puts the group and the order id into the arguments and keeps the refresh listener on
 * the instance. onCreateDialog turns the group's additions into a single-choice list whose
 * selection is tracked in checked. The buy button sends that item's id to OrderService, and a
 * successful purchase notifies the listener.
 */
package com.zaltarix.zaltarix.activity.order;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.model.OrderAdditionServicesPurchaseEntity;
import com.zaltarix.zaltarix.model.OrderDetail;
import com.zaltarix.zaltarix.model.StoreAdditionServicesGroupEntity;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;

import java.util.List;

/** Buys one option of an addition-service group for an existing order. */
public class AdditionServicePurchaseDialogFragment extends BaseDialogFragment {
    private static final String ARG_GROUP = "ARG_GROUP";
    private static final String ARG_ORDER_ID = "ARG_ORDER_ID";
    /**
     * This listener is not stored in the arguments, so after the fragment is recreated it is null,
     * which is why onNext checks it.
     */
    private ShowOrderDetailActivity.RefreshListener listener;
    /**
     * Index of the selected option; starting at 0 preselects the first addition, and the value is
     * not saved across recreation.
     */
    private int checked;

    public static void showDialog(FragmentManager manager, StoreAdditionServicesGroupEntity.ResultEntity group, OrderDetail.ResultEntity order,
                                  ShowOrderDetailActivity.RefreshListener listener) {
        AdditionServicePurchaseDialogFragment fragment = new AdditionServicePurchaseDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_GROUP, group);
        // Only the order's id is kept, not the whole order.
        args.putString(ARG_ORDER_ID, order.getId());
        fragment.setArguments(args);
        fragment.listener = listener;
        fragment.show(manager, "AdditionServicePurchaseDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        StoreAdditionServicesGroupEntity.ResultEntity group = (StoreAdditionServicesGroupEntity.ResultEntity) requireArguments().getSerializable(ARG_GROUP);
        List<StoreAdditionServicesGroupEntity.ResultEntity.AdditionsEntity> additions = group.getAdditions();
        String[] names = new String[additions.size()];
        for (int i = 0; i < names.length; i++) {
            // Each row shows the item name and its per-day price text, separated by two spaces.
            names[i] = additions.get(i).getItem_name() + "  " + additions.get(i).getPricePerDayDesc();
        }
        // The same additions list backs both the labels and the purchase, so checked indexes
        // straight into it.
        return new AlertDialog.Builder(requireContext())
                .setTitle("购买增值服务")
                .setSingleChoiceItems(names, checked, (dialog, which) -> checked = which)
                .setNegativeButton("取消", null)
                .setPositiveButton("购买", (dialog, which) -> purchase(additions.get(checked).getItem_id()))
                .create();
    }

    private void purchase(String itemId) {
        // The chosen item is sent as a one-element array of ids.
        OrderService_.getInstance_(requireContext())
                .purchaseOrderAdditionSerivces(requireActivity(), requireArguments().getString(ARG_ORDER_ID), new String[]{itemId})
                .subscribe(new BaseRx2Observer<OrderAdditionServicesPurchaseEntity>(requireActivity(), true) {
                    @Override
                    public void onNext(OrderAdditionServicesPurchaseEntity entity) {
                        if (listener != null) listener.onRefresh();
                    }
                });
    }
}
