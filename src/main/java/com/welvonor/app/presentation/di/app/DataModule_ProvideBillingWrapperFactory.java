/*
 * Assembles the BillingWrapper, which has the widest dependency list among these factories: a
 * Context, the API and track services, preference, database and locale helpers, analytics
 * utilities and the in-app notification center. The constructor only records the module and eight
 * providers. Each get() asks all eight providers for values, in the order of the parameters, and
 * passes them to DataModule.provideBillingWrapper. A null result is rejected by Preconditions.
 */
package com.welvonor.app.presentation.di.app;

import android.content.Context;

import com.welvonor.app.billing.BillingWrapper;
import com.welvonor.app.data.AnalyticsUtilsImpl;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Some of the providers it depends on, such as the in-app notification center and preferences
 * helper, have their own factories here that need a Context too, so one get() can reach
 * contextProvider through more than one path.
 */
public final class DataModule_ProvideBillingWrapperFactory implements Factory<BillingWrapper> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<AnalyticsUtilsImpl> analyticsUtilsProvider;

  private final Provider<InAppNotificationCenter> inAppNotificationCenterProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  /**
   * The argument order must match the field order used by get(), since providers of different
   * types are matched only by position in the calls below.
   */
  public DataModule_ProvideBillingWrapperFactory(DataModule module,
      Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<AnalyticsUtilsImpl> analyticsUtilsProvider,
      Provider<InAppNotificationCenter> inAppNotificationCenterProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.inAppNotificationCenterProvider = inAppNotificationCenterProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  /**
   * Arguments are evaluated left to right, so contextProvider is asked first and
   * localeHelperProvider last. If any provider throws, the ones after it are never called and
   * provideBillingWrapper does not run. Each call repeats all eight lookups, so whether the
   * dependencies are shared objects depends on how those providers are scoped.
   */
  @Override
  public BillingWrapper get() {
    return provideBillingWrapper(module, contextProvider.get(), apiServiceProvider.get(), trackServiceProvider.get(), preferencesHelperProvider.get(), databaseHelperProvider.get(), analyticsUtilsProvider.get(), inAppNotificationCenterProvider.get(), localeHelperProvider.get());
  }

  /**
   * Same parameters and order as the constructor, which it simply calls.
   */
  public static DataModule_ProvideBillingWrapperFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<AnalyticsUtilsImpl> analyticsUtilsProvider,
      Provider<InAppNotificationCenter> inAppNotificationCenterProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    return new DataModule_ProvideBillingWrapperFactory(module, contextProvider, apiServiceProvider, trackServiceProvider, preferencesHelperProvider, databaseHelperProvider, analyticsUtilsProvider, inAppNotificationCenterProvider, localeHelperProvider);
  }

  /**
   * Static, so the module method can be used with dependencies already in hand. The module decides
   * what to build from the eight values. A null return is turned into a NullPointerException with
   * the message shown.
   */
  public static BillingWrapper provideBillingWrapper(DataModule instance, Context context,
      ApiService apiService, TrackService trackService, PreferencesHelper preferencesHelper,
      DatabaseHelper databaseHelper, AnalyticsUtilsImpl analyticsUtils,
      InAppNotificationCenter inAppNotificationCenter, LocaleHelper localeHelper) {
    return Preconditions.checkNotNull(instance.provideBillingWrapper(context, apiService, trackService, preferencesHelper, databaseHelper, analyticsUtils, inAppNotificationCenter, localeHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
