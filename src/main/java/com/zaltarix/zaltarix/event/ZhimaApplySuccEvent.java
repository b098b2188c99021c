/*
 * An event that carries an app id and an auth code, set through chaining setters. It restates
 * Serializable, which BaseRemoteEvent already implements.
 */
package com.zaltarix.zaltarix.event;

import java.io.Serializable;

/**
 * 芝麻认证code成功
 */
public class ZhimaApplySuccEvent extends BaseRemoteEvent<ZhimaApplySuccEvent> implements Serializable {

    private String appId;
    private String authCode;

    public String getAppId() {
        return appId;
    }

    public ZhimaApplySuccEvent setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getAuthCode() {
        return authCode;
    }

    public ZhimaApplySuccEvent setAuthCode(String authCode) {
        this.authCode = authCode;
        return this;
    }
}
