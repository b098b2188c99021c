/*
 * Shows a two-pane store picker for the selected city: the left list holds districts or business
 * circles, picked by the isDistrict argument, and the right list holds the stores of the chosen
 * left entry. On startup, or when a city-change event arrives, the city is pushed to
 * SearchStoreActivity and its data is requested. District data comes back as an AreaList bus
 * event, and circle data comes back through an Rx subscriber. Both land in set*Content, which
 * fills the left list and shows the first entry's stores. fuzzyQuery then filters the cached full
 * lists by store name and renders the filtered copies the same way.
 */
package com.zaltarix.zaltarix.activity.store.searchstore;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.base.BaseV4Fragment;
import com.zaltarix.zaltarix.activity.base.SwipeBackActivity;
import com.zaltarix.zaltarix.adapter.base.SimpleBaseAdapter;
import com.zaltarix.zaltarix.adapter.renting.SearchStoreLeftItem;
import com.zaltarix.zaltarix.adapter.renting.SearchStoreLeftItem_;
import com.zaltarix.zaltarix.adapter.store.SearchStoreRightItem;
import com.zaltarix.zaltarix.adapter.store.SearchStoreRightItem_;
import com.zaltarix.zaltarix.event.SearchStoreCityEvent;
import com.zaltarix.zaltarix.model.Area;
import com.zaltarix.zaltarix.model.AreaList;
import com.zaltarix.zaltarix.model.AreaListResult;
import com.zaltarix.zaltarix.model.Circle;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.AreaService;
import com.zaltarix.zaltarix.service.CityService;
import com.zaltarix.zaltarix.utils.BaseRxSubscriber;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 区域搜索门店
 */
@EFragment(R.layout.fragment_district_and_cirle)
public class DistrictFragment extends BaseV4Fragment implements AdapterView.OnItemClickListener {

    /**
     * Fragment argument, defaulting to district mode; it decides which left adapter exists, so
     * only one of districtAdapter and circleAdapter is ever non-null.
     */
    @FragmentArg
    boolean isDistrict = true;//true:区域  false：商圈

    @ViewById
    ListView title_lv;

    @ViewById
    ListView content_lv;

    private DistrictAdapter districtAdapter;
    private CircleAdapter circleAdapter;
    private RightAdapter rightAdapter;

    @Bean
    CityService cityService;
    @Bean
    AreaService areaService;

    /**
     * Tag used to pick out this fragment's own AreaList events: 0 in district mode, 1 in circle
     * mode, set in afterViews.
     */
    private int mEventNumber;
    private String districtKeyword;
    private String circleKeyword;

    /**
     * Full lists kept from the last load, so fuzzy queries always filter the unfiltered data and
     * not an earlier search result.
     */
    private List<Area> mListDistrict;
    private List<Circle.ResultEntity> mListCircle;

    @AfterViews
    void afterViews() {
        // Example: a circle-mode fragment gets 1 here and so ignores AreaList events tagged 0 from
        // a district request.
        mEventNumber = isDistrict ? 0 : 1;
        rightAdapter = new RightAdapter();
        content_lv.setAdapter(rightAdapter);
        content_lv.setOnItemClickListener(this);

        if (isDistrict) {
            districtAdapter = new DistrictAdapter();
            title_lv.setAdapter(districtAdapter);
        } else {
            circleAdapter = new CircleAdapter();
            title_lv.setAdapter(circleAdapter);
        }
        title_lv.setOnItemClickListener(this);

        // Reuses the city the activity already holds, and only asks the city service when it has
        // none.
        City mCity = ((SearchStoreActivity) getActivity()).mCity;
        if (mCity == null) {
            // initCity is passed as the callback, so the data load starts only after a city is
            // known.
            addSubscription(cityService.getCurCityForSearchStore(this::initCity));
        } else {
            initCity(mCity);
        }
    }

    /**
     * 初始化定位的城市
     */
    public void initCity(City city) {
        ((SearchStoreActivity) getActivity()).setCity(city);

        // District data arrives later as an AreaList event tagged with mEventNumber, while circle
        // data arrives in circleSubscriber; both paths dismiss the progress dialog shown just
        // after.
        if (isDistrict) {
            areaService.getAreaByCity(city.getId(), mEventNumber);
        } else {//商圈
            addSubscription(
                    areaService.getStoreCircle(city.getId())
                            .subscribe(circleSubscriber())
            );
        }
        ((BaseActivity) getActivity()).showProgressDialog();
    }

    /**
     * 切换城市后更新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchStoreCityEvent event) {
        ((SearchStoreActivity) getActivity()).setCity(event.getCity());

        // Same loading paths as initCity but without showing the progress dialog; the result
        // handlers still call dismissProgressDialog.
        if (isDistrict) {
            areaService.getAreaByCity(event.getCity().getId(), mEventNumber);
        } else {//商圈
            addSubscription(
                    areaService.getStoreCircle(event.getCity().getId())
                            .subscribe(circleSubscriber())
            );
        }
    }

    /**
     * 模糊查询
     */
    public void fuzzyQuery(String keyword, int type) {
        // Type 0 filters districts and any other value filters circles; this mirrors
        // mEventNumber's 0/1 meaning.
        if (type == 0) {//区域
            fuzzyQueryDistrict(keyword);
        } else {//商圈
            fuzzyQueryCircle(keyword);
        }
    }

    /**
     * 区域数据的模糊查询
     */
    private void fuzzyQueryDistrict(String keyword) {
        // Saved so RightAdapter can pass the current district keyword to each store row.
        this.districtKeyword = keyword;

        // Each area is rebuilt with only its matching stores, areas left with no match are
        // dropped, and the remaining list replaces the left pane. Errors go to the shared
        // throwable action.
        Observable.just(mListDistrict)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<Area>, Observable<Area>>() {
                    @Override
                    public Observable<Area> call(List<Area> areas) {
                        return Observable.from(areas);
                    }
                })
                .map(new Func1<Area, Area>() {
                    @Override
                    public Area call(Area area) {
                        // Builds a new Area, so the cached mListDistrict entries keep all their
                        // stores for later queries.
                        return contains(area, keyword);
                    }
                })
                .filter(new Func1<Area, Boolean>() {
                    @Override
                    public Boolean call(Area area) {
                        // Example: areas A with stores matching [x] and B with none become the
                        // list [A], so B disappears from the left pane.
                        return ListUtils.isNotEmpty(area.getStores());
                    }
                })
                .toList()
                .subscribe(new Action1<List<Area>>() {
                    @Override
                    public void call(List<Area> areas) {
                        // The filtered list goes through the same renderer as a fresh load, so the
                        // first remaining area is selected and its stores are shown.
                        setDistrictContent(areas);
                    }
                }, RxUtils.getAction1Throwable());
    }

    /**
     * 商圈数据的模糊查询
     */
    private void fuzzyQueryCircle(String keyword) {
        // Saved for RightAdapter rows, and checked by setCircleContent to tell an initial empty
        // load from an empty search.
        this.circleKeyword = keyword;

        Observable.just(mListCircle)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<Circle.ResultEntity>, Observable<Circle.ResultEntity>>() {
                    @Override
                    public Observable<Circle.ResultEntity> call(List<Circle.ResultEntity> list) {
                        return Observable.from(list);
                    }
                })
                .map(new Func1<Circle.ResultEntity, Circle.ResultEntity>() {
                    @Override
                    public Circle.ResultEntity call(Circle.ResultEntity resultEntity) {
                        // Returns a copy holding only matching stores, leaving mListCircle
                        // unchanged.
                        return contains(resultEntity, keyword);
                    }
                })
                .filter(new Func1<Circle.ResultEntity, Boolean>() {
                    @Override
                    public Boolean call(Circle.ResultEntity resultEntity) {
                        return ListUtils.isNotEmpty(resultEntity.getStores());
                    }
                })
                .toList()
                .subscribe(new Action1<List<Circle.ResultEntity>>() {
                    @Override
                    public void call(List<Circle.ResultEntity> list) {
                        setCircleContent(list);
                    }
                }, RxUtils.getAction1Throwable());

    }

    /**
     * Only the area name and filtered stores are copied onto the new Area; no other fields are
     * carried over.
     */
    private Area contains(Area area, String keyword) {
        List<Store> stores = containts(area.getStores(), keyword);
        return new Area().setArea_name(area.getArea_name()).setStores(stores);
    }

    /**
     * Copies only the business_districts value and the filtered stores into the new entry.
     */
    private Circle.ResultEntity contains(Circle.ResultEntity circle, String keyword) {
        List<Store> stores = containts(circle.getStores(), keyword);
        return new Circle.ResultEntity().setBusiness_districts(circle.getBusiness_districts()).setStores(stores);
    }

    /**
     * Keeps source order; the match is a case-sensitive substring test on the store name.
     */
    private List<Store> containts(List<Store> source, String keyword) {
        List<Store> result = new ArrayList<>();
        for (Store store : source) {
            if (store.getName().contains(keyword)) {//搜索店铺名称中是否包含搜索的关键字
                result.add(store);
            }
        }
        return result;
    }

    /**
     * 区域数据加载完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AreaList areaList) {
        // Drops events meant for the other mode's fragment; the progress dialog stays up until a
        // matching event arrives.
        if (areaList == null || areaList.getEventNumber() != mEventNumber) {
            return;
        }
        ((SwipeBackActivity) getActivity()).dismissProgressDialog();
        // A null result leaves the cached list and both panes as they were.
        AreaListResult result = areaList.getResult();
        if (result != null) {
            mListDistrict = result.getAreas();
            setDistrictContent(mListDistrict);
        }
    }

    /**
     * 商圈subscriber
     */
    private BaseRxSubscriber<Circle> circleSubscriber() {
        // The activity's progress dialog is handed to the base subscriber along with the callback.
        return new BaseRxSubscriber<Circle>(((SwipeBackActivity) getActivity()).getProgressDialog()) {
            @Override
            public void call(Circle circle) {
                ((SwipeBackActivity) getActivity()).dismissProgressDialog();
                // Stored as the full list that fuzzyQueryCircle filters later.
                mListCircle = circle.getResult();
                setCircleContent(mListCircle);
            }
        };
    }

    /**
     * item点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists share this listener, so the clicked list's id decides between switching the
        // left selection and opening a store.
        switch (parent.getId()) {
            case R.id.title_lv:
                // The item is cast to the left adapter type that afterViews installed for this
                // mode.
                if (isDistrict) {
                    setRightContent((Area) parent.getItemAtPosition(position));
                } else {
                    setRightContent((Circle.ResultEntity) parent.getItemAtPosition(position));
                }
                // Moves the highlight to the clicked row; the adapter redraws through
                // notifyDataSetChanged.
                setLeftBackground(position);
                break;
            case R.id.content_lv://点击店铺
                // A store tap is passed to the activity, which handles it the same way for the
                // landmark tab.
                Store item = (Store) parent.getItemAtPosition(position);
                ((SearchStoreActivity) getActivity()).listClick(item);
                break;
        }
    }

    /**
     * 左侧设置区域的内容
     */
    private void setDistrictContent(List<Area> areas) {
        // A non-empty list always selects position 0 and shows its stores, so the right pane never
        // holds stores from an entry that is no longer listed.
        if (ListUtils.isNotEmpty(areas)) {
            districtAdapter.replaceAll(areas);
            setRightContent(areas.get(0));
            setLeftBackground(0);
        } else {
            // An empty result clears both panes, so stale stores from an earlier query are not
            // shown.
            districtAdapter.removeAll();
            rightAdapter.removeAll();
        }
    }

    /**
     * 左侧设置商圈的内容
     */
    private void setCircleContent(List<Circle.ResultEntity> resultEntities) {
        if (ListUtils.isNotEmpty(resultEntities)) {
            circleAdapter.replaceAll(resultEntities);
            setRightContent(resultEntities.get(0));
            setLeftBackground(0);
        } else {
            // A blank keyword means this is the first load and not a search, so the activity is
            // told to drop its circle option for this city.
            if (StringUtils.isBlank(circleKeyword)) {//关键字为空，说明是初始化的条件下
                ((SearchStoreActivity) getActivity()).removeCircleItem();
            }
            // Runs in both the initial and the search case, so an empty search leaves both panes
            // empty.
            circleAdapter.removeAll();
            rightAdapter.removeAll();
        }

        ((SearchStoreActivity) getActivity()).showView();
    }

    /**
     * 右侧设置内容
     */
    private void setRightContent(Area area) {
        if (area == null) {
            return;
        }
        // Distance is shown only for the area whose name equals "附近门店"; every other area hides it.
        rightAdapter.setShowDistance(area.getArea_name().equals("附近门店"));
        rightAdapter.replaceAll(area.getStores());
    }

    /**
     * 右侧设置内容
     */
    private void setRightContent(Circle.ResultEntity area) {
        if (area == null) {
            return;
        }
        // Stores listed under business circles never show distance.
        rightAdapter.setShowDistance(false);

        rightAdapter.replaceAll(area.getStores());
    }

    /**
     * 设置左侧背景
     */
    private void setLeftBackground(int position) {
        // Goes to whichever left adapter this mode created, since the other one is null.
        if (isDistrict) {
            districtAdapter.setSelectedItemPosition(position);
        } else {
            circleAdapter.setSelectedItemPosition(position);
        }
    }

    /**
     * 1.区域数据
     */
    private class DistrictAdapter extends SimpleBaseAdapter<Area> {
        /**
         * Starts at 0, so the first row is highlighted before any click.
         */
        private int selectedItemPosition;

        public void setSelectedItemPosition(int selectedItemPosition) {
            this.selectedItemPosition = selectedItemPosition;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SearchStoreLeftItem item;
            if (convertView == null) {
                item = SearchStoreLeftItem_.build(getActivity());
            } else {
                item = (SearchStoreLeftItem) convertView;
            }

            // A recycled row is rebound, so its highlight follows the current selection and not
            // the row it showed before.
            item.bind((Area) getItem(position), position == selectedItemPosition);
            return item;
        }
    }

    /**
     * 2.商圈数据
     */
    private class CircleAdapter extends SimpleBaseAdapter<Circle.ResultEntity> {
        private int selectedItemPosition;

        public void setSelectedItemPosition(int selectedItemPosition) {
            this.selectedItemPosition = selectedItemPosition;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SearchStoreLeftItem item;
            if (convertView == null) {
                item = SearchStoreLeftItem_.build(getActivity());
            } else {
                item = (SearchStoreLeftItem) convertView;
            }

            item.bind((Circle.ResultEntity) getItem(position), position == selectedItemPosition);
            return item;
        }
    }

    /**
     * 区域中的store
     */
    private class RightAdapter extends SimpleBaseAdapter<Store> {
        /**
         * Set just before replaceAll in setRightContent, so the redraw that follows uses the new
         * value.
         */
        private boolean showDistance;

        public void setShowDistance(boolean showDistance) {
            this.showDistance = showDistance;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SearchStoreRightItem item;
            if (null == convertView) {
                item = SearchStoreRightItem_.build(getActivity());
            } else {
                item = (SearchStoreRightItem) convertView;
            }
            Store bean = (Store) getItem(position);
            // Each store row gets the keyword of the active mode; it is null until a fuzzy query
            // has run in that mode.
            item.bind(bean, showDistance, isDistrict ? districtKeyword : circleKeyword);
            return item;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the cached lists when the fragment is destroyed, so a late query finds null
        // instead of old data.
        if (mListCircle != null) {
            mListCircle.clear();
            mListCircle = null;
        }
        if (mListDistrict != null) {
            mListDistrict.clear();
            mListDistrict = null;
        }
    }
}
