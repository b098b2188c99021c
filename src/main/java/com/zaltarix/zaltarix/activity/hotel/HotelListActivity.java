/*
 * Shows a list of hotels for the cached city, the check-in/check-out dates and an optional name
 * filter, and lets the user open a hotel's detail screen or navigate to it. onCreate sets the
 * layout, shows a progress dialog, reads the city through BaseService and CityDao, and subscribes
 * to HotelService.getHotelList. The callback dismisses the dialog, binds the results to the
 * RecyclerView through a CommonAdapter, and picks the toolbar title depending on whether hotel_id
 * is among the results. Each row starts HotelDetailActivity_ with the booking extras received here
 * when tapped.
 */
package com.zaltarix.zaltarix.activity.hotel;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.store.BaseMapNaviActivity;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.HotelListEntity;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.HotelService;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import rx.functions.Action1;

@EActivity
public class HotelListActivity extends BaseMapNaviActivity {

    /**
     * Indexed by star - 1 in formatStar, so it covers star values 1 to 6.
     */
    private static final String[] STAR_CN = {"一", "二", "三", "四", "五", "六"};
    @Bean
    HotelService hotelService;
    @Extra
    String check_in;
    @Extra
    String check_out;
    @Extra
    String productId;
    @Extra
    String quantity;
    @Extra
    String hotel_id;
    @Extra
    String hotel_name;
    /**
     * Stays true when the caller sends no such extra; it is passed unchanged to the detail screen.
     */
    @Extra
    boolean isNeedCarInfo = true;

    @Bean
    BaseService baseService;
    @Bean
    CityDao cityDao;

    @ViewById
    RecyclerView recyclerView;

    /**
     * Written both by the result loop in onCreate and by the adapter's convert, but only onCreate
     * reads it, to choose the title.
     */
    private boolean isChangeHotel = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here in code rather than in the annotation; in HotelListActivity_ this
        // call binds toolbar and recyclerView, which the callback below needs.
        setContentView(R.layout.activity_hotel_list);
        showProgressDialog();

        City city = baseService.getDataFromCache(cityDao);
        // With no cached city, an empty id is sent to the list request.
        String cityId = city == null ? "" : city.getId();

        addSubscription(hotelService.getHotelList(cityId, check_in, check_out, hotel_name, new Action1<HotelListEntity>() {
            @Override
            public void call(HotelListEntity entity) {
                dismissProgressDialog();
                // A null response or an empty result returns after the dialog is dismissed, so no
                // adapter is set and the toolbar title is left unchanged.
                if (entity == null || ListUtils.isEmpty(entity.getResult())) {
                    return;
                }
                setRecyclerView(entity.getResult());
                // isChangeHotel becomes true when a returned hotel matches hotel_id, and nothing
                // resets it to false.
                for (HotelListEntity.ResultEntity resultEntity : entity.getResult()) {
                    if (hotel_id != null && hotel_id.equals(resultEntity.getHotel_id())) {
                        isChangeHotel = true;
                    }
                }
                toolbar.setTitle(isChangeHotel ? "更换房型或酒店" : "酒店列表");
            }
        }));
    }

    private void setRecyclerView(List<HotelListEntity.ResultEntity> list) {
        // convert runs for every row bound, including rows whose views are reused while scrolling.
        recyclerView.setAdapter(new CommonAdapter<HotelListEntity.ResultEntity>(this, R.layout.item_hotel_list, list) {
            @Override
            public void convert(ViewHolder holder, final HotelListEntity.ResultEntity resultEntity, int position) {
                holder.setText(R.id.name_tv, StringUtils.trimToEmpty(resultEntity.getName()));
                holder.setText(R.id.score_tv, StringUtils.trimToEmpty(resultEntity.getReview_score()) + "分");
                holder.setText(R.id.min_price_tv, resultEntity.getMin_price() + "元");
                holder.setText(R.id.address_tv, StringUtils.trimToEmpty(resultEntity.getAddress()));
                holder.setText(R.id.review_count_tv, "来自" + resultEntity.getReview_good() + "条点评");
                // Star values outside 1 to 6 are formatted by formatStar's other branches.
                holder.setText(R.id.star_tv, formatStar(resultEntity.getStar()));

                // The else branch is needed because a reused row keeps the visibility it had for
                // the hotel shown in it before.
                if (resultEntity.getHotel_id().equals(hotel_id)) {
                    isChangeHotel = true;
                    holder.setVisible(R.id.selected_iv, true);
                } else {
                    holder.setVisible(R.id.selected_iv, false);
                }

                holder.setOnClickListener(R.id.map_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception thrown while opening navigation is printed and swallowed,
                        // so the tap leaves the screen as it was.
                        try {
                            openNaviList(resultEntity.getBaidu_latitude(), resultEntity.getBaidu_longitude(), resultEntity.getName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // The cover image is only set when the URL is not blank.
                if (StringUtils.isNotBlank(resultEntity.getMaster_pic_url())) {
                    ((SimpleDraweeView) holder.getView(R.id.cover_iv)).setImageURI(resultEntity.getMaster_pic_url());
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Forwards the dates, quantity, productId and isNeedCarInfo with this
                        // row's hotel_id; hotel_name is not passed on.
                        HotelDetailActivity_.intent(HotelListActivity.this)
                                .hotel_id(resultEntity.getHotel_id())
                                .check_in(check_in)
                                .check_out(check_out)
                                .quantity(quantity)
                                .productId(productId)
                                .isNeedCarInfo(isNeedCarInfo)
                                .start();
                    }
                });
            }
        });
    }

    /**
     * Returns "" for 0 or less, the Chinese numeral plus "星级" for 1 to 6 (3 gives STAR_CN[2] +
     * "星级"), and the digits plus "星级" above 6 (7 gives "7星级").
     */
    private String formatStar(int value) {
        if (value <= 0) {
            return "";
        }
        if (value > 6) {
            return value + "星级";
        }
        return STAR_CN[value - 1] + "星级";
    }
}
