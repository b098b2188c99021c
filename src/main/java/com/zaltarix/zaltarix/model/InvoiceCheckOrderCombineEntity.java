/*
 * Models a reply about invoicing an order. The outer object extends BaseEntity and carries one
 * ResultEntity. That result holds an amount, a freight flag, two message strings and three nested
 * groups: display tips, and the buyer details of the most recent electronic and paper invoices.
 * Every type is a plain bean with no logic: values go in through setters or reflective binding and
 * come back out of the matching getters unchanged. Nothing is validated or converted, so a missing
 * key leaves null, or false for the one primitive field.
 */
package com.zaltarix.zaltarix.model;

import java.io.Serializable;

public class InvoiceCheckOrderCombineEntity extends BaseEntity {

    /**
     * Null until setResult is called or a mapper fills it, so every getter chain that starts here
     * needs a null check first.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Implements Serializable, as do all three nested types, and every other field is a String or
     * a boolean, so the whole result tree can go through Java serialization. The outer class does
     * not declare Serializable itself in this file.
     */
    public static class ResultEntity implements Serializable {

        /**
         * Kept as text exactly as received. Any sum or comparison needs the caller to parse it and
         * to handle null or non-numeric values.
         */
        private String amount;
        /**
         * Primitive, so a missing value reads as false rather than null. It is a boolean here, but
         * InvoiceTipsEntity has a String field with the same name, and nothing links the two.
         */
        private boolean freight_prepaid;
        private InvoiceTipsEntity invoice_tips;
        private LastEInvoiceEntity last_e_invoice;
        private LastPaperInvoiceEntity last_paper_invoice;
        /**
         * Free-text messages stored verbatim, and either may be null when the payload omits them.
         */
        private String vat_invoice_msg;
        private String num_notice;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public boolean isFreight_prepaid() {
            return freight_prepaid;
        }

        public void setFreight_prepaid(boolean freight_prepaid) {
            this.freight_prepaid = freight_prepaid;
        }

        public InvoiceTipsEntity getInvoice_tips() {
            return invoice_tips;
        }

        public void setInvoice_tips(InvoiceTipsEntity invoice_tips) {
            this.invoice_tips = invoice_tips;
        }

        public LastEInvoiceEntity getLast_e_invoice() {
            return last_e_invoice;
        }

        public void setLast_e_invoice(LastEInvoiceEntity last_e_invoice) {
            this.last_e_invoice = last_e_invoice;
        }

        public LastPaperInvoiceEntity getLast_paper_invoice() {
            return last_paper_invoice;
        }

        public void setLast_paper_invoice(LastPaperInvoiceEntity last_paper_invoice) {
            this.last_paper_invoice = last_paper_invoice;
        }

        public String getVat_invoice_msg() {
            return vat_invoice_msg;
        }

        public void setVat_invoice_msg(String vat_invoice_msg) {
            this.vat_invoice_msg = vat_invoice_msg;
        }

        public String getNum_notice() {
            return num_notice;
        }

        public void setNum_notice(String num_notice) {
            this.num_notice = num_notice;
        }

        /**
         * Buyer details of the last paper invoice. Unlike LastEInvoiceEntity, it carries tel_no,
         * address and receiver fields and no email.
         */
        public static class LastPaperInvoiceEntity implements Serializable {

            private String tel_no;
            private String buyer_name;
            private String address;

            private String receiver;
            private String buyer_tax_code;
            private String buyer_type;
            private String type;

            public String getBuyer_tax_code() {
                return buyer_tax_code;
            }

            public void setBuyer_tax_code(String buyer_tax_code) {
                this.buyer_tax_code = buyer_tax_code;
            }

            public String getBuyer_name() {
                return buyer_name;
            }

            public void setBuyer_name(String buyer_name) {
                this.buyer_name = buyer_name;
            }

            public String getTel_no() {
                return tel_no;
            }

            public void setTel_no(String tel_no) {
                this.tel_no = tel_no;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getReceiver() {
                return receiver;
            }

            public void setReceiver(String receiver) {
                this.receiver = receiver;
            }

            public String getBuyer_type() {
                return buyer_type;
            }

            public void setBuyer_type(String buyer_type) {
                this.buyer_type = buyer_type;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Counterpart of LastPaperInvoiceEntity. It shares type, buyer_type, buyer_name and
         * buyer_tax_code, but has an email in place of the phone, address and receiver.
         */
        public static class LastEInvoiceEntity implements Serializable {

            private String type;
            private String buyer_type;
            private String email;
            private String buyer_tax_code;
            private String buyer_name;

            public String getBuyer_name() {
                return buyer_name;
            }

            public void setBuyer_name(String buyer_name) {
                this.buyer_name = buyer_name;
            }

            public String getBuyer_tax_code() {
                return buyer_tax_code;
            }

            public void setBuyer_tax_code(String buyer_tax_code) {
                this.buyer_tax_code = buyer_tax_code;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getBuyer_type() {
                return buyer_type;
            }

            public void setBuyer_type(String buyer_type) {
                this.buyer_type = buyer_type;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Holds display strings only. Its freight_prepaid and freight_collect are texts, separate
         * from the boolean freight_prepaid on ResultEntity, so the two can disagree without any
         * error.
         */
        public static class InvoiceTipsEntity implements Serializable {

            private String freight_prepaid;
            private String freight_collect;
            private String express_time_tips;
            private String lawful_content;

            public String getFreight_prepaid() {
                return freight_prepaid;
            }

            public void setFreight_prepaid(String freight_prepaid) {
                this.freight_prepaid = freight_prepaid;
            }

            public String getFreight_collect() {
                return freight_collect;
            }

            public void setFreight_collect(String freight_collect) {
                this.freight_collect = freight_collect;
            }

            public String getExpress_time_tips() {
                return express_time_tips;
            }

            public void setExpress_time_tips(String express_time_tips) {
                this.express_time_tips = express_time_tips;
            }

            public String getLawful_content() {
                return lawful_content;
            }

            public void setLawful_content(String lawful_content) {
                this.lawful_content = lawful_content;
            }
        }
    }
}
