/*
 * Shows the car types that can be rented for a chosen city, take and return stores and times, and
 * leads from a chosen car type to order confirmation. Intent extras fill the header first. The
 * member's personal info is loaded next, then the title tabs, then the car list. This order means
 * the easy-rent pricing flag and order channel are set before the list request reads them. Tab
 * clicks filter the last list the server sent. Event-bus handlers for time, store and membership
 * changes update the shared stores, calendars and formatted time strings, then fetch the list
 * again. From each row the user can open promotion details, daily rent, a store change or the
 * order screen.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.easyrent.EasyRentActivity_;
import com.zaltarix.zaltarix.activity.easyrent.EasyRentNewUpgradeActivity;
import com.zaltarix.zaltarix.activity.hitchhiking.SelectStoreActivity;
import com.zaltarix.zaltarix.activity.order.OrderConfirmActivity;
import com.zaltarix.zaltarix.activity.personal.TicketsListActivity;
import com.zaltarix.zaltarix.activity.personal.coupon.CouponListActivity;
import com.zaltarix.zaltarix.activity.store.CarDetailActivity;
import com.zaltarix.zaltarix.activity.store.SearchStoreActivity;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.event.FinishSelectDateTimeEvent;
import com.zaltarix.zaltarix.event.RefreshCarCategoryEvent;
import com.zaltarix.zaltarix.event.ReturnStoreEvent;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.model.CarTypeListEntity;
import com.zaltarix.zaltarix.model.CarTypeListResultEntity;
import com.zaltarix.zaltarix.model.CarTypePromotionAvailableTimeEntity;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.model.ImInfoEntity;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.model.StoreBookingTime;
import com.zaltarix.zaltarix.model.StoreDetail;
import com.zaltarix.zaltarix.model.UpgradeNewEasyRentEntity;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.CarTypePromotionAvailableTimeService_;
import com.zaltarix.zaltarix.service.CarTypeService;
import com.zaltarix.zaltarix.service.CarTypeService_;
import com.zaltarix.zaltarix.service.GuangGaoService_;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.service.StoreBookingTimeService_;
import com.zaltarix.zaltarix.service.StoreService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.DialogUtils;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.utils.TUIUtils;
import com.zaltarix.zaltarix.utils.TimeUtils;
import com.zaltarix.zaltarix.utils.UiUtils;
import com.zaltarix.zaltarix.widget.CenterLayoutManager;
import com.zaltarix.zaltarix.widget.MyDividerItemDecoration;
import com.socks.library.KLog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ButterKnife binds the view fields below in onCreate, so none of them may be used before that
 * call.
 */
@SuppressLint("NonConstantResourceId")
public class SelectCarCategoriesActivity extends BaseActivity {

    @BindView(R.id.title_rv)
    RecyclerView titleRv;
    @BindView(R.id.car_categories_rv)
    RecyclerView carCategoriesRv;
    @BindView(R.id.take_tv)
    TextView takeTv;
    @BindView(R.id.return_tv)
    TextView returnTv;
    @BindView(R.id.lease_tv)
    TextView leaseTv;

    /**
     * City from the launch intent. Its id is sent with every car list request and is passed to the
     * take-store search.
     */
    private City city;
    /**
     * Take time as chosen. The events that change it also call initStoreAndTime, which redoes the
     * formatted strings below.
     */
    private Calendar take_calendar;
    private Calendar return_calendar;
    /**
     * Full date-time text for the take time, built by initStoreAndTime. Every server request and
     * launched screen uses it, not the Calendar, so it must be rebuilt whenever take_calendar
     * changes.
     */
    private String take_calendar_full_format;
    private String return_calendar_full_format;
    /**
     * Take store. getStoreIMInfo also writes the store's chat user id and name onto this object,
     * and onClickServer later reads them back.
     */
    private Store take_store;
    private Store return_store;
    private String lease;
    /**
     * Edit popup, built on the first call to showPopupWindow and reused after that. The
     * popwindow_* views below stay null until it has been built.
     */
    private PopupWindow popWindow;
    private TextView popwindow_take_store_tv;
    private TextView popwindow_return_store_tv;
    private TextView popwindow_take_time_tv;
    private TextView popwindow_return_time_tv;
    private TextView popwindow_lease_tv;
    /**
     * Full car type list from the last good list response, with discounts already moved into the
     * promotion lists. Tab clicks filter this list without asking the server again.
     */
    private List<CarTypeEntity> car_categories_origin;
    /**
     * Selected vehicle-type tab. The default matches the first tab that getCarTitles puts in front
     * of the server's types, so the first list shows every car.
     */
    private String category = "全部";
    /**
     * Type value of the remind tab that offers the easy-rent upgrade coupon. Both the tab filter
     * and RemindTitleAdapter compare against it.
     */
    private final String TAB_TYPE_NEW_EASY_RENT_UPGRADE_COUPON = "new_easy_rent_upgrade_coupon_tab";
    private final String TAB_TYPE_EASY_RENT_OVER_DUE = "easy_rent_overdue_remind_tab";
    /**
     * Car type picked last in submit. goOrderDetail reads this field instead of taking the car
     * type as a parameter.
     */
    private CarTypeEntity carTypeEntity;
    /**
     * True when the list shows easy-rent prices. getAccountData turns it on only for members with
     * an easy_rent order channel. The price button flips it, and onEasyRentNewUpgrade turns it
     * off.
     */
    private boolean isShowEasyRentPrice;
    @BindView(R.id.edit_ll)
    LinearLayout editLl;
    @BindView(R.id.change_show_price_btn)
    Button changeShowPriceBtn;
    private BaseData.ResultEntity baseDataResult;
    /**
     * Channel id of the member's easy_rent order channel. getOrderChannelId hands it out only
     * while isShowEasyRentPrice is true.
     */
    private String orderChannelId;
    /**
     * Index of the highlighted title tab. Zero is the all-types tab.
     */
    private int titleSelectedPosition = 0;
    /**
     * Whether each row's extra promotion list is open, keyed by row position. initCarCategories
     * clears it because each new list reuses the positions.
     */
    private SparseBooleanArray promotionShowMoreArray = new SparseBooleanArray();
    @BindView(R.id.rvTitleAd)
    RecyclerView adTitleRv;
    @BindView(R.id.rvTitleRemind)
    RecyclerView rvTitleRemind;
    private PersonalCenter.ResultEntity personalResult;
    @BindView(R.id.unused_tickets_no_tv)
    TextView unusedTicketsNoTv;
    @BindView(R.id.unused_tickets_lly)
    View unusedTicketsLly;
    @BindView(R.id.iv_ticket)
    View iv_ticket;
    @BindView(R.id.iv_ticket_close)
    View iv_ticket_close;
    @BindView(R.id.iv_server)
    View iv_server;

    /**
     * Last list response. goOrderDetail needs it to find the real stores when the response is
     * flagged is_hhd.
     */
    private CarTypeListResultEntity carTypeListEntityResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initIntentData must run before initStoreAndTime, because the latter reads the stores and
        // calendars it sets. getAccountData starts the chain of requests that ends in the car
        // list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_categories);
        ButterKnife.bind(this);
        initIntentData();
        initStoreAndTime();
        getGuanggao();
        getAccountData();
        // The divider is added once here. Later list loads replace the adapter but keep this
        // RecyclerView, so they do not add it again.
        carCategoriesRv.addItemDecoration(new MyDividerItemDecoration(this, true));
    }

    private void initIntentData() {
        Intent intent = getIntent();
        // The keys must match the ones written by the static startActivity that takes the city,
        // stores, times and lease.
        city = (City) intent.getSerializableExtra("ARG_CITY");
        take_calendar = (Calendar) intent.getSerializableExtra("ARG_TAKE_TIME");
        return_calendar = (Calendar) intent.getSerializableExtra("ARG_RETURN_TIME");
        take_store = (Store) intent.getSerializableExtra("ARG_TAKE_STORE");
        return_store = (Store) intent.getSerializableExtra("ARG_RETURN_STORE");
        lease = intent.getStringExtra("ARG_LEASE");
    }

    private void initStoreAndTime() {
        // Each header cell shows the store name above the short month-day-time text.
        String takeStr = take_store.getName() + "\n" + TimeUtils.dfMonthDayHourMinute.format(take_calendar.getTime());
        takeTv.setText(takeStr);
        String returnStr = return_store.getName() + "\n" + TimeUtils.dfMonthDayHourMinute.format(return_calendar.getTime());
        returnTv.setText(returnStr);
        leaseTv.setText(lease);
        // Rebuilds the full-format strings from the current calendars. Any code that changes a
        // calendar must call this before asking for the car list again.
        take_calendar_full_format = TimeUtils.dfYearMonthDayHourMinute.format(take_calendar.getTime());
        return_calendar_full_format = TimeUtils.dfYearMonthDayHourMinute.format(return_calendar.getTime());
    }


    private void getGuanggao() {
        // The ad city comes from the cached city, not the intent's city. When nothing is cached
        // the id stays null and goes to the request as an empty string.
        final City city = GuangGaoService_.getInstance_(this).getDataFromCache(CityDao_.getInstance_(this));
        String cityId = null;
        if (city != null) {
            cityId = city.getId();
        }
        // Ads come back through a callback. The service filters them for this screen before
        // initAdView shows them.
        addSubscription(GuangGaoService_.getInstance_(this).getAll(StringUtils.trimToEmpty(cityId), result -> GuangGaoService_.getInstance_(SelectCarCategoriesActivity.this).filterCarTypeGuanggao(result, guangGao -> initAdView(guangGao))));
    }

    private void initAdView(List<GuangGao.ResultEntity> resultEntityList) {
        // With no ads the ad bar keeps no adapter and stays empty.
        if (resultEntityList == null || resultEntityList.size() == 0) {
            return;
        }
        AdTitleAdapter adTitleAdapter = new AdTitleAdapter(resultEntityList);
        adTitleRv.setAdapter(adTitleAdapter);
        // Safe to add the divider here without a check, because getGuanggao runs only from
        // onCreate.
        adTitleRv.addItemDecoration(new MyDividerItemDecoration(this));
    }

    private void getCarTitles() {
        BaseDataService_.getInstance_(this)
                .getBaseData(this)
                .subscribe(new BaseRx2Observer<BaseData>(this, true) {
                    @Override
                    public void onNext(BaseData baseData) {
                        // If the base data has no result, the tabs, remind tabs and the car list
                        // request are all skipped.
                        baseDataResult = baseData.getResult();
                        if (baseDataResult == null) {
                            return;
                        }
                        // The server sends vehicle types as one comma-separated string, and an
                        // all-types tab is put in front. For example "SUV,MPV" gives the tabs all,
                        // SUV and MPV, at positions 0 to 2.
                        String categoryTitle = "全部," + baseDataResult.getCar_category_vehicle_type();
                        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(SelectCarCategoriesActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        titleRv.setLayoutManager(centerLayoutManager);
                        CommonAdapter<String> commonAdapter = new CommonAdapter<String>(SelectCarCategoriesActivity.this, R.layout.item_car_categories_title, Arrays.asList(categoryTitle.split(","))) {
                            @SuppressLint("NotifyDataSetChanged")
                            @Override
                            protected void convert(ViewHolder holder, String title, int position) {
                                View rootView = holder.getView(R.id.rootView);
                                TextView titleTv = holder.getView(R.id.title_tv);
                                View indicate_iv = holder.getView(R.id.indicate_iv);
                                // Only the tab at titleSelectedPosition gets blue, bold 18 text
                                // and a visible indicator. The rest get black 12 text with the
                                // indicator INVISIBLE, so every tab keeps the same layout space.
                                if (position == titleSelectedPosition) {
                                    titleTv.setTextColor(0xff24a9fa);
                                    titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    titleTv.setTextSize(18);
                                    indicate_iv.setVisibility(View.VISIBLE);
                                } else {
                                    titleTv.setTextColor(0xff000000);
                                    titleTv.setTextSize(12);
                                    titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                    indicate_iv.setVisibility(View.INVISIBLE);
                                }
                                titleTv.setText(title);
                                rootView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tab clicks are ignored until a car list has loaded,
                                        // because there is nothing to filter yet.
                                        if (ListUtils.isEmpty(car_categories_origin)) {
                                            return;
                                        }
                                        titleRv.smoothScrollToPosition(position);
                                        titleSelectedPosition = position;
                                        // Rebinds every tab so the old selection loses its
                                        // highlight. Then the list is filtered locally by the
                                        // clicked title.
                                        notifyDataSetChanged();
                                        category = title;
                                        onTitleClick();
                                    }
                                });
                            }
                        };
                        titleRv.setAdapter(commonAdapter);
                        // The car list is requested only once the base data and tabs exist, so a
                        // tab click always has a filter source in place.
                        getCarCategories();
                        List<BaseData.ResultEntity.SelectCarCategoryRemindTabsEntity> remindTitles = baseDataResult.getSelect_car_category_remind_tabs();
                        // Remind tabs depend on the member's data. They are shown only when
                        // getAccountData has loaded personal info, which happens only for a
                        // logged-in user.
                        if (personalResult != null && remindTitles != null && remindTitles.size() > 0) {
                            // Drop the remind tabs that do not apply to the current member
                            for (int i = 0; i < remindTitles.size(); i++) {
                                // If the member is not on easy rent or cannot upgrade, every tab
                                // is dropped. For a member already on the new easy rent, the
                                // upgrade-coupon tab is dropped too. The i-- makes the loop look
                                // again at the item that moved into the freed index. The continue
                                // skips the next check for that moved item until the next pass.
                                if (!personalResult.getMemberships().isEasy_rent() || !personalResult.isCan_upgrade_easy_rent() || (personalResult.isIs_new_easy_rent() && TAB_TYPE_NEW_EASY_RENT_UPGRADE_COUPON.equals(remindTitles.get(i).getType()))) {
                                    // This removes items from the list inside baseDataResult
                                    // itself, not from a copy.
                                    remindTitles.remove(i);
                                    i--;
                                    continue;
                                }
                                // The overdue-reminder tab is kept only when the member has expiry
                                // notices turned on in the app.
                                if (!personalResult.isIs_expire_notice_on_app() && TAB_TYPE_EASY_RENT_OVER_DUE.equals(remindTitles.get(i).getType())) {
                                    remindTitles.remove(i);
                                    i--;
                                }
                            }
                            RemindTitleAdapter remindTitleAdapter = new RemindTitleAdapter(remindTitles);
                            rvTitleRemind.setAdapter(remindTitleAdapter);
                            // getCarTitles runs again after every refresh, so the divider is added
                            // only the first time.
                            if (rvTitleRemind.getItemDecorationCount() == 0) {
                                rvTitleRemind.addItemDecoration(new MyDividerItemDecoration(SelectCarCategoriesActivity.this));
                            }
                        }

                        if (baseDataResult.getDraw_tickets_enable() != null) {
                            // The ticket banner and its close button both follow the same server
                            // flag. The flag is read only when the draw-ticket config is present.
                            iv_ticket.setVisibility(baseDataResult.getDraw_tickets_enable().isEnable_in_select_car_category() ? View.VISIBLE : View.GONE);
                            iv_ticket_close.setVisibility(baseDataResult.getDraw_tickets_enable().isEnable_in_select_car_category() ? View.VISIBLE : View.GONE);
                        }

                        if (baseDataResult.getImAppConfig() != null && baseDataResult.getImAppConfig().isAndroid_im_switch()) {
                            // The chat button is looked up only when the server has the Android
                            // chat switch on.
                            getStoreIMInfo();
                        }

                    }
                });
    }

    private void getStoreIMInfo() {
        // The chat button stays hidden until the take store's detail shows it supports chat. This
        // runs again every time the take store changes, so the button never stays up for the old
        // store.
        iv_server.setVisibility(View.GONE);
        StoreService_.getInstance_(this).getStoreDetail(this, take_store.getId()).subscribe(new BaseRx2Observer<StoreDetail>() {

            @Override
            public void onNext(StoreDetail resultEntity) {
                // The switch is checked again because baseDataResult can change while the store
                // request is running. The store's chat identity is copied onto take_store so
                // onClickServer can open a chat with it.
                if (resultEntity.getResult().isSupportIM() && baseDataResult != null && (baseDataResult.getImAppConfig() != null && baseDataResult.getImAppConfig().isAndroid_im_switch())) {
                    take_store.setIm_user_id(resultEntity.getResult().getIm_user_id());
                    take_store.setIm_user_name(resultEntity.getResult().getIm_user_name());
                    iv_server.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Click handler for the chat button. It needs a login, then fetches the user's own chat
     * credentials before opening a chat with the take store's chat user.
     */
    public void onClickServer(View view) {
        if (isNotLogin()) {
            return;
        }

        PersonalCenterService_.getInstance_(this).getIMInfo(this).subscribe(new BaseRx2Observer<ImInfoEntity>() {

            @Override
            public void onNext(ImInfoEntity resultEntity) {
                String imUserId = resultEntity.getResult().getIm_user_id();
                String userSig = resultEntity.getResult().getUser_sig();

                // If the user id or the signature is blank, the user is asked to log in again and
                // no chat is started.
                if (StringUtils.isBlank(imUserId, userSig)) {
                    toast("若要使用该功能，请重新登录");
                    return;
                }
                TUIUtils.getInstance().chatCheckLogin(SelectCarCategoriesActivity.this,
                        imUserId, userSig,
                        take_store.getIm_user_id(), take_store.getIm_user_name());

            }
        });
    }

    /**
     * Applies the current tab to the full list and rebuilds the rows. It runs after a tab click
     * and after each new list arrives.
     */
    private void onTitleClick() {
        List<CarTypeEntity> filterCars = CarTypeService.filterCarByCategory(car_categories_origin, category);
        initCarCategories(filterCars);
    }

    /**
     * Loads personal info for a logged-in user, then calls getCarTitles. Guests go straight to
     * getCarTitles. getCarTitles in turn requests the car list, so the easy-rent flag and channel
     * id below are set before that request.
     */
    private void getAccountData() {
        if (LoginService_.getInstance_(this).isLogin()) {
            PersonalCenterService_.getInstance_(this).getPersonalInfo(SelectCarCategoriesActivity.this).subscribe(new BaseRx2Observer<PersonalCenter>() {
                @Override
                public void onNext(PersonalCenter personalCenter) {
                    // A response with no result leaves personalResult and the pricing fields as
                    // they were.
                    if (personalCenter.getResult() != null) {
                        personalResult = personalCenter.getResult();
                        // Easy-rent prices are offered only to members not on the new easy rent
                        // who have a long-term mortgage. They also need an order channel with code
                        // easy_rent, and the first such channel's id is kept.
                        if (!personalCenter.getResult().isIs_new_easy_rent() && personalCenter.getResult().isHas_long_term_mortgage()) {
                            if (ListUtils.isNotEmpty(personalCenter.getResult().getOrder_channels())) {
                                for (PersonalCenter.ResultEntity.OrderChannelsEntity orderChannelEntity : personalCenter.getResult().getOrder_channels()) {
                                    if ("easy_rent".equals(orderChannelEntity.getOrder_channel_code())) {
                                        orderChannelId = orderChannelEntity.getOrder_channel_id();
                                        isShowEasyRentPrice = true;
                                        break;
                                    }
                                }
                            }
                        }
                        int unusedTicketsAmount = personalCenter.getResult().getAll_tickets();
                        // The unused-ticket banner is only ever made visible here. With zero
                        // tickets it keeps the visibility it already had.
                        if (unusedTicketsAmount > 0) {
                            unusedTicketsLly.setVisibility(View.VISIBLE);
                            unusedTicketsNoTv.setText(String.format("您有%d张租车券在召唤您使用", unusedTicketsAmount));
                        }
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // The titles, and through them the car list, load from onComplete. So they
                    // wait for the personal-info request to finish.
                    getCarTitles();
                }
            });
        } else {
            getCarTitles();
        }
    }

    /**
     * Opens the coupon list with mode 2.
     */
    public void onClickUnusedTickets(View view) {
        CouponListActivity.startActivity(this, 2);
    }

    private void getCarCategories() {
        // Asks for the list with the current times, city, stores and channel. The last argument is
        // the inverse of isShowEasyRentPrice, so the server is told which price set to return.
        CarTypeService_.getInstance_(this)
                .getCarCategories(this, take_calendar_full_format, return_calendar_full_format,
                        city.getId(), getOrderChannelId(), take_store.getId(), return_store.getId(), !isShowEasyRentPrice)
                .subscribe(new BaseRx2Observer<CarTypeListEntity>(this, true) {
                    @Override
                    public void onNext(CarTypeListEntity carTypeListEntity) {
                        carTypeListEntityResult = carTypeListEntity.getResult();
                        // An empty or missing result returns early, so the rows from the last load
                        // stay on screen.
                        if (carTypeListEntityResult == null || ListUtils.isEmpty(carTypeListEntityResult.getCar_categories())) {
                            return;
                        }
                        // The button is set visible only in easy-rent mode. In regular mode only
                        // its label changes, so after the user toggles back it keeps the
                        // visibility it already had.
                        if (isShowEasyRentPrice) {
                            changeShowPriceBtn.setText("切换为常规价格");
                            changeShowPriceBtn.setVisibility(View.VISIBLE);
                        } else {
                            changeShowPriceBtn.setText("切换为轻松租价格");
                        }
                        car_categories_origin = carTypeListEntityResult.getCar_categories();
                        // The discounts must be moved into the promotion lists before onTitleClick
                        // builds the rows, so they show as chips.
                        addDiscountToPromotionList();
                        onTitleClick();
                    }
                });
    }

    // Puts each car type's discount at the head of its promotion list
    private void addDiscountToPromotionList() {
        // Changes the car type objects from the response in place. Car types with no discount are
        // left alone.
        for (CarTypeEntity carTypeEntity : car_categories_origin) {
            CarTypeEntity.Promotion discount = carTypeEntity.getDiscount();
            if (discount == null) {
                continue;
            }
            List<CarTypeEntity.Promotion> promotions_list = carTypeEntity.getPromotions_list();
            if (promotions_list == null) {
                promotions_list = new ArrayList<>();
            }
            // The discount takes the car type's own promotion id, so initPromotionContent draws it
            // as the selected, filled chip. Putting it at index 0 keeps it among the two chips on
            // the first line.
            discount.setPromotion_id(carTypeEntity.getPromotion_id());
            discount.setIs_recommand_date(false);
            promotions_list.add(0, discount);
            carTypeEntity.setPromotions_list(promotions_list);
        }
    }

    /**
     * Click handler for the header edit area. It opens the edit popup.
     */
    public void onClickEdit(View view) {
        showPopupWindow();
    }


    private void showPopupWindow() {
        if (popWindow == null) {
            // The popup is inflated once. Its store names are set only here, and getData updates
            // them later while the popup exists.
            View view = LayoutInflater.from(this).inflate(R.layout.popwindow_car_categories, null, false);
            popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popWindow.setAnimationStyle(R.anim.anim_scale_out);
            popwindow_take_store_tv = view.findViewById(R.id.take_store_tv);
            popwindow_return_store_tv = view.findViewById(R.id.return_store_tv);
            popwindow_take_time_tv = view.findViewById(R.id.take_time_tv);
            popwindow_return_time_tv = view.findViewById(R.id.return_time_tv);
            popwindow_lease_tv = view.findViewById(R.id.lease_tv);

            popwindow_take_store_tv.setText(take_store.getName());
            popwindow_return_store_tv.setText(return_store.getName());
            // Both time rows open the same time picker, and it gets both calendars.
            view.findViewById(R.id.take_time_ll).setOnClickListener(v -> changeTime());
            view.findViewById(R.id.return_time_ll).setOnClickListener(v -> changeTime());
            // Take-store search is opened with type 5 and the current city.
            view.findViewById(R.id.take_store_ll).setOnClickListener(v -> new SearchStoreActivity.IntentBuilder(
                    activity)
                    .type(5)
                    .city(city)
                    .start());
            // Return-store picker is opened with mode 2. It is given the city ids of both stores,
            // the take store id and the take time.
            view.findViewById(R.id.return_store_ll).setOnClickListener(v -> SelectStoreActivity.startActivity(activity, 2, take_store.getCity_id(), return_store.getCity_id(), take_store.getId(), take_calendar_full_format));
            // Tapping the dimmed background closes the popup.
            view.findViewById(R.id.background_v).setOnClickListener(v -> popWindow.dismiss());
        }
        // Times and lease are refreshed on every show, because events may have changed them since
        // the popup was built.
        popwindow_take_time_tv.setText(TimeUtils.dfMonthDayHourMinute.format(take_calendar.getTime()));
        popwindow_return_time_tv.setText(TimeUtils.dfMonthDayHourMinute.format(return_calendar.getTime()));
        popwindow_lease_tv.setText(lease);
        popWindow.showAsDropDown(editLl);
    }

    /**
     * Closes the popup only if it was built and is showing. Handlers that can run when no popup
     * was ever built can call this without harm.
     */
    private void dismissPopupDialog() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    private void changeTime() {
        // The server flag picks the old time picker or the order-time picker. With no base data
        // loaded yet, the order-time picker is used.
        if (baseDataResult != null && baseDataResult.isIs_app_show_old_order_time_select()) {
            startActivity(RentSelectTimeActivity.getIntent(activity, take_calendar, return_calendar, take_store.getId(), return_store.getId()));
        } else {
            OrderTimeSelectActivity.startActivity(activity, take_store.getId(), return_store.getId(), take_calendar, return_calendar);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeChanged(FinishSelectDateTimeEvent event) {
        // The new times come from the event. The lease label becomes the event's rental length
        // plus the day suffix.
        take_calendar = event.getTakeDateTime();
        return_calendar = event.getReturnDateTime();
        lease = event.getRentingData() + "天";
        // The formatted strings must be rebuilt before getCarCategories, because the request sends
        // the strings, not the calendars.
        initStoreAndTime();
        getCarCategories();
        dismissPopupDialog();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshCarCategoryEvent event) {
        // Runs the whole chain again: personal info, then tabs, then car list.
        getAccountData();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTakeStoreChanged(Store store) {
        KLog.d("onTakeStoreChanged");
        onStoreChanged(store, true);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReturnStoreChanged(ReturnStoreEvent event) {
        KLog.d("onReturnStoreChanged");
        onStoreChanged(event.getStore(), false);
    }


    /**
     * On a new easy-rent upgrade, easy-rent pricing is turned off and the channel id cleared
     * before getAccountData runs. That way the personal info just loaded decides both again from
     * scratch.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEasyRentNewUpgrade(UpgradeNewEasyRentEntity upgradeNewEasyRentEntity){
        orderChannelId = null;
        isShowEasyRentPrice = false;
        changeShowPriceBtn.setVisibility(View.GONE);
        getAccountData();
    }

    /**
     * Checks the chosen store's opening hours against the times already picked, then applies the
     * store through getData. isTake says whether it came in as a take or a return store.
     */
    private void onStoreChanged(Store store, boolean isTake) {
        StoreBookingTimeService_.getInstance_(this)
                .getStoreBookingTime(this, store.getId())
                .subscribe(new BaseRx2Observer<StoreBookingTime>(this, true) {
                    @Override
                    public void onNext(StoreBookingTime bookingTime) {
                        // For a take-store change the take time is checked first. If that passes,
                        // the return time is checked too, because getData also makes the take
                        // store the return store. A return-store change checks only the return
                        // time. Any failure shows a dialog and the store is not applied.
                        if (isTake && isStoreTimesExclude(take_calendar, bookingTime)) {
                            showDialog("取车时间不在取车门店营业时间范围内，请重新选择");
                        } else if (isStoreTimesExclude(return_calendar, bookingTime)) {
                            showDialog("还车时间不在还车门店营业时间范围内，请重新选择");
                        } else {
                            getData();
                        }
                    }

                    private boolean isStoreTimesExclude(Calendar calendar, StoreBookingTime bookingTime) {
                        // With no hours data the store is treated as open at any time, so the
                        // change goes through.
                        if (bookingTime == null ||
                                bookingTime.getResult() == null ||
                                ListUtils.isEmpty((bookingTime.getResult().getHours()))
                        ) {
                            return false;
                        }
                        // Formats the picked time as hour and minute and checks whether it occurs
                        // inside the text of the store's opening-hours list. A time not found
                        // there counts as outside the opening hours.
                        return !TimeUtils.transferHoursToStr(bookingTime.getResult().getHours())
                                .contains(TimeUtils.dfHourMinute.format(calendar.getTime()));
                    }

                    private void showDialog(String msg) {
                        // Simple message dialog with a single dismiss button and no action.
                        new DialogUtils.Builder(activity)
                                .setMessage(msg)
                                .setPositiveButton("我知道了", null)
                                .show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the hours request fails, the store is applied without the check.
                        super.onError(e);
                        getData();
                    }

                    // Applies the store and reloads the list. A take-store change falls through to
                    // the return-store lines, so picking a take store also makes it the return
                    // store. Picking a return store leaves the take store as it was. The edit
                    // popup's names are set only once it has been built (it takes the stores then).
                    private void getData() {
                        KLog.d("getData");
                        if (isTake) {
                            take_store = store;
                            if (popwindow_take_store_tv != null) popwindow_take_store_tv.setText(store.getName());
                            // The chat button depends on the take store, so it is looked up again
                            // for the new one.
                            getStoreIMInfo();
                        }
                        return_store = store;
                        if (popwindow_return_store_tv != null) popwindow_return_store_tv.setText(store.getName());
                        // Refreshes the header, asks for the list again for the new store pair,
                        // and closes the popup if it is showing.
                        initStoreAndTime();
                        getCarCategories();
                        dismissPopupDialog();
                    }
                });
    }

    public void onClickTicketList(View v) {
        // Opens the ticket list in mode 1.
        TicketsListActivity.startActivity(this, 1);
    }

    /**
     * Hides the ticket banner and its close button. Nothing here shows them again until
     * getCarTitles runs again.
     */
    public void onClickCloseTicket(View v) {
        iv_ticket.setVisibility(View.GONE);
        iv_ticket_close.setVisibility(View.GONE);
    }

    /**
     * Builds a new adapter for the given filtered list. Clearing the expand state first means rows
     * from the last list do not open at the same positions.
     */
    private void initCarCategories(List<CarTypeEntity> categoryList) {
        promotionShowMoreArray.clear();
        CommonAdapter<CarTypeEntity> commonAdapter = new CommonAdapter<CarTypeEntity>(this, R.layout.item_car_categories, categoryList) {
            @Override
            protected void convert(ViewHolder holder, final CarTypeEntity carTypeEntity, int position) {
                SimpleDraweeView carImageSdr = (SimpleDraweeView) holder.getView(R.id.car_image_sdr);
                carImageSdr.setImageURI(carTypeEntity.getPreview_new_image_url());
                carImageSdr.setOnClickListener(v -> CarDetailActivity.startActivity(activity, carTypeEntity.getId(), take_store.getId()));
                // The consistent button says modify when the consistent promotion has a
                // recommended date, and view otherwise. The day-rent listener set here is replaced
                // further down by one of the two availability branches.
                holder.setText(R.id.category_name_tv, carTypeEntity.getCategory_name())
                        .setText(R.id.desc_tv, carTypeEntity.getDisplacement() + " " + carTypeEntity.getGear_name() + "/" + carTypeEntity.getSeat_qty() + "座 " + carTypeEntity.getVehicle_name())
                        .setText(R.id.consistent_change_tv, (carTypeEntity.getConsistent() != null && carTypeEntity.getConsistent().isIs_recommand_date()) ? "修改" : "查看")
                        .setOnClickListener(R.id.consistent_change_tv, v -> clickPromotion(carTypeEntity.getId(), carTypeEntity.getConsistent().getPromotion_id(), null, carTypeEntity.getConsistent().getConsistent_desc(), carTypeEntity.getConsistent().isIs_recommand_date()))
                        .setOnClickListener(R.id.day_rent_tv, v -> DayRentActivity.startActivity(SelectCarCategoriesActivity.this, city, carTypeEntity, take_calendar_full_format, return_calendar_full_format, take_store, return_store, getOrderChannelId()));

                // A row counts as consistent only when its consistent data exists and is marked as
                // needed. Such a row shows the consistent block, and its submit button opens the
                // promotion dialog instead of ordering.
                boolean showConsistent = (carTypeEntity.getConsistent() != null) && carTypeEntity.getConsistent().isNeed_consistent();
                if (showConsistent) {
                    holder.setVisible(R.id.consistent_ll, true)
                            .setText(R.id.consistent_desc_tv, carTypeEntity.getConsistent().getConsistent_desc())
                            .setOnClickListener(R.id.consistent_desc_tv, v -> DialogUtils.getPhoneAndShowDialog(SelectCarCategoriesActivity.this, carTypeEntity.getConsistent().getConsistent_desc()));
                } else {
                    holder.setVisible(R.id.consistent_ll, false);
                }

                // Marks car types that have an easy-rent consistent level. Only these get the
                // upgrade dialog on submit and on store change.
                boolean isEasyRentExclusive = (carTypeEntity.getEasy_rent_consistent() != null) && StringUtils.isNotBlank(carTypeEntity.getEasy_rent_consistent().getConsistent_level());

                // Badge order: consistent rows show no badge. Next comes the level badge, then the
                // generic easy-rent badge while easy-rent pricing is on, else none. For example,
                // level "plus" shows "PLUS专享".
                if (showConsistent) {
                    holder.setVisible(R.id.easy_rent_badge_tv, false);
                } else {
                    if (isEasyRentExclusive) {
                        holder.setVisible(R.id.easy_rent_badge_tv, true);
                        holder.setText(R.id.easy_rent_badge_tv, String.format("%s专享", carTypeEntity.getEasy_rent_consistent().getConsistent_level().toUpperCase()));
                    } else {
                        if (isShowEasyRentPrice) {
                            holder.setVisible(R.id.easy_rent_badge_tv, true);
                            holder.setText(R.id.easy_rent_badge_tv, "轻松租专享");
                        } else {
                            holder.setVisible(R.id.easy_rent_badge_tv, false);
                        }
                    }
                }

                // The flag is saved on the entity because submit and onClickChangeStore read it
                // later, not the view. The generic price-mode badge does not set it.
                carTypeEntity.setShowEasyRentBadge(isEasyRentExclusive);

                holder.setOnClickListener(R.id.submit_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (showConsistent) {
                            clickPromotion(carTypeEntity.getId(), carTypeEntity.getConsistent().getPromotion_id(), null, carTypeEntity.getConsistent().getConsistent_desc(), carTypeEntity.getConsistent().isIs_recommand_date());
                        } else {
                            submit(carTypeEntity);
                        }
                    }
                });

                // The price block is shown only when the car type has an average price.
                if (TextUtils.isEmpty(carTypeEntity.getAverage_price())) {
                    holder.setVisible(R.id.price_ll, false);
                } else {
                    holder.setText(R.id.average_price_tv, carTypeEntity.getAverage_price())
                            .setVisible(R.id.price_ll, true);
                }

                TextView easyRentOriginPriceTv = (TextView) holder.getView(R.id.easy_rent_origin_avgerage_price_tv);
                // When an original price comes with the data, it is shown struck through next to
                // the current price.
                if (carTypeEntity.getOriginal_price_data() != null && StringUtils.isNotBlank(carTypeEntity.getOriginal_price_data().getAverage_price())) {
                    easyRentOriginPriceTv.setText("¥"+ carTypeEntity.getOriginal_price_data().getAverage_price() + "/天");
                    easyRentOriginPriceTv.setVisibility(View.VISIBLE);
                    easyRentOriginPriceTv.setPaintFlags(easyRentOriginPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    easyRentOriginPriceTv.setVisibility(View.GONE);
                }

                // Available car types: the busy label shows only when the car is flagged nervous,
                // the button opens daily rent, and the image is full opacity. Unavailable ones get
                // the fully-booked label, a change-store button and a 40% faded image.
                if (carTypeEntity.is_able_use()) {
                    holder.setVisible(R.id.disable_tv, false)
                            .setText(R.id.status_tv, "紧张")
                            .setVisible(R.id.status_tv, carTypeEntity.isIs_nervous())
                            .setText(R.id.day_rent_tv, "每日租金")
                            .setOnClickListener(R.id.day_rent_tv, v -> DayRentActivity.startActivity(activity, city, carTypeEntity, take_calendar_full_format, return_calendar_full_format, take_store, return_store, getOrderChannelId()));
                    carImageSdr.setAlpha(1f);
                } else {
                    holder.setVisible(R.id.disable_tv, true)
                            .setText(R.id.status_tv, "已满租")
                            .setVisible(R.id.status_tv, true)
                            .setText(R.id.day_rent_tv, "更换门店")
                            .setOnClickListener(R.id.day_rent_tv, v -> onClickChangeStore(carTypeEntity));
                    carImageSdr.setAlpha(0.4f);
                }

                List<CarTypeEntity.Promotion> promotion_list = carTypeEntity.getPromotions_list();
                // The promotion chips are built on every bind, so they follow the car type's
                // current list.
                initPromotionRecyclerView(holder, carTypeEntity, promotion_list);

                holder.setOnClickListener(R.id.promotion_arrow_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the expand state stored for this row's position and shows or hides
                        // the extra list and arrow icon to match. The stored state lets a rebind
                        // restore it.
                        boolean open = !promotionShowMoreArray.get(position);
                        promotionShowMoreArray.put(position, open);
                        holder.setVisible(R.id.promotion_more_rv, open);
                        holder.setImageResource(R.id.promotion_arrow_iv, open ? R.drawable.up_arrow : R.drawable.down_arrow);
                    }
                });

                RecyclerView carTagRv = holder.getView(R.id.car_tag_rv);
                UiUtils.initCarTagRecyclerView(activity, carTagRv, carTypeEntity.getVehicle_tag_values());
            }
        };
        carCategoriesRv.setAdapter(commonAdapter);
    }

    private void onClickChangeStore(CarTypeEntity carTypeEntity) {
        if (isNotLogin()) {
            return;
        }
        if (carTypeEntity.isShowEasyRentBadge()) {
            CarCategoryEasyRentUpgradeDialogFragment.showDialogFragment(getSupportFragmentManager(), carTypeEntity, false);
        } else {
            StoreChangeActivity.startActivity(activity, take_store, carTypeEntity, take_calendar_full_format, return_calendar_full_format, getOrderChannelId());
        }
    }

    /**
     * Hides the whole promotion area when there are no promotions or the car cannot be rented.
     * Otherwise the first two chips go on one line and the rest go in an expandable list. For
     * example, five promotions give two on the first line and three in the extra list.
     */
    private void initPromotionRecyclerView(ViewHolder holder, CarTypeEntity carTypeEntity, List<CarTypeEntity.Promotion> promotionList) {
        if (ListUtils.isEmpty(promotionList) || !carTypeEntity.is_able_use()) {
            holder.setVisible(R.id.promotion_ll, false)
                    .setVisible(R.id.promotion_line_v, false);
            return;
        }
        holder.setVisible(R.id.promotion_ll, true)
                .setVisible(R.id.promotion_line_v, true);
        View arrow_iv = holder.getView(R.id.promotion_arrow_iv);
        RecyclerView promotion_first_line_rv = holder.getView(R.id.promotion_first_line_rv);
        RecyclerView promotion_more_rv = holder.getView(R.id.promotion_more_rv);

        int layoutPosition = holder.getLayoutPosition();
        List<CarTypeEntity.Promotion> first;
        if (promotionList.size() > 2) {
            first = promotionList.subList(0, 2);
            // The arrow shows only when more than two promotions exist. With two or fewer it is
            // INVISIBLE, not GONE, so the row layout does not move.
            arrow_iv.setVisibility(View.VISIBLE);
            initPromotionContent(promotion_more_rv, carTypeEntity, promotionList.subList(2, promotionList.size()));
        } else {
            first = promotionList;
            arrow_iv.setVisibility(View.INVISIBLE);
        }
        // Restores the saved open or closed state for this row, so recycled views do not carry
        // over another row's state.
        if (promotionShowMoreArray.get(layoutPosition)) {
            promotion_more_rv.setVisibility(View.VISIBLE);
        } else {
            promotion_more_rv.setVisibility(View.GONE);
        }

        initPromotionContent(promotion_first_line_rv, carTypeEntity, first);
    }

    /**
     * Fills one chip list. A tap on a chip opens its details through clickPromotion.
     */
    private void initPromotionContent(RecyclerView recyclerView, CarTypeEntity carTypeEntity, List<CarTypeEntity.Promotion> promotionList) {
        CommonAdapter<CarTypeEntity.Promotion> commonAdapter = new CommonAdapter<CarTypeEntity.Promotion>(this, R.layout.item_car_categories_activities, promotionList) {
            @Override
            protected void convert(ViewHolder holder, CarTypeEntity.Promotion promotion, int position) {
                holder.setText(R.id.name_tv, promotion.getPromotion_name())
                        .setOnClickListener(R.id.name_tv, v -> clickPromotion(carTypeEntity.getId(), promotion.getPromotion_id(), promotion.getPromotion_name(), promotion.getPromotion_desc(), promotion.isIs_recommand_date()));

                // The chip whose id matches the car type's current promotion is drawn filled with
                // white text. The others are outlined, with the same colour used for the text.
                // Discounts always match, because addDiscountToPromotionList gives them the car
                // type's promotion id.
                if (promotion.getPromotion_id().equals(carTypeEntity.getPromotion_id())) {
                    holder.setBackgroundColor(R.id.name_tv, 0xffff9696)
                            .setTextColor(R.id.name_tv, 0xffffffff);
                } else {
                    holder.setBackgroundRes(R.id.name_tv, R.drawable.rectangle_ff9696)
                            .setTextColor(R.id.name_tv, 0xffff9696);
                }
            }
        };
        recyclerView.setAdapter(commonAdapter);
    }

    /**
     * Short form used by the row and chip clicks. It passes false for isGo.
     */
    public void clickPromotion(String carTypeId, String promotionId, String promotion_name, String promotion_desc, boolean is_recommand_date) {
        clickPromotion(carTypeId, promotionId, promotion_name, promotion_desc, is_recommand_date, false);
    }

    /**
     * Gets the promotion's available times for the current take store, times and channel, then
     * shows them in the promotion dialog. A response with no result shows nothing.
     */
    public void clickPromotion(String carTypeId, String promotionId, String promotion_name, String promotion_desc, boolean is_recommand_date, boolean isGo) {
        CarTypePromotionAvailableTimeService_.getInstance_(this)
                .getPromotionAvailableTime(this, take_store.getId(), take_calendar_full_format, return_calendar_full_format, promotionId, carTypeId, getOrderChannelId())
                .subscribe(new BaseRx2Observer<CarTypePromotionAvailableTimeEntity>(this, true) {
                    @Override
                    public void onNext(CarTypePromotionAvailableTimeEntity carTypePromotionAvailableTimeEntity) {
                        if (carTypePromotionAvailableTimeEntity.getResult() == null) {
                            return;
                        }
                        CarCategoryPromotionDialogFragment.showDialogFragment(getSupportFragmentManager(), promotion_name, promotion_desc, carTypePromotionAvailableTimeEntity, take_store, return_store, is_recommand_date, isGo);
                    }
                });
    }

    /**
     * Flips between regular and easy-rent prices and fetches the list again. The flag decides both
     * the price-set argument and the channel id sent.
     */
    public void onClickChangeShowPrice(View v) {
        isShowEasyRentPrice = !isShowEasyRentPrice;
        getCarCategories();
    }

    public void onClickBack(View v) {
        this.onBackPressed();
    }

    /**
     * Unavailable car types go to the store-change flow before any login check; that flow checks
     * login itself. Available ones need a login, then go through the upgrade dialog if they have
     * an easy-rent level, or else straight to order confirmation.
     */
    private void submit(CarTypeEntity carTypeEntity) {
        this.carTypeEntity = carTypeEntity;
        if (!carTypeEntity.is_able_use()) {
            onClickChangeStore(carTypeEntity);
            return;
        }
        if (isNotLogin()) {
            return;
        }

        if (carTypeEntity.isShowEasyRentBadge()) {
            CarCategoryEasyRentUpgradeDialogFragment.showDialogFragment(getSupportFragmentManager(), carTypeEntity);
        } else {
            goOrderDetail();
        }
    }

    /**
     * Gives the easy-rent channel id only while easy-rent prices are on. Otherwise null, so
     * requests and launched screens use the regular channel.
     */
    public String getOrderChannelId() {
        return isShowEasyRentPrice ? orderChannelId : null;
    }

    public void goOrderDetail() {
        goOrderDetail(getOrderChannelId());
    }

    /**
     * Uses the easy-rent channel id whatever the price toggle says.
     */
    public void goOrderDetailByEasyRentPrice() {
        goOrderDetail(orderChannelId);
    }

    /**
     * Needs carTypeEntity and carTypeListEntityResult already set by submit and getCarCategories.
     * When the result is flagged is_hhd, the stores are looked up by the car type's own take and
     * return store ids. Otherwise the chosen stores are used.
     */
    public void goOrderDetail(String orderChannelId) {
        Store take_hhd_store = carTypeListEntityResult.isIs_hhd() ? carTypeListEntityResult.getStoreById(carTypeEntity.getTake_car_store_id()) : take_store;
        Store return_hhd_store = carTypeListEntityResult.isIs_hhd() ? carTypeListEntityResult.getStoreById(carTypeEntity.getReturn_car_store_id()) : return_store;
        new OrderConfirmActivity.IntentBuilder(this)
                .car_type(carTypeEntity)
                .take_store(take_hhd_store)
                .return_store(return_hhd_store)
                .take_at(take_calendar_full_format)
                .return_at(return_calendar_full_format)
                .order_channel_id(orderChannelId)
                .start();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SelectCarCategoriesActivity.class);
        context.startActivity(intent);
    }


    /**
     * Launches the screen with the extras that initIntentData reads.
     */
    public static void startActivity(Context context,
                                     City city,
                                     Calendar take_calendar,
                                     Calendar return_calendar,
                                     Store take_store,
                                     Store return_store,
                                     String lease) {
        Intent intent = new Intent(context, SelectCarCategoriesActivity.class);
        intent.putExtra("ARG_CITY", city);
        intent.putExtra("ARG_TAKE_TIME", take_calendar);
        intent.putExtra("ARG_RETURN_TIME", return_calendar);
        // Store is cast to Serializable so the Serializable overload of putExtra is picked.
        intent.putExtra("ARG_TAKE_STORE", (java.io.Serializable) take_store);
        intent.putExtra("ARG_RETURN_STORE", (java.io.Serializable) return_store);
        intent.putExtra("ARG_LEASE", lease);
        context.startActivity(intent);
    }

    /**
     * Ad bar adapter. Each row shows the ad's name, and a tap passes that ad to the ad service's
     * click handling.
     */
    private class AdTitleAdapter extends BaseQuickAdapter<GuangGao.ResultEntity, BaseViewHolder> {

        public AdTitleAdapter(@Nullable List<GuangGao.ResultEntity> data) {
            super(R.layout.item_ad_title, data);
            setOnItemClickListener((adapter, view, position) -> GuangGaoService_.getInstance_(SelectCarCategoriesActivity.this).onClick(SelectCarCategoriesActivity.this, getData().get(position)));
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GuangGao.ResultEntity item) {
            helper.setText(R.id.titleTv, item.getName());
        }
    }


    /**
     * Remind bar adapter. It is only built after the filter in getCarTitles, with personalResult
     * already loaded.
     */
    private class RemindTitleAdapter extends BaseQuickAdapter<BaseData.ResultEntity.SelectCarCategoryRemindTabsEntity, BaseViewHolder> {

        public RemindTitleAdapter(@Nullable List<BaseData.ResultEntity.SelectCarCategoryRemindTabsEntity> data) {
            super(R.layout.item_ad_title, data);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseData.ResultEntity.SelectCarCategoryRemindTabsEntity selectCarCategoryRemindTabsEntity = getData().get(position);

                    // Tab types open their own screens: the coupon tab opens the new easy-rent
                    // upgrade screen, the overdue tab opens the easy-rent screen. Other types do
                    // nothing.
                    if (TAB_TYPE_NEW_EASY_RENT_UPGRADE_COUPON.equals(selectCarCategoryRemindTabsEntity.getType())) {
                        startActivity(EasyRentNewUpgradeActivity.class);
                    } else if (TAB_TYPE_EASY_RENT_OVER_DUE.equals(selectCarCategoryRemindTabsEntity.getType())) {
                        startActivity(EasyRentActivity_.class);
                    }
                }
            });
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, BaseData.ResultEntity.SelectCarCategoryRemindTabsEntity item) {
            if (TAB_TYPE_NEW_EASY_RENT_UPGRADE_COUPON.equals(item.getType())) {
                helper.setText(R.id.titleTv, item.getName());
            } else if (TAB_TYPE_EASY_RENT_OVER_DUE.equals(item.getType())) {
                // The overdue text puts the member's remaining term days in place of the {date}
                // placeholder. personalResult is not null here, because this adapter is created
                // only when it is set.
                String replaceStr = item.getName().replace("{date}", personalResult.getTerm_remaining_days());
                helper.setText(R.id.titleTv, replaceStr);
            }
        }
    }

}
