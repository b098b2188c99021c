/*
 * Adapter for alternative stores. getView reuses or builds an OtherStoreItemView and binds it with
 * the entry, its position, this adapter and the selected car type.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.adapter.base.SimpleBaseAdapter;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.model.OtherStoreList;

import org.androidannotations.annotations.EBean;

@EBean
public class OtherStoreAdapter extends SimpleBaseAdapter<OtherStoreList.ResultEntity> {
    /**
     * This is handed to each row on its next getView, so set it before the list is refreshed.
     */
    private CarTypeEntity carTypeEntity;

    public void setCarTypeEntity(CarTypeEntity carTypeEntity) {
        this.carTypeEntity = carTypeEntity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OtherStoreItemView view;
        if (convertView == null) {
            view = OtherStoreItemView_.build(context);
        } else {
            view = (OtherStoreItemView) convertView;
        }
        view.bind(getItem(position),position,this,carTypeEntity);
        return view;
    }

}
