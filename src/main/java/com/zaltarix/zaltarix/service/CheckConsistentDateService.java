package com.zaltarix.zaltarix.service;

import org.androidannotations.annotations.EBean;

/**
 * Bean for the date-consistency check of a booking (model CheckConsistentDate); it has no calls of its own.
 */
@EBean(scope = EBean.Scope.Singleton)
public class CheckConsistentDateService extends BaseService {
}
