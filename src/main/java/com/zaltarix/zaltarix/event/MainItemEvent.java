/*
 * Carries an integer type in a remote event, set through either the constructor or setType.
 */
package com.zaltarix.zaltarix.event;

public class MainItemEvent extends BaseRemoteEvent<MainItemEvent> {

    private int mType;

    /**
     * Leaves the type at 0 until setType is called.
     */
    public MainItemEvent(){}

    public MainItemEvent(int type) {
        this.mType = type;
    }

    public int getType() {
        return mType;
    }

    public MainItemEvent setType(int type) {
        this.mType = type;
        return this;
    }
}
