package com.zaltarix.zaltarix.network;

import com.zaltarix.zaltarix.ApplicationZaltarix;

/** The servers SettingIpActivity offers. Their URLs come from the same settings as the app's defaults. */
public enum ApiAddress {
    LOCAL("本地服务", ApplicationZaltarix.defaultUrl(ApplicationZaltarix.MAIN_URL_KEY),
            ApplicationZaltarix.defaultUrl(ApplicationZaltarix.M_STAND_URL_KEY));

    public final String name;
    public final String ipMain;
    public final String ipMobile;

    ApiAddress(String name, String ipMain, String ipMobile) {
        this.name = name;
        this.ipMain = ipMain;
        this.ipMobile = ipMobile;
    }
}
