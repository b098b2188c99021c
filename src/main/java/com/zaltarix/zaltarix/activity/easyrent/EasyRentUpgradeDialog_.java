/*
 * A subclass of EasyRentUpgradeDialog that injects its fragment arguments and services and wires
 * its two pay buttons. onCreate runs init_ with this instance's notifier installed. onCreateView
 * stores the root view, and onViewCreated notifies, which runs onViewChanged to bind the views and
 * call afterViews. FragmentBuilder_ creates this subclass with the arguments already set.
 */
package com.zaltarix.zaltarix.activity.easyrent;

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

/** Injects the fragment arguments and services into EasyRentUpgradeDialog and wires its pay ways. */
public final class EasyRentUpgradeDialog_
        extends EasyRentUpgradeDialog
        implements HasViews, OnViewChangedListener {

    /**
     * These argument keys are shared by injectFragmentArguments_ and the builder's setters.
     */
    public final static String M_AMOUNT_ARG = "mAmount";
    public final static String EASY_RENT_LEVEL_ARG = "easy_rent_level";
    /**
     * The root view, held from onCreateView until onDestroyView; internalFindViewById returns null
     * whenever it is absent.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this notifier so that the registration in init_ attaches here; the previous one
        // is restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null rather than searching when there is no view, such as after onDestroyView.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before onViewCreated fires, so lookups during notification search this view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view and the bound labels are dropped when the view is destroyed, so the fragment
        // does not keep them while it has no view.
        contentView_ = null;
        amount_tv = null;
        title_tv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // The services are taken with getActivity() during onCreate.
        orderService = OrderService_.getInstance_(getActivity());
        depositService = ShareDepositService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notification waits until onViewCreated, because the view exists only after onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        amount_tv = (TextView) hasViews.internalFindViewById(R.id.amount_tv);
        title_tv = (TextView) hasViews.internalFindViewById(R.id.title_tv);
        View alipayTv = hasViews.internalFindViewById(R.id.alipay_tv);
        View wechatTv = hasViews.internalFindViewById(R.id.wechat_tv);
        if (alipayTv != null) {
            alipayTv.setOnClickListener(view -> EasyRentUpgradeDialog_.this.alipay_tv());
        }
        if (wechatTv != null) {
            wechatTv.setOnClickListener(view -> EasyRentUpgradeDialog_.this.wechat_tv());
        }
        // afterViews runs after the labels and handlers are bound.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(M_AMOUNT_ARG)) {
                // The amount is read as a float; a missing key leaves mAmount at its current
                // value.
                mAmount = args_.getFloat(M_AMOUNT_ARG);
            }
            if (args_.containsKey(EASY_RENT_LEVEL_ARG)) {
                easy_rent_level = args_.getString(EASY_RENT_LEVEL_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, EasyRentUpgradeDialog> {

        @Override
        public EasyRentUpgradeDialog build() {
            // Builds the subclass, not the base dialog, so that arguments and services get
            // injected.
            EasyRentUpgradeDialog_ fragment_ = new EasyRentUpgradeDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * The setters store the values under the keys that injectFragmentArguments_ reads back.
         */
        public FragmentBuilder_ mAmount(float mAmount) {
            args.putFloat(M_AMOUNT_ARG, mAmount);
            return this;
        }

        public FragmentBuilder_ easy_rent_level(String easy_rent_level) {
            args.putString(EASY_RENT_LEVEL_ARG, easy_rent_level);
            return this;
        }
    }
}
