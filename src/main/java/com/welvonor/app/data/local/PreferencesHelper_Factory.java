/*
 * Supplies PreferencesHelper objects. get() resolves a Context and a LocaleHelper from the stored
 * providers on each call and passes them to newInstance, which constructs a fresh
 * PreferencesHelper every time. create() only wraps the providers without resolving them, so
 * nothing is looked up until get() runs.
 */
package com.welvonor.app.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesHelper_Factory implements Factory<PreferencesHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  public PreferencesHelper_Factory(Provider<Context> contextProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    this.contextProvider = contextProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    return newInstance(contextProvider.get(), localeHelperProvider.get());
  }

  public static PreferencesHelper_Factory create(Provider<Context> contextProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    return new PreferencesHelper_Factory(contextProvider, localeHelperProvider);
  }

  public static PreferencesHelper newInstance(Context context, LocaleHelper localeHelper) {
    return new PreferencesHelper(context, localeHelper);
  }
}
