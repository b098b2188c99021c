/*
 * Wraps the referral-reward API calls and filters banner ads for the referral pages. Each request
 * method gets its observable from apiService, applies RxUtils.transformer and binds it to the
 * given lifecycle owner with AutoDispose, so disposal is automatic and the caller only subscribes.
 * getRecommendRecords and invitationNotice end at ON_DESTROY, while the rest use the provider's
 * default, which pairs each lifecycle event with its opposite. filterRecommandPrizeBanner works
 * differently: it uses RxJava 1 and returns a Subscription that the caller holds.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.model.InvitationHomeEntity;
import com.zaltarix.zaltarix.model.InvitationShareContentEntity;
import com.zaltarix.zaltarix.model.RecommendRecord;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@EBean(scope = EBean.Scope.Singleton)
public class RecommendPrizeService extends BaseService {



    /**
     * Splits the banner's result list into single entries on the io scheduler and keeps non-null
     * entries whose page type is "propaganda" and whose group equals group. The kept entries are
     * collected into one list and passed to action on the main thread. For example, entries with
     * groups "a", "b" and "a" plus group "a" give a two-item list, and no match still gives one
     * empty list. Errors go to getActionThrowable.
     */
    public Subscription filterRecommandPrizeBanner(GuangGao guangGao, final String group, Action1<List<GuangGao.ResultEntity>> action) {
        return Observable.just(guangGao)
                         .subscribeOn(Schedulers.io()) //在IO线程中处理
                         .flatMap(new Func1<GuangGao, Observable<GuangGao.ResultEntity>>() {  //GuangGao -> Observable<ResultEntity>
                             @Override
                             public Observable<GuangGao.ResultEntity> call(GuangGao guangGao) {
                                 return Observable.from(guangGao.getResult());  //GuangGao 中的 List[ResultEntity] -> ResultEntity
                             }
                         })
                         .filter(new Func1<GuangGao.ResultEntity, Boolean>() {
                             @Override
                             public Boolean call(GuangGao.ResultEntity resultEntity) {
                                 // group is dereferenced directly, so callers must pass a non-null
                                 // group, while a null entry is simply filtered out.
                                 return resultEntity != null && "propaganda".equals(resultEntity.getPage_type()) &&
                                         group.equals(resultEntity.getGroup());
                             }
                         })
                         .toList()
                         .observeOn(AndroidSchedulers.mainThread())
                         .subscribe(action, getActionThrowable());
    }


    /**
     * 邀请有奖首页
     */
    public ObservableSubscribeProxy<InvitationHomeEntity> invitationActivitiesHome(LifecycleOwner lifecycleOwner) {
        return apiService.invitationActivitiesHome().compose(RxUtils.<InvitationHomeEntity>transformer())
                         .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * 获取邀请好友文案 	短信
     */
    public ObservableSubscribeProxy<InvitationShareContentEntity> invitationShareContentSMS(LifecycleOwner lifecycleOwner) {
        // The three share-content methods differ only in the channel string sent to the same
        // endpoint: "sms", "wechat" or "moments".
        return apiService.invitationShareContent("sms")
                         .compose(RxUtils.<InvitationShareContentEntity>transformer())
                         .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * 获取邀请好友文案 	微信
     */
    public ObservableSubscribeProxy<InvitationShareContentEntity> invitationShareContentWechat(LifecycleOwner lifecycleOwner) {
        return apiService.invitationShareContent("wechat")
                         .compose(RxUtils.<InvitationShareContentEntity>transformer())
                         .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * 获取邀请好友文案 	朋友圈
     */
    public ObservableSubscribeProxy<InvitationShareContentEntity> invitationShareContentMoments(LifecycleOwner lifecycleOwner) {
        return apiService.invitationShareContent("moments")
                         .compose(RxUtils.<InvitationShareContentEntity>transformer())
                         .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * 发送邀请短信
     */
    public ObservableSubscribeProxy<BaseEntity> sendInvitationSms(LifecycleOwner lifecycleOwner, String code) {
        // code is passed to the endpoint unchanged, and the result is bound to the owner's default
        // paired lifecycle event.
        return apiService.sendInvitationSms(code)
                         .compose(RxUtils.<BaseEntity>transformer())
                         .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * 推券记录
     */
    public ObservableSubscribeProxy<RecommendRecord> getRecommendRecords(LifecycleOwner lifecycleOwner, String status,
                                                                         int page) {
        // Pages hold a fixed 10 records and page is sent as given. Disposal waits for ON_DESTROY,
        // so the request is not cut off when the screen only stops.
        return apiService.invitationRecords(page, 10, status).compose(RxUtils.<RecommendRecord>transformer())
                         .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY))
                                        );
    }

    /**
     * 标记通知已读
     */
    public ObservableSubscribeProxy<BaseEntity> invitationNotice(LifecycleOwner lifecycleOwner, String status) {
        // The status string is sent unchanged, and this is the other method here that is disposed
        // only at ON_DESTROY.
        return apiService.invitationNotice(status).compose(RxUtils.<BaseEntity>transformer())
                         .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY))
                                        );
    }
}
