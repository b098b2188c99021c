/*
 * Reads a response whose result is a list of per-city entries, each holding a city name, a rule
 * text and a need_confirm flag; unknown keys are skipped at both levels.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TrafficRestrictionEntity extends BaseEntity {

    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String city_name;
        private String rule;
        /**
         * Primitive, so an entry without this key reads as false; isNeed_confirm and
         * setNeed_confirm both map to the need_confirm key.
         */
        private boolean need_confirm;

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public boolean isNeed_confirm() {
            return need_confirm;
        }

        public void setNeed_confirm(boolean need_confirm) {
            this.need_confirm = need_confirm;
        }
    }
}
