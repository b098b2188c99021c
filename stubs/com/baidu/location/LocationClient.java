/*
 * Stand-in for the Baidu location client (no location service here). The fix comes from system
 * properties: zaltarix.location.lat and zaltarix.location.lng (decimal degrees, both needed),
 * zaltarix.location.city and zaltarix.location.district (optional names). With a valid lat/lng,
 * start() reports locType 61 (GPS fix); otherwise locType 62 (no location) with no coordinates or
 * city. Each start() delivers one result to every registered listener on the main looper.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Runnable deliver = this::deliver;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stop() {
        handler.removeCallbacks(deliver);
    }

    private void deliver() {
        BDLocation location;
        try {
            location = new BDLocation(61, Double.parseDouble(System.getProperty("zaltarix.location.lat")),
                    Double.parseDouble(System.getProperty("zaltarix.location.lng")),
                    System.getProperty("zaltarix.location.city"), System.getProperty("zaltarix.location.district"));
        } catch (RuntimeException e) {
            location = new BDLocation(62, 0, 0, null, null);
        }
        for (BDLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(location);
        }
    }
}
