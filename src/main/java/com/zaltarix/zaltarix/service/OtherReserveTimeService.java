/*
 * Turns the reserve-time response for a store, time window and car category into a flat list of
 * usable periods and hands it to the caller's action. The network observable is mapped to a list
 * and switched by RxUtils.ioMainTransformer. It is then subscribed with the shared error handler
 * from getActionThrowable, so failures go there instead of to the action. The returned
 * Subscription is what a caller keeps in order to cancel.
 */
package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.model.OtherReserveTimeList;
import com.zaltarix.zaltarix.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

@EBean(scope = EBean.Scope.Singleton)
public class OtherReserveTimeService extends BaseService {
    /**
     * Fetches reserve periods for the given store, take and return times and car type. The action
     * gets a list of at most three entries, always in the order current, next, other.
     */
    public Subscription getAllFromNet(String storeId, String takeAt, String returnAt, String carCategoryId, Action1<List<OtherReserveTimeList.ResultEntity.Period>> action) {
        return apiService.getOtherReserveTime(storeId, takeAt, returnAt, carCategoryId)
                .map(new Func1<OtherReserveTimeList, List<OtherReserveTimeList.ResultEntity.Period>>() {

                    @Override
                    public List<OtherReserveTimeList.ResultEntity.Period> call(OtherReserveTimeList otherReserveTimeList) {
                        // A new list is returned even when the response or its result is null, so
                        // the action gets an empty list rather than null.
                        List<OtherReserveTimeList.ResultEntity.Period> periodList = new ArrayList<>();
                        if (otherReserveTimeList != null && otherReserveTimeList.getResult() != null) {
                            // A period counts only when both advance begin and end times are
                            // non-blank; StringUtils.isNotBlank treats null, empty and
                            // whitespace-only text as blank, so begin "10:00" with end " " is
                            // dropped.
                            if (otherReserveTimeList.getResult().getCurrent_period() != null && StringUtils.isNotBlank(otherReserveTimeList.getResult().getCurrent_period().getAdv_begin_time())
                                    && StringUtils.isNotBlank(otherReserveTimeList.getResult().getCurrent_period().getAdv_end_time())) {
                                periodList.add(otherReserveTimeList.getResult().getCurrent_period());
                            }
                            // Skipped periods leave no gap: if the current period is dropped, the
                            // next period sits at index 0.
                            if (otherReserveTimeList.getResult().getNext_period() != null && StringUtils.isNotBlank(otherReserveTimeList.getResult().getNext_period().getAdv_begin_time())
                                    && StringUtils.isNotBlank(otherReserveTimeList.getResult().getNext_period().getAdv_end_time())) {
                                periodList.add(otherReserveTimeList.getResult().getNext_period());
                            }
                            // The same begin/end test applies here, so a caller cannot tell which
                            // kind a period is from its index alone.
                            if (otherReserveTimeList.getResult().getOther_period() != null && StringUtils.isNotBlank(otherReserveTimeList.getResult().getOther_period().getAdv_begin_time())
                                    && StringUtils.isNotBlank(otherReserveTimeList.getResult().getOther_period().getAdv_end_time())) {
                                periodList.add(otherReserveTimeList.getResult().getOther_period());
                            }
                        }
                        return periodList;
                    }
                })
                .compose(RxUtils.ioMainTransformer())
                .subscribe(action, getActionThrowable());
    }
}
