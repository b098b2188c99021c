/*
 * Prepares BalanceSmsVerificationActivity, sets its layout and starts it. Before the parent's
 * onCreate, init_ loads the error strings, takes CommonService and LoginService and copies the
 * three extras. After the notifier is restored, onCreate sets activity_balance_sms_verification.
 * That setContentView call makes onViewChanged find the toolbar and five views, wire the code and
 * submit clicks, and then call initToolbar and afterViews, so afterViews sees bound views.
 * IntentBuilder_ writes the three extras under the keys that injectExtras_ reads.
 */
package com.zaltarix.zaltarix.activity.personal.balance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.CommonService_;
import com.zaltarix.zaltarix.service.LoginService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects the extras, strings and services into BalanceSmsVerificationActivity, sets its layout and binds its views. */
public final class BalanceSmsVerificationActivity_
    extends BalanceSmsVerificationActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys shared by injectExtras_ and IntentBuilder_. Whether rsa_old_password is present decides
     * if the parent changes or sets the password.
     */
    public final static String TITLE_EXTRA = "title";
    public final static String ID_NUMBER_EXTRA = "id_number";
    public final static String RSA_OLD_PASSWORD_EXTRA = "rsa_old_password";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only init_ and the parent's onCreate run under this instance's notifier, so the
        // registration in init_ attaches here. The layout is set after the old notifier is back,
        // and the notification then goes straight through onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_balance_sms_verification);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        commonService = CommonService_.getInstance_(this);
        // Both services are in place before any view callback, so afterViews and the click
        // handlers can use them.
        loginService = LoginService_.getInstance_(this);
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

    public static BalanceSmsVerificationActivity_.IntentBuilder_ intent(Context context) {
        return new BalanceSmsVerificationActivity_.IntentBuilder_(context);
    }

    public static BalanceSmsVerificationActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new BalanceSmsVerificationActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        mobile_tv = ((TextView) hasViews.internalFindViewById(R.id.mobile_tv));
        sms_code_et = ((EditText) hasViews.internalFindViewById(R.id.sms_code_et));
        get_sms_code_tv = ((TextView) hasViews.internalFindViewById(R.id.get_sms_code_tv));
        password_et = ((EditText) hasViews.internalFindViewById(R.id.password_et));
        confirm_password_et = ((EditText) hasViews.internalFindViewById(R.id.confirm_password_et));
        // Click wiring is skipped for a view the layout lacks; the field is left null instead of
        // failing here.
        if (get_sms_code_tv != null) {
            get_sms_code_tv.setOnClickListener(view -> BalanceSmsVerificationActivity_.this.get_sms_code_tv());
        }
        View submitBtnView = hasViews.internalFindViewById(R.id.submit_btn);
        if (submitBtnView != null) {
            submitBtnView.setOnClickListener(view -> BalanceSmsVerificationActivity_.this.submit_btn());
        }
        initToolbar();
        // afterViews comes last, so the title, subtitle and mobile_tv text are applied to the
        // views bound just above.
        afterViews();
    }

    private void injectExtras_() {
        // Each field changes only when its key is present. A builder call rsa_old_password(null)
        // still stores the key, so the field becomes null and the parent takes the set route with
        // id_number.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
            if (extras_.containsKey(ID_NUMBER_EXTRA)) {
                id_number = extras_.getString(ID_NUMBER_EXTRA);
            }
            if (extras_.containsKey(RSA_OLD_PASSWORD_EXTRA)) {
                rsa_old_password = extras_.getString(RSA_OLD_PASSWORD_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so the three fields follow a replacement intent; the views and the
        // texts set by afterViews are not refreshed.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BalanceSmsVerificationActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BalanceSmsVerificationActivity_.class);
        }

        /**
         * The fragment's host activity serves as the context, and keeping the fragment sends the
         * result back to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BalanceSmsVerificationActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment or Activity caller gets a result for requestCode; a plain Context only
            // starts the screen, with no result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public BalanceSmsVerificationActivity_.IntentBuilder_ title(String title) {
            return super.extra(TITLE_EXTRA, title);
        }

        public BalanceSmsVerificationActivity_.IntentBuilder_ id_number(String id_number) {
            return super.extra(ID_NUMBER_EXTRA, id_number);
        }

        /**
         * Passing this selects changeBalancePayPassword in the parent; leave it out to set or
         * recover the password with id_number.
         */
        public BalanceSmsVerificationActivity_.IntentBuilder_ rsa_old_password(String rsa_old_password) {
            return super.extra(RSA_OLD_PASSWORD_EXTRA, rsa_old_password);
        }
    }
}
