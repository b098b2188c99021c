/*
 * An event that carries a URL, a message and a flag for whether a dialog is shown. It is filled
 * through chaining setters.
 */
package com.zaltarix.zaltarix.event;

public class PublicInfoEvent extends BaseRemoteEvent<PublicInfoEvent> {

    private String url, message;
    /**
     * Defaults to false, and the two strings default to null, until their setters are called.
     */
    private boolean isShowDialog;

    public String getUrl() {
        return url;
    }

    public PublicInfoEvent setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public PublicInfoEvent setMessage(String message) {
        this.message = message;
        return this;
    }

    public boolean isShowDialog() {
        return isShowDialog;
    }

    public PublicInfoEvent setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
        return this;
    }
}
