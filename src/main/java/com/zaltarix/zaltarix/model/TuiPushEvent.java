package com.zaltarix.zaltarix.model;

/** Posted when an unread count changes: the IM count, or -1 once the messages were opened. */
public class TuiPushEvent {

    private final int count;

    public TuiPushEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
