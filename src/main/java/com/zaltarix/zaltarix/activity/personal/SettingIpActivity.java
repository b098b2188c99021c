/*
 * Lets the user switch the server addresses the app talks to, either by typing the main and mstand
 * URLs or by tapping a preset from ApiAddress. Every choice goes through setUrl, which updates the
 * application object, saves the values in the Preference cache and then calls quit(). quit() drops
 * the login state, finishes the main screen through ActivityCollector, reloads base data behind a
 * progress dialog and finally reopens MainActivity.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.ApplicationZaltarix;
import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.main.MainActivity;
import com.zaltarix.zaltarix.db.snappydb.dao.PersonalCenterDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.Preference;
import com.zaltarix.zaltarix.network.ApiAddress;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.utils.ActivityCollector;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Arrays;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

import rx.functions.Action1;

@EActivity(R.layout.setting_ip_view)
public class SettingIpActivity extends BaseActivity {
    /**
     * The cached Preference, or null when none is stored; setUrl creates one on first save.
     */
    Preference model;
    @Bean
    PreferenceDao preferenceDao;
    @Bean
    BaseService baseService;
    @ViewById
    RecyclerView recyclerView;
    @ViewById
    EditText mainUrl, mstandUrl;

    @AfterViews
    void afterViews() {
        // Each field falls back to the ApplicationZaltarix constant when nothing is cached or the
        // cached value is blank.
        model = baseService.getDataFromCache(preferenceDao);
        if (model != null && StringUtils.isNotBlank(model.getMainUrl())) {
            mainUrl.setText(model.getMainUrl());
        } else {
            // ApplicationZaltarix's constants are the fallback when nothing is cached or the
            // cached value is blank.
            mainUrl.setText(ApplicationZaltarix.MAIN_URL);
        }
        if (model != null && StringUtils.isNotBlank(model.getMstandUrl())) {
            mstandUrl.setText(model.getMstandUrl());
        } else {
            mstandUrl.setText(ApplicationZaltarix.M_STAND_URL);
        }
        initIpAddress();
    }

    private void initIpAddress() {
        // Shows one button per ApiAddress constant, in declaration order. Tapping one applies that
        // entry's ipMain and ipMobile straight away; the edit texts are not read or changed.
        recyclerView.setAdapter(new CommonAdapter<ApiAddress>(this, R.layout.item_ip_address_btn, Arrays.asList(ApiAddress.values())) {
            @Override
            protected void convert(ViewHolder holder, ApiAddress model, int position) {
                holder.setText(R.id.name_btn, model.name);
                holder.itemView.setOnClickListener(view -> setUrl(model.ipMain, model.ipMobile));
            }
        });
    }

    @Click
    void submit() {
        // Only surrounding whitespace is trimmed; the text is passed on without any further check,
        // empty included.
        setUrl(mainUrl.getText().toString().trim(), mstandUrl.getText().toString().trim());
    }

    /**
     * Shared by the manual submit and the preset buttons. It mutates the cached model in place, so
     * later reads in this activity see the new values.
     */
    void setUrl(String main, String mstand) {
        if (model == null) model = new Preference();
        model.setMainUrl(main);
        model.setMstandUrl(mstand);
        // The application object is updated before the values are saved and before quit() starts
        // the base-data request.
        ApplicationZaltarix_.getInstance().setUrl(main, mstand);
        preferenceDao.saveCur(model);
        quit();
    }

    private void quit() {
        // Clears the cached user, personal-center data, analytics profile and auth token, then
        // finishes the main activity.
        LoginService_.getInstance_(this).clearUserCache();
        baseService.removeDataFromCache(PersonalCenterDao_.getInstance_(this));
        MobclickAgent.onProfileSignOff();
        ApplicationZaltarix_.getInstance().removeAuthToken();
        ActivityCollector.getInstance().finishMain();
        // The progress dialog stays up until base data arrives; the callback then dismisses it,
        // reopens MainActivity and closes this screen.
        showProgressDialog();
        addSubscription(BaseDataService_.getInstance_(this).getBaseDataFromNetwork(new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                ToastUtils.showShort("设置成功");
                dismissProgressDialog();
                MainActivity.startActivity(SettingIpActivity.this);
                finish();

            }
        }));

    }

}
