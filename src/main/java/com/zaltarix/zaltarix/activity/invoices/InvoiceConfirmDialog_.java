/*
 * Subclass of InvoiceConfirmDialog that supplies its arguments, service, view fields and click
 * handlers. In onCreate, init_ registers the fragment with a private notifier, copies the
 * arguments into fields and gets the invoices service, all before the parent onCreate runs.
 * onCreateView stores the root view. onViewCreated fires the notifier, which calls onViewChanged
 * to look up views, attach click listeners and finally call afterViews. onDestroyView clears the
 * view references, and FragmentBuilder_ packs the arguments that injectFragmentArguments_ later
 * reads back.
 */
package com.zaltarix.zaltarix.activity.invoices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.InvoicesList;
import com.zaltarix.zaltarix.service.InvoicesService_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InvoiceConfirmDialog_ extends InvoiceConfirmDialog implements HasViews, OnViewChangedListener {

  /**
   * These keys are shared by the builder setters and injectFragmentArguments_, so both sides must
   * use the same names.
   */
  public static final String M_EMAIL_ARG = "mEmail";
  public static final String M_ORDER_ID_ARG = "mOrderId";
  public static final String M_INVOICE_ARG = "mInvoice";
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping in this fragment's notifier makes the registration in init_ attach to it; the
    // previous notifier is put back once onCreate is done.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, so any lookup outside the view's
    // life gives null.
    return (contentView_ == null)?null:((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the references stops the fragment from holding a destroyed view hierarchy while it
    // stays alive.
    contentView_ = null;
    type_tv = null;
    title_tv = null;
    buyer_code_tv = null;
    buyer_code_ll = null;
    email_ll = null;
    email_tv = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Runs before super.onCreate, so the parent's onCreate already sees the argument fields set.
    injectFragmentArguments_();
    invoicesService = InvoicesService_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Notifies only after the parent's onViewCreated, once the root view is stored and can be
    // searched.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    type_tv = ((TextView) hasViews.internalFindViewById(R.id.type_tv));
    title_tv = ((TextView) hasViews.internalFindViewById(R.id.title_tv));
    buyer_code_tv = ((TextView) hasViews.internalFindViewById(R.id.buyer_code_tv));
    buyer_code_ll = ((LinearLayout) hasViews.internalFindViewById(R.id.buyer_code_ll));
    email_ll = ((LinearLayout) hasViews.internalFindViewById(R.id.email_ll));
    email_tv = ((TextView) hasViews.internalFindViewById(R.id.email_tv));
    {
      View view = hasViews.internalFindViewById(R.id.cancel_tv);
      // A layout without this view simply gets no listener.
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            // The handler call is wrapped between the trace engine's enter and exit calls.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            InvoiceConfirmDialog_.this.cancel_tv();
            NBSEventTraceEngine.onClickEventExit();
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.submit_tv);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            InvoiceConfirmDialog_.this.submit_tv();
            NBSEventTraceEngine.onClickEventExit();
          }

        }
        );
      }
    }
    // Called last, so every view field and click listener is already set when afterViews runs.
    afterViews();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    if (args_!= null) {
      // A missing key leaves the field at its current value instead of setting it to null.
      if (args_.containsKey(M_ORDER_ID_ARG)) {
        mOrderId = args_.getString(M_ORDER_ID_ARG);
      }
      if (args_.containsKey(M_EMAIL_ARG)) {
        mEmail = args_.getString(M_EMAIL_ARG);
      }
      if (args_.containsKey(M_INVOICE_ARG)) {
        // The invoice is passed as a Serializable and cast back to its entity type.
        mInvoice = ((InvoicesList.ResultEntity) args_.getSerializable(M_INVOICE_ARG));
      }
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, InvoiceConfirmDialog> {


    @Override
    public InvoiceConfirmDialog build() {
      InvoiceConfirmDialog_ fragment_ = new InvoiceConfirmDialog_();
      // The arguments bundle filled by the setters below becomes the new fragment's arguments.
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ mOrderId(String mOrderId) {
      args.putString(M_ORDER_ID_ARG, mOrderId);
      return this;
    }

    public FragmentBuilder_ mEmail(String mEmail) {
      args.putString(M_EMAIL_ARG, mEmail);
      return this;
    }

    public FragmentBuilder_ mInvoice(InvoicesList.ResultEntity mInvoice) {
      args.putSerializable(M_INVOICE_ARG, mInvoice);
      return this;
    }
  }
}
