/*
 * Copies the serialized model argument into LongRentPackageDialog in onCreate. Once the view
 * exists, it binds name_tv and recyclerView and calls afterViews, and it nulls them again in
 * onDestroyView.
 */
package com.zaltarix.zaltarix.activity.longrent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.LongRentContent;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * onCreate makes this instance's notifier current while init_ registers it, and onViewCreated
 * later fires it.
 */
public final class LongRentPackageDialog_
    extends LongRentPackageDialog
    implements HasViews, OnViewChangedListener
{

    /**
     * The builder's model method and injectFragmentArguments_ both use this key.
     */
    public final static String MODEL_ARG = "model";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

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
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // If super returns no view, dialog_long_rent_package is inflated here, the same layout
            // named on the superclass annotation.
            contentView_ = inflater.inflate(R.layout.dialog_long_rent_package, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The bound views are dropped along with the root so the destroyed hierarchy is not kept.
        name_tv = null;
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LongRentPackageDialog_.FragmentBuilder_ builder() {
        return new LongRentPackageDialog_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        name_tv = (TextView) hasViews.internalFindViewById(R.id.name_tv);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recyclerView);
        // afterViews runs right after binding and does not check the views for null, so the layout
        // must contain both ids.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Without arguments or the key, model stays null, which afterViews cannot handle.
        if (args != null && args.containsKey(MODEL_ARG)) {
            model = (LongRentContent.ResultEntity) args.getSerializable(MODEL_ARG);
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LongRentPackageDialog_.FragmentBuilder_, LongRentPackageDialog>
    {

        @Override
        public LongRentPackageDialog build() {
            LongRentPackageDialog_ fragment_ = new LongRentPackageDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public LongRentPackageDialog_.FragmentBuilder_ model(LongRentContent.ResultEntity model) {
            // The model is stored as Serializable and cast back to LongRentContent.ResultEntity
            // when read, so it must implement Serializable.
            args.putSerializable(MODEL_ARG, model);
            return this;
        }
    }
}
