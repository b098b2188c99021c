/*
 * Requests and checks SMS codes, runs a sixty-second resend countdown on a TextView, and opens
 * help-centre HTML in ADWebViewActivity. Each call is tied to a lifecycle owner through
 * AutoDispose, so pending requests and the countdown stop when that owner ends.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;
import android.util.Base64;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.activity.main.ADWebViewActivity;
import com.zaltarix.zaltarix.model.CheckPhoneCaptchaEntity;
import com.zaltarix.zaltarix.model.HelpCenter;
import com.zaltarix.zaltarix.model.SMSCodeEntity;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * SMS codes (send, check, resend countdown) and help-centre pages shown in a web view.
 */
@EBean(scope = EBean.Scope.Singleton)
public class CommonService extends BaseService {
    /** Seconds before another code may be requested. */
    public static final int COUNT_DOWN_SECONDS = 60;

    /**
     * Supplies the logged-in member's phone for the getSMSCode form that takes no mobile number.
     */
    @Bean
    LoginService loginService;

    /** Sends a code of the given type to the logged-in member's phone. */
    public void getSMSCode(LifecycleOwner owner, String type, BaseRx2Observer<SMSCodeEntity> observer) {
        getSMSCode(owner, loginService.getPhone(), type, observer);
    }

    public void getSMSCode(LifecycleOwner owner, String mobile, String type, BaseRx2Observer<SMSCodeEntity> observer) {
        // Subscribes straight away with the caller's observer, so the request starts on this call;
        // disposal follows the owner's lifecycle.
        apiService.getSMSCode(mobile, type, null, null).compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)))
                .subscribe(observer);
    }

    public ObservableSubscribeProxy<CheckPhoneCaptchaEntity> checkPhoneCaptcha(LifecycleOwner owner, String type, String code) {
        return apiService.checkPhoneCaptcha(type, code).compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /**
     * Disables the view and counts down "59" + suffix ... "1" + suffix, then restores its text and
     * enables it again.
     */
    public Disposable setCountDownTimer(LifecycleOwner owner, final TextView view, final String suffix) {
        // The text is saved before it is overwritten, so both completion and disposal can put it
        // back.
        final CharSequence text = view.getText();
        view.setEnabled(false);
        // Emits 1 to 60, the first at once and then one per second, so the view shows 59+suffix
        // down to 0+suffix. Completion follows the last value at once and replaces it with the
        // saved text.
        return Observable.intervalRange(1, COUNT_DOWN_SECONDS, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> {
                    // Runs when the countdown is disposed before it finishes, for example when the
                    // owner's lifecycle ends or the caller disposes the returned Disposable, so
                    // the view is not left disabled.
                    view.setText(text);
                    view.setEnabled(true);
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)))
                .subscribe(i -> view.setText((COUNT_DOWN_SECONDS - i) + suffix), Throwable::printStackTrace, () -> {
                    view.setText(text);
                    view.setEnabled(true);
                });
    }

    /**
     * Opens the help-centre page that the observable answers in the web view under the given
     * title. owner is an Activity or a Fragment.
     */
    public static void goWebView(LifecycleOwner owner, Observable<HelpCenter> helpCenter, String title) {
        // A Fragment's context is null while it is not attached. Any other owner must itself be a
        // Context, or the cast throws.
        final Context context = owner instanceof Fragment ? ((Fragment) owner).getContext() : (Context) owner;
        // Failed or empty replies are dropped, so no page opens. The content is encoded as UTF-8
        // bytes in Base64 with NO_WRAP, so the data URL has no line breaks; for example,
        // "<p>Hi</p>" becomes ...base64,PHA+SGk8L3A+.
        helpCenter.filter(h -> h.isSuccess() && h.getResult() != null)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)))
                .subscribe(h -> ADWebViewActivity.startActivity(context, "data:text/html;charset=utf-8;base64,"
                        + Base64.encodeToString(h.getResult().getContent().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), title),
                        Throwable::printStackTrace);
    }
}
