/*
 * Edits profile and contact data on the server and copies accepted name and id number changes into
 * two local caches. edit and the first editContact overload call saveToCache(memberName, idNumber)
 * only when the response reports success. That call updates the cached User through loginService
 * and the cached PersonalCenter through personalCenterDao. The contact-person overload sends
 * contact details only and leaves both caches as they are.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.db.snappydb.dao.PersonalCenterDao;
import com.zaltarix.zaltarix.db.snappydb.dao.UserDao;
import com.zaltarix.zaltarix.model.EditProfile;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.User;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

@EBean(scope = EBean.Scope.Singleton)
public class EditProfileService extends BaseService {
    @Bean
    LoginService loginService;
    @Bean
    PersonalCenterService personalCenterService;
    @Bean
    UserDao userDao;
    @Bean
    PersonalCenterDao personalCenterDao;

    /**
     * A null argument leaves the matching field unchanged; for example, saveToCache("A", null)
     * changes only the member name in both caches. Each cache is skipped if it or its result is
     * missing, and the two updates do not depend on each other.
     */
    public void saveToCache(String memberName, String idNumber) {
        User user = loginService.getUserFromCache();
        if (user != null) {
            User.UserEntity userEntity = user.getResult();
            if (userEntity != null) {
                if (memberName != null) {
                    userEntity.setMember_name(memberName);
                }
                if (idNumber != null) {
                    userEntity.setId_number(idNumber);
                }
                loginService.saveToCache(userDao, user);
            }
        }
        PersonalCenter personalCenter = getDataFromCache(personalCenterDao);
        if (personalCenter != null) {
            PersonalCenter.ResultEntity resultEntity = personalCenter.getResult();
            if (resultEntity != null) {
                if (memberName != null) {
                    resultEntity.setMember_name(memberName);
                }
                if (idNumber != null) {
                    resultEntity.setId_number(idNumber);
                }
                // On the EditProfileService_ instance this write is queued on a background
                // executor, so the new values may not be stored yet when this method returns.
                saveToCache(personalCenterDao, personalCenter);
            }
        }
    }


    /**
     * RxJava 1: subscribes immediately and returns the Subscription, and errors go to
     * getActionThrowable. The map step updates the caches before the subscriber receives a
     * successful response.
     */
    public Subscription edit(String memberName,
                             String idCardEnablePeriod,// 身份证有效期限
                             String idNumber,
                             String idCardAddress,
                             String birthDay,
                             String email,
                             String drivingLicenseIssuedBy,
                             String drivingLicensePeriodOfValidity,
                             String liveInTheProvinces,
                             String residentialCity,
                             Action1<EditProfile> subscriber) {
        return apiService.edit(
                memberName,
                idCardEnablePeriod,
                idNumber,
                idCardAddress,
                birthDay,
                email,
                drivingLicenseIssuedBy,
                drivingLicensePeriodOfValidity,
                liveInTheProvinces,
                residentialCity)
                .map(new Func1<EditProfile, EditProfile>() {
                    @Override
                    public EditProfile call(EditProfile editProfile) {
                        if (editProfile.isSuccess()) {
                            saveToCache(memberName, idNumber);
                        }
                        return editProfile;
                    }
                })
                .compose(RxUtils.ioMainTransformer())
                .subscribe(subscriber, getActionThrowable());
    }


    public ObservableSubscribeProxy<EditProfile> editContact(LifecycleOwner owner,
                                                             String memberName,
                                                             String useridNumber,
                                                             String type,
                                                             String idBeginAt,
                                                             String idEndAt) {
        // Only the name, id number, id type and id validity dates are sent; every other argument
        // of editPersonalSetting is passed as null.
        return apiService.editPersonalSetting(memberName, null,
                useridNumber, type, null, null,
                null, null, null, null, idBeginAt, idEndAt)
                .doOnNext(editProfile -> {
                    if (editProfile.isSuccess()) {
                        saveToCache(memberName, useridNumber);
                    }
                })
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    // 联系人修改
    public ObservableSubscribeProxy<EditProfile> editContact(LifecycleOwner owner, String contactPerson,
                                                             String contactPhoneNumber, String contactRelationship) {
        // Unlike the other editing methods, this one makes no cache update.
        return apiService.editContact(contactPerson, contactPhoneNumber, contactRelationship)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }
}
