package com.zaltarix.zaltarix.event;

/**
 * A promotion code the user entered, to be checked against the chosen times.
 */
public class PromotionCodeEvent extends BaseRemoteEvent<PromotionCodeEvent> {
    private final String code;

    public PromotionCodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
