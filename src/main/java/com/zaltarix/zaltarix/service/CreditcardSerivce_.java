/*
 * Singleton subclass of CreditcardSerivce that fills the inherited cache once and runs every
 * overridden method on a background executor instead of the caller's thread. The seven card calls
 * queue on KERNEL_NETWORK, and the cache writes queue on CACHE. Each override captures its
 * arguments, returns at once and calls the parent method later, so nothing comes back to the
 * caller. A Throwable from the parent goes to the default uncaught-exception handler.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;
import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.db.snappydb.BaseDao;
import com.zaltarix.zaltarix.model.BaseEntity;
import java.io.Serializable;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreditcardSerivce_ extends CreditcardSerivce {
    private Context context_;
    private static CreditcardSerivce_ instance_;

    private CreditcardSerivce_(Context context) {
        context_ = context;
    }

    /**
     * Builds the one instance lazily with the application context, so an Activity passed in is not
     * kept alive.
     */
    public static CreditcardSerivce_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CreditcardSerivce_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        cache = Cache_.getInstance_(context_);
    }

    @Override
    public void getCreditcardList(final String uid) {
        // Tasks named KERNEL_NETWORK run one at a time in submission order across every bean that
        // uses that name. A list request made now therefore waits behind, for example, a pending
        // area lookup.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "KERNEL_NETWORK") {
            public void execute() {
                try {
                    CreditcardSerivce_.super.getCreditcardList(uid);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void getCardInfo(final String card) {
        // card is captured as given and passed to the parent unchanged when the task runs.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "KERNEL_NETWORK") {
            public void execute() {
                try {
                    CreditcardSerivce_.super.getCardInfo(card);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void getDynamicNumber(final String uid, final String order_no, final String card_no, final String card_name, final String id_card, final String mobile, final String code, final String amount, final String assets_id) {
        // All nine arguments are captured when the call is made; reassigning the caller's
        // variables afterwards does not reach the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "KERNEL_NETWORK") {
            public void execute() {
                try {
                    CreditcardSerivce_.super.getDynamicNumber(uid, order_no, card_no, card_name, id_card, mobile, code, amount, assets_id);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void bindCard(final String uid, final String cardNum) {
        // bindCard and unbindCard share the same queue, so binding and then unbinding a card runs
        // the two requests in that order, one after the other.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "KERNEL_NETWORK") {
            public void execute() {
                try {
                    CreditcardSerivce_.super.bindCard(uid, cardNum);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void unbindCard(final String uid, final String assets_id) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "KERNEL_NETWORK") {
            public void execute() {
                try {
                    CreditcardSerivce_.super.unbindCard(uid, assets_id);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void getSMSCode(final String uid, final String order_no, final String card_no, final String card_name, final String id_card, final String mobile, final String order_type) {
        // This SMS request shares KERNEL_NETWORK with pay, so a code requested before paying is
        // asked for first.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "KERNEL_NETWORK") {
            public void execute() {
                try {
                    CreditcardSerivce_.super.getSMSCode(uid, order_no, card_no, card_name, id_card, mobile, order_type);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void pay(final String uid, final String assets_id, final String sms_code, final String dynamic) {
        // pay starts only after every earlier KERNEL_NETWORK task has finished, so a slow request
        // ahead of it delays the payment; the call itself returns immediately.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "KERNEL_NETWORK") {
            public void execute() {
                try {
                    CreditcardSerivce_.super.pay(uid, assets_id, sms_code, dynamic);
                } catch (Throwable e) {
                    // The caller is not told of a failure here; the Throwable goes to the default
                    // handler on the executor's thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final BaseEntity model) {
        // Cache writes use their own CACHE queue, so they do not queue behind card requests.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    CreditcardSerivce_.super.saveToCache(baseDao, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveToCache(final BaseDao baseDao, final String key, final Serializable model) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {
            public void execute() {
                try {
                    CreditcardSerivce_.super.saveToCache(baseDao, key, model);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
