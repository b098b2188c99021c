/*
 * Shows the details of one hotel given by hotelId: name, star grade, opening and renovation times,
 * a collapsible introduction, facility icons and address, with taps to dial its phone or open
 * navigation. afterViews creates the handler, subscribes to HotelService.getHotelDetail with
 * initHotelMessage as the callback, and shows the progress dialog. initHotelMessage stores the
 * response in model, which the click handlers check or read. The two pull-rod image views keep
 * their expanded or collapsed state as a Boolean tag, which setImageResource flips together with
 * the icon on each tap.
 */
package com.zaltarix.zaltarix.activity.hotel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.badoo.mobile.util.WeakHandler;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.store.BaseMapNaviActivity;
import com.zaltarix.zaltarix.model.HotelDetailEntity;
import com.zaltarix.zaltarix.service.HotelService;

import java.util.HashSet;
import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.hotel_message_view)
public class HotelMessageActivity extends BaseMapNaviActivity {

    @Extra
    String hotelId;

    @Bean
    HotelService hotelService;

    /**
     * 视图
     */
    @ViewById
    TextView nameView;
    @ViewById
    TextView starView;
    @ViewById
    ImageView imageIcon3;
    @ViewById
    ImageView imageIcon4;
    @ViewById
    ImageView imageIcon5;
    @ViewById
    ImageView imageIcon6;
    @ViewById
    ImageView imageIcon7;
    @ViewById
    ImageView imageIcon8;
    @ViewById
    ImageView imageIcon9;
    @ViewById
    ImageView imageIcon10;
    @ViewById
    ImageView imageIcon11;
    @ViewById
    ImageView imageIcon12;
    @ViewById
    ImageView imageIcon13;
    @ViewById
    TextView memoView;
    @ViewById
    TextView establishedTimeView;
    @ViewById
    TextView renovatedTimeView;
    @ViewById
    ImageView memoPullRod;
    @ViewById
    ImageView facilityPullRod;
    @ViewById
    TextView hotelAddressView;
    @ViewById
    LinearLayout facilityLayout;

    /**
     * 变量
     */
    int memoMaxCount;
    /**
     * memoMinCount is the collapsed height of the introduction in lines; memoMaxCount is filled
     * from the measured line count once the text is laid out.
     */
    int memoMinCount = 5;

    HotelDetailEntity model;

    private WeakHandler mHandler;

    /**
     * Indexed by star - 1 for stars 1 to 5, so star 4 gives "四星级"; other values hide starView.
     */
    private String[] starArray = {"一星级", "二星级", "三星级", "四星级", "五星级"};

    /**
     * Filled from the result's facility list so each icon check below is a set lookup.
     */
    private Set<String> facilitieSet = new HashSet<>();

    @AfterViews
    void afterViews() {
        mHandler = new WeakHandler();
        // The two empty strings are passed as the detail request's other arguments.
        addSubscription(hotelService.getHotelDetail(hotelId, "", "", this::initHotelMessage));
        showProgressDialog();
    }

    public void initHotelMessage(HotelDetailEntity model) {
        dismissProgressDialog();

        this.model = model;
        nameView.setText(this.model.getResult().getName());
        int star = this.model.getResult().getStar();
        if (star > 0 && star < 6) {
            starView.setText(starArray[star - 1]);
        }else {
            starView.setVisibility(View.GONE);
        }
        renovatedTimeView.setText("装修时间:" + model.getResult().getRenovated_at());
        establishedTimeView.setText("开业时间:" + model.getResult().getEstablished_at());
        memoView.setText(this.model.getResult().getIntro());
        // The line count is only known after layout, so it is read 100 ms later. With more than 5
        // lines the text is cut to 5, the pull rod is shown and tagged false (collapsed);
        // otherwise memoPullRod keeps its layout visibility and gets no tag.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                memoMaxCount = memoView.getLineCount();
                if (memoMaxCount > memoMinCount){
                    memoView.setLines(memoMinCount);
                    memoPullRod.setVisibility(View.VISIBLE);
                    memoPullRod.setTag(false);
                }
            }
        }, 100);

        // Each facility code found below swaps its icon to the matching "_0" image; codes not in
        // the set leave the layout's icon.
        for (String str : model.getResult().getFacilities()) {
            facilitieSet.add(str);
        }
        if (facilitieSet.contains("65")) {
            imageIcon3.setImageResource(R.mipmap.hotel_message_icon3_0);
        }
        if (facilitieSet.contains("195")) {
            imageIcon4.setImageResource(R.mipmap.hotel_message_icon4_0);
        }
        if (facilitieSet.contains("163")) {
            imageIcon5.setImageResource(R.mipmap.hotel_message_icon5_0);
        }
        if (facilitieSet.contains("23")) {
            imageIcon6.setImageResource(R.mipmap.hotel_message_icon6_0);
        }
        if (facilitieSet.contains("217")) {
            imageIcon7.setImageResource(R.mipmap.hotel_message_icon7_0);
        }
        if (facilitieSet.contains("199")) {
            imageIcon8.setImageResource(R.mipmap.hotel_message_icon8_0);
        }
        if (facilitieSet.contains("22")) {
            imageIcon9.setImageResource(R.mipmap.hotel_message_icon9_0);
        }
        if (facilitieSet.contains("225")) {
            imageIcon10.setImageResource(R.mipmap.hotel_message_icon10_0);
        }
        if (facilitieSet.contains("174")) {
            imageIcon11.setImageResource(R.mipmap.hotel_message_icon11_0);
        }
        if (facilitieSet.contains("160")) {
            imageIcon12.setImageResource(R.mipmap.hotel_message_icon12_0);
        }
        if (facilitieSet.contains("208")) {
            imageIcon13.setImageResource(R.mipmap.hotel_message_icon13_0);
        }
        // Tagged false so the first tap on the facility pull rod shows facilityLayout.
        facilityPullRod.setTag(false);
        hotelAddressView.setText(this.model.getResult().getAddress());
    }

    @Click
    void phoneLayout() {
        if (model == null || model.getResult() == null) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.getResult().getPhone()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A negative request code means no result comes back, so this acts like a plain start.
        startActivityForResult(intent, -1);
    }

    @Click
    void memoPullRod() {
        if (model == null || model.getResult() == null) {
            return;
        }

        // The tag holds true when expanded: true collapses to memoMinCount lines and false expands
        // to memoMaxCount lines.
        boolean templag = (Boolean) memoPullRod.getTag();

        if (templag){
            memoView.setLines(memoMinCount);
        }else {
            memoView.setLines(memoMaxCount);
        }
        setImageResource(memoPullRod, templag);
    }

    @Click
    void facilityPullRod() {
        if (model == null || model.getResult() == null) {
            return;
        }

        // True means facilityLayout is showing, so a tap hides it; false shows it.
        boolean templag = (Boolean) facilityPullRod.getTag();
        if (templag) {
            facilityLayout.setVisibility(View.GONE);
        } else {
            facilityLayout.setVisibility(View.VISIBLE);
        }
        setImageResource(facilityPullRod, templag);
    }

    /**
     * Given the current state, true (expanded) sets icon2 and tags false, while false (collapsed)
     * sets icon15 and tags true.
     */
    void setImageResource(ImageView view, boolean tempFlag){
        if (tempFlag) {
            view.setImageResource(R.mipmap.hotel_message_icon2);
            view.setTag(false);
        }else {
            view.setImageResource(R.mipmap.hotel_message_icon15);
            view.setTag(true);
        }
    }

    @Click
    void hotelAddressLayout(){
        // Any exception here, including one from model not being loaded yet, is printed and
        // swallowed.
        try {
            openNaviList(model.getResult().getBaidu_latitude(),model.getResult().getBaidu_longitude(),model.getResult().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches this screen with hotelId as its only extra.
     */
    public static void startActivity(Context context, String hotelId) {
        HotelMessageActivity_.intent(context).hotelId(hotelId).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties and drops the facility set when the activity is destroyed.
        if (facilitieSet != null) {
            facilitieSet.clear();
            facilitieSet = null;
        }
    }
}
