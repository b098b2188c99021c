/*
 * Shows a list of car types and lets the user flip its price order. resetData passes the new list
 * and the current direction flag to carTypeService.orderByPrice, then gives the list to the
 * adapter. Tapping the orderPrice view toggles the flag, reorders the adapter's data the same way
 * and updates the label and icon. The adapter is built in afterViews, so resetData must not run
 * before the views are ready.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseV4Fragment;
import com.zaltarix.zaltarix.adapter.renting.CarTypeAdapter;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.service.CarTypeService;
import com.zaltarix.zaltarix.service.LongRentService;
import com.zaltarix.zaltarix.widget.ListViewForScrollView;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_car_type)
public class CarTypeFragment extends BaseV4Fragment {

    @Bean
    CarTypeService carTypeService;
    @Bean
    LongRentService longRentService;
    @FragmentArg
    boolean isFromOrderDetail;
    @ViewById
    TextView orderByPriceText;
    @ViewById
    ListViewForScrollView listView;
    CarTypeAdapter carTypeAdapter;
    /**
     * Boxed flag that starts true; each orderPrice tap flips it, and both sort calls read it.
     */
    Boolean isLowToHeight = true;

    ArrayList<CarTypeEntity> mCarTypeList;

    @AfterViews
    protected void afterViews() {
        carTypeAdapter = new CarTypeAdapter(getContext(), isFromOrderDetail);
        listView.setAdapter(carTypeAdapter);
    }

    public void resetData(ArrayList<CarTypeEntity> carTypeList) {
        carTypeService.orderByPrice(carTypeList, isLowToHeight);
        // Keeps the caller's own list object, so clearing it in onDestroy empties the caller's
        // list too.
        mCarTypeList = carTypeList;
        carTypeAdapter.replaceAll(carTypeList);
    }

    @Click
    void orderPrice() {
        isLowToHeight = !isLowToHeight;
        // Sorts the adapter's current data rather than mCarTypeList, then notifies the adapter
        // because the contents changed without replaceAll.
        carTypeService.orderByPrice(carTypeAdapter.getData(), isLowToHeight);
        carTypeAdapter.notifyDataSetChanged();
        // The label is set to the resource named for the direction opposite the new flag, with the
        // matching arrow icon.
        if (isLowToHeight) {
            orderByPriceText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.select_carprice_up, 0, 0, 0);
            orderByPriceText.setText(R.string.selectCarTypeFilterPriceHeightToLow);
        } else {
            orderByPriceText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.select_carprice_down, 0, 0, 0);
            orderByPriceText.setText(R.string.selectCarTypeFilterPriceLowToHeight);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCarTypeList != null) {
            mCarTypeList.clear();
            mCarTypeList = null;
        }
    }
}
