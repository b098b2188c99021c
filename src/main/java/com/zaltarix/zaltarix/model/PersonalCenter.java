/*
 * Maps a JSON response onto a tree of plain beans: the outer object holds one ResultEntity under
 * result, which carries scalar fields, a list of order channel entries and four nested objects.
 * Jackson finds each property through its public get/set or is/set pair, so the snake_case method
 * suffix is the JSON key; for example setDriver_license_end_at fills driver_license_end_at. Every
 * level carries its own ignoreUnknown flag, so extra keys anywhere in the tree are dropped instead
 * of failing the whole parse. Nothing here validates or converts values, and callers read them
 * back as they arrived.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * The annotation covers this class only; the nested classes below repeat it because Jackson does
 * not apply a class annotation to its member types.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalCenter extends BaseEntity {

    /**
     * Stays null until deserialization sees a result key, and a JSON null also leaves it null.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * The JSON key comes from the accessor names, so renaming a getter or setter changes which key
     * it binds to.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        /**
         * String fields stay null when their key is absent, while an empty JSON string arrives as
         * an empty String, not null.
         */
        private String mobile;
        private String encrypt_phone;
        private String email;
        private String emergency_contacts;
        private String emergency_mobile;
        private String avatar_url;
        private String member_name;
        private String id_type;
        private String id_number;
        private String driver_lience;
        private String driving_license_first_get_at;
        private String driving_license_start_at;
        private String driver_license_end_at;
        /**
         * Primitive booleans default to false, so a missing key cannot be told apart from an
         * explicit false.
         */
        private boolean driver_license_validated;
        private boolean driver_license_outdated;
        private boolean id_number_outdated;
        private String member_log_info;
        /**
         * stored_value and balance are kept as Strings, so any arithmetic on them needs an
         * explicit parse by the caller, which must also cope with null.
         */
        private String stored_value;
        private String balance;
        private String latest_expired_desc;
        private boolean has_pay_pwd;
        /**
         * Primitive int counters read 0 when the key is missing or, under Jackson defaults, when
         * the JSON value is null.
         */
        private int current_score;
        private int creditcard_num;
        private int all_tickets;
        private int need_pay_num;
        private int need_take_car_num;
        private int need_return_car_num;
        private int need_comment_num;
        /**
         * Held as a float with single precision, so a decimal such as 0.1 is stored as the nearest
         * float rather than exactly.
         */
        private float long_term_mortgage;
        private boolean has_long_term_mortgage;
        private boolean is_new_easy_rent;
        private boolean can_upgrade_easy_rent;
        private boolean is_expire_notice_on_app;
        /**
         * term_remaining_days is a String, not a number, unlike the int counters above, so callers
         * parse it themselves.
         */
        private String term_remaining_days;
        private boolean is_migrated;
        private boolean rent_first_time;
        /**
         * The object-valued properties from here on stay null when their key is absent, so a read
         * such as getMemberships().isEasy_rent() needs a null check first.
         */
        private MembershipsEntity memberships;
        /**
         * A JSON array maps to a List of OrderChannelsEntity; an absent key gives null and []
         * gives an empty list.
         */
        private List<OrderChannelsEntity> order_channels;
        private EasyRentInfoEntity easy_rent_info;
        private WechatInfoEntity wechat_info;
        private RealNameEntity real_name;

        /**
         * Accessors hand back the stored reference as is, with no copy, trim or default applied.
         */
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEncrypt_phone() {
            return encrypt_phone;
        }

        public void setEncrypt_phone(String encrypt_phone) {
            this.encrypt_phone = encrypt_phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getEmergency_contacts() {
            return emergency_contacts;
        }

        public void setEmergency_contacts(String emergency_contacts) {
            this.emergency_contacts = emergency_contacts;
        }

        public String getEmergency_mobile() {
            return emergency_mobile;
        }

        public void setEmergency_mobile(String emergency_mobile) {
            this.emergency_mobile = emergency_mobile;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getId_type() {
            return id_type;
        }

        public void setId_type(String id_type) {
            this.id_type = id_type;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        /**
         * The accessor name binds to the key driver_lience exactly as spelled, so any change to
         * the accessor name changes the key it reads.
         */
        public String getDriver_lience() {
            return driver_lience;
        }

        public void setDriver_lience(String driver_lience) {
            this.driver_lience = driver_lience;
        }

        public String getDriving_license_first_get_at() {
            return driving_license_first_get_at;
        }

        public void setDriving_license_first_get_at(String driving_license_first_get_at) {
            this.driving_license_first_get_at = driving_license_first_get_at;
        }

        public String getDriving_license_start_at() {
            return driving_license_start_at;
        }

        public void setDriving_license_start_at(String driving_license_start_at) {
            this.driving_license_start_at = driving_license_start_at;
        }

        public String getDriver_license_end_at() {
            return driver_license_end_at;
        }

        public void setDriver_license_end_at(String driver_license_end_at) {
            this.driver_license_end_at = driver_license_end_at;
        }

        /**
         * Boolean getters use the is prefix; Jackson strips it and lower-cases the next letter, so
         * isDriver_license_validated maps to driver_license_validated.
         */
        public boolean isDriver_license_validated() {
            return driver_license_validated;
        }

        public void setDriver_license_validated(boolean driver_license_validated) {
            this.driver_license_validated = driver_license_validated;
        }

        public boolean isDriver_license_outdated() {
            return driver_license_outdated;
        }

        public void setDriver_license_outdated(boolean driver_license_outdated) {
            this.driver_license_outdated = driver_license_outdated;
        }

        public boolean isId_number_outdated() {
            return id_number_outdated;
        }

        public void setId_number_outdated(boolean id_number_outdated) {
            this.id_number_outdated = id_number_outdated;
        }

        public String getMember_log_info() {
            return member_log_info;
        }

        public void setMember_log_info(String member_log_info) {
            this.member_log_info = member_log_info;
        }

        public String getStored_value() {
            return stored_value;
        }

        public void setStored_value(String stored_value) {
            this.stored_value = stored_value;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getLatest_expired_desc() {
            return latest_expired_desc;
        }

        public void setLatest_expired_desc(String latest_expired_desc) {
            this.latest_expired_desc = latest_expired_desc;
        }

        /**
         * Only the leading is is stripped, so isHas_pay_pwd binds to has_pay_pwd.
         */
        public boolean isHas_pay_pwd() {
            return has_pay_pwd;
        }

        public void setHas_pay_pwd(boolean has_pay_pwd) {
            this.has_pay_pwd = has_pay_pwd;
        }

        public int getCurrent_score() {
            return current_score;
        }

        public void setCurrent_score(int current_score) {
            this.current_score = current_score;
        }

        public int getCreditcard_num() {
            return creditcard_num;
        }

        public void setCreditcard_num(int creditcard_num) {
            this.creditcard_num = creditcard_num;
        }

        public int getAll_tickets() {
            return all_tickets;
        }

        public void setAll_tickets(int all_tickets) {
            this.all_tickets = all_tickets;
        }

        public int getNeed_pay_num() {
            return need_pay_num;
        }

        public void setNeed_pay_num(int need_pay_num) {
            this.need_pay_num = need_pay_num;
        }

        public int getNeed_take_car_num() {
            return need_take_car_num;
        }

        public void setNeed_take_car_num(int need_take_car_num) {
            this.need_take_car_num = need_take_car_num;
        }

        public int getNeed_return_car_num() {
            return need_return_car_num;
        }

        public void setNeed_return_car_num(int need_return_car_num) {
            this.need_return_car_num = need_return_car_num;
        }

        public int getNeed_comment_num() {
            return need_comment_num;
        }

        public void setNeed_comment_num(int need_comment_num) {
            this.need_comment_num = need_comment_num;
        }

        public float getLong_term_mortgage() {
            return long_term_mortgage;
        }

        public void setLong_term_mortgage(float long_term_mortgage) {
            this.long_term_mortgage = long_term_mortgage;
        }

        public boolean isHas_long_term_mortgage() {
            return has_long_term_mortgage;
        }

        public void setHas_long_term_mortgage(boolean has_long_term_mortgage) {
            this.has_long_term_mortgage = has_long_term_mortgage;
        }

        /**
         * Here the key itself starts with is: isIs_new_easy_rent loses one is and binds to
         * is_new_easy_rent, so dropping either is from the name would change the key.
         */
        public boolean isIs_new_easy_rent() {
            return is_new_easy_rent;
        }

        public void setIs_new_easy_rent(boolean is_new_easy_rent) {
            this.is_new_easy_rent = is_new_easy_rent;
        }

        public boolean isCan_upgrade_easy_rent() {
            return can_upgrade_easy_rent;
        }

        public void setCan_upgrade_easy_rent(boolean can_upgrade_easy_rent) {
            this.can_upgrade_easy_rent = can_upgrade_easy_rent;
        }

        /**
         * Same doubled prefix: isIs_expire_notice_on_app binds to is_expire_notice_on_app.
         */
        public boolean isIs_expire_notice_on_app() {
            return is_expire_notice_on_app;
        }

        public void setIs_expire_notice_on_app(boolean is_expire_notice_on_app) {
            this.is_expire_notice_on_app = is_expire_notice_on_app;
        }

        public String getTerm_remaining_days() {
            return term_remaining_days;
        }

        public void setTerm_remaining_days(String term_remaining_days) {
            this.term_remaining_days = term_remaining_days;
        }

        /**
         * isIs_migrated binds to is_migrated by the same rule.
         */
        public boolean isIs_migrated() {
            return is_migrated;
        }

        public void setIs_migrated(boolean is_migrated) {
            this.is_migrated = is_migrated;
        }

        public boolean isRent_first_time() {
            return rent_first_time;
        }

        public void setRent_first_time(boolean rent_first_time) {
            this.rent_first_time = rent_first_time;
        }

        public MembershipsEntity getMemberships() {
            return memberships;
        }

        public void setMemberships(MembershipsEntity memberships) {
            this.memberships = memberships;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this object.
         */
        public List<OrderChannelsEntity> getOrder_channels() {
            return order_channels;
        }

        /**
         * Keeps the passed list by reference; later changes by the caller show through
         * getOrder_channels.
         */
        public void setOrder_channels(List<OrderChannelsEntity> order_channels) {
            this.order_channels = order_channels;
        }

        public EasyRentInfoEntity getEasy_rent_info() {
            return easy_rent_info;
        }

        public void setEasy_rent_info(EasyRentInfoEntity easy_rent_info) {
            this.easy_rent_info = easy_rent_info;
        }

        public WechatInfoEntity getWechat_info() {
            return wechat_info;
        }

        public void setWechat_info(WechatInfoEntity wechat_info) {
            this.wechat_info = wechat_info;
        }

        /**
         * Returns null when real_name was absent, so callers chaining to isValidated must check
         * first.
         */
        public RealNameEntity getReal_name() {
            return real_name;
        }

        public void setReal_name(RealNameEntity real_name) {
            this.real_name = real_name;
        }

        /**
         * Holds a single flag under memberships; isEasy_rent binds to easy_rent and reads false
         * when the key is missing.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class MembershipsEntity implements Serializable {

            private boolean easy_rent;

            public boolean isEasy_rent() {
                return easy_rent;
            }

            public void setEasy_rent(boolean easy_rent) {
                this.easy_rent = easy_rent;
            }
        }

        /**
         * One element of the order_channels array; both values, including the id, stay Strings.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class OrderChannelsEntity implements Serializable {

            private String order_channel_id;
            private String order_channel_code;

            public String getOrder_channel_id() {
                return order_channel_id;
            }

            public void setOrder_channel_id(String order_channel_id) {
                this.order_channel_id = order_channel_id;
            }

            public String getOrder_channel_code() {
                return order_channel_code;
            }

            public void setOrder_channel_code(String order_channel_code) {
                this.order_channel_code = order_channel_code;
            }
        }

        /**
         * All five values of easy_rent_info are Strings, so comparing level codes or parsing the
         * quota is left to callers.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class EasyRentInfoEntity implements Serializable {

            private String current_level;
            private String next_level_code;
            private String memberships_type;
            private String term_duration_cn;
            private String member_quota;

            public String getCurrent_level() {
                return current_level;
            }

            public void setCurrent_level(String current_level) {
                this.current_level = current_level;
            }

            public String getNext_level_code() {
                return next_level_code;
            }

            public void setNext_level_code(String next_level_code) {
                this.next_level_code = next_level_code;
            }

            public String getMemberships_type() {
                return memberships_type;
            }

            public void setMemberships_type(String memberships_type) {
                this.memberships_type = memberships_type;
            }

            public String getTerm_duration_cn() {
                return term_duration_cn;
            }

            public void setTerm_duration_cn(String term_duration_cn) {
                this.term_duration_cn = term_duration_cn;
            }

            public String getMember_quota() {
                return member_quota;
            }

            public void setMember_quota(String member_quota) {
                this.member_quota = member_quota;
            }
        }

        /**
         * isIs_bind_unionid uses the doubled prefix, so the JSON key is is_bind_unionid.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class WechatInfoEntity implements Serializable {

            private boolean is_bind_unionid;

            public boolean isIs_bind_unionid() {
                return is_bind_unionid;
            }

            public void setIs_bind_unionid(boolean is_bind_unionid) {
                this.is_bind_unionid = is_bind_unionid;
            }
        }

        /**
         * Three independent flags under real_name; each reads false when missing, and nothing here
         * derives one from another.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RealNameEntity implements Serializable {

            private boolean validated;
            private boolean upload_images_finished;
            private boolean update_info_finished;

            public boolean isValidated() {
                return validated;
            }

            public void setValidated(boolean validated) {
                this.validated = validated;
            }

            public boolean isUpload_images_finished() {
                return upload_images_finished;
            }

            public void setUpload_images_finished(boolean upload_images_finished) {
                this.upload_images_finished = upload_images_finished;
            }

            public boolean isUpdate_info_finished() {
                return update_info_finished;
            }

            public void setUpdate_info_finished(boolean update_info_finished) {
                this.update_info_finished = update_info_finished;
            }
        }
    }
}
