/*
 * Row view for one relet discount option: a name, a day-difference text and a checkbox icon. The
 * checkbox state lives on the entity's recommend-date object, not on the view. Depending on the
 * type argument, bind resets that state, writes it or only reads it back.
 */
package com.zaltarix.zaltarix.adapter.order;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.ReletDiscount;
import com.zaltarix.zaltarix.utils.StringUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_relet_discount)
public class ReletDiscountItem extends LinearLayout {


    @ViewById
    ImageView check;
    @ViewById
    TextView name;
    @ViewById
    TextView discount_price;
    @ViewById
    TextView day_differ;

    public ReletDiscountItem(Context context) {
        super(context);
    }

    public void bind(ReletDiscount.ResultEntity resultEntity, int type, boolean checked) {
        if (resultEntity == null) {
            return;
        }
        name.setText(StringUtils.trimToEmpty(resultEntity.getName()));
        ReletDiscount.ResultEntity.RecommandDateEntity recommandDateEntity = resultEntity.getRecommand_date();
        // Without a recommend date only the name is updated; the day text and the checkbox icon
        // keep their previous state.
        if (recommandDateEntity == null) {
            return;
        }
        // A blank day difference leaves the earlier text in place rather than clearing it.
        if (StringUtils.isNotBlank(recommandDateEntity.getDay_diff())) {
            day_differ.setText(recommandDateEntity.getDay_diff());
        }
        //type: 0 初始化 1:click  2: set
        int normalIcon = R.mipmap.checkbox_normal;
        // Type 0 ignores checked and stores false on the entity. Type 1 stores the passed value.
        // Type 2 only reads the stored flag. Any other type leaves the icon untouched.
        if (type == 0) {
            recommandDateEntity.setCheck(false);
            check.setImageResource(R.mipmap.checkbox_normal);
        } else if (type == 1) {
            recommandDateEntity.setCheck(checked);
            check.setImageResource(checked ? R.mipmap.checkbox_checked : normalIcon);
        } else if (type == 2) {
            check.setImageResource(recommandDateEntity.isCheck() ? R.mipmap.checkbox_checked : normalIcon);
        }
    }

}
