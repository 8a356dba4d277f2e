/*
 * Builds an AnalyticsUtilsImpl by resolving a Context from contextProvider and passing it to
 * DataModule.provideAnalyticsUtils. The Context is looked up again on each get(), and a null
 * result from the module fails at once rather than reaching consumers.
 */
package com.welvonor.app.presentation.di.app;

import android.content.Context;

import com.welvonor.app.data.AnalyticsUtilsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAnalyticsUtilsFactory implements Factory<AnalyticsUtilsImpl> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideAnalyticsUtilsFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsUtilsImpl get() {
    return provideAnalyticsUtils(module, contextProvider.get());
  }

  public static DataModule_ProvideAnalyticsUtilsFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideAnalyticsUtilsFactory(module, contextProvider);
  }

  /**
   * Static, so code that already holds a module and a Context can skip the providers. A null
   * return makes Preconditions throw.
   */
  public static AnalyticsUtilsImpl provideAnalyticsUtils(DataModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAnalyticsUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
