/*
 * Lists board entries for the cached city through banKuaiAdapter. Loading is lazy:
 * setUserVisibleHint calls initViews once the fragment is both shown and visible to the user, and
 * afterViews can force this once the injected views exist. initViews reads the city from the cache
 * and asks banKuaiService for that city's boards, and initBanKuai moves the result into the
 * adapter.
 */
package com.zaltarix.zaltarix.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseV4Fragment;
import com.zaltarix.zaltarix.adapter.main.BanKuaiAdapter;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.model.BanKuai;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.service.DownloadFileService;
import com.zaltarix.zaltarix.service.BaseService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.find_fragment)
public class FindFragment extends BaseV4Fragment {

    @ViewById
    ListView listView;

    @Bean
    BanKuaiAdapter banKuaiAdapter;

    @Bean
    DownloadFileService banKuaiService;
    @Bean
    CityDao cityDao;
    @Bean
    BaseService baseService;
    boolean hasLoadedOnce = false;

    public boolean isLoadFirst = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returning null lets the AndroidAnnotations-generated subclass inflate find_fragment.
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible() && isVisibleToUser
                && hasLoadedOnce == false) {
            initViews();
            hasLoadedOnce = true;
        }
    }

    @AfterViews
    void afterViews() {
        // The call is placed here because @ViewById fields are bound only after the views are
        // created, so listView is set by this point.
        if (isLoadFirst) {
            setUserVisibleHint(true);
        }
    }

    void initViews() {
        listView.setAdapter(banKuaiAdapter);
        City city = null;
        // A failed cache read is only logged, so city stays null and the list stays empty.
        try {
            city = baseService.getDataFromCache(cityDao);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (city==null){
            return;
        }
        String cityId = city.getId();
        // The subscription is handed to the base class, and initBanKuai receives the loaded
        // boards.
        addSubscription(banKuaiService.getAll(cityId, this::initBanKuai));
    }

    public void initBanKuai(BanKuai banKuai) {

        banKuaiAdapter.replaceAll(banKuai.getResult());
    }


}
