/*
 * Turns invoice orders into rows for a sectioned list from the BaseRecyclerViewAdapterHelper
 * library. The first constructor builds a header row with a title, the second an item row holding
 * one OrdersEntity.
 */
package com.zaltarix.zaltarix.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class InvoiceOrderListSection extends SectionEntity<InvoiceOrderListEntity.ResultEntity.OrdersEntity> {
    public InvoiceOrderListSection(boolean isHeader, String header) {
        super(isHeader,header);
    }
    public InvoiceOrderListSection(InvoiceOrderListEntity.ResultEntity.OrdersEntity t) {
        super(t);
    }
}
