/*
 * An event that carries an id code together with its display name, given in the constructor or
 * through the chaining setters.
 */
package com.zaltarix.zaltarix.event;

public class IdTypeEvent extends BaseRemoteEvent<IdTypeEvent> {

    private String idCode;
    private String idName;

    /**
     * The no-argument form leaves both fields null until the setters fill them.
     */
    public IdTypeEvent() {
    }

    public IdTypeEvent(String idCode, String idName) {
        this.idCode = idCode;
        this.idName = idName;
    }

    public String getIdCode() {
        return idCode;
    }

    public IdTypeEvent setIdCode(String idCode) {
        this.idCode = idCode;
        return this;
    }

    public String getIdName() {
        return idName;
    }

    public IdTypeEvent setIdName(String idName) {
        this.idName = idName;
        return this;
    }
}
