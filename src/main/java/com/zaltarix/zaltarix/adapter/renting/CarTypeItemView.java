/*
 * Shows one car category row in the car-type selection list and handles taps on it. bind copies a
 * CarTypeEntity into the row's views and uses the model's fields to choose which notices, price
 * and usable or unusable layout to show. Expand state lives on the model rather than on the view.
 * showDayPrice either toggles isShowDayPriceIcon when the day list is already loaded, or fetches
 * the list through ComputePriceService and stores it on the model. In both cases it asks the
 * parent CarTypeAdapter to re-bind, so bind redraws the calendar. Choosing the car caches the
 * model and posts an EventBus event; other taps open detail, promotion or membership screens.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.Cache;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.easyrent.EasyRentActivity_;
import com.zaltarix.zaltarix.activity.easyrent.EasyRentApplyActivity_;
import com.zaltarix.zaltarix.activity.renting.OtherSelectActivity_;
import com.zaltarix.zaltarix.activity.renting.PromotionDetailDialog_;
import com.zaltarix.zaltarix.activity.renting.SelectCarTypeActivity;
import com.zaltarix.zaltarix.activity.store.CarDetailActivity_;
import com.zaltarix.zaltarix.db.snappydb.dao.CarTypeDao;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao;
import com.zaltarix.zaltarix.event.OrderDetailChangeCarCategoryEvent;
import com.zaltarix.zaltarix.event.ShowGroupEveryRentEvent;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.model.ProSubmit;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.ComputePriceService;
import com.zaltarix.zaltarix.utils.DisplayUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

@EViewGroup(R.layout.item_select_car_type)
public class CarTypeItemView extends RelativeLayout {

    @Bean
    BaseService baseService;

    @Bean
    StoreDao storeDao;

    @Bean
    CarTypeDao carTypeDao;

    @Bean
    ComputePriceService computePriceService;

    @Bean
    PreferenceDao preferenceDao;

    @Bean
    Cache cache;

    @Bean
    EveryDayRentAdapter everyDayRentAdapter;

    @Bean
    CarTypePromotionAdapter carTypePromotionAdapter;

    /**
     * Context given to the constructor. The helpers at the end of the class cast it to
     * SelectCarTypeActivity, and other handlers cast it to BaseActivity or FragmentActivity, so
     * those features work only under such hosts.
     */
    Context context;

    /**
     * Set by bind. showDayPrice calls notifyDataSetChanged on it so every row is bound again from
     * its own model.
     */
    CarTypeAdapter parentAdapter;

    /**
     * Last bound entity. The click handlers read it without a check, so they assume bind has
     * already run with a non-null model.
     */
    CarTypeEntity model;

    @ViewById
    FrameLayout carLayout;

    @ViewById
    public SimpleDraweeView carImage;
    @ViewById
    LinearLayout carMemoLayout;
    @ViewById
    public TextView typeName;
    @ViewById
    public TextView typeMemo;
    @ViewById
    LinearLayout priceLayout;
    @ViewById
    public TextView price;
    @ViewById
    public ImageView img1;
    @ViewById
    public ImageView img2;
    @ViewById
    public LinearLayout bodyLinearLayout;

    @ViewById
    public LinearLayout showDayPrice;
    @ViewById
    public TextView moreSelect;
    @ViewById
    public ImageView showDayPriceIcon;

    @ViewById
    CircularProgressBar loadingDatePriceIcon;
    @ViewById
    LinearLayout layout2;
    @ViewById
    TextView text1;
    @ViewById
    LinearLayout layout3;
    @ViewById
    TextView text2;
    @ViewById
    ListView promotionListView;

    @ViewById
    public LinearLayout cal;
    @ViewById
    View easy_rent_note_ll;
    @ViewById
    TextView easy_rent_note_tv;
    @ViewById
    androidx.recyclerview.widget.RecyclerView gridView;
    @ViewById
    TextView ysq;

    @ViewById
    TextView easy_rent_holiday_points_tv;
    @ViewById
    View easy_rent_holiday_points_ll;

    /**
     * Chooses which event carMemoLayout posts when the car is chosen.
     */
    boolean isFromOrderDetail;

    /**
     * Grid height from the layout, saved the first time an expanded row with days is bound and
     * before that height is overridden. It stays null until then.
     */
    private Integer gridViewDefaultHeight;

    public CarTypeItemView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Does nothing for a null model. Any exception is printed and swallowed, which can leave the
     * row only partly updated.
     */
    public void bind(CarTypeEntity model, final CarTypeAdapter parentAdapter, boolean isMV, boolean isFromOrderDetail) {
        try {
            if (model != null) {
                this.parentAdapter = parentAdapter;
                this.model = model;
                this.isFromOrderDetail = isFromOrderDetail;
                if (TextUtils.isEmpty(model.getEasy_rent_holiday_points())) {
                    easy_rent_holiday_points_ll.setVisibility(View.GONE);
                } else {
                    easy_rent_holiday_points_tv.setText(model.getEasy_rent_holiday_points());
                    easy_rent_holiday_points_ll.setVisibility(View.VISIBLE);
                }

                // For members, the membership note takes priority and hides the consistency notice
                // in layout2. The note is also kept in easy_rent_warning so that tapping the car
                // shows it instead of choosing the car.
                if (isEasyRentMember() && model.getEasy_rent_consistent() != null && !TextUtils.isEmpty(model.getEasy_rent_consistent().getConsistent_desc())) {
                    easy_rent_note_ll.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.GONE);
                    easy_rent_warning = model.getEasy_rent_consistent().getConsistent_desc();
                    easy_rent_note_tv.setText(easy_rent_warning);
                } else {
                    easy_rent_note_ll.setVisibility(View.GONE);
                    // Cleared so that a row re-bound for a non-member or for another car does not
                    // keep blocking the selection.
                    easy_rent_warning = "";
                    if (model.getConsistent() != null && model.getConsistent().isNeed_consistent()) {
                        layout2.setVisibility(View.VISIBLE);
                        text1.setText(model.getConsistent().getConsistent_desc());
                    } else {
                        layout2.setVisibility(View.GONE);
                    }
                }
                if (StringUtils.isNotBlank(model.getPreview_new_image_url())) {
                    carImage.setImageURI(model.getPreview_new_image_url());
                } else {
                    carImage.setImageURI((String) null);
                }
                typeName.setText(model.getCategory_name());

                // Joins the non-blank parts with spaces. For example, "1.5L", "AT" and "5" give
                // "1.5L AT 5座". A blank displacement makes the text start with a space.
                StringBuilder sb = new StringBuilder();
                if (StringUtils.isNotBlank(model.getDisplacement())) {
                    sb.append(model.getDisplacement());
                }
                if (StringUtils.isNotBlank(model.getGear_name())) {
                    sb.append(" ").append(model.getGear_name());
                }
                if (StringUtils.isNotBlank(model.getSeat_qty())) {
                    sb.append(" ").append(model.getSeat_qty()).append("座");
                }
                if (StringUtils.isNotBlank(model.getVehicle_name())) {
                    sb.append(" ").append(model.getVehicle_name());
                }
                typeMemo.setText(sb);

                if (model.getDiscount() != null && StringUtils.isNotBlank(model.getDiscount().getPromotion_name())) {
                    layout3.setVisibility(View.VISIBLE);
                    text2.setText(model.getDiscount().getPromotion_name());
                } else {
                    layout3.setVisibility(View.GONE);
                }

                // The promotion adapter is attached on every bind. A missing or empty list clears
                // it, so a re-bound row shows no earlier promotions.
                promotionListView.setAdapter(carTypePromotionAdapter);

                if (model.getPromotions_list() != null && model.getPromotions_list().size() > 0) {
                    carTypePromotionAdapter.replaceAll(model.getPromotions_list());
                } else {
                    carTypePromotionAdapter.removeAll();
                }

                // INVISIBLE rather than GONE keeps the space of the price slot in the layout.
                if (StringUtils.isBlank(model.getAverage_price())) {
                    priceLayout.setVisibility(View.INVISIBLE);
                } else {
                    priceLayout.setVisibility(View.VISIBLE);
                    price.setText("¥" + model.getAverage_price());
                }
                // A usable category is chosen by tapping carMemoLayout and can expand its day
                // prices. An unusable one greys the body, hides the expander and makes the whole
                // body clickable instead.
                if (model.is_able_use()) {
                    bodyLinearLayout.setBackgroundResource(R.color.white);
                    bodyLinearLayout.setClickable(false);
                    carMemoLayout.setClickable(true);
                    moreSelect.setVisibility(View.GONE);
                    img2.setVisibility(View.GONE);
                    img1.setVisibility(View.VISIBLE);
                    showDayPrice.setVisibility(View.VISIBLE);
                } else {
                    bodyLinearLayout.setBackgroundResource(R.color.selectCarTypeBody);
                    bodyLinearLayout.setClickable(true);
                    carMemoLayout.setClickable(false);
                    moreSelect.setVisibility(View.VISIBLE);
                    img2.setVisibility(View.VISIBLE);
                    img1.setVisibility(View.GONE);
                    showDayPrice.setVisibility(View.GONE);
                }
                gridView.setAdapter(everyDayRentAdapter);
                ysq.setText(model.getPre_authorization_price() + "");

                // 如果已经展开了
                if (model.isShowDayPriceIcon() && model.getEvent() != null) {
                    // With a day list, the calendar is shown and sized. An empty list keeps the
                    // calendar hidden, but the row still counts as expanded.
                    if (model.getEvent().getList() != null && model.getEvent().getList().size() > 0) {
                        // Lists with fewer than 22 entries get a fixed 140dp grid. Longer lists
                        // get back the height the layout had before any change.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridView.getLayoutParams();
                        // Saved only once per view, so a later bind of a short list cannot replace
                        // the original height with 140dp. For example, 10 days gives 140dp and 30
                        // days gives the saved height.
                        if (gridViewDefaultHeight == null) {
                            gridViewDefaultHeight = layoutParams.height;
                        }
                        if (model.getEvent().getList().size() < 22) {
                            layoutParams.height = DisplayUtils.dip2px(140);
                        } else {
                            layoutParams.height = gridViewDefaultHeight;
                        }
                        everyDayRentAdapter.setNewData(model.getEvent().getList());
                        showDayPriceIcon.setImageResource(R.mipmap.select_car_icon_4);
                        cal.setVisibility(View.VISIBLE);
                        // Marks the days as loaded, so the next tap on showDayPrice only toggles
                        // and does not fetch again.
                        model.setGetCel(true);
                    } else {
                        cal.setVisibility(View.GONE);
                    }
                    // Hides the spinner that showDayPrice showed while the request was running.
                    loadingDatePriceIcon.setVisibility(View.GONE);
                    showDayPriceIcon.setVisibility(View.VISIBLE);
                } else {
                    showDayPriceIcon.setImageResource(R.mipmap.select_car_icon_3);
                    cal.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
    }

    /**
     * Asks SelectCarTypeActivity to change the rent dates for the consistency promotion and this
     * category. It does nothing under other hosts or when there is no consistency data.
     */
    @Click
    void change_date_tv() {
        if (model.getConsistent() != null && context instanceof SelectCarTypeActivity) {
            ((SelectCarTypeActivity) context).changeRentDate(model.getConsistent().getPromotion_id(), model.getId());
        }
    }

    /**
     * Non-empty only when bind found a membership note for a member. carMemoLayout shows it
     * instead of choosing the car.
     */
    private String easy_rent_warning;

    /**
     * Chooses the car only if nothing blocks it. The membership warning is checked first and then
     * a consistency requirement; either one shows a toast and stops.
     */
    @Click
    void carMemoLayout() {
        if (!TextUtils.isEmpty(easy_rent_warning)) {
            ToastUtils.showShort(easy_rent_warning);
        } else if (model.getConsistent() != null && model.getConsistent().isNeed_consistent()) {
            ToastUtils.showLong(model.getConsistent().getConsistent_desc());
        } else {
            // The model is cached through carTypeDao before posting.
            // OrderDetailChangeCarCategoryEvent carries no data, while the ProSubmit event carries
            // the model itself.
            baseService.saveToCache(carTypeDao, model);
            if (isFromOrderDetail) {
                EventBus.getDefault().post(new OrderDetailChangeCarCategoryEvent());
            } else {
                EventBus.getDefault().post(new ProSubmit().setCarTypeEntity(model));
            }
        }
    }

    /**
     * Only clickable for unusable categories, as set in bind. It caches the model and opens
     * OtherSelectActivity with the day-rent channel id, which is null outside
     * SelectCarTypeActivity.
     */
    @Click
    void bodyLinearLayout() {
        baseService.saveToCache(carTypeDao, model);
        OtherSelectActivity_.intent(context).easyRentOrderChannelId4DayPrice(getEasyRentChannelId4DayRent()).start();
    }

    /**
     * Once the days are loaded, a tap only flips isShowDayPriceIcon and re-binds. Otherwise it
     * reads the store and the take and return times from the cache and starts a request, showing
     * the spinner instead of the arrow.
     */
    @Click
    void showDayPrice() {
        if (model.isGetCel()) {//是否已经获取了展开信息
            model.setShowAnim(true);
            if (model.isShowDayPriceIcon()) {
                model.setShowDayPriceIcon(false);
                parentAdapter.notifyDataSetChanged();
            } else {
                model.setShowDayPriceIcon(true);
                parentAdapter.notifyDataSetChanged();
            }
        } else {
            if (model != null) {
                Store store = baseService.getDataFromCache(storeDao);
                String cartageId = model.getId();
                String takeAt = baseService.getDataFromCache(preferenceDao, PreferenceDao.TAKE_AT_TIME, String.class);
                String returnAt = baseService.getDataFromCache(preferenceDao, PreferenceDao.RETURN_AT_TIME, String.class);
                loadingDatePriceIcon.setVisibility(View.VISIBLE);
                showDayPriceIcon.setVisibility(View.GONE);

                // Captured now because this view can be bound to another car before the response
                // arrives. The result must be stored on the car that asked for it.
                final CarTypeEntity requestModel = model;
                // The subscription is registered with the host, so this cast needs a BaseActivity.
                // Any exception is printed and reported through MobclickAgent.
                try {
                    ((BaseActivity) context).addSubscription(computePriceService.getGroupDayRentsFromNetAndPost(store.getId(), takeAt, returnAt, cartageId, null, getEasyRentChannelId4DayRent(), new Action1<ShowGroupEveryRentEvent>() {
                        @Override
                        public void call(ShowGroupEveryRentEvent evt) {
                            showDayPrice(requestModel, evt);
                        }
                    }));
                } catch (Exception e) {
                    e.printStackTrace();
                    MobclickAgent.reportError(context, e);
                }
            }
        }

    }

    /**
     * An empty or missing list still stores the event and marks the requesting row's model
     * expanded; the toast only informs. The parent adapter then re-binds the rows from their models.
     */
    private void showDayPrice(CarTypeEntity target, ShowGroupEveryRentEvent event) {
        if (event.getList() == null || event.getList().size() == 0) {
            ToastUtils.showShort("暂无报价");
        }

        // Stored on the target model rather than on this view. The re-bind that follows draws it
        // in whichever row now shows that model.
        target.setShowAnim(true);
        target.setEvent(event);
        target.setShowDayPriceIcon(true);
        parentAdapter.notifyDataSetChanged();
    }

    /**
     * Tapping the image area opens the car detail for this category id.
     */
    @Click
    void carLayout() {
        CarDetailActivity_.intent(context).catageId(model.getId()).start();
    }

    /**
     * Opens the dialog for the default discount as the default promotion. It first copies the
     * model's promotion id onto the discount object it got from the model. Exceptions, such as a
     * missing discount or a host that is not a FragmentActivity, are printed and ignored.
     */
    @Click
    void layout3() {
        try {
            CarTypeEntity.Promotion carTypePromotion = model.getDiscount();
            carTypePromotion.setPromotion_id(model.getPromotion_id());
            PromotionDetailDialog_.builder().promotion(carTypePromotion).carType(model).isDefault(true).promotionName(carTypePromotion.getPromotion_name()).promotionDesc(carTypePromotion.getPromotion_desc()).orderChannelId(getOrderChannelId()).build().show(((FragmentActivity) context).getSupportFragmentManager(), "PromotionDetailDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the same dialog for a tapped list promotion, with isDefault false and without copying
     * any id.
     */
    @ItemClick
    void promotionListViewItemClicked(CarTypeEntity.Promotion item) {
        PromotionDetailDialog_.builder().promotion(item).carType(model).isDefault(false).promotionName(item.getPromotion_name()).promotionDesc(item.getPromotion_desc()).orderChannelId(getOrderChannelId()).build().show(((FragmentActivity) context).getSupportFragmentManager(), "PromotionDetailDialog");
    }

    @Click
    void easy_rent_upgrade_tv() {
        EasyRentActivity_.intent(context).start();
    }

    @Click
    void easy_rent_holiday_points_tv() {
        EasyRentApplyActivity_.intent(context).start();
    }

    /**
     * This helper and the two below read values from the host only when it is a
     * SelectCarTypeActivity, and otherwise return null or false. Outside that screen no channel
     * ids are sent, and the membership note never shows.
     */
    private String getEasyRentChannelId4DayRent() {
        if (context instanceof SelectCarTypeActivity) {
            return ((SelectCarTypeActivity) context).getChannelId();
        } else {
            return null;
        }
    }

    private String getOrderChannelId() {
        if (context instanceof SelectCarTypeActivity) {
            return ((SelectCarTypeActivity) context).getOrderChannelId();
        } else {
            return null;
        }
    }

    private boolean isEasyRentMember() {
        if (context instanceof SelectCarTypeActivity) {
            return ((SelectCarTypeActivity) context).isEasyRentMember();
        } else {
            return false;
        }
    }
}
