package com.zaltarix.zaltarix.activity.renting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.order.OrderConfirmActivity;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.model.Store;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * The booking being ordered as it was handed over (stores, car type, times), from where the
 * order goes on to be confirmed.
 */
@SuppressLint("Registered")
@EActivity(R.layout.activity_order_detail)
public class OrderDetailActivity extends BaseActivity {
    @Extra("ARG_TAKE_STORE")
    Store take_store;
    @Extra("ARG_RETURN_STORE")
    Store return_store;
    @Extra("ARG_CAR_TYPE")
    CarTypeEntity car_type;
    @Extra("ARG_TAKE_TIME")
    String take_at;
    @Extra("ARG_RETURN_TIME")
    String return_at;
    @Extra("ARG_ORDER_CHANNEL_ID")
    String order_channel_id;
    @Extra("ARG_IS_HOTEL_ORDER")
    boolean isHotelOrder;
    @ViewById
    TextView car_tv, take_store_tv, return_store_tv, take_at_tv, return_at_tv;

    public static Intent getIntent(Context context, boolean isHotelOrder, String orderChannelId) {
        return new Intent(context, OrderDetailActivity_.class).putExtra("ARG_IS_HOTEL_ORDER", isHotelOrder)
                .putExtra("ARG_ORDER_CHANNEL_ID", orderChannelId);
    }

    @AfterViews
    void afterViews() {
        if (car_type != null) car_tv.setText(car_type.getCategory_name());
        if (take_store != null) take_store_tv.setText(take_store.getName());
        if (return_store != null) return_store_tv.setText(return_store.getName());
        take_at_tv.setText(take_at);
        return_at_tv.setText(return_at);
    }

    @Click
    void submit() {
        if (take_store == null || return_store == null || car_type == null) {
            toast("请先选择门店和车型");
            return;
        }
        startActivity(new Intent(getIntent()).setClass(this, OrderConfirmActivity.class));
        finish();
    }
}
