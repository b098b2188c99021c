/*
 * Posts a notification with a custom layout that shows a message's title, content and the current
 * time, plays the default sound and disappears when tapped. Tapping it sends a broadcast whose
 * action and extras follow the JPush notification-opened format. Its context and
 * NotificationManager are filled in by the NotificationHelper_ singleton.
 */
package com.zaltarix.zaltarix.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.Info;

import java.util.Date;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.SystemService;

/**
 * 通知Helper
 */
@EBean(scope = EBean.Scope.Singleton)
public class NotificationHelper {

    @RootContext
    Context context;

    @SystemService
    NotificationManager notificationManager;

    public void showMessageNotification(Info.ResultEntity resultEntity){

        Notification mNotification = new Notification();

        mNotification.icon = R.mipmap.ic_launcher;
        mNotification.tickerText = resultEntity.getTitle();


        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
        contentView.setImageViewResource(R.id.icon, R.mipmap.ic_launcher);
        contentView.setTextViewText(R.id.title, resultEntity.getTitle());
        contentView.setTextViewText(R.id.message, resultEntity.getContent());
        // The time shown is the moment of posting, formatted with TimeUtils.dfHourMinute.
        contentView.setTextViewText(R.id.time,TimeUtils.dfHourMinute.format(new Date()));
        mNotification.contentView = contentView;

        // 设置默认声音
        mNotification.defaults |= Notification.DEFAULT_SOUND;
        // 点击后自动消失
        mNotification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Picks an id from 1 to 10. Math.random() lies in [0,1), so 0.37 gives 4.7, which is
        // truncated to 4. The same id serves as the notification id, so a new message that draws
        // the id of a message still shown replaces it.
        int id = Integer.valueOf((int) (Math.random() * 10 + 1));

        // 创建Intent对象
        Intent notifyIntent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        notifyIntent.putExtra("cn.jpush.android.NOTIFICATION_ID", id);
        notifyIntent.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", resultEntity.getTitle());
        notifyIntent.putExtra("cn.jpush.android.ALERT", resultEntity.getContent());

        // The id is also the request code. FLAG_CANCEL_CURRENT cancels an existing PendingIntent
        // with the same code and action before creating this one, so the extras always belong to
        // this message.
        PendingIntent notifyPendingIntent = PendingIntent.getBroadcast(context, id, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        mNotification.contentIntent = notifyPendingIntent;
        // 发起Notification通知消息
        notificationManager.notify(id, mNotification);

    }


}
