/*
 * One day cell of the date picker grid. bind stores the entry and draws it in one of two modes:
 * renewal, handled by bindRelet, or first-time renting, handled by bindRenting. A tap on the cell
 * posts the stored entry on the default EventBus, but only if the day is clickable and usable;
 * otherwise it shows a toast.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.SelectDateEntryItem;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;

import java.util.Calendar;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EViewGroup(R.layout.select_date_grid_item)
public class SelectDateGridItemView extends RelativeLayout {

    @ViewById
    public TextView title;
    @ViewById
    public TextView date;
    @ViewById
    public TextView price;
    @ViewById
    LinearLayout layout;

    /**
     * The entry last bound, which the click handler posts; a null bind does not replace it.
     */
    SelectDateEntryItem model;

    public SelectDateGridItemView(Context context) {
        super(context);
    }

    public void bind(SelectDateEntryItem model) {
        if (model == null) {
            title.setVisibility(View.GONE);
            date.setVisibility(View.GONE);
        } else {
            this.model = model;

            if (model.isRelet()) {
                bindRelet();
            } else {
                bindRenting();
            }
        }
    }


    /**
     * The checks run in a fixed order. A fully rented day shows only its fully-rented label, with
     * no background change. After that come end, begin and middle. For date color, weekend is
     * applied after current date, so a day that is both ends up with the weekend color.
     */
    private void bindRelet() {
        try {
            date.setText("" + model.getCal().get(Calendar.DATE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        price.setText(model.getPrice() + "元");
        price.setVisibility(View.VISIBLE);

        if (model.isFullRent()) {
            title.setText("满租");
        }else if (model.isEnd()) {
            layout.setBackgroundColor(0xfffbcf02);
            title.setText("结束");
        } else if (model.isBegin()) {
            layout.setBackgroundColor(0xfffbcf02);
            title.setText("开始");
        } else if (model.isMiddle()) {
            layout.setBackgroundColor(0xfffff6cc);
        }

        if (model.isCurDate())
            date.setTextColor(0xfffb8902);
        if (model.isWeekend())
            date.setTextColor(0xffb4b4b4);

    }

    private void bindRenting() {
        try {
            if (model.isBegin() || model.isEnd()) {
                layout.setBackgroundColor(0xfffbcf02);
            } else if (model.isMiddle()) {
                layout.setBackgroundColor(0xfffff6cc);
            }

            // A blank price leaves the price view as it was. Any other price first hides the view
            // with INVISIBLE, which keeps its space, and shows it again only when NumberUtils says
            // it is non-zero.
            if (StringUtils.isNotBlank(model.getPrice())) {
                price.setVisibility(View.INVISIBLE);
                if (!NumberUtils.isZero(model.getPrice())) {
                    price.setText(model.getPrice() + "元");
                    price.setVisibility(View.VISIBLE);
                }
            }

            date.setText("" + model.getCal().get(Calendar.DATE));

            // Later assignments win. Today and holiday set the day name as title, the unusable
            // check greys both texts, and the begin and end checks then overwrite the title with
            // pick-up, return, or both when one day is both ends, in dark text.
            if ("today".equals(model.getDayType())) {
                title.setText(model.getDayName());
                title.setTextColor(0xff3d3d3d);
                date.setTextColor(0xff3d3d3d);
            }

            if ("weekend".equals(model.getDayType()))
                date.setTextColor(0xfffb8902);

            if ("holiday".equals(model.getDayType())) {
                title.setText(model.getDayName());
                title.setTextColor(0xffff0202);
                date.setTextColor(0xfffb8902);
            }

            if (!model.isAbleUse()) {
                title.setTextColor(0xffc8c8c8);
                date.setTextColor(0xffc8c8c8);
            }

            if (model.isBegin() && model.isEnd()) {
                title.setText("取/还车");
                title.setTextColor(0xff3d3d3d);
            } else if (model.isBegin()) {
                title.setText("取车");
                title.setTextColor(0xff3d3d3d);
            } else if (model.isEnd()) {
                title.setText("还车");
                title.setTextColor(0xff3d3d3d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The clickable check comes first, so a day that is both unclickable and unusable shows the
     * fully-rented message. Subscribers to the default EventBus receive the SelectDateEntryItem
     * itself.
     */
    @Click
    void layout() {
        if (model == null)
            return;
        if (!model.isClickable()) {
            ToastUtils.showShort("抱歉，该日或之前的日期已满租");
            return;
        }
        if (!model.isAbleUse()) {
            ToastUtils.showShort("抱歉，该日价格暂时不能租车");
            return;
        }

        EventBus.getDefault().post(model);
    }

}
