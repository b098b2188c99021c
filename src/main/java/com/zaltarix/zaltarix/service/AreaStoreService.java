/*
 * Fetches the stores of one area, bound to the caller's lifecycle, and sends the coordinate saved
 * in PreferenceService along with the city code.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.model.AreaStoreEntity;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class AreaStoreService extends BaseService {
	@Bean
	PreferenceService preferenceService;

	public ObservableSubscribeProxy<AreaStoreEntity> getAllAreaStore(final LifecycleOwner lifecycleOwner, String cityCode) {
		// The coordinate is read at call time, so each request uses the latest saved location.
		return apiService.getAllAreaStore(cityCode, preferenceService.getCoordinate()).compose(RxUtils.transformer())
				.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
	}
}
