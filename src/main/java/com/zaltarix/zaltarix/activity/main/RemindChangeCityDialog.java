/*
 * Asks whether to switch to the city found by location, and remembers in the preference cache how
 * many times in a row the same area has been offered. afterViews updates that record and fills the
 * texts. submit caches the city, posts it on the default EventBus and closes. off can mark the
 * record as ignored before closing. locCity must be set as a fragment argument, since every path
 * reads its area.
 */
package com.zaltarix.zaltarix.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.RemindChangeCity;
import com.zaltarix.zaltarix.service.BaseService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class RemindChangeCityDialog extends BaseDialogFragment {
    @FragmentArg
    City locCity;
    @Bean
    PreferenceDao preferenceDao;
    @Bean
    CityDao cityDao;
    @Bean
    BaseService baseService;
    @ViewById
    TextView title, message;
    @ViewById
    Button off, submit;
    @ViewById
    CheckBox ignore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is discarded, so this layout is always the dialog content.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.remind_change_city_dialog_view, container, false);
    }

    @AfterViews
    void afterViews() {
        setCancelable(true);
        // Branches on the cached record. If there is none, a record for this area starts at count
        // 1. The same area adds 1, so the second prompt for area A gives count 2. Any other area
        // restarts at 1, so A then B leaves B with count 1.
        RemindChangeCity remindChangeCity = baseService.getDataFromCache(preferenceDao, PreferenceDao.REMIND_CHANGE_CITY, RemindChangeCity.class);
        if (remindChangeCity == null) {
            remindChangeCity = new RemindChangeCity();
            remindChangeCity.setCity(locCity.getArea());
            remindChangeCity.setCount(1);
            baseService.saveToCache(preferenceDao, PreferenceDao.REMIND_CHANGE_CITY, remindChangeCity);
        } else if (StringUtils.equals(locCity.getArea(), remindChangeCity.getCity())) {
            remindChangeCity.setCount(remindChangeCity.getCount() + 1);
            baseService.saveToCache(preferenceDao, PreferenceDao.REMIND_CHANGE_CITY, remindChangeCity);
            // Only a repeated prompt for the same area makes the ignore box visible. The first
            // prompt cannot offer it.
            ignore.setVisibility(View.VISIBLE);
        } else {
            remindChangeCity = new RemindChangeCity();
            remindChangeCity.setCity(locCity.getArea());
            remindChangeCity.setCount(1);
            baseService.saveToCache(preferenceDao, PreferenceDao.REMIND_CHANGE_CITY, remindChangeCity);
        }
        title.setText("切换城市");
        message.setText("示例出行定位到您在" + locCity.getArea() + "，是否切换?");
        submit.setText("切换到" + locCity.getArea());
    }

    @Click
    void submit() {
        // The city is stored before the event goes out, so subscribers that read the city cache
        // see the new value.
        baseService.saveToCache(cityDao, locCity);
        // Every subscriber for City on the default bus receives the located city.
        EventBus.getDefault().post(locCity);
        dismissAllowingStateLoss();
    }

    @Click
    void off() {
        try {
            // The ignore flag is set on a freshly read record, not a copy held by the dialog. If
            // no record is cached, nothing is written.
            if (ignore.isChecked()) {
                RemindChangeCity remindChangeCity = baseService.getDataFromCache(preferenceDao, PreferenceDao.REMIND_CHANGE_CITY, RemindChangeCity.class);
                if (remindChangeCity != null) {
                    remindChangeCity.setIgnore(true);
                    baseService.saveToCache(preferenceDao, PreferenceDao.REMIND_CHANGE_CITY, remindChangeCity);
                }
            }
            dismissAllowingStateLoss();
        } catch (Exception e) {
            // Any exception is only printed. Because dismissal is then skipped, the dialog stays
            // open.
            e.printStackTrace();
        }
    }
}
