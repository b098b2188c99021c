// Stand-in for AgentWeb: a WebView with a top progress bar put into the caller's container, built by the AgentWeb builder chain.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

public class AgentWeb {
    public enum SecurityType {
        /** Only methods annotated @JavascriptInterface are reachable from pages (the platform rule since API 17). */
        STRICT_CHECK
    }

    final Activity activity;
    final WebView webView;
    private final FrameLayout frame;
    private final Map<String, Map<String, String>> headers = new HashMap<>();
    private View errorView;
    private int errorLayout, errorClickId = -1;
    DefaultWebClient.OpenOtherPageWays openOtherPageWays;
    boolean interceptUnknownUrl;

    @SuppressLint("SetJavaScriptEnabled")
    private AgentWeb(Activity activity) {
        this.activity = activity;
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
    }

    public static Builder with(Activity activity) {
        return new Builder(new AgentWeb(activity));
    }

    public AgentWebSettings getAgentWebSettings() {
        return new AgentWebSettings();
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    /** Back goes back in the page history while there is one. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    void showErrorView() {
        // Without a layout set, nothing is shown here when the main page fails, while AgentWeb
        // falls back to its own built-in error page.
        if (errorLayout == 0) return;
        if (errorView == null) {
            errorView = LayoutInflater.from(activity).inflate(errorLayout, frame, false);
            View retry = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
            if (retry != null) retry.setOnClickListener(v -> {
                errorView.setVisibility(View.GONE);
                webView.reload();
            });
            frame.addView(errorView);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    private static String origin(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getAuthority();
    }

    public class AgentWebSettings {
        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    }

    public class UrlLoader {
        /** Loads the url with the extra headers given for its site. */
        public void loadUrl(String url) {
            Map<String, String> extra = url == null ? null : headers.get(origin(url));
            if (extra == null) webView.loadUrl(url);
            else webView.loadUrl(url, extra);
        }

        public void loadUrl(String url, Map<String, String> httpHeaders) {
            webView.loadUrl(url, httpHeaders);
        }
    }

    public class WebLifeCycle {
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }

    public static class Builder {
        private final AgentWeb web;
        private WebChromeClient chromeClient = new WebChromeClient();
        private WebViewClient viewClient = new WebViewClient();
        private boolean indicator;

        Builder(AgentWeb web) {
            this.web = web;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            parent.addView(web.frame, params);
            return this;
        }

        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public Builder additionalHttpHeader(String url, String name, String value) {
            Map<String, String> site = web.headers.get(origin(url));
            if (site == null) web.headers.put(origin(url), site = new HashMap<>());
            site.put(name, value);
            return this;
        }

        @SuppressLint("JavascriptInterface")
        public Builder addJavascriptInterface(String name, Object object) {
            web.webView.addJavascriptInterface(object, name);
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            viewClient = client;
            return this;
        }

        /** Layout shown when the main page fails to load; tapping clickId (-1: the whole layout) reloads. */
        public Builder setMainFrameErrorView(int layoutRes, int clickId) {
            web.errorLayout = layoutRes;
            web.errorClickId = clickId;
            return this;
        }

        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            web.openOtherPageWays = ways;
            return this;
        }

        /** Links no installed app can open are not loaded. */
        public Builder interceptUnkownUrl() {
            web.interceptUnknownUrl = true;
            return this;
        }

        public Builder createAgentWeb() {
            if (indicator) {
                ProgressBar bar = new ProgressBar(web.activity, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(100);
                web.frame.addView(bar, new FrameLayout.LayoutParams(-1, (int) (3 * web.activity.getResources().getDisplayMetrics().density)));
                chromeClient.indicator = bar;
            }
            viewClient.agentWeb = web;
            web.webView.setWebChromeClient(chromeClient);
            web.webView.setWebViewClient(viewClient);
            return this;
        }

        /**
         * Here ready only returns the builder and loads nothing; in AgentWeb it leads on to
         * go(url), which loads the first page.
         */
        public Builder ready() {
            return this;
        }

        public AgentWeb get() {
            return web;
        }
    }
}
