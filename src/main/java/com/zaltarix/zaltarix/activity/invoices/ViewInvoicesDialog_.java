/*
 * Runs the dialog's setup around its lifecycle. onCreate makes this instance's notifier current
 * while init_ registers the listener, copies mPdfUrl from the arguments and looks up the two
 * beans. onCreateView keeps the view returned by super, and onViewCreated then fires
 * onViewChanged, which binds title_lv and the view_tv click. onDestroyView drops those references
 * again.
 */
package com.zaltarix.zaltarix.activity.invoices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.InvoicesService_;
import com.zaltarix.zaltarix.utils.permissions.PermissionsChecker_;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects ViewInvoicesDialog's arguments and beans, binds its views and routes its clicks; create it through builder(). */
public final class ViewInvoicesDialog_ extends ViewInvoicesDialog implements HasViews, OnViewChangedListener {
    /**
     * FragmentBuilder_.mPdfUrl writes under this key and init_ reads under it.
     */
    public static final String M_PDF_URL_ARG = "mPdfUrl";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView this returns null for every id, so the bound
        // views stay null.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // There is no fallback inflation here. If super returns null, every lookup returns null
        // and no click is wired.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both the root view and title_lv avoids holding the destroyed view hierarchy
        // until the fragment itself goes away.
        contentView_ = null;
        title_lv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(M_PDF_URL_ARG)) {
                mPdfUrl = args_.getString(M_PDF_URL_ARG);
            }
        }
        // Both beans are looked up with getActivity(), which this code calls while onCreate runs.
        invoicesService = InvoicesService_.getInstance_(getActivity());
        permissionsChecker = PermissionsChecker_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notification waits until the view exists, so internalFindViewById has a root to
        // search.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title_lv = (TextView) hasViews.internalFindViewById(R.id.title_lv);
        View view_0 = hasViews.internalFindViewById(R.id.view_tv);
        // The guard keeps a layout without view_tv from crashing.
        if (view_0 != null) {
            view_0.setOnClickListener(view -> ViewInvoicesDialog_.this.view_tv());
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ViewInvoicesDialog> {
        @Override
        public ViewInvoicesDialog build() {
            ViewInvoicesDialog_ fragment_ = new ViewInvoicesDialog_();
            // The builder's bundle becomes the fragment's arguments, which init_ reads back in
            // onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mPdfUrl(String mPdfUrl) {
            args.putString(M_PDF_URL_ARG, mPdfUrl);
            return this;
        }
    }
}
