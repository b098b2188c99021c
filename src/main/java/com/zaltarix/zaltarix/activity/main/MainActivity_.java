/*
 * Wires up MainActivity's dependencies and views. In onCreate it fills two message strings and six
 * service beans before the base onCreate runs. MainActivity.onCreate lays out the screen through
 * DataBindingUtil.setContentView, which calls setContentView(int); each setContentView override
 * here then notifies onViewChanged. That binds the toolbar and the tab group, calls initToolbar,
 * then afterViews, all still inside onCreate. intent() offers an AndroidAnnotations intent builder
 * aimed at this class.
 */
package com.zaltarix.zaltarix.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.service.UpdateService_;
import com.zaltarix.zaltarix.service.WelcomeImageService_;
import com.zaltarix.zaltarix.umeng.CountEvent_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Carries out the injection declared on MainActivity. Intents must target this class (the
 * static helpers of MainActivity do).
 */
public final class MainActivity_ extends MainActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers the listener with the current notifier, so this activity's notifier is
        // made current around it and the previous one restored. Otherwise the setContentView
        // notifications would reach no listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // This runs before super.onCreate because the base onCreate sets the content view, and
        // afterViews fires from there. The beans and strings must already exist by then.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These two message strings are read from resources once, at creation.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        baseDataService = BaseDataService_.getInstance_(this);
        updateService = UpdateService_.getInstance_(this);
        orderService = OrderService_.getInstance_(this);
        loginService = LoginService_.getInstance_(this);
        countEvent = CountEvent_.getInstance_(this);
        welcomeImageService = WelcomeImageService_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView form notifies after the content is set. So whichever form the base
        // class or DataBindingUtil uses, the views are bound straight away.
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

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unlike the fragments, lookups go straight to the window, which returns null before any
        // content is set.
        return (T) findViewById(id);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        main_tab_rg = (RadioGroup) hasViews.internalFindViewById(R.id.main_tab_rg);
        // The toolbar is set up before afterViews, which may rely on it; main_tab_rg must be bound
        // first, as afterViews attaches the tab listener to it.
        initToolbar();
        afterViews();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, MainActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // From an Activity the request code and options go through ActivityCompat, so the
            // result comes back to that activity.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                // A context that is not an Activity cannot receive a result, so it just starts the
                // screen with the options and the request code is dropped.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
