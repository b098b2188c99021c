/*
 * Binds a message list in which each ResultEntity has a title, content, date, type, picture and
 * outer URL, an app_extend target and a list of text keywords. Keywords are TextKeywords nested in
 * TextKeywordsList, each with a title, url, thumbnail and an optional app target; app_extend
 * reuses that target type. The whole list can be replaced through setResult, and each row carries
 * a showLayout1 flag that the screen sets.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Messages. The inherited eventNumber marks the cached list (0), an older page (1) or unread (2).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Info extends BaseEntity {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    /**
     * Replaces the list reference wholesale; the new list is stored as given, so later changes to
     * it show through getResult.
     */
    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private String title;
        private String content;
        private String created_at;
        /** 1 text, 2 notice, 3 article */
        private int type;
        private String pic_url;
        private String outer_url;
        /**
         * Same type as a keyword's urlExtended, so both targets are read through the same
         * getAndroid string.
         */
        private TextKeywordsList.TextKeywords.UrlExtendedEntity app_extend;
        /**
         * Null when the key is absent; each entry is a TextKeywords object, not a string.
         */
        private List<TextKeywordsList.TextKeywords> text_keywords;
        // local flag: the unread tip is shown when this row scrolls into view
        private boolean showLayout1;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getType() {
            return type;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getOuter_url() {
            return outer_url;
        }

        public TextKeywordsList.TextKeywords.UrlExtendedEntity getApp_extend() {
            return app_extend;
        }

        public List<TextKeywordsList.TextKeywords> getText_keywords() {
            return text_keywords;
        }

        public boolean isShowLayout1() {
            return showLayout1;
        }

        public void setShowLayout1(boolean showLayout1) {
            this.showLayout1 = showLayout1;
        }
    }

    /**
     * Declares no fields of its own and only groups TextKeywords and its nested types under one
     * name.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TextKeywordsList implements Serializable {

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TextKeywords implements Serializable {
            private String title;
            private String url;
            private ThumbEntity thumb;
            private UrlExtendedEntity urlExtended;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public ThumbEntity getThumb() {
                return thumb;
            }

            public UrlExtendedEntity getUrlExtended() {
                return urlExtended;
            }

            // true when the keyword opens an app page instead of url
            public boolean isUrlExtended() {
                // Tests only for presence: an urlExtended object whose android is null still
                // returns true.
                return urlExtended != null;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ThumbEntity implements Serializable {
                private String url;

                public String getUrl() {
                    return url;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class UrlExtendedEntity implements Serializable {
                /**
                 * Null when missing, even when the enclosing object exists.
                 */
                private String android;

                public String getAndroid() {
                    return android;
                }
            }
        }
    }
}
