/*
 * Adapter for car type rows that builds or reuses CarTypeItemView rows. Each row receives the
 * item, this adapter, a measuring flag and whether it appears in order detail.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.adapter.base.SimpleBaseAdapter;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.widget.ListViewForScrollView;

public class CarTypeAdapter extends SimpleBaseAdapter<CarTypeEntity> {

    Context context;

    /**
     * False while a ListViewForScrollView parent is measuring, true otherwise. For other parents
     * the value from the previous call, initially false, is passed on.
     */
    boolean flag;

    boolean isFromOrderDetail = false;


    public CarTypeAdapter(Context context, boolean isFromOrderDetail) {
        this.context = context;
        this.isFromOrderDetail = isFromOrderDetail;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarTypeItemView view;
        if (convertView == null) {
            view = CarTypeItemView_.build(context);
        } else {
            view = (CarTypeItemView) convertView;
        }
        // isOnMeasure lets a row distinguish a measuring pass from a real layout.
        if (parent instanceof ListViewForScrollView) {
            if(((ListViewForScrollView) parent).isOnMeasure()) {
                flag = false;
            } else {
                flag = true;
            }
        }
        view.bind(getItem(position), this, flag, isFromOrderDetail);
        return view;
    }


}
