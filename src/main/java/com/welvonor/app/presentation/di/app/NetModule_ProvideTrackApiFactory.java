/*
 * Supplies a TrackService by reading a Context, an OkHttpClient.Builder and a LocaleHelper from
 * their providers and passing them to NetModule.provideTrackApi. create() builds the factory a
 * component keeps, get() resolves the providers on demand, and the static provideTrackApi performs
 * the module call and a null check.
 */
package com.welvonor.app.presentation.di.app;

import android.content.Context;

import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideTrackApiFactory implements Factory<TrackService> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient.Builder> okHttpClientProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  /**
   * The providers are stored unresolved, so building this factory does not yet create a client
   * builder or touch the context.
   */
  public NetModule_ProvideTrackApiFactory(NetModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient.Builder> okHttpClientProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  @Override
  public TrackService get() {
    // Every call resolves the providers again and calls the module again; any sharing of the
    // result depends on scoping outside this class.
    return provideTrackApi(module, contextProvider.get(), okHttpClientProvider.get(), localeHelperProvider.get());
  }

  public static NetModule_ProvideTrackApiFactory create(NetModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient.Builder> okHttpClientProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    return new NetModule_ProvideTrackApiFactory(module, contextProvider, okHttpClientProvider, localeHelperProvider);
  }

  public static TrackService provideTrackApi(NetModule instance, Context context,
      OkHttpClient.Builder okHttpClient, LocaleHelper localeHelper) {
    // Rejects a null TrackService with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideTrackApi(context, okHttpClient, localeHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
