/*
 * Maps an insurance URL to a locally saved PDF path. It extends raw BaseDao, so entityClass stays
 * null and the inherited prefix keys stay empty.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class InsuranceDao extends BaseDao {

    private final String INSURANCE_PDF_PATH = "INSURANCE_PDF_PATH:";

    /**
     * 获取Insurance的本地存储
     *
     * @param insuranceUrl
     * @return
     */
    public String getPdfPathByInsuranceUrl(String insuranceUrl) {
        // Returns "" when the read fails.
        return getString(INSURANCE_PDF_PATH + insuranceUrl);
    }

    /**
     * 保存本地pdf
     *
     * @param key
     * @param pdfPath
     */
    public void putPdfPathByInsuranceUrl(String key, String pdfPath) {
        putString(INSURANCE_PDF_PATH + key, pdfPath);
    }
}
