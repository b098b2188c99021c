/*
 * A bare list of Area districts with no envelope, so it has no success flag or error fields.
 */
package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AreaListResult implements Serializable {

    private List<Area> areas;

    public List<Area> getAreas() {
        return areas;
    }
}
