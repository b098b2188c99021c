/*
 * Lists a car row's promotions. getView reuses a recycled row when it is given one, builds a new
 * one otherwise, and binds the promotion at that position.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.adapter.base.SimpleBaseAdapter;
import com.zaltarix.zaltarix.model.CarTypeEntity;

import org.androidannotations.annotations.EBean;

@EBean
public class CarTypePromotionAdapter extends SimpleBaseAdapter<CarTypeEntity.Promotion> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CarTypePromotionItem view;

        // A recycled view is cast without a check, so this list must only contain
        // CarTypePromotionItem rows.
        if (convertView == null) {
            view = CarTypePromotionItem_.build(context);
        } else {
            view = (CarTypePromotionItem) convertView;
        }

        view.bind(getItem(position));

        return view;
    }
}
