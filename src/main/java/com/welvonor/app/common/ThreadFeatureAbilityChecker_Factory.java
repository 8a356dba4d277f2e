/*
 * Dagger factory that builds a ThreadFeatureAbilityChecker from a PreferencesHelper and a
 * DatabaseHelper. create wraps the two providers, and get pulls one value from each and passes
 * them to newInstance. newInstance calls the constructor and can also be used directly when both
 * helpers are already at hand.
 */
package com.welvonor.app.common;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThreadFeatureAbilityChecker_Factory implements Factory<ThreadFeatureAbilityChecker> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public ThreadFeatureAbilityChecker_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public ThreadFeatureAbilityChecker get() {
    // Both providers are asked on every call and nothing is cached here, so each get builds a new
    // checker.
    return newInstance(preferencesHelperProvider.get(), databaseHelperProvider.get());
  }

  public static ThreadFeatureAbilityChecker_Factory create(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new ThreadFeatureAbilityChecker_Factory(preferencesHelperProvider, databaseHelperProvider);
  }

  public static ThreadFeatureAbilityChecker newInstance(PreferencesHelper preferencesHelper,
      DatabaseHelper databaseHelper) {
    return new ThreadFeatureAbilityChecker(preferencesHelper, databaseHelper);
  }
}
