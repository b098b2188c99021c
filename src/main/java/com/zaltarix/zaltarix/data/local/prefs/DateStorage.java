package com.zaltarix.zaltarix.data.local.prefs;

import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * The booking times kept in preferences: the take and return times, the lease in days, and the
 * key under which the picked promotion is kept for the session.
 */
@EBean(scope = EBean.Scope.Singleton)
public class DateStorage {
    @Bean
    PreferenceDao preferenceDao;

    public String takeAtKey, returnAtKey, leaseDaysKey;
    public final String promotionKey = "SELECTED_PROMOTION";

    /** The preference keys exist once PreferenceDao has been made. */
    @AfterInject
    void initKeys() {
        takeAtKey = PreferenceDao.TAKE_AT_TIME;
        returnAtKey = PreferenceDao.RETURN_AT_TIME;
        leaseDaysKey = PreferenceDao.RENTING_DATA;
    }

    public PreferenceDao getPreferenceDao() {
        return preferenceDao;
    }
}
