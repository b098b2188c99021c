/*
 * Maps an invoice detail response. The result object holds the buyer name, total amount, status,
 * email and a PDF link, each as a string. Amounts and status stay unparsed, so callers must
 * convert them before doing arithmetic or comparisons. A missing key leaves the matching field
 * null.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InvoiceDetailEntity extends BaseEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    /**
     * Only getters are declared, so Java code can read these values but not change them.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private String buyer_name;
        private String total_amount;
        private String status;
        private String email;
        private String pdf_url;

        public String getBuyer_name() {
            return buyer_name;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getStatus() {
            return status;
        }

        public String getEmail() {
            return email;
        }

        public String getPdf_url() {
            return pdf_url;
        }
    }
}
