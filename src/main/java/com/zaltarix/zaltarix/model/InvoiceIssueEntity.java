/*
 * Models the reply to an invoice issue request. The outer object extends BaseEntity and carries
 * one ResultEntity, which holds a type string and an EInvoiceEntity. That EInvoiceEntity records
 * the issued electronic invoice's identifiers, two links, status, timestamps, buyer and seller
 * details and a total. Data flows one way, from a parser or caller into the setters and back out
 * of the getters, with no conversion, defaults or checks. None of the nested types here implements
 * Serializable, unlike the invoice check model, so this tree can't go through Java serialization
 * as it stands.
 */
package com.zaltarix.zaltarix.model;

public class InvoiceIssueEntity extends BaseEntity {

    /**
     * Null until set. Read getResult().getE_invoice() only after checking both levels for null.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Not Serializable. Writing it with ObjectOutputStream would throw NotSerializableException,
     * and adding the interface here would also require EInvoiceEntity to implement it.
     */
    public static class ResultEntity{

        private EInvoiceEntity e_invoice;
        /**
         * Free text copied as received. Nothing in this class ties its value to whether e_invoice
         * is present, so e_invoice still needs its own null check.
         */
        private String type;

        public EInvoiceEntity getE_invoice() {
            return e_invoice;
        }

        public void setE_invoice(EInvoiceEntity e_invoice) {
            this.e_invoice = e_invoice;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Flat record of one issued electronic invoice with about thirty fields and no logic.
         * Every accessor just reads or writes its own field, so the object never derives one value
         * from another.
         */
        public static class EInvoiceEntity{

            /**
             * Identifiers such as id, transaction_number, code, number and validation_code are all
             * kept as strings. Leading zeros or long digit runs therefore survive unchanged, and
             * none is parsed or checked here.
             */
            private String id;
            private String transaction_number;
            private String code;
            private String number;
            private String validation_code;
            /**
             * pdf_url and get_url are two independent link strings. Neither is checked to be a
             * valid URL, and either may be null, so test each before opening it.
             */
            private String pdf_url;
            private String get_url;
            /**
             * Timestamps such as opened_at, created_at and updated_at stay raw strings. Any date
             * comparison or formatting must parse them first, and the format is not fixed by this
             * class.
             */
            private String opened_at;
            /**
             * Declared as Object, so it holds whatever type the parser produces for this key, such
             * as a number, a string, a map or null. Test it with instanceof before casting. The
             * same applies to original_id, remark, address_tel and bank_info.
             */
            private Object order_id;
            private Object original_id;
            /**
             * A plain string with no fixed set of values in this class. Comparing it with a
             * literal on the left avoids a NullPointerException when it is missing.
             */
            private String status;
            private String invoice_type;
            private String pay_tax_method;
            private String created_at;
            private String updated_at;
            private String tax_company_id;
            private String buyer_name;
            private String buyer_tax_code;
            private String email;
            private String issued_channel;
            private String buyer_type;
            /**
             * Seller fields travel with each invoice as separate strings, so each record carries
             * its own copy and nothing here looks them up elsewhere.
             */
            private String sell_name;
            private String sell_recognize_code;
            private String sell_phone_address;
            private String sell_account_bank_name;
            private String sell_account_bank_no;
            private String member_id;
            /**
             * Kept as text. Summing totals across invoices means parsing each one, and null or
             * malformed values must be handled by the caller.
             */
            private String total_amount;
            private Object remark;
            private Object address_tel;
            private Object bank_info;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTransaction_number() {
                return transaction_number;
            }

            public void setTransaction_number(String transaction_number) {
                this.transaction_number = transaction_number;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getValidation_code() {
                return validation_code;
            }

            public void setValidation_code(String validation_code) {
                this.validation_code = validation_code;
            }

            public String getPdf_url() {
                return pdf_url;
            }

            public void setPdf_url(String pdf_url) {
                this.pdf_url = pdf_url;
            }

            public String getGet_url() {
                return get_url;
            }

            public void setGet_url(String get_url) {
                this.get_url = get_url;
            }

            public String getOpened_at() {
                return opened_at;
            }

            public void setOpened_at(String opened_at) {
                this.opened_at = opened_at;
            }

            public Object getOrder_id() {
                return order_id;
            }

            public void setOrder_id(Object order_id) {
                this.order_id = order_id;
            }

            public Object getOriginal_id() {
                return original_id;
            }

            public void setOriginal_id(Object original_id) {
                this.original_id = original_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getInvoice_type() {
                return invoice_type;
            }

            public void setInvoice_type(String invoice_type) {
                this.invoice_type = invoice_type;
            }

            public String getPay_tax_method() {
                return pay_tax_method;
            }

            public void setPay_tax_method(String pay_tax_method) {
                this.pay_tax_method = pay_tax_method;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public String getTax_company_id() {
                return tax_company_id;
            }

            public void setTax_company_id(String tax_company_id) {
                this.tax_company_id = tax_company_id;
            }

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

            public String getIssued_channel() {
                return issued_channel;
            }

            public void setIssued_channel(String issued_channel) {
                this.issued_channel = issued_channel;
            }

            public String getBuyer_type() {
                return buyer_type;
            }

            public void setBuyer_type(String buyer_type) {
                this.buyer_type = buyer_type;
            }

            public String getSell_name() {
                return sell_name;
            }

            public void setSell_name(String sell_name) {
                this.sell_name = sell_name;
            }

            public String getSell_recognize_code() {
                return sell_recognize_code;
            }

            public void setSell_recognize_code(String sell_recognize_code) {
                this.sell_recognize_code = sell_recognize_code;
            }

            public String getSell_phone_address() {
                return sell_phone_address;
            }

            public void setSell_phone_address(String sell_phone_address) {
                this.sell_phone_address = sell_phone_address;
            }

            public String getSell_account_bank_name() {
                return sell_account_bank_name;
            }

            public void setSell_account_bank_name(String sell_account_bank_name) {
                this.sell_account_bank_name = sell_account_bank_name;
            }

            public String getSell_account_bank_no() {
                return sell_account_bank_no;
            }

            public void setSell_account_bank_no(String sell_account_bank_no) {
                this.sell_account_bank_no = sell_account_bank_no;
            }

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(String total_amount) {
                this.total_amount = total_amount;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public Object getAddress_tel() {
                return address_tel;
            }

            public void setAddress_tel(Object address_tel) {
                this.address_tel = address_tel;
            }

            public Object getBank_info() {
                return bank_info;
            }

            public void setBank_info(Object bank_info) {
                this.bank_info = bank_info;
            }
        }
    }
}
