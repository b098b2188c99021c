/*
 * Wraps two account calls: a password reset returned as a lifecycle-bound stream, and a
 * registration that runs on a background serial queue and reports through the event bus. register
 * reads the cached location and adds the push registration ID. It then blocks on the network call,
 * stores the token and user on success, and posts the User tagged with event number 1.
 */
package com.zaltarix.zaltarix.service;

import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;
import com.zaltarix.zaltarix.db.snappydb.dao.UserDao;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.User;
import com.zaltarix.zaltarix.utils.LogUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class RegisterForgetPasswordService extends BaseService {

    @Bean
    protected UserDao userDao;

    /**
     * The caller subscribes to the returned proxy; AutoDispose ends that subscription with the
     * given activity's lifecycle.
     */
    public ObservableSubscribeProxy<BaseEntity> resetPassword(FragmentActivity activity, String phone, String password, String smsCode) {
        return apiService.resetPassword(phone, password, smsCode)
                .compose(RxUtils.<BaseEntity>transformer())
                .as(AutoDispose.<BaseEntity>autoDisposable(AndroidLifecycleScopeProvider.from(activity)));
    }


    /**
     * Runs on the KERNEL_NETWORK serial background queue, off the main thread, which is what lets
     * the blocking call below wait for the first response.
     */
    @Background(serial = "KERNEL_NETWORK")
    public void register(String phone, String authCode, String smsCode, String inviteCode, String fromType) {
        User user = null;
        try {
            String lat = (String) cache.get(PreferenceDao.LAT);
            String lng = (String) cache.get(PreferenceDao.LNG);
            String jgId = JPushInterface.getRegistrationID(ApplicationZaltarix_.getInstance());
            user = apiService.register(phone, authCode, smsCode, jgId, lat, lng, inviteCode, fromType).toBlocking().first();
        } catch (Exception e) {
            // Any failure, including a cast error if the cached LAT or LNG is not a String, is
            // only logged; user stays null and takes the placeholder branch.
            LogUtils.i(e.getMessage());
        }
        if (user == null) {
            // A placeholder User is still posted, so listeners get a result event even when the
            // request failed.
            user = new User();
        } else if (user.isSuccess()) {
            // The token is set on the application and the user saved through userDao only when the
            // server reports success.
            ApplicationZaltarix_.getInstance().setAuthToken(user.getResult().getAuth_token());
            saveToCache(userDao, user);
        }
        user.setEventNumber(1);
        BUS.post(user);
    }
}
