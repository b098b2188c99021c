/*
 * Section adapter that draws header rows from item_invoice_order_header and order rows from
 * item_invoice_order, over the list passed to the constructor.
 */
package com.zaltarix.zaltarix.adapter.invoice;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.InvoiceOrderListEntity;
import com.zaltarix.zaltarix.model.InvoiceOrderListSection;

import java.util.List;

/** Month headers and order rows of the orders an invoice can be issued for; price_tv holds the plain amount. */
public class InvoiceOrderListAdapter extends BaseSectionQuickAdapter<InvoiceOrderListSection, BaseViewHolder> {

    public InvoiceOrderListAdapter(List<InvoiceOrderListSection> data) {
        super(R.layout.item_invoice_order, R.layout.item_invoice_order_header, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, InvoiceOrderListSection item) {
        // Header rows use only the header text; item.t is not read for them.
        helper.setText(R.id.header_tv, item.header);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InvoiceOrderListSection item) {
        // On order rows, item.t holds the order.
        InvoiceOrderListEntity.ResultEntity.OrdersEntity order = item.t;
        // check_iv follows the order's isCheck flag, so a changed flag shows only after the row is
        // bound again.
        helper.setText(R.id.take_at_tv, order.getTake_at())
                .setText(R.id.price_tv, order.getAmount())
                .setImageResource(R.id.check_iv, order.isCheck() ? R.drawable.btn_checked : R.drawable.btn_uncheck);
    }
}
