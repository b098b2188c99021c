/*
 * Reads the launching URI. An absent URI leads to the home screen. Otherwise the target page is
 * opened on a new task with the home page beneath it. The dispatcher finishes right after
 * dispatching.
 */
package com.zaltarix.zaltarix.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.utils.ArgUtils;
import com.zaltarix.zaltarix.utils.ExceptionUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 处理 scheme 跳转：按 URI 的 path 打开对应页面，并在其下方放置首页
 */
@EActivity(R.layout.activity_dispatcher)
public class SchemeDispatcherActivity extends AppCompatActivity {

    @AfterViews
    void afterViews() {
        startDispacher();
        // Finishing at once keeps the dispatcher out of the back stack whatever dispatching did.
        finish();
    }

    private void startDispacher() {
        try {
            Uri uri = getIntent().getData();
            if (uri == null) {
                //如果data为null，跳转到首页
                MainActivity.startActivity(this);
                return;
            }
            String activityName = uri.getPath();
            // An empty path starts nothing, so only finish() runs.
            if (TextUtils.isEmpty(activityName)) return;
            // substring(1) drops the leading slash: path "/Foo" with query "a=1" turns "Foo" into
            // a class name and passes "a=1" as arguments.
            Intent targetIntent = ArgUtils.getIntent(this,
                    ArgUtils.getRealClassName(activityName.substring(1)),
                    uri.getQuery());
            Intent mainIntent = new Intent(this, MainActivity_.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The clear-task flags replace any existing task. The target is launched on top of
            // home, so Back lands on the home page.
            startActivities(new Intent[]{mainIntent,targetIntent});
        } catch (Exception e) {
            ExceptionUtils.printAndUpload(e);
        }
    }
}
