package com.zaltarix.zaltarix.network;

import com.zaltarix.zaltarix.model.BaseEntity;

/** A reply whose envelope says failure (or a server error read as an envelope). */
public class ApiException extends RuntimeException {
    private final BaseEntity entity;

    public ApiException(BaseEntity entity) {
        super(entity.getError_msg());
        this.entity = entity;
    }

    public BaseEntity getEntity() {
        return entity;
    }
}
