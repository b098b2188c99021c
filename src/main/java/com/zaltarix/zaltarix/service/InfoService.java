package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.db.snappydb.dao.InfoDao;
import com.zaltarix.zaltarix.model.Info;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Subscription;

/**
 * The message centre. Results are posted on the bus as Info events whose eventNumber tells them
 * apart: 0 the cached messages, 1 an older page, 2 the unread ones.
 */
@EBean(scope = EBean.Scope.Singleton)
public class InfoService extends BaseService {
    public static final int EVENT_CACHE = 0;
    public static final int EVENT_MORE = 1;
    public static final int EVENT_UNREAD = 2;
    /** Messages per older page. */
    public static final String PAGE_SIZE = "10";

    @Bean
    InfoDao infoDao;
    @Bean
    LoginService loginService;

    /** Posts the cached messages, or an empty Info when none are cached. */
    @Background(serial = KERNEL_NETWORK)
    public void getCache() {
        Info info = getDataFromCache(infoDao, infoDao.getInfoKey(), Info.class);
        BUS.post((info == null ? new Info() : info).setEventNumber(EVENT_CACHE));
    }

    /** The unread messages; a non-empty answer becomes the cached messages. */
    public Subscription getUnread() {
        return apiService.getInfo("unread", null, null)
                .filter(this::isSuccess)
                .doOnNext(info -> {
                    if (info.getResult() != null && !info.getResult().isEmpty()) saveToCache(infoDao, infoDao.getInfoKey(), info);
                })
                .compose(RxUtils.ioMainTransformer())
                .subscribe(info -> BUS.post(info.setEventNumber(EVENT_UNREAD)), getActionThrowable());
    }

    /** The page of messages created before createdAt. */
    public Subscription getMore(String createdAt) {
        return apiService.getInfo(null, PAGE_SIZE, createdAt)
                .filter(this::isSuccess)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(info -> BUS.post(info.setEventNumber(EVENT_MORE)), getActionThrowable());
    }

    /** Caches the welcome message shown to members who are not logged in. */
    public Subscription getDefaultInfo() {
        return apiService.getDefaultInfo()
                .filter(info -> isSuccess(info) && info.getResult() != null)
                .subscribe(info -> saveToCache(infoDao, InfoDao.INFO_DEFAULT, info), getActionThrowable());
    }
}
