/*
 * Supplies a LocaleHelper by resolving a Context and calling DataModule.provideLocaleHelper on it.
 * The preferences helper, billing wrapper and API factories each take a LocaleHelper provider, so
 * this factory sits beneath several others. A null return is rejected.
 */
package com.welvonor.app.presentation.di.app;

import android.content.Context;

import com.welvonor.app.data.local.LocaleHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideLocaleHelperFactory implements Factory<LocaleHelper> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideLocaleHelperFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleHelper get() {
    return provideLocaleHelper(module, contextProvider.get());
  }

  public static DataModule_ProvideLocaleHelperFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideLocaleHelperFactory(module, contextProvider);
  }

  /**
   * Static form that skips the provider. Preconditions throws when the module returns null.
   */
  public static LocaleHelper provideLocaleHelper(DataModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideLocaleHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
