/*
 * Maps the FunnelRefresher interface to an implementation. Each get() fetches a
 * FunnelRefresherImpl from its provider and hands it to DataModule.provideFunnelRefresher, whose
 * result becomes the FunnelRefresher that consumers receive. A null return is stopped by
 * Preconditions.
 */
package com.welvonor.app.presentation.di.app;

import com.welvonor.app.domain.funnel.FunnelRefresher;
import com.welvonor.app.domain.funnel.FunnelRefresherImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideFunnelRefresherFactory implements Factory<FunnelRefresher> {
  private final DataModule module;

  private final Provider<FunnelRefresherImpl> funnelRefresherProvider;

  public DataModule_ProvideFunnelRefresherFactory(DataModule module,
      Provider<FunnelRefresherImpl> funnelRefresherProvider) {
    this.module = module;
    this.funnelRefresherProvider = funnelRefresherProvider;
  }

  @Override
  public FunnelRefresher get() {
    return provideFunnelRefresher(module, funnelRefresherProvider.get());
  }

  public static DataModule_ProvideFunnelRefresherFactory create(DataModule module,
      Provider<FunnelRefresherImpl> funnelRefresherProvider) {
    return new DataModule_ProvideFunnelRefresherFactory(module, funnelRefresherProvider);
  }

  /**
   * Static helper that takes the implementation directly. Preconditions raises a
   * NullPointerException with the given message when the module returns null.
   */
  public static FunnelRefresher provideFunnelRefresher(DataModule instance,
      FunnelRefresherImpl funnelRefresher) {
    return Preconditions.checkNotNull(instance.provideFunnelRefresher(funnelRefresher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
