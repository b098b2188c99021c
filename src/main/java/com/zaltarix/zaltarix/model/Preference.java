package com.zaltarix.zaltarix.model;

/** Locally cached settings: the API base URLs chosen in SettingIpActivity. */
public class Preference extends BaseEntity {

    private String mainUrl;
    private String mstandUrl;

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public String getMstandUrl() {
        return mstandUrl;
    }

    public void setMstandUrl(String mstandUrl) {
        this.mstandUrl = mstandUrl;
    }
}
