/*
 * Pairs a BaseData with a PersonalCenter in one request object; the constructor sets both, and the
 * getters and setters let either one be read or replaced later.
 */
package com.zaltarix.zaltarix.model;

public class RealNameAuthPersonalRequestEntity {
    BaseData baseData;
    PersonalCenter personalCenter;

    public RealNameAuthPersonalRequestEntity(BaseData baseData, PersonalCenter personalCenter) {
        this.baseData = baseData;
        this.personalCenter = personalCenter;
    }

    public BaseData getBaseData() {
        return baseData;
    }

    public void setBaseData(BaseData baseData) {
        this.baseData = baseData;
    }

    public PersonalCenter getPersonalCenter() {
        return personalCenter;
    }

    public void setPersonalCenter(PersonalCenter personalCenter) {
        this.personalCenter = personalCenter;
    }
}
