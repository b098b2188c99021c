/*
 * Singleton service for card operations. Each public method runs on the KERNEL_NETWORK serial
 * background queue and hands its API call to post, which blocks for the first reply and posts it
 * on BUS. The fixed numbers are 0 for list, info, dynamic number and SMS code, 1 for bind, 2 for
 * pay and 3 for unbind. SMS code, bind, pay and unbind all reply with CreditcardResponse, so only
 * the number separates them.
 */
package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.CreditcardDynamicNumber;
import com.zaltarix.zaltarix.model.CreditcardInfo;
import com.zaltarix.zaltarix.model.CreditcardList;
import com.zaltarix.zaltarix.model.CreditcardResponse;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

import io.reactivex.Observable;

@EBean(scope = EBean.Scope.Singleton)
public class CreditcardSerivce extends BaseService {

    @Background(serial = "KERNEL_NETWORK")
    public void getCreditcardList(String uid) {
        post(apiService.getCreditcardList(uid), new CreditcardList(), 0);
    }


    @Background(serial = "KERNEL_NETWORK")
    public void getCardInfo(String card) {
        post(apiService.getCreditcardInfo(card), new CreditcardInfo(), 0);
    }

    @Background(serial = "KERNEL_NETWORK")
    public void getDynamicNumber(String uid, String order_no, String card_no,
                                 String card_name, String id_card, String mobile, String code, String amount, String assets_id){
        post(apiService.getCreditcardDynamicNumber(uid, order_no, card_no, card_name, id_card, mobile, code, amount, assets_id), new CreditcardDynamicNumber(), 0);
    }

    @Background(serial = "KERNEL_NETWORK")
    public void bindCard(String uid, String cardNum) {
        post(apiService.bindCreditcard(uid, cardNum), new CreditcardResponse(), 1);
    }

    @Background(serial = "KERNEL_NETWORK")
    public void unbindCard(String uid, String assets_id){
        post(apiService.unbindCreditcard(uid, assets_id), new CreditcardResponse(), 3);
    }

    @Background(serial = "KERNEL_NETWORK")
    public void getSMSCode(String uid, String order_no, String card_no,
                           String card_name, String id_card, String mobile, String order_type){
        post(apiService.getCreditcardSMSCode(uid, order_no, card_no, card_name, id_card, mobile, order_type), new CreditcardResponse(), 0);
    }

    @Background(serial = "KERNEL_NETWORK")
    public void pay(String uid, String assets_id, String sms_code, String dynamic) {
        post(apiService.payByCreditcard(uid, assets_id, sms_code, dynamic), new CreditcardResponse(), 2);
    }

    /** Posts the reply tagged with eventNumber (the screens tell the requests apart by it), or failed when the request fails. */
    private void post(Observable<? extends BaseEntity> call, BaseEntity failed, int eventNumber) {
        // blockingFirst waits on the background thread for the first item, and it throws on an
        // error or an empty stream. The catch then swaps in the fresh instance, so listeners keyed
        // on the class still get the expected type, but with no reply data.
        BaseEntity entity;
        try {
            entity = call.blockingFirst();
        } catch (Exception e) {
            entity = failed;
        }
        // setEventNumber returns the entity, so tagging and posting happen in one expression.
        BUS.post(entity.setEventNumber(eventNumber));
    }
}
