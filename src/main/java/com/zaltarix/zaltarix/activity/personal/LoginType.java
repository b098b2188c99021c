/*
 * Two integer constants, LOGIN and REGISTER, marking a flow type; the annotation is kept only in
 * source.
 */
package com.zaltarix.zaltarix.activity.personal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoginType {
    int LOGIN = 0;
    int REGISTER = 1;


}
