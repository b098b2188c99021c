/*
 * Runs the dialog's setup around its lifecycle. onCreate makes this instance's notifier current
 * while init_ registers the listener, reads the serialized ApprochingOrder model and looks up
 * OrderService and LoginService. onViewCreated then fires onViewChanged, which binds the fifteen
 * views, wires cancel and ok, and calls afterViews last. onDestroyView drops the root and every
 * bound view.
 */
package com.zaltarix.zaltarix.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.ApprochingOrder;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.service.OrderService_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Injects ApprochingOrderDialog's beans and argument, binds the views of the layout its
 * onCreateView inflates and routes the two buttons' clicks.
 */
public final class ApprochingOrderDialog_ extends ApprochingOrderDialog implements HasViews, OnViewChangedListener {
    /**
     * FragmentBuilder_.model writes under this key and init_ reads under it.
     */
    public static final String MODEL_ARG = "model";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to the notifier made current here, and restoring the previous
        // one afterwards keeps the registration local to this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This returns null whenever there is no root view, which leaves the fields null.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // There is no fallback inflation here; the view comes entirely from
        // ApprochingOrderDialog.onCreateView.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All fifteen bound views are cleared together with the root, so none of them outlives the
        // destroyed view.
        contentView_ = null;
        title = null;
        simpleDraweeView = null;
        storeName = null;
        storeTime = null;
        storePhone = null;
        storeAddress = null;
        expectedTakeAt1 = null;
        expectedTakeAt2 = null;
        rentingData = null;
        expectedReturnAt1 = null;
        expectedReturnAt2 = null;
        orderNo = null;
        cancel = null;
        ok = null;
        noteTv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args = getArguments();
        // Without arguments or the key, model keeps its current value, which is null on first
        // creation.
        if (args != null && args.containsKey(MODEL_ARG)) {
            model = (ApprochingOrder) args.getSerializable(MODEL_ARG);
        }
        // Both beans are looked up with getActivity(), which this code calls while onCreate runs.
        orderService = OrderService_.getInstance_(getActivity());
        loginService = LoginService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title = (TextView) hasViews.internalFindViewById(R.id.title);
        simpleDraweeView = (SimpleDraweeView) hasViews.internalFindViewById(R.id.simpleDraweeView);
        storeName = (TextView) hasViews.internalFindViewById(R.id.storeName);
        storeTime = (TextView) hasViews.internalFindViewById(R.id.storeTime);
        storePhone = (TextView) hasViews.internalFindViewById(R.id.storePhone);
        storeAddress = (TextView) hasViews.internalFindViewById(R.id.storeAddress);
        expectedTakeAt1 = (TextView) hasViews.internalFindViewById(R.id.expectedTakeAt1);
        expectedTakeAt2 = (TextView) hasViews.internalFindViewById(R.id.expectedTakeAt2);
        rentingData = (TextView) hasViews.internalFindViewById(R.id.rentingData);
        expectedReturnAt1 = (TextView) hasViews.internalFindViewById(R.id.expectedReturnAt1);
        expectedReturnAt2 = (TextView) hasViews.internalFindViewById(R.id.expectedReturnAt2);
        orderNo = (TextView) hasViews.internalFindViewById(R.id.orderNo);
        cancel = (TextView) hasViews.internalFindViewById(R.id.cancel);
        ok = (TextView) hasViews.internalFindViewById(R.id.ok);
        noteTv = (TextView) hasViews.internalFindViewById(R.id.noteTv);
        // The guards let a layout without the buttons load without crashing; the other views are
        // bound without checks.
        if (cancel != null) {
            cancel.setOnClickListener(view -> ApprochingOrderDialog_.this.cancel());
        }
        if (ok != null) {
            ok.setOnClickListener(view -> ApprochingOrderDialog_.this.ok());
        }
        // afterViews runs after every view is bound and both listeners are set.
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ApprochingOrderDialog> {
        @Override
        public ApprochingOrderDialog build() {
            ApprochingOrderDialog_ fragment_ = new ApprochingOrderDialog_();
            // The builder's bundle becomes the fragment's arguments, which init_ reads in
            // onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ model(ApprochingOrder model) {
            // The model is stored as Serializable and cast back to ApprochingOrder on read, so it
            // must implement Serializable.
            args.putSerializable(MODEL_ARG, model);
            return this;
        }
    }
}
