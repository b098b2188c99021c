package com.zaltarix.zaltarix.activity.store;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zaltarix.zaltarix.activity.base.BaseActivity;

/**
 * Base of the screens that show stores on a map or lead to one: a location fix on request, and a
 * choice of the installed map apps to navigate to a place.
 */
public abstract class BaseMapNaviActivity extends BaseActivity {

    private LocationClient locationClient;

    private final BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            dismissProgressDialog();
            // 61: GPS fix, 161: network fix, 66: offline fix; anything else carries no position.
            int type = location == null ? 0 : location.getLocType();
            if (type == 61 || type == 161 || type == 66) {
                if (afterReceiveLocationSuccess(location)) stopBaiduLocation();
            } else {
                stopBaiduLocation();
                toast("定位失败");
            }
        }
    };

    /** Asks the location client for a fix; the result goes to afterReceiveLocationSuccess. */
    public void startBaiduLocation() {
        if (locationClient == null) {
            locationClient = new LocationClient(getApplicationContext());
            locationClient.registerLocationListener(locationListener);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            locationClient.setLocOption(option);
        }
        locationClient.start();
    }

    public void stopBaiduLocation() {
        if (locationClient != null) locationClient.stop();
    }

    /** Returns true when no further fix is wanted. */
    protected boolean afterReceiveLocationSuccess(BDLocation location) {
        return true;
    }

    /** Lets the user pick a map app to navigate to the place (latitude, longitude, name). */
    public void openNaviList(Double latitude, Double longitude, String name) {
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + Uri.encode(name == null ? "" : name) + ")");
        try {
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), "选择地图导航"));
        } catch (ActivityNotFoundException e) {
            toast("未找到可用的地图应用");
        }
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
            locationClient = null;
        }
        super.onDestroy();
    }
}
