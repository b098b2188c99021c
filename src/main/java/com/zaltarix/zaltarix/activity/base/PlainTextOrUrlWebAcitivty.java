/*
 * Opens a titled page from any context and fills it from one string extra. A network URL, meaning
 * http or https as URLUtil.isNetworkUrl judges it, is loaded. Any other text is rendered as HTML
 * with no base URL. startActivity packs the two extras that onCreate reads back.
 */
package com.zaltarix.zaltarix.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.URLUtil;

import com.zaltarix.zaltarix.R;

/** Shows a page under a title: a web address is loaded, any other text is shown as HTML. */
public class PlainTextOrUrlWebAcitivty extends BaseWebActivity {
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_CONTENT = "ARG_CONTENT";

    public static void startActivity(Context context, String title, String textOrUrl) {
        Intent intent = new Intent(context, PlainTextOrUrlWebAcitivty.class)
                .putExtra(ARG_TITLE, title)
                .putExtra(ARG_CONTENT, textOrUrl);
        // An Activity context starts the screen in its own task. Any other context, such as the
        // application, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_web);
        initToolbar();
        initWebView();
        setActionBarTitle(getIntent().getStringExtra(ARG_TITLE));
        String content = getIntent().getStringExtra(ARG_CONTENT);
        // A missing content extra leaves the page blank under the title.
        if (content == null) return;
        if (URLUtil.isNetworkUrl(content)) webView.loadUrl(content);
        else webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
