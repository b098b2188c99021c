/*
 * Builds the easy-rent upgrade dialog from a CarTypeEntity and a can-order flag kept in the
 * fragment arguments, so the dialog can be rebuilt from them whenever the fragment recreates it.
 * onCreateDialog reads both values back. The positive button opens EasyRentActivity_, and the
 * optional neutral button calls back into the hosting SelectCarCategoriesActivity to order at the
 * easy-rent price.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.activity.easyrent.EasyRentActivity_;
import com.zaltarix.zaltarix.model.CarTypeEntity;

/**
 * Tells that a car type is reserved to an easy-rent level and offers the easy-rent page. When the
 * car can be ordered it also offers to order it at the easy-rent price.
 */
public class CarCategoryEasyRentUpgradeDialogFragment extends BaseDialogFragment {

    private static final String ARG_CAR_TYPE = "ARG_CAR_TYPE";
    private static final String ARG_CAN_ORDER = "ARG_CAN_ORDER";

    /**
     * Same as the three-argument overload with canOrder set to true, so the order button is
     * offered when the host allows it.
     */
    public static void showDialogFragment(FragmentManager manager, CarTypeEntity carTypeEntity) {
        showDialogFragment(manager, carTypeEntity, true);
    }

    public static void showDialogFragment(FragmentManager manager, CarTypeEntity carTypeEntity, boolean canOrder) {
        CarCategoryEasyRentUpgradeDialogFragment fragment = new CarCategoryEasyRentUpgradeDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CAR_TYPE, carTypeEntity);
        args.putBoolean(ARG_CAN_ORDER, canOrder);
        fragment.setArguments(args);
        fragment.show(manager, "CarCategoryEasyRentUpgradeDialogFragment");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CarTypeEntity carType = (CarTypeEntity) requireArguments().getSerializable(ARG_CAR_TYPE);
        CarTypeEntity.Consistent consistent = carType.getEasy_rent_consistent();
        // The level is empty when there is no easy-rent data or no level; otherwise it is
        // upper-cased, so a level "v2" shows as "V2" in the title.
        String level = consistent == null || consistent.getConsistent_level() == null ? "" : consistent.getConsistent_level().toUpperCase();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(carType.getCategory_name() + " " + level + "专享")
                .setMessage(consistent == null ? null : consistent.getConsistent_desc())
                .setPositiveButton("了解轻松租", (d, w) -> startActivity(new Intent(getActivity(), EasyRentActivity_.class)))
                .setNegativeButton("取消", null);
        // The neutral button is added only when ordering was allowed and the host is a
        // SelectCarCategoriesActivity. Otherwise the dialog has just the positive and negative
        // buttons.
        if (requireArguments().getBoolean(ARG_CAN_ORDER) && getActivity() instanceof SelectCarCategoriesActivity) {
            builder.setNeutralButton("继续下单", (d, w) -> ((SelectCarCategoriesActivity) getActivity()).goOrderDetailByEasyRentPrice());
        }
        return builder.create();
    }
}
