// Stand-in for a Baidu location fix (see LocationClient for where its values come from).
package com.baidu.location;

/**
 * getRadius() gives a fixed 0, unlike Baidu's, which reports the fix's accuracy radius.
 */
public class BDLocation {
    final int locType;
    final double latitude, longitude;
    final String city, district;

    BDLocation(int locType, double latitude, double longitude, String city, String district) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.district = district;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return 0f;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
