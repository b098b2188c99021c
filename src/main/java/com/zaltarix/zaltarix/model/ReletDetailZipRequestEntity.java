/*
 * Bundles a PersonalCenter, store addition services, an insurance recommendation and an
 * OrderDiscountEntity into one object. Every setter returns this, so the bundle can be built in
 * one chain, such as new ReletDetailZipRequestEntity().setPersonalCenter(p).setInsuranceEntity(i).
 * Any part left unset stays null.
 */
package com.zaltarix.zaltarix.model;

public class ReletDetailZipRequestEntity {

    private PersonalCenter personalCenter;
    private StoreAdditionServicesEntity storeAdditionEntity;
    private InsuranceRecommandEntity insuranceEntity;
    /**
     * Has a relet-specific name but the general OrderDiscountEntity type.
     */
    private OrderDiscountEntity reletDiscountEntity;

    public PersonalCenter getPersonalCenter() {
        return personalCenter;
    }

    public ReletDetailZipRequestEntity setPersonalCenter(PersonalCenter personalCenter) {
        this.personalCenter = personalCenter;
        return this;
    }

    public StoreAdditionServicesEntity getStoreAdditionEntity() {
        return storeAdditionEntity;
    }

    public ReletDetailZipRequestEntity setStoreAdditionEntity(StoreAdditionServicesEntity storeAdditionEntity) {
        this.storeAdditionEntity = storeAdditionEntity;
        return this;
    }

    public InsuranceRecommandEntity getInsuranceEntity() {
        return insuranceEntity;
    }

    public ReletDetailZipRequestEntity setInsuranceEntity(InsuranceRecommandEntity insuranceEntity) {
        this.insuranceEntity = insuranceEntity;
        return this;
    }

    public OrderDiscountEntity getReletDiscountEntity() {
        return reletDiscountEntity;
    }

    public ReletDetailZipRequestEntity setReletDiscountEntity(OrderDiscountEntity reletDiscountEntity) {
        this.reletDiscountEntity = reletDiscountEntity;
        return this;
    }
}
