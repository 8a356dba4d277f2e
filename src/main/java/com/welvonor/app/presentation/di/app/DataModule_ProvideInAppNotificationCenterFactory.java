/*
 * Builds the InAppNotificationCenter from five dependencies: a Context, preference and database
 * helpers, a PromoFactory and the track service. The constructor only stores the module and
 * providers. Each get() resolves all five in parameter order and passes them to
 * DataModule.provideInAppNotificationCenter. The billing wrapper factory takes an
 * InAppNotificationCenter provider, so a billing lookup can run this factory as well.
 */
package com.welvonor.app.presentation.di.app;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Carries no state beyond the module and providers, so get() can be called repeatedly. Each call
 * performs all five lookups again.
 */
public final class DataModule_ProvideInAppNotificationCenterFactory implements Factory<InAppNotificationCenter> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<PromoFactory> promoFactoryProvider;

  private final Provider<TrackService> trackServiceProvider;

  /**
   * Providers are matched to fields only by position, so passing two of the same generic shape in
   * the wrong order would still compile when the types agree.
   */
  public DataModule_ProvideInAppNotificationCenterFactory(DataModule module,
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider, Provider<PromoFactory> promoFactoryProvider,
      Provider<TrackService> trackServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.promoFactoryProvider = promoFactoryProvider;
    this.trackServiceProvider = trackServiceProvider;
  }

  /**
   * Lookups run left to right: Context, preferences, database, promo factory, track service. An
   * exception from one skips the rest and the module call.
   */
  @Override
  public InAppNotificationCenter get() {
    return provideInAppNotificationCenter(module, contextProvider.get(), preferencesHelperProvider.get(), databaseHelperProvider.get(), promoFactoryProvider.get(), trackServiceProvider.get());
  }

  public static DataModule_ProvideInAppNotificationCenterFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider, Provider<PromoFactory> promoFactoryProvider,
      Provider<TrackService> trackServiceProvider) {
    return new DataModule_ProvideInAppNotificationCenterFactory(module, contextProvider, preferencesHelperProvider, databaseHelperProvider, promoFactoryProvider, trackServiceProvider);
  }

  /**
   * Static entry that needs the five values already built. A null result from the module is turned
   * into a NullPointerException with the message shown.
   */
  public static InAppNotificationCenter provideInAppNotificationCenter(DataModule instance,
      Context context, PreferencesHelper preferencesHelper, DatabaseHelper databaseHelper,
      PromoFactory promoFactory, TrackService trackService) {
    return Preconditions.checkNotNull(instance.provideInAppNotificationCenter(context, preferencesHelper, databaseHelper, promoFactory, trackService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
