package com.zaltarix.zaltarix.d;

import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.InvoiceAdd;
import com.zaltarix.zaltarix.model.InvoiceDelete;
import com.zaltarix.zaltarix.model.InvoiceEdit;
import com.zaltarix.zaltarix.model.InvoiceList;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.utils.JacksonMapper;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * The member's invoice titles. Each call posts its reply on the EventBus (InvoiceList, InvoiceAdd,
 * InvoiceEdit, InvoiceDelete): a server error posts the envelope it sent, a failed request an
 * empty reply of that type (no error code).
 */
public class InvoiceApi {

    public void loadInvoices() {
        post(BaseService.apiService.getInvoicesList().map(list -> JacksonMapper.getInstance().convertValue(list, InvoiceList.class)), InvoiceList.class);
    }

    /** isDefault is "1" or "0". */
    public void addInvoice(String title, String isDefault) {
        post(BaseService.apiService.addInvoice(title, isDefault, null, null), InvoiceAdd.class);
    }

    public void updateInvoice(String id, String title, String isDefault) {
        post(BaseService.apiService.editInvoice(id, title, isDefault, null, null), InvoiceEdit.class);
    }

    public void deleteInvoice(String id) {
        post(BaseService.apiService.deleteInvoice(id), InvoiceDelete.class);
    }

    private static <T extends BaseEntity> void post(Observable<T> call, Class<T> type) {
        call.subscribeOn(Schedulers.io()).subscribe(EventBus.getDefault()::post, e -> EventBus.getDefault().post(failure(e, type)));
    }

    private static <T> T failure(Throwable e, Class<T> type) {
        try {
            if (e instanceof HttpException) {
                return JacksonMapper.getInstance().readValue(((HttpException) e).response().errorBody().string(), type);
            }
        } catch (Exception ignored) {
            // no envelope in the body
        }
        return JacksonMapper.getInstance().convertValue(Collections.emptyMap(), type);
    }
}
