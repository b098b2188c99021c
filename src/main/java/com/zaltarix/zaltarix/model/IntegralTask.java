/*
 * Binds a list of point tasks, each with an id, name, score, status, button label and an
 * app_extend target whose type is borrowed from GuangGao's result.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegralTask extends BaseEntity {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private String id;
        private String name;
        /**
         * 0 when absent.
         */
        private int score;
        /**
         * Kept as a string; this class does not define which values exist.
         */
        private String status;
        private String button_name;
        /** The Android screen the task's button opens, an ArgUtils link ("ActivityName?key=value"). */
        private GuangGao.ResultEntity.AppExtendEntity app_extend;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getScore() {
            return score;
        }

        public String getStatus() {
            return status;
        }

        public String getButton_name() {
            return button_name;
        }

        /**
         * Null when the task has no app_extend key, so check it before following the link.
         */
        public GuangGao.ResultEntity.AppExtendEntity getApp_extend() {
            return app_extend;
        }
    }
}
