/*
 * Supplies the PromoFactory from PromoModule.providePromoFactory, which takes no dependencies, so
 * get() and the static method only forward to the module and fail with a NullPointerException on a
 * null result.
 */
package com.welvonor.app.presentation.di.app;

import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromoModule_ProvidePromoFactoryFactory implements Factory<PromoFactory> {
  private final PromoModule module;

  public PromoModule_ProvidePromoFactoryFactory(PromoModule module) {
    this.module = module;
  }

  @Override
  public PromoFactory get() {
    // The module is asked again on every get().
    return providePromoFactory(module);
  }

  public static PromoModule_ProvidePromoFactoryFactory create(PromoModule module) {
    return new PromoModule_ProvidePromoFactoryFactory(module);
  }

  public static PromoFactory providePromoFactory(PromoModule instance) {
    return Preconditions.checkNotNull(instance.providePromoFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
