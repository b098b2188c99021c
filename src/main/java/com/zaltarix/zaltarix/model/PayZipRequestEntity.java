/*
 * Plain holder, with no Jackson annotations and no Serializable, that groups three separately
 * loaded results into one object.
 */
package com.zaltarix.zaltarix.model;

/** The three responses the pay screen loads together. */
public class PayZipRequestEntity {

    private BaseData baseData;
    private PersonalCenter personalCenter;
    private OrderDetail orderDetail;

    public BaseData getBaseData() {
        return baseData;
    }

    /**
     * Returns this, so the holder can be filled in one chain such as new
     * PayZipRequestEntity().setBaseData(a).setPersonalCenter(b).setOrderDetail(c); a part never
     * set stays null.
     */
    public PayZipRequestEntity setBaseData(BaseData baseData) {
        this.baseData = baseData;
        return this;
    }

    public PersonalCenter getPersonalCenter() {
        return personalCenter;
    }

    public PayZipRequestEntity setPersonalCenter(PersonalCenter personalCenter) {
        this.personalCenter = personalCenter;
        return this;
    }

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public PayZipRequestEntity setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        return this;
    }
}
