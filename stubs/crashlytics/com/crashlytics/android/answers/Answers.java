package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Answers kit. getInstance() is the Answers given to Fabric.with (null before);
 * the events it is given are dropped.
 */
public class Answers extends Kit {
    private static volatile Answers instance;

    public static Answers getInstance() {
        return instance;
    }

    @Override
    protected void onInitialized() {
        instance = this;
    }

    public void logCustom(CustomEvent event) {
    }

    public void logPurchase(PurchaseEvent event) {
    }
}
