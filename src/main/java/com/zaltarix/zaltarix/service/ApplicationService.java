/*
 * Runs one-time startup work off the main thread. It sets up the JPush and JVerification SDKs with
 * debug logging off, then fills the cache with the stored Info before asking infoService for the
 * default info.
 */
package com.zaltarix.zaltarix.service;

import android.app.Application;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.zaltarix.zaltarix.db.snappydb.dao.InfoDao;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao;
import com.zaltarix.zaltarix.model.Info;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class ApplicationService extends BaseService {

	@Bean
	public StoreDao storeDao;

	@Bean
	InfoDao infoDao;

	@Bean
	InfoService infoService;

	/**
	 * Tasks on the "KERNEL_NETWORK_FIVE" serial run one after another, so init never overlaps
	 * other work queued on that serial.
	 */
	@Background(serial = "KERNEL_NETWORK_FIVE")
	public void init(Application application) {
		// 极光 Jpush
		JPushInterface.setDebugMode(false); 	// 关闭调试日志
		JPushInterface.init(application);            		// 初始化 JPush
		// 极光认证 VerifyPush
		JVerificationInterface.setDebugMode(false);
		JVerificationInterface.init(application);
		// 预取info缓存
		Info info = infoDao.get(infoDao.getInfoKey(), Info.class);
		// A stored Info is copied into the memory cache only if one exists; otherwise the cache is
		// left untouched.
		if (info != null) cache.put(infoDao.getInfoKey(), info);
		infoService.getDefaultInfo();
	}
}
