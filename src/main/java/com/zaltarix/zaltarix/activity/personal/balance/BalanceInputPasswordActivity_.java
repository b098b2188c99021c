/*
 * Generated subclass that is the activity actually launched for the password prompt. It defines
 * the extra keys, and before the parent's onCreate it injects the service and the intent extras;
 * after onCreate it sets the annotated layout. Setting the layout notifies onViewChanged, which
 * binds transparent_v, password_gpv and meesage_tv and then calls afterViews. The builder offers
 * typed setters for the four extras and starts the activity from a Context or either kind of
 * Fragment.
 */
package com.zaltarix.zaltarix.activity.personal.balance;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.jungly.gridpasswordview.GridPasswordView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.BalanceService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BalanceInputPasswordActivity_ extends BalanceInputPasswordActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Keys equal the field names; the builder setters and injectExtras_ both use these constants,
     * so writer and reader always agree.
     */
    public static final String JSON_STRING_EXTRA = "jsonString";
    public static final String ORDER_ID_EXTRA = "order_id";
    public static final String PAY_TYPE_EXTRA = "pay_type";
    public static final String IS_CREDIT_CARD_PAY_EXTRA = "isCreditCardPay";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so the registration in init_ attaches to it; the old
        // one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set here because the parent gets it from @EActivity rather than calling
        // setContentView itself. It still reaches onViewChanged after the notifier is restored,
        // because the override notifies onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_balance_input_password);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        balanceService = BalanceService_.getInstance_(this);
        // Extras are injected before super.onCreate, so the fields hold the intent's values before
        // any view code runs.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static BalanceInputPasswordActivity_.IntentBuilder_ intent(Context context) {
        return new BalanceInputPasswordActivity_.IntentBuilder_(context);
    }

    public static BalanceInputPasswordActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new BalanceInputPasswordActivity_.IntentBuilder_(fragment);
    }

    public static BalanceInputPasswordActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new BalanceInputPasswordActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are looked up by ids named like the fields, and afterViews is called only once all
        // three have been assigned.
        transparent_v = hasViews.internalFindViewById(R.id.transparent_v);
        password_gpv = ((GridPasswordView) hasViews.internalFindViewById(R.id.password_gpv));
        meesage_tv = ((TextView) hasViews.internalFindViewById(R.id.meesage_tv));
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras bundle, the fields keep their defaults (null strings and false).
        if (extras_ != null) {
            // Each key is read only when present, so a missing key leaves the field's previous
            // value untouched.
            if (extras_.containsKey(JSON_STRING_EXTRA)) {
                jsonString = extras_.getString(JSON_STRING_EXTRA);
            }
            if (extras_.containsKey(ORDER_ID_EXTRA)) {
                order_id = extras_.getString(ORDER_ID_EXTRA);
            }
            if (extras_.containsKey(PAY_TYPE_EXTRA)) {
                pay_type = extras_.getString(PAY_TYPE_EXTRA);
            }
            if (extras_.containsKey(IS_CREDIT_CARD_PAY_EXTRA)) {
                isCreditCardPay = extras_.getBoolean(IS_CREDIT_CARD_PAY_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-injects so the fields follow any intent later set on this activity, not just the
        // launching one.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<BalanceInputPasswordActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BalanceInputPasswordActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BalanceInputPasswordActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BalanceInputPasswordActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Same starter precedence as the other builders: support fragment, platform fragment,
            // Activity context, then a plain start that ignores requestCode.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores its value under the matching key constant and returns the builder for
         * chaining.
         */
        public BalanceInputPasswordActivity_.IntentBuilder_ jsonString(String jsonString) {
            return super.extra(JSON_STRING_EXTRA, jsonString);
        }

        public BalanceInputPasswordActivity_.IntentBuilder_ order_id(String order_id) {
            return super.extra(ORDER_ID_EXTRA, order_id);
        }

        public BalanceInputPasswordActivity_.IntentBuilder_ pay_type(String pay_type) {
            return super.extra(PAY_TYPE_EXTRA, pay_type);
        }

        /**
         * Stored as a boolean extra, matching the getBoolean read in injectExtras_.
         */
        public BalanceInputPasswordActivity_.IntentBuilder_ isCreditCardPay(boolean isCreditCardPay) {
            return super.extra(IS_CREDIT_CARD_PAY_EXTRA, isCreditCardPay);
        }
    }

}
