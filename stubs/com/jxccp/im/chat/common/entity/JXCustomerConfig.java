// Stand-in for the JiaXin customer-service customer identity (JiaXin IM not available here).
package com.jxccp.im.chat.common.entity;

public class JXCustomerConfig {
    private String cid;
    private String name;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setName(String name) {
        this.name = name;
    }
}
