/*
 * Handles member sign-in and exposes the signed-in user kept in the local cache. The password,
 * SMS-code, WeChat-id and Jiguang-token logins send the push registration id and the cached
 * latitude and longitude. They then share the observer built by loginSuccessObserver, which runs
 * doAfterLogin to store the token and user and post refresh events on BUS, records analytics and
 * closes the calling screen. loginByWechatCode and changePassword instead return unsubscribed
 * proxies. The getters reread the cached User on each call.
 */
package com.zaltarix.zaltarix.service;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.meituan.android.walle.WalleChannelReader;
import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.main.MainActivity;
import com.zaltarix.zaltarix.activity.renting.SelectCarCategoriesActivity;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.db.snappydb.dao.UserDao;
import com.zaltarix.zaltarix.event.MemberMigrationEvent;
import com.zaltarix.zaltarix.event.RefreshCarCategoryEvent;
import com.zaltarix.zaltarix.event.RefreshTuiEvent;
import com.zaltarix.zaltarix.model.ChangePassword;
import com.zaltarix.zaltarix.model.OperationLogEntity;
import com.zaltarix.zaltarix.model.User;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.ComUtils;
import com.zaltarix.zaltarix.utils.LoginCarrier;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

import retrofit2.http.Field;

@EBean(scope = EBean.Scope.Singleton)
public class LoginService extends BaseService {

    /**
     * A separate singleton, used for the carrier lookup and for clearing the user cache. Writes
     * and reads of the user itself go through this class's own inherited methods.
     */
    @Bean
    BaseService baseService;
    @Bean
    protected UserDao userDao;
    @Bean
    InfoService infoService;

    /**
     * owner is cast to Context for the observer, so it must be a Context that is also a
     * LifecycleOwner. The observer later casts it to Activity as well.
     */
    public void login(LifecycleOwner owner,String phone, String password,  boolean isNeedLoginCarrier) {
        apiService.login(phone, password, JPushInterface.getRegistrationID(ApplicationZaltarix_.getInstance()),
                (String) cache.get(PreferenceDao.LAT), (String) cache.get(PreferenceDao.LNG))
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycleOnDestory(owner))
                .subscribe(loginSuccessObserver((Context) owner, isNeedLoginCarrier, false));
    }

    public void loginFast(LifecycleOwner owner,String phone, String smsCode, String referrerMobile, String shareUUID, String shareChannel,
                          String couponId, boolean isNeedLoginCarrier, EditText tvSmsCode) {
        // If the chain fails, doOnError clears tvSmsCode before the error reaches the observer, so
        // a retry needs the code typed again. A success is reported with isLoginByCode set to
        // true.
        apiService.loginFast(phone, smsCode, referrerMobile,
                JPushInterface.getRegistrationID(ApplicationZaltarix_.getInstance()),
                shareUUID, (String) cache.get(PreferenceDao.LAT), (String) cache.get(PreferenceDao.LNG),
                        shareChannel, couponId)
                .compose(RxUtils.transformer())
                .doOnError(throwable -> tvSmsCode.getText().clear())
                .to(RxUtils.bindLifecycleOnDestory(owner))
                .subscribe(loginSuccessObserver((Context) owner, isNeedLoginCarrier, true));
    }

    public void loginByWechatId(LifecycleOwner owner, String openId, String nickName, String iconUrl, String sex, String unionId,
                                @Field("referrer_mobile") String referrerMobile, String smsCode, boolean isNeedLoginCarrier) {
        // The WeChat profile fields, the referrer and the SMS code are forwarded unchanged. The
        // result goes through the same observer as a password login.
        apiService.loginByWechatId(openId, nickName, iconUrl, sex, unionId,  referrerMobile,
                JPushInterface.getRegistrationID(ApplicationZaltarix_.getInstance()),
                (String) cache.get(PreferenceDao.LAT), (String) cache.get(PreferenceDao.LNG),
                smsCode)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycleOnDestory(owner))
                .subscribe(loginSuccessObserver((Context) owner, isNeedLoginCarrier, false));
    }

    /**
     * A new observer is built for each request and captures both flags. context must be an
     * Activity, because onNext casts it.
     */
    public BaseRx2Observer<User> loginSuccessObserver(Context context, boolean isNeedLoginCarrier, boolean isLoginByCode) {
        // This line runs when the observer is built, so it prints the caller's thread, not the
        // thread that later delivers the result.
        System.out.println("Thread.currentThread().getName() = " + Thread.currentThread().getName());
        return new BaseRx2Observer<User>(context,  true) {
            @Override
            public void onNext(User result) {
                // Only the analytics event name depends on this flag. WeChat and Jiguang logins
                // pass false, so they are counted as password logins.
                if (isLoginByCode) {
                    // 登录-通过短信验证成功
                    StatService.onEvent(ApplicationZaltarix_.getInstance(),"login_with_sms", "登录-通过短信验证成功");
                } else {
                    // 登录-通过密码登录成功
                    StatService.onEvent(ApplicationZaltarix_.getInstance(),"login_with_password", "登录-通过密码登录成功");
                }
                // This must run before the carrier check below, because doAfterLogin is what
                // attaches the cached LoginCarrier to result.
                doAfterLogin(result, isNeedLoginCarrier);
                // The toast and every step after it run for each emitted User, including one whose
                // isSuccess() is false.
                ToastUtils.showShort(R.string.loginSuccess);
                ComUtils.uploadOperationLog("登录", 2, (Activity) context);
                // The profile sign-in and the channel update need a result body. The sign-in also
                // needs a non-blank member id.
                if (result.getResult() != null) {
                    if (StringUtils.isNotBlank(result.getResult().getMember_id())) {
                        MobclickAgent.onProfileSignIn(result.getResult().getMember_id());
                    }
                    UpdateChannelService_.getInstance_(context).updateChannel(context);
                }

                if (result.getLoginCarrier() != null) {
                    // Resumes the action held by the carrier that doAfterLogin read from the
                    // cache. The carrier is only present when isNeedLoginCarrier was true.
                    result.getLoginCarrier().invoke(context);
                }

                // Any BaseActivity other than MainActivity and SelectCarCategoriesActivity is
                // finished with RESULT_OK, which the screen that opened it can check.
                if(context instanceof BaseActivity){
                    if (!(context instanceof MainActivity) && !(context instanceof SelectCarCategoriesActivity)) {
                        ((BaseActivity) context).setResult(Activity.RESULT_OK);
                        ((Activity) context).finish();
                    }
                }
                // The JVerification one-tap login page is dismissed on every login path, not only
                // after loginJiguang.
                JVerificationInterface.dismissLoginAuthActivity();
            }
        };

    }

    /**
     * This method does not attach loginSuccessObserver, so no token is set, nothing is cached and
     * no bus event is posted unless the caller does it.
     */
    public ObservableSubscribeProxy<User> loginByWechatCode(LifecycleOwner owner, String code) {
        return apiService.loginByWechatCode(code)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /**
     * A null response is replaced by an empty User, so the carrier lookup and the bus posts still
     * happen. The token and the cache are only updated when isSuccess() is true.
     */
    private void doAfterLogin(User result, boolean isNeedLoginCarrier) {
        if (result == null) {
            result = new User();
        } else {
            if (result.isSuccess()) {
                ApplicationZaltarix_.getInstance().setAuthToken(result.getResult().getAuth_token());
                // In LoginService_ this write is queued on the background CACHE serial, so the
                // cached user may not be readable yet when the events below are posted.
                saveToCache(userDao, result);
            }
        }
        if (isNeedLoginCarrier) {
            // Reads the LoginCarrier stored under userDao.LOGIN_CARRIER through baseService and
            // attaches it to result, which onNext then invokes.
            result.setLoginCarrier(baseService.getDataFromCache(userDao,
                    userDao.LOGIN_CARRIER, LoginCarrier.class));
        }
        // Clears the static member id shared through OperationLogEntity after each login.
        OperationLogEntity.static_member_id = null;
        // Subscribers receive the User first, then the car-category, Tui and member-migration
        // refresh events, in that order.
        BUS.post(result);

        BUS.post(new RefreshCarCategoryEvent());
        BUS.post(new RefreshTuiEvent());
        BUS.post(new MemberMigrationEvent());
    }

    public ObservableSubscribeProxy<ChangePassword> changePassword(LifecycleOwner owner, String oldPassword, String newPassword) {
        return apiService.changePassword(oldPassword, newPassword)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }

    public boolean isLogin(){
       // Returns true whenever any User is cached; neither its success flag nor its token is
       // checked.
       return getUserFromCache() != null;
    }

    /**
     * Like the getters below, this rereads the cache on every call and returns "" when no user or
     * no result is cached. Otherwise it returns the field as stored.
     */
    public String getMemberId(){
        User user = getUserFromCache();
        if (user != null && user.getResult() != null) {
            return user.getResult().getMember_id();
        }
        return "";
    }

    public String getAuthToken(){
        User user = getUserFromCache();
        if (user != null && user.getResult() != null) {
            return user.getResult().getAuth_token();
        }
        return "";
    }

    public String getPhone(){
        User user = getUserFromCache();
        if (user != null && user.getResult() != null) {
            return user.getResult().getMobile();
        }
        return "";
    }

    public String getCardNo(){
        User user = getUserFromCache();
        if (user != null && user.getResult() != null) {
            return user.getResult().getCard_no();
        }
        return "";
    }

    public String getUserName(){
        User user = getUserFromCache();
        if (user != null && user.getResult() != null) {
            return user.getResult().getMember_name();
        }
        return "";
    }

    public String getIdType(){
        User user = getUserFromCache();
        if (user != null && user.getResult() != null) {
            return user.getResult().getId_type();
        }
        return "";
    }

    public String getIdNumber(){
        User user = getUserFromCache();
        if (user != null && user.getResult() != null) {
            return user.getResult().getId_number();
        }
        return "";
    }

    public boolean isIdNumberNotBlank(){
        // Relies on commons-lang isNotBlank, which treats null, empty and whitespace-only strings
        // as blank.
        return StringUtils.isNotBlank(getIdNumber());
    }

    public String getShareUrl(){
        User user = getUserFromCache();
        if (user != null && user.getResult() != null) {
            return user.getResult().getShare_app_url();
        }
        return "";
    }

    public User getUserFromCache(){
        return getDataFromCache(userDao);
    }

    public void clearUserCache() {
        // The user entry is removed through baseService rather than through this instance's
        // inherited method.
        baseService.removeDataFromCache(userDao);
    }

    public void loginJiguang(Context context, String loginToken, boolean fromLogin) {
        // The channel id is read from the APK's Walle channel data under the key
        // registerSeoChannelId. It is sent with the token and the fixed login type "jiguang".
        String channelId = WalleChannelReader.get(context, "registerSeoChannelId");
        // context must also be a LifecycleOwner. fromLogin is passed as isNeedLoginCarrier, so the
        // cached carrier is only resumed when it is true.
        apiService.loginByJiguang(loginToken,"jiguang",channelId)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context)))
                .subscribe(loginSuccessObserver(context, fromLogin, false));
    }
}
