/*
 * A subclass of EasyRentPayActivity that injects its strings, extras and services and binds its
 * labels and its three pay buttons. onCreate swaps in this instance's notifier, runs init_ and the
 * base onCreate, restores the notifier, then sets the layout. Setting the layout fires
 * onViewChanged, which finds the views, sets the click handlers, and runs initToolbar and
 * afterViews. Extras are read in init_ and again in setIntent. IntentBuilder_ writes the extras
 * with the same keys.
 */
package com.zaltarix.zaltarix.activity.easyrent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.service.ShareDepositService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects EasyRentPayActivity's resources, beans and extras and binds its views and pay ways; start it through intent(). */
public final class EasyRentPayActivity_ extends EasyRentPayActivity implements HasViews, OnViewChangedListener {
    /**
     * These extra keys are shared by injectExtras_ and the builder's setters, and they must match.
     */
    public static final String AMOUNT_EXTRA = "amount";
    public static final String LEVEL_NAME_EXTRA = "level_name";
    /**
     * Receives the registration made in init_ and is fired by each setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The process-wide current notifier points here only while init_ and the base onCreate
        // run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call runs after the notifier is restored; the override fires onViewChanged on this
        // instance.
        setContentView(R.layout.activity_easy_rent_pay);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // An unchecked cast; a view of an unexpected class fails when it is assigned in
        // onViewChanged.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // Extras are injected before super.onCreate and well before afterViews, so the labels see
        // amount and level_name.
        injectExtras_();
        orderService = OrderService_.getInstance_(this);
        shareDepositService = ShareDepositService_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so views are rebound whenever the content
        // changes.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null.
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        level_tv = (TextView) hasViews.internalFindViewById(R.id.level_tv);
        amount_tv = (TextView) hasViews.internalFindViewById(R.id.amount_tv);
        // Each of the three pay buttons is wired only if its view exists, so a layout without one
        // of them just lacks that option.
        View balanceTv = hasViews.internalFindViewById(R.id.balance_tv);
        if (balanceTv != null) {
            balanceTv.setOnClickListener(view -> EasyRentPayActivity_.this.balance_tv());
        }
        View alipayTv = hasViews.internalFindViewById(R.id.alipay_tv);
        if (alipayTv != null) {
            alipayTv.setOnClickListener(view -> EasyRentPayActivity_.this.alipay_tv());
        }
        View wechatTv = hasViews.internalFindViewById(R.id.wechat_tv);
        if (wechatTv != null) {
            wechatTv.setOnClickListener(view -> EasyRentPayActivity_.this.wechat_tv());
        }
        // The fields are bound first, so initToolbar and afterViews can use them.
        initToolbar();
        afterViews();
    }

    /**
     * A missing bundle or key leaves the field as it was, which is null on first creation.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(AMOUNT_EXTRA)) {
                amount = extras_.getString(AMOUNT_EXTRA);
            }
            if (extras_.containsKey(LEVEL_NAME_EXTRA)) {
                level_name = extras_.getString(LEVEL_NAME_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent re-reads the extras into the fields; the labels already shown are not
        // redrawn here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, EasyRentPayActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // An Activity context starts for a result. Any other context uses plain startActivity,
            // so requestCode has no effect.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * The setters store the values under the keys that injectExtras_ reads back.
         */
        public IntentBuilder_ amount(String amount) {
            return super.extra(AMOUNT_EXTRA, amount);
        }

        public IntentBuilder_ level_name(String level_name) {
            return super.extra(LEVEL_NAME_EXTRA, level_name);
        }
    }
}
