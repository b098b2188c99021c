package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.event.CarTypeSortedEvent;
import com.zaltarix.zaltarix.model.SmallCarType;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.EBean;

import java.util.Collections;
import java.util.List;

/**
 * The car types of a store for a rental period. Results and re-sorts are posted on the EventBus
 * (SmallCarTypeList, CarTypeSortedEvent).
 */
@EBean(scope = EBean.Scope.Singleton)
public class SmallCarTypeService extends BaseService {

    /**
     * A non-null ascending flag sorts the result by average price before it is posted.
     */
    public void searchCarTypes(Boolean ascending, String storeId, String takeAt, String returnAt, String promotionCode, String cityId, String carCodeTag) {
        apiService.getSmallCarTypes(storeId, takeAt, returnAt, promotionCode, cityId, carCodeTag)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(list -> {
                    if (ascending != null && list.getResult() != null) sort(list.getResult().getCar_categories(), ascending);
                    BUS.post(list);
                }, getActionThrowable());
    }

    /** Sorts the list in place by average price and tells the screen to redraw it. */
    public void sortCarTypes(List<SmallCarType> carTypes, Boolean ascending) {
        sort(carTypes, Boolean.TRUE.equals(ascending));
        BUS.post(new CarTypeSortedEvent());
    }

    /** Types without a price go last either way. */
    static void sort(List<SmallCarType> carTypes, boolean ascending) {
        if (carTypes == null) return;
        Collections.sort(carTypes, (a, b) -> {
            Double pa = price(a), pb = price(b);
            if (pa == null || pb == null) return pa == null ? (pb == null ? 0 : 1) : -1;
            return ascending ? pa.compareTo(pb) : pb.compareTo(pa);
        });
    }

    private static Double price(SmallCarType carType) {
        try {
            return Double.valueOf(carType.getAverage_price());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
