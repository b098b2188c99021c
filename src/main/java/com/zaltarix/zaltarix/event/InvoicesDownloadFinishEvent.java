/*
 * Carries a PDF path string in a remote event; the setter returns the event itself so calls can be
 * chained.
 */
package com.zaltarix.zaltarix.event;

public class InvoicesDownloadFinishEvent extends BaseRemoteEvent<InvoicesDownloadFinishEvent> {
    private String pdfPath;

    public String getPdfPath() {
        return pdfPath;
    }

    public InvoicesDownloadFinishEvent setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
        return this;
    }
}
