/*
 * Keeps a boolean ignore flag per id, stored under "UPDATE_IGNORE_KEY:" followed by the id. The
 * flag is written with the inherited put and read with getBoolean.
 */
package com.zaltarix.zaltarix.db.snappydb.dao;

import com.zaltarix.zaltarix.db.snappydb.BaseDao;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class UpdateDao extends BaseDao {

    private static final String UPDATE_IGNORE_KEY = "UPDATE_IGNORE_KEY:";

    /**
     * saveUpdateIgnore and findUpdateIgnore both build their key here, so they must be given the
     * same id to reach the same entry.
     */
    public String getIgnoreKey(String id) {
        return UPDATE_IGNORE_KEY + id;
    }

    public boolean findUpdateIgnore(String id) {
        return getBoolean(getIgnoreKey(id));
    }

    public boolean saveUpdateIgnore(String id, boolean flag) {
        return put(getIgnoreKey(id), flag);
    }


}
