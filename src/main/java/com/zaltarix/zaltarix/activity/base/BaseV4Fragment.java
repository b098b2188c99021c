/*
 * Base fragment that records its host context on attach, registers with EventBus in onCreate and,
 * in onDestroy, unregisters, unsubscribes every added subscription and dismisses its progress
 * dialog. The progress dialog is built lazily from the host activity.
 */
package com.zaltarix.zaltarix.activity.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zaltarix.zaltarix.widget.ComProgressDialog;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/** Base of the app's fragments: the host context, a progress dialog, subscriptions and EventBus, as in BaseActivity. */
public class BaseV4Fragment extends Fragment {

    protected Context mContext;

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private Dialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Nothing clears mContext on detach; the next attach replaces it.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses BaseActivity's helper, which skips a fragment already registered or one without
        // @Subscribe methods.
        BaseActivity.register(this);
    }

    @Override
    public void onDestroy() {
        BaseActivity.unregister(this);
        subscriptions.unsubscribe();
        dismissProgressDialog();
        super.onDestroy();
    }

    /** The progress dialog (made on first use); null while detached. */
    public Dialog getProgressDialog() {
        // Returns null when no activity is attached and no dialog was made before.
        if (progressDialog == null && getActivity() != null) progressDialog = new ComProgressDialog(getActivity());
        return progressDialog;
    }

    public void showProgressDialog() {
        // This check means getProgressDialog on the next line has an activity to build the dialog
        // from.
        if (getActivity() == null || getActivity().isFinishing()) return;
        Dialog dialog = getProgressDialog();
        if (!dialog.isShowing()) dialog.show();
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
