package com.crashlytics.android;

import com.crashlytics.android.beta.Beta;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Crashlytics kit. Logs, exceptions and the user id are dropped.
 */
public class Crashlytics extends Kit {

    private Crashlytics() {
    }

    /**
     * Crashlytics adds these three to its crash reports, but here each does nothing.
     */
    public static void log(String msg) {
    }

    public static void logException(Throwable throwable) {
    }

    public static void setUserIdentifier(String identifier) {
    }

    public static class Builder {

        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Builder beta(Beta beta) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
