/*
 * Turns HuoDong result entries into cells whose selected state follows each entry's select flag. A
 * tap rewrites the flag of every entry getData() returns, redraws the cells and publishes the
 * tapped entry.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.adapter.base.SimpleBaseAdapter;
import com.zaltarix.zaltarix.model.HuoDong;

import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Grid of recommended promotions: each cell shows its code and recommended days. A tap selects
 * the cell (or unselects it) and posts the promotion on the EventBus.
 */
@EBean
public class PromotionAdapter extends SimpleBaseAdapter<HuoDong.ResultEntity> {

    public void setItems(List<HuoDong.ResultEntity> items) {
        replaceAll(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion, parent, false);
        HuoDong.ResultEntity item = getItem(position);
        HuoDong.ResultEntity.RecommandDateEntity date = item.getRecommand_date();
        ((TextView) view.findViewById(R.id.name_tv)).setText(item.getCode());
        ((TextView) view.findViewById(R.id.date_tv)).setText(date == null ? "" : date.getBegin_day() + " ~ " + date.getEnd_day());
        view.setSelected(item.isSelect());
        view.setOnClickListener(v -> {
            // Read before the loop clears every flag, this entry's included.
            boolean select = !item.isSelect();
            for (HuoDong.ResultEntity other : getData()) other.setSelect(false);
            item.setSelect(select);
            notifyDataSetChanged();
            // Posted both when selecting and when unselecting, so subscribers must read isSelect
            // to know which happened.
            EventBus.getDefault().post(item);
        });
        return view;
    }
}
