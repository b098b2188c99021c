package com.zaltarix.zaltarix.service;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zaltarix.zaltarix.ApplicationZaltarix_;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class SettingService extends BaseService {

    public void startGrade() {
        android.app.Application mApp = ApplicationZaltarix_.getInstance();
        launchMarketDetail(mApp.getPackageName(), "");
    }


    /**
     * 跳转到应用市场
     *
     * @param appPackageName 应用包名
     * @param marketPackage  市场包名
     */
    public void launchMarketDetail(String appPackageName, String marketPackage) {
        try {
            // An empty package name returns without launching anything.
            if (TextUtils.isEmpty(appPackageName)) return;
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPackage)) {
                intent.setPackage(marketPackage);
            }
            // Required because the activity is started from the Application context, which has no
            // task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ApplicationZaltarix_.getInstance().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
