/*
 * A caller starts it through startActivityForResult with a display name and the permissions.
 * onCreate presets a denied result and asks the system; onRequestPermissionsResult checks every
 * answer, toasts on the first refusal, and finishWith stores the code and closes the screen. The
 * caller reads the code in its own onActivityResult.
 */
package com.zaltarix.zaltarix.utils.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.zaltarix.zaltarix.utils.ToastUtils;

/**
 * A screen without views that asks for permissions and returns PERMISSIONS_GRANTED (0) when all
 * are granted, else PERMISSIONS_DENIED.
 */
public class PermissionsActivity extends AppCompatActivity {
    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;
    private static final String EXTRA_PERMISSIONS = "EXTRA_PERMISSIONS";
    private static final String EXTRA_NAME = "EXTRA_NAME";

    /** name is what the permissions are for, e.g. "[相机]". */
    public static void startActivityForResult(Activity activity, int requestCode, String name, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class)
                .putExtra(EXTRA_NAME, name).putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Denied is the default, so leaving the screen any other way, such as a back press,
        // reports denied.
        setResult(PERMISSIONS_DENIED);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // With nothing to ask there is nothing to refuse, so it returns granted at once.
        if (permissions == null || permissions.length == 0) {
            finishWith(PERMISSIONS_GRANTED);
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty answer means the request was interrupted, and it counts as a denial.
        if (grantResults.length == 0) {
            finishWith(PERMISSIONS_DENIED);
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                // The name extra is joined into the message exactly as given, so it must carry its
                // own brackets.
                ToastUtils.showShort("当前应用缺少" + getIntent().getStringExtra(EXTRA_NAME) + "权限");
                finishWith(PERMISSIONS_DENIED);
                return;
            }
        }
        finishWith(PERMISSIONS_GRANTED);
    }

    private void finishWith(int result) {
        setResult(result);
        finish();
    }
}
