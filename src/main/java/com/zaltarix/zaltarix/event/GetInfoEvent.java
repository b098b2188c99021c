/*
 * An event that carries an unread count. The count is 0 when the no-argument constructor is used
 * and setUnReadCount is not called.
 */
package com.zaltarix.zaltarix.event;

public class GetInfoEvent extends BaseRemoteEvent<GetInfoEvent> {

    private int unReadCount;

    public GetInfoEvent() {
    }

    public GetInfoEvent(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public GetInfoEvent setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
        return this;
    }
}
