/*
 * Wraps the insurance endpoints of apiService for accident claims. Each request method builds its
 * arguments, applies RxUtils.transformer() and binds the stream to the given LifecycleOwner
 * through AutoDispose, so the caller gets a proxy that it subscribes to and that is disposed with
 * that owner's lifecycle. The two passenger methods turn a name and a credentials number into JSON
 * before calling the API. The PDF download gives no return value and reports its outcome only as
 * an event on BUS. The service is a singleton obtained through AccidentInsuranceService_, which
 * also injects insuranceDao.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.zaltarix.zaltarix.db.snappydb.dao.InsuranceDao;
import com.zaltarix.zaltarix.event.InsurancePdfDownloadFinishEvent;
import com.zaltarix.zaltarix.model.AccidentInsuranceDetailEntity;
import com.zaltarix.zaltarix.model.AccidentInsuranceListEntity;
import com.zaltarix.zaltarix.model.AppendInsurantsInfoEntity;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.InsurancePurchaseEntity;
import com.zaltarix.zaltarix.model.OtaInsurancesRecommandEntity;
import com.zaltarix.zaltarix.utils.FileUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton scope means every injection point shares the one instance that
 * AccidentInsuranceService_.getInstance_ creates and keeps.
 */
@EBean(scope = EBean.Scope.Singleton)
public class AccidentInsuranceService extends BaseService {

    /**
     * Filled by AccidentInsuranceService_.init_ with InsuranceDao_.getInstance_, using the
     * application context.
     */
    @Bean
    InsuranceDao insuranceDao;

    /**
     * 获取投保人列表
     */
    public ObservableSubscribeProxy<AccidentInsuranceListEntity> getAccidentInsuranceList(final LifecycleOwner lifecycleOwner,
                                                                                          final String insuranceId,
                                                                                          final String accidentId) {
        // Both ids are passed through unchanged, and the proxy stops delivering once the owner's
        // lifecycle scope ends, so callers need not dispose it themselves.
        return apiService.getAccidentInsuranceList(insuranceId,accidentId).compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * 获取投保人详情
     */
    public ObservableSubscribeProxy<AccidentInsuranceDetailEntity> getAccidentInsuranceDetail(final LifecycleOwner lifecycleOwner,
                                                                                              final String insuranceId) {
        return apiService.getAccidentInsuranceDetail(insuranceId).compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * 实名认证
     */
    public ObservableSubscribeProxy<AppendInsurantsInfoEntity> appendInsurantsInfo(final LifecycleOwner lifecycleOwner,
                                                                                   final String insuranceId) {
        return apiService.appendInsurantsInfo(insuranceId).compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * 实名认证/更换被保人添加
     */
    public ObservableSubscribeProxy<OtaInsurancesRecommandEntity> otaInsurancesRecommand(final LifecycleOwner lifecycleOwner,
                                                                                         final String insuranceId,
                                                                                         final String passengerName,
                                                                                         final String orderId,
                                                                                         final String startTime,
                                                                                         final String endTime) {
        // Stays null unless both the name and the credentials number are non-blank, and also stays
        // null if building the JSON fails; the API then receives a null passenger payload.
        // Example: passengerName "A" with a blank insuranceId leaves jsonData null, while both
        // filled gives {"credentials_no":insuranceId,"name":passengerName}.
        String jsonData = null;
        if (StringUtils.isNotBlank(passengerName) && StringUtils.isNotBlank(insuranceId)){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("credentials_no",insuranceId);
                jsonObject.put("name",passengerName);
                jsonData = jsonObject.toString();
            } catch (JSONException e) {
                // A failed put only logs the trace, because jsonData is assigned after both puts;
                // the request still goes out with a null payload.
                e.printStackTrace();
            }
        }
        // orderId, startTime and endTime are forwarded whether or not a passenger payload was
        // built.
        return apiService.otaInsurancesRecommand(jsonData,orderId,startTime,endTime).compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * 取消保单
     */
    public ObservableSubscribeProxy<BaseEntity> cancelAccidentInsurance(final LifecycleOwner lifecycleOwner,
                                                                                final String insuranceId) {
        return apiService.cancelAccidentInsurance(insuranceId).compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * 购买保险
     */
    public ObservableSubscribeProxy<InsurancePurchaseEntity> purchaseInsuranceAppendPassenger(final LifecycleOwner lifecycleOwner,
                                                                               String orderNo,
                                                                               String insuranceCode,
                                                                               int insuranceDays,
                                                                               String insurantName,
                                                                               String insurantId) {
        // The insurant fields are nested one level down, giving
        // {"insurant":{"credentials_no":insurantId,"name":insurantName}}. Unlike
        // otaInsurancesRecommand, no blank check is made here.
        JSONObject jsonObject = new JSONObject();
        JSONObject tempObject = new JSONObject();
        try {
            tempObject.put("credentials_no",insurantId);
            tempObject.put("name",insurantName);
            jsonObject.put("insurant",tempObject);
        } catch (JSONException e) {
            // A put failure is only logged. Whatever was built so far is still serialized and
            // sent, which can be an empty {} if the nesting step never ran.
            e.printStackTrace();
        }
        String data = jsonObject.toString();
        // The JSON is sent as the raw request body with a UTF-8 JSON content type, while orderNo,
        // insuranceCode and insuranceDays go as separate arguments.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), StringUtils.trimToEmpty(data));
        return apiService.purchaseInsuranceAppendPassenger(orderNo,insuranceCode,insuranceDays,body).compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    /**
     * 直接调转到WebView 保险说明
     */
    public void goInsuranceInstruction(final LifecycleOwner lifecycleOwner) {
        // Base data passes only when its instruction id is non-empty. Only then is its
        // instruction id used for the help-center lookup; otherwise no lookup is made. The
        // lifecycle owner is cast to Context, so it must also be a Context such as an Activity.
        CommonService.goWebView(lifecycleOwner, BaseDataService_.getInstance_((Context) lifecycleOwner).getBaseDataObservableRx2().filter(baseData -> !TextUtils.isEmpty(baseData.getResult().getInsurance_instruction())).flatMap(baseData -> apiService.getHelpCenter(baseData.getResult().getInsurance_instruction())), "意外险投保须知");
    }

    /**
     * 下载保险pdf
     */
    public void getInsurancePdf(final String insuranceUrl){
        // The current time in milliseconds is appended straight to FileUtils.getPdfPath(), giving
        // <pdf path><millis>.pdf. Each download therefore gets its own file name and does not
        // write to an earlier file's path.
        final String savePath = FileUtils.getPdfPath() + System.currentTimeMillis() + ".pdf";
        // The download is started asynchronously and the method returns at once, so the outcome
        // arrives only through the listener callbacks.
        FileDownloader.getImpl().create(insuranceUrl).setPath(savePath).setListener(new FileDownloadListener() {
                    // Pending, progress, paused and warn are left empty; only completion and error
                    // reach BUS.
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Success posts the event carrying the saved path, so subscribers can tell
                        // success from failure by whether a path is set.
                        BUS.post(new InsurancePdfDownloadFinishEvent().setPdfPath(savePath));
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // Failure posts the same event type with no path, so a screen waiting on
                        // the download still receives an answer.
                        BUS.post(new InsurancePdfDownloadFinishEvent());
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
    }
}
