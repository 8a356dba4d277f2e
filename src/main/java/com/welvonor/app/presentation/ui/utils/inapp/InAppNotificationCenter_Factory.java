/*
 * Builds InAppNotificationCenter objects for Dagger. The five providers are stored once, and each
 * call to get asks every provider for a value and passes the results to the constructor in a fixed
 * order: context, preferences, database, promo factory, tracking service. The static create method
 * wraps providers into a factory, while newInstance takes values the caller already has and calls
 * no provider.
 */
package com.welvonor.app.presentation.ui.utils.inapp;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppNotificationCenter_Factory implements Factory<InAppNotificationCenter> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<PromoFactory> promoFactoryProvider;

  private final Provider<TrackService> trackServiceProvider;

  public InAppNotificationCenter_Factory(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider, Provider<PromoFactory> promoFactoryProvider,
      Provider<TrackService> trackServiceProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.promoFactoryProvider = promoFactoryProvider;
    this.trackServiceProvider = trackServiceProvider;
  }

  /**
   * Each call builds a new center. Whether the dependencies it receives are shared or newly made
   * depends on how each provider is scoped, which this class does not decide.
   */
  @Override
  public InAppNotificationCenter get() {
    // The argument order must match the constructor's parameter order, because several parameters
    // could not be told apart if their types were swapped.
    return new InAppNotificationCenter(contextProvider.get(), preferencesHelperProvider.get(), databaseHelperProvider.get(), promoFactoryProvider.get(), trackServiceProvider.get());
  }

  public static InAppNotificationCenter_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider, Provider<PromoFactory> promoFactoryProvider,
      Provider<TrackService> trackServiceProvider) {
    // The providers are only stored here and none is called, so nothing is built until get runs.
    return new InAppNotificationCenter_Factory(contextProvider, preferencesHelperProvider, databaseHelperProvider, promoFactoryProvider, trackServiceProvider);
  }

  public static InAppNotificationCenter newInstance(Context context,
      PreferencesHelper preferencesHelper, DatabaseHelper databaseHelper,
      PromoFactory promoFactory, TrackService trackService) {
    // This path skips all provider lookups, so the caller is responsible for passing every
    // dependency.
    return new InAppNotificationCenter(context, preferencesHelper, databaseHelper, promoFactory, trackService);
  }
}
