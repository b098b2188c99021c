/*
 * Shows a ComputePriceResult as text in an AlertDialog: one line per price detail, then the total,
 * then a pre-authorization line whose label depends on isZmxy.
 */
package com.zaltarix.zaltarix.activity.order;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.ComputePriceResult;
import com.zaltarix.zaltarix.utils.NumberUtils;

/** The price lines of the order being confirmed, its total and the pre-authorization amount. */
public class OrderPriceDetailDialogFragment extends BaseDialogFragment {
    private static final String ARG_PRICE = "ARG_PRICE";
    private static final String ARG_ZMXY = "ARG_ZMXY";

    public static void showDialog(FragmentManager manager, ComputePriceResult price, BaseData.ResultEntity baseData, boolean isZmxy) {
        OrderPriceDetailDialogFragment fragment = new OrderPriceDetailDialogFragment();
        Bundle args = new Bundle();
        // The result is put as a Serializable so it comes back from the arguments when the dialog
        // is recreated.
        args.putSerializable(ARG_PRICE, price);
        args.putBoolean(ARG_ZMXY, isZmxy);
        fragment.setArguments(args);
        fragment.show(manager, "OrderPriceDetailDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ComputePriceResult price = (ComputePriceResult) requireArguments().getSerializable(ARG_PRICE);
        StringBuilder text = new StringBuilder();
        // Without price details the text starts at the total. With detail lines of 300 and 50 and
        // an amount of 350, the text holds two detail lines, the total line and the
        // pre-authorization line.
        if (price.getPrice_detail() != null) {
            for (ComputePriceResult.PriceDetailEntity line : price.getPrice_detail()) {
                text.append(line.getName()).append("：").append(NumberUtils.trimNumber(line.getValue())).append("元\n");
            }
        }
        text.append("合计：").append(NumberUtils.trimNumber(price.getAmount())).append("元\n");
        // isZmxy only switches the label; the amount shown comes from the same pre-authorization
        // price either way.
        text.append(requireArguments().getBoolean(ARG_ZMXY) ? "芝麻信用免押预授权：" : "预授权：")
                .append(NumberUtils.trimNumber(price.getPre_authorization_price())).append("元");
        // The positive button has no listener, so it only closes the dialog.
        return new AlertDialog.Builder(requireContext()).setTitle("费用明细").setMessage(text).setPositiveButton("确定", null).create();
    }
}
