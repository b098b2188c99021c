/*
 * Fills one list row per car type with its picture, name, spec line and per-day price, and wires
 * up the row's book button. setItems and getItems both go through the base adapter's replaceAll
 * and getData, so they share the same backing list. A click on a bookable type does one of two
 * things: it shows that type's consistency message as a long toast, or it posts a
 * CheckConsistentDate with hotel order false on the default EventBus.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.adapter.base.SimpleBaseAdapter;
import com.zaltarix.zaltarix.model.CheckConsistentDate;
import com.zaltarix.zaltarix.model.SmallCarType;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;

import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The car types of a store: picture, name, specification and average price. Booking an available
 * type asks for the order check (CheckConsistentDate on the EventBus).
 */
@EBean
public class SmallCarTypeAdapter extends SimpleBaseAdapter<SmallCarType> {

    public void setItems(List<SmallCarType> items) {
        replaceAll(items);
    }

    public List<SmallCarType> getItems() {
        return getData();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Otherwise the layout is inflated against parent
        // without attaching, because the list attaches the row itself.
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_small_car_type, parent, false);
        SmallCarType item = getItem(position);
        // A blank URL clears the picture with a null URI, so a reused row does not keep the
        // previous type's image.
        if (StringUtils.isNotBlank(item.getPreview_image_url())) {
            ((SimpleDraweeView) view.findViewById(R.id.car_image_sdr)).setImageURI(item.getPreview_image_url());
        } else {
            ((SimpleDraweeView) view.findViewById(R.id.car_image_sdr)).setImageURI((String) null);
        }
        ((TextView) view.findViewById(R.id.name_tv)).setText(item.getCategory_name());
        ((TextView) view.findViewById(R.id.desc_tv)).setText(StringUtils.trimToEmptyWithBlank(item.getDisplacement(), item.getGear_name(),
                StringUtils.isBlank(item.getSeat_qty()) ? "" : item.getSeat_qty() + "座", item.getVehicle_name()));
        ((TextView) view.findViewById(R.id.price_tv)).setText(StringUtils.isBlank(item.getAverage_price()) ? "" : "¥" + item.getAverage_price() + "/天");
        // The price suffix is likewise added only when average_price is present, so a blank price
        // shows an empty text instead of a bare "¥/天".
        TextView book = view.findViewById(R.id.book_tv);
        // Text and enabled state both follow is_able_use. A full type gets a disabled button, so
        // the handler below only runs for bookable types.
        book.setText(item.is_able_use() ? "预订" : "已满租");
        book.setEnabled(item.is_able_use());
        book.setOnClickListener(v -> {
            // A null consistent object counts as not needing a consistency check, which leads to
            // the post below.
            if (item.getConsistent() != null && item.getConsistent().isNeed_consistent()) {
                ToastUtils.showLong(item.getConsistent().getConsistent_desc());
            } else {
                // Subscribers on the default EventBus receive this event; false marks it as a car
                // order and not a hotel order.
                EventBus.getDefault().post(new CheckConsistentDate().setHotelOrder(false));
            }
        });
        return view;
    }
}
