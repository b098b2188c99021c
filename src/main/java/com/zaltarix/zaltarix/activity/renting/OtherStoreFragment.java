/*
 * Lists other stores for the cached car type. afterViews gives the adapter the car type from
 * carTypeDao, then reads the cached store and the take and return times. It shows a progress
 * dialog and subscribes to carTypeService.getOtherStoreFromNet; a non-empty result fills the
 * adapter and an empty one registers the empty view. The subscription goes through
 * addSubscription, and the dialog is handed to BaseRxSubscriber.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseV4Fragment;
import com.zaltarix.zaltarix.adapter.renting.OtherStoreAdapter;
import com.zaltarix.zaltarix.db.snappydb.dao.CarTypeDao;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.model.OtherStoreList;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.CarTypeService;
import com.zaltarix.zaltarix.utils.BaseRxSubscriber;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_other_store)
public class OtherStoreFragment extends BaseV4Fragment {
    @ViewById
    ListView list;
    @ViewById
    TextView empty;
    @Bean
    CarTypeService carTypeService;
    @Bean
    OtherStoreAdapter adapter;
    @Bean
    BaseService baseService;
    @Bean
    CarTypeDao carTypeDao;
    @Bean
    StoreDao storeDao;
    @Bean
    PreferenceDao preferenceDao;

    @AfterViews
    void afterViews() {
        // The adapter receives the car type before it is attached to the list.
        CarTypeEntity carTypeEntity = carTypeService.getDataFromCache(carTypeDao);
        adapter.setCarTypeEntity(carTypeEntity);
        list.setAdapter(adapter);
        Store store = baseService.getDataFromCache(storeDao);
        // Both times are read as strings under the take and return keys; the cached values, null
        // included, pass straight to the request.
        String takeTime = baseService.getDataFromCache(preferenceDao, PreferenceDao.TAKE_AT_TIME, String.class);
        String returnTime = baseService.getDataFromCache(preferenceDao, PreferenceDao.RETURN_AT_TIME, String.class);
        // The dialog is shown before the request starts, and the same dialog object is given to
        // the subscriber below.
        showProgressDialog();
        addSubscription(carTypeService.getOtherStoreFromNet(store, takeTime, returnTime, carTypeEntity)
                        .subscribe(new BaseRxSubscriber<OtherStoreList>(getProgressDialog()){
                            @Override
                            public void call(OtherStoreList otherStoreList) {
                                // Only a non-empty result replaces the adapter data; otherwise the
                                // adapter keeps its contents and the empty view is registered,
                                // which ListView shows while the adapter has no items.
                                if (otherStoreList.getResult().size() > 0) {
                                    adapter.replaceAll(otherStoreList.getResult());
                                } else {
                                    list.setEmptyView(empty);
                                }
                            }
                        })
        );
    }

    // The layout is inflated by the generated subclass.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
