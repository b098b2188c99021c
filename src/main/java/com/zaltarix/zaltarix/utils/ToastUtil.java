package com.zaltarix.zaltarix.utils;


/**
 * Short toasts by text or string id; a duration of 3000 ms or more shows a long toast.
 */
public class ToastUtil {

    public static void show(CharSequence text) {
        ToastUtils.showShort(text);
    }

    public static void show(int resId) {
        ToastUtils.showShort(resId);
    }

    public static void show(int resId, int durationMillis) {
        if (durationMillis >= 3000) ToastUtils.showLong(resId);
        else ToastUtils.showShort(resId);
    }
}
