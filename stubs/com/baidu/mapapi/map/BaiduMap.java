// Stand-in for the Baidu map controller (map SDK not available here): keeps what the app puts on the map in plain fields and draws nothing.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public final List<Marker> markers = new ArrayList<>();
    public final UiSettings uiSettings = new UiSettings();
    public InfoWindow infoWindow;
    public MapStatus mapStatus;
    public boolean myLocationEnabled;
    public MyLocationConfiguration myLocationConfiguration;
    public MyLocationData myLocationData;
    public OnMarkerClickListener onMarkerClickListener;

    public void addOverlay(OverlayOptions options) {
        markers.add(new Marker((MarkerOptions) options));
    }

    public void addOverlays(List<OverlayOptions> options) {
        for (OverlayOptions o : options) addOverlay(o);
    }

    /** Removes markers and the info window, as the SDK's clear() does. */
    public void clear() {
        markers.clear();
        infoWindow = null;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    /** A null update leaves the map as it is, as the SDK does. */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update != null) mapStatus = update.status;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }
}
