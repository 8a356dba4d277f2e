// Stand-in for Badoo's android-weak-handler (com.badoo.mobile.util.WeakHandler), which the registry does not serve.
// Written from the app's call sites: the constructors, post, postDelayed, removeCallbacks and removeCallbacksAndMessages.
package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A Handler whose message queue holds each posted Runnable only weakly. The WeakHandler itself keeps the
 * Runnables it has posted until they run or are removed, so they live as long as the WeakHandler's owner does;
 * once the owner (and with it the WeakHandler) is collected, pending callbacks no longer run.
 */
public class WeakHandler {

    private final Handler mHandler;
    private final Map<Runnable, List<WeakRunnable>> mPending = new IdentityHashMap<>();

    public WeakHandler() {
        mHandler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    public WeakHandler(Looper looper) {
        mHandler = new Handler(looper);
    }

    public final boolean post(Runnable r) {
        return mHandler.post(wrap(r));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(wrap(r), delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        List<WeakRunnable> wrappers;
        synchronized (mPending) {
            wrappers = mPending.remove(r);
        }
        if (wrappers != null) {
            for (WeakRunnable wrapper : wrappers) {
                mHandler.removeCallbacks(wrapper);
            }
        }
    }

    public final void removeCallbacksAndMessages(Object token) {
        if (token == null) {
            synchronized (mPending) {
                mPending.clear();
            }
        }
        mHandler.removeCallbacksAndMessages(token);
    }

    private WeakRunnable wrap(Runnable r) {
        WeakRunnable wrapper = new WeakRunnable(this, r);
        synchronized (mPending) {
            List<WeakRunnable> wrappers = mPending.get(r);
            if (wrappers == null) {
                wrappers = new ArrayList<>(1);
                mPending.put(r, wrappers);
            }
            wrappers.add(wrapper);
        }
        return wrapper;
    }

    private void finished(Runnable r, WeakRunnable wrapper) {
        synchronized (mPending) {
            List<WeakRunnable> wrappers = mPending.get(r);
            if (wrappers != null && wrappers.remove(wrapper) && wrappers.isEmpty()) {
                mPending.remove(r);
            }
        }
    }

    private static final class WeakRunnable implements Runnable {
        private final WeakReference<WeakHandler> mOwner;
        private final WeakReference<Runnable> mDelegate;

        WeakRunnable(WeakHandler owner, Runnable delegate) {
            mOwner = new WeakReference<>(owner);
            mDelegate = new WeakReference<>(delegate);
        }

        @Override
        public void run() {
            Runnable delegate = mDelegate.get();
            WeakHandler owner = mOwner.get();
            if (owner != null && delegate != null) {
                owner.finished(delegate, this);
            }
            if (delegate != null) {
                delegate.run();
            }
        }
    }
}
