/*
 * Concrete subclass of InvoiceRemarkDialogFragment that binds its views and click handler through
 * an AndroidAnnotations notifier. onCreate registers the fragment with its own notifier,
 * onCreateView keeps the root view, and onViewCreated fires the notifier so that onViewChanged
 * looks up the three edit fields, wires the submit button and then calls afterViews. onDestroyView
 * drops the view references, and FragmentBuilder_ creates instances carrying their arguments.
 */
package com.zaltarix.zaltarix.activity.invoices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.utils.AspectJListener;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class InvoiceRemarkDialogFragment_
        extends InvoiceRemarkDialogFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that the registration in init_ lands on it, then
        // restores the previous notifier so that other components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Returns null before onCreateView and after onDestroyView, and in that case the lookups
        // in onViewChanged yield null fields.
        if (contentView_ == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the superclass supplies no view, the remark dialog layout is inflated instead.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_invoice_remark_dialog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The references are cleared so the destroyed view hierarchy is not retained; the next
        // onViewCreated looks them up again.
        contentView_ = null;
        remark_et = null;
        address_tel_et = null;
        bank_info_et = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        remark_et = (EditText) hasViews.internalFindViewById(R.id.remark_et);
        address_tel_et = (EditText) hasViews.internalFindViewById(R.id.address_tel_et);
        bank_info_et = (EditText) hasViews.internalFindViewById(R.id.bank_info_et);
        View submitButton = hasViews.internalFindViewById(R.id.submit_btn);
        // The click handler is wired only if the layout contains the submit button.
        if (submitButton != null) {
            submitButton.setOnClickListener(new View.OnClickListener() {
                private JoinPoint.StaticPart ajc$tjp_0 = null;

                @Override
                public void onClick(View view) {
                    // The finally block reports the click to AspectJListener even when submit_btn
                    // throws.
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        submit_btn();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }

                {
                    // The instance initializer builds the join point's static part once for each
                    // listener, before any click.
                    ajc$preClinit();
                }

                private void ajc$preClinit() {
                    Factory factory = new Factory("InvoiceRemarkDialogFragment_.java", InvoiceRemarkDialogFragment_.class);

                    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.invoices.InvoiceRemarkDialogFragment_$1", "android.view.View", "view", "", "void"), 85);
                }
            });
        }
        // Runs last so that afterViews sees the fields bound above.
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, InvoiceRemarkDialogFragment> {

        @Override
        public InvoiceRemarkDialogFragment build() {
            InvoiceRemarkDialogFragment_ fragment_ = new InvoiceRemarkDialogFragment_();
            // Copies the builder's arguments onto the new instance.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
