/*
 * Stores and reads small user settings. The last known coordinates and an order payment price live
 * in the shared cache, while the active-popup-ad flag, database version and rule-agreement flag
 * live in the preference DAO. Setters marked with the serial "CACHE" background annotation run off
 * the caller's thread one at a time. All getters read on the caller's thread, so a read made right
 * after such a write can still see the old value.
 */
package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

@EBean(scope = EBean.Scope.Singleton)
public class PreferenceService extends BaseService {

    @Bean
    protected PreferenceDao preferenceDao;


    @Background(serial = "CACHE")
    public void saveCoordinate(double longitude, double latitude) {
        // Both values are stored as strings by concatenation, e.g. 116.3 becomes "116.3", which is
        // why the getters cast the cached objects back to String.
        cache.put(PreferenceDao.LNG, longitude + "");
        cache.put(PreferenceDao.LAT, latitude + "");
    }

    @Background(serial = "CACHE")
    public void setShowActivePopupAd(boolean isNeedShow) {
        preferenceDao.putBoolean(preferenceDao.isShowActivePopupAd, isNeedShow);
    }

    /**
     * 是否展示活动弹窗广告
     */
    public boolean isShowActivePopupAd() {
        return preferenceDao.getBoolean(preferenceDao.isShowActivePopupAd);
    }

    /**
     * 获取坐标, 格式为 longitude,latitude
     */
    public String getCoordinate() {
        String longitude = (String) cache.get(PreferenceDao.LNG);
        String latitude = (String) cache.get(PreferenceDao.LAT);
        // If either half is missing or blank, an empty string is returned instead of a half-filled
        // pair. For example, longitude "116.3" and latitude "39.9" give "116.3,39.9".
        if (StringUtils.isBlank(longitude) || StringUtils.isBlank(latitude)) {
            return "";
        }
        return longitude + "," + latitude;
    }

    public String getLongitude() {
        return (String) cache.get(PreferenceDao.LNG);
    }

    public String getLatitude() {
        return (String) cache.get(PreferenceDao.LAT);
    }

    public int getDBVersion() {
        return preferenceDao.getInt(PreferenceDao.DB_VERSION);
    }

    @Background(serial = "CACHE")
    public void setDBVersion(int version) {
        // Runs on the "CACHE" queue, so getDBVersion called right after this may still return the
        // previous number.
        preferenceDao.putInt(PreferenceDao.DB_VERSION, version);
    }

    public boolean isAgreeRule(){
        return preferenceDao.getBoolean(PreferenceDao.IS_AGREE_RULE);
    }

    @Background(serial = "CACHE")
    public void agreeRule(){
        preferenceDao.putBoolean(PreferenceDao.IS_AGREE_RULE, true);
    }

    /**
     * Unlike the other setters, this one writes to the cache on the calling thread with no
     * background queue.
     */
    public void putOrderPayPrice(String payPrice) {
        cache.put(PreferenceDao.ORDER_PAY_PRICE, payPrice);
    }

    public String getOrderPayPrice() {
        return (String) cache.get(PreferenceDao.ORDER_PAY_PRICE);
    }
}
