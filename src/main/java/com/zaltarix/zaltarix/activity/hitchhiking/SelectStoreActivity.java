/*
 * Shows a two-pane store picker: the left list holds areas and the right list holds the stores of
 * the highlighted area. The area data comes either from the hitchhiking extra or from a
 * return-area request to StoreService, and it is kept unfiltered in mAreaList. Keyword edits
 * rebuild a filtered copy of that list for display. Tapping a store does one of three things
 * depending on mType: it posts a hitchhiking EventBus event and closes, it posts a rent-return
 * EventBus event and closes, or it asks to change an order's return store through OrderService.
 */
package com.zaltarix.zaltarix.activity.hitchhiking;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.order.ShowOrderDetailActivity_;
import com.zaltarix.zaltarix.adapter.base.SimpleBaseAdapter;
import com.zaltarix.zaltarix.adapter.hitchhiking.SelectStoreLeftItem;
import com.zaltarix.zaltarix.adapter.hitchhiking.SelectStoreLeftItem_;
import com.zaltarix.zaltarix.adapter.hitchhiking.SelectStoreRightItem;
import com.zaltarix.zaltarix.adapter.hitchhiking.SelectStoreRightItem_;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao;
import com.zaltarix.zaltarix.event.HitchhikingListReturnStoreEvent;
import com.zaltarix.zaltarix.event.ReturnStoreEvent;
import com.zaltarix.zaltarix.model.Area;
import com.zaltarix.zaltarix.model.ChangeStore;
import com.zaltarix.zaltarix.model.HitchhikingDetail;
import com.zaltarix.zaltarix.model.OrderDetail;
import com.zaltarix.zaltarix.model.ReturnArea;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.service.StoreService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@EActivity(R.layout.activity_select_store)
public class SelectStoreActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bean
    BaseService baseService;
    @Bean
    StoreDao storeDao;
    @Bean
    StoreService storeService;

    @ViewById
    ListView title_lv;
    @ViewById
    ListView content_lv;
    @ViewById
    EditText keyword_et;

    /**
     * The left adapter holds the areas shown and which row is highlighted; the right adapter holds
     * the stores of the chosen area.
     */
    private DistrictAdapter districtAdapter;
    private RightAdapter rightAdapter;

    /**
     * Full, unfiltered area list. fuzzyQuery always starts from it and never overwrites it, so
     * clearing the keyword brings back every store.
     */
    List<Area> mAreaList;
    @Extra
    String mCityId;
    @Extra
    String mReturnCarCityId;
    @Extra
    String mTakeCarStoreId;
    @Extra
    String mExpectedTakeAt;
    /**
     * Chooses both where the areas come from in afterViews and what a store tap does in listClick.
     */
    @Extra
    @SelectStoreType
    int mType;

    @Extra
    HitchhikingDetail.ResultEntity.FreeRidesEntity mHitchhikingDetail;

    @Extra
    OrderDetail.ResultEntity orderDetailEntity;

    @AfterViews
    void afterViews() {
        // When an order is passed in, its store, return store and take time replace the four
        // string extras, so the return-area request below uses the order's values.
        if (orderDetailEntity != null) {
            mCityId = orderDetailEntity.getStore().getCity_id();
            mReturnCarCityId = orderDetailEntity.getReturn_car_store().getCity_id();
            mTakeCarStoreId = orderDetailEntity.getStore().getId();
            mExpectedTakeAt = orderDetailEntity.getExpected_take_at();
        }

        // Both lists share this activity as their click listener; onItemClick tells them apart by
        // view id.
        content_lv.setAdapter(rightAdapter = new RightAdapter());
        content_lv.setOnItemClickListener(this);
        title_lv.setAdapter(districtAdapter = new DistrictAdapter());
        title_lv.setOnItemClickListener(this);

        // RxBinding emits the current text as soon as this subscribes; that event is dropped, so the
        // list is not re-filtered before it has loaded. After that, each edit is held until typing
        // pauses for 400 ms, so a fast "abc" gives one query, not three.
        addSubscription(
                RxTextView.textChangeEvents(keyword_et).skip(1).debounce(400, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<TextViewTextChangeEvent>() {
                            @Override
                            public void call(TextViewTextChangeEvent t) {
                                fuzzyQuery(t.text().toString());
                            }
                        }, RxUtils.getAction1Throwable())
        );
        // HITCHHIKING already carries its areas in the extra, so it shows them at once. The two
        // return types fetch the areas and show a progress dialog until initReturnArea runs. Any
        // other value, such as 0 when no type extra was given, loads nothing.
        switch (mType) {
            case SelectStoreType.HITCHHIKING:
                mAreaList = mHitchhikingDetail.getReturn_car_stores();
                setDistrictContent(mAreaList);
                break;
            case SelectStoreType.RENT_RETURN:
            case SelectStoreType.ORDER_DETAIL_RETURN:
                showProgressDialog();
                addSubscription(
                        storeService.getReturnArea(mCityId, mReturnCarCityId, mTakeCarStoreId, mExpectedTakeAt, this::initReturnArea));
                break;
        }
    }

    /**
     * The last search keyword. RightAdapter passes it to each store row; it starts empty, so rows
     * are bound with "" before any search.
     */
    private String keywords = "";

    public void initReturnArea(ReturnArea returnArea) {
        // The dialog is dismissed first so it also closes when the response is empty.
        dismissProgressDialog();
        if (returnArea != null && returnArea.getResult() != null && !ListUtils.isEmpty(returnArea.getResult().getCities())) {
            // Only the first city's areas are used; if there are no cities, the lists stay as they
            // were.
            mAreaList = returnArea.getResult().getCities().get(0).getAreas();
            setDistrictContent(mAreaList);
        }
    }

    //模糊查询
    private void fuzzyQuery(final String keyword) {
        // Stored before filtering so that rows rebound afterwards get the new keyword.
        keywords = keyword;
        // Each area is rebuilt to hold only the matching stores, and areas left without stores are
        // dropped. For example, with keyword "A", areas X{"A1","B1"} and Y{"B2"} become just
        // X{"A1"}.
        Observable.just(mAreaList)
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
                        return contains(area, keyword);
                    }
                })
                .filter(new Func1<Area, Boolean>() {
                    @Override
                    public Boolean call(Area area) {
                        return ListUtils.isNotEmpty(area.getStores());
                    }
                })
                .toList()
                .subscribe(new Action1<List<Area>>() {
                    @Override
                    public void call(List<Area> areas) {
                        setDistrictContent(areas);
                    }
                }, RxUtils.getAction1Throwable());
    }

    /**
     * Returns a new Area instead of changing the given one, which keeps mAreaList intact.
     */
    private Area contains(Area area, String keyword) {
        List<Store> stores = containts(area.getStores(), keyword);

        return new Area().setArea_name(area.getArea_name()).setStores(stores);
    }

    private List<Store> containts(List<Store> stores, String keyword) {
        List<Store> temp = new ArrayList<>();
        for (Store store : stores) {
            // Uses String.contains, so matching is case-sensitive and an empty keyword matches
            // every store.
            if (store.getName().contains(keyword)) {
                temp.add(store);
            }
        }
        return temp;
    }


    /**
     * 设置区域的内容
     */
    private void setDistrictContent(List<Area> areas) {
        // On a non-empty list, the first area is shown and highlighted, whatever was selected
        // before. On an empty list, both panes are cleared, so no stale stores remain.
        if (ListUtils.isNotEmpty(areas)) {
            //设置左边的
            districtAdapter.replaceAll(areas);
            setRightContent(areas.get(0));
            setLeftBackground(0);
        } else {
            districtAdapter.removeAll();
            rightAdapter.removeAll();
        }
    }

    /**
     * 设置右边的内容
     */
    private void setRightContent(Area district) {
        // Guards against a null area passed in from a list click.
        if (district == null) {
            return;
        }
        rightAdapter.replaceAll(district.getStores());
    }

    /**
     * 设置选中位置
     *
     * @param position 当前位置
     */
    private void setLeftBackground(int position) {
        // The adapter redraws so the highlight moves to the new row.
        districtAdapter.setSelectedItemPosition(position);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.title_lv:
                // A tap on an area fills the right pane with that area's stores and moves the
                // highlight to it.
                setRightContent((Area) parent.getItemAtPosition(position));
                setLeftBackground(position);
                break;
            case R.id.content_lv:
                listClick((Store) parent.getItemAtPosition(position));
                break;
        }
    }

    /**
     * The two event types go back to the caller through EventBus and then close this screen. The
     * order-detail case stays open and asks for confirmation first.
     */
    public void listClick(Store store) {
        switch (mType) {
            case SelectStoreType.HITCHHIKING:
                EventBus.getDefault().post(new HitchhikingListReturnStoreEvent(store));
                onBackPressed();
                break;
            case SelectStoreType.RENT_RETURN:
                EventBus.getDefault().post(new ReturnStoreEvent(store));
                onBackPressed();
                break;
            case SelectStoreType.ORDER_DETAIL_RETURN:
                changeStore(store);
                break;
        }
    }

    private void changeStore(final Store store) {
        new AlertDialog.Builder(activity).setTitle("修改还车门店").setMessage(store.getName()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sends the order id, the current take store id and the chosen store id. The
                // server message is shown as a toast whether the change succeeds or fails.
                OrderService_.getInstance_(activity).changeOrderStore(activity, orderDetailEntity.getId(), mTakeCarStoreId, store.getId()).
                        subscribe(new BaseRx2Observer<ChangeStore>(activity, true) {
                            @Override
                            public void onNext(ChangeStore changeStore) {
                                ToastUtils.showShort(changeStore.getResult().getMsg());
                                // Only code 0 counts as success; then the order-detail screen is
                                // opened again for the same order.
                                if (changeStore.getResult().getCode() == 0) {
                                    ShowOrderDetailActivity_.intent(activity).mOrderId(orderDetailEntity.getId()).start();
                                }
                            }
                        });
            }
        }).setNegativeButton("取消", null).show();
    }

    /**
     * The highlighted row starts at 0 and is set again each time setDistrictContent or a left-pane
     * click runs.
     */
    private class DistrictAdapter extends SimpleBaseAdapter<Area> {
        private int selectedItemPosition;

        public void setSelectedItemPosition(int selectedItemPosition) {
            this.selectedItemPosition = selectedItemPosition;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SelectStoreLeftItem item;
            // A recycled row is reused when the list passes one back; otherwise a new item view is
            // built.
            if (convertView == null) {
                item = SelectStoreLeftItem_.build(activity);
            } else {
                item = (SelectStoreLeftItem) convertView;
            }
            item.bind((Area) getItem(position), position == selectedItemPosition);
            return item;
        }
    }

    private class RightAdapter extends SimpleBaseAdapter<Store> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SelectStoreRightItem item;
            if (convertView == null) {
                item = SelectStoreRightItem_.build(activity);
            } else {
                item = (SelectStoreRightItem) convertView;
            }
            // The keyword is passed along with each store.
            item.bind((Store) getItem(position), keywords);
            return item;
        }
    }

    /**
     * For the hitchhiking type: the areas travel inside the hitchhiking extra, so no request is
     * needed.
     */
    public static void startActivity(Context context, @SelectStoreType int type, HitchhikingDetail.ResultEntity.FreeRidesEntity hitchhikingDetail) {
        SelectStoreActivity_.intent(context).mType(type).mHitchhikingDetail(hitchhikingDetail).start();
    }

    /**
     * For the order-detail type: afterViews takes the city, store and time from the order.
     */
    public static void startActivity(Context context, @SelectStoreType int type, OrderDetail.ResultEntity orderDetailEntity) {
        SelectStoreActivity_.intent(context).mType(type).orderDetailEntity(orderDetailEntity).start();
    }


    public static void startActivity(Context context, @SelectStoreType int type, String cityId, String returnCarCityId, String takeCarStoreId, String expectedTakeAt) {
        SelectStoreActivity_.intent(context).mType(type).mCityId(cityId).mReturnCarCityId(returnCarCityId).mTakeCarStoreId(takeCarStoreId).mExpectedTakeAt(expectedTakeAt).start();
    }

    /**
     * Same extras as the overload above, but the builder is returned unstarted, so the caller can
     * still, for example, start it for a result.
     */
    public static SelectStoreActivity_.IntentBuilder_ getIntent(Context context, @SelectStoreType int type, String cityId, String returnCarCityId, String takeCarStoreId, String expectedTakeAt) {
        return SelectStoreActivity_.intent(context).mType(type).mCityId(cityId).mReturnCarCityId(returnCarCityId).mTakeCarStoreId(takeCarStoreId).mExpectedTakeAt(expectedTakeAt);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the area list when the screen is destroyed.
        if (null != mAreaList) {
            mAreaList.clear();
            mAreaList = null;
        }
    }
}
