/*
 * Row view for an area list. It shows the area name and remembers the list position it was last
 * bound to. A null area leaves both the text and the position unchanged.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.Area;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.select_store_area_item)
public class AreaItemView extends RelativeLayout {
    @ViewById
    public TextView text;
    /**
     * Set by bind or setPosition and read through getPosition.
     */
    private int position;


    public AreaItemView(Context context) {
        super(context);
    }

    public void bind(Area area, int position) {
        if (area == null) {
            return;
        }
        text.setText(area.getArea_name());
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public AreaItemView setPosition(int position) {
        this.position = position;
        return this;
    }

}
