/*
 * Does the wiring that the annotated parent relies on, then hands control to it. onCreate swaps in
 * its own view-change notifier and loads strings, colors, the two service beans and the intent
 * extras. It then runs the parent onCreate, restores the previous notifier and sets the layout.
 * Setting the layout calls onViewChanged, which binds every view, attaches the code button's click
 * handler and finally calls initToolbar and afterViews, so afterViews finds extras, beans and
 * views ready. IntentBuilder_ puts extras under the same key constants that injectExtras_ reads
 * back, and it starts the screen from a context or from either fragment type.
 */
package com.zaltarix.zaltarix.activity.personal.creditcard;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.CreditcardList;
import com.zaltarix.zaltarix.service.CreditcardSerivce_;
import com.zaltarix.zaltarix.service.LoginService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreditcardVerifyCodeActivity_ extends CreditcardVerifyCodeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys. The builder writes these names and injectExtras_ reads the same names, so
     * renaming one side alone breaks the hand-off.
     */
    public static final String CARD_NO_EXTRA = "card_no";
    public static final String HOLDER_NAME_EXTRA = "holder_name";
    public static final String VALID_DATE_EXTRA = "valid_date";
    public static final String CVV2_EXTRA = "cvv2";
    public static final String ID_NUMBER_EXTRA = "id_number";
    public static final String MOBILE_EXTRA = "mobile";
    public static final String ORDER_ID_EXTRA = "orderId";
    public static final String ENTITY_EXTRA = "entity";
    /**
     * Collects this activity as a listener during init_ and calls onViewChanged whenever content
     * is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back after the parent onCreate. Until then, the
        // registration made in init_ goes to this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, after the previous notifier is back, and triggers view binding
        // through the setContentView overrides below.
        setContentView(R.layout.activity_creditcard_verify_code);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast. A wrong view type shows up as a ClassCastException at the matching cast
        // in onViewChanged.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        countDown = resources_.getString(R.string.countDown);
        smsCodePressed = ContextCompat.getColor(this, R.color.smsCodePressed);
        smsCodeNormal = ContextCompat.getColor(this, R.color.smsCodeNormal);
        mCreditcardSerivce = CreditcardSerivce_.getInstance_(this);
        mLoginService = LoginService_.getInstance_(this);
        // Extras are injected before any view exists, so afterViews can already read entity and
        // the card fields.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so views are bound however the content is set.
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

    public static CreditcardVerifyCodeActivity_.IntentBuilder_ intent(Context context) {
        return new CreditcardVerifyCodeActivity_.IntentBuilder_(context);
    }

    public static CreditcardVerifyCodeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CreditcardVerifyCodeActivity_.IntentBuilder_(fragment);
    }

    public static CreditcardVerifyCodeActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new CreditcardVerifyCodeActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout leaves its field null; only the button is null-checked
        // before use here.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        et = ((EditText) hasViews.internalFindViewById(R.id.et));
        tv_1 = ((TextView) hasViews.internalFindViewById(R.id.tv_1));
        tv_2 = ((TextView) hasViews.internalFindViewById(R.id.tv_2));
        tv_3 = ((TextView) hasViews.internalFindViewById(R.id.tv_3));
        tv_4 = ((TextView) hasViews.internalFindViewById(R.id.tv_4));
        tv_5 = ((TextView) hasViews.internalFindViewById(R.id.tv_5));
        tv_6 = ((TextView) hasViews.internalFindViewById(R.id.tv_6));
        mobile_tv = ((TextView) hasViews.internalFindViewById(R.id.mobile_tv));
        getVertifyCodeBtn = ((Button) hasViews.internalFindViewById(R.id.getVertifyCodeBtn));
        if (getVertifyCodeBtn!= null) {
            getVertifyCodeBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CreditcardVerifyCodeActivity_.this.getVertifyCodeBtn();
                }

            });
        }
        // afterViews runs last, after every view field is assigned.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // Without extras nothing is assigned and every extra field keeps its prior value, which is
        // null on first launch. entity then stays null, which selects the bind flow.
        if (extras_ != null) {
            if (extras_.containsKey(CARD_NO_EXTRA)) {
                card_no = extras_.getString(CARD_NO_EXTRA);
            }
            if (extras_.containsKey(HOLDER_NAME_EXTRA)) {
                holder_name = extras_.getString(HOLDER_NAME_EXTRA);
            }
            if (extras_.containsKey(VALID_DATE_EXTRA)) {
                valid_date = extras_.getString(VALID_DATE_EXTRA);
            }
            if (extras_.containsKey(CVV2_EXTRA)) {
                cvv2 = extras_.getString(CVV2_EXTRA);
            }
            if (extras_.containsKey(ID_NUMBER_EXTRA)) {
                id_number = extras_.getString(ID_NUMBER_EXTRA);
            }
            if (extras_.containsKey(MOBILE_EXTRA)) {
                mobile = extras_.getString(MOBILE_EXTRA);
            }
            if (extras_.containsKey(ORDER_ID_EXTRA)) {
                orderId = extras_.getString(ORDER_ID_EXTRA);
            }
            if (extras_.containsKey(ENTITY_EXTRA)) {
                // entity travels as a Serializable and is cast back to the card type here.
                entity = ((CreditcardList.ResultEntity) extras_.getSerializable(ENTITY_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading extras keeps the fields in step with a new intent. pay is not recomputed,
        // because it is only set in afterViews.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CreditcardVerifyCodeActivity_.IntentBuilder_> {

        /**
         * At most one of the two fragment fields is set, by the matching constructor, and
         * startForResult prefers it over the context.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CreditcardVerifyCodeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the launching context, so the fragment must be
            // attached when the builder is made.
            super(fragment.getActivity(), CreditcardVerifyCodeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CreditcardVerifyCodeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    }
                    else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-activity context cannot receive a result, so requestCode is
                        // dropped on this path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        }
                        else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores one extra under its key constant and returns the builder, so several
         * calls can be chained before starting.
         */
        public CreditcardVerifyCodeActivity_.IntentBuilder_ card_no(String card_no) {
            return super.extra(CARD_NO_EXTRA, card_no);
        }

        public CreditcardVerifyCodeActivity_.IntentBuilder_ holder_name(String holder_name) {
            return super.extra(HOLDER_NAME_EXTRA, holder_name);
        }

        public CreditcardVerifyCodeActivity_.IntentBuilder_ valid_date(String valid_date) {
            return super.extra(VALID_DATE_EXTRA, valid_date);
        }

        public CreditcardVerifyCodeActivity_.IntentBuilder_ cvv2(String cvv2) {
            return super.extra(CVV2_EXTRA, cvv2);
        }

        public CreditcardVerifyCodeActivity_.IntentBuilder_ id_number(String id_number) {
            return super.extra(ID_NUMBER_EXTRA, id_number);
        }

        public CreditcardVerifyCodeActivity_.IntentBuilder_ mobile(String mobile) {
            return super.extra(MOBILE_EXTRA, mobile);
        }

        /**
         * Only the pay-flow requests read orderId, together with the success screen that follows
         * payment.
         */
        public CreditcardVerifyCodeActivity_.IntentBuilder_ orderId(String orderId) {
            return super.extra(ORDER_ID_EXTRA, orderId);
        }

        /**
         * Passing entity switches the opened screen to the pay flow; leaving it out keeps the bind
         * flow.
         */
        public CreditcardVerifyCodeActivity_.IntentBuilder_ entity(CreditcardList.ResultEntity entity) {
            return super.extra(ENTITY_EXTRA, entity);
        }

    }

}
