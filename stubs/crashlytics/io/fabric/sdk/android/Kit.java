package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's Kit: a part handed to Fabric.with.
 */
public abstract class Kit {

    /**
     * Called by Fabric.with.
     */
    protected void onInitialized() {
    }
}
