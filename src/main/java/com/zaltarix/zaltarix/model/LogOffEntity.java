/*
 * Wraps a result whose single is_ok flag reports an outcome. Because the flag is a primitive, it
 * reads false when never set, which looks the same as an explicit false. setResult returns this
 * for chaining.
 */
package com.zaltarix.zaltarix.model;

public class LogOffEntity extends BaseEntity{

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public LogOffEntity setResult(ResultEntity result) {
        this.result = result;
        return this;
    }

    public static class ResultEntity {

        private boolean is_ok;

        public boolean isIs_ok() {
            return is_ok;
        }

        public void setIs_ok(boolean is_ok) {
            this.is_ok = is_ok;
        }
    }
}
