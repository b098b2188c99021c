/*
 * The fields are filled as extras, beans and views by the annotation processing that
 * OrderDetailActivity_ carries out. afterViews fills every missing value from its cache and shows
 * what it has. submit checks that the stores and car type are known, then hands everything to
 * OrderConfirmActivity and finishes.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.order.OrderConfirmActivity;
import com.zaltarix.zaltarix.db.snappydb.dao.CarTypeDao;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.BaseService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * The booking being ordered as it was handed over (stores, car type, times), from where the
 * order goes on to be confirmed. What the renting path does not hand over is read where its
 * screens leave it: the store, return store, car type and time caches.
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
    @Bean
    BaseService baseService;
    @Bean
    StoreDao storeDao;
    @Bean
    CarTypeDao carTypeDao;
    @Bean
    PreferenceDao preferenceDao;
    @ViewById
    TextView car_tv, take_store_tv, return_store_tv, take_at_tv, return_at_tv;

    /**
     * This intent carries only the hotel flag and the channel id, so stores, car type and times
     * all come from the caches in afterViews. It targets OrderDetailActivity_, the subclass that
     * performs the injection.
     */
    public static Intent getIntent(Context context, boolean isHotelOrder, String orderChannelId) {
        return new Intent(context, OrderDetailActivity_.class).putExtra("ARG_IS_HOTEL_ORDER", isHotelOrder)
                .putExtra("ARG_ORDER_CHANNEL_ID", orderChannelId);
    }

    @AfterViews
    void afterViews() {
        // The fallback order is extra, then cache. For the return store there is a third step:
        // with neither an extra nor a cached value, it becomes the take store.
        if (take_store == null) take_store = baseService.getDataFromCache(storeDao);
        if (return_store == null) return_store = baseService.getDataFromCache(storeDao, storeDao.RETURN_STORE, Store.class);
        if (return_store == null) return_store = take_store;
        if (car_type == null) car_type = baseService.getDataFromCache(carTypeDao);
        if (take_at == null) take_at = baseService.getDataFromCache(preferenceDao, PreferenceDao.TAKE_AT_TIME, String.class);
        if (return_at == null) return_at = baseService.getDataFromCache(preferenceDao, PreferenceDao.RETURN_AT_TIME, String.class);
        if (car_type != null) car_tv.setText(car_type.getCategory_name());
        if (take_store != null) take_store_tv.setText(take_store.getName());
        if (return_store != null) return_store_tv.setText(return_store.getName());
        // The times can still be null here when neither an extra nor a cache supplied them.
        take_at_tv.setText(take_at);
        return_at_tv.setText(return_at);
    }

    @Click
    void submit() {
        // Only the stores and car type are required. The times and channel id are forwarded even
        // when null.
        if (take_store == null || return_store == null || car_type == null) {
            toast("请先选择门店和车型");
            return;
        }
        startActivity(new OrderConfirmActivity.IntentBuilder(this).take_store(take_store).return_store(return_store).car_type(car_type)
                .take_at(take_at).return_at(return_at).order_channel_id(order_channel_id).getIntent());
        // Finishing here means going back from the confirm screen skips this screen.
        finish();
    }
}
