/*
 * Binds the OwnerRefresher interface to an implementation. Each get() asks refresherProvider for
 * an OwnerRefresherImpl, passes it to DataModule.provideOwnerRefresher and returns the result
 * typed as the interface. A null return fails fast.
 */
package com.welvonor.app.presentation.di.app;

import com.welvonor.app.domain.user.OwnerRefresher;
import com.welvonor.app.domain.user.OwnerRefresherImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideOwnerRefresherFactory implements Factory<OwnerRefresher> {
  private final DataModule module;

  private final Provider<OwnerRefresherImpl> refresherProvider;

  public DataModule_ProvideOwnerRefresherFactory(DataModule module,
      Provider<OwnerRefresherImpl> refresherProvider) {
    this.module = module;
    this.refresherProvider = refresherProvider;
  }

  @Override
  public OwnerRefresher get() {
    return provideOwnerRefresher(module, refresherProvider.get());
  }

  public static DataModule_ProvideOwnerRefresherFactory create(DataModule module,
      Provider<OwnerRefresherImpl> refresherProvider) {
    return new DataModule_ProvideOwnerRefresherFactory(module, refresherProvider);
  }

  /**
   * Static helper taking the implementation directly. The module's return value, checked for null,
   * is the OwnerRefresher that consumers see.
   */
  public static OwnerRefresher provideOwnerRefresher(DataModule instance,
      OwnerRefresherImpl refresher) {
    return Preconditions.checkNotNull(instance.provideOwnerRefresher(refresher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
