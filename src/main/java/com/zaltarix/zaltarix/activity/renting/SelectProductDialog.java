/*
 * Dialog that shows one car type's image, spec line, easy-rent and normal average prices, and the
 * cached rental length, and lets the user choose how to book. Each choice posts a
 * CheckConsistentDate event on the default EventBus and then dismisses; hotelOrder is true only
 * for the hotel option. Tapping the easy-rent price as a non-member shows a toast and opens the
 * easy-rent application screen instead of posting. Create it through getInstance so the two flags
 * go into the fragment arguments.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.activity.easyrent.EasyRentApplyActivity_;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.model.CheckConsistentDate;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class SelectProductDialog extends BaseDialogFragment {
    @FragmentArg
    boolean is_show_hotel;
    @FragmentArg
    boolean is_easy_rent_member;

    /**
     * getInstance sets this directly rather than storing it in the arguments, so it is null on any
     * instance created another way. afterViews then skips all car details.
     */
    CarTypeEntity carTypeEntity;

    @ViewById
    SimpleDraweeView car_image_sdr;
    @ViewById
    TextView car_category_tv;
    @ViewById
    TextView car_desc_tv;
    @ViewById
    TextView rent_day_tv;


    @ViewById
    TextView easy_rent_price_tv;
    @ViewById
    TextView normal_price_tv;
    @ViewById
    View easy_rent_price_fl;

    @ViewById
    TextView hotel_tv;

    @Bean
    BaseService baseService;
    @Bean
    PreferenceDao preferenceDao;

    /**
     * The flags go through the builder's argument bundle. The entity is assigned on the returned
     * instance afterwards.
     */
    public static SelectProductDialog getInstance(CarTypeEntity carTypeEntity, boolean is_show_hotel,
                                                  boolean is_easy_rent_member) {
        SelectProductDialog dialog = SelectProductDialog_.builder().is_show_hotel(is_show_hotel).is_easy_rent_member
                (is_easy_rent_member).build();
        dialog.carTypeEntity = carTypeEntity;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_select_product, container);
    }

    @AfterViews
    void afterViews() {
        // GONE hides the hotel option without leaving space for it, unless is_show_hotel is set.
        hotel_tv.setVisibility(is_show_hotel ? View.VISIBLE : View.GONE);
        if (carTypeEntity != null) {
            car_image_sdr.setImageURI(carTypeEntity.getPreview_new_image_url());
            car_category_tv.setText(carTypeEntity.getCategory_name());
            // Joins the non-blank spec parts with single spaces. For example, displacement 1.6L,
            // gear AT, 5 seats and a blank vehicle name give "1.6L AT 5座". If displacement is
            // blank, the text starts with a space.
            StringBuilder builder = new StringBuilder();
            if (StringUtils.isNotBlank(carTypeEntity.getDisplacement())) {
                builder.append(carTypeEntity.getDisplacement());
            }
            if (StringUtils.isNotBlank(carTypeEntity.getGear_name())) {
                builder.append(" ");
                builder.append(carTypeEntity.getGear_name());
            }
            if (StringUtils.isNotBlank(carTypeEntity.getSeat_qty())) {
                builder.append(" ");
                builder.append(carTypeEntity.getSeat_qty());
                builder.append("座");
            }
            if (StringUtils.isNotBlank(carTypeEntity.getVehicle_name())) {
                builder.append(" ");
                builder.append(carTypeEntity.getVehicle_name());
            }
            car_desc_tv.setText(builder);
            // The easy-rent block is only ever made visible here, never hidden. Without an
            // easy-rent average price it keeps the layout's own visibility.
            if (carTypeEntity.getEasy_rent_prices() != null && !TextUtils.isEmpty(carTypeEntity.getEasy_rent_prices()
                    .getAverage_price())) {
                easy_rent_price_fl.setVisibility(View.VISIBLE);
                easy_rent_price_tv.setText(NumberUtils.trimNumber(carTypeEntity.getEasy_rent_prices()
                        .getAverage_price()) + "元");
            }
            if (!TextUtils.isEmpty(carTypeEntity.getAverage_price())) {
                normal_price_tv.setText(NumberUtils.trimNumber(carTypeEntity.getAverage_price()) + "元");
            }
        }
        // The prefix is two characters and the suffix one, so the span from 2 to length-1 colours
        // exactly the cached value. For example, a value of 3 gives "租期3天", four characters, with
        // index 2 up to 3 highlighted.
        String rentDayStr = "租期" + baseService.getDataFromCache(preferenceDao,
                PreferenceDao.RENTING_DATA, String.class) + "天";
        SpannableString spannableString = new SpannableString(rentDayStr);
        ForegroundColorSpan span = new ForegroundColorSpan(0xfffb8800);
        spannableString.setSpan(span, 2, rentDayStr.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rent_day_tv.setText(spannableString);
    }

    @Click
    void easy_rent_price_fl() {
        // Members get the same non-hotel event as the normal price. Everyone else sees a toast and
        // is sent to the application screen. The dialog closes in both cases.
        if (is_easy_rent_member)
            EventBus.getDefault().post(new CheckConsistentDate().setHotelOrder(false));
        else {
            ToastUtils.showShort("您当前还不是轻松租会员，请先申请");
            EasyRentApplyActivity_.intent(this).start();
        }
        // Allows dismissal even after the host has saved its state, so no IllegalStateException is
        // thrown, but the dismissal may not survive a state restore.
        dismissAllowingStateLoss();
    }

    @Click
    void normal_price_fl() {
        EventBus.getDefault().post(new CheckConsistentDate().setHotelOrder(false));
        dismissAllowingStateLoss();
    }

    @Click
    void hotel_tv() {
        EventBus.getDefault().post(new CheckConsistentDate().setHotelOrder(true));
        dismissAllowingStateLoss();
    }
}
