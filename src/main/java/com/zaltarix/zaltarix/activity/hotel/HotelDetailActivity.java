/*
 * Shows one hotel for a stay and keeps that stay's dates in sync with the data shown. onCreate
 * inflates the view binding, hooks the info, map and date clicks, and calls loadHotel, which
 * writes the dates and night count and then fetches the detail and orderability in one request.
 * initHotel fills the banner and a room list whose status comes from the set of orderable room
 * ids. Picking dates fetches booking times first and opens the time screen only when some dates
 * exist; the returned FinishSelectDateTimeEvent rewrites check_in and check_out and runs loadHotel
 * again.
 */
package com.zaltarix.zaltarix.activity.hotel;

import android.os.Bundle;
import android.view.View;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.store.BaseMapNaviActivity;
import com.zaltarix.zaltarix.databinding.ActivityHotelDetailBinding;
import com.zaltarix.zaltarix.event.FinishSelectDateTimeEvent;
import com.zaltarix.zaltarix.model.HotelCanOrderEntity;
import com.zaltarix.zaltarix.model.HotelDetailAndHotelCanOrderEntity;
import com.zaltarix.zaltarix.model.HotelDetailEntity;
import com.zaltarix.zaltarix.service.HotelService;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.utils.TimeUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 酒店详情：图片、名称、评分、地址、入住和离店日期，以及这段入住时各房型能否预订。
 */
@EActivity
public class HotelDetailActivity extends BaseMapNaviActivity {

    @Extra
    String hotel_id;
    /** yyyy-MM-dd */
    @Extra
    String check_in;
    @Extra
    String check_out;
    @Extra
    String quantity;
    @Extra
    String productId;
    /**
     * Stays true unless the starting intent carries the key, since extras only overwrite fields
     * whose key is present.
     */
    @Extra
    boolean isNeedCarInfo = true;

    @Bean
    HotelService hotelService;

    ActivityHotelDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before the listeners below are set on
        // its views.
        binding = ActivityHotelDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.infoTv.setOnClickListener(v -> HotelMessageActivity.startActivity(this, hotel_id));
        binding.mapLl.setOnClickListener(v -> {
            // The detail is set only by initHotel, so a tap before the hotel has loaded does
            // nothing.
            HotelDetailEntity.ResultEntity detail = binding.getDetail();
            if (detail != null) {
                openNaviList(detail.getBaidu_latitude(), detail.getBaidu_longitude(), detail.getName());
            }
        });
        binding.selectTimeLl.setOnClickListener(v -> selectTime());
        loadHotel();
    }

    void loadHotel() {
        binding.checkInTv.setText("入住 " + StringUtils.trimToEmpty(check_in));
        binding.checkOutTv.setText("离店 " + StringUtils.trimToEmpty(check_out));
        // Both days come from toCalendar at midnight, so the count does not shift with the time of
        // day; with both texts missing both become today.
        binding.duration.setText(TimeUtils.getBetweenDay(toCalendar(check_in), toCalendar(check_out)) + "晚");
        // Closed on both outcomes of the request: in initHotel on success, in the error handler
        // otherwise.
        showProgressDialog();
        addSubscription(hotelService.getHotelDetailAndHotelCanOrder(hotel_id, check_in, check_out)
                .subscribe(this::initHotel, e -> {
                    dismissProgressDialog();
                    toast(e);
                }));
    }

    public void initHotel(HotelDetailAndHotelCanOrderEntity entity) {
        // Closed before the null check so an empty result still clears the dialog.
        dismissProgressDialog();
        HotelDetailEntity.ResultEntity detail = entity.getHotelDetailEntity().getResult();
        if (detail == null) {
            return;
        }
        binding.setDetail(detail);
        // No images hides the whole banner rather than showing an empty one.
        if (ListUtils.isEmpty(detail.getImages())) {
            binding.bannerFl.setVisibility(View.GONE);
        } else {
            binding.bannerFl.setVisibility(View.VISIBLE);
            binding.banner.setSource(detail.getImages()).startScroll();
            // Shows the picture count, for example 3 images give "3张".
            binding.bannerPageTv.setText(detail.getImages().size() + "张");
        }
        // The rooms whose ids the server marks as orderable for this stay; all others are full.
        Set<String> canOrder = new HashSet<>();
        HotelCanOrderEntity canOrderEntity = entity.getHotelCanOrderEntity();
        // A missing orderability part leaves the set empty, so every room shows as full.
        if (canOrderEntity != null && canOrderEntity.getResult() != null) {
            for (HotelCanOrderEntity.ResultEntity item : canOrderEntity.getResult()) {
                if (item.isCan_order()) {
                    canOrder.add(item.getId());
                }
            }
        }
        // A new adapter is built on each load, so the rooms and the orderable set always match the
        // last reply.
        binding.recyclerView.setAdapter(new CommonAdapter<HotelDetailEntity.ResultEntity.RoomsEntity>(this, R.layout.item_hotel_room, detail.getRooms()) {
            @Override
            protected void convert(ViewHolder holder, HotelDetailEntity.ResultEntity.RoomsEntity room, int position) {
                // Room ids missing from the set, including null ids, count as full.
                boolean able = canOrder.contains(room.getId());
                holder.setText(R.id.name_tv, StringUtils.trimToEmpty(room.getName()));
                holder.setText(R.id.price_tv, StringUtils.trimToEmpty(room.getPrice()) + "元/晚");
                holder.setText(R.id.state_tv, able ? "可预订" : "满房");
                holder.setTextColor(R.id.state_tv, getResources().getColor(able ? R.color.orange : R.color.text_grey));
            }
        });
    }

    void selectTime() {
        showProgressDialog();
        addSubscription(hotelService.getHotelBookingTime(hotel_id, bookingTime -> {
            dismissProgressDialog();
            // Each level is checked so a missing part or an empty date list leads to the toast
            // instead of the time screen.
            if (bookingTime != null && bookingTime.getResult() != null
                    && bookingTime.getResult().getDates() != null && !bookingTime.getResult().getDates().isEmpty()) {
                // Passes the current stay so the picker can open on those days.
                HotelSelectTimeActivity.startActivity(this, bookingTime, toCalendar(check_in), toCalendar(check_out));
            } else {
                toast("抱歉，该酒店暂无时间可选");
            }
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishSelectDateTimeEvent event) {
        // Stored as yyyy-MM-dd, the form toCalendar parses back; the date part of each event
        // calendar is all that is kept.
        check_in = TimeUtils.dfYearMonthDay.format(event.getTakeDateTime().getTime());
        check_out = TimeUtils.dfYearMonthDay.format(event.getReturnDateTime().getTime());
        loadHotel();
    }

    /** The day of a yyyy-MM-dd text; today when it is missing or unreadable. */
    static Calendar toCalendar(String day) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(TimeUtils.dfYearMonthDay.parse(day));
        } catch (Exception e) {
            // Only the failure path needs clearing: a parsed yyyy-MM-dd already lands on midnight,
            // and this makes today match it.
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
        }
        return cal;
    }
}
