/*
 * Holds three certificate download paths, each with a plain setter, so code can fill them after
 * the reply is read as well as from JSON.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Download links of the order's certificates; the service copies the requested paths onto it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DownloadCertificationEntity extends BaseEntity {
    /**
     * Each path is null until it is set or found in the reply.
     */
    private String driving_licence;
    private String identification_card_front;
    private String identification_card_back;

    public String getDriving_licence() {
        return driving_licence;
    }

    /**
     * Setters return void, unlike the chained setters on City, so calls cannot be chained.
     */
    public void setDriving_licence(String driving_licence) {
        this.driving_licence = driving_licence;
    }

    public String getIdentification_card_front() {
        return identification_card_front;
    }

    public void setIdentification_card_front(String identification_card_front) {
        this.identification_card_front = identification_card_front;
    }

    public String getIdentification_card_back() {
        return identification_card_back;
    }

    public void setIdentification_card_back(String identification_card_back) {
        this.identification_card_back = identification_card_back;
    }
}
