/*
 * Binds a result array of objects mapping keys to string lists: [{"k":["x","y"]}] yields one map
 * whose "k" entry holds two strings.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderTipsEntity extends BaseEntity {

    private List<Map<String, List<String>>> result;

    public List<Map<String, List<String>>> getResult() {
        return result;
    }

    public void setResult(List<Map<String, List<String>>> result) {
        this.result = result;
    }
}
