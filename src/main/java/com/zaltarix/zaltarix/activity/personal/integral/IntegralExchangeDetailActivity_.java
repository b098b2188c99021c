/*
 * Shows one exchangeable good, which arrives as a Parcelable under the intent extra "entity".
 * init_ loads strings and the integral and goods managers, then reads the extra, all before the
 * superclass onCreate runs. setIntent reads the extra again so goodsEntity follows a replacement
 * intent. Setting the layout fires onViewChanged. That callback assigns the name, price, integral,
 * rule, image and buy views, wires only the rule click, and then calls initToolbar and initViews.
 * Callers build the launch intent through newIntentBuilder.
 */
package com.zaltarix.zaltarix.activity.personal.integral;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.manager.GoodsManager;
import com.zaltarix.zaltarix.manager.IntegralManager;
import com.zaltarix.zaltarix.model.IntegralExchangeGood;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntegralExchangeDetailActivity_ extends IntegralExchangeDetailActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * When the key is missing, goodsEntity keeps its earlier value. The cast fails with
     * ClassCastException if the parcelable under "entity" is some other type.
     */
    private void readEntityExtra() {
        Bundle _extrasBundle = this.getIntent().getExtras();
        if (_extrasBundle!= null) {
            if (_extrasBundle.containsKey("entity")) {
                goodsEntity = ((IntegralExchangeGood.ResultEntity.GoodsEntity) _extrasBundle.getParcelable("entity"));
            }
        }
    }

    /**
     * Returns a new builder for the given context on each call.
     */
    public static IntegralExchangeDetailActivityIntentBuilder newIntentBuilder(Context context) {
        return new IntegralExchangeDetailActivityIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with the current notifier, so this activity's own notifier is installed
        // first and the earlier one restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView((int) 2130968625);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    /**
     * Only the field is refreshed; views already filled from the old entity are not redrawn here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readEntityExtra();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = this.getResources();
        cancelText = resources_.getString(R.string.cancel);
        doneText = resources_.getString(R.string.done);
        integralManager = IntegralManager.getInstance(this);
        goodsManager = GoodsManager.getInstance(this);
        // Runs after the managers are assigned, so both the managers and the entity are set before
        // super.onCreate.
        readEntityExtra();
    }
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        nameView = ((TextView) hasViews.internalFindViewById(R.id.name));
        integralPriceView = ((TextView) hasViews.internalFindViewById(R.id.integral_price));
        myIntegralView = ((TextView) hasViews.internalFindViewById(R.id.no_my_integral));
        ruleView = ((TextView) hasViews.internalFindViewById(R.id.btn_rule));
        imageView = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.image));
        // Kept as a plain View, and no click handler is attached to it in this method.
        buyButton = hasViews.internalFindViewById(R.id.btn_buy);
        // Only the rule view gets a listener here, and only when the layout contains it.
        if (ruleView!= null) {
            ruleView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    IntegralExchangeDetailActivity_.this.onRuleClick();
                }
            });
        }
        // Both calls come after every view field is assigned, so initViews can fill them from
        // goodsEntity.
        initToolbar();
        initViews();
    }

}
