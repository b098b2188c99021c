/*
 * Shows one car type's details by fetching them from the store service and binding the result to
 * the layout. onCreate inflates the layout through data binding. afterViews then reads the cached
 * city and the optional store id extra, requests the detail, and on each answer sets the car
 * binding variable and applies it at once. startActivity is the entry point: it passes the car
 * type id as an injected extra and the store id under ARG_STORE_ID.
 */
package com.zaltarix.zaltarix.activity.store;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.zaltarix.zaltarix.BR;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.databinding.ActivityCarDetailBinding;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.model.CarDetail;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.StoreService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * One car type's details for the cached city and, when given, a store; the layout shows them
 * through its car variable.
 */
@EActivity
public class CarDetailActivity extends BaseActivity {

    /**
     * This key is read straight from the intent in afterViews rather than injected, so a missing
     * store id reaches the request as null.
     */
    public static final String ARG_STORE_ID = "ARG_STORE_ID";

    @Extra
    String catageId;

    @Bean
    StoreService storeService;
    @Bean
    CityDao cityDao;
    @Bean
    BaseService baseService;

    /**
     * Created in onCreate by DataBindingUtil.setContentView; afterViews writes the fetched detail
     * into it.
     */
    private ActivityCarDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_car_detail);
    }

    @AfterViews
    void afterViews() {
        // With no city in the cache, the request goes out with a null city id instead of stopping
        // here.
        City city = baseService.getDataFromCache(cityDao);
        storeService.getCarDetail(this, catageId, city == null ? null : city.getId(), getIntent().getStringExtra(ARG_STORE_ID))
                .subscribe(new BaseRx2Observer<CarDetail>(this, true) {
                    @Override
                    public void onNext(CarDetail carDetail) {
                        binding.setVariable(BR.car, carDetail);
                        // Applies the new variable to the views now rather than on the next frame.
                        binding.executePendingBindings();
                    }
                });
    }

    public static void startActivity(Context context, String catageId, String storeId) {
        CarDetailActivity_.intent(context).catageId(catageId).extra(ARG_STORE_ID, storeId).start();
    }
}
