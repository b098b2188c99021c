/*
 * Models a page of discount tickets as nested types that Jackson fills from JSON: Coupon holds a
 * ResultEntity, which carries page and per_page strings plus a DiscountsEntity, which in turn
 * holds a total count and a list of DiscountsEntity2 tickets. Every level sets ignoreUnknown, so
 * extra keys are skipped instead of failing the bind. Only DiscountsEntity2 is Parcelable; it
 * writes and reads its fields in one fixed order so that a single ticket can be flattened into an
 * Android Parcel and rebuilt from it.
 */
package com.zaltarix.zaltarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Coupon extends BaseEntity {

    /**
     * Stays null until setResult runs or the JSON carries a result key, so each step down the
     * nesting can yield null.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    /**
     * Returns void, unlike the chaining setters of AreaList and CityList, so it cannot be used in
     * a call chain.
     */
    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Paging values are kept as the text that arrived, not as numbers, so any arithmetic on page
     * or per_page needs the caller to parse them, and a missing key leaves them null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private DiscountsEntity discounts;
        private String page;
        private String per_page;

        public DiscountsEntity getDiscounts() {
            return discounts;
        }

        public void setDiscounts(DiscountsEntity discounts) {
            this.discounts = discounts;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getPer_page() {
            return per_page;
        }

        public void setPer_page(String per_page) {
            this.per_page = per_page;
        }

        /**
         * total is stored as sent and defaults to 0 when absent; nothing ties it to the size of
         * the discounts list, which stays null if the JSON has no discounts key.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DiscountsEntity implements Serializable {
            private int total;

            /**
             * A JSON null or a missing discounts key leaves this null rather than empty, so
             * iterate only after a null check.
             */
            private List<DiscountsEntity2> discounts;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<DiscountsEntity2> getDiscounts() {
                return discounts;
            }

            public void setDiscounts(List<DiscountsEntity2> discounts) {
                this.discounts = discounts;
            }

            /**
             * One ticket. Apart from amount, numbers and is_used, every field is a String,
             * timestamps and ids included, so no date parsing or format check happens here. Any
             * field added to this class must also be written in writeToParcel and read in the
             * Parcel constructor at the same position, or it is lost when a ticket crosses a
             * Parcel.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class DiscountsEntity2 implements Parcelable {
                /**
                 * A float keeps about seven significant digits, so a large amount rounds:
                 * 1234567.89 is held as 1234567.875.
                 */
                private float amount;
                private String category;
                /**
                 * Reads 0 when the key is absent, which cannot be told apart from an explicit 0.
                 */
                private int numbers;
                private String id;
                private String ticketno;
                private String member_id;
                private String promotion_id;
                /**
                 * These two strings and effective_date and expiry_date below are independent;
                 * nothing here keeps them ordered or consistent with one another.
                 */
                private String effective_begin_at;
                private String effective_end_at;
                /**
                 * Under Jackson's default naming both isIs_used and setIs_used resolve to the
                 * property is_used, so the JSON key keeps its underscore; an absent key leaves
                 * false.
                 */
                private boolean is_used;
                private String departmentid;
                private String used_at;
                private String order_no;
                private String created_at;
                private String created_by;
                private String note;
                private String department_source;
                private String updated_at;
                private String modified_by;
                private String source;
                private String order_id;
                private String promotion_code;
                private String ticket_type_name;
                private String notice;
                private String effective_date;
                private String expiry_date;
                private String ticket_status;

                public float getAmount() {
                    return amount;
                }

                public void setAmount(float amount) {
                    this.amount = amount;
                }

                public String getCategory() {
                    return category;
                }

                public void setCategory(String category) {
                    this.category = category;
                }

                public int getNumbers() {
                    return numbers;
                }

                public void setNumbers(int numbers) {
                    this.numbers = numbers;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTicketno() {
                    return ticketno;
                }

                public void setTicketno(String ticketno) {
                    this.ticketno = ticketno;
                }

                public String getMember_id() {
                    return member_id;
                }

                public void setMember_id(String member_id) {
                    this.member_id = member_id;
                }

                public String getPromotion_id() {
                    return promotion_id;
                }

                public void setPromotion_id(String promotion_id) {
                    this.promotion_id = promotion_id;
                }

                public String getEffective_begin_at() {
                    return effective_begin_at;
                }

                public void setEffective_begin_at(String effective_begin_at) {
                    this.effective_begin_at = effective_begin_at;
                }

                public String getEffective_end_at() {
                    return effective_end_at;
                }

                public void setEffective_end_at(String effective_end_at) {
                    this.effective_end_at = effective_end_at;
                }

                public boolean isIs_used() {
                    return is_used;
                }

                public void setIs_used(boolean is_used) {
                    this.is_used = is_used;
                }

                public String getDepartmentid() {
                    return departmentid;
                }

                public void setDepartmentid(String departmentid) {
                    this.departmentid = departmentid;
                }

                public String getUsed_at() {
                    return used_at;
                }

                public void setUsed_at(String used_at) {
                    this.used_at = used_at;
                }

                public String getOrder_no() {
                    return order_no;
                }

                public void setOrder_no(String order_no) {
                    this.order_no = order_no;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public String getCreated_by() {
                    return created_by;
                }

                public void setCreated_by(String created_by) {
                    this.created_by = created_by;
                }

                public String getNote() {
                    return note;
                }

                public void setNote(String note) {
                    this.note = note;
                }

                public String getDepartment_source() {
                    return department_source;
                }

                public void setDepartment_source(String department_source) {
                    this.department_source = department_source;
                }

                public String getUpdated_at() {
                    return updated_at;
                }

                public void setUpdated_at(String updated_at) {
                    this.updated_at = updated_at;
                }

                public String getModified_by() {
                    return modified_by;
                }

                public void setModified_by(String modified_by) {
                    this.modified_by = modified_by;
                }

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

                public String getPromotion_code() {
                    return promotion_code;
                }

                public void setPromotion_code(String promotion_code) {
                    this.promotion_code = promotion_code;
                }

                public String getTicket_type_name() {
                    return ticket_type_name;
                }

                public void setTicket_type_name(String ticket_type_name) {
                    this.ticket_type_name = ticket_type_name;
                }

                public String getNotice() {
                    return notice;
                }

                public void setNotice(String notice) {
                    this.notice = notice;
                }

                public String getEffective_date() {
                    return effective_date;
                }

                public void setEffective_date(String effective_date) {
                    this.effective_date = effective_date;
                }

                public String getExpiry_date() {
                    return expiry_date;
                }

                public void setExpiry_date(String expiry_date) {
                    this.expiry_date = expiry_date;
                }

                public String getTicket_status() {
                    return ticket_status;
                }

                public void setTicket_status(String ticket_status) {
                    this.ticket_status = ticket_status;
                }


                /**
                 * Returns 0 because only primitives and strings are written, none of them a file
                 * descriptor that would need flagging.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes all 27 fields in declaration order. The Parcel constructor reads them
                 * back purely by position, so adding, removing or reordering a write without the
                 * matching read shifts every later value into the wrong field.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeFloat(this.amount);
                    // writeString accepts null and readString later returns null, so a field that
                    // was absent in the JSON stays null after the round trip.
                    dest.writeString(this.category);
                    dest.writeInt(this.numbers);
                    dest.writeString(this.id);
                    dest.writeString(this.ticketno);
                    dest.writeString(this.member_id);
                    dest.writeString(this.promotion_id);
                    dest.writeString(this.effective_begin_at);
                    dest.writeString(this.effective_end_at);
                    // The flag is stored as one byte, 1 for true and 0 for false; the reader
                    // treats any nonzero byte as true.
                    dest.writeByte(this.is_used ? (byte) 1 : (byte) 0);
                    dest.writeString(this.departmentid);
                    dest.writeString(this.used_at);
                    dest.writeString(this.order_no);
                    dest.writeString(this.created_at);
                    dest.writeString(this.created_by);
                    dest.writeString(this.note);
                    dest.writeString(this.department_source);
                    dest.writeString(this.updated_at);
                    dest.writeString(this.modified_by);
                    dest.writeString(this.source);
                    dest.writeString(this.order_id);
                    dest.writeString(this.promotion_code);
                    dest.writeString(this.ticket_type_name);
                    dest.writeString(this.notice);
                    dest.writeString(this.effective_date);
                    dest.writeString(this.expiry_date);
                    dest.writeString(this.ticket_status);
                }

                /**
                 * Needed because declaring the Parcel constructor removes the implicit default
                 * one, and Jackson creates each ticket through a no-argument constructor before
                 * calling the setters.
                 */
                public DiscountsEntity2() {
                }

                /**
                 * Rebuilds a ticket by reading the 27 values in exactly the order writeToParcel
                 * wrote them; a parcel laid out in any other order yields mismatched fields.
                 */
                protected DiscountsEntity2(Parcel in) {
                    this.amount = in.readFloat();
                    this.category = in.readString();
                    // Reads must follow the written types in sequence: after the float comes a
                    // string, then an int, and reading an int where a string was written misreads
                    // everything after it.
                    this.numbers = in.readInt();
                    this.id = in.readString();
                    this.ticketno = in.readString();
                    this.member_id = in.readString();
                    this.promotion_id = in.readString();
                    this.effective_begin_at = in.readString();
                    this.effective_end_at = in.readString();
                    // Mirrors the byte written for is_used: 1 reads back as true, 0 as false.
                    this.is_used = in.readByte() != 0;
                    this.departmentid = in.readString();
                    this.used_at = in.readString();
                    this.order_no = in.readString();
                    this.created_at = in.readString();
                    this.created_by = in.readString();
                    this.note = in.readString();
                    this.department_source = in.readString();
                    this.updated_at = in.readString();
                    this.modified_by = in.readString();
                    this.source = in.readString();
                    this.order_id = in.readString();
                    this.promotion_code = in.readString();
                    this.ticket_type_name = in.readString();
                    this.notice = in.readString();
                    this.effective_date = in.readString();
                    this.expiry_date = in.readString();
                    this.ticket_status = in.readString();
                }

                /**
                 * The Android framework looks this field up by the name CREATOR when unparceling,
                 * so it must stay public, static and named exactly so.
                 */
                public static final Parcelable.Creator<DiscountsEntity2> CREATOR = new Parcelable.Creator<DiscountsEntity2>() {
                    @Override
                    public DiscountsEntity2 createFromParcel(Parcel source) {
                        // Delegates to the Parcel constructor, which consumes the 27 values from
                        // the parcel's current position onward.
                        return new DiscountsEntity2(source);
                    }

                    @Override
                    public DiscountsEntity2[] newArray(int size) {
                        // Returns an array of the requested size with every slot null, for the
                        // caller to fill.
                        return new DiscountsEntity2[size];
                    }
                };
            }
        }
    }
}
