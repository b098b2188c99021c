package com.zaltarix.zaltarix.utils;

import android.app.Dialog;
import android.text.TextUtils;

import rx.Subscriber;

/** The app's RxJava 1 subscriber: call gets each item; an error toasts its message. The dialog given is dismissed at the end. */
public abstract class BaseRxSubscriber<T> extends Subscriber<T> {
    private Dialog progressDialog;

    public BaseRxSubscriber() {
    }

    public BaseRxSubscriber(Dialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    public abstract void call(T t);

    @Override
    public void onNext(T t) {
        call(t);
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        String message = BaseRx2Observer.messageOf(e);
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    private void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
