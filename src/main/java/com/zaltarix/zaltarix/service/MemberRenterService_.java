/*
 * Lazily builds the one shared MemberRenterService instance and runs its cache writes in the
 * background. The first getInstance_ call creates the object with the application context and
 * calls init_ to set the cache; every later call returns that object. Both saveToCache overloads
 * queue the inherited write on BackgroundExecutor's "CACHE" serial and return at once, so the data
 * is stored some time after the call.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MemberRenterService_
    extends MemberRenterService
{

    /**
     * Created once by getInstance_ and kept for the life of the process.
     */
    private static MemberRenterService_ instance_;
    private Context context_;

    private MemberRenterService_(Context context) {
        context_ = context;
    }

    public static MemberRenterService_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is stored, so the singleton never references the
            // caller's Activity.
            instance_ = new MemberRenterService_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    public void saveToCache(final BaseDao dao, final BaseEntity model) {
        // Writes share the "CACHE" serial with the other services' writes, so they run one at a
        // time in submission order.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            public void execute() {
                try {
                    MemberRenterService_.super.saveToCache(dao, model);
                } catch (Throwable e) {
                    // A failure in the background write is sent to the default uncaught-exception
                    // handler rather than being swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public void saveToCache(final BaseDao baseDao, final String id, final Serializable model) {
        // This keyed overload stores model under id and uses the same queued path.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


            public void execute() {
                try {
                    MemberRenterService_.super.saveToCache(baseDao, id, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
