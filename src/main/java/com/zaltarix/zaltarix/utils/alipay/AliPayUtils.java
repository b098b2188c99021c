package com.zaltarix.zaltarix.utils.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.zaltarix.zaltarix.utils.ToastUtils;

import java.util.Map;

/**
 * Runs an Alipay payment (or fund freeze) from the order string the server signed, off the main
 * thread, and reports the outcome on the main thread.
 */
public class AliPayUtils {
    public static final String SUCCESS = "9000";
    public static final String CANCELLED = "6001";
    /** Business code of a fund freeze that is still being processed: the server is asked instead. */
    public static final String CODE_IN_PROCESS = "10003";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile int generation;

    public void pay(Activity activity, String orderInfo, OnAliPayListener listener) {
        pay(activity, orderInfo, listener, null);
    }

    public void pay(final Activity activity, final String orderInfo, final OnAliPayListener listener, final OnAliPayCode10003Listener code10003Listener) {
        final int gen = generation;
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            handler.post(() -> {
                if (gen == generation) onResult(result, listener, code10003Listener);
            });
        }).start();
    }

    private void onResult(Map<String, String> result, OnAliPayListener listener, OnAliPayCode10003Listener code10003Listener) {
        String status = result == null ? null : result.get("resultStatus");
        String body = result == null ? null : result.get("result");
        if (code10003Listener != null && body != null && body.contains("\"code\":\"" + CODE_IN_PROCESS + "\"")) {
            code10003Listener.onAliPayCode10003();
        } else if (SUCCESS.equals(status)) {
            if (listener != null) listener.onPaySuccess();
        } else {
            ToastUtils.showShort(CANCELLED.equals(status) ? "取消支付" : "支付失败");
        }
    }

    /** Drops outcomes not yet delivered (call when the screen goes away). */
    public void removeHandler() {
        generation++;
        handler.removeCallbacksAndMessages(null);
    }

    public interface OnAliPayListener {
        void onPaySuccess();
    }

    public interface OnAliPayCode10003Listener {
        void onAliPayCode10003();
    }
}
