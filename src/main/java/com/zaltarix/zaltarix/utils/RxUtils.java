/*
 * Reactive plumbing for screens: transformers that do work on the io scheduler and deliver on the
 * main thread, turning failed envelopes and HTTP errors into ApiException. AutoDispose bindings
 * end subscriptions with a lifecycle. Activities started for results come back as an Observable
 * through a tag-named ResultFragment, which keeps one PublishSubject per request code until
 * onActivityResult completes it.
 */
package com.zaltarix.zaltarix.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.network.ApiException;
import com.zaltarix.zaltarix.utils.activityresult.ActivityResult;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import retrofit2.HttpException;
import rx.functions.Action1;

public class RxUtils {
    /**
     * The code used by every activityResult(FragmentActivity) call; fragment callers pick their
     * own.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * Requests on io, replies on the main thread. A reply whose envelope says failure, or a server
     * error, becomes an ApiException carrying the envelope.
     */
    public static <T> ObservableTransformer<T, T> transformer() {
        // Steps run in order: the envelope check runs on io, then the error mapping sees both
        // HttpException and the ApiException thrown by map, passing the latter through unchanged,
        // and everything, errors included, reaches the subscriber on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .map(t -> {
                    if (t instanceof BaseEntity && !((BaseEntity) t).isSuccess()) {
                        throw new ApiException((BaseEntity) t);
                    }
                    return t;
                })
                .onErrorResumeNext((Throwable e) -> Observable.error(e instanceof HttpException ? toApiException((HttpException) e) : e))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The envelope in a server error's body, or one made from its status when the body holds none. */
    static ApiException toApiException(HttpException e) {
        BaseEntity entity = null;
        try {
            if (e.response() != null && e.response().errorBody() != null) {
                // The error body is read as a string here, which consumes it.
                entity = JacksonMapper.getInstance().readValue(e.response().errorBody().string(), BaseEntity.class);
            }
        } catch (Exception ignored) {
            // not an envelope
        }
        // A body that is not JSON, or holds no error_msg, is replaced: a 502 with an HTML page
        // becomes success false, error_code "502", error_msg "服务器错误(502)".
        if (entity == null || entity.getError_msg() == null) {
            java.util.Map<String, Object> map = new java.util.HashMap<>();
            map.put("success", false);
            map.put("error_code", String.valueOf(e.code()));
            map.put("error_msg", "服务器错误(" + e.code() + ")");
            entity = JacksonMapper.getInstance().convertValue(map, BaseEntity.class);
        }
        return new ApiException(entity);
    }

    public static <T> rx.Observable.Transformer<T, T> ioMainTransformer() {
        return upstream -> upstream.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> rx2IOMainTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Disposes on the event opposite to the one current at subscription (onResume to onPause ...). */
    public static <T> Function<Observable<T>, ObservableSubscribeProxy<T>> bindLifecycle(LifecycleOwner owner) {
        return upstream -> upstream.as(AutoDispose.<T>autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public static <T> Function<Observable<T>, ObservableSubscribeProxy<T>> bindLifecycleOnDestory(LifecycleOwner owner) {
        // Unlike bindLifecycle, always waits for ON_DESTROY, whatever state the owner is in at
        // subscription.
        return upstream -> upstream.as(AutoDispose.<T>autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)));
    }

    public static Action1<Throwable> getAction1Throwable() {
        return Throwable::printStackTrace;
    }

    /** Starts each intent for a result and passes on the results that come back RESULT_OK. */
    public static ObservableTransformer<Intent, ActivityResult> activityResult(FragmentActivity activity) {
        return activityResult(activity.getSupportFragmentManager(), REQUEST_CODE);
    }

    public static ObservableTransformer<Intent, ActivityResult> activityResult(Fragment fragment, int requestCode) {
        // Uses the child fragment manager, so the helper fragment lives under this fragment rather
        // than its activity.
        return activityResult(fragment.getChildFragmentManager(), requestCode);
    }

    private static ObservableTransformer<Intent, ActivityResult> activityResult(FragmentManager manager, int requestCode) {
        ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(ResultFragment.TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            // Committed synchronously so the fragment is attached before start runs and a later
            // call finds it by tag instead of adding another; allowing state loss avoids a throw
            // after the state is saved.
            manager.beginTransaction().add(fragment, ResultFragment.TAG).commitNowAllowingStateLoss();
        }
        ResultFragment host = fragment;
        // Each intent starts its own activity and their results merge into one stream; all intents
        // of one transformer share requestCode.
        return intents -> intents.flatMap(intent -> host.start(intent, requestCode));
    }

    /** A view-less fragment that starts activities for results on behalf of its host. */
    public static class ResultFragment extends Fragment {
        static final String TAG = "RxUtils.ResultFragment";
        /**
         * Pending subjects keyed by request code; a start with a code already pending replaces the
         * earlier subject.
         */
        private final SparseArray<PublishSubject<ActivityResult>> results = new SparseArray<>();

        Observable<ActivityResult> start(Intent intent, int requestCode) {
            PublishSubject<ActivityResult> subject = PublishSubject.create();
            // Stored before starting so the result, which arrives later on the main thread, finds
            // it.
            results.put(requestCode, subject);
            startActivityForResult(intent, requestCode);
            return subject;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            PublishSubject<ActivityResult> subject = results.get(requestCode);
            if (subject == null) {
                return;
            }
            results.remove(requestCode);
            // Only RESULT_OK emits; a cancel or any other code just completes, so the caller sees
            // an empty stream.
            if (resultCode == Activity.RESULT_OK) {
                subject.onNext(new ActivityResult(resultCode, data));
            }
            subject.onComplete();
        }
    }
}
