/*
 * Wires BalanceTopupActivity into a subclass that the static intent() builders start. In onCreate
 * it installs its own view-change notifier, loads the error strings, takes service instances from
 * OrderService_ and ShareDepositService_, and then sets the layout. Setting the layout notifies
 * onViewChanged, which looks up the views, attaches the two payment click handlers, sets up the
 * toolbar and runs afterViews.
 */
package com.zaltarix.zaltarix.activity.personal.balance;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.service.ShareDepositService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects strings and services into BalanceTopupActivity, sets its layout and binds its views. */
public final class BalanceTopupActivity_
    extends BalanceTopupActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ registers on whichever notifier is current, so
        // this notifier is swapped in first and the previous one restored afterwards. init_ runs
        // before super.onCreate, so the strings and services are set before the base class's
        // onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored; the setContentView overrides notify the
        // instance field directly, so binding still reaches this activity.
        setContentView(R.layout.activity_balance_topup);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: the caller's expected type decides it, and a mismatch fails with
        // ClassCastException where the result is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        orderService = OrderService_.getInstance_(this);
        shareDepositService = ShareDepositService_.getInstance_(this);
    }

    /**
     * Every setContentView overload notifies, so any way of setting content rebinds the views and
     * runs afterViews again.
     */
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

    /**
     * Both builders target this subclass; starting the plain base class would skip the view
     * binding and the injection.
     */
    public static BalanceTopupActivity_.IntentBuilder_ intent(Context context) {
        return new BalanceTopupActivity_.IntentBuilder_(context);
    }

    public static BalanceTopupActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new BalanceTopupActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup returns null when the layout lacks that id; the click listeners are attached
        // only to views that exist, but the fields are assigned as found.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        amount_et = ((EditText) hasViews.internalFindViewById(R.id.amount_et));
        View alipayTvView = hasViews.internalFindViewById(R.id.alipay_tv);
        if (alipayTvView != null) {
            alipayTvView.setOnClickListener(view -> BalanceTopupActivity_.this.alipay_tv());
        }
        View wechatTvView = hasViews.internalFindViewById(R.id.wechat_tv);
        if (wechatTvView != null) {
            wechatTvView.setOnClickListener(view -> BalanceTopupActivity_.this.wechat_tv());
        }
        // afterViews runs last, after the views and toolbar are set.
        initToolbar();
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BalanceTopupActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BalanceTopupActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the context, so the fragment must already be
            // attached.
            super(fragment.getActivity(), BalanceTopupActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * A fragment gets the result in its own onActivityResult; otherwise an Activity context
         * starts it for a result. A plain Context cannot receive a result, so the request code is
         * dropped and the activity simply starts.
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
    }
}
