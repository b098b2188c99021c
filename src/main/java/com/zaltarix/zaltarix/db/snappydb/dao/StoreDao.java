/*
 * Keeps store data in the key-value store. Each store's detail is saved under "StoreKey:" followed
 * by its id. The instance fields name fixed slots whose keys the constructor builds from the
 * inherited genericPrefix.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.model.StoreDetail;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class StoreDao extends BaseDao<Store> {

    private static final String STORE_KEY = "StoreKey:";
    public String SEARCH_SELECT_STORE_KEY = "";
    public String RELET_STORE_ID = "";
    public String RETURN_STORE = "";
    public String LOC_STORE_KEY = "";

    public StoreDao() {
        SEARCH_SELECT_STORE_KEY = genericPrefix + "SearchSelectStoreKey";
        RELET_STORE_ID = genericPrefix + "RELET_STORE_ID";
        RETURN_STORE = genericPrefix + "RETURN_STORE";
        LOC_STORE_KEY = genericPrefix + "LOC_STORE_KEY";
    }

    /**
     * For example, the id "42" becomes the key "StoreKey:42". findById and saveById both build
     * their key here, so a detail saved with one id is read back with that same id.
     */
    public String getKeyById(String id) {
        return STORE_KEY + id;
    }

    public StoreDetail findById(String id) {
        return get(getKeyById(id), StoreDetail.class);
    }

    public boolean saveById(String id, StoreDetail data) {
        return put(getKeyById(id), data);
    }

}
