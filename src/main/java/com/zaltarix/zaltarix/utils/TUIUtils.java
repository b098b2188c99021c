/*
 * Lazily created singleton around the Tencent IM TUIKit that covers SDK setup, login before
 * opening a chat, logout, and forwarding IM activity to the rest of the app. initTUISDK has to run
 * before login. A successful login sets the isLogin flag, which chatCheckLogin uses to skip
 * logging in again, and registers imEventListener and messageUnreadWatcher. Incoming messages
 * become system notifications through showNotification. Unread counts are cached and then posted
 * as TuiPushEvent on EventBus through handler after a 50 ms delay.
 */
package com.zaltarix.zaltarix.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.chat.ChatActivity;
import com.zaltarix.zaltarix.activity.main.MainActivity;
import com.zaltarix.zaltarix.db.snappydb.dao.InfoDao_;
import com.zaltarix.zaltarix.model.TuiPushEvent;
import com.zaltarix.zaltarix.service.BaseService_;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TUIUtils {
    // 腾讯云 IM SDKAppID
    private static final int TUI_SDK_APPID = 0;

    private final String AUTO_LOGIN = "auto_login";

    private static TUIUtils mTUIUtils;
    /**
     * Held only in memory, so it starts false in each process. It is set true after a successful
     * login and set false only when logout succeeds.
     */
    private boolean isLogin = false;

    private TUIUtils() {
    }

    /**
     * synchronized keeps two threads calling at the same time from each creating an instance.
     */
    public static synchronized TUIUtils getInstance(){
        if (mTUIUtils == null){
            mTUIUtils = new TUIUtils();
        }
        return mTUIUtils;
    }

    public void chatCheckLogin(final BaseActivity activity, final String userId, final String userSig, final String chatId,final String chatName){
        // A blank userId, userSig or chatId returns silently, while a blank chatName is still
        // allowed.
        if (StringUtils.isBlank(userId, userSig, chatId)) {
            return;
        }
        if (isLogin()) {
            ChatActivity.startActivity(activity,chatId,chatName);
        } else {
            // The dialog is shown before the asynchronous login, and both callbacks dismiss it
            // before opening the chat or showing the error toast.
            activity.showProgressDialog();
            login(userId, userSig, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    activity.dismissProgressDialog();
                    setAutoLogin(true);
                    ChatActivity.startActivity(activity,chatId,chatName);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    activity.dismissProgressDialog();
                    ToastUtils.showShort("门店信息错误，请电话联系客服");
                }
            });
        }
    }

    public void chat(BaseActivity activity, ConversationInfo conversationInfo){
        ChatActivity.startActivity(activity,conversationInfo.getId(),conversationInfo.getTitle());
    }

    public void login(String userId, String userSig, IUIKitCallBack iuiKitCallBack){
        TUIKit.login(userId, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The flag is set before the caller's callback runs, so the caller already sees
                // isLogin() as true.
                TUIUtils.getInstance().setAutoLogin(true);
                iuiKitCallBack.onSuccess(data);
                // Removing the listener before adding it keeps repeated logins from registering
                // the same listener a second time.
                TUIKit.removeIMEventListener(imEventListener);
                TUIKit.addIMEventListener(imEventListener);
                ConversationManagerKit.getInstance().addUnreadWatcher(messageUnreadWatcher);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                iuiKitCallBack.onError(module, errCode, errMsg);
            }
        });
    }

    public void logout(){
        // If logout fails, the flag stays true, so chatCheckLogin keeps skipping login.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
                TUIUtils.getInstance().setAutoLogin(false);
            }
        });
    }

    public void initTUISDK() {
        TUIKitConfigs configs = TUIKit.getConfigs();
        // The same TUI_SDK_APPID goes into both the SDK config and TUIKit.init.
        configs.setSdkConfig(new TIMSdkConfig(TUI_SDK_APPID));
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        TUIKit.init(ApplicationZaltarix_.getInstance(), TUI_SDK_APPID, configs);
    }

    IMEventListener imEventListener = new IMEventListener() {
        @Override
        public void onNewMessages(List<TIMMessage> msgs) {
            super.onNewMessages(msgs);
            // Only the first message of a batch is inspected, with one notification per element. A
            // ProfileTips element stops the loop. Since every notification shares id 1, a text
            // element followed by an image leaves "[图片]" showing.
            for (int i = 0; i < msgs.get(0).getElementCount(); i++){
                TIMElem timElem = msgs.get(0).getElement(i);
                String content;
                TIMElemType type = timElem.getType();
                //消息的内容
                if (type == TIMElemType.ProfileTips){
                    break;
                }else if (type == TIMElemType.Text){
                    content="回复："+((TIMTextElem)timElem).getText();
                }else if (type == TIMElemType.Image){
                    content="[图片]";
                }else {
                    content="收到一条回复";
                }
                showNotification("门店客服",content);
            }

        }
    };

    ConversationManagerKit.MessageUnreadWatcher messageUnreadWatcher = new ConversationManagerKit.MessageUnreadWatcher() {
        @Override
        public void updateUnread(int count) {
            // The count is written to the cache under the key from InfoDao_ before the event is
            // scheduled, so readers of the cache get the value first.
            BaseService_.getInstance_(ApplicationZaltarix_.getInstance()).saveToCache(InfoDao_.getInstance_(ApplicationZaltarix_.getInstance()), InfoDao_.getInstance_(ApplicationZaltarix_.getInstance()).getTuiUnreadCountKey(), count);

            Message message = Message.obtain();
            message.what = 0;
            message.obj = count;
            // Delivery is delayed by 50 ms through handler instead of posting the event from
            // inside the watcher.
            handler.sendMessageDelayed(message, 50);
        }
    };
    /**
     * A Handler built with only a callback binds to the Looper of the thread that creates
     * TUIUtils, so that thread needs one and receives the events.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.obj carries the boxed count, which is unboxed back to int for the event.
            EventBus.getDefault().post(new TuiPushEvent((int) msg.obj));
            return true;
        }
    });
    public boolean isLogin() {
        return isLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        isLogin = autoLogin;
    }
    
    private void showNotification(String title, String content) {
        NotificationCompat.Builder builder;
        Notification notification;
        NotificationManager notificationManager = (NotificationManager) ApplicationZaltarix_.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = MainActivity.getIntent(ApplicationZaltarix_.getInstance(), 1);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
        // PendingIntent, updated with the latest intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(ApplicationZaltarix_.getInstance(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Android O and later require a channel. Creating an existing channel again does not
        // change it, and IMPORTANCE_LOW posts without sound, unlike DEFAULT_ALL in the older path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "conversations";
            String channelName = "conversations";
            int importance = NotificationManager.IMPORTANCE_LOW;
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, importance));

            notification = new Notification.Builder(ApplicationZaltarix_.getInstance())
                    .setChannelId(channelId)
                    .setContentTitle(title)
                    .setContentIntent(pendingIntent)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();
        } else {
            notificationManager = (NotificationManager) ApplicationZaltarix_.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            builder = new NotificationCompat.Builder(ApplicationZaltarix_.getInstance())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL);
            builder.setContentIntent(pendingIntent);
            notification = builder.build();
        }
        // A fixed id means each new notification replaces the previous one instead of stacking.
        int id = 1;
        notificationManager.notify(id, notification);
    }
}
