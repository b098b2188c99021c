package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The envelope of every server response: success flag, error code and message. eventNumber is set
 * by the app, not the server: it tags which request a response posted on the event bus answers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseEntity implements Serializable {

    private boolean success;
    private String error_code;
    private String error_msg;
    private int eventNumber;

    public boolean isSuccess() {
        return success;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public int getEventNumber() {
        return eventNumber;
    }

    public BaseEntity setEventNumber(int eventNumber) {
        this.eventNumber = eventNumber;
        return this;
    }
}
