/*
 * afterViews loads the order by orderId to show the car, the current return time and any
 * additional services, and keeps that time as returnAt. select_date picks a later end. setReletEnd
 * stores it as reletEndAt, shows the rounded-up day count and requests the discounts and the
 * price; each tick in the discounts list prices again. submit sends the relet with the selected
 * promotion codes and, when the server accepts it, opens payment and closes. startActivity goes
 * through ReletDetailActivity_, which fills the annotated fields.
 */
package com.zaltarix.zaltarix.activity.relet;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.order.PayActivity;
import com.zaltarix.zaltarix.adapter.base.SimpleBaseAdapter;
import com.zaltarix.zaltarix.adapter.order.ReletAdditionalServiceItem;
import com.zaltarix.zaltarix.adapter.order.ReletAdditionalServiceItem_;
import com.zaltarix.zaltarix.model.OrderDetail;
import com.zaltarix.zaltarix.model.OrderDiscountEntity;
import com.zaltarix.zaltarix.model.Relet;
import com.zaltarix.zaltarix.model.ReletPrice;
import com.zaltarix.zaltarix.service.OrderService;
import com.zaltarix.zaltarix.service.ReletService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.utils.TimeUtils;
import com.zaltarix.zaltarix.widget.ListViewForScrollView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Extends an order: the new return time is picked after the current one, the price and the
 * usable discounts follow it, and submitting applies for the relet and goes on to pay it.
 */
@SuppressLint("Registered")
@EActivity
public class ReletDetailActivity extends BaseActivity {
    @StringRes
    String sharedElement1;
    @Bean
    OrderService orderService;
    @Bean
    ReletService reletService;
    /**
     * Identifies the order in every request and is filled from the intent extra.
     */
    @Extra
    String orderId;
    @ViewById
    View parent_layout, discount_line, discount_title, additional_service_line, additional_service_title, additional_service_line_2, totalPrice_ll;
    @ViewById
    TextView car_type_name, xxxName, take_day, take_hour, return_day, return_hour, duration, totalPrice_tv, submit;
    @ViewById
    SimpleDraweeView carImage;
    @ViewById
    ListViewForScrollView discount_content, additional_service_lv;

    /**
     * Null until the order loads, so select_date does nothing before then.
     */
    private Calendar returnAt;
    /**
     * Null until a new return time is chosen, and submit refuses while it is null.
     */
    private String reletEndAt;
    /**
     * Holds the last discount reply. The selected flags set by taps live in its items and are read
     * by ReletService.getPromotionCodes for the price and the relet.
     */
    private OrderDiscountEntity discounts;

    public static void startActivity(Context context, String orderId) {
        ReletDetailActivity_.intent(context).orderId(orderId).start();
    }

    @AfterViews
    void afterViews() {
        orderService.getOrderDetail(this, orderId).subscribe(new BaseRx2Observer<OrderDetail>(this, true) {
            @Override
            public void onNext(OrderDetail orderDetail) {
                showOrder(orderDetail.getResult());
            }
        });
    }

    private void showOrder(OrderDetail.ResultEntity order) {
        if (order == null) return;
        OrderDetail.ResultEntity.CarCategoryEntity car = order.getCar_category();
        if (car != null) {
            car_type_name.setText(car.getCategory_name());
            xxxName.setText(StringUtils.trimToEmptyWithBlank(car.getDisplacement(), car.getGear_name(), car.getSeat_qty(), car.getVehicle_name()));
            carImage.setImageURI(car.getPreview_new_image_url());
        }
        // The take_ labels show the current return time, where the extension starts.
        returnAt = TimeUtils.dfYearMonthDayHourMinute2Calendar(order.getExpected_return_at());
        take_day.setText(TimeUtils.getOrderDay(order.getExpected_return_at()));
        take_hour.setText(TimeUtils.getOrderHour(order.getExpected_return_at()));
        List<OrderDetail.ResultEntity.AdditionalServicesEntity> services = order.getAdditional_services();
        boolean hasServices = ListUtils.isNotEmpty(services);
        // The service section's title and lines are hidden when the order has no services.
        additional_service_line.setVisibility(hasServices ? View.VISIBLE : View.GONE);
        additional_service_title.setVisibility(hasServices ? View.VISIBLE : View.GONE);
        additional_service_line_2.setVisibility(hasServices ? View.VISIBLE : View.GONE);
        if (hasServices) {
            SimpleBaseAdapter<OrderDetail.ResultEntity.AdditionalServicesEntity> adapter = new SimpleBaseAdapter<OrderDetail.ResultEntity.AdditionalServicesEntity>() {
                @Override
                public View getView(int position, View convertView, android.view.ViewGroup parent) {
                    // Reuses the row view when the list hands one back, otherwise builds a new
                    // one.
                    ReletAdditionalServiceItem item = convertView == null ? ReletAdditionalServiceItem_.build(ReletDetailActivity.this) : (ReletAdditionalServiceItem) convertView;
                    item.bind(getItem(position));
                    return item;
                }
            };
            additional_service_lv.setAdapter(adapter);
            adapter.replaceAll(services);
        }
    }

    /** Picks the new return time, which must lie after the order's current return time. */
    @Click
    void select_date() {
        if (returnAt == null) return;
        // A copy, so the picked values never change returnAt, and the pickers open on the current
        // return time.
        Calendar end = (Calendar) returnAt.clone();
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day) -> {
            // Only the date changes here; hour and minute stay from the copy until the time picker
            // sets them.
            end.set(year, month, day);
            new TimePickerDialog(this, (timeView, hour, minute) -> {
                end.set(Calendar.HOUR_OF_DAY, hour);
                end.set(Calendar.MINUTE, minute);
                // setMinDate only blocks earlier days, so the time is checked here. With a current
                // return at 10:00, 09:00 on the same day is refused, and so is 10:00 itself.
                if (!end.after(returnAt)) {
                    toast("续租还车时间需晚于当前还车时间");
                    return;
                }
                setReletEnd(end);
            }, end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE), true).show();
        }, end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        // Limits the date picker to the current return day and later.
        dialog.getDatePicker().setMinDate(returnAt.getTimeInMillis());
        dialog.show();
    }

    private void setReletEnd(Calendar end) {
        reletEndAt = TimeUtils.dfYearMonthDayHourMinute.format(end.getTime());
        return_day.setText(TimeUtils.getOrderDay(reletEndAt));
        return_hour.setText(TimeUtils.getOrderHour(reletEndAt));
        long millis = end.getTimeInMillis() - returnAt.getTimeInMillis();
        // Rounds up to whole days by adding one day less a millisecond before dividing: 25 hours
        // shows 2天, and exactly 48 hours also shows 2天.
        duration.setText((millis + TimeUtils.MILLS_IN_A_DAY - 1) / TimeUtils.MILLS_IN_A_DAY + "天");
        // Old discounts and their selections are dropped, so a new end time never carries
        // promotion codes chosen for the previous one.
        discounts = null;
        reletService.getReletDiscount(this, orderId, reletEndAt, null).subscribe(new BaseRx2Observer<OrderDiscountEntity>() {
            @Override
            public void onNext(OrderDiscountEntity entity) {
                showDiscounts(entity);
            }
        });
        getPrice();
    }

    private void showDiscounts(OrderDiscountEntity entity) {
        discounts = entity;
        // Only available discounts are listed. usable and names share positions, so a list
        // position indexes straight into usable.
        List<OrderDiscountEntity.ResultEntity> usable = new ArrayList<>();
        if (entity != null && entity.getResult() != null) {
            for (OrderDiscountEntity.ResultEntity item : entity.getResult()) {
                if (item.isAvailable()) usable.add(item);
            }
        }
        boolean hasDiscounts = !usable.isEmpty();
        discount_line.setVisibility(hasDiscounts ? View.VISIBLE : View.GONE);
        discount_title.setVisibility(hasDiscounts ? View.VISIBLE : View.GONE);
        discount_content.setVisibility(hasDiscounts ? View.VISIBLE : View.GONE);
        List<String> names = new ArrayList<>();
        for (OrderDiscountEntity.ResultEntity item : usable) names.add(item.getName());
        // Several discounts can be ticked at once, and each tick or untick updates that item's
        // flag and fetches a new price.
        discount_content.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        discount_content.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        discount_content.setOnItemClickListener((parent, view, position, id) -> {
            usable.get(position).setSelected(discount_content.isItemChecked(position));
            getPrice();
        });
    }

    private void getPrice() {
        // Promotion codes come from whatever discounts holds at call time, which is null right
        // after a new end time is set.
        reletService.getReletPrice(this, orderId, reletEndAt, ReletService.getPromotionCodes(discounts), null).subscribe(new BaseRx2Observer<ReletPrice>(this, true) {
            @Override
            public void onNext(ReletPrice reletPrice) {
                // A reply without a result keeps the previous price on screen.
                if (reletPrice.getResult() == null) return;
                totalPrice_ll.setVisibility(View.VISIBLE);
                totalPrice_tv.setText(NumberUtils.trimNumber(reletPrice.getResult().getTotal()) + "元");
            }
        });
    }

    @Click
    void submit() {
        if (reletEndAt == null) {
            toast("请选择续租还车时间");
            return;
        }
        reletService.relet(this, orderId, reletEndAt, ReletService.getPromotionCodes(discounts), null).subscribe(new BaseRx2Observer<Relet>(this, true) {
            @Override
            public void onNext(Relet relet) {
                if (relet.getResult() == null) return;
                // A refused relet shows the server's message and stays on this screen.
                if (!relet.getResult().isRelet_status()) {
                    toast(relet.getResult().getMessage());
                    return;
                }
                // Payment opens for the same orderId, and this screen then closes.
                PayActivity.startActivity(activity, orderId);
                finish();
            }
        });
    }
}
