/*
 * Injects the generic BaseRegStepFragment for any configuration type T that extends
 * RegScreenConfiguration. T only flows through to the fragment type; neither the providers nor the
 * setter depend on it. One static injectTrackingService therefore serves every step fragment, and
 * the step injectors in the fragments package call it rather than writing the field themselves.
 */
package com.welvonor.app.auth.registration.common;

import com.welvonor.app.auth.domain.AuthTrackService;
import com.welvonor.app.auth.registration.data.RegScreenConfiguration;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseRegStepFragment_MembersInjector<T extends RegScreenConfiguration> implements MembersInjector<BaseRegStepFragment<T>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthTrackService> trackingServiceProvider;

  public BaseRegStepFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  /**
   * Generic factory. T is inferred at the call site from the expected MembersInjector type and has
   * no effect at run time because of erasure.
   */
  public static <T extends RegScreenConfiguration> MembersInjector<BaseRegStepFragment<T>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthTrackService> trackingServiceProvider) {
    return new BaseRegStepFragment_MembersInjector<T>(androidInjectorProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(BaseRegStepFragment<T> instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  public static <T extends RegScreenConfiguration> void injectTrackingService(
      BaseRegStepFragment<T> instance, AuthTrackService trackingService) {
    instance.trackingService = trackingService;
  }
}
