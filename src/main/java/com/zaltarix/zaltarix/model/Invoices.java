/*
 * Jackson model for an invoice status response. The result holds a flag for whether an invoice can
 * be issued, plus an optional nested e-invoice that carries a PDF URL. Each level ignores unknown
 * JSON keys, so extra response fields don't fail parsing.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Invoices extends BaseEntity {
   private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
   public static class ResultEntity implements Serializable {
        private boolean can_issue;

        /**
         * Stays null when the response has no e_invoice object, so callers must check before
         * reading pdf_url.
         */
        private EInvoiceEntity e_invoice;

       /**
        * The no-argument constructor lets Jackson create the object before it calls the setters.
        */
       public ResultEntity() {
       }

       // Accepts a plain string value and leaves all fields at their defaults
       public ResultEntity(String json) {
       }

       /**
        * Jackson reads the is-prefixed getter as property can_issue; the flag is false when the
        * key is missing.
        */
       public boolean isCan_issue() {
           return can_issue;
       }

       public void setCan_issue(boolean can_issue) {
           this.can_issue = can_issue;
       }

       public EInvoiceEntity getE_invoice() {
           return e_invoice;
       }

       public void setE_invoice(EInvoiceEntity e_invoice) {
           this.e_invoice = e_invoice;
       }

       @JsonIgnoreProperties(ignoreUnknown = true)
       public static class EInvoiceEntity implements Serializable {
            /**
             * Null when the JSON omits it.
             */
            private String pdf_url;

           public String getPdf_url() {
               return pdf_url;
           }

           public void setPdf_url(String pdf_url) {
               this.pdf_url = pdf_url;
           }
       }
    }
}
