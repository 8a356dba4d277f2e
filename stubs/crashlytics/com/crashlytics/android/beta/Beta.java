package com.crashlytics.android.beta;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Beta kit; it offers no builds.
 */
public class Beta extends Kit {
}
