package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Huawei HMS Core SDK (com.huawei.hmf.*, com.huawei.hms.*, com.huawei.updatesdk.*),
 * written from this app's call sites. Sign-in reports that no account is signed in (only
 * HuaweiIdSignIn.setTestAccount, called by a test, signs one in), in-app
 * purchases answer unpaid and own nothing (only IapClient.setTestPurchase, called by a test, makes
 * them answer a purchase), and the update check finds no update.
 *
 * Task: the result of an asynchronous call. Its listeners run on the main thread once it has
 * completed, also when they are added after completion, each one once.
 */
public class Task<TResult> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<? super TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        synchronized (this) {
            successListeners.add(listener);
        }
        dispatch();
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        synchronized (this) {
            failureListeners.add(listener);
        }
        dispatch();
        return this;
    }

    synchronized void complete(TResult result, Exception exception) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        this.complete = true;
        this.result = result;
        this.exception = exception;
        dispatch();
    }

    private synchronized void dispatch() {
        if (!complete) {
            return;
        }
        final TResult result = this.result;
        final Exception exception = this.exception;
        if (exception == null) {
            for (OnSuccessListener<? super TResult> listener : successListeners) {
                mainHandler.post(() -> listener.onSuccess(result));
            }
        } else {
            for (OnFailureListener listener : failureListeners) {
                mainHandler.post(() -> listener.onFailure(exception));
            }
        }
        successListeners.clear();
        failureListeners.clear();
    }
}
