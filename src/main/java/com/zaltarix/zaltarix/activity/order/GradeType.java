/*
 * Source-retained int constants that tell `GradeDialog` which prompt it is showing.
 */
package com.zaltarix.zaltarix.activity.order;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GradeType {
    int MAIN = 0;
    int PAY_SUC = 1;
}
