/*
 * Adapter for reserve time periods. getView reuses a recycled OtherReserveTimeItemView or builds a
 * new one, then binds the period with its list position, which the row uses as its selection
 * index.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.adapter.base.SimpleBaseAdapter;
import com.zaltarix.zaltarix.model.OtherReserveTimeList;

import org.androidannotations.annotations.EBean;

@EBean
public class OtherReserveTimeAdapter extends SimpleBaseAdapter<OtherReserveTimeList.ResultEntity.Period> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OtherReserveTimeItemView view;
        if (convertView == null) {
            view = OtherReserveTimeItemView_.build(context);
        } else {
            view = (OtherReserveTimeItemView) convertView;
        }
        view.bind(getItem(position),position);
        return view;
    }

}
