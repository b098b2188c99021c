/*
 * Sets up GradeDialog as a fragment. onCreate reads the optional "type" argument and fetches the
 * GradeDao, BaseService and SettingService instances, and onCreateView keeps the view it inflated.
 * onViewCreated then fires the view-changed notification, which wires the three buttons and calls
 * afterViews(). The notifier swap in onCreate matters because init_ registers this fragment with
 * whichever notifier is current at that moment. Callers create the dialog through builder(), whose
 * type() puts the argument that init_ reads back.
 */
package com.zaltarix.zaltarix.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.GradeDao_;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.SettingService_;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects GradeDialog's arguments and beans, binds its views and routes its clicks; create it through builder(). */
public final class GradeDialog_ extends GradeDialog implements HasViews, OnViewChangedListener {
    public static final String TYPE_ARG = "type";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's own notifier current so the registration inside init_ lands on it;
        // the previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, before onCreateView or after onDestroyView, so
        // onViewChanged simply skips any button it cannot find.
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
        // Dropping the reference keeps lookups from reaching a destroyed view; a new view is
        // stored by the next onCreateView.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args_ = getArguments();
        if (args_ != null) {
            // type keeps its default when the argument is absent, as with a dialog built without
            // calling type().
            if (args_.containsKey(TYPE_ARG)) {
                type = args_.getInt(TYPE_ARG);
            }
        }
        gradeDao = GradeDao_.getInstance_(getActivity());
        baseService = BaseService_.getInstance_(getActivity());
        settingService = SettingService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged each time a view is created, so the click listeners and afterViews()
        // are applied again whenever the view is rebuilt.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_0 = hasViews.internalFindViewById(R.id.refuse);
        if (view_0 != null) {
            view_0.setOnClickListener(view -> GradeDialog_.this.refuse());
        }
        View view_1 = hasViews.internalFindViewById(R.id.tucao);
        if (view_1 != null) {
            view_1.setOnClickListener(view -> GradeDialog_.this.tucao());
        }
        View view_2 = hasViews.internalFindViewById(R.id.dianzan);
        if (view_2 != null) {
            view_2.setOnClickListener(view -> GradeDialog_.this.dianzan());
        }
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, GradeDialog> {
        @Override
        public GradeDialog build() {
            GradeDialog_ fragment_ = new GradeDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ type(int type) {
            // Stored under TYPE_ARG, the same key init_ checks for, so the value reaches the type
            // field in onCreate.
            args.putInt(TYPE_ARG, type);
            return this;
        }
    }
}
