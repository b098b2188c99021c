/*
 * Prepares ShowOrderDetailActivity in a fixed order. init_ runs before the parent's onCreate: it
 * loads the strings, takes the service singletons and reads the order id and two flags from the
 * intent, so those fields are ready when the parent's onCreate runs. When the parent sets its
 * layout, each setContentView override fires the notifier. onViewChanged then binds dozens of
 * views, wires six click handlers, sets up the toolbar and finally calls afterViews.
 * IntentBuilder_ writes the same extra keys that injectExtras_ reads, which keeps callers and the
 * screen in step.
 */
package com.zaltarix.zaltarix.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.InvoicesService_;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.umeng.CountEvent_;
import com.zaltarix.zaltarix.utils.permissions.PermissionsChecker_;
import com.zaltarix.zaltarix.widget.ListViewForScrollView;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects ShowOrderDetailActivity's resources, beans and extras and binds its views and clicks; start it through intent(). */
public final class ShowOrderDetailActivity_ extends ShowOrderDetailActivity implements HasViews, OnViewChangedListener {
    /**
     * Each extra key matches the name of the field it fills; IntentBuilder_ writes these keys and
     * injectExtras_ reads them.
     */
    public static final String M_ORDER_ID_EXTRA = "mOrderId";
    public static final String BACK_TO_ORDER_ACTIVITY_EXTRA = "backToOrderActivity";
    public static final String SHOW_APP_EVALUATION_EXTRA = "showAppEvaluation";
    /**
     * Per-instance notifier: onCreate makes it current while init_ registers this activity, so
     * only this activity's setContentView calls reach its onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier makes the registration in init_ target it;
        // restoring the previous one afterwards leaves the static slot as it was for whatever runs
        // next.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the strings, services and extras are set when the
        // parent's onCreate runs, and the listener is registered before its setContentView fires
        // the notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of another type fails only where the caller assigns the
        // result.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // Inherited string fields are read once from resources here, so they follow the
        // configuration in effect at creation.
        waitingPriceStr = resources_.getString(R.string.waitingPriceStr);
        myOrderTitle = resources_.getString(R.string.myOrderTitle);
        orderDetailText6_1 = resources_.getString(R.string.orderDetailText6_1);
        comText1 = resources_.getString(R.string.comText1);
        comText2 = resources_.getString(R.string.comText2);
        orderDetailText6_3_1 = resources_.getString(R.string.orderDetailText6_3_1);
        orderDetailText6_3_2 = resources_.getString(R.string.orderDetailText6_3_2);
        // Services and helpers come from their getInstance_ accessors rather than being built
        // here.
        orderService = OrderService_.getInstance_(this);
        invoicesService = InvoicesService_.getInstance_(this);
        permissionsChecker = PermissionsChecker_.getInstance_(this);
        personalCenterService = PersonalCenterService_.getInstance_(this);
        countEvent = CountEvent_.getInstance_(this);
        // Last step of init_, so an extra that is absent leaves its field at the value the parent
        // declared.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires after inflation, so onViewChanged looks up views in the layout just set; the other
        // two overloads do the same.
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

    /**
     * Entry point for callers: chain mOrderId and the flags, then start; the Fragment overload
     * routes the result back to that fragment.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup returns null if the layout lacks that id; the plain fields then stay null,
        // while the click bindings below check for null first.
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        booking_id = (TextView) hasViews.internalFindViewById(R.id.booking_id);
        booking_id_fl = hasViews.internalFindViewById(R.id.booking_id_fl);
        booking_name = (TextView) hasViews.internalFindViewById(R.id.booking_name);
        booking_name_fl = hasViews.internalFindViewById(R.id.booking_name_fl);
        booking_name_v = hasViews.internalFindViewById(R.id.booking_name_v);
        booking_tel = (TextView) hasViews.internalFindViewById(R.id.booking_tel);
        booking_tel_fl = hasViews.internalFindViewById(R.id.booking_tel_fl);
        booking_tel_v = hasViews.internalFindViewById(R.id.booking_tel_v);
        address = (TextView) hasViews.internalFindViewById(R.id.address);
        orderNo = (TextView) hasViews.internalFindViewById(R.id.orderNo);
        carImage = (SimpleDraweeView) hasViews.internalFindViewById(R.id.carImage);
        car_type_name = (TextView) hasViews.internalFindViewById(R.id.car_type_name);
        car_tag_rv = (RecyclerView) hasViews.internalFindViewById(R.id.car_tag_rv);
        xxxName = (TextView) hasViews.internalFindViewById(R.id.xxxName);
        orderStatusIv = (ImageView) hasViews.internalFindViewById(R.id.orderStatusIv);
        shop_name = (TextView) hasViews.internalFindViewById(R.id.shop_name);
        businessHours = (TextView) hasViews.internalFindViewById(R.id.businessHours);
        shop_phone = (TextView) hasViews.internalFindViewById(R.id.shop_phone);
        return_shop_name = (TextView) hasViews.internalFindViewById(R.id.return_shop_name);
        return_businessHours = (TextView) hasViews.internalFindViewById(R.id.return_businessHours);
        return_shop_phone = (TextView) hasViews.internalFindViewById(R.id.return_shop_phone);
        return_address = (TextView) hasViews.internalFindViewById(R.id.return_address);
        order_notification = (TextView) hasViews.internalFindViewById(R.id.order_notification);
        // These views take their type from the field declarations through the generic return, so
        // no cast is written.
        time_expected = hasViews.internalFindViewById(R.id.time_expected);
        time_actually = hasViews.internalFindViewById(R.id.time_actually);
        time_actually_ll = hasViews.internalFindViewById(R.id.time_actually_ll);
        time_actually_divider = hasViews.internalFindViewById(R.id.time_actually_divider);
        take_store_type_tv = (TextView) hasViews.internalFindViewById(R.id.take_store_type_tv);
        return_store_type_tv = (TextView) hasViews.internalFindViewById(R.id.return_store_type_tv);
        upload_certification_lly = hasViews.internalFindViewById(R.id.upload_certification_lly);
        upload_certification_iv = hasViews.internalFindViewById(R.id.upload_certification_iv);
        upload_certification_v = hasViews.internalFindViewById(R.id.upload_certification_v);
        upload_certification_success_tv = hasViews.internalFindViewById(R.id.upload_certification_success_tv);
        payPriceTV = (TextView) hasViews.internalFindViewById(R.id.payPriceTV);
        totalPrice = (TextView) hasViews.internalFindViewById(R.id.totalPrice);
        discountDetail = (TextView) hasViews.internalFindViewById(R.id.discountDetail);
        payLL = hasViews.internalFindViewById(R.id.payLL);
        operation_tv = (TextView) hasViews.internalFindViewById(R.id.operation_tv);
        warning_tv = (TextView) hasViews.internalFindViewById(R.id.warning_tv);
        warning_1_tv = (TextView) hasViews.internalFindViewById(R.id.warning_1_tv);
        reletLV = (ListViewForScrollView) hasViews.internalFindViewById(R.id.reletLV);
        breakRuleLV = (ListViewForScrollView) hasViews.internalFindViewById(R.id.breakRuleLV);
        accidentLV = (RecyclerView) hasViews.internalFindViewById(R.id.accidentLV);
        reletLineV = hasViews.internalFindViewById(R.id.reletLineV);
        reletLineV2 = hasViews.internalFindViewById(R.id.reletLineV2);
        breakRuleLineV = hasViews.internalFindViewById(R.id.breakRuleLineV);
        breakRuleLineV2 = hasViews.internalFindViewById(R.id.breakRuleLineV2);
        accidentLineV = hasViews.internalFindViewById(R.id.accidentLineV);
        accidentLineV2 = hasViews.internalFindViewById(R.id.accidentLineV2);
        discount_v = hasViews.internalFindViewById(R.id.discount_v);
        reletTitleTV = hasViews.internalFindViewById(R.id.reletTitleTV);
        breakRuleTitleTV = (TextView) hasViews.internalFindViewById(R.id.breakRuleTitleTV);
        accidentTitleTV = (TextView) hasViews.internalFindViewById(R.id.accidentTitleTV);
        discountTitleTV = (TextView) hasViews.internalFindViewById(R.id.discountTitleTV);
        tv_take_store_server = (TextView) hasViews.internalFindViewById(R.id.tv_take_store_server);
        tv_return_store_server = (TextView) hasViews.internalFindViewById(R.id.tv_return_store_server);
        scrollView = hasViews.internalFindViewById(R.id.scrollView);
        insurance_puchased_rv = (RecyclerView) hasViews.internalFindViewById(R.id.insurance_puchased_rv);
        insurance_recommand_rv = (RecyclerView) hasViews.internalFindViewById(R.id.insurance_recommand_rv);
        insurance_line_v = hasViews.internalFindViewById(R.id.insurance_line_v);
        insurance_line_10dp_v = hasViews.internalFindViewById(R.id.insurance_line_10dp_v);
        price_detail_rv = (RecyclerView) hasViews.internalFindViewById(R.id.price_detail_rv);
        addition_services_rv = (RecyclerView) hasViews.internalFindViewById(R.id.addition_services_rv);
        cover_v = hasViews.internalFindViewById(R.id.cover_v);
        // operation_tv is looked up a second time for its click handler; that handler gets the
        // clicked view, while the other five take no argument.
        View view_0 = hasViews.internalFindViewById(R.id.operation_tv);
        // The null checks let a layout without one of these ids still load, just without that
        // click.
        if (view_0 != null) {
            view_0.setOnClickListener(view -> ShowOrderDetailActivity_.this.operation_tv(view));
        }
        View view_1 = hasViews.internalFindViewById(R.id.address);
        if (view_1 != null) {
            view_1.setOnClickListener(view -> ShowOrderDetailActivity_.this.address());
        }
        View view_2 = hasViews.internalFindViewById(R.id.return_address);
        if (view_2 != null) {
            view_2.setOnClickListener(view -> ShowOrderDetailActivity_.this.return_address());
        }
        View view_3 = hasViews.internalFindViewById(R.id.tv_take_store_server);
        if (view_3 != null) {
            view_3.setOnClickListener(view -> ShowOrderDetailActivity_.this.tv_take_store_server());
        }
        View view_4 = hasViews.internalFindViewById(R.id.tv_return_store_server);
        if (view_4 != null) {
            view_4.setOnClickListener(view -> ShowOrderDetailActivity_.this.tv_return_store_server());
        }
        View view_5 = hasViews.internalFindViewById(R.id.upload_certification_lly);
        if (view_5 != null) {
            view_5.setOnClickListener(view -> ShowOrderDetailActivity_.this.upload_certification_lly());
        }
        // initToolbar needs the toolbar bound above, and afterViews runs last so it sees every
        // view and click handler already set.
        initToolbar();
        afterViews();
    }

    /**
     * Copies up to three extras into the parent's fields; it is called from init_ at creation and
     * from setIntent for each replacement intent.
     */
    private void injectExtras_() {
        // Without an extras bundle, all three fields keep their current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // containsKey guards each read, so an absent key leaves its field as it is rather than
            // setting it to null or false.
            if (extras_.containsKey(M_ORDER_ID_EXTRA)) {
                mOrderId = extras_.getString(M_ORDER_ID_EXTRA);
            }
            if (extras_.containsKey(BACK_TO_ORDER_ACTIVITY_EXTRA)) {
                backToOrderActivity = extras_.getBoolean(BACK_TO_ORDER_ACTIVITY_EXTRA);
            }
            if (extras_.containsKey(SHOW_APP_EVALUATION_EXTRA)) {
                showAppEvaluation = extras_.getBoolean(SHOW_APP_EVALUATION_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extras keeps the three fields in line with any intent set later; views
        // already bound are not touched here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Collects extras into an intent aimed at ShowOrderDetailActivity_, so the started screen goes
     * through the injection above.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        /**
         * Set only by the Fragment constructor; when it is null, startForResult falls back to the
         * context.
         */
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ShowOrderDetailActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // getActivity() is null for a fragment that is not attached to an activity, so build
            // this only while the fragment is attached.
            super(fragment.getActivity(), ShowOrderDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment starter comes first so the result reaches that fragment's
            // onActivityResult; otherwise an Activity context starts for result with lastOptions.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                // A plain Context cannot receive results, so on this path requestCode is dropped
                // and the screen just starts.
                context.startActivity(intent, lastOptions);
            }
            // Returned so the caller can chain a transition after the start.
            return new PostActivityStarter(context);
        }

        /**
         * Each setter returns the builder so calls chain, for example
         * intent(ctx).mOrderId(id).backToOrderActivity(true).start().
         */
        public IntentBuilder_ mOrderId(String mOrderId) {
            return super.extra(M_ORDER_ID_EXTRA, mOrderId);
        }

        public IntentBuilder_ backToOrderActivity(boolean backToOrderActivity) {
            return super.extra(BACK_TO_ORDER_ACTIVITY_EXTRA, backToOrderActivity);
        }

        public IntentBuilder_ showAppEvaluation(boolean showAppEvaluation) {
            return super.extra(SHOW_APP_EVALUATION_EXTRA, showAppEvaluation);
        }

        /**
         * Writes the same key as mOrderId, so if both are called, whichever came last wins because
         * the extra is overwritten.
         */
        public IntentBuilder_ orderId(String orderId) {
            return super.extra(M_ORDER_ID_EXTRA, orderId);
        }
    }
}
