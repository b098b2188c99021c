/*
 * The base class for event objects. It carries a success flag and an event number, and its setters
 * return this cast to T, so a subclass declared as X extends BaseRemoteEvent<X> can chain its
 * setters.
 */
package com.zaltarix.zaltarix.event;

import java.io.Serializable;

public class BaseRemoteEvent<T> implements Serializable {
    private boolean isSuccess;
    /**
     * Stays 0 until setEventNumber stores the request code it is given.
     */
    private int eventNumber = 0;

    public boolean isSuccess() {
        return isSuccess;
    }

    public T setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
        return (T) this;
    }

    public int getEventNumber() {
        return eventNumber;
    }

    public T setEventNumber(int requestCode) {
        this.eventNumber = requestCode;
        return (T) this;
    }


}
