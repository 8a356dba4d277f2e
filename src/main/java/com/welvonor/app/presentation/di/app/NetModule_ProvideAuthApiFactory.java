/*
 * Supplies an AuthService to the graph by taking a Context, an OkHttpClient.Builder and a
 * LocaleHelper from their providers and passing them to NetModule.provideAuthApi. A component
 * holds the instance made by create() and calls get(), while the static provideAuthApi accepts
 * ready values directly; both routes end in the same null check.
 */
package com.welvonor.app.presentation.di.app;

import android.content.Context;

import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.remote.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideAuthApiFactory implements Factory<AuthService> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient.Builder> okHttpClientProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  public NetModule_ProvideAuthApiFactory(NetModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient.Builder> okHttpClientProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  @Override
  public AuthService get() {
    // Each call reads all three providers again, in parameter order, and asks the module again;
    // this class caches nothing.
    return provideAuthApi(module, contextProvider.get(), okHttpClientProvider.get(), localeHelperProvider.get());
  }

  public static NetModule_ProvideAuthApiFactory create(NetModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient.Builder> okHttpClientProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    return new NetModule_ProvideAuthApiFactory(module, contextProvider, okHttpClientProvider, localeHelperProvider);
  }

  public static AuthService provideAuthApi(NetModule instance, Context context,
      OkHttpClient.Builder okHttpClient, LocaleHelper localeHelper) {
    // A null from the module becomes a NullPointerException with this message, so it never reaches
    // the injection site.
    return Preconditions.checkNotNull(instance.provideAuthApi(context, okHttpClient, localeHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
