/*
 * Fragment subclass that binds the three ID type rows once the fragment's view exists. onCreate
 * only registers this fragment on its own notifier, and onCreateView keeps the parent's view as
 * contentView_. onViewCreated fires the notifier, and onViewChanged looks the rows up in that
 * view, wires each row's click to the parent's method of the same name and calls afterViews.
 * onDestroyView drops the view and the rows so nothing points at a destroyed view.
 */
package com.zaltarix.zaltarix.activity.personal.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Binds the three ID type rows of IdTypeDialog and routes their clicks. */
public final class IdTypeDialog_ extends IdTypeDialog implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // No resources or beans are filled in here, so registering is the only work done while the
        // notifier is swapped in.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so a lookup at those times
        // leaves the fields null.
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
        type0_tv = null;
        type1_tv = null;
        type2_tv = null;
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
        type0_tv = (TextView) hasViews.internalFindViewById(R.id.type0_tv);
        type1_tv = (TextView) hasViews.internalFindViewById(R.id.type1_tv);
        type2_tv = (TextView) hasViews.internalFindViewById(R.id.type2_tv);
        // A row absent from the layout is skipped instead of failing.
        if (type0_tv != null) {
            type0_tv.setOnClickListener(view -> IdTypeDialog_.this.type0_tv());
        }
        if (type1_tv != null) {
            type1_tv.setOnClickListener(view -> IdTypeDialog_.this.type1_tv());
        }
        if (type2_tv != null) {
            type2_tv.setOnClickListener(view -> IdTypeDialog_.this.type2_tv());
        }
        afterViews();
    }

    /**
     * build creates IdTypeDialog_ although the return type is IdTypeDialog, so dialogs made
     * through builder() get their rows bound; args comes from FragmentBuilder.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, IdTypeDialog> {
        @Override
        public IdTypeDialog build() {
            IdTypeDialog_ fragment_ = new IdTypeDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
