/*
 * Holds a login response: result carries the member's identity and token strings, and a
 * LoginCarrier sits beside it at the top level. Jackson fills result through setResult; every
 * UserEntity field is a plain string copied as sent, with no parsing or checks, and a missing key
 * leaves it null. Unknown keys are skipped at both levels.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.zaltarix.zaltarix.utils.LoginCarrier;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class User extends BaseEntity {

    private UserEntity result;
    /**
     * Not excluded from JSON, so Jackson maps it to a loginCarrier key; when the response has none
     * it stays null until setLoginCarrier is called.
     */
    private LoginCarrier loginCarrier;

    public UserEntity getResult() {
        return result;
    }

    public void setResult(UserEntity result) {
        this.result = result;
    }

    public LoginCarrier getLoginCarrier() {
        return loginCarrier;
    }

    public void setLoginCarrier(LoginCarrier loginCarrier) {
        this.loginCarrier = loginCarrier;
    }

    /**
     * Serializable, so it can be passed on with Java serialization apart from the enclosing User.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserEntity implements Serializable {

        private String member_id;
        /**
         * auth_token and access_token are separate fields read from separate keys; nothing here
         * derives one from the other.
         */
        private String auth_token;
        private String mobile;
        private String card_no;
        private String member_name;
        private String id_type;
        /**
         * id_type and id_number are kept apart; nothing here checks that the number suits the
         * type.
         */
        private String id_number;
        private String share_app_url;
        /**
         * unionid and openid are read as two independent strings.
         */
        private String unionid;
        private String access_token;
        private String openid;

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getAuth_token() {
            return auth_token;
        }

        public void setAuth_token(String auth_token) {
            this.auth_token = auth_token;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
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

        public String getShare_app_url() {
            return share_app_url;
        }

        public void setShare_app_url(String share_app_url) {
            this.share_app_url = share_app_url;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }
    }
}
