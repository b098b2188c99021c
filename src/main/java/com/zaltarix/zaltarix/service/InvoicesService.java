/*
 * Downloads invoice PDFs, lists the orders that can be invoiced, and lists, adds and edits invoice
 * titles. The download and order-list calls return lifecycle-bound proxies that the caller
 * subscribes to. The other calls hand their results to an Rx1 callback through subscribeRx1 and
 * return a Subscription.
 */
package com.zaltarix.zaltarix.service;

import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.model.InvoiceAdd;
import com.zaltarix.zaltarix.model.InvoiceEdit;
import com.zaltarix.zaltarix.model.InvoiceOrderListEntity;
import com.zaltarix.zaltarix.model.InvoicesList;
import com.zaltarix.zaltarix.utils.FileUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Invoice files, the orders that can be invoiced and the member's invoice titles.
 */
@EBean(scope = EBean.Scope.Singleton)
public class InvoicesService extends BaseService {

    /** Downloads the PDF at url; emits the local file path. */
    public ObservableSubscribeProxy<String> downloadFile(LifecycleOwner owner, String url) {
        // FileUtils.pdfDownloadTransformer turns the response body into the local path, and
        // AutoDispose ends the download when the owner's lifecycle ends.
        return apiService.downloadFile(url)
                .compose(FileUtils.pdfDownloadTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public ObservableSubscribeProxy<InvoiceOrderListEntity> getInvoiceOrderList(LifecycleOwner owner) {
        // Binding to the owner's lifecycle happens through RxUtils.bindLifecycle, after the thread
        // switch.
        return apiService.getInvoiceOrderList().compose(RxUtils.transformer()).to(RxUtils.bindLifecycle(owner));
    }

    /** Only a list that came back reaches onResult. */
    public Subscription getInvoicesList(Action1<InvoicesList> onResult) {
        // No success check is made here; the only filter drops replies whose result is null.
        return subscribeRx1(apiService.getInvoicesList().compose(RxUtils.transformer()).filter(list -> list.getResult() != null), onResult);
    }

    /** The reply reaches onResult whatever its error code; isDefault is "1" or "0". */
    public Subscription addInvoice(String title, String isDefault, String buyerType, String taxCode, Action1<InvoiceAdd> onResult) {
        // Uses the Rx2 IO-to-main transformer, so onResult runs on the main thread.
        return subscribeRx1(apiService.addInvoice(title, isDefault, buyerType, taxCode).compose(RxUtils.rx2IOMainTransformer()), onResult);
    }

    public Subscription editInvoice(String id, String title, String isDefault, String buyerType, String taxCode, Action1<InvoiceEdit> onResult) {
        // id selects the title being edited, and the other fields are sent as in addInvoice.
        return subscribeRx1(apiService.editInvoice(id, title, isDefault, buyerType, taxCode).compose(RxUtils.rx2IOMainTransformer()), onResult);
    }
}
