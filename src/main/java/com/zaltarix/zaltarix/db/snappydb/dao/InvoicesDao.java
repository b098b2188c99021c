/*
 * Stores the local file paths for an order's rent document and examination document as plain
 * strings, under two key prefixes so the same order id maps to two separate keys.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class InvoicesDao extends BaseDao {
    private final static String RENT_DOC_LOCAL_PATH = "RENT_DOC_LOCAL_PATH:";//租车合同文件本地存储路径
    private final static String EXAMINATION_DOC_LOCAL_PATH = "EXAMINATION_DOC_LOCAL_PATH:";//车检报告文件本地存储路径
    /**
     * For order id "42" this gives "RENT_DOC_LOCAL_PATH:42", while the examination key is
     * "EXAMINATION_DOC_LOCAL_PATH:42".
     */
    public String getKeyOfRentDocLocalPath(String orderId){
        return RENT_DOC_LOCAL_PATH + orderId;
    }
    public String getKeyOfExaminationDocLocalPath(String orderId){
        return EXAMINATION_DOC_LOCAL_PATH + orderId;
    }
    /**
     * Looks the path up through the inherited getString; what comes back for an order with no
     * saved path depends on that method.
     */
    public String findRentDocLocalPathByOrderId(String orderId) {
        return getString(getKeyOfRentDocLocalPath(orderId));
    }
    public String findExaminationDocLocalPathByOrderId(String orderId) {
        return getString(getKeyOfExaminationDocLocalPath(orderId));
    }
    /**
     * Returns the boolean reported by the inherited putString.
     */
    public boolean saveRentDocLocalPathByOrderId(String orderId, String rentDocLocalPath) {
        return putString(getKeyOfRentDocLocalPath(orderId), rentDocLocalPath);
    }
    public boolean saveExaminationDocLocalPathByOrderId(String orderId, String examinationDocLocalPath) {
        return putString(getKeyOfExaminationDocLocalPath(orderId), examinationDocLocalPath);
    }
}
