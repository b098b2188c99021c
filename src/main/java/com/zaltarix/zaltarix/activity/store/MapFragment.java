/*
 * Shows a city's stores as markers on a map and lets the user pick one through a card below it.
 * afterViews sets up the map and marker taps, shows the store passed in, then loads all stores of
 * the city, grouped by area; a store whose coordinates don't parse gets no marker. The store field
 * holds the card's current store, and marker taps, loading, the location callback and the card
 * click all share it. A card tap's effect depends on typeFrom: post events and go back, open the
 * store's detail, or return the store as an activity result. onCityChanged and
 * afterReceiveLocationSuccess are package-private hooks that reload for a new city and show the
 * user's position.
 */
package com.zaltarix.zaltarix.activity.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseV4Fragment;
import com.zaltarix.zaltarix.model.Area;
import com.zaltarix.zaltarix.model.AreaStoreEntity;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.AreaStoreService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.StringUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The city's stores as map markers. A tapped marker's store shows in the card below the map; a tap
 * on the card picks it the way the store list does for the same typeFrom.
 */
@EFragment(R.layout.fragment_map)
public class MapFragment extends BaseV4Fragment {

    @FragmentArg
    City city;
    @FragmentArg
    Store store;
    /**
     * -1 means no pick mode was given, and a card tap then does nothing.
     */
    @FragmentArg
    int typeFrom = -1;

    @ViewById
    MapView map;
    @ViewById
    View store_card;
    @ViewById
    TextView shop_name_tv, address_tv;

    @Bean
    AreaStoreService areaStoreService;

    /**
     * Taken from the MapView in afterViews; markers, camera moves and location data all go through
     * it.
     */
    private BaiduMap baiduMap;

    @AfterViews
    void afterViews() {
        map.showZoomControls(false);
        baiduMap = map.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMarkerClickListener(marker -> {
            // Each marker carries its Store in its extra bundle under "store", put there in
            // loadStores.
            showStore((Store) marker.getExtraInfo().getParcelable("store"));
            return true;
        });
        // Showing the given store first hides the card when none was passed.
        showStore(store);
        loadStores();
    }

    private void loadStores() {
        // Without a city nothing is requested, and the map keeps any markers it already has.
        if (city == null) return;
        areaStoreService.getAllAreaStore(this, city.getId()).subscribe(new BaseRx2Observer<AreaStoreEntity>() {
            @Override
            public void onNext(AreaStoreEntity entity) {
                // Clearing first stops markers from an earlier city or load from piling up.
                baiduMap.clear();
                // A missing result or area list leaves the map empty.
                if (entity.getResult() == null || entity.getResult().getAreas() == null) return;
                List<OverlayOptions> markers = new ArrayList<>();
                for (Area area : entity.getResult().getAreas()) {
                    if (area.getStores() == null) continue;
                    for (Store s : area.getStores()) {
                        LatLng position = position(s);
                        if (position == null) continue;
                        Bundle extra = new Bundle();
                        extra.putParcelable("store", s);
                        markers.add(new MarkerOptions().position(position).extraInfo(extra)
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon0)));
                        // With no store passed in, this shows the first store that has
                        // coordinates. showStore sets store, so later iterations skip it.
                        if (store == null) showStore(s);
                    }
                }
                // All markers are added in one call after the loops.
                baiduMap.addOverlays(markers);
            }
        });
    }

    /**
     * Returns null when lat or lng is null or not a number, because parseDouble's
     * NullPointerException and NumberFormatException are both RuntimeExceptions. For example, lat
     * "31.2" with lng "x" gives null.
     */
    private static LatLng position(Store s) {
        try {
            return new LatLng(Double.parseDouble(s.getLat()), Double.parseDouble(s.getLng()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void moveTo(LatLng position) {
        if (position == null) return;
        // Animates the camera to centre on the position at zoom level 15.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(position).zoom(15f).build()));
    }

    private void showStore(Store s) {
        // Replaces the shared current store even with null, so a later card tap acts on the store
        // the card shows.
        store = s;
        store_card.setVisibility(s == null ? View.GONE : View.VISIBLE);
        if (s == null) return;
        shop_name_tv.setText(s.getName());
        address_tv.setText(s.getAddress());
        moveTo(position(s));
    }

    /** Types 1 and 5 hand the store back over EventBus, 2 and 4 open its detail, others return it. */
    @Click
    void store_card() {
        // A tap is ignored when there is no store, the store id is blank, no pick mode was given,
        // or the fragment is detached.
        if (store == null || StringUtils.isBlank(store.getId()) || typeFrom == -1 || getActivity() == null) return;
        switch (typeFrom) {
            case 1:
            case 5:
                // Compared with the city the screen was opened with (the caller's), not one switched to here.
                if (city != null && !TextUtils.equals(store.getCity_name(), ((City) getArguments().getSerializable("city")).getArea())) {
                    // When the store lies in another city, a City event with the store's city id
                    // and name is posted before the store itself.
                    EventBus.getDefault().post(new City().setId(store.getCity_id()).setArea(store.getCity_name()));
                }
                EventBus.getDefault().post(store);
                getActivity().onBackPressed();
                break;
            case 2:
            case 4:
                // Opens the store's detail screen by id and leaves this screen open.
                StoreDetailActivity_.intent(this).store_id(store.getId()).start();
                break;
            default:
                // The store goes back as a Serializable extra under "ARG_STORE".
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("ARG_STORE", (java.io.Serializable) store));
                getActivity().finish();
                break;
        }
    }

    /**
     * Clears the card and reloads. The old markers stay until the new answer clears them, and
     * because store is now null, the first store of the new city is shown.
     */
    void onCityChanged(City city) {
        this.city = city;
        showStore(null);
        loadStores();
    }

    /** Shows the user's position and centres on it while no store is picked. */
    boolean afterReceiveLocationSuccess(BDLocation location) {
        // Before the views are bound, the fix is not used, and true is still returned.
        if (map == null) return true;
        baiduMap.setMyLocationData(new MyLocationData.Builder().accuracy(location.getRadius())
                .latitude(location.getLatitude()).longitude(location.getLongitude()).build());
        if (store == null) moveTo(new LatLng(location.getLatitude(), location.getLongitude()));
        // Returning true signals that no further fix is needed.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView has its own lifecycle calls; each guard skips them when the views were never
        // bound.
        if (map != null) map.onResume();
    }

    @Override
    public void onPause() {
        if (map != null) map.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Destroys the map together with the fragment's view, before the super call.
        if (map != null) map.onDestroy();
        super.onDestroyView();
    }
}
