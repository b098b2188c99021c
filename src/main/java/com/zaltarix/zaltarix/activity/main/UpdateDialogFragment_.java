/*
 * Reads the update model from the arguments at creation and lays out dialog_fragment_update when
 * the superclass returns no view. After the view is created, it binds the version label, both
 * buttons and the progress bar, then calls afterViews. onCreate swaps in this fragment's notifier
 * so init_ registers the fragment as its own view listener, and onViewCreated triggers it.
 * builder() is the way to create the fragment so that the model travels as a serializable
 * argument.
 */
package com.zaltarix.zaltarix.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.UpdateInfo;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Injects UpdateDialogFragment's argument, inflates dialog_fragment_update, binds its views and
 * the two buttons' clicks.
 */
public final class UpdateDialogFragment_ extends UpdateDialogFragment implements HasViews, OnViewChangedListener {
    public static final String MODEL_ARG = "model";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this fragment's notifier is installed and before super.onCreate;
        // the previous notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null while no view is held, so lookups before onCreateView or after onDestroyView
        // bind nothing.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the superclass onCreateView returns null; a non-null
        // view from it wins.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.dialog_fragment_update, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields is why the download callbacks in the superclass check getView()
        // before touching them.
        contentView_ = null;
        version_tv = null;
        update_btn = null;
        cancel_btn = null;
        progressBar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args = getArguments();
        // With no model key, model stays null and afterViews closes the dialog.
        if (args != null && args.containsKey(MODEL_ARG)) {
            model = (UpdateInfo) args.getSerializable(MODEL_ARG);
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
        version_tv = (TextView) hasViews.internalFindViewById(R.id.version_tv);
        // update_btn and cancel_btn are cast to TextView, so the layout entries only need to be
        // text views.
        update_btn = (TextView) hasViews.internalFindViewById(R.id.update_btn);
        cancel_btn = (TextView) hasViews.internalFindViewById(R.id.cancel_btn);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progressBar);
        if (update_btn != null) {
            update_btn.setOnClickListener(view -> UpdateDialogFragment_.this.update_btn());
        }
        if (cancel_btn != null) {
            cancel_btn.setOnClickListener(view -> UpdateDialogFragment_.this.cancel_btn());
        }
        // afterViews reads version_tv and cancel_btn directly, so it runs only after all lookups
        // are done.
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, UpdateDialogFragment> {
        @Override
        public UpdateDialogFragment build() {
            UpdateDialogFragment_ fragment_ = new UpdateDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ model(UpdateInfo model) {
            args.putSerializable(MODEL_ARG, model);
            return this;
        }
    }
}
