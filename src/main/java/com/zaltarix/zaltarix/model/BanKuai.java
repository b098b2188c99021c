package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/** The sections of the discover tab for a city. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BanKuai extends BaseEntity {

    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /** An in-app target; when absent, outer_url opens in the web view. */
        private AppExtendEntity app_extend;
        private String outer_url;
        private String title;
        private String show_cover_pic_url;

        public String getTitle() {
            return title;
        }

        public String getShow_cover_pic_url() {
            return show_cover_pic_url;
        }

        public AppExtendEntity getApp_extend() {
            return app_extend;
        }

        public String getOuter_url() {
            return outer_url;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AppExtendEntity implements Serializable {
            /** The Android screen to open, as handed to ArgUtils.startActivityForPush. */
            private String android;

            public String getAndroid() {
                return android;
            }
        }
    }
}
