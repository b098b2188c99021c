/*
 * Maps the share content returned for an invitation. The result object carries a title, a
 * description, body text and three link or image strings. Jackson matches the snake_case JSON keys
 * to the fields through getters such as getShare_image_url, and ignoreUnknown skips any other keys
 * instead of failing.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InvitationShareContentEntity extends BaseEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultBean implements Serializable {
        private String title;
        private String desc;
        private String content;
        private String url;
        private String applet_url;
        private String share_image_url;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getApplet_url() {
            return applet_url;
        }

        public String getShare_image_url() {
            return share_image_url;
        }
    }
}
