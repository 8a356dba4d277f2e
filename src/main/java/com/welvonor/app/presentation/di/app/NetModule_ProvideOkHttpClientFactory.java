/*
 * Supplies an OkHttpClient.Builder, the same type the auth, photo and track factories take, built
 * by NetModule.provideOkHttpClient from a Context, a DatabaseHelper and a LocaleHelper. get()
 * resolves each dependency and hands it to the static provideOkHttpClient, which forwards to the
 * module and rejects a null result. Receivers get a builder, not a finished client.
 */
package com.welvonor.app.presentation.di.app;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient.Builder> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  /**
   * Only stores the module and providers; nothing is resolved until get() runs.
   */
  public NetModule_ProvideOkHttpClientFactory(NetModule module,
      Provider<Context> contextProvider, Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Providers are read in parameter order on every call, and the module is called anew each
    // time.
    return provideOkHttpClient(module, contextProvider.get(), mDatabaseHelperProvider.get(), localeHelperProvider.get());
  }

  public static NetModule_ProvideOkHttpClientFactory create(NetModule module,
      Provider<Context> contextProvider, Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    return new NetModule_ProvideOkHttpClientFactory(module, contextProvider, mDatabaseHelperProvider, localeHelperProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClient(NetModule instance, Context context,
      DatabaseHelper mDatabaseHelper, LocaleHelper localeHelper) {
    // A null builder is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(context, mDatabaseHelper, localeHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
