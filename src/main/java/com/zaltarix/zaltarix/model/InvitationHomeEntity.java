/*
 * Binds an invitation page: result has a name, a rule with a time string and content lines, and
 * records with success and waiting counts. Both counts share the CountBean type, each a count plus
 * a t_status string.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InvitationHomeEntity extends BaseEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultBean implements Serializable {
        private String name;
        private RuleBean rule;
        private RecordsBean records;

        public String getName() {
            return name;
        }

        public RuleBean getRule() {
            return rule;
        }

        public RecordsBean getRecords() {
            return records;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RuleBean implements Serializable {
            private String time;
            /**
             * Each string is one rule line; null when the key is absent.
             */
            private List<String> content;

            public String getTime() {
                return time;
            }

            public List<String> getContent() {
                return content;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RecordsBean implements Serializable {
            /**
             * Either may be null when its key is missing, so check it before calling getCount.
             */
            private CountBean success;
            private CountBean waiting;

            public CountBean getSuccess() {
                return success;
            }

            public CountBean getWaiting() {
                return waiting;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CountBean implements Serializable {
            /**
             * 0 when absent, so a missing count looks the same as a real zero.
             */
            private int count;
            private String t_status;

            public int getCount() {
                return count;
            }

            public String getT_status() {
                return t_status;
            }
        }
    }
}
