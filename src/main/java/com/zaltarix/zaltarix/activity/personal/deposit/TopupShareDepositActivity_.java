/*
 * Prepares TopupShareDepositActivity for BalanceTopupActivity's flow. init_ loads the two error
 * strings and three service instances before the base onCreate. Setting the layout then fires the
 * notifier, whose onViewChanged binds the toolbar, amount field and amount group, attaches the
 * Alipay and WeChat click handlers, and only then calls initToolbar and afterViews. Every
 * setContentView overload notifies, so the views are bound again whichever one is used.
 * IntentBuilder_ opens the screen from a context or from a support fragment.
 */
package com.zaltarix.zaltarix.activity.personal.deposit;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.service.ShareDepositService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects strings and services into TopupShareDepositActivity, sets its layout and binds its views. */
public final class TopupShareDepositActivity_
    extends TopupShareDepositActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; in this class its only listener is this activity, registered in
     * init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier makes registerOnViewChangedListener in init_ attach to this
        // instance's notifier; the old one is restored before setContentView, whose notification
        // then reaches this listener. Injection comes before super.onCreate so the fields are set
        // when the base class starts.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_topup_share_deposit);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Searches the activity's current content view; the result is cast to whatever type the
        // caller expects.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // invalidToken and comRequestError are inherited fields filled from string resources.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        orderService = OrderService_.getInstance_(this);
        shareDepositService = ShareDepositService_.getInstance_(this);
        baseDataService = BaseDataService_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the base call, so views are looked up only once they are in
        // the window.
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

    public static TopupShareDepositActivity_.IntentBuilder_ intent(Context context) {
        return new TopupShareDepositActivity_.IntentBuilder_(context);
    }

    public static TopupShareDepositActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new TopupShareDepositActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned before initToolbar and afterViews, since afterViews uses amount_rg
        // and amount_et.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        amount_et = ((EditText) hasViews.internalFindViewById(R.id.amount_et));
        amount_rg = ((RadioGroup) hasViews.internalFindViewById(R.id.amount_rg));
        View alipayTvView = hasViews.internalFindViewById(R.id.alipay_tv);
        // A missing view leaves that pay way unwired rather than failing.
        if (alipayTvView != null) {
            alipayTvView.setOnClickListener(view -> TopupShareDepositActivity_.this.alipay_tv());
        }
        View wechatTvView = hasViews.internalFindViewById(R.id.wechat_tv);
        if (wechatTvView != null) {
            wechatTvView.setOnClickListener(view -> TopupShareDepositActivity_.this.wechat_tv());
        }
        initToolbar();
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<TopupShareDepositActivity_.IntentBuilder_>
    {

        /**
         * Set only by the fragment constructor; when present, the result is routed to the
         * fragment.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TopupShareDepositActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), TopupShareDepositActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a fragment, the result returns to its onActivityResult; with an activity
            // context, to that activity. Any other context cannot receive a result, so the screen
            // is started plainly and requestCode is dropped.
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
