/*
 * Shows a promotion for a car type, built entirely from fragment arguments. The message holds the
 * optional description, the total and saved money, and, when the recommend flag is set, the take
 * and return stores and times and the rent days. With the flag set, the positive button runs
 * adopt. adopt parses the two times, posts them on the default EventBus and, when isGo holds, asks
 * the hosting SelectCarCategoriesActivity to order. Without the flag, the dialog only informs and
 * its single button just closes it.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.event.FinishSelectDateTimeEvent;
import com.zaltarix.zaltarix.model.CarTypePromotionAvailableTimeEntity;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

/**
 * A promotion of a car type: its description and price, and when it asks for its own dates, the
 * take and return times it applies to, which the user can adopt (posted as
 * FinishSelectDateTimeEvent). With isGo the car type is then ordered.
 */
public class CarCategoryPromotionDialogFragment extends BaseDialogFragment {

    /**
     * These are the argument keys written by showDialogFragment and read back in onCreateDialog.
     * Each pair must stay in step.
     */
    private static final String ARG_NAME = "ARG_NAME", ARG_DESC = "ARG_DESC", ARG_TIME = "ARG_TIME",
            ARG_TAKE_STORE = "ARG_TAKE_STORE", ARG_RETURN_STORE = "ARG_RETURN_STORE",
            ARG_RECOMMEND_DATE = "ARG_RECOMMEND_DATE", ARG_GO = "ARG_GO";

    public static void showDialogFragment(FragmentManager manager, String promotionName, String promotionDesc,
                                          CarTypePromotionAvailableTimeEntity availableTime, Store takeStore, Store returnStore,
                                          boolean isRecommandDate, boolean isGo) {
        CarCategoryPromotionDialogFragment fragment = new CarCategoryPromotionDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NAME, promotionName);
        args.putString(ARG_DESC, promotionDesc);
        args.putSerializable(ARG_TIME, availableTime);
        args.putSerializable(ARG_TAKE_STORE, (java.io.Serializable) takeStore);
        args.putSerializable(ARG_RETURN_STORE, (java.io.Serializable) returnStore);
        args.putBoolean(ARG_RECOMMEND_DATE, isRecommandDate);
        args.putBoolean(ARG_GO, isGo);
        fragment.setArguments(args);
        fragment.show(manager, "CarCategoryPromotionDialogFragment");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // The availability argument must be non-null, because its result is dereferenced here.
        // Every figure and time shown comes from this result.
        CarTypePromotionAvailableTimeEntity.ResultEntity time = ((CarTypePromotionAvailableTimeEntity) args.getSerializable(ARG_TIME)).getResult();
        Store takeStore = (Store) args.getSerializable(ARG_TAKE_STORE);
        Store returnStore = (Store) args.getSerializable(ARG_RETURN_STORE);
        StringBuilder message = new StringBuilder();
        // The description and its blank-line separator appear only when a description was passed.
        if (args.getString(ARG_DESC) != null) message.append(args.getString(ARG_DESC)).append("\n\n");
        // A total of 300 and a discount of 50 give one line that states the total of 300 and the
        // 50 saved, in yuan.
        message.append("总价").append(time.getTotal_money()).append("元 | 省").append(time.getDiscount_money()).append("元");
        boolean recommend = args.getBoolean(ARG_RECOMMEND_DATE);
        if (recommend) {
            // A missing store leaves its name empty, but its time is still shown.
            message.append("\n\n取车：").append(takeStore == null ? "" : takeStore.getName()).append(" ").append(time.getTake_at())
                    .append("\n还车：").append(returnStore == null ? "" : returnStore.getName()).append(" ").append(time.getReturn_at())
                    .append("\n租期：").append(time.getRent_day()).append("天");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(ARG_NAME) == null ? "优惠活动" : args.getString(ARG_NAME))
                .setMessage(message);
        if (recommend) {
            // The lambda reads isGo from the same arguments when the button is clicked.
            builder.setPositiveButton("使用该时间", (d, w) -> adopt(time, args.getBoolean(ARG_GO))).setNegativeButton("取消", null);
        } else {
            builder.setPositiveButton("我知道了", null);
        }
        return builder.create();
    }

    /**
     * Applies the promotion's dates. Both times are parsed into Calendars and posted as a
     * FinishSelectDateTimeEvent, with the rent days as a string. When isGo holds, ordering
     * follows.
     */
    private void adopt(CarTypePromotionAvailableTimeEntity.ResultEntity time, boolean isGo) {
        Calendar take = TimeUtils.dfYearMonthDayHourMinute2Calendar(time.getTake_at());
        Calendar ret = TimeUtils.dfYearMonthDayHourMinute2Calendar(time.getReturn_at());
        // If either time yields null, nothing is posted and no order is started.
        if (take == null || ret == null) return;
        EventBus.getDefault().post(new FinishSelectDateTimeEvent(take, ret, String.valueOf(time.getRent_day())));
        // The event is posted before goOrderDetail is called. Ordering needs a
        // SelectCarCategoriesActivity host; any other host only receives the event.
        if (isGo && getActivity() instanceof SelectCarCategoriesActivity) {
            ((SelectCarCategoriesActivity) getActivity()).goOrderDetail();
        }
    }
}
