/*
 * Lists the stores that the car type service returns for the given take store, car type and take
 * and return times, and hands the tapped one back as a new take store. Callers open the screen
 * through startActivity, which packs those arguments into intent extras. onCreate reads them back,
 * starts the request and, when it answers, fills the list with one row per store. A tap on a row
 * builds a Store from that row, keeps the old store's city, posts the Store on the default
 * EventBus and closes the screen.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.model.OtherStoreList;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.CarTypeService_;
import com.zaltarix.zaltarix.utils.BaseRxSubscriber;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Other stores that have a sold-out car type for the same times. The picked store is posted as
 * the new take store.
 */
public class StoreChangeActivity extends BaseActivity {

    /**
     * Keys written by startActivity and read back in onCreate; both sides must use the same
     * constants.
     */
    private static final String ARG_STORE = "ARG_STORE", ARG_CAR_TYPE = "ARG_CAR_TYPE", ARG_TAKE_AT = "ARG_TAKE_AT",
            ARG_RETURN_AT = "ARG_RETURN_AT", ARG_ORDER_CHANNEL_ID = "ARG_ORDER_CHANNEL_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_change);
        initToolbar();
        Intent intent = getIntent();
        // Both extras come from startActivity. The store goes to the request and, through the row
        // listener, to pick for its city, and the car type's category name becomes the heading
        // text.
        Store store = (Store) intent.getSerializableExtra(ARG_STORE);
        CarTypeEntity carType = (CarTypeEntity) intent.getSerializableExtra(ARG_CAR_TYPE);
        ((TextView) findViewById(R.id.name_tv)).setText(carType.getCategory_name());
        TextView empty = findViewById(R.id.empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Asks for other stores with this store, time window and car type, passing the times on as
        // the caller's strings. The subscription is registered through addSubscription from the
        // base class.
        addSubscription(CarTypeService_.getInstance_(this)
                .getOtherStoreFromNet(store, intent.getStringExtra(ARG_TAKE_AT), intent.getStringExtra(ARG_RETURN_AT), carType)
                .subscribe(new BaseRxSubscriber<OtherStoreList>() {
                    @Override
                    public void call(OtherStoreList list) {
                        // A null result and an empty result are handled alike: the empty view
                        // shows, and the adapter gets a fresh empty list, so it never receives
                        // null.
                        boolean none = list.getResult() == null || list.getResult().isEmpty();
                        empty.setVisibility(none ? TextView.VISIBLE : TextView.GONE);
                        // A new adapter is set on each answer, which replaces any list shown
                        // before.
                        recyclerView.setAdapter(new CommonAdapter<OtherStoreList.ResultEntity>(StoreChangeActivity.this, R.layout.item_store_change,
                                none ? new ArrayList<>() : list.getResult()) {
                            @Override
                            protected void convert(ViewHolder holder, OtherStoreList.ResultEntity item, int position) {
                                // The price is blank when the average price is blank; otherwise an
                                // average price of 299, for example, shows as ¥299/天.
                                holder.setText(R.id.shop_name_tv, item.getStore_name())
                                        .setText(R.id.address_tv, item.getStore_adress())
                                        .setText(R.id.price_tv, StringUtils.isBlank(item.getAverage_price()) ? "" : "¥" + item.getAverage_price() + "/天");
                                // The listener captures the store from the intent so that pick can
                                // copy its city onto the new one.
                                holder.itemView.setOnClickListener(v -> pick(store, item));
                            }
                        });
                    }
                }));
    }

    /** Hands the store to the car type list as its take store (same city as the old one). */
    private void pick(Store old, OtherStoreList.ResultEntity item) {
        // Only fields the row carries are copied. The city id and name come from the old store
        // because the row has none, and any other Store field keeps its default.
        Store store = new Store();
        store.setId(item.getStore_id());
        store.setName(item.getStore_name());
        store.setAddress(item.getStore_adress());
        store.setLat(item.getLatitude());
        store.setLng(item.getLongitude());
        store.setOpen_time(item.getOpen_time());
        store.setClose_time(item.getClose_time());
        store.setCity_id(old.getCity_id());
        store.setCity_name(old.getCity_name());
        // The Store itself is the event, so subscribers for Store receive it; finish then returns
        // to the caller.
        EventBus.getDefault().post(store);
        finish();
    }

    /**
     * Packs exactly the values onCreate reads back. The cast to Serializable selects the
     * Serializable overload of putExtra for the store.
     */
    public static void startActivity(Context context, Store takeStore, CarTypeEntity carType, String takeAt, String returnAt, String orderChannelId) {
        Intent intent = new Intent(context, StoreChangeActivity.class);
        intent.putExtra(ARG_STORE, (java.io.Serializable) takeStore);
        intent.putExtra(ARG_CAR_TYPE, carType);
        intent.putExtra(ARG_TAKE_AT, takeAt);
        intent.putExtra(ARG_RETURN_AT, returnAt);
        intent.putExtra(ARG_ORDER_CHANNEL_ID, orderChannelId);
        context.startActivity(intent);
    }
}
