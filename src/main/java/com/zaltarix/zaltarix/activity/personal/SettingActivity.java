/*
 * Shows the settings screen. It shows the login-only section and the logout button only when
 * LoginService reports a login, and it swaps the version label for an update button once
 * UpdateService calls back with update info. Clicks open other screens or dialogs. Logout goes
 * through a confirmation dialog into onEventMainThread(ExitEvent), which asks QuitService to quit.
 * Once that call answers, it clears the cached user, personal-center and token state and posts
 * events so other screens can reset. Beans and views are filled in before afterViews runs.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.base.CommonAlertDialogFragment;
import com.zaltarix.zaltarix.activity.main.UpdateDialogFragment_;
import com.zaltarix.zaltarix.activity.store.FavoriteStoreActivity_;
import com.zaltarix.zaltarix.db.snappydb.dao.PersonalCenterDao;
import com.zaltarix.zaltarix.db.snappydb.dao.UserDao;
import com.zaltarix.zaltarix.event.ExitEvent;
import com.zaltarix.zaltarix.event.RefreshTuiEvent;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.OperationLogEntity;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.UpdateInfo;
import com.zaltarix.zaltarix.model.User;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.LoginService;
import com.zaltarix.zaltarix.service.QuitService;
import com.zaltarix.zaltarix.service.SettingService;
import com.zaltarix.zaltarix.service.UpdateService;
import com.zaltarix.zaltarix.utils.BaseRxSubscriber;
import com.zaltarix.zaltarix.utils.TUIUtils;
import com.rey.material.widget.Button;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_setting)
public class SettingActivity extends BaseActivity {
    @ViewById
    LinearLayout needLoginSetting, settingIp;
    @ViewById
    Button exit;
    @ViewById
    ImageView updateBtn;
    @ViewById
    TextView updateTv;
    @Bean
    LoginService loginService;
    @Bean
    UserDao userDao;
    @Bean
    BaseService baseService;
    /**
     * Stays null until initUpdateStatus runs; updateBtn() passes it to the dialog as is.
     */
    UpdateInfo updateInfo;
    @Bean
    QuitService quitService;
    @Bean
    UpdateService updateService;
    @Bean
    PersonalCenterDao personalCenterDao;
    @Bean
    SettingService settingService;

    @AfterViews
    void afterViews() {
        initData();
        // The method reference is the callback for update info, and the returned subscription is
        // handed to addSubscription.
        addSubscription(updateService.getUpdate(this::initUpdateStatus));

    }


    private void initData() {
        // The label is the string resource followed by a fixed version suffix. initUpdateStatus
        // hides it when an update is reported.
        updateTv.setText(getString(R.string.aboutUpdated) + " V3.6.3");
        // The same call runs again from onEventMainThread(User), so the section and the button
        // follow the current login state.
        if (loginService.isLogin()) {
            needLoginSetting.setVisibility(View.VISIBLE);
            exit.setVisibility(View.VISIBLE);
        } else {
            needLoginSetting.setVisibility(View.GONE);
            exit.setVisibility(View.GONE);
        }
    }

    /**
     * Runs as the UpdateService callback: it shows the update button in place of the label and
     * keeps the info for updateBtn().
     */
    public void initUpdateStatus(UpdateInfo info) {
        updateBtn.setVisibility(View.VISIBLE);
        updateTv.setVisibility(View.GONE);
        updateInfo=info;
    }

    @Click
    void change_password() {
        startActivity(ChangePasswordActivity.class);
        // Finishing here removes settings from the back stack. favorite_store and aboutUs do not
        // finish, so pressing back from them returns here.
        finish();
    }

    @Click
    void settingIp() {
        startActivity(SettingIpActivity_.class);
        finish();
    }

    @Click
    void favorite_store() {
        startActivity(FavoriteStoreActivity_.class);
    }

    @Click
    void grade(){
        settingService.startGrade();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(User user) {
        initData();
        finish();
    }



    @Click
    void updateBtn() {
        UpdateDialogFragment_.builder().model(updateInfo).build().show(getSupportFragmentManager(), "updateDialog");
    }

    @Click
    void aboutUs() {
        startActivity(AboutActivity_.class);
    }

    @Click
    void exit() {
        // Confirming calls the ExitEvent handler directly with finish set rather than posting it,
        // so only this activity handles it and it closes after logout.
        CommonAlertDialogFragment.newInstance("确定退出该账号吗",
                view -> onEventMainThread(new ExitEvent().setFinish(true))).show(getSupportFragmentManager(), null);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExitEvent event) {
        User user = loginService.getDataFromCache(userDao);
        if (user == null || user.getResult() == null) {
            return;
        }
        // Local state is cleared only inside call, that is once the quit request has delivered a
        // response.
        addSubscription(quitService.quit().subscribe(new BaseRxSubscriber<BaseEntity>() {
            @Override
            public void call(BaseEntity quitRsp) {
                // Clears the static member id, the cached user and personal-center data and the
                // analytics profile. It then posts an empty PersonalCenter, logs out of TUI, drops
                // the auth token and posts RefreshTuiEvent.
                OperationLogEntity.static_member_id = "";
                loginService.clearUserCache();
                baseService.removeDataFromCache(personalCenterDao);
                MobclickAgent.onProfileSignOff();
                EventBus.getDefault().post(new PersonalCenter());
                TUIUtils.getInstance().logout();
                ApplicationZaltarix_.getInstance().removeAuthToken();
                EventBus.getDefault().post(new RefreshTuiEvent());
                // Only the confirm-dialog path sets finish; an ExitEvent posted without it logs
                // out but leaves the screen open.
                if (event.isFinish()) {
                    SettingActivity.this.finish();
                }
            }
        }));

    }
}
