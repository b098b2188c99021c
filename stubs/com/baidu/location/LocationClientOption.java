// Stand-in for the Baidu location options (see LocationClient): accepted and unused.
package com.baidu.location;

/**
 * Each setter ignores its argument; Baidu's SDK applies these to locating.
 */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }
}
