/*
 * Extends DistrictFragment with AndroidAnnotations wiring: during onCreate it fetches the city and
 * area services and the isDistrict argument, and when a view exists it binds the title and content
 * lists and calls afterViews. init_ registers the fragment with its own notifier, which
 * onViewCreated fires to run onViewChanged. builder() makes the instance and stores isDistrict
 * under the key read here.
 */
package com.zaltarix.zaltarix.activity.store.searchstore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.AreaService;
import com.zaltarix.zaltarix.service.AreaService_;
import com.zaltarix.zaltarix.service.CityService;
import com.zaltarix.zaltarix.service.CityService_;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DistrictFragment_ extends DistrictFragment implements HasViews, OnViewChangedListener {

    public static final String ISDISTRICT_ARG = "isDistrict";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is current while init_ registers the listener, and the previous
        // one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Looks only inside this fragment's own view.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only when DistrictFragment supplies no view; the fragment manager attaches
            // it, hence attachToRoot false.
            contentView_ = inflater.inflate(R.layout.fragment_district_and_cirle, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view and both lists frees the old hierarchy; internalFindViewById yields
        // null until the next onCreateView.
        contentView_ = null;
        title_lv = null;
        content_lv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        cityService = CityService_.getInstance_(getActivity());
        areaService = AreaService_.getInstance_(getActivity());
        injectFragmentArguments_();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Without the key, isDistrict keeps its prior value.
            if (args_.containsKey(ISDISTRICT_ARG)) {
                isDistrict = args_.getBoolean(ISDISTRICT_ARG);
            }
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
        title_lv = (ListView) hasViews.internalFindViewById(R.id.title_lv);
        content_lv = (ListView) hasViews.internalFindViewById(R.id.content_lv);
        // Runs after both lists are set, each time a new view is created.
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, DistrictFragment> {
        @Override
        public DistrictFragment build() {
            // The subclass is built so its onCreate does the injection.
            DistrictFragment_ fragment_ = new DistrictFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ isDistrict(boolean isDistrict) {
            args.putBoolean(ISDISTRICT_ARG, isDistrict);
            return this;
        }
    }
}
