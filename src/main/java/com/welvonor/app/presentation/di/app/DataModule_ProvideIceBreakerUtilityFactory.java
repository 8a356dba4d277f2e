/*
 * Produces an IceBreakerUtility from a preferences helper and the API service through
 * DataModule.provideIceBreakerUtility. Both dependencies are looked up when get() runs,
 * preferences first and then the API service, so building this factory does not create either one.
 * A null from the module fails with a NullPointerException.
 */
package com.welvonor.app.presentation.di.app;

import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.utility.IceBreakerUtility;
import com.welvonor.app.data.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideIceBreakerUtilityFactory implements Factory<IceBreakerUtility> {
  private final DataModule module;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiService> apiServiceProvider;

  public DataModule_ProvideIceBreakerUtilityFactory(DataModule module,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * If preferencesHelperProvider throws, apiServiceProvider is never asked. Both lookups are
   * repeated on every call.
   */
  @Override
  public IceBreakerUtility get() {
    return provideIceBreakerUtility(module, preferencesHelperProvider.get(), apiServiceProvider.get());
  }

  public static DataModule_ProvideIceBreakerUtilityFactory create(DataModule module,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiService> apiServiceProvider) {
    return new DataModule_ProvideIceBreakerUtilityFactory(module, preferencesHelperProvider, apiServiceProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the utility without providers. The
   * non-null check still applies.
   */
  public static IceBreakerUtility provideIceBreakerUtility(DataModule instance,
      PreferencesHelper preferencesHelper, ApiService apiService) {
    return Preconditions.checkNotNull(instance.provideIceBreakerUtility(preferencesHelper, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
