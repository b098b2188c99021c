/*
 * Dialog that reminds the user of an upcoming car pickup or return, filled from the
 * ApprochingOrder passed as a fragment argument. afterViews picks the first pickup order if there
 * is one, else the first return order. From it, the dialog sets the title, the highlighted times,
 * the store details, the QR code and the order number. The chosen item and the type flag are
 * shared with the two click handlers. cancel asks OrderService to stop reminding for that order
 * and dismisses when the reply arrives; ok opens ReletDetailActivity for return reminders only,
 * then dismisses.
 */
package com.zaltarix.zaltarix.activity.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.activity.relet.ReletDetailActivity;
import com.zaltarix.zaltarix.model.ApprochingOrder;
import com.zaltarix.zaltarix.model.UnremindApprochingOrder;
import com.zaltarix.zaltarix.service.LoginService;
import com.zaltarix.zaltarix.service.OrderService;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.TimeUtils;

import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EFragment
public class ApprochingOrderDialog extends BaseDialogFragment {

    @Bean
    OrderService orderService;
    @ViewById
    TextView title;
    @ViewById
    SimpleDraweeView simpleDraweeView;
    @ViewById
    TextView storeName;
    @ViewById
    TextView storeTime;
    @ViewById
    TextView storePhone;
    @ViewById
    TextView storeAddress;
    @ViewById
    TextView expectedTakeAt1;
    @ViewById
    TextView expectedTakeAt2;
    @ViewById
    TextView rentingData;
    @ViewById
    TextView expectedReturnAt1;
    @ViewById
    TextView expectedReturnAt2;
    @ViewById
    TextView orderNo;
    @ViewById
    TextView cancel;
    @ViewById
    TextView ok;
    
    @FragmentArg
    ApprochingOrder model;
    @ViewById
    TextView noteTv;
    boolean type;//true：还车提示, false:取车提示
    /**
     * Set in afterViews to the order being shown; it stays null when the model holds no orders in
     * either list.
     */
    ApprochingOrder.ResultEntity.ResultEntityItem item;
    @Bean
    LoginService loginService;

    @Override
    public void onStart() {
        super.onStart();
        // Widens the dialog window to the full screen width while keeping its current height. The
        // window exists by onStart, which is why this is not done in onCreateView.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Window window=getDialog().getWindow();
        window.setLayout(displayMetrics.widthPixels , getDialog().getWindow().getAttributes().height);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.dialog_alert_take_car,container,false);
    }

    @SuppressLint("SetTextI18n")
    @AfterViews
    void afterViews() {
        try {
            String userName =loginService.getUserName();
            if (model != null && model.getResult() != null) {
                List<ApprochingOrder.ResultEntity.ResultEntityItem> take_car_orders = model.getResult().getTake_car_orders();
                List<ApprochingOrder.ResultEntity.ResultEntityItem> return_car_orders = model.getResult().getReturn_car_orders();
                ApprochingOrder.ResultEntity.ResultEntityItem.Store store=null;
                // Pickup wins: when both lists have orders, only the first pickup order is shown.
                // The opaque red colour (ARGB 0xFFFF0202) marks the pickup times in this branch
                // and the return times in the other.
                if (ListUtils.isNotEmpty(take_car_orders)) {
                    type = false;
                    item = take_car_orders.get(0);
                    store = item.getStore();
                    // With a blank user name, the title is shown without the name prefix.
                    if(StringUtils.isBlank(userName)){
                        title.setText("您的取车时间马上到了");
                    }else {
                        title.setText(userName+",您的取车时间马上到了");
                    }
                    expectedTakeAt1.setTextColor(0xFFFF0202);
                    expectedTakeAt2.setTextColor(0xFFFF0202);
                    cancel.setText("已取车,不再提示");
                    ok.setText("稍后再取车");
                    noteTv.setText("请到门店出示此二维码取车");
                    simpleDraweeView.setImageURI(item.getQr_code_url());
                } else if (ListUtils.isNotEmpty(return_car_orders)) {
                    type = true;
                    item = return_car_orders.get(0);
                    store = item.getStore();
                    if (StringUtils.isBlank(userName)) {
                        title.setText("您的还车时间马上到了");
                    } else {
                        title.setText(userName + ",您的还车时间马上到了");
                    }
                    expectedReturnAt1.setTextColor(0xFFFF0202);
                    expectedReturnAt2.setTextColor(0xFFFF0202);
                    cancel.setText("不再提示");
                    ok.setText("马上续租");
                    noteTv.setText("请到门店出示此二维码还车");
                    simpleDraweeView.setImageURI(item.getQr_code_url());
                }
                // Store details are filled only when the chosen order carries a store; otherwise
                // those views keep their layout text.
                if (store!= null) {
                    storeName.setText(store.getStore_name());
                    storeTime.setText(store.getOpen_time() + "-" + store.getClose_time());
                    storePhone.setText(" " + store.getTel());
                    storeAddress.setText(store.getAddress());
                }
                if (item != null) {
                    Calendar calendar = Calendar.getInstance();
                    // Both times are parsed with the year-month-day-hour-minute format, then shown
                    // as month-day plus a day description and hour-minute. A parse failure jumps
                    // to the catch and leaves the later fields unset. rent_day 3, for example,
                    // shows as "3天".
                    calendar.setTime(TimeUtils.dfYearMonthDayHourMinute.parse(item.getExpected_take_at()));
                    expectedTakeAt1.setText(TimeUtils.dfMonthDay.format(calendar.getTime()));
                    expectedTakeAt2.setText(TimeUtils.getDateDes(calendar) + " " + TimeUtils.dfHourMinute.format(calendar.getTime()));
                    rentingData.setText(item.getRent_day() + "天");
                    calendar = Calendar.getInstance();
                    calendar.setTime(TimeUtils.dfYearMonthDayHourMinute.parse(item.getExpected_return_at()));
                    expectedReturnAt1.setText(TimeUtils.dfMonthDay.format(calendar.getTime()));
                    expectedReturnAt2.setText(TimeUtils.getDateDes(calendar) + " " + TimeUtils.dfHourMinute.format(calendar.getTime()));
                    orderNo.setText("订单号：" + item.getOrder_no());
                }
            }
        }catch (Exception e){
            // Errors are only printed, and the dialog keeps whatever text was set before the
            // failure.
            e.printStackTrace();
        }
    }

    @Click
    void cancel(){
        final ApprochingOrderDialog orderDialog=ApprochingOrderDialog.this;
        // The request is added to the fragment's subscriptions. The dialog closes only when the
        // reply arrives; the reply's content is not read.
        addSubscription(orderService.unremindApprochingOrder(item.getId(),
                unremindApprochingOrder -> orderDialog.finishUnremind(unremindApprochingOrder)));
    }
    private void finishUnremind(UnremindApprochingOrder unremindApprochingOrder){
        // Allows state loss because the reply can arrive after the fragment's state has been
        // saved.
        dismissAllowingStateLoss();
    }

    @Click
    void ok(){
        // Only a return reminder (type true) opens ReletDetailActivity with the order id; a pickup
        // reminder just closes.
        if(type){
            ReletDetailActivity.startActivity(getActivity(),item.getId());
        }
        dismissAllowingStateLoss();
    }

}
