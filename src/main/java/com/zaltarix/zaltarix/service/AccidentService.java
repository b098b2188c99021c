/*
 * Exposes the accident claim endpoints of apiService: list, detail, express number update, and
 * file upload and delete. Each method passes its arguments to one API call, applies
 * RxUtils.transformer() and binds the result to the caller's lifecycle with AutoDispose.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.jph.takephoto.model.TImage;
import com.zaltarix.zaltarix.model.AccidentDetailEntity;
import com.zaltarix.zaltarix.model.AccidentFileEntity;
import com.zaltarix.zaltarix.model.AccidentListEntity;
import com.zaltarix.zaltarix.utils.FileUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class AccidentService extends BaseService {
    public ObservableSubscribeProxy<AccidentListEntity> getAccidentList(final LifecycleOwner lifecycleOwner, final int page) {
        // Page size is fixed at 10; only the page number varies between calls.
        return apiService.getAccidentList(page, 10).compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    public ObservableSubscribeProxy<AccidentDetailEntity> getAccidentDetail(final LifecycleOwner lifecycleOwner, final String accidentId) {
        return apiService.getAccidentDetail(accidentId).compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * expressNo and the sosExpressNo flag go out in one request, and the updated detail comes back
     * as an AccidentDetailEntity.
     */
    public ObservableSubscribeProxy<AccidentDetailEntity> updateAccidentExpressInfo(final LifecycleOwner lifecycleOwner, final String accidentId, final String expressNo, final boolean sosExpressNo) {
        return apiService.updateAccidentExpressInfo(accidentId, expressNo, sosExpressNo).compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    public ObservableSubscribeProxy<AccidentFileEntity> uploadFiles(final LifecycleOwner lifecycleOwner, final String accidentId, final String type, final String remark, final ArrayList<TImage> tImages) {
        // defer postpones building the multipart parts until subscription. The image files are
        // therefore read at that point rather than when uploadFiles is called, and they are read
        // again on each resubscription. Each image becomes a part named "files[]".
        return Observable.defer(() -> apiService.uploadAccidentFile(accidentId, type, remark, FileUtils.generateMultipartBodies(tImages, "files[]", false))).compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    public ObservableSubscribeProxy<AccidentFileEntity> deleteFiles(final LifecycleOwner lifecycleOwner, final String accidentId, final String fileId) {
        // Deletion returns an AccidentFileEntity, the same type an upload returns.
        return apiService.deleteAccidentFile(accidentId,fileId).compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }
}
