/*
 * Binds free-ride entries to item_hitchhiking rows, and on a row tap fetches that ride's details
 * to open the store picker. Every shown text goes through trimToEmpty, so a missing value shows as
 * empty text.
 */
package com.zaltarix.zaltarix.adapter.hitchhiking;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.hitchhiking.SelectStoreActivity;
import com.zaltarix.zaltarix.activity.hitchhiking.SelectStoreType;
import com.zaltarix.zaltarix.model.HitchhikingList.ResultEntity.FreeRidesEntity;
import com.zaltarix.zaltarix.service.HitchhikingService_;
import com.zaltarix.zaltarix.utils.StringUtils;

/**
 * 顺风车列表：车型、路线、取车门店和取车日期。点击一行取得该车的详情，再选择它可还的门店。
 */
public class HitchhikingAdapter extends BaseQuickAdapter<FreeRidesEntity, BaseViewHolder> {

    public HitchhikingAdapter() {
        super(R.layout.item_hitchhiking);
        setOnItemClickListener((adapter, view, position) -> {
            // The cast assumes the row's context is a BaseActivity; the request is kept in that
            // activity's subscriptions.
            BaseActivity activity = (BaseActivity) view.getContext();
            // Only when the detail arrives does SelectStoreActivity start in HITCHHIKING mode,
            // with the detail's free_rides and not the list entry.
            activity.addSubscription(HitchhikingService_.getInstance_(activity).getHitchhikingDetail(getItem(position).getId(),
                    detail -> SelectStoreActivity.startActivity(activity, SelectStoreType.HITCHHIKING, detail.getResult().getFree_rides())));
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeRidesEntity item) {
        // The route reads take-car city, arrow, return-car city; with both names null, only the
        // arrow between its spaces is shown.
        helper.setText(R.id.car_tv, StringUtils.trimToEmpty(item.getCar_category_name()))
                .setText(R.id.route_tv, StringUtils.trimToEmpty(item.getTake_car_city_name()) + " → " + StringUtils.trimToEmpty(item.getReturn_car_city_name()))
                .setText(R.id.store_tv, StringUtils.trimToEmpty(item.getTake_car_store_name()))
                .setText(R.id.date_tv, StringUtils.trimToEmpty(item.getTake_car_at()));
    }
}
