package com.zaltarix.zaltarix.service;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class CreditcardSerivce extends BaseService {

    @Background(serial = "KERNEL_NETWORK")
    public void getCreditcardList(String uid) {
    }


    @Background(serial = "KERNEL_NETWORK")
    public void getCardInfo(String card) {
    }

    @Background(serial = "KERNEL_NETWORK")
    public void getDynamicNumber(String uid, String order_no, String card_no,
                                 String card_name, String id_card, String mobile, String code, String amount, String assets_id){

    }

    @Background(serial = "KERNEL_NETWORK")
    public void bindCard(String uid, String cardNum) {

    }

    @Background(serial = "KERNEL_NETWORK")
    public void unbindCard(String uid, String assets_id){

    }

    @Background(serial = "KERNEL_NETWORK")
    public void getSMSCode(String uid, String order_no, String card_no,
                           String card_name, String id_card, String mobile, String order_type){

    }

    @Background(serial = "KERNEL_NETWORK")
    public void pay(String uid, String assets_id, String sms_code, String dynamic) {

    }
}
