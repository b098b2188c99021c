package com.zaltarix.zaltarix.adapter.view;

import android.content.Context;
import android.widget.RelativeLayout;

/** The row an addition service (model/AdditionSer) is shown in. */
public class AdditionItemView extends RelativeLayout {

    public AdditionItemView(Context context) {
        super(context);
    }
}
