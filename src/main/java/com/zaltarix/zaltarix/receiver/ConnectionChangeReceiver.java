package com.zaltarix.zaltarix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaltarix.zaltarix.service.BaseDataService;
import com.zaltarix.zaltarix.service.UpdateService;
import com.zaltarix.zaltarix.utils.NetWorkUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EReceiver;

/**
 * On a connectivity change that leaves the device online, refreshes the base data and checks for
 * a forced update (posted as UpdateInfo, which MainActivity shows).
 */
@EReceiver
public class ConnectionChangeReceiver extends BroadcastReceiver {
    @Bean
    BaseDataService baseDataService;
    @Bean
    UpdateService updateService;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetWorkUtils.checkNet()) return;
        baseDataService.getBaseDataFromNetwork();
        updateService.getUpdate(true);
    }
}
