package com.zaltarix.zaltarix.service;

import org.androidannotations.annotations.EBean;

import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;

/**
 * Sends operation log entries (OperationLogEntity) to the log endpoint as they happen.
 */
@EBean(scope = EBean.Scope.Singleton)
public class UploadOperationLogService extends BaseService {
    /** The log endpoint, relative to the API server: the code holds no other log server address. */
    public static final String LOG_URL = "operation_logs.json";

    /** Fire and forget: a failed upload is only printed. */
    public void uploadLogRealtime(String jsonString) {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("content", jsonString).build();
        apiService.uploadLog(LOG_URL, body).subscribeOn(Schedulers.io())
                .subscribe(entity -> { }, Throwable::printStackTrace);
    }
}
