/*
 * Prints a Throwable's stack trace and reports it to the Umeng and Baidu Mobstat analytics
 * services, using either the caller's Context or the application instance.
 */
package com.zaltarix.zaltarix.utils;

import android.content.Context;

import com.baidu.mobstat.StatService;
import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.umeng.analytics.MobclickAgent;

public class ExceptionUtils {

    public static void printAndUpload(Throwable e){
        e.printStackTrace();
        upload(e);
    }

    public static void printAndUpload(Throwable e, Context context){
        e.printStackTrace();
        MobclickAgent.reportError(context, e);
        StatService.recordException(context, e);
    }

    public static void upload(Throwable e){
        //友盟日志上报
        MobclickAgent.reportError(ApplicationZaltarix_.getInstance(), e);

        //百度日志上传
        StatService.recordException(ApplicationZaltarix_.getInstance(),e);
    }

    /**
     * Also uploads the error, because it simply calls printAndUpload.
     */
    public static void print(Throwable e){
        printAndUpload(e);
    }


}
