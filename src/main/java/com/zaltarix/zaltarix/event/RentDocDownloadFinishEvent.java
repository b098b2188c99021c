/*
 * Holds a PDF path in a remote event; setPdfPath returns the event so it can be created and filled
 * in one chained expression.
 */
package com.zaltarix.zaltarix.event;

public class RentDocDownloadFinishEvent extends BaseRemoteEvent<RentDocDownloadFinishEvent> {
    private String pdfPath;

    public String getPdfPath() {
        return pdfPath;
    }

    public RentDocDownloadFinishEvent setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
        return this;
    }
}
