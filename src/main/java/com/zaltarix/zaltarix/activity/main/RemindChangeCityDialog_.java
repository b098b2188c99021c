/*
 * Restores the located city from the arguments and gets the preference, city and base-service
 * beans at creation. When the view is created, it looks up the title, the message, two buttons and
 * the ignore checkbox, then runs afterViews. onCreate briefly installs this instance's notifier so
 * init_ can register the dialog on it, and onViewCreated triggers it. Only the two buttons get
 * click handlers here; the checkbox is bound as a field only.
 */
package com.zaltarix.zaltarix.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao_;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.service.BaseService_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Injects RemindChangeCityDialog's beans and argument, binds the views of the layout its
 * onCreateView inflates and routes the two buttons' clicks.
 */
public final class RemindChangeCityDialog_ extends RemindChangeCityDialog implements HasViews, OnViewChangedListener {
    public static final String LOC_CITY_ARG = "locCity";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Between the two replaceNotifier calls, registerOnViewChangedListener targets this
        // dialog's own notifier, so init_ must run inside that window and before super.onCreate.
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
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All view fields are cleared so no reference to the destroyed layout outlives it; they
        // are bound again on the next onViewCreated.
        contentView_ = null;
        title = null;
        message = null;
        off = null;
        submit = null;
        ignore = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args = getArguments();
        // Without the key, locCity keeps whatever value it already had, so a builder that never
        // called locCity(...) leaves it unset.
        if (args != null && args.containsKey(LOC_CITY_ARG)) {
            locCity = (City) args.getSerializable(LOC_CITY_ARG);
        }
        // The beans are obtained with the hosting activity as context, which is attached by the
        // time onCreate runs.
        preferenceDao = PreferenceDao_.getInstance_(getActivity());
        cityDao = CityDao_.getInstance_(getActivity());
        baseService = BaseService_.getInstance_(getActivity());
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
        message = (TextView) hasViews.internalFindViewById(R.id.message);
        off = (Button) hasViews.internalFindViewById(R.id.off);
        submit = (Button) hasViews.internalFindViewById(R.id.submit);
        ignore = (CheckBox) hasViews.internalFindViewById(R.id.ignore);
        // A layout without that id gives null here, and the click is then simply not wired.
        if (submit != null) {
            submit.setOnClickListener(view -> RemindChangeCityDialog_.this.submit());
        }
        if (off != null) {
            off.setOnClickListener(view -> RemindChangeCityDialog_.this.off());
        }
        // afterViews runs last, so it can rely on every field above being assigned, or null if its
        // view is missing.
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RemindChangeCityDialog> {
        @Override
        public RemindChangeCityDialog build() {
            RemindChangeCityDialog_ fragment_ = new RemindChangeCityDialog_();
            // The builder's args bundle becomes the fragment's arguments, which init_ reads back
            // in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ locCity(City locCity) {
            args.putSerializable(LOC_CITY_ARG, locCity);
            return this;
        }
    }
}
