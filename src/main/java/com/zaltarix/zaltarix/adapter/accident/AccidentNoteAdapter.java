/*
 * Fills a row of the given layout for each accident entry, copying its happened-at, status and
 * description strings into three text views.
 */
package com.zaltarix.zaltarix.adapter.accident;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.OrderDetail;

import java.util.List;

/** The accidents recorded on an order: when, what, and how far their handling is. */
public class AccidentNoteAdapter extends BaseQuickAdapter<OrderDetail.ResultEntity.AccidentsEntity, BaseViewHolder> {

    public AccidentNoteAdapter(int layoutResId, List<OrderDetail.ResultEntity.AccidentsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderDetail.ResultEntity.AccidentsEntity item) {
        // The row layout must contain all three ids; each setText returns the holder, which is
        // what allows the chain.
        helper.setText(R.id.happened_at_tv, item.getHappened_at())
                .setText(R.id.status_tv, item.getStatus())
                .setText(R.id.description_tv, item.getDescription());
    }
}
