/*
 * Row for one alternative store: it shows the store name, address, distance and average price, and
 * it can expand a grid of per-day prices. The expanded state lives on the list entry, not on the
 * view. showDayPrice either toggles the flag on an entry whose prices are already loaded, or
 * fetches them, stores the result on the entry and asks the parent adapter to rebind. bind then
 * reads those flags to show or hide the grid, animating once. Tapping the car memo area caches the
 * store, then opens a product dialog or posts a CheckConsistentDate event, depending on a hotel
 * lookup.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.app.Activity;
import android.content.Context;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.renting.OtherSelectActivity;
import com.zaltarix.zaltarix.activity.renting.SelectProductDialog;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao;
import com.zaltarix.zaltarix.event.ShowGroupEveryRentEvent;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.model.CheckConsistentDate;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.OtherStoreList;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.ComputePriceService;
import com.zaltarix.zaltarix.service.HotelService;
import com.zaltarix.zaltarix.service.StoreService;
import com.zaltarix.zaltarix.utils.AnimUtils;
import com.zaltarix.zaltarix.utils.DisplayUtils;
import com.zaltarix.zaltarix.utils.ExceptionUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

@EViewGroup(R.layout.other_store_items)
public class OtherStoreItemView extends RelativeLayout {
    @Bean
    CityDao cityDao;
    Context context;
    @ViewById
    public TextView storeName;
    @ViewById
    public TextView address;
    @ViewById
    public TextView price;
    @ViewById
    TextView distance;
    /**
     * This is the entry last bound; the click handlers act on it, so bind must have run before any
     * click.
     */
    OtherStoreList.ResultEntity model;
    @ViewById
    public ImageView showDayPriceIcon;
    @ViewById
    public LinearLayout showDayPrice;
    @ViewById
    public LinearLayout cal;
    @ViewById
    androidx.recyclerview.widget.RecyclerView gridView;
    @Bean
    EveryDayRentAdapter everyDayRentAdapter;
    @Bean
    StoreDao storeDao;
    @Bean
    ComputePriceService computePriceService;
    @ViewById
    RelativeLayout carMemoLayout;
    @Bean
    PreferenceDao preferenceDao;
    @Bean
    BaseService baseService;
    @Bean
    StoreService storeService;
    @Bean
    HotelService hotelService;

    /**
     * Click handlers call notifyDataSetChanged on this adapter, so flag changes on the entry reach
     * the screen through a later bind.
     */
    OtherStoreAdapter parentAdapter;
    @ViewById
    CircularProgressBar loadingDatePriceIcon;

    int index;
    private CarTypeEntity carTypeEntity;
    /**
     * Captured from the layout on the first expansion so that a long list can restore it after a
     * short list set the fixed height.
     */
    private Integer defaultGridHeight;

    public OtherStoreItemView(Context context) {
        super(context);
        this.context = context;
    }

    public void bind(OtherStoreList.ResultEntity model, int index,OtherStoreAdapter parentAdapter,CarTypeEntity carTypeEntity){
        // A null entry is skipped and leaves whatever the recycled row showed before.
        if(model==null) return;
        try{
            this.parentAdapter = parentAdapter;
            this.model = model;
            this.index = index;
            this.carTypeEntity = carTypeEntity;
            this.storeName.setText(model.getStore_name());
            // Address and distance are wrapped separately, so a distance that is not a valid float
            // skips only the distance and not the price and grid.
            try {
                this.address.setText(model.getStore_adress());
                if (StringUtils.isNotBlank(model.getDistance())) {
                    this.distance.setText(com.zaltarix.zaltarix.utils.StringUtils.formatDistance(Float.valueOf(model.getDistance())));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.price.setText("¥"+model.getAverage_price());
            gridView.setAdapter(everyDayRentAdapter);
            // The grid opens only when the entry is flagged open and holds fetched prices; an open
            // entry with an empty list shows a toast and leaves the calendar as it was.
            if(model.isShowDayPriceIcon() && model.getEvent()!=null){
                if(model.getEvent().getList()!=null && model.getEvent().getList().size()>0){
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridView.getLayoutParams();
                    if (defaultGridHeight == null) {
                        defaultGridHeight = layoutParams.height;
                    }
                    // Lists of fewer than 22 days get a fixed 140dp grid, and 22 or more use the
                    // original layout height; for example, 10 days gives 140dp.
                    if (model.getEvent().getList().size() < 22) {
                        layoutParams.height = DisplayUtils.dip2px(140);
                    } else {
                        layoutParams.height = defaultGridHeight;
                    }
                    everyDayRentAdapter.setNewData(model.getEvent().getList());
                    this.showDayPriceIcon.setImageResource(R.mipmap.select_store_up_arrows_gray);
                    // showAnim is a one-shot flag set by the click handlers; clearing it here
                    // means later rebinds from scrolling show or hide the calendar without
                    // replaying the animation.
                    if(model.isShowAnim()){
                        model.setShowAnim(false);
                        AnimUtils.startAnimIn((Activity) context, R.anim.anim_alpha_scale_in,cal);
                    }else{
                        cal.setVisibility(VISIBLE);
                    }
                    // Marks the prices as loaded, so the next tap on showDayPrice toggles the grid
                    // instead of fetching again.
                    model.setGetCel(true);
                }else{
                    ToastUtils.showShort("暂无报价");
                }
                // Reached whether or not the list is empty, so the spinner started by showDayPrice
                // gives way to the arrow once the result is bound.
                this.loadingDatePriceIcon.setVisibility(GONE);
                this.showDayPriceIcon.setVisibility(VISIBLE);

            }else{
                this.showDayPriceIcon.setImageResource(R.mipmap.select_store_down_arrows_gray);
                if(model.isShowAnim()){
                    model.setShowAnim(false);
                    AnimUtils.startAnimOut((Activity) context, R.anim.anim_alpha_scale_out,cal);
                }else{
                    cal.setVisibility(GONE);
                }
            }

        }catch(Exception e){
            // Failures here, such as a context that cannot be cast to Activity for the animation,
            // are printed and uploaded instead of being thrown into the adapter.
            ExceptionUtils.printAndUpload(e,context);
        }
    }

    @Click
    void carMemoLayout() {
        // The progress dialog is dismissed in the hotel lookup callback; the context must be a
        // BaseActivity both for this and for the subscription.
        try {
            ((BaseActivity) context).showProgressDialog();
            // Copies the entry's store fields into a Store and caches it, so code that reads the
            // store cache afterwards sees this store.
            final Store store = new Store();
            store.setName(model.getStore_name());
            store.setAddress(model.getStore_adress());
            store.setLng(model.getLongitude());
            store.setLat(model.getLatitude());
            store.setId(model.getStore_id());
            store.setOpen_time(model.getOpen_time());
            store.setClose_time(model.getClose_time());
            storeService.saveToCache(storeDao, store);
            City city = this.baseService.getDataFromCache(cityDao);
            // With no cached city, the hotel lookup is queried with an empty city id.
            String cityId = city == null ? "" : city.getId();
            String mTakeAtTime = this.baseService.getDataFromCache(this.preferenceDao, PreferenceDao.TAKE_AT_TIME, String.class);
            String mReturnAtTime = this.baseService.getDataFromCache(this.preferenceDao, PreferenceDao.RETURN_AT_TIME, String.class);
            final boolean mIsQingSongZu = this.baseService.getDataFromCache(this.preferenceDao, PreferenceDao.IS_EASY_RENT_MEMBER, Boolean.class, false);
            ((BaseActivity) context).addSubscription(hotelService.getCityOptimumHotels(cityId,mTakeAtTime,mReturnAtTime, new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    // A true result opens the dialog with its second argument true; otherwise a
                    // non-member whose car type is null or has easy-rent prices gets the dialog
                    // with false, and every other case posts CheckConsistentDate with hotelOrder
                    // false.
                    if (aBoolean) {
                        SelectProductDialog.getInstance(carTypeEntity,true, mIsQingSongZu).show(((BaseActivity) context).getSupportFragmentManager(), "SelectProductDialog");
                    } else {
                        if (!mIsQingSongZu && (carTypeEntity == null || carTypeEntity.getEasy_rent_prices() != null)){
                            SelectProductDialog.getInstance(carTypeEntity,false, mIsQingSongZu).show(((BaseActivity) context).getSupportFragmentManager(), "SelectProductDialog");
                        }else{
                            EventBus.getDefault().post(new CheckConsistentDate().setHotelOrder(false));
                        }
                    }
                    ((BaseActivity) context).dismissProgressDialog();
                }
            }));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click
    void showDayPrice(){
        // Prices are already loaded here, so only the open flag is flipped, with showAnim set so
        // the next bind animates the change once.
        if(model.isGetCel()){
            model.setShowAnim(true);
            if(model.isShowDayPriceIcon()){
                model.setShowDayPriceIcon(false);
                parentAdapter.notifyDataSetChanged();
            }else{
                model.setShowDayPriceIcon(true);
                parentAdapter.notifyDataSetChanged();
            }
        }else{
            if(model!=null&&model!=null){
                // Prices are not loaded yet, so the cached pick-up and return times are read and
                // the per-day prices for this store and car category are fetched.
                String carCategoryId = model.getCar_category_id();
                String takeAtTime = this.baseService.getDataFromCache(this.preferenceDao, PreferenceDao.TAKE_AT_TIME, String.class);
                String returnAtTime = this.baseService.getDataFromCache(this.preferenceDao, PreferenceDao.RETURN_AT_TIME, String.class);
                // The spinner replaces the arrow until the fetched prices come back through
                // showDayPrice(target, event).
                this.loadingDatePriceIcon.setVisibility(VISIBLE);
                this.showDayPriceIcon.setVisibility(GONE);
                // Captures the entry now, because the row may be recycled for another entry before
                // the response arrives; the result must go to the entry that asked for it.
                final OtherStoreList.ResultEntity requestModel = model;
                try {
                    ((BaseActivity) context).addSubscription(computePriceService.getGroupDayRentsFromNetAndPost(model.getStore_id(), takeAtTime, returnAtTime, carCategoryId, null,getEasyRentChannelId4DayRent(), new Action1<ShowGroupEveryRentEvent>() {
                        @Override
                        public void call(ShowGroupEveryRentEvent event) {
                            showDayPrice(requestModel, event);

                        }
                    }));
                } catch (Exception e){
                    e.printStackTrace();
                    MobclickAgent.reportError(context,e);
                }
            }
        }
    }

	private void showDayPrice(OtherStoreList.ResultEntity target, ShowGroupEveryRentEvent event){
		// The event is stored and the entry is marked open even when it is empty; bind then takes
		// its empty-list branch, which leaves isGetCel false, so the next tap fetches again.
		if(event.getList()==null||event.getList().size()==0){
            ToastUtils.showShort("暂无报价");
        }
		target.setShowAnim(true);
		target.setEvent(event);
		target.setShowDayPriceIcon(true);
		parentAdapter.notifyDataSetChanged();
	}

    private String getEasyRentChannelId4DayRent(){
        // Only an OtherSelectActivity host supplies a channel id; any other host passes null to
        // the price request.
        if (context instanceof OtherSelectActivity) {
            return ((OtherSelectActivity)context).getEasyRentOrderChannelId4DayPrice();
        }
        return null;
    }

}
