/*
 * Supplies a FunnelResponse by handing the PreferencesHelper from its provider to
 * SupportModule.provideFunnelSettings; get() resolves the provider, and the static
 * provideFunnelSettings forwards to the module and rejects a null result.
 */
package com.welvonor.app.presentation.di.app;

import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvideFunnelSettingsFactory implements Factory<FunnelResponse> {
  private final SupportModule module;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public SupportModule_ProvideFunnelSettingsFactory(SupportModule module,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public FunnelResponse get() {
    // The settings are requested from the module on each get(), so a caller holding this factory
    // gets whatever the module returns at that moment, not a copy kept here.
    return provideFunnelSettings(module, preferencesHelperProvider.get());
  }

  public static SupportModule_ProvideFunnelSettingsFactory create(SupportModule module,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new SupportModule_ProvideFunnelSettingsFactory(module, preferencesHelperProvider);
  }

  public static FunnelResponse provideFunnelSettings(SupportModule instance,
      PreferencesHelper preferencesHelper) {
    return Preconditions.checkNotNull(instance.provideFunnelSettings(preferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
