/*
 * Offers a fixed account name for the user to follow: tapping the layout copies it as plain text
 * to the clipboard and shows a toast telling the user to open the app and follow it.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_follow_wx)
public class FollowWXActivity extends BaseActivity {

    ClipboardManager myClipboard;

    @AfterViews
    public void afterViews() {
        // Runs after AndroidAnnotations has bound the views, before any click can use the
        // clipboard.
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }

    @Click
    void roomLayout() {
        String wxCode = "example_account";
        ClipData myClip;
        myClip = ClipData.newPlainText("text", wxCode);
        myClipboard.setPrimaryClip(myClip);
        ToastUtils.showLong("复制完成,请打开微信关注");
    }
}
