/*
 * Bundles four pieces of order-confirmation data into one holder: base data, store addition
 * services, lease goods and an insurance recommendation. Every setter returns this, so the holder
 * can be filled in a single chained expression. Fields left unset stay null, and each getter
 * returns exactly the object that was last set, with no copying or validation.
 */
package com.zaltarix.zaltarix.model;

public class OrderConfirmZipRequestEntity {
    private BaseData baseDataEntity;
    private StoreAdditionServicesGroupEntity additionServicesEntity;
    private LeaseGoodsEntity leaseGoodsEntity;

    public InsuranceRecommandEntity getInsuranceEntity() {
        return insuranceEntity;
    }

    public OrderConfirmZipRequestEntity setInsuranceEntity(InsuranceRecommandEntity insuranceEntity) {
        this.insuranceEntity = insuranceEntity;
        return this;
    }

    private InsuranceRecommandEntity insuranceEntity;

    public BaseData getBaseDataEntity() {
        return baseDataEntity;
    }

    public OrderConfirmZipRequestEntity setBaseDataEntity(BaseData baseDataEntity) {
        this.baseDataEntity = baseDataEntity;
        return this;
    }

    public StoreAdditionServicesGroupEntity getAdditionServicesEntity() {
        return additionServicesEntity;
    }

    public OrderConfirmZipRequestEntity setAdditionServicesEntity(StoreAdditionServicesGroupEntity additionServicesEntity) {
        this.additionServicesEntity = additionServicesEntity;
        return this;
    }


    public LeaseGoodsEntity getLeaseGoodsEntity() {
        return leaseGoodsEntity;
    }

    public OrderConfirmZipRequestEntity setLeaseGoodsEntity(LeaseGoodsEntity leaseGoodsEntity) {
        this.leaseGoodsEntity = leaseGoodsEntity;
        return this;
    }

}
