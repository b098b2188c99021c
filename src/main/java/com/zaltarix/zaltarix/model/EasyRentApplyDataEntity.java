/*
 * Bundles four already fetched replies into one value built only through the constructor, with
 * getters and no setters or JSON mapping.
 */
package com.zaltarix.zaltarix.model;

/**
 * The four results the easy-rent apply page loads together, built in code from the zipped calls.
 */
public class EasyRentApplyDataEntity {

    /**
     * The fields are not final, but nothing in the class reassigns them after construction.
     */
    private BaseData baseData;
    private IntegralGoodsEntity integralGoodsEntity;
    private EasyRentPayContent easyRentPayContent;
    private MonthlyTopUpPageContentEntity monthlyTopUpPageContentEntity;

    /**
     * Parameters are stored as given with no null checks, so a missing reply shows up as a null
     * getter result; argument order must match the four fields.
     */
    public EasyRentApplyDataEntity(BaseData baseData, IntegralGoodsEntity integralGoodsEntity,
                                   EasyRentPayContent easyRentPayContent,
                                   MonthlyTopUpPageContentEntity monthlyTopUpPageContentEntity) {
        this.baseData = baseData;
        this.integralGoodsEntity = integralGoodsEntity;
        this.easyRentPayContent = easyRentPayContent;
        this.monthlyTopUpPageContentEntity = monthlyTopUpPageContentEntity;
    }

    public BaseData getBaseData() {
        return baseData;
    }

    public IntegralGoodsEntity getIntegralGoodsEntity() {
        return integralGoodsEntity;
    }

    public EasyRentPayContent getEasyRentPayContent() {
        return easyRentPayContent;
    }

    public MonthlyTopUpPageContentEntity getMonthlyTopUpPageContentEntity() {
        return monthlyTopUpPageContentEntity;
    }
}
