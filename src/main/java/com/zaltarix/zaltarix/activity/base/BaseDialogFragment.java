/*
 * Gives dialogs the same lifecycle handling as BaseActivity: onCreate sets a titleless style and
 * registers with EventBus through BaseActivity.register, and onDestroy unregisters, unsubscribes
 * every added subscription and dismisses the progress dialog.
 */
package com.zaltarix.zaltarix.activity.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zaltarix.zaltarix.widget.ComProgressDialog;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/** Base of the app's dialogs: a window without title, a progress dialog, subscriptions and EventBus, as in BaseActivity. */
public class BaseDialogFragment extends DialogFragment {

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getTheme keeps the current theme while the style removes the title; setStyle has to run
        // before the dialog is built.
        setStyle(STYLE_NO_TITLE, getTheme());
        BaseActivity.register(this);
    }

    @Override
    public void onDestroy() {
        BaseActivity.unregister(this);
        // A CompositeSubscription that has been unsubscribed unsubscribes any subscription added
        // to it later straight away.
        subscriptions.unsubscribe();
        dismissProgressDialog();
        super.onDestroy();
    }

    public void showProgressDialog() {
        // Returns without showing while detached or while the host is finishing; the dialog is
        // built once, with the host activity as its context.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (progressDialog == null) progressDialog = new ComProgressDialog(getActivity());
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    public void addSubscription(Subscription subscription) {
        if (subscription != null) subscriptions.add(subscription);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
