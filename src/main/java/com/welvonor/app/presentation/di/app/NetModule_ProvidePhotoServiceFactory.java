/*
 * Supplies the UploadMediaService by resolving a Context, an OkHttpClient.Builder, a
 * PreferencesHelper and a LocaleHelper and passing them to NetModule.providePhotoService. get() is
 * the component-facing path and create() the way a component builds this factory, while the static
 * providePhotoService serves callers that already hold the values. Both paths reject a null
 * service.
 */
package com.welvonor.app.presentation.di.app;

import android.content.Context;

import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.UploadMediaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvidePhotoServiceFactory implements Factory<UploadMediaService> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient.Builder> okHttpClientProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  /**
   * Keeps the module and the four providers without resolving them; nothing is read until get().
   */
  public NetModule_ProvidePhotoServiceFactory(NetModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient.Builder> okHttpClientProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  @Override
  public UploadMediaService get() {
    // Unlike the auth and track factories, this one also needs a PreferencesHelper, read third,
    // between the builder and the LocaleHelper; the argument order must match providePhotoService
    // exactly.
    return providePhotoService(module, contextProvider.get(), okHttpClientProvider.get(), preferencesHelperProvider.get(), localeHelperProvider.get());
  }

  public static NetModule_ProvidePhotoServiceFactory create(NetModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient.Builder> okHttpClientProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    return new NetModule_ProvidePhotoServiceFactory(module, contextProvider, okHttpClientProvider, preferencesHelperProvider, localeHelperProvider);
  }

  public static UploadMediaService providePhotoService(NetModule instance, Context context,
      OkHttpClient.Builder okHttpClient, PreferencesHelper preferencesHelper,
      LocaleHelper localeHelper) {
    // A null return from the module becomes a NullPointerException with this message instead of an
    // unset field in the consumer.
    return Preconditions.checkNotNull(instance.providePhotoService(context, okHttpClient, preferencesHelper, localeHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
