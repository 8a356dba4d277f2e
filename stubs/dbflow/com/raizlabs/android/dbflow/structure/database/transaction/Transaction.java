package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Stand-in for DBFlow's Transaction. execute() queues the work on the database's transaction
 * queue, runs it inside one SQLite transaction (all or nothing), then calls the success callback
 * on the main thread. A failure rolls back, is logged, and calls no callback.
 */
public final class Transaction {
    private static final String TAG = "DBFlow";

    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;
    private final Success success;

    public interface Success {
        void onSuccess(Transaction transaction);
    }

    private Transaction(Builder builder) {
        transaction = builder.transaction;
        databaseDefinition = builder.databaseDefinition;
        success = builder.success;
    }

    public void execute() {
        databaseDefinition.executeAsync(() -> {
            try {
                executeSync();
            } catch (RuntimeException e) {
                // A failure is logged and dropped here, while DBFlow, when no error callback is
                // set, rethrows it wrapped in a RuntimeException.
                Log.e(TAG, "Transaction failed", e);
                return;
            }
            if (success != null) {
                new Handler(Looper.getMainLooper()).post(() -> success.onSuccess(this));
            }
        });
    }

    /**
     * Unlike DBFlow's executeSync, which also calls the success callback, this one only runs the
     * work; only execute calls the callback.
     */
    public void executeSync() {
        DatabaseWrapper wrapper = databaseDefinition.getWritableDatabase();
        wrapper.beginTransaction();
        try {
            transaction.execute(wrapper);
            wrapper.setTransactionSuccessful();
        } finally {
            wrapper.endTransaction();
        }
    }

    public static final class Builder {
        private final ITransaction transaction;
        private final DatabaseDefinition databaseDefinition;
        private Success success;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Builder success(Success success) {
            this.success = success;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }
    }
}
