/*
 * Reads the dialog's serializable model from its arguments at creation, then, once the view
 * exists, looks up the message text and the two buttons and hands control to afterViews. onCreate
 * swaps in this instance's notifier so that init_ registers the dialog as its own view listener.
 * onViewCreated then fires that notifier, which calls onViewChanged. The view is held only between
 * onCreateView and onDestroyView, and builder() creates the dialog with its argument already set.
 */
package com.zaltarix.zaltarix.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.event.PublicInfoEvent;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Injects PublicInfoDialog's argument, binds the views of the layout its onCreateView inflates
 * and routes the two buttons' clicks.
 */
public final class PublicInfoDialog_ extends PublicInfoDialog implements HasViews, OnViewChangedListener {
    /**
     * Bundle key used by both the builder's model setter and init_; both must use the same string
     * or the model is never read back.
     */
    public static final String MODEL_ARG = "model";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is replaced only around super.onCreate, so the listener registered
        // in init_ lands on this fragment's notifier and not on an enclosing one; the previous
        // notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, which makes onViewChanged leave
        // the fields null and skip the click listeners.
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
        contentView_ = null;
        // Dropping the view references lets the destroyed hierarchy be collected while the
        // fragment object itself lives on, for instance on the back stack.
        message = null;
        submit = null;
        off = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args = getArguments();
        // Without the key, model keeps the value it already had.
        if (args != null && args.containsKey(MODEL_ARG)) {
            model = (PublicInfoEvent) args.getSerializable(MODEL_ARG);
        }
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
        message = (TextView) hasViews.internalFindViewById(R.id.message);
        submit = (Button) hasViews.internalFindViewById(R.id.submit);
        off = (Button) hasViews.internalFindViewById(R.id.off);
        // The null checks cover a layout without that id; the click is then simply not wired.
        if (submit != null) {
            submit.setOnClickListener(view -> PublicInfoDialog_.this.submit());
        }
        if (off != null) {
            off.setOnClickListener(view -> PublicInfoDialog_.this.off());
        }
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PublicInfoDialog> {
        @Override
        public PublicInfoDialog build() {
            PublicInfoDialog_ fragment_ = new PublicInfoDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ model(PublicInfoEvent model) {
            args.putSerializable(MODEL_ARG, model);
            return this;
        }
    }
}
