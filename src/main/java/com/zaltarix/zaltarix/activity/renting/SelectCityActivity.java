/*
 * Lets the user pick a city from a sorted, letter-indexed list whose rows depend on the type
 * extra. Type 1 loads return cities for a pickup store and time. Type 2 marks the cities already
 * followed for hitchhiking and submits the marked ones from a confirm menu item. Other types put
 * popular cities and a GPS row, filled by a one-shot location request, ahead of the list. Setup
 * waits for base data, so baseData is set before the location callback reads its GPS city mapping;
 * typed keywords then filter cityList through CityService.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.content.Context;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.adapter.renting.CityItemView;
import com.zaltarix.zaltarix.adapter.renting.CityListAdapter;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.CityListEntity;
import com.zaltarix.zaltarix.model.HitchhikingAddFollowCityEntity;
import com.zaltarix.zaltarix.model.HitchhikingFollowListEntity;
import com.zaltarix.zaltarix.service.BaseDataService;
import com.zaltarix.zaltarix.service.CityService;
import com.zaltarix.zaltarix.service.HitchhikingService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.widget.SideBar;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;
import org.apache.commons.lang.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

@EActivity(R.layout.select_city_view)
public class SelectCityActivity extends BaseActivity {
    @ViewById
    ListView listView;
    @ViewById
    SideBar sideBar;
    @ViewById
    EditText keyword_et;
    /**
     * Each full label is used as a row's sort letter for the GPS or popular group, and each short
     * form is what the side bar shows and sends back when touched.
     */
    @StringRes
    String selectCityTitle, selectCityGPS, selectCityPopular, selectCityGPSShort, selectCityPopularShort;
    /**
     * 取车门店
     */
    @Extra
    String mTakeCarStoreId;
    @Extra
    String mExpectedTakeAt;
    /**
     * Cities the user already follows; read only by isHitchhikingFollow, which initCityList calls
     * only when type is 2.
     */
    @Extra
    HitchhikingFollowListEntity.ResultEntity followEntity;
    /**
     * 1:还车城市选择
     */
    @Extra
    int type;

    @Bean
    HitchhikingService hitchhikingService;
    @Bean
    CityService cityService;
    @Bean
    BaseDataService baseDataService;
    @Bean
    CityListAdapter cityListAdapter;
    /**
     * Null until initCityList runs. It is the same list object handed to getPopularCity, so the
     * popular and GPS rows prepended there are part of it, and side-bar lookup, search and
     * submission all see them.
     */
    private List<City> cityList;
    private LocationClient locationClient;
    private BDLocationListener bdLocationListener;
    private BaseData baseData;

    /**
     * Runs once the views are bound; the city list is not loaded until base data has arrived.
     */
    @AfterViews
    void afterViews() {
        addSubscription(baseDataService.getBaseData(new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                SelectCityActivity.this.baseData = baseData;
                setCityData();
            }
        }));
    }

    /**
     * Wires the side bar and the search box, gives the adapter its type and starts the load that
     * matches type; the progress dialog shown here is closed in initCityList.
     */
    private void setCityData() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position;
                // The GPS row sits at index 0. Popular cities start at index 1, except for type 1,
                // where getPopularCity adds no GPS row, so they start at 0.
                if (selectCityGPSShort.equals(s)) {
                    position = 0;
                } else if (selectCityPopularShort.equals(s)) {
                    position = type == 1 ? 0 : 1;
                } else {
                    // Any other letter scrolls to the first city in cityList with that sort
                    // letter; -1 means none, and the list stays where it is.
                    position = CityItemView.getFirstSortLetterPosition(cityList, s);
                }

                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });
        // Waits 400 ms after the last keystroke. Debounce emits off the main thread, so observeOn
        // is needed before the adapter is touched. RxTextView emits the field's current text on
        // subscribe; that first event runs no search.
        addSubscription(RxTextView.textChangeEvents(keyword_et)
                .skip(1)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent event) {
                        fuzzyQuery(event.text().toString());
                    }
                }, RxUtils.getAction1Throwable()));

        listView.setAdapter(cityListAdapter.setType(type));
        showProgressDialog();
        // Type 1 needs the pickup store id and expected pickup time to get its return cities; all
        // other types load the general city list.
        if (type == 1) {
            addSubscription(cityService.getReturnCityList(mTakeCarStoreId, mExpectedTakeAt
                    , this::initCityList));
        } else {
            cityService.getCityList(SelectCityActivity.this)
                    .subscribe(new BaseRx2Observer<CityListEntity>() {
                        @Override
                        public void onNext(CityListEntity cityListEntity) {
                            initCityList(cityListEntity);
                        }
                    });
        }
    }

    /**
     * Closes the progress dialog before the null check, so it also closes when the response has no
     * result. The list is sorted by City's own ordering and kept by reference as cityList.
     */
    public void initCityList(CityListEntity entity) {
        dismissProgressDialog();
        if (null == entity.getResult()) {
            return;
        }
        List<City> result = entity.getResult();
        Collections.sort(result);
        cityList = result;
        /**
         * 处理顺风车关注城市列表数据
         */
        if (type == 2) {
            getSidebarList(result);
            for (City city : result) {
                city.setHitchhikingFollow(isHitchhikingFollow(city.getId()));
            }
            cityListAdapter.replaceAll(result);
        } else {
            /**
             * 取车城市列表处理高热城市
             */
            getPopularCity(result);
        }
    }

    /**
     * Starts a location request in battery-saving mode and asks for the address, so the callback
     * can read getCity and getDistrict. The listener is registered before start so it receives the
     * first fix.
     */
    private void initLocation(final List<City> cities) {
        locationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        bdLocationListener = bdLocationListener(cities);
        locationClient.registerLocationListener(bdLocationListener);
        //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        //回调一次后自动停止
        locationClient.start();
    }

    /**
     * The listener edits row 0 of the list it was given, which is the GPS placeholder added in
     * getPopularCity, and stops the client first so only one fix is handled.
     */
    private BDLocationListener bdLocationListener(final List<City> cities) {
        return new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                locationClient.stop();
                if (ListUtils.isEmpty(cities)) {
                    return;
                }
                City item = cities.get(0);
                if (item == null) return;

                // With no location or a blank city name, the placeholder reads as a failed
                // location.
                if (null == bdLocation || StringUtils.isBlank(bdLocation.getCity())) {
                    item.setArea("定位失败");
                } else {
                    String area = bdLocation.getCity();
                    try {
                        // The base data config maps the raw city name first, then the district
                        // name, to the name used in the list. If the config is missing, the
                        // exception is printed and the raw city name is kept.
                        BaseData.ResultEntity.GPSCityConfigEntity.AndroidEntity androidEntity = baseData.getResult().getGps_city_config().getAndroid();
                        if (!TextUtils.isEmpty(androidEntity.getCity().get(area))) {
                            area = androidEntity.getCity().get(area);
                        } else if (!TextUtils.isEmpty(androidEntity.getDistrict().get(bdLocation.getDistrict()))) {
                            area = androidEntity.getDistrict().get(bdLocation.getDistrict());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The first row whose area equals the resolved name supplies its id and pinyin
                    // to the placeholder, which keeps the GPS sort letter. For example, located
                    // city A mapped to B in the config: the row for B fills the GPS row.
                    for (City data : cities) {
                        if (data.getArea().equals(area)) {
                            item.setArea(data.getArea()).setId(data.getId()).setCity_py(data.getCity_py()).setCity_pinyin(data.getCity_pinyin())
                                    .setSortLetter(selectCityGPS);
                            cityListAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    // If no row matches, the raw city name is shown with a note that it has no
                    // stores.
                    item.setArea(bdLocation.getCity() + "（该城市暂无门店）");
                }

                cityListAdapter.notifyDataSetChanged();
            }
        };
    }

    /**
     * Searches the whole cityList, popular and GPS rows included, and sets the highlight keyword
     * before the filtered rows replace the adapter's data.
     */
    private void fuzzyQuery(final String keyword) {
        cityService.fuzzyQuery(cityList, keyword, new Action1<List<City>>() {
            @Override
            public void call(List<City> cities) {
                cityListAdapter.setHighLightKeyword(keyword);
                cityListAdapter.replaceAll(cities);
            }
        });
    }

    /**
     * Turns each city's sort letter into a side-bar label, swapping the full GPS and popular
     * labels for the short forms the touch listener compares against; the service hands the label
     * list to sideBar.
     */
    private void getSidebarList(List<City> cities) {
        cityService.getSideBarList(cities, new Func1<City, String>() {
            @Override
            public String call(City city) {
                if (selectCityGPS.equals(city.getSortLetter())) {
                    return selectCityGPSShort;
                } else if (selectCityPopular.equals(city.getSortLetter())) {
                    return selectCityPopularShort;
                } else {
                    return city.getSortLetter();
                }

            }
        }, new Action1<List<String>>() {
            @Override
            public void call(List<String> strings) {
                sideBar.setData(strings);
            }
        });
    }

    /**
     * Prepends the popular cities to the same list, then for types other than 1 inserts the GPS
     * placeholder at index 0 and starts locating. Type 0 ends up as [GPS, popular..., sorted
     * cities] and type 1 as [popular..., sorted cities].
     */
    private void getPopularCity(final List<City> cities) {
        cityService.getPopularCity(cities, selectCityPopular, new Action1<List<City>>() {
            @Override
            public void call(List<City> popularCities) {
                cities.addAll(0, popularCities);
                if (type != 1) {
                    cities.add(0, new City().setArea("定位中...").setSortLetter(selectCityGPS));
                    initLocation(cities);
                }
                cityListAdapter.replaceAll(cities);
                getSidebarList(cities);
            }
        });
    }

    /**
     * 城市是否在顺风车关注列表中
     */
    private boolean isHitchhikingFollow(String cityId) {
        // Returns false for a blank id, a missing followEntity or an empty attention list;
        // otherwise it compares the id with each attention entry's city_id.
        if (!StringUtils.isBlank(cityId) && null != followEntity && !ListUtils.isEmpty(followEntity.getAttention_infos())) {
            for (HitchhikingFollowListEntity.ResultEntity.AttentionInfosEntity item : followEntity.getAttention_infos()) {
                if (cityId.equals(item.getCity_id())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Only type 2 shows the confirm menu; other types get the default menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (type == 2) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_confirm, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * The confirm item submits the marked cities; all other items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            followHitchhikingCity();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 提交顺风车关注城市
     */
    private void followHitchhikingCity() {
        if (null == cityList) {
            return;
        }
        // Joins the ids of flagged cities with a comma after each one, so ids 3 and 7 give "3,7,".
        // If none are flagged, an empty string is sent.
        StringBuilder city_ids = new StringBuilder(10);
        for (City city : cityList) {
            if (null != city && city.isHitchhikingFollow() && !TextUtils.isEmpty(city.getId())) {
                city_ids.append(city.getId()).append(",");
            }
        }
        showProgressDialog();
        addSubscription(hitchhikingService.addHitchhikingFollowCity(city_ids.toString(), new Action1<HitchhikingAddFollowCityEntity>() {
            @Override
            public void call(HitchhikingAddFollowCityEntity entity) {
                dismissProgressDialog();
                toast(entity.getResult().getMsg());
                // The message is shown either way, but the screen closes with RESULT_OK only when
                // the server reports success.
                if (entity.getResult().isIs_ok()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }));
    }

    /**
     * Opens the list for the given type with no store, time or followed cities.
     */
    public static void startActivity(Context context, int type) {
        SelectCityActivity_.intent(context).type(type).start();
    }

    /**
     * Opens the return-city list, type 1, for the given pickup store and time.
     */
    public static void startActivity(Context context, int type, String takeCarStoreId, String expectedTakeAt) {
        SelectCityActivity_.intent(context).type(type).mTakeCarStoreId(takeCarStoreId).mExpectedTakeAt(expectedTakeAt).start();
    }

    /**
     * Opens for a result with the user's followed cities; the caller gets RESULT_OK after a
     * successful submission.
     */
    public static void startActivity(Context context, int type, HitchhikingFollowListEntity.ResultEntity entity, int requestCode) {
        SelectCityActivity_.intent(context).type(type).followEntity(entity).startForResult(requestCode);
    }

    /**
     * Stops the location client and unregisters the listener, so a late fix can't write into the
     * cleared list or the adapter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != cityList) {
            cityList.clear();
            cityList = null;
        }
        if (null != locationClient) {
            locationClient.stop();
            if (null != bdLocationListener) {
                locationClient.unRegisterLocationListener(bdLocationListener);
            }
            bdLocationListener = null;
        }
    }

}
