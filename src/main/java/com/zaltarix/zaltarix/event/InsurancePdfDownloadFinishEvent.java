/*
 * An event that carries the path of a downloaded PDF. pdfPath stays null until setPdfPath is
 * called.
 */
package com.zaltarix.zaltarix.event;

public class InsurancePdfDownloadFinishEvent extends BaseRemoteEvent<InsurancePdfDownloadFinishEvent> {
    private String pdfPath;

    public String getPdfPath() {
        return pdfPath;
    }

    public InsurancePdfDownloadFinishEvent setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
        return this;
    }
}
