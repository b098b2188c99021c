/*
 * Event with a type code and a mobile number and no setters; type is meant to hold SUCCESS or
 * REFERSH, but the constructor accepts any int.
 */
package com.zaltarix.zaltarix.model;

public class RefreshChangeMobileEvent {

    public static final int SUCCESS = 1;
    public static final int REFERSH = 2;

    private int type;
    private String mobile;

    public int getType() {
        return type;
    }

    public String getMobile() {
        return mobile;
    }

    public RefreshChangeMobileEvent(int type, String mobile) {
        this.type = type;
        this.mobile = mobile;
    }
}
