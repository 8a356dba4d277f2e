/*
 * Produces the PreferencesHelper from a Context and a LocaleHelper through
 * DataModule.providePreferencesHelper. Both are resolved on each get(), Context first. The
 * LocaleHelper comes from a provider that also depends on a Context, so a single get() can ask for
 * a Context twice. Whether that is one object depends on how contextProvider is bound.
 */
package com.welvonor.app.presentation.di.app;

import android.content.Context;

import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  public DataModule_ProvidePreferencesHelperFactory(DataModule module,
      Provider<Context> contextProvider, Provider<LocaleHelper> localeHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    return providePreferencesHelper(module, contextProvider.get(), localeHelperProvider.get());
  }

  public static DataModule_ProvidePreferencesHelperFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<LocaleHelper> localeHelperProvider) {
    return new DataModule_ProvidePreferencesHelperFactory(module, contextProvider, localeHelperProvider);
  }

  /**
   * Static form for callers that already hold both values. Preconditions throws when the module
   * returns null.
   */
  public static PreferencesHelper providePreferencesHelper(DataModule instance, Context context,
      LocaleHelper localeHelper) {
    return Preconditions.checkNotNull(instance.providePreferencesHelper(context, localeHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
