package com.zaltarix.zaltarix.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.zaltarix.zaltarix.network.ApiException;
import com.zaltarix.zaltarix.widget.ComProgressDialog;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * The app's RxJava 2 observer: optionally shows a progress dialog while the call runs, and on error
 * toasts the message that handleHttpException gives.
 */
public abstract class BaseRx2Observer<T> implements Observer<T> {
    private Context context;
    private boolean showLoading;
    private Dialog loading;

    public BaseRx2Observer() {
    }

    public BaseRx2Observer(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            loading = new ComProgressDialog(context);
            loading.show();
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        String message = handleHttpException(e);
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    /** The message shown for an error; null shows none. */
    protected String handleHttpException(Throwable e) {
        return messageOf(e);
    }

    public void dismissProgressDialog() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }

    /** The envelope's message for a failed reply or server error, a network notice, or null. */
    static String messageOf(Throwable e) {
        if (e instanceof HttpException) {
            e = RxUtils.toApiException((HttpException) e);
        }
        if (e instanceof ApiException) {
            String msg = ((ApiException) e).getEntity().getError_msg();
            return TextUtils.isEmpty(msg) ? "请求失败，请稍后再试" : msg;
        }
        e.printStackTrace();
        if (e instanceof JsonProcessingException) {
            return "数据解析失败";
        }
        if (e instanceof IOException) {
            return "网络连接失败，请检查网络";
        }
        return null;
    }
}
