/*
 * Supplies a FiltersFetcher to Dagger by calling DataFetchModule.provideFiltersFetcher with a
 * Context taken from a provider. The instance method get() and the static provideFiltersFetcher
 * both run the same null check, so callers can build the object with or without holding a factory.
 */
package com.welvonor.app.presentation.di.dataFetcher;

import android.content.Context;

import com.welvonor.app.data.util.dataFetcher.fetcher.impl.FiltersFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataFetchModule_ProvideFiltersFetcherFactory
    implements Factory<FiltersFetcher> {
  private final DataFetchModule module;

  private final Provider<Context> contextProvider;

  public DataFetchModule_ProvideFiltersFetcherFactory(DataFetchModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FiltersFetcher get() {
    // Asks the context provider on every call and caches nothing, so each get() may return a new
    // fetcher, depending on the module method.
    return provideFiltersFetcher(module, contextProvider.get());
  }

  public static DataFetchModule_ProvideFiltersFetcherFactory create(DataFetchModule module,
      Provider<Context> contextProvider) {
    return new DataFetchModule_ProvideFiltersFetcherFactory(module, contextProvider);
  }

  public static FiltersFetcher provideFiltersFetcher(DataFetchModule instance, Context context) {
    // Throws NullPointerException with this message if the module returns null, because the
    // provider method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideFiltersFetcher(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
