/*
 * A screen that lists the cities the user follows. loadFollowCities fetches the follow list, then
 * the city list, and maps each followed city id to its area name before showing the names. The
 * edit button opens SelectCityActivity with the current follow data. A RESULT_OK answer to that
 * request reloads the list.
 */
package com.zaltarix.zaltarix.activity.hitchhiking;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.renting.SelectCityActivity;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.HitchhikingFollowListEntity;
import com.zaltarix.zaltarix.service.CityService;
import com.zaltarix.zaltarix.service.HitchhikingService;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 顺风车 我的关注：关注的城市，可在城市列表中修改
 */
@EActivity(R.layout.activity_hitchhiking_follow)
public class HitchhikingFollowActivity extends BaseActivity {

    /**
     * The request code for SelectCityActivity; onActivityResult reloads only for this code with
     * RESULT_OK.
     */
    static final int REQUEST_FOLLOW = 1;

    @ViewById
    ListView list;
    @ViewById
    TextView empty_tv;

    @Bean
    HitchhikingService hitchhikingService;
    @Bean
    CityService cityService;

    /**
     * The last follow result; edit_tv passes it on, and it is null until the first load returns.
     */
    HitchhikingFollowListEntity.ResultEntity followEntity;

    @AfterViews
    void afterViews() {
        // The empty view shows while the list has no rows, including before the first load
        // finishes.
        list.setEmptyView(empty_tv);
        loadFollowCities();
    }

    void loadFollowCities() {
        // The progress dialog is dismissed in both the success and error callbacks of the city
        // request.
        showProgressDialog();
        addSubscription(hitchhikingService.getHitchhikingFollowList(entity -> {
            followEntity = entity.getResult();
            // The follow list holds city ids; the names come from the city list.
            cityService.getCityList(this).subscribe(cities -> {
                dismissProgressDialog();
                List<String> names = new ArrayList<>();
                if (followEntity != null && followEntity.getAttention_infos() != null) {
                    for (HitchhikingFollowListEntity.ResultEntity.AttentionInfosEntity info : followEntity.getAttention_infos()) {
                        // Falls back to the raw city id when no city matches; for example, an id
                        // absent from the city list shows as the id itself.
                        String name = info.getCity_id();
                        for (City city : cities.getResult()) {
                            // The loop does not stop at a match, so if ids repeat, the last
                            // matching area wins.
                            if (city.getId().equals(info.getCity_id())) {
                                name = city.getArea();
                            }
                        }
                        names.add(name);
                    }
                }
                // A new adapter replaces the old one on each load, so a reload never appends rows.
                list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            }, e -> dismissProgressDialog());
        }));
    }

    @Click
    void edit_tv() {
        // Opens the city picker in mode 2 with the current follow data, which may be null if the
        // list has not loaded yet.
        SelectCityActivity.startActivity(activity, 2, followEntity, REQUEST_FOLLOW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FOLLOW && resultCode == RESULT_OK) {
            loadFollowCities();
        }
    }
}
