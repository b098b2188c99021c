package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.db.snappydb.dao.InfoDao;
import com.zaltarix.zaltarix.model.Info;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.api.BackgroundExecutor;

import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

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
    /** The serial that getCache() runs on. */
    private static final Scheduler KERNEL = Schedulers.from(task -> BackgroundExecutor.execute(task, "", KERNEL_NETWORK));

    @Bean
    InfoDao infoDao;
    @Bean
    LoginService loginService;

    /** Posts the cached messages as a new Info, empty when none are cached. */
    @Background(serial = KERNEL_NETWORK)
    public void getCache() {
        Info info = getDataFromCache(infoDao, infoDao.getInfoKey(), Info.class), posted = new Info();
        posted.setResult(info == null ? null : info.getResult());
        BUS.post(posted.setEventNumber(EVENT_CACHE));
    }

    /**
     * The unread messages; a non-empty answer becomes the cached messages. Asked on getCache()'s
     * serial and put in memory there, so a getCache() asked after it reads its answer.
     */
    public Subscription getUnread() {
        return apiService.getInfo("unread", null, null)
                .subscribeOn(KERNEL)
                .filter(this::isSuccess)
                .doOnNext(info -> {
                    if (info.getResult() != null && !info.getResult().isEmpty()) {
                        cache.put(infoDao.getInfoKey(), info);
                        saveToCache(infoDao, infoDao.getInfoKey(), info);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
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
