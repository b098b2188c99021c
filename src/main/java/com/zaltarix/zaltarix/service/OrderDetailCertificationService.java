/*
 * Downloads and uploads the three certification images of an order: the driving licence and the
 * front and back of the identification card. Download sends the three values joined by commas and
 * then writes the inputs back onto the returned entity. Upload compresses the three image files
 * into multipart parts only at subscription and posts them with the order id. Both calls are
 * composed with RxUtils.transformer and auto-disposed with the activity's lifecycle.
 */
package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.DownloadCertificationEntity;
import com.zaltarix.zaltarix.utils.FileUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import java.util.concurrent.Callable;

import okhttp3.MultipartBody.Part;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class OrderDetailCertificationService extends BaseService {

    public ObservableSubscribeProxy<DownloadCertificationEntity> downloadCertification(
            BaseActivity baseActivity,
            final String driving_licence,
            final String front_card,
            final String back_card) {
        // The request value is licence, front and back joined by commas, for example "L,F,B" for
        // inputs L, F and B.
        return apiService.downloadOrderDetailCertification(driving_licence + "," + front_card + "," + back_card)
                .doOnNext(new Consumer<DownloadCertificationEntity>() {
                    @Override
                    public void accept(DownloadCertificationEntity entity) throws Exception {
                        entity.setIdentification_card_front(front_card);
                        entity.setIdentification_card_back(back_card);
                        entity.setDriving_licence(driving_licence);
                    }
                })
                .compose(RxUtils.<DownloadCertificationEntity>transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));

    }

    public ObservableSubscribeProxy<BaseEntity> uploadCertification(BaseActivity baseActivity,
                                                                       final String orderId,
                                                                       final String front_card,
                                                                       final String back_card,
                                                                       final String driving_licence) {
        // defer postpones compressing the images until subscription and rebuilds the parts for
        // each subscription. Because of this, an exception thrown while building them arrives as
        // onError instead of being thrown from this method.
        return Observable.defer(new Callable<ObservableSource<BaseEntity>>() {
            @Override
            public ObservableSource<BaseEntity> call() throws Exception {
                Part[] parts = generateMultipartBodies(front_card, back_card, driving_licence);
                return apiService.uploadOrderDetailCertification(orderId, parts);
            }
        }).compose(RxUtils.<BaseEntity>transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));

    }


    /**
     * Builds the parts in the order front, back, licence, each under the form field name given
     * alongside it.
     */
    private Part[] generateMultipartBodies(String front_card,
                                           String back_card,
                                           String driving_licence) {
        return new Part[]{
                FileUtils.generateCompressImageBody(front_card, "identification_card_front"),
                FileUtils.generateCompressImageBody(back_card, "identification_card_back"),
                FileUtils.generateCompressImageBody(driving_licence, "driving_licence"),
        };
    }

}
