/*
 * Maps a city's ad list, where result is a JSON array of ResultEntity entries. Each entry carries
 * text, image and link fields plus two optional nested objects, app_extend and wechat_share, and
 * one mutable load flag. setResult lets code replace the whole list after parsing.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Ads of a city. page_type and group pick the slot (banner, popup, app_share ...).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GuangGao extends BaseEntity {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to it show here.
     */
    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private String name;
        private String slug;
        private String intro;
        private String page_type;
        private String group;
        /**
         * popup_freq stays text; nothing here parses it or limits how often a popup appears.
         */
        private String popup_freq;
        private String show_cover_pic_url;
        private String outer_url;
        /**
         * Null when the entry has no app_extend object, so check it before reading android.
         */
        private AppExtendEntity app_extend;
        /**
         * Null when the entry has no wechat_share key.
         */
        private WechatShare wechat_share;
        // local flag: the welcome image of this entry was already loaded
        private boolean load;

        public String getName() {
            return name;
        }

        public String getSlug() {
            return slug;
        }

        public String getIntro() {
            return intro;
        }

        public String getPage_type() {
            return page_type;
        }

        public String getGroup() {
            return group;
        }

        public String getPopup_freq() {
            return popup_freq;
        }

        public String getShow_cover_pic_url() {
            return show_cover_pic_url;
        }

        public String getOuter_url() {
            return outer_url;
        }

        public AppExtendEntity getApp_extend() {
            return app_extend;
        }

        public WechatShare getWechat_share() {
            return wechat_share;
        }

        public boolean isLoad() {
            return load;
        }

        public void setLoad(boolean load) {
            this.load = load;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AppExtendEntity implements Serializable {
            private String android;

            public String getAndroid() {
                return android;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class WechatShare implements Serializable {
            private String title;
            private String desc;
            private String url;
            private String image_url;
            /**
             * A primitive boolean: an absent key reads as false.
             */
            private boolean required_login;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getUrl() {
                return url;
            }

            public String getImage_url() {
                return image_url;
            }

            public boolean isRequired_login() {
                return required_login;
            }
        }
    }
}
