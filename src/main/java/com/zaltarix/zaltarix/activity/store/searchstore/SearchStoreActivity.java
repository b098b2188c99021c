/*
 * Lets the user search for a store across three swipeable pages, then acts on the chosen store
 * according to the launch type extra. The pages are two DistrictFragment instances, told apart by
 * isDistrict, and a LandmarkFragment. Text typed in keyword_et is debounced and sent to the
 * current page. Each page's last keyword is kept, so switching tabs restores it. For types 3 and 4
 * a city button opens a city picker, whose choice comes back as a SearchStoreCityEvent. The public
 * methods listClick, removeCircleItem, showView and setCity let other classes drive the screen.
 */
package com.zaltarix.zaltarix.activity.store.searchstore;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.zaltarix.zaltarix.Cache;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.SwipeBackActivity;
import com.zaltarix.zaltarix.activity.order.ShowOrderDetailActivity_;
import com.zaltarix.zaltarix.activity.renting.SelectCityActivity;
import com.zaltarix.zaltarix.activity.store.FavoriteStoreActivity_;
import com.zaltarix.zaltarix.activity.store.StoreDetailActivity_;
import com.zaltarix.zaltarix.adapter.base.BaseFragmentPagerAdapter;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao;
import com.zaltarix.zaltarix.event.ReturnStoreEvent;
import com.zaltarix.zaltarix.event.SearchStoreCityEvent;
import com.zaltarix.zaltarix.model.AddFavoriteStore;
import com.zaltarix.zaltarix.model.ChangeStore;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.AreaService;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.OrderService;
import com.zaltarix.zaltarix.service.StoreService;
import com.zaltarix.zaltarix.umeng.CountEvent;
import com.zaltarix.zaltarix.utils.BaseRxSubscriber;
import com.zaltarix.zaltarix.utils.ComUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.rey.material.widget.Button;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

@EActivity(R.layout.activity_search_store)
public class SearchStoreActivity extends SwipeBackActivity {

    /**
     * Launch mode that selects what listClick does with a chosen store (0 to 4) and whether the
     * city button is filled (3 and 4); it stays 1 when the intent carries no type.
     */
    @Extra int type = 1;
    @Bean CityDao cityDao;
    /**
     * City the search starts in; for type 1, a chosen store's city_name is compared with its area,
     * and setCity replaces it.
     */
    @Extra City mCity;
    /**
     * Order whose store is changed when type is 3; it is passed to changeOrderStore as it stands.
     */
    @Extra String order_id;
    @Bean Cache cache;
    @Bean AreaService areaService;
    @Bean StoreDao storeDao;
    @Bean StoreService storeService;
    @Bean BaseService baseService;
    @Bean CountEvent countEvent;
    @Bean OrderService orderService;
    @ViewById EditText keyword_et;
    @ViewById Button operation;
    @ViewById ViewPager viewPager;
    @ViewById TabLayout tabLayout;
    private SearchStoreFragmentAdapter fragmentPagerAdapter;
    /**
     * Last keyword typed on each page, indexed by pager position and sized for the three pages
     * that getFragments builds.
     */
    private String[] keywords = new String[3];
    /**
     * While true, the next text-change event is swallowed instead of queried. It starts true to
     * drop the event RxTextView emits for the current text on subscribe. Each page switch sets it
     * again, so restoring a saved keyword does not start a search.
     */
    private boolean first = true;

    @AfterViews
    void afterViews() {
        // A limit of 2 keeps all three pages alive, so a page keeps its results while the user
        // visits the other end and comes back.
        viewPager.setOffscreenPageLimit(2);
        // The adapter is assigned before the tabs are set up, so getTabTitle returns its fallback
        // only when called before this line.
        viewPager.setAdapter(fragmentPagerAdapter = new SearchStoreFragmentAdapter(getFragments()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Set before the setText below, so the change event that setText fires is
                // swallowed rather than sent as a new query.
                first = true;
                setSwipeBackEnable(position == 0); // 只有第一页允许滑动返回
                ComUtils.uploadOperationLog(SearchStoreActivity.this, getTabTitle(position), "page_load");
                // The hint depends on position, and page 1 shows the last page's hint when it is
                // the last page. After removeCircleItem drops the middle page the count is 2, so
                // position 1 is then the landmark page.
                String hint = (position == 0) ? "输入门店名称寻找门店" :
                        (position == 1 ? (position == fragmentPagerAdapter.getCount() - 1 ? "请输入地标名称" : "输入地址寻找周边门店") : "请输入地标名称");
                keyword_et.setHint(hint);
                // Restores the keyword saved for this page, or empty text if none was typed, and
                // puts the cursor at its end (length 0 for null).
                keyword_et.setText(StringUtils.trimToEmpty(keywords[position]));
                keyword_et.setSelection(StringUtils.length(keywords[position]));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        countEvent.searchStore();

        // Only types 3 and 4 fill the city button. Type 3 takes the area from the mCity extra and
        // type 4 from the city held in cityDao's cache; each falls back to empty text when there
        // is no city.
        switch (type) {
            case 3:
                String city = mCity == null ? "" : mCity.getArea();
                operation.setText(city);
                // setCompoundDrawables draws nothing without bounds, so the icon is first sized to
                // its own minimum width and height.
                Drawable rightDrawable = getResources().getDrawable(R.mipmap.main_icon_4);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                operation.setCompoundDrawables(null, null, rightDrawable, null);
                operation.setVisibility(View.VISIBLE);
                break;
            case 4:
                City cur = baseService.getDataFromCache(cityDao);
                String area = cur == null ? "" : cur.getArea();
                operation.setText(area);
                Drawable rightDrawable2 = getResources().getDrawable(R.mipmap.main_icon_4);
                rightDrawable2.setBounds(0, 0, rightDrawable2.getMinimumWidth(), rightDrawable2.getMinimumHeight());
                operation.setCompoundDrawables(null, null, rightDrawable2, null);
                operation.setVisibility(View.VISIBLE);
                break;
        }

        // Swallowed events become null, and debounce passes only an event followed by 400 ms of
        // quiet, so a null followed quickly by real typing is superseded. Nulls are then filtered
        // out, and the result is moved to the main thread because debounce delivers on a
        // background scheduler.
        addSubscription(RxTextView.textChangeEvents(keyword_et)
                .map(new Func1<TextViewTextChangeEvent, TextViewTextChangeEvent>() {
                    @Override
                    public TextViewTextChangeEvent call(TextViewTextChangeEvent event) {
                        if (first) {
                            first = false;
                            return null;
                        }
                        return event;
                    }
                })
                .debounce(400, TimeUnit.MILLISECONDS)
                .filter(new Func1<TextViewTextChangeEvent, Boolean>() {
                    @Override
                    public Boolean call(TextViewTextChangeEvent event) {
                        return event != null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent event) {
                        fuzzyQuery(event.text().toString());
                    }
                }, RxUtils.getAction1Throwable()));

        // onPageSelected does not fire for the page shown at start, so the first page's load is
        // logged here.
        ComUtils.uploadOperationLog(this, getTabTitle(0), "page_load");
    }

    /**
     * Saves the key under the current page, then hands it to that page's fragment. District pages
     * get the key plus the page index, and landmark pages a plain search; any other fragment only
     * has its keyword saved.
     */
    private void fuzzyQuery(String key) {
        keywords[viewPager.getCurrentItem()] = key;
        Fragment item = fragmentPagerAdapter.getItem(viewPager.getCurrentItem());
        if (item instanceof DistrictFragment) {
            ((DistrictFragment) item).fuzzyQuery(key, viewPager.getCurrentItem());
        } else if (item instanceof LandmarkFragment) {
            ((LandmarkFragment) item).search(key);
        }
    }

    /**
     * A null store, or one without an id, is ignored. For type 1, when mCity's area equals the
     * store's city_name, the store is posted and the screen closes. Otherwise a City built from
     * the store's city id and name is posted and the screen stays open.
     */
    public void listClick(final Store store) {
        if (store == null || StringUtils.isBlank(store.getId())) {
            return;
        }
        switch (type) {
            case 0:
                addSubscription(storeService.addFavoriteStore(store.getId(), addFavoriteStoreAction1()));
                break;
            case 1:
                if (store.getCity_name().equals(mCity.getArea())) {
                    EventBus.getDefault().post(store);
                    onBackPressed();
                } else {
                    City city = new City();
                    city.setId(store.getCity_id());
                    city.setArea(store.getCity_name());
                    EventBus.getDefault().post(city);
                }
                break;
            case 2:
                StoreDetailActivity_.intent(this).store_id(store.getId()).start();
                break;
            case 3:
                changeStore(store);
                break;
            case 4:
                // 1：保存当前门店数据，2：通知刷新门店，3：存储返回门店
                storeService.saveCur(store);
                EventBus.getDefault().post(store);
                baseService.saveToCache(storeDao, storeDao.RETURN_STORE, store);
                EventBus.getDefault().post(new ReturnStoreEvent(store));
                // RESULT_OK tells a caller that used startForResult that a store was picked, just
                // before the screen closes.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * An error code of "1" counts as success: the server message, or a default when it is blank,
     * is toasted and the favorites screen opens. Any other code only toasts.
     */
    private Action1<AddFavoriteStore> addFavoriteStoreAction1() {
        return new Action1<AddFavoriteStore>() {
            @Override
            public void call(AddFavoriteStore addFavoriteStore) {
                if (addFavoriteStore.getError_code().equals("1")) {
                    ToastUtils.showShort(StringUtils.isBlank(addFavoriteStore.getError_msg()) ? "收藏门店成功" : addFavoriteStore.getError_msg());
                    startActivity(FavoriteStoreActivity_.class);
                } else {
                    ToastUtils.showShort(StringUtils.isBlank(addFavoriteStore.getError_msg()) ? "收藏门店失败" : addFavoriteStore.getError_msg());
                }
            }
        };
    }

    /**
     * Asks for confirmation, showing the store's name; the order's store changes only on confirm.
     * A progress dialog shows until the reply arrives, the reply's message is toasted whatever its
     * code, and the order detail screen opens only when the code is 0.
     */
    private void changeStore(final Store store) {
        new AlertDialog.Builder(this)
                .setTitle("修改门店")
                .setMessage(store.getName())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressDialog();
                        addSubscription(orderService.changeOrderStore(order_id, store.getId()).subscribe(new BaseRxSubscriber<ChangeStore>(getProgressDialog()) {
                            @Override
                            public void call(ChangeStore changeStore) {
                                dismissProgressDialog();
                                toast(changeStore.getResult().getMsg());
                                if (changeStore.getResult().getCode() == 0) {
                                    ShowOrderDetailActivity_.intent(activity).start();
                                }
                            }
                        }));
                    }

                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Click
    void operation() {
        switch (type) {
            case 3:
            case 4:
                // 更改城市
                SelectCityActivity.startActivity(activity, 3);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchStoreCityEvent event) {
        switch (type) {
            case 3:
            case 4:
                operation.setText(event.getCity().getArea());
                break;
        }
    }

    /**
     * Drops the middle page only while all three pages exist, so repeated calls remove at most one
     * page.
     */
    public void removeCircleItem() {
        if (fragmentPagerAdapter.getCount() != 3)
            return;
        fragmentPagerAdapter.removeItem(1);
    }

    public void showView() {
        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
    }

    public void setCity(City city) {
        mCity = city;
    }

    /**
     * Page order matters: getTabTitle and the hint logic treat index 0 as the district page and
     * the last index as the landmark page.
     */
    private List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(DistrictFragment_.builder().isDistrict(true).build());
        list.add(DistrictFragment_.builder().isDistrict(false).build());
        list.add(new LandmarkFragment_());
        return list;
    }

    private class SearchStoreFragmentAdapter extends BaseFragmentPagerAdapter {

        public SearchStoreFragmentAdapter(List<Fragment> fragments) {
            super(getSupportFragmentManager(), fragments);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTabTitle(position);
        }
    }

    /**
     * Checks the last index before index 0. With three pages, positions 0, 1 and 2 get the
     * district, middle and landmark titles; with two pages, position 1 gets the landmark title.
     */
    private String getTabTitle(int position) {
        if (fragmentPagerAdapter == null)
            return "unknown";
        if (position == fragmentPagerAdapter.getCount() - 1)
            return "地标";
        if (position == 0)
            return "行政区域";
        return "推荐商圈";
    }

    /**
     * Each overload only fills extras on an intent builder; the caller still has to start it.
     */
    public static SearchStoreActivity_.IntentBuilder_ startActivity(Context context, int type) {
        return SearchStoreActivity_.intent(context).type(type);
    }

    public static SearchStoreActivity_.IntentBuilder_ startActivity(Context context, int type, String order_id, City city) {
        return SearchStoreActivity_.intent(context).type(type).order_id(order_id).mCity(city);
    }

    public static SearchStoreActivity_.IntentBuilder_ startActivity(Context context, int type, City city) {
        return SearchStoreActivity_.intent(context).type(type).mCity(city);
    }

    @Override
    protected void onDestroy() {
        // The keyword array is dropped once the screen is destroyed.
        super.onDestroy();
        if (keywords != null)
            keywords = null;
    }
}
