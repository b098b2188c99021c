/*
 * Base for WebView screens: once views are bound it enables JavaScript and DOM storage and sets a
 * plain WebViewClient, so links load in this view instead of going to another app.
 */
package com.zaltarix.zaltarix.activity.base;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaltarix.zaltarix.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/** A screen around a WebView (id webView) that keeps links inside; back steps back through the pages first. */
@EActivity
public abstract class BaseWebActivity extends BaseActivity {

    @ViewById
    protected WebView webView;

    @AfterViews
    public void initWebView() {
        if (webView == null) webView = findViewById(R.id.webView);
        if (webView == null) return;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history, and the screen itself closes only from the first page.
        if (webView != null && webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity's own teardown.
        if (webView != null) webView.destroy();
        super.onDestroy();
    }
}
