package com.zaltarix.zaltarix.db.snappydb;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Holds the one SnappyDB handle of the app, opened on first use and again after a close.
 */
@EBean(scope = EBean.Scope.Singleton)
public class DBHelper {
    @RootContext
    Context context;

    private DB db;

    public synchronized DB getDb() {
        try {
            if (db == null || !db.isOpen()) db = DBFactory.open(context);
        } catch (SnappydbException e) {
            throw new IllegalStateException(e);
        }
        return db;
    }
}
