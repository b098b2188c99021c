/*
 * Hosts a store search screen that swaps between a map fragment and a district/store list fragment
 * inside R.id.content; each fragment is built on its first show and after that is only shown or
 * hidden. onCreate resolves the city from the intent or the cache, reads the other extras, picks
 * the first fragment from the page-from type, then subscribes to keyword changes. Typed text goes
 * to the list fragment, or is kept for its creation, and flips the screen to the list if the map
 * is showing. A city picked through the city label is pushed into whichever fragments exist, and
 * IntentBuilder writes the extras that initVariable reads back.
 */
package com.zaltarix.zaltarix.activity.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.baidu.location.BDLocation;
import com.jakewharton.rxbinding2.view.RxView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.renting.SelectCityActivity;
import com.zaltarix.zaltarix.activity.renting.SelectCityActivity_;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.SearchStoreService;
import com.zaltarix.zaltarix.service.SearchStoreService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.activityresult.ActivityResult;

public class SearchStoreActivity extends BaseMapNaviActivity {

    /**
     * Extra key for the starting City; IntentBuilder.city writes it and onCreate reads it before
     * falling back to the cached city.
     */
    public static final String CITY = "CITY";

    private Button menu_btn;

    private TextView city_tv;

    private EditText keyword_et;

    private SearchStoreService searchStoreService;

    private MapFragment mapFragment;
    private SearchStoreFragment searchStoreFragment;

    private Store store;

    /**
     * Page-from type read from ARG_PAGE_FROM. 2 and 3 open the map first and 5 hides the city
     * label, and the same value is handed to both fragments, where it decides what tapping a store
     * does.
     */
    private int typeFrom = -1;
    public static final String ARG_ORDER_ID = "ARG_ORDER_ID";
    private String order_id;

    public static final String ARG_SHOW_MENU = "ARG_SHOW_MENU";
    private boolean show_menu;

    private final int FRAGMENT_TYPE_MAP = 1;
    private final int FRAGMENT_TYPE_LIST = 2;
    /**
     * Which fragment the toggle takes to be showing. showFragment itself never changes it; only
     * operation and the keyword observer write it, so when onCreate opens the list first this
     * still reads MAP.
     */
    private int fragmentType = FRAGMENT_TYPE_MAP;

    private City city;
    /**
     * Keyword typed before the list fragment exists; it is handed to
     * SearchStoreFragment.newInstance when that fragment is first built and is not used after
     * that.
     */
    private String searchKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_store);
        initToolbar();
        menu_btn = (Button) findViewById(R.id.menu_btn);
        city_tv = (TextView) findViewById(R.id.city_tv);
        keyword_et = (EditText) findViewById(R.id.keyword_et);

        city = (City) getIntent().getSerializableExtra(CITY);
        if (city == null) city = BaseService_.getInstance_(this).getDataFromCache(CityDao_.getInstance_(this));
        // With no city from the intent or the cache nothing can be loaded, so the user is sent to
        // the city picker and this screen closes; the return skips init and the fragments, which
        // all dereference city.
        if (city == null) {
            toast("获取城市失败，请重新选择城市");
            SelectCityActivity.startActivity(this, 7);
            finish();
            return;
        }

        init();

        // init must run before this choice because typeFrom, store and order_id are read there and
        // then passed into the fragment builders.
        if (typeFrom == 2 || typeFrom == 3) showFragment(FRAGMENT_TYPE_MAP);
        else showFragment(FRAGMENT_TYPE_LIST);
        // After showFragment: the first (empty) text passes the filter only under the list's label.
        onSearchKeywordChanged();
        // typeFrom 为 5 时隐藏城市选择
        if (typeFrom == 5) city_tv.setVisibility(View.GONE);
        if (show_menu) menu_btn.setVisibility(View.VISIBLE);
    }

    private void init() {
        initVariable();
        initCity();

    }

    private void initVariable() {
        searchStoreService = SearchStoreService_.getInstance_(this);
        store = (Store) getIntent().getSerializableExtra("ARG_STORE");
        typeFrom = getIntent().getIntExtra("ARG_PAGE_FROM", -1);
        order_id = getIntent().getStringExtra(ARG_ORDER_ID);
        show_menu = getIntent().getBooleanExtra(ARG_SHOW_MENU, false);
    }

    /**
     * Clicking the city label first clears the keyword box, then opens SelectCityActivity_ for a
     * result. The chosen city comes back under ARG_CITY, replaces the field and the label, and
     * each fragment already created reloads for it.
     */
    private void initCity() {
        city_tv.setText(city.getArea());
        RxView.clicks(city_tv)
                .doOnNext(aVoid -> keyword_et.getText().clear())
                .map(aVoid -> new Intent(this, SelectCityActivity_.class))
                .compose(RxUtils.activityResult(this))
                .subscribe(new BaseRx2Observer<ActivityResult>() {
                    @Override
                    public void onNext(ActivityResult activityResult) {
                        city = (City) activityResult.getData().getSerializableExtra("ARG_CITY");
                        city_tv.setText(city.getArea());
                        if (mapFragment != null) mapFragment.onCityChanged(city);
                        if (searchStoreFragment != null) searchStoreFragment.onCityChanged(city);
                    }
                });
    }

    /**
     * Location results go to the map fragment; startBaiduLocation is called in showFragment right
     * after that fragment is created.
     */
    @Override
    protected boolean afterReceiveLocationSuccess(BDLocation location) {
        return mapFragment.afterReceiveLocationSuccess(location);
    }

    /**
     * Each text emitted by the service goes to the list fragment if it is built, otherwise into
     * searchKeyword. If the toggle state is MAP the screen then switches to the list so the
     * results are visible.
     */
    private void onSearchKeywordChanged() {
        searchStoreService.textChanges(this, keyword_et, menu_btn)
                .subscribe(new BaseRx2Observer<CharSequence>() {
                    @Override
                    public void onNext(CharSequence charSequence) {
                        if (searchStoreFragment != null) searchStoreFragment.onSearchKeywordChanged(charSequence.toString());
                        else searchKeyword = charSequence.toString();

                        if (fragmentType == FRAGMENT_TYPE_MAP) {
                            fragmentType = FRAGMENT_TYPE_LIST;
                            showFragment(FRAGMENT_TYPE_LIST);
                        }
                    }
                });
    }

    /**
     * All changes go into one transaction committed at the end, so the add or show of one fragment
     * and the hide of the other apply together.
     */
    private void showFragment(int type) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (type) {
            case FRAGMENT_TYPE_MAP:
                // The first map show builds the fragment with the current city, store and typeFrom
                // and starts location; later shows only reveal it, so those builder values stay
                // fixed from creation.
                if (mapFragment == null) {
                    mapFragment = MapFragment_.builder()
                            .city(city)
                            .store(store)
                            .typeFrom(typeFrom)
                            .build();

                    transaction.add(R.id.content, mapFragment);
                    startBaiduLocation();
                } else {
                    transaction.show(mapFragment);
                }
                if (searchStoreFragment != null) transaction.hide(searchStoreFragment);
                menu_btn.setText("列表");
                // Leaving for the map empties the keyword box, and showing the list later
                // re-filters with that empty text.
                keyword_et.getText().clear();
                break;

            case FRAGMENT_TYPE_LIST:
                if (searchStoreFragment == null) {
                    // City, order_id and the stashed keyword are captured only here; later city
                    // changes reach the fragment through onCityChanged instead.
                    searchStoreFragment = SearchStoreFragment.newInstance(typeFrom, city, order_id, searchKeyword);
                    transaction.add(R.id.content, searchStoreFragment);
                } else {
                    transaction.show(searchStoreFragment);
                }
                // Every time the list is shown, it is filtered by the keyword box (empty after the map).
                searchStoreFragment.onSearchKeywordChanged(keyword_et.getText().toString());
                menu_btn.setText("地图");
                break;

            default:
                break;
        }
        transaction.commit();
    }

    /**
     * Toggles between map and list using fragmentType and writes the new state before
     * showFragment. Example: state LIST becomes MAP, the map is shown and the button reads the
     * list label.
     */
    public void operation(View view) {
        if (fragmentType == FRAGMENT_TYPE_LIST) {
            fragmentType = FRAGMENT_TYPE_MAP;
            showFragment(FRAGMENT_TYPE_MAP);
        } else {
            fragmentType = FRAGMENT_TYPE_LIST;
            showFragment(FRAGMENT_TYPE_LIST);
        }
    }

    /**
     * Builds the Intent for this screen. Each setter writes the extra key that initVariable or
     * onCreate reads back, and start launches it from the stored context.
     */
    public static class IntentBuilder {
        private Context context;
        private Intent intent;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, SearchStoreActivity.class);
        }

        public IntentBuilder type(int type) {
            intent.putExtra("ARG_PAGE_FROM", type);
            return this;
        }

        public IntentBuilder show_menu(boolean show_menu) {
            intent.putExtra(ARG_SHOW_MENU, show_menu);
            return this;
        }

        public IntentBuilder city(City city) {
            intent.putExtra(CITY, city);
            return this;
        }

        public IntentBuilder store(Store store) {
            intent.putExtra("ARG_STORE", (java.io.Serializable) store);
            return this;
        }

        public IntentBuilder order_id(String order_id) {
            intent.putExtra(ARG_ORDER_ID, order_id);
            return this;
        }

        public Intent getIntent() {
            return intent;
        }

        public void start() {
            context.startActivity(intent);
        }
    }
}
