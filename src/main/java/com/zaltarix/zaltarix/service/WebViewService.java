/*
 * Loads the HTML for a URL cache first, then from the network. Fresh pages are written back to the
 * cache, and each non-blank result is delivered to the callback on the Android main thread.
 */
package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;
import org.jsoup.Jsoup;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@EBean(scope = EBean.Scope.Singleton)
public class WebViewService extends BaseService {
    @Bean
    BaseService baseService;

    /**
     * concat subscribes to the network source only after the cache source completes, so the
     * callback can fire twice, first with cached HTML and then with fresh HTML; with an empty
     * cache it fires once.
     */
    public Subscription getAll(String url, BaseDao baseDao, String cacheName, Action1<String> onNextAction) {
        return Observable
                .concat(
                        Observable
                                .fromCallable(() -> (String) baseService.getDataFromCache(baseDao, cacheName, String.class))
                                .filter(data -> StringUtils.isNotBlank(data))
                                .subscribeOn(Schedulers.io()),
                        Observable.fromCallable(() -> {
                                    // Any connect or parse failure leaves html null, and the blank
                                    // filter then drops it, so a failed fetch completes silently
                                    // instead of reaching getActionThrowable.
                                    String html = null;
                                    try {
                                        html = Jsoup.connect(url).header("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.4; Nexus 5 Build/KTU84P) AppleWebkit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30").get().outerHtml();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return html;
                                }
                        )
                                .subscribeOn(Schedulers.io())
                                .filter(data -> StringUtils.isNotBlank(data))
                                .doOnNext(data -> baseService.saveToCache(baseDao, cacheName, data))
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNextAction, getActionThrowable());
    }

}
