/*
 * Shows the part-by-part checks of one order in a list. afterViews asks OrderService for the
 * detail of orderId, puts the items of every examination into one list and hands that list to a
 * CommonAdapter. Each row calls setStatus twice, once for the pick-up state and once for the
 * return state. A tap on either state opens VehicleExaminationDialogFragment_ with that item and
 * the side that was tapped. The request's subscription is registered through addSubscription.
 */
package com.zaltarix.zaltarix.activity.order;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.VehicleExaminationDetailEntity;
import com.zaltarix.zaltarix.service.OrderService;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * The car checks of an order: each checked part with its state at pick-up and at return; a tap on
 * a state opens its note and pictures.
 */
@SuppressLint("Registered")
@EActivity(R.layout.activity_vehicle_examination_detail)
public class VehicleExaminationDetailActivity extends BaseActivity {
    @Bean
    OrderService orderService;
    /**
     * Injected from the launching intent and passed unchanged to the detail request.
     */
    @Extra
    String orderId;
    @ViewById
    RecyclerView recyclerView;

    @AfterViews
    void afterViews() {
        recyclerView.addItemDecoration(new MyDividerItemDecoration(this));
        // The first callback builds the list and the adapter; errors go to
        // RxUtils.getAction1Throwable(), and no adapter is set in that case.
        addSubscription(orderService.getVehicleExaminationDetail(orderId).subscribe(entity -> {
            List<VehicleExaminationDetailEntity.ResultEntity.VehicleExaminationsEntity.ItemsEntity> items = new ArrayList<>();
            // A null result or a null examinations list leaves items empty, so an adapter with no
            // rows is still set.
            if (entity.getResult() != null && entity.getResult().getVehicle_examinations() != null) {
                // Items keep the server order: all items of the first examination, then those of
                // the second, and so on.
                for (VehicleExaminationDetailEntity.ResultEntity.VehicleExaminationsEntity examination : entity.getResult().getVehicle_examinations()) {
                    items.addAll(examination.getItems());
                }
            }
            recyclerView.setAdapter(new CommonAdapter<VehicleExaminationDetailEntity.ResultEntity.VehicleExaminationsEntity.ItemsEntity>(this, R.layout.item_vehicle_examination, items) {
                @Override
                protected void convert(ViewHolder holder, VehicleExaminationDetailEntity.ResultEntity.VehicleExaminationsEntity.ItemsEntity item, int position) {
                    // The title joins the parent name and the item name with a hyphen, e.g. parent
                    // "Front" and name "Bumper" give "Front-Bumper".
                    holder.setText(R.id.name_tv, item.getParent_name() + "-" + item.getName());
                    setStatus(holder.getView(R.id.take_status_tv), item, true);
                    setStatus(holder.getView(R.id.return_status_tv), item, false);
                }
            });
        }, RxUtils.getAction1Throwable()));
    }

    /**
     * isTakeCar picks both the text prefix and which status field is shown; the colour depends on
     * difference_status alone, so both states of one item get the same colour.
     */
    private void setStatus(TextView view, VehicleExaminationDetailEntity.ResultEntity.VehicleExaminationsEntity.ItemsEntity item, boolean isTakeCar) {
        view.setText((isTakeCar ? "取车：" : "还车：") + (isTakeCar ? item.getTake_status() : item.getReturn_status()));
        view.setTextColor(item.isDifference_status() ? 0xfff10009 : 0xff58c506);
        // The click passes the same item and the same flag that chose the label, so the dialog
        // gets the side the user tapped.
        view.setOnClickListener(v -> VehicleExaminationDialogFragment_.builder().itemsEntity(item).isTakeCar(isTakeCar).build()
                .show(getSupportFragmentManager(), "VehicleExaminationDialogFragment"));
    }
}
