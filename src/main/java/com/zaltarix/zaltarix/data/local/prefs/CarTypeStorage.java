package com.zaltarix.zaltarix.data.local.prefs;

import org.androidannotations.annotations.EBean;

/**
 * Storage handle for the chosen car type; the car type screen only holds it.
 */
@EBean(scope = EBean.Scope.Singleton)
public class CarTypeStorage {
}
