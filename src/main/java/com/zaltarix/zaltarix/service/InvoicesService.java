package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.utils.FileUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.EBean;

/**
 * Invoice files.
 */
@EBean(scope = EBean.Scope.Singleton)
public class InvoicesService extends BaseService {

    /** Downloads the PDF at url; emits the local file path. */
    public ObservableSubscribeProxy<String> downloadFile(LifecycleOwner owner, String url) {
        return apiService.downloadFile(url)
                .compose(FileUtils.pdfDownloadTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }
}
