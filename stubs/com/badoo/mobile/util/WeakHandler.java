// Stand-in for Badoo WeakHandler: posts runnables on the current thread's Handler, holding them only weakly in the
// message queue (this object keeps them alive), so a pending post does not leak its owner.
package com.badoo.mobile.util;

import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WeakHandler {
    private final Handler mHandler = new Handler();
    private final Set<Runnable> mPending = ConcurrentHashMap.newKeySet();

    public final boolean postDelayed(Runnable r, long delayMillis) {
        mPending.add(r);
        return mHandler.postDelayed(new WeakRunnable(r, mPending), delayMillis);
    }

    private static class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> mRunnable;
        private final WeakReference<Set<Runnable>> mPending;

        WeakRunnable(Runnable r, Set<Runnable> pending) {
            mRunnable = new WeakReference<>(r);
            mPending = new WeakReference<>(pending);
        }

        @Override
        public void run() {
            Runnable r = mRunnable.get();
            Set<Runnable> pending = mPending.get();
            if (r == null || pending == null) return;
            pending.remove(r);
            r.run();
        }
    }
}
