/*
 * Exposes a paged ticket listing and ticket taking by id. Each is returned as an AutoDispose proxy
 * scoped to the given owner, so the request is disposed at the lifecycle event opposite to the one
 * active when it was subscribed.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.DrawTicketEntity;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class TicketService extends BaseService {

    /**
     * nowPage and pageSize go to the endpoint unchanged; no paging state is kept here.
     */
    public ObservableSubscribeProxy<DrawTicketEntity> drawTikcets(LifecycleOwner owner, int nowPage, int pageSize) {
        return apiService.drawTikcets(nowPage, pageSize).compose(RxUtils.transformer())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public ObservableSubscribeProxy<BaseEntity> takeTickets(LifecycleOwner owner, String ticketId) {
        return apiService.takeTickets(ticketId).compose(RxUtils.transformer())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }



}
