/*
 * Builds AnalyticsUtilsImpl objects for the dagger.internal.Factory graph: get() pulls a Context
 * from the held Provider and passes it to newInstance.
 */
package com.welvonor.app.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsUtilsImpl_Factory implements Factory<AnalyticsUtilsImpl> {
  private final Provider<Context> contextProvider;

  public AnalyticsUtilsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsUtilsImpl get() {
    // The Context is requested only here, at call time, and each call constructs a separate
    // AnalyticsUtilsImpl.
    return newInstance(contextProvider.get());
  }

  public static AnalyticsUtilsImpl_Factory create(Provider<Context> contextProvider) {
    return new AnalyticsUtilsImpl_Factory(contextProvider);
  }

  public static AnalyticsUtilsImpl newInstance(Context context) {
    return new AnalyticsUtilsImpl(context);
  }
}
