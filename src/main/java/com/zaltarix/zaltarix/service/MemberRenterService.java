/*
 * Adds, edits and lists the renters linked to the member account. Each method returns an
 * unsubscribed AutoDispose proxy scoped to owner's lifecycle, leaving subscription and response
 * checks to the caller.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.OrderConfirmRentMembersEntity;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class MemberRenterService extends BaseService {

    /**
     * name, phone, idCard and idType are sent as given; this class does not validate any of them.
     */
    public ObservableSubscribeProxy<BaseEntity> addMemberRenters(LifecycleOwner owner, String name, String phone, String idCard, int idType) {
        return apiService.addMemberRenters(name, phone, idCard, idType)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /**
     * memberRenterID identifies the renter to edit, and the other fields are sent alongside it
     * unchanged.
     */
    public ObservableSubscribeProxy<BaseEntity> editMemberRenters(LifecycleOwner owner,String memberRenterID, String name, String phone, String idCard, int idType) {
        return apiService.editMemberRenter(memberRenterID, name, phone, idCard, idType)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /**
     * AndroidLifecycleScopeProvider disposes the request at the lifecycle event that matches the
     * state at subscription. For example, a request subscribed in onResume is disposed in onPause.
     */
    public ObservableSubscribeProxy<OrderConfirmRentMembersEntity> getMemberRents(LifecycleOwner owner) {
        return apiService.getMemberRents()
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }
}
