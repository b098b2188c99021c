package com.zaltarix.zaltarix.data.local.prefs;

import org.androidannotations.annotations.EBean;

/**
 * Storage handle for a booking in progress; the car type screen only holds it.
 */
@EBean(scope = EBean.Scope.Singleton)
public class BookingStorage {
}
