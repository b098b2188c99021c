package com.zaltarix.zaltarix.activity.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.personal.LoginActivity;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.zaltarix.zaltarix.widget.ComProgressDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's screens: the toolbar with its back arrow, one progress dialog, the RxJava
 * subscriptions ended in onDestroy, and EventBus registration for screens with @Subscribe methods.
 */
@EActivity
public abstract class BaseActivity extends AppCompatActivity {

    @ViewById
    protected Toolbar toolbar;

    @StringRes
    protected String invalidToken;

    @StringRes
    protected String comRequestError;

    protected BaseActivity activity = this;

    @StringRes
    protected String cityLabel, storeLabel;

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
    }

    @Override
    protected void onDestroy() {
        unregisterEventBus();
        subscriptions.unsubscribe();
        dismissProgressDialog();
        super.onDestroy();
    }

    /** Uses the toolbar of the layout (id toolbar) as action bar; its arrow acts as back. */
    @AfterViews
    public void initToolbar() {
        if (toolbar == null) toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) return;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /** The toolbar over a light status bar (dark status icons). */
    public void initToolbarLight() {
        initToolbar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) getSupportActionBar().setTitle(title);
        else setTitle(title);
    }

    /** The progress dialog (made on first use), for a BaseRxSubscriber to dismiss. */
    public Dialog getProgressDialog() {
        if (progressDialog == null) progressDialog = new ComProgressDialog(this);
        return progressDialog;
    }

    public void showProgressDialog() {
        if (isFinishing()) return;
        Dialog dialog = getProgressDialog();
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    public void showLoading() {
        showProgressDialog();
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    /** Hooks for screens: after the views are bound, and when the toolbar's navigation is refreshed. */
    protected void initListeners() {
    }

    public void onRefreshNavigation() {
    }

    /** Keeps the subscription until this screen is destroyed, then unsubscribes it. */
    public void addSubscription(Subscription subscription) {
        if (subscription != null) subscriptions.add(subscription);
    }

    public void toast(String message) {
        ToastUtils.showShort(message);
    }

    public void toast(int resId) {
        ToastUtils.showShort(resId);
    }

    public void toast(Throwable e) {
        ToastUtils.showShort(e);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Class<?> cls) {
        startActivity(cls);
    }

    /** True, after opening the login screen, when no user is signed in. */
    public boolean isNotLogin() {
        if (LoginService_.getInstance_(this).isLogin()) return false;
        LoginActivity.startActivity(this);
        return true;
    }

    /** Registers this screen once; a screen without @Subscribe methods is left out. */
    public void registerEventBus() {
        register(this);
    }

    public void unregisterEventBus() {
        unregister(this);
    }

    static void register(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) return;
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {
            // no @Subscribe method
        }
    }

    static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber);
    }
}
