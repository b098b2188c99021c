/*
 * Loads and refreshes welcome images (GuangGao results requested with type "shantu") for a city,
 * and decides whether to show a rating prompt. initWelcomeImage and updateWelcomeImage share the
 * KERNEL_NETWORK_TWO serial queue, so they run one at a time. The first reads cached data, falls
 * back to the network and posts a LoadWelcomeImageEvent. The second refetches and rewrites the
 * city's cache entry, keeping each image's loaded flag. getGrade reads counters kept in gradeDao
 * and emits a Boolean on the main thread.
 */
package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.db.snappydb.dao.GradeDao;
import com.zaltarix.zaltarix.db.snappydb.dao.WelcomeImageDao;
import com.zaltarix.zaltarix.event.LoadWelcomeImageEvent;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.CityList;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

@EBean(scope = EBean.Scope.Singleton)
public class WelcomeImageService extends BaseService {
    @Bean
    protected WelcomeImageDao dao;
    @Bean
    BaseService baseService;
    @Bean
    CityDao cityDao;
    @Bean
    WelcomeImageDao welcomeImageDao;
    @Bean
    GradeDao gradeDao;

    @Background(serial = "KERNEL_NETWORK_TWO")
    public void initWelcomeImage() {
        try {
            // A cached city is used first; otherwise the first city of the fetched list is used,
            // and an empty or null list leaves city null so nothing is posted.
            City city = baseService.getDataFromCache(cityDao);
            if (city == null) {
                CityList cityList = apiService.getAllCity().toBlocking().first();
                if (cityList != null && cityList.getResult() != null && cityList.getResult().size() > 0) {
                    city = cityList.getResult().get(0);
                }
            }
            if (city != null && StringUtils.isNotBlank(city.getId())) {
                GuangGao guangGao = baseService.getDataFromCache(welcomeImageDao, welcomeImageDao.getKeyOfImageByCity(city.getId()), GuangGao.class);
                // A cached entry with a null result counts as missing; the data fetched here is
                // not written back to the cache.
                if (guangGao == null || guangGao.getResult() == null) {
                    guangGao = apiService.getAllGuangGao(city.getId(), "shantu").toBlocking().first();
                }
                if (guangGao != null && guangGao.getResult() != null && guangGao.getResult().size() > 0) {
                    // An event is posted only when there is at least one image.
                    BUS.post(new LoadWelcomeImageEvent().setWelcomeImage(guangGao).setCity(city));
                }
            }
        } catch (Exception e) {
            // Any failure, including from the blocking network calls, is printed and no event is
            // posted.
            e.printStackTrace();
        }
    }

    @Background(serial = "KERNEL_NETWORK_TWO")
    public void updateWelcomeImage(City city) {
        try {
            //保留本地缓存中已加载图片的加载状态,再更新本地缓存
            GuangGao guangGao = apiService.getAllGuangGao(city != null ? city.getId() : null, "shantu").toBlocking().first();
            GuangGao guangGaoCache = baseService.getDataFromCache(welcomeImageDao, welcomeImageDao.getKeyOfImageByCity(city.getId()), GuangGao.class);
            // The cache is rewritten only when both fresh and cached lists exist, so with no
            // earlier cache the fresh data is not saved here.
            if (guangGao != null && guangGao.getResult() != null && guangGaoCache != null && guangGaoCache.getResult() != null) {
                for (GuangGao.ResultEntity resultEntity : guangGao.getResult()) {
                    for (GuangGao.ResultEntity resultEntityCache : guangGaoCache.getResult()) {
                        // Entries match by cover picture URL: fresh entries A and B with cached A
                        // marked loaded leave A loaded and B as the server sent it.
                        if (StringUtils.equals(resultEntity.getShow_cover_pic_url(), resultEntityCache.getShow_cover_pic_url())
                                && resultEntityCache.isLoad()) {
                            resultEntity.setLoad(true);
                        }
                    }
                }
                baseService.saveToCache(welcomeImageDao, welcomeImageDao.getKeyOfImageByCity(city.getId()), guangGao);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取评分界面的显示规则(读本地缓存:未评分、打开次数超过2次、距上次显示超过一天且拒绝次数不超过2次时显示)
     */
    public Subscription getGrade(Action1<Boolean> action) {
        return Observable.fromCallable(() -> {
            // When keys are absent the defaults are: not graded, open count 1, last show time 0
            // and refuse count 0.
            if (getDataFromCache(gradeDao, GradeDao.IS_GRADE, Boolean.class, false)) return false;

            int openNum = getDataFromCache(gradeDao, GradeDao.OPEN_NUM, Integer.class, 1);
            // The open count stops rising once it passes 2: from the default 1 the first two calls
            // save 2 and then 3 and return false, and from the third call the time check applies.
            if (openNum > 2) {
                // With no stored show time the default 0 makes the elapsed time huge, so the first
                // eligible call passes the one-day (86,400,000 ms) check; this method only reads
                // SHOW_TIME_MAIN and REFUSE_NUM.
                long pushTime = baseService.getDataFromCache(gradeDao, GradeDao.SHOW_TIME_MAIN, Long.class, 0L);
                if (System.currentTimeMillis() - pushTime > 1000 * 60 * 60 * 24) {
                    int refuseCount = getDataFromCache(gradeDao, GradeDao.REFUSE_NUM, Integer.class, 0);
                    // A refuse count of 3 or more keeps the prompt hidden however much time has
                    // passed.
                    if (refuseCount > 2) {
                        return false;
                    } else {
                        return true;
                    }
                }
            } else {
                saveToCache(gradeDao, GradeDao.OPEN_NUM, openNum + 1);
            }
            return false;
        }).compose(RxUtils.ioMainTransformer())
                .subscribe(action, getActionThrowable());
    }
}
