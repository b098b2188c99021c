/*
 * Base activity for chat screens that closes itself when the messaging session ends. An
 * IMEventListener is registered with TUIKit in onCreate and removed in onDestroy. A forced offline
 * or an expired user signature calls logout, which turns off auto-login and finishes the activity.
 * onStart also calls logout when TUIUtils reports no login.
 */
package com.zaltarix.zaltarix.activity.chat;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zaltarix.zaltarix.utils.TUIUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.BaseActvity;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

public class BaseChatActivity extends BaseActvity {
    /**
     * Kept in a field so that the same instance can be removed in onDestroy.
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            logout();
        }

        @Override
        public void onUserSigExpired() {
            ToastUtils.showShort("请重新登录");
            logout();
        }
    };

    public void logout() {
        TUIUtils.getInstance().setAutoLogin(false);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUIKit.addIMEventListener(mIMEventListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked on every start, so a chat screen that is reopened after the session ended closes
        // right away.
        if (!TUIUtils.getInstance().isLogin()) {
            logout();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TUIKit.removeIMEventListener(mIMEventListener);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
