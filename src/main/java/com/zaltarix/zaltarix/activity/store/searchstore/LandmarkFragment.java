/*
 * Searches stores near a landmark typed in by the user, within the city held in the search-store
 * cache, and lists the results. The city name is read once in afterViews. search either clears the
 * list or requests landmark results, and setContent replaces the list or shows a toast when
 * nothing is found. Tapping a store hands it to SearchStoreActivity.
 */
package com.zaltarix.zaltarix.activity.store.searchstore;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseV4Fragment;
import com.zaltarix.zaltarix.adapter.base.SimpleBaseAdapter;
import com.zaltarix.zaltarix.adapter.store.SearchStoreRightItem;
import com.zaltarix.zaltarix.adapter.store.SearchStoreRightItem_;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.Landmark;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.SearchStoreService;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

import rx.functions.Action1;

//地标搜索门店
@EFragment(R.layout.fragment_landmark)
public class LandmarkFragment extends BaseV4Fragment {
    /**
     * Toast text shown when a landmark search returns no shops.
     */
    private static final String EMPTY_DATA = "抱歉，当前地标暂无相关门店，请注意城市是否选择正确";
    @ViewById
    EditText keyword_et;

    @ViewById
    ListView listView;

    private LandmarkAdapter landmarkAdapter;

    @Bean
    SearchStoreService searchStoreService;
    @Bean
    CityDao cityDao;

    private String cityName;

    @AfterViews
    void afterViews() {
        landmarkAdapter = new LandmarkAdapter();
        listView.setAdapter(landmarkAdapter);

        // The cached city's area field serves as the city name; with no cached city, cityName
        // stays null and is still passed to each search.
        City dataFromCache = searchStoreService.getDataFromCache(cityDao);
        if (dataFromCache != null) {
            cityName = dataFromCache.getArea();
        }
    }

    /**
     * 地标搜索
     */
    public void search(String kw) {
        // An empty keyword clears the list without any request.
        if (TextUtils.isEmpty(kw)) {
            landmarkAdapter.removeAll();
            return;
        }
        // The subscription is registered with the fragment base, and the result goes to
        // setContent.
        addSubscription(searchStoreService.getLandMark(kw, cityName, new Action1<Landmark>() {
            @Override
            public void call(Landmark landmark) {
                setContent(landmark);
            }
        }));
    }

    private void setContent(Landmark landmark) {
        // A missing result or an empty shop list only shows the toast, so the list keeps whatever
        // the previous search showed.
        if (landmark.getResult() == null || ListUtils.isEmpty(landmark.getResult().getShop_list())) {
            ToastUtils.showShort(EMPTY_DATA);
            return;
        }
        // Replaces rather than appends, so only the latest search's shops are listed.
        landmarkAdapter.replaceAll(landmark.getResult().getShop_list());
    }

    @ItemClick
    void listView(Store item) {
        // A null item is ignored so that only real stores reach the activity.
        if (item == null) {
            return;
        }
        ((SearchStoreActivity) getActivity()).listClick(item);
    }

    private class LandmarkAdapter extends SimpleBaseAdapter<Store> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SearchStoreRightItem item;
            if (convertView == null) {
                item = SearchStoreRightItem_.build(getActivity());
            } else {
                item = (SearchStoreRightItem) convertView;
            }

            // Every landmark row is bound with true as the second argument, unlike
            // DistrictFragment, which decides this per area.
            item.bind((Store) getItem(position), true);
            return item;
        }
    }
}
