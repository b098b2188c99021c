/*
 * Subclass of SelectInvoicesDialog that fills in its annotated members. During onCreate it reads
 * mOrderId from the arguments and fetches the InvoicesService instance. It keeps the inflated root
 * so views can be looked up, binds the three view fields and three click handlers once the view
 * exists, and clears the view fields when the view is destroyed. Clicks are forwarded to
 * title_tv(), cancel_tv() and submit_tv() between NBSEventTraceEngine enter and exit calls.
 * FragmentBuilder_ creates an instance with its arguments set.
 */
package com.zaltarix.zaltarix.activity.invoices;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.InvoicesService_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectInvoicesDialog_ extends SelectInvoicesDialog
        implements HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the listener registered in init_ land on
        // onViewChangedNotifier_. The previous notifier is restored afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
        // checks each looked-up view for null.
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    public static final String M_ORDER_ID_ARG = "mOrderId";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so that internalFindViewById can search the view that super returned.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view references lets the old view tree be released while the fragment lives
        // on; they are set again on the next onViewCreated.
        this.contentView_ = null;
        this.email_et = null;
        this.title_tv = null;
        this.recyclerView = null;
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.email_et = (EditText) hasViews.internalFindViewById(R.id.email_et);
        this.title_tv = (TextView) hasViews.internalFindViewById(R.id.title_tv);
        this.recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recyclerView);
        // The cancel and submit views are looked up only to attach listeners and are not stored.
        View view_cancel_tv = hasViews.internalFindViewById(R.id.cancel_tv);
        View view_submit_tv = hasViews.internalFindViewById(R.id.submit_tv);
        if ( this.title_tv != null ) {
            title_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    SelectInvoicesDialog_.this.title_tv();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if ( view_cancel_tv != null ) {
            view_cancel_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    SelectInvoicesDialog_.this.cancel_tv();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        if ( view_submit_tv != null ) {
            view_submit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    SelectInvoicesDialog_.this.submit_tv();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Uses getActivity(), which relies on the fragment already being attached when onCreate
        // runs.
        invoicesService = InvoicesService_.getInstance_(getActivity());
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments bundle or no mOrderId key, mOrderId stays null.
        if (args_!= null) {
            if (args_.containsKey(M_ORDER_ID_ARG)) {
                mOrderId = args_.getString(M_ORDER_ID_ARG);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged once the view exists, so the view fields and click listeners are
        // bound before the user can interact.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, SelectInvoicesDialog> {

        @Override
        public SelectInvoicesDialog build() {
            SelectInvoicesDialog_ fragment_ = new SelectInvoicesDialog_();
            // The arguments travel with the fragment, so injectFragmentArguments_ reads mOrderId
            // again if the fragment is recreated.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mOrderId(String mOrderId) {
            args.putString(M_ORDER_ID_ARG, mOrderId);
            return this;
        }
    }

}
