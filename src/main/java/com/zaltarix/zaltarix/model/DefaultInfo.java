package com.zaltarix.zaltarix.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The default message shown to visitors, cached under InfoDao.INFO_DEFAULT.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DefaultInfo extends BaseEntity {
    private Info.ResultEntity result;

    public Info.ResultEntity getResult() {
        return result;
    }
}
