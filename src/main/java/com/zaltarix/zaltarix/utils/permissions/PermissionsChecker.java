/*
 * Reports whether the app is missing any of a set of runtime permissions, as one shared instance
 * whose context is injected by AndroidAnnotations.
 */
package com.zaltarix.zaltarix.utils.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Singleton)
public class PermissionsChecker {
    @RootContext
    Context mContext;
    // 判断是否缺少权限
    public boolean lacksPermissions(String... permissions) {
        // Stops at the first denied permission and returns true; an empty argument list returns
        // false.
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    // 判断是否缺少权限
    private boolean lacksPermission(String permission) {
        int checkSelfPermission = ContextCompat.checkSelfPermission(mContext, permission);
        return checkSelfPermission == PackageManager.PERMISSION_DENIED;
    }
}
