/*
 * Fills PayRentDepositDialog before and after its view exists. onCreate reads the amount and order
 * id from the fragment arguments and looks up the order and deposit services. Once onViewCreated
 * runs, the notifier calls onViewChanged, which binds amount_tv, hooks up the two pay ways and
 * then calls afterViews. FragmentBuilder_ is the way to make one, because it writes the arguments
 * under the same keys that injectFragmentArguments_ reads.
 */
package com.zaltarix.zaltarix.activity.personal.deposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.service.ShareDepositService_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects the fragment arguments and services into PayRentDepositDialog and wires its pay ways. */
public final class PayRentDepositDialog_
        extends PayRentDepositDialog
        implements HasViews, OnViewChangedListener {

    /**
     * Key shared by FragmentBuilder_.mAmount and injectFragmentArguments_; changing only one side
     * leaves mAmount unset.
     */
    public final static String M_AMOUNT_ARG = "mAmount";
    public final static String M_ORDER_ID_ARG = "mOrderId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so init_ registers this object on its own notifier, and the
        // previous one is put back afterwards so other components' registrations are not caught
        // here. init_ runs before super.onCreate so the arguments and services are in place when
        // the base class starts.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null until onCreateView has kept the root view, and null again after onDestroyView, so
        // lookups in that window find nothing.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root view and amount_tv stops the fragment from holding a destroyed view
        // tree; onViewChanged binds them again when a new view is made.
        contentView_ = null;
        amount_tv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity() is usable here because onCreate comes after the fragment is attached.
        orderService = OrderService_.getInstance_(getActivity());
        depositService = ShareDepositService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies only after the base class has the view, so lookups in onViewChanged go through
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        amount_tv = (TextView) hasViews.internalFindViewById(R.id.amount_tv);
        View alipayTv = hasViews.internalFindViewById(R.id.alipay_tv);
        View wechatTv = hasViews.internalFindViewById(R.id.wechat_tv);
        // A layout without this view leaves that pay way without a click handler instead of
        // failing.
        if (alipayTv != null) {
            alipayTv.setOnClickListener(view -> PayRentDepositDialog_.this.alipay_tv());
        }
        if (wechatTv != null) {
            wechatTv.setOnClickListener(view -> PayRentDepositDialog_.this.wechat_tv());
        }
        // Called last, so afterViews sees amount_tv bound and the pay ways wired.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Only keys that are present overwrite a field; with no arguments, mAmount and mOrderId
        // keep their defaults.
        if (args_ != null) {
            if (args_.containsKey(M_AMOUNT_ARG)) {
                mAmount = args_.getString(M_AMOUNT_ARG);
            }
            if (args_.containsKey(M_ORDER_ID_ARG)) {
                mOrderId = args_.getString(M_ORDER_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PayRentDepositDialog> {

        @Override
        public PayRentDepositDialog build() {
            // The subclass is built so injection runs; args holds whatever the mAmount and
            // mOrderId setters put in.
            PayRentDepositDialog_ fragment_ = new PayRentDepositDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mAmount(String mAmount) {
            args.putString(M_AMOUNT_ARG, mAmount);
            return this;
        }

        public FragmentBuilder_ mOrderId(String mOrderId) {
            args.putString(M_ORDER_ID_ARG, mOrderId);
            return this;
        }
    }
}
