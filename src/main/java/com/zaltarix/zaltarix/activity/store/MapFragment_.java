/*
 * Extends MapFragment with AndroidAnnotations wiring: during onCreate it fetches the area-store
 * service and copies the city, store and typeFrom arguments into inherited fields. Once a view
 * exists it binds the map, store card and two text views, hooks the card's click to store_card()
 * and calls afterViews. The instance's notifier links both halves, since init_ registers the
 * fragment with it and onViewCreated fires it. Create it through builder() so the arguments land
 * under the keys read here.
 */
package com.zaltarix.zaltarix.activity.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.baidu.mapapi.map.MapView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.AreaStoreService;
import com.zaltarix.zaltarix.service.AreaStoreService_;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MapFragment_ extends MapFragment implements HasViews, OnViewChangedListener {

    public static final String CITY_ARG = "city";
    public static final String STORE_ARG = "store";
    public static final String TYPEFROM_ARG = "typeFrom";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this instance's one while init_ registers the
        // listener, then put back after super.onCreate, so the registration lands on this
        // fragment's notifier only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups outside the view's life
        // yield null.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when MapFragment builds no view itself; attachToRoot is false because the
            // fragment manager adds the view to the container.
            contentView_ = inflater.inflate(R.layout.fragment_map, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets a destroyed view be collected while the fragment lives
        // on; onViewChanged sets them again for the next view.
        contentView_ = null;
        map = null;
        store_card = null;
        shop_name_tv = null;
        address_tv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        areaStoreService = AreaStoreService_.getInstance_(getActivity());
        injectFragmentArguments_();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Only keys that are present are read, so a missing argument leaves the inherited
            // field as it was.
            if (args_.containsKey(CITY_ARG)) {
                city = (City) args_.getSerializable(CITY_ARG);
            }
            if (args_.containsKey(STORE_ARG)) {
                store = (Store) args_.getSerializable(STORE_ARG);
            }
            if (args_.containsKey(TYPEFROM_ARG)) {
                typeFrom = args_.getInt(TYPEFROM_ARG);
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
        map = (MapView) hasViews.internalFindViewById(R.id.map);
        store_card = (View) hasViews.internalFindViewById(R.id.store_card);
        shop_name_tv = (TextView) hasViews.internalFindViewById(R.id.shop_name_tv);
        address_tv = (TextView) hasViews.internalFindViewById(R.id.address_tv);
        if (store_card != null) {
            store_card.setOnClickListener(view -> MapFragment_.this.store_card());
        }
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MapFragment> {
        @Override
        public MapFragment build() {
            // Builds the subclass rather than MapFragment, so the injection in onCreate runs; the
            // builder's bundle becomes its arguments.
            MapFragment_ fragment_ = new MapFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ city(City city) {
            args.putSerializable(CITY_ARG, city);
            return this;
        }

        public FragmentBuilder_ store(Store store) {
            args.putSerializable(STORE_ARG, store);
            return this;
        }

        public FragmentBuilder_ typeFrom(int typeFrom) {
            args.putInt(TYPEFROM_ARG, typeFrom);
            return this;
        }
    }
}
