/*
 * Prepares BalancePasswordSettingActivity and starts it. Before the parent's onCreate, init_
 * registers this instance for view changes, loads the two error strings and copies the has_pay_pwd
 * extra; no service bean is set here. Each setContentView overload notifies the listener.
 * onViewChanged then binds the toolbar, connects the set, change and forgot password rows to the
 * methods of the same names, and calls initToolbar. IntentBuilder_.has_pay_pwd writes the flag
 * under the key that injectExtras_ reads.
 */
package com.zaltarix.zaltarix.activity.personal.balance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zaltarix.zaltarix.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects the has_pay_pwd extra and strings into BalancePasswordSettingActivity and wires its three rows. */
public final class BalancePasswordSettingActivity_
    extends BalancePasswordSettingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key for the pay-password flag, written by IntentBuilder_.has_pay_pwd and read by
     * injectExtras_.
     */
    public final static String HAS_PAY_PWD_EXTRA = "has_pay_pwd";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier stays current only for init_ and the parent's onCreate. That
        // way the listener registered in init_ attaches to onViewChangedNotifier_, not to
        // whichever notifier was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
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

    public static BalancePasswordSettingActivity_.IntentBuilder_ intent(Context context) {
        return new BalancePasswordSettingActivity_.IntentBuilder_(context);
    }

    public static BalancePasswordSettingActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new BalancePasswordSettingActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        View setPasswordTv = hasViews.internalFindViewById(R.id.set_password_tv);
        View changePasswordTv = hasViews.internalFindViewById(R.id.change_password_tv);
        View forgotPasswordTv = hasViews.internalFindViewById(R.id.forgot_password_tv);
        // Each row is wired only if the layout has it, so a layout that leaves one out still binds
        // without failing on a null view.
        if (setPasswordTv != null) {
            setPasswordTv.setOnClickListener(view -> BalancePasswordSettingActivity_.this.set_password_tv());
        }
        if (changePasswordTv != null) {
            changePasswordTv.setOnClickListener(view -> BalancePasswordSettingActivity_.this.change_password_tv());
        }
        if (forgotPasswordTv != null) {
            forgotPasswordTv.setOnClickListener(view -> BalancePasswordSettingActivity_.this.forgot_password_tv());
        }
        initToolbar();
    }

    private void injectExtras_() {
        // The flag changes only when the key is present. Bundle.getBoolean then returns the stored
        // value; for example, has_pay_pwd(true) in the builder gives true here.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(HAS_PAY_PWD_EXTRA)) {
                has_pay_pwd = extras_.getBoolean(HAS_PAY_PWD_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extras lets has_pay_pwd follow a replacement intent; the row listeners
        // stay as they are.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BalancePasswordSettingActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BalancePasswordSettingActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BalancePasswordSettingActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The result is routed by caller: a fragment gets it through its own
         * startActivityForResult, and an Activity through ActivityCompat. A plain Context only
         * starts the screen, so requestCode is ignored there.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        /**
         * The key is stored even for false, so injectExtras_ then overwrites the field with false.
         */
        public BalancePasswordSettingActivity_.IntentBuilder_ has_pay_pwd(boolean has_pay_pwd) {
            return super.extra(HAS_PAY_PWD_EXTRA, has_pay_pwd);
        }
    }
}
