/*
 * Int codes for the main screen sections, with IGNORE at -1; IntDef lets lint check the callers,
 * and SOURCE retention keeps the annotation out of the compiled classes.
 */
package com.zaltarix.zaltarix.activity.main;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({MainType.MAIN, MainType.INFO, MainType.CUSTOM_SERVICE, MainType.PERSONAL, MainType.IGNORE})
@Retention(RetentionPolicy.SOURCE)
public @interface MainType {
    int MAIN = 0;
    int INFO = 1;
    int CUSTOM_SERVICE = 2;
    int PERSONAL = 3;

    int IGNORE = -1;
}
