// Stand-in for the Baidu map gesture settings (map SDK not available here): no gestures, so the settings are unused.
package com.baidu.mapapi.map;

public class UiSettings {
    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }
}
