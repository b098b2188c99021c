/*
 * Shows a web page in an AgentWeb view and sends the user's auth token as an HTTP header. It also
 * exposes a JavaScript bridge the page can call to share content or open app screens. onCreate
 * reads the URL and an optional title from the intent extras, sets up the toolbar, then builds the
 * web view. The chrome client copies each page title into the toolbar. Pause, resume, destroy and
 * back-key events are forwarded to AgentWeb, so the page follows the activity lifecycle.
 */
package com.zaltarix.zaltarix.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.personal.LoginActivity;
import com.zaltarix.zaltarix.db.snappydb.dao.UserDao;
import com.zaltarix.zaltarix.db.snappydb.dao.UserDao_;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.model.OperationLogEntity;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.utils.ArgUtils_;
import com.zaltarix.zaltarix.utils.ExceptionUtils;
import com.zaltarix.zaltarix.utils.JacksonMapper;
import com.zaltarix.zaltarix.utils.LoginCarrier;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.zaltarix.zaltarix.utils.ToolBarUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ADWebViewActivity extends BaseActivity {

    private String url;
    /**
     * Each reported page title replaces the toolbar title, including one set from ARG_TITLE in
     * onCreate.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            ToolBarUtils.setWebViewTitle(activity, title);
            new OperationLogEntity(view.getUrl(), title);
        }
    };
    /**
     * URL overrides are left to the library's default handling; onPageStarted does nothing at all,
     * not even a call to super.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

    };
    protected AgentWeb mAgentWeb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_webview);
        initToolbar();
        Intent intent = getIntent();
        // ARG_URL is both the page to load and the URL the auth header is tied to in initWebview;
        // ARG_TITLE is optional and is only used when not blank.
        url = intent.getStringExtra("ARG_URL");
        String title = intent.getStringExtra("ARG_TITLE");
        if (StringUtils.isNotBlank(title)) {
            getSupportActionBar().setTitle(title);
        }
        // Must run after url is read, because initWebview uses that field for the header and for
        // the first load.
        initWebview();

    }



    private void initWebview() {
        LinearLayout linearLayout= (LinearLayout) findViewById(R.id.container);
        long now=System.currentTimeMillis();
        // The token is read once here and bound to this url only, so a later login needs refresh
        // to send the new one. The page fills the container (-1 is MATCH_PARENT). Links to other
        // apps ask the user first, and unknown URL schemes are intercepted.
        mAgentWeb=AgentWeb.with(this)
                .setAgentWebParent(linearLayout,new LinearLayout.LayoutParams(-1,-1))
                .useDefaultIndicator()
                .additionalHttpHeader(url, "auth_token", LoginService_.getInstance_(activity).getAuthToken())
                .addJavascriptInterface("AppShareInterface",new JSInterface())
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page,-1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .get();
        WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        String userAgent = webSettings.getUserAgentString();
        // Appends the app marker and version to the default user agent, which the server then sees
        // on each request.
        webSettings.setUserAgentString(userAgent.concat("zaltarix/").concat("3.6.3"));
        // The load comes after the settings change, so the first request already carries the
        // changed user agent.
        mAgentWeb.getUrlLoader().loadUrl(url);

        // Logs the setup time in milliseconds, measured from before the AgentWeb build.
        Log.i("Info","init used time:"+(System.currentTimeMillis()-now));
    }

    final class JSInterface {
        @JavascriptInterface
        public void jumpToAppShareWithData(String data) {
            try {
                // data must be JSON. Only the first value that readValues yields is used; with no
                // value at all, next() throws, and the catch below handles it.
                JsonParser parser = new JsonFactory().createParser(data);
                Iterator<GuangGao.ResultEntity.WechatShare> shares = JacksonMapper.getInstance().readValues(parser, GuangGao.ResultEntity.WechatShare.class);
                GuangGao.ResultEntity.WechatShare wechatShare = shares.next();
                if (wechatShare != null) {
                    // Sharing that needs a login, by a user who is not logged in, caches a carrier
                    // naming this bridge and its refresh method, then opens login and shows a
                    // toast. Otherwise the share dialog opens at once.
                    if (wechatShare.isRequired_login() && !LoginService_.getInstance_(activity).isLogin()) {
                        UserDao userDao_ = UserDao_.getInstance_(activity);
                        BaseService_.getInstance_(activity)
                                .saveToCache(userDao_, userDao_.LOGIN_CARRIER,
                                        new LoginCarrier("method", this, "refresh", null, null));
                        LoginActivity.startActivityForLoginCarrier(activity);
                        ToastUtils.showShort(R.string.comLoginFirst);
                    } else {
                        ShareDialogFragment_.builder().wechatModel(wechatShare).build().show(getSupportFragmentManager(), null);

                    }
                }
            } catch (Exception e) {
                // Any parse or UI failure is reported and swallowed, so the page gets no error
                // back.
                ExceptionUtils.printAndUpload(e);
            }
        }

        @JavascriptInterface
        public void JumpToView(String viewName) {
            // viewName is passed to ArgUtils to choose the screen to open, along with a new bridge
            // instance.
            ArgUtils_.getInstance_(activity).startActivity(activity, viewName, new JSInterface());
        }

        /**
         * Reloads the same url with a header map built from the current token, for example after a
         * login has replaced it.
         */
        public void refresh() {
            Map<String, String> header = new HashMap<>();
            header.put("auth_token", LoginService_.getInstance_(activity).getAuthToken());
            mAgentWeb.getUrlLoader().loadUrl(url, header);
        }
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, for example to go back in page history; the activity sees
        // it only when AgentWeb does not consume it.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Info","onResult:"+requestCode+" onResult:"+resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }


    /**
     * Sets no ARG_TITLE, so the toolbar shows the page's own title once it loads.
     */
    public static void startActivity(Context context, String url) {
        context.startActivity(getIntent(context,url));
    }

    public static void startActivity(Context context, String url,String current_city_name) {
        Intent intent=new Intent(context,ADWebViewActivity.class);
        intent.putExtra("ARG_URL",url);
        intent.putExtra("ARG_TITLE",current_city_name);
        context.startActivity(intent);
    }

    public static Intent getIntent(Context context, String url){
        Intent intent = new Intent(context, ADWebViewActivity.class);
        intent.putExtra("ARG_URL", url);
        return intent;
    }
}
