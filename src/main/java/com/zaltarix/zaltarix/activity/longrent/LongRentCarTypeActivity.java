/*
 * Lets the user pick a long-rent car model for one city in two columns. A request for the city's
 * car types fills the left column with brands. Tapping a brand marks it selected and loads its
 * models into the right column. Tapping a model posts that model on the default EventBus and
 * closes the screen. The left click handler writes into the right adapter's list, so both adapters
 * are built in the same callback before any tap can arrive.
 */
package com.zaltarix.zaltarix.activity.longrent;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.LongRentCarType;
import com.zaltarix.zaltarix.service.LongRentService;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * 长租 选择车型
 */
@EActivity(R.layout.long_rent_car_type_view)
public class LongRentCarTypeActivity extends BaseActivity {
    @ViewById
    RecyclerView recyclerViewLeft;
    @ViewById
    RecyclerView recyclerViewRight;

    /**
     * City id taken from the launching intent under the cityId extra and passed unchanged to the
     * car-type request.
     */
    @Extra
    String cityId;

    private CommonAdapter<LongRentCarType.ResultEntity> mLeftAdapter;

    private CommonAdapter<LongRentCarType.ResultEntity.CarListEntity> mRightAdapter;

    @Bean
    LongRentService longRentService;

    @AfterViews
    void afterViews() {
        // The result arrives in initLongRentCarType, which also dismisses the progress dialog
        // shown on the next line.
        addSubscription(longRentService.getLongRentCarType(cityId, this::initLongRentCarType));
        showProgressDialog();
    }

    public void initLongRentCarType(LongRentCarType longRentCarType) {
        dismissProgressDialog();

        // Rows are added to a new ArrayList, so adding or removing rows later does not touch the
        // response's own list, while selection flags still live on the shared entities.
        List<LongRentCarType.ResultEntity> leftList = new ArrayList();
        leftList.addAll(longRentCarType.getResult());
        // Starts empty because no brand is preselected, so the right column stays blank until the
        // first brand tap.
        final List<LongRentCarType.ResultEntity.CarListEntity> rightList = new ArrayList<>();

        mLeftAdapter = new CommonAdapter<LongRentCarType.ResultEntity>(this, R.layout.item_long_rent_car_type, leftList) {
            @Override
            protected void convert(ViewHolder holder, LongRentCarType.ResultEntity resultEntity, int position) {
                holder.setText(R.id.name_tv, resultEntity.getBrand());
                if (resultEntity.isSelected()) {
                    holder.setTextColor(R.id.name_tv, Color.parseColor("#FFFB8800"));
                } else {
                    holder.setTextColor(R.id.name_tv, Color.parseColor("#FF787878"));
                }
            }
        };
        mLeftAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                List<LongRentCarType.ResultEntity> list = mLeftAdapter.getDatas();
                // All flags are cleared before one is set, so at most one brand is highlighted.
                // For example, tapping row 2 after row 0 leaves only row 2 selected.
                for (LongRentCarType.ResultEntity entity : list) {
                    entity.setSelected(false);
                }
                list.get(position).setSelected(true);
                mLeftAdapter.notifyDataSetChanged();
                // The right adapter's list is replaced in place with clear and then addAll,
                // because the adapter keeps rendering that same list instance.
                mRightAdapter.getDatas().clear();
                mRightAdapter.getDatas().addAll(list.get(position).getCar_list());
                mRightAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerViewLeft.setAdapter(mLeftAdapter);

        mRightAdapter = new CommonAdapter<LongRentCarType.ResultEntity.CarListEntity>(this, R.layout.item_long_rent_car_type, rightList) {
            @Override
            public void convert(ViewHolder holder, LongRentCarType.ResultEntity.CarListEntity carListEntity, int position) {
                holder.setText(R.id.name_tv, carListEntity.getCategory_name());
                // Every model row gets the same color, because the right column keeps no selection
                // state.
                holder.setTextColor(R.id.name_tv, Color.parseColor("#FFFB8800"));
            }
        };
        mRightAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Subscribers for the model entity type receive the tapped model, and finish then
                // returns to the caller.
                EventBus.getDefault().post(mRightAdapter.getDatas().get(position));
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerViewRight.setAdapter(mRightAdapter);
    }

    /**
     * Entry point for callers. It starts LongRentCarTypeActivity_, the subclass that performs the
     * injection, with cityId set through its intent builder.
     */
    public static void startActivity(Context context, String cityId) {
        LongRentCarTypeActivity_.intent(context)
                .cityId(cityId)
                .start();
    }
}
