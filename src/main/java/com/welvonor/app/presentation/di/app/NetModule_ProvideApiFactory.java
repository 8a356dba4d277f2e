/*
 * Creates the ApiService used by the billing wrapper and ice breaker factories. It takes a
 * Context, an OkHttpClient.Builder and a LocaleHelper, and passes them to NetModule.provideApi.
 * The module receives a builder rather than a built client, so any client settings and the build
 * itself happen inside provideApi. All three values are looked up on each get(), and a null result
 * is rejected.
 */
package com.welvonor.app.presentation.di.app;

import android.content.Context;

import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideApiFactory implements Factory<ApiService> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies OkHttpClient.Builder objects, not clients. The name says client, but the type is the
   * builder.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  public NetModule_ProvideApiFactory(NetModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient.Builder> okHttpClientProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  /**
   * Order of lookups is Context, builder, LocaleHelper. If one throws, the later ones and
   * provideApi are skipped.
   */
  @Override
  public ApiService get() {
    return provideApi(module, contextProvider.get(), okHttpClientProvider.get(), localeHelperProvider.get());
  }

  public static NetModule_ProvideApiFactory create(NetModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient.Builder> okHttpClientProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    return new NetModule_ProvideApiFactory(module, contextProvider, okHttpClientProvider, localeHelperProvider);
  }

  /**
   * Static entry that takes the three dependencies directly. The null check turns a null
   * ApiService from the module into a NullPointerException carrying the message shown.
   */
  public static ApiService provideApi(NetModule instance, Context context,
      OkHttpClient.Builder okHttpClient, LocaleHelper localeHelper) {
    return Preconditions.checkNotNull(instance.provideApi(context, okHttpClient, localeHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
