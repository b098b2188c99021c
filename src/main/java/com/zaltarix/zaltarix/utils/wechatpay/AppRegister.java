/*
 * Registers the app with the WeChat SDK each time this receiver gets a broadcast, ignoring the
 * intent's contents.
 */
package com.zaltarix.zaltarix.utils.wechatpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Built from the application context rather than the context passed to onReceive.
		final IWXAPI msgApi = WXAPIFactory.createWXAPI(ApplicationZaltarix_.getInstance().getApplicationContext(), null);

		msgApi.registerApp("YOUR_WECHAT_APP_ID");
	}
}
