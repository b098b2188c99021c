/*
 * Lists every package price of one long-rent car type in a RecyclerView, titled with the type's
 * category name. Each config row shows its package name, daily price, total price and saving, each
 * formatted by NumberUtils.trimNumber.
 */
package com.zaltarix.zaltarix.activity.longrent;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.model.LongRentContent;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 长租车型的全部套餐价格
 */
@EFragment(R.layout.dialog_long_rent_package)
public class LongRentPackageDialog extends BaseDialogFragment {

    /**
     * This must be non-null with a list of configs by the time afterViews runs; both are
     * dereferenced there without checks.
     */
    @FragmentArg
    LongRentContent.ResultEntity model;

    @ViewById
    TextView name_tv;
    @ViewById
    RecyclerView recyclerView;

    @AfterViews
    void afterViews() {
        name_tv.setText(model.getCategory_name());
        // The adapter receives model.getConfigs() directly and binds one row per config.
        recyclerView.setAdapter(new CommonAdapter<LongRentContent.ResultEntity.ConfigsEntity>(getActivity(), R.layout.item_long_rent_package, model.getConfigs()) {
            @Override
            protected void convert(ViewHolder holder, LongRentContent.ResultEntity.ConfigsEntity config, int position) {
                holder.setText(R.id.package_tv, config.getPackageName());
                // The daily price gets a per-day suffix, the total a total prefix, and the saving
                // a save prefix, all in yuan.
                holder.setText(R.id.day_price_tv, NumberUtils.trimNumber(config.getDay_price()) + "元/天");
                holder.setText(R.id.sum_price_tv, "总价" + NumberUtils.trimNumber(config.getSum_price()) + "元");
                holder.setText(R.id.save_money_tv, "省" + NumberUtils.trimNumber(config.getSave_money()) + "元");
            }
        });
    }
}
