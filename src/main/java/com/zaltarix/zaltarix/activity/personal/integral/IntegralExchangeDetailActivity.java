/*
 * Shows the goods passed in as the entity extra and gates buying on the member's points. initViews
 * fills the views, disables the buy button and calls loadScore, whose result reaches
 * setPersonalData. setPersonalData compares the current score with the price and enables buying
 * only when the score is enough. An IntegralExchange event reloads the points.
 */
package com.zaltarix.zaltarix.activity.personal.integral;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.IntegralExchange;
import com.zaltarix.zaltarix.model.IntegralExchangeGood;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.service.PersonalCenterService_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One goods of the points exchange: picture, name, points price and the member's points. Buying
 * opens the exchange order, and only when the points cover the price.
 */
@EActivity(R.layout.activity_integral_exchange_detail)
public class IntegralExchangeDetailActivity extends IntegralBaseActivity {
    /**
     * Supplied under the extra key entity; without it, initViews closes the screen.
     */
    @Extra("entity")
    IntegralExchangeGood.ResultEntity.GoodsEntity goodsEntity;
    @ViewById(R.id.name)
    TextView nameView;
    @ViewById(R.id.integral_price)
    TextView integralPriceView;
    @ViewById(R.id.no_my_integral)
    TextView myIntegralView;
    @ViewById(R.id.btn_rule)
    TextView ruleView;
    @ViewById(R.id.image)
    SimpleDraweeView imageView;
    @ViewById(R.id.btn_buy)
    View buyButton;

    @Override
    void initViews() {
        if (goodsEntity == null) {
            finish();
            return;
        }
        nameView.setText(goodsEntity.getName());
        integralPriceView.setText(goodsEntity.getScore() + "积分");
        imageView.setImageURI(goodsEntity.getPic_url());
        // Kept off until setPersonalData confirms there are enough points.
        buyButton.setEnabled(false);
        buyButton.setOnClickListener(v -> IntegralOrderEditActivity.startActivity(this, goodsEntity));
        loadScore();
    }

    /** After an exchange the points are loaded again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntegralExchange exchange) {
        loadScore();
    }

    private void loadScore() {
        addSubscription(PersonalCenterService_.getInstance_(this).getPersonalInfo(this::setPersonalData));
    }

    void setPersonalData(PersonalCenter center) {
        // A response without a result leaves the text and the disabled button as they were.
        if (center == null || center.getResult() == null) return;
        int score = center.getResult().getCurrent_score();
        // Equal counts as enough: with a price of 500, a score of 500 enables buying, while 300
        // shows the shortage text and keeps buying off.
        boolean enough = score >= goodsEntity.getScore();
        myIntegralView.setText(enough ? "我的积分：" + score : "积分不足，当前积分：" + score);
        buyButton.setEnabled(enough);
    }

    @Click(R.id.btn_rule)
    void onRuleClick() {
        // Opens the points rules page inherited from IntegralBaseActivity.
        openRule();
    }
}
