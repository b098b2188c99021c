package com.zaltarix.zaltarix.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

public class ToolBarUtils {
    /** Shows a web page's title in the activity's action bar; blank titles and URLs are ignored. */
    public static void setWebViewTitle(Activity activity, String title) {
        if (TextUtils.isEmpty(title) || title.startsWith("http") || !(activity instanceof AppCompatActivity)) return;
        AppCompatActivity compat = (AppCompatActivity) activity;
        if (compat.getSupportActionBar() != null) compat.getSupportActionBar().setTitle(title);
        else compat.setTitle(title);
    }
}
