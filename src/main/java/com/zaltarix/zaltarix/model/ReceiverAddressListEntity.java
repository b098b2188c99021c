/*
 * Jackson target whose result key holds an array of address entries, each with id, name, mobile
 * and address strings; an absent result stays null.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReceiverAddressListEntity extends BaseEntity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Only id has a setter; name, mobile and address have getters alone, so other code can read
     * them but not change them.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultBean implements Serializable {

        private String id;
        private String name;
        private String mobile;
        private String address;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }
}
