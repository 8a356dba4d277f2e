package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric with Crashlytics, Answers and Beta (io.fabric.sdk.android.*,
 * com.crashlytics.android.*), written from this app's call sites. It sends and records nothing:
 * with() only marks Fabric initialised and keeps the kits it was given.
 */
public class Fabric {
    private static volatile boolean initialized;

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            kit.onInitialized();
        }
        initialized = true;
        return new Fabric();
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
