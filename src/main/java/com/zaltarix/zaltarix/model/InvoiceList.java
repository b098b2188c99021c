/*
 * Maps a JSON response holding a list of invoice title entries, each with an id, a title and a
 * default flag. Unknown keys are ignored at both levels.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)

public class InvoiceList extends BaseEntity {

    /**
     * Has no initial value, so it is null when the key is missing from the JSON.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String id;
        private String title;
        /**
         * Because the field is a primitive, an entry without the key reads as false.
         */
        private boolean is_default;

        public String getId() {
            return id;
        }

        public boolean getIs_default() {
            return is_default;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
