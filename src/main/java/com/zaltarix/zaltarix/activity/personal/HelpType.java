/*
 * Source-retained annotation holding four int constants, 0 to 3, for kinds of help; it leaves
 * nothing in compiled classes.
 */
package com.zaltarix.zaltarix.activity.personal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HelpType {
    int OLD_HELP = 0;
    int NOVICE = 1;
    int SERVICE_RULE = 2;
    int COMMON_PROBLEM = 3;
}
