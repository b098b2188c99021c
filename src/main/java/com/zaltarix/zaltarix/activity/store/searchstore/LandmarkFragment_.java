/*
 * Extends LandmarkFragment with AndroidAnnotations wiring: during onCreate it fetches the
 * store-search service and city DAO. When a view exists it binds the keyword field and list,
 * routes list taps to the listView(Store) method and calls afterViews. The fragment reads no
 * arguments, and onViewCreated fires the instance's notifier that init_ registered it with.
 */
package com.zaltarix.zaltarix.activity.store.searchstore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.SearchStoreService;
import com.zaltarix.zaltarix.service.SearchStoreService_;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LandmarkFragment_ extends LandmarkFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to this instance's notifier; the previous one is restored
        // after super.onCreate.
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
            // Fallback layout when LandmarkFragment builds no view; not attached here because the
            // fragment manager does it.
            contentView_ = inflater.inflate(R.layout.fragment_landmark, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the old view hierarchy; the fields are bound again with the next view.
        contentView_ = null;
        keyword_et = null;
        listView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        searchStoreService = SearchStoreService_.getInstance_(getActivity());
        cityDao = CityDao_.getInstance_(getActivity());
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
        keyword_et = (EditText) hasViews.internalFindViewById(R.id.keyword_et);
        listView = (ListView) hasViews.internalFindViewById(R.id.listView);
        if (listView != null) {
            // The tapped row's adapter item is cast to Store, so the list's adapter has to hold
            // Store objects or the tap throws ClassCastException.
            listView.setOnItemClickListener((parent, view, position, id) -> LandmarkFragment_.this.listView((Store) parent.getAdapter().getItem(position)));
        }
        // Called once per created view, after both fields are set.
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, LandmarkFragment> {
        @Override
        public LandmarkFragment build() {
            // Builds the subclass so the service and DAO are injected.
            LandmarkFragment_ fragment_ = new LandmarkFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
