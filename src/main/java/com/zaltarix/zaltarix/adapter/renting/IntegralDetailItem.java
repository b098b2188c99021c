/*
 * Horizontal row for one points-history entry, showing its description, formatted transaction date
 * and points change. The constructor fixes the orientation and adds a 10dp top and bottom padding,
 * converted to pixels.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.IntegralDetail;
import com.zaltarix.zaltarix.utils.DisplayUtils;
import com.zaltarix.zaltarix.utils.TimeUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EViewGroup(R.layout.item_integral)
public class IntegralDetailItem extends LinearLayout {
    @ViewById
    TextView integralItemContent;
    @ViewById
    TextView integralItemDate;
    @ViewById
    TextView integralItemChange;

    public IntegralDetailItem(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setPadding(0, DisplayUtils.dip2px(10.0F), 0, DisplayUtils.dip2px(10.0F));
    }

    /**
     * A null entry leaves the row as it was. A null description or change becomes empty through
     * trimToEmpty, and the change is followed by the points suffix.
     */
    public void bind(IntegralDetail.ResultEntity.ScoreDetailsEntity scoreDetailsEntity) {
        if(scoreDetailsEntity != null) {
            integralItemContent.setText(StringUtils.trimToEmpty(scoreDetailsEntity.getDesc()));
            integralItemDate.setText(TimeUtils.getFormatDay(scoreDetailsEntity.getTrans_date()));
            integralItemChange.setText(StringUtils.trimToEmpty(scoreDetailsEntity.getChange_score()) + "积分");
        }
    }
}
