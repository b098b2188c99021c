/*
 * Shows the rent of each day for one car type over a rental period. onCreate reads the car type,
 * stores and times that startActivity packed into the intent and shows the name and the period. It
 * then asks ComputePriceService_ for the per-day rents and, when the response has any, fills a
 * seven-column grid through EveryDayRentAdapter. An empty or missing list leaves the grid empty
 * and shows a toast instead.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.adapter.renting.EveryDayRentAdapter;
import com.zaltarix.zaltarix.event.ShowGroupEveryRentEvent;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.ComputePriceService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.ToastUtils;

/**
 * The rent of each day of the rental period for one car type, as a week calendar in which the
 * take and return days are marked.
 */
public class DayRentActivity extends BaseActivity {

    /**
     * These extra keys are shared by startActivity, which writes them, and onCreate, which reads
     * them.
     */
    private static final String ARG_CITY = "ARG_CITY", ARG_CAR_TYPE = "ARG_CAR_TYPE", ARG_TAKE_AT = "ARG_TAKE_AT",
            ARG_RETURN_AT = "ARG_RETURN_AT", ARG_TAKE_STORE = "ARG_TAKE_STORE", ARG_RETURN_STORE = "ARG_RETURN_STORE",
            ARG_ORDER_CHANNEL_ID = "ARG_ORDER_CHANNEL_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_rent);
        initToolbar();
        Intent intent = getIntent();
        // The car type and both stores are dereferenced without a null check, so the activity must
        // be started with all three set.
        CarTypeEntity carType = (CarTypeEntity) intent.getSerializableExtra(ARG_CAR_TYPE);
        Store takeStore = (Store) intent.getSerializableExtra(ARG_TAKE_STORE);
        Store returnStore = (Store) intent.getSerializableExtra(ARG_RETURN_STORE);
        String takeAt = intent.getStringExtra(ARG_TAKE_AT);
        String returnAt = intent.getStringExtra(ARG_RETURN_AT);
        ((TextView) findViewById(R.id.name_tv)).setText(carType.getCategory_name());
        ((TextView) findViewById(R.id.time_tv)).setText(takeAt + " 至 " + returnAt);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Seven columns make each grid row one week.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        ComputePriceService_.getInstance_(this)
                .getGroupDayRentsFromNetAndPost(this, takeStore.getId(), returnStore.getId(), takeAt, returnAt, carType.getId(),
                        intent.getStringExtra(ARG_ORDER_CHANNEL_ID))
                .subscribe(new BaseRx2Observer<ShowGroupEveryRentEvent>(this, true) {
                    @Override
                    public void onNext(ShowGroupEveryRentEvent event) {
                        // A null or empty list shows a toast and returns before any adapter is
                        // set.
                        if (event.getList() == null || event.getList().isEmpty()) {
                            ToastUtils.showShort("暂无报价");
                            return;
                        }
                        EveryDayRentAdapter adapter = new EveryDayRentAdapter(event.getList(), takeAt, returnAt);
                        // The adapter serves as its own item click listener.
                        adapter.setOnItemClickListener(adapter);
                        recyclerView.setAdapter(adapter);
                    }
                });
    }

    public static void startActivity(Context context, City city, CarTypeEntity carType, String takeAt, String returnAt,
                                     Store takeStore, Store returnStore, String orderChannelId) {
        Intent intent = new Intent(context, DayRentActivity.class);
        intent.putExtra(ARG_CITY, city);
        intent.putExtra(ARG_CAR_TYPE, carType);
        intent.putExtra(ARG_TAKE_AT, takeAt);
        intent.putExtra(ARG_RETURN_AT, returnAt);
        // Each store is put as a Serializable, which is how onCreate reads it back with
        // getSerializableExtra.
        intent.putExtra(ARG_TAKE_STORE, (java.io.Serializable) takeStore);
        intent.putExtra(ARG_RETURN_STORE, (java.io.Serializable) returnStore);
        intent.putExtra(ARG_ORDER_CHANNEL_ID, orderChannelId);
        context.startActivity(intent);
    }
}
