/*
 * Before the parent's onCreate, init_ registers the activity with its own notifier and sets the
 * two error strings plus the zhima credit and base data services; afterwards the apply layout is
 * set. Each setContentView overload fires that notifier, so onViewChanged finds the toolbar, web
 * view and submit text, hooks submit's click, then runs initToolbar, initWebView and afterViews in
 * that order. IntentBuilder_ starts the activity from a context or support fragment.
 */
package com.zaltarix.zaltarix.activity.zhimacredit;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.ZhimaCreditService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects the zhima credit and base data services and strings and binds the views of ZhimaCreditApplyActivity; intents must target this class. */
public final class ZhimaCreditApplyActivity_
    extends ZhimaCreditApplyActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is current only while init_ registers the listener; the
        // previous one is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The views are bound during this call, since the setContentView override fires the
        // instance's notifier.
        setContentView(R.layout.activity_zhima_credit_apply);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Searches the current content view; null before the layout exists or for an absent id.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        zhimaCreditService = ZhimaCreditService_.getInstance_(this);
        baseDataService = BaseDataService_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Setting content again rebinds all three fields and reruns the three setup calls.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ZhimaCreditApplyActivity_.IntentBuilder_ intent(Context context) {
        return new ZhimaCreditApplyActivity_.IntentBuilder_(context);
    }

    public static ZhimaCreditApplyActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ZhimaCreditApplyActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        webView = ((WebView) hasViews.internalFindViewById(R.id.webView));
        submit = ((TextView) hasViews.internalFindViewById(R.id.submit));
        // The click handler is set only when the layout has a submit view; submit stays null
        // otherwise.
        if (submit!= null) {
            submit.setOnClickListener(view -> ZhimaCreditApplyActivity_.this.submit());
        }
        initToolbar();
        // Runs after webView is assigned and before afterViews, so initWebView has finished when
        // afterViews starts.
        initWebView();
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ZhimaCreditApplyActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ZhimaCreditApplyActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ZhimaCreditApplyActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Started from the fragment, the result reaches the fragment's onActivityResult; an
            // Activity context receives it itself; any other context starts the activity plainly
            // and gets no result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
