/*
 * Sends user feedback, with optional images, as a multipart request bound to the caller's
 * lifecycle.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.jph.takephoto.model.TImage;
import com.zaltarix.zaltarix.model.Feedback;
import com.zaltarix.zaltarix.utils.FileUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class FeedbackService extends BaseService {
    public ObservableSubscribeProxy<Feedback> feedback(LifecycleOwner owner, String btnListTitle, String type, String operationSide
            , String appNowVersion, String phoneUrl, String mail, String text, ArrayList<TImage> list) {
        // defer builds the text body and the image parts only when the proxy is subscribed, and
        // again on each resubscription. If building them throws, the subscriber receives the error
        // rather than the caller. The text is sent as a text/plain part, and the images are
        // converted by FileUtils.generateMultipartBodies with the part name "avatar".
        return Observable.defer(() -> apiService.feedback(btnListTitle, type, operationSide, appNowVersion,
                phoneUrl, mail, RequestBody.create(MediaType.parse("text/plain"), text), FileUtils.generateMultipartBodies(list, "avatar"
                        , true))).compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

}
