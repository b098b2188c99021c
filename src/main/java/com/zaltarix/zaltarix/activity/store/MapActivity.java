/*
 * Shows stores on a Baidu map in one of two modes picked by the type extra. Type 1 loads every
 * store in the areas of the cached current city as markers, and type 2 shows only the passed
 * store. afterViews sets up icons, gestures, the location layer and a reusable popup view, then
 * calls init and starts location. storeService.getStoreDetail requests arrive back as StoreDetail
 * events in onEventMainThread, which fills the labels and dismisses the progress dialog. Location
 * fixes go through afterReceiveLocationSuccess. Together with the animate flag, it decides when
 * the map camera actually moves.
 */
package com.zaltarix.zaltarix.activity.store;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.store.searchstore.SearchStoreActivity;
import com.zaltarix.zaltarix.db.snappydb.dao.AreaDao;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao;
import com.zaltarix.zaltarix.model.Area;
import com.zaltarix.zaltarix.model.AreaList;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.model.StoreDetail;
import com.zaltarix.zaltarix.service.AreaService;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.PreferenceService;
import com.zaltarix.zaltarix.service.StoreBookingTimeService;
import com.zaltarix.zaltarix.service.StoreService;
import com.zaltarix.zaltarix.utils.ExceptionUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.zaltarix.zaltarix.utils.permissions.PermissionsActivity;
import com.zaltarix.zaltarix.utils.permissions.PermissionsChecker;
import com.rey.material.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_map)
public class MapActivity extends BaseMapNaviActivity {
    @ViewById
    MapView map;
    @ViewById
    TextView address;
    @ViewById
    TextView busLine;
    @ViewById
    TextView name;

    @ViewById
    ImageView navi;

    @Bean
    StoreDao storeDao;

    @Bean
    StoreService storeService;

    @Bean
    PreferenceService preferenceService;

    private BaiduMap mBaiduMap;

    /**
     * 地图状态改变相关
     */
    private MapStatusUpdate mMapStatusUpdate;

    @Bean
    CityDao cityDao;
    @Bean
    AreaDao areaDao;
    @Bean
    AreaService areaService;
    @Bean
    BaseService baseService;
    private City mCurCity;

    @Bean
    StoreBookingTimeService storeBookingTimeService;
    @ViewById
    Button operation;

    @Bean
    PermissionsChecker permissionsChecker;

    @AfterViews
    void afterViews() {
        // Only type 1 shows the operation button, labelled "列表" (list).
        if (type == 1) {
            operation.setText("列表");
            operation.setVisibility(View.VISIBLE);
        }
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_FINE_LOCATION};
        // Request code 14 is matched in onActivityResult to restart location after the permission
        // screen.
        if (permissionsChecker.lacksPermissions(permissions)) {
            PermissionsActivity.startActivityForResult(activity, 14, "[您的位置]", permissions);
        }
        mStoreIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.map_icon0);
        mStorePointIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.map_icon1);
        map.showZoomControls(false);
        mBaiduMap = map.getMap();
        UiSettings mUiSettings = mBaiduMap.getUiSettings();
        //开启地图拖拽
        mUiSettings.setZoomGesturesEnabled(true);
        mUiSettings.setScrollGesturesEnabled(true);
        mUiSettings.setRotateGesturesEnabled(true);
        mUiSettings.setOverlookingGesturesEnabled(true);
        mUiSettings.setCompassEnabled(true);
        mBaiduMap.setMyLocationEnabled(true);
        // FOLLOWING mode keeps the my-location layer centred as fixes arrive.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null));

        // Inflated once. Every info window snapshots this same view, so popupText must be set
        // before each BitmapDescriptorFactory.fromView call.
        popTextLayout = (LinearLayout) this.getLayoutInflater().inflate(R.layout.map_custom_text_rent_view, null);
        popupText = (TextView) popTextLayout.findViewById(R.id.popTextCache);
        booking = (TextView) popTextLayout.findViewById(R.id.booking);
        // A tap on the info window opens the detail screen for whichever store is currently held
        // in the store field, and only in type 1.
        infoWindowListener = new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                switch (type){
                    case 1:
                        StoreDetailActivity_.intent(MapActivity.this.activity).store_id(store.getId()).start();
                        break;
                    default:break;
                }
            }
        };

        init();
        startBaiduLocation();
    }
    @Click
    void operation() {
        if(type == 1) {
            // Passes 2 to SearchStoreActivity.startActivity; the code does not show what that
            // argument selects.
            SearchStoreActivity.startActivity(activity, 2).start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 0 from PermissionsActivity is taken as granted. Any other result only shows
        // a toast.
        if (requestCode == 14) {
            if (resultCode == 0) {
                startBaiduLocation();
            } else {
                ToastUtils.showLong("抱歉,没有权限获取您当前的位置!");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is set before init runs, so init reads type and store again for this
        // intent.
        setIntent(intent);
        init();
    }

    @Extra
    Store store;
    @Extra
    int type = 1;
    private void init() {
        // Clears the markers and info windows left by the previous load. A type other than 1 or 2
        // leaves the map empty.
        mBaiduMap.clear();
        switch (type) {
            case 1:
                initMarker();
                break;
            case 2:
                initMarkerFromOrderDetail();
                break;
        }
    }

    private void initMarker() {
        try {
            // If the cached value has the wrong class, the exception is printed and mCurCity keeps
            // its previous value, which may be null.
            mCurCity = baseService.getDataFromCache(cityDao);
        } catch (ClassCastException e) {
            ExceptionUtils.print(e);
        }

        if (mCurCity != null) {
            // The area list loads asynchronously. initAreaList runs on the result, and the
            // subscription is handed to addSubscription.
            addSubscription(areaService.getAreaList(mCurCity.getId(), this::initAreaList));
        }
    }

    private BaiduMap.OnMarkerClickListener markerListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(final Marker marker) {
            // The dialog is dismissed in onEventMainThread, but only when the StoreDetail event
            // carries a result.
            showProgressDialog();
            // Reads the parcel stored under "store" by initAreaList.
            Store store = marker.getExtraInfo().getParcelable("store");
            if (store != null) {
                if (StringUtils.isNotBlank(store.getId())) {
                    // 设置自定义文理对象
                    popupText.setText(store.getName());
                    //显示弹出窗口
                    mBaiduMap.showInfoWindow(new InfoWindow(BitmapDescriptorFactory.fromView(popTextLayout),
                            marker.getPosition(), -110, infoWindowListener));
                    address.setText(store.getAddress());
                    // Keeps the tapped store so navi and the info window click act on it.
                    MapActivity.this.store = store;

                    storeService.getStoreDetail(store.getId());
                }
            }
            // Returning true marks the click as handled.
            return true;
        }
    };

    private void initAreaList(AreaList areaList) {
        // Without a cached store in the same area, the last store of the list is shown
        Store storeTmp = null;
        if (areaList != null && areaList.getResult() != null && areaList.getResult().getAreas() != null) {
            List<OverlayOptions> overlayOptionsList = new ArrayList<>();
            // storeTmp ends up as the last store visited, even one without coordinates. For
            // example, with areas [A:{s1,s2}, B:{s3}], storeTmp is s3.
            for (Area area : areaList.getResult().getAreas()) {
                for (Store store : area.getStores()) {
                    storeTmp = store;
                    // Double.valueOf throws NumberFormatException on non-numeric coordinates. The
                    // catch skips only that store.
                    try {
                        if (StringUtils.isNotBlank(store.getLat()) && StringUtils.isNotBlank(store.getLng())) {
                            MarkerOptions markerOptions = new MarkerOptions()
                                    .position(new LatLng(Double.valueOf(store.getLat()), Double.valueOf(store.getLng())))
                                    .zIndex(8).period(10).perspective(false).draggable(false);
                            // Stores with a blank parent_id get the main icon, and the rest get
                            // the point icon.
                            if (StringUtils.isBlank(store.getParent_id())) {
                                markerOptions.icon(mStoreIcon);
                            } else {
                                markerOptions.icon(mStorePointIcon);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("store", store);
                            markerOptions.extraInfo(bundle);
                            overlayOptionsList.add(markerOptions);
                        }
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
            }
            // All markers are added in one call after the loop.
            mBaiduMap.addOverlays(overlayOptionsList);
        }

        // When the saved current-city entry has the same area as mCurCity, the cached location
        // store replaces the last listed store. That lookup may return null, in which case no
        // popup is shown.
        City oldCurCity = baseService.getDataFromCache(cityDao, cityDao.MY_CUR_KEY, City.class);
        if (oldCurCity != null) {
            if (StringUtils.equals(mCurCity.getArea(), oldCurCity.getArea())) {
                storeTmp = baseService.getDataFromCache(storeDao, storeDao.LOC_STORE_KEY, Store.class);
            }
        }
        if (storeTmp != null && StringUtils.isNotBlank(storeTmp.getLat()) && StringUtils.isNotBlank(storeTmp.getLng())) {
            LatLng latLng = new LatLng(Double.valueOf(storeTmp.getLat()), Double.valueOf(storeTmp.getLng()));
            // 设置自定义文理对象
            popupText.setText(storeTmp.getName());
            //显示弹出窗口
            mBaiduMap.showInfoWindow(new InfoWindow(BitmapDescriptorFactory.fromView(popTextLayout),
                    latLng, -110, infoWindowListener));
            MapStatus mMapStatus = new MapStatus
                    .Builder()
                    //设置缩放中心点；缩放比例；
                    .overlook(0)
                    .target(latLng)
                    .zoom(15.0f)
                    .build();
            //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            // Before the first location fix, animate is false. The update is only stored, and
            // afterReceiveLocationSuccess plays it on that first fix.
            if (animate) {
                mBaiduMap.animateMapStatus(mMapStatusUpdate);
            }
            {
                // Makes the focused store the selected one and requests its details.
                store = storeTmp;
                storeService.getStoreDetail(storeTmp.getId());
            }
        }

        // Registered after every load. A later call replaces the listener rather than adding a
        // second one.
        mBaiduMap.setOnMarkerClickListener(markerListener);
    }

    private TextView booking;
    private void initMarkerFromOrderDetail() {
        // Order-detail mode hides the booking label and swaps the popup background.
        booking.setVisibility(View.GONE);
        popupText.setBackgroundResource(R.drawable.map_pop_bg);
        initStore(store);
        // Details are requested whether or not initStore managed to place a marker.
        storeService.getStoreDetail(store.getId());
    }

    // 自定义文理对象
    private TextView popupText;
    private BitmapDescriptor mStoreIcon;
    private BitmapDescriptor mStorePointIcon;
    private LinearLayout popTextLayout;
    private InfoWindow.OnInfoWindowClickListener infoWindowListener;
    /**
     * Stays false until the first successful location fix sets it. It decides whether store setup
     * animates immediately or defers to that fix.
     */
    private boolean animate = false;
    private void initStore(Store storeTmp) {
        try {
            if (StringUtils.isNotBlank(storeTmp.getLat()) && StringUtils.isNotBlank(storeTmp.getLng())) {
                LatLng latLng = new LatLng(Double.valueOf(storeTmp.getLat()), Double.valueOf(storeTmp.getLng()));
                MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                        .zIndex(8).period(10).perspective(false).draggable(false);
                if (StringUtils.isBlank(storeTmp.getParent_id())) {
                    markerOptions.icon(mStoreIcon);
                } else {
                    markerOptions.icon(mStorePointIcon);
                }
                // This marker gets no extra info, unlike the markers built in initAreaList.
                mBaiduMap.addOverlay(markerOptions);

                // 设置自定义文理对象
                popupText.setText(storeTmp.getName());
                InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(popTextLayout), latLng, -110, infoWindowListener);
                MapStatus mMapStatus = new MapStatus
                        .Builder()
                        //设置缩放中心点；缩放比例；
                        .overlook(0)
                        .target(latLng)
                        .zoom(19.0f)
                        .build();
                //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                mBaiduMap.showInfoWindow(infoWindow);
                if (animate) {
                    mBaiduMap.animateMapStatus(mMapStatusUpdate);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Set by navi so later location fixes leave the map alone, and cleared again by btnLoc.
     */
    private boolean isNavi = false;
    @Click
    void navi() {
        isNavi = true;
        try {
            // A null store or unparsable coordinates end in the catch, and no navigation list
            // opens.
            openNaviList(Double.valueOf(store.getLat()), Double.valueOf(store.getLng()), store.getName());
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final StoreDetail event) {
        try {
            if (event.getResult() != null) {
                // Shows the name followed by the store phone in full-width brackets, e.g.
                // "A店（门店电话：123）".
                name.setText(event.getResult().getName() + "（门店电话：" + event.getResult().getTel() + "）");
                address.setText(event.getResult().getAddress());
                navi.setVisibility(View.VISIBLE);
                busLine.setText(event.getResult().getTraffic_guide());
                dismissProgressDialog();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    protected boolean afterReceiveLocationSuccess(BDLocation location) {
        if (isNavi) {
            // While navigating, a fix returns false and the location layer and camera stay as they
            // are.
            return false;
        } else if (map == null) {
            // map view 销毁后不在处理新接收的位置
            return true;
        } else {
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // From the second fix onward, the camera target is rebuilt at the user's position,
            // zoom 15. On the first fix, the update left by store setup is reused, so the map
            // opens on the store.
            if (animate) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus mMapStatus = new MapStatus
                        .Builder()
                        //设置缩放中心点；缩放比例；
                        .overlook(0)
                        .target(latLng)
                        .zoom(15.0f)
                        .build();
                //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            }
            // Set before animating, so each later fix rebuilds the target from the user's
            // position.
            animate = true;
            mBaiduMap.animateMapStatus(mMapStatusUpdate);

            return true;
        }
    }

    @Click
    public void btnLoc() {
        isNavi = false;
        showProgressDialog();
        startBaiduLocation();
    }

    @Override
    public void onResume() {
        // The MapView has to receive the activity's lifecycle calls itself.
        this.map.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        this.map.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // 退出时销毁定位
        mBaiduMap.setMyLocationEnabled(false);
        // 释放 原有的 百度地图 MapView
        this.map.onDestroy();
        // Cleared so the null check in afterReceiveLocationSuccess stops late fixes from touching
        // a destroyed view.
        this.map = null;
        super.onDestroy();
    }
}
