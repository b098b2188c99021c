package com.zaltarix.zaltarix.adapter.base;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.zaltarix.zaltarix.model.BaseTimeSelectEntity;

/**
 * A cell of the appointment calendar: a month header, a day, or a blank (null day).
 */
public class BaseTimeSelectSection extends SectionEntity<BaseTimeSelectEntity> {
    public BaseTimeSelectSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public BaseTimeSelectSection(BaseTimeSelectEntity t) {
        super(t);
    }
}
