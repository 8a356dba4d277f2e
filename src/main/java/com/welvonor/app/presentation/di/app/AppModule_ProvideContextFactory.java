/*
 * Supplies an Android Context by passing the application object from appProvider to
 * AppModule.provideContext and refusing a null result. The application object is fetched only when
 * get() is called, not at construction.
 */
package com.welvonor.app.presentation.di.app;

import android.content.Context;

import com.welvonor.app.presentation.BaseAppDelegateImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<BaseAppDelegateImpl> appProvider;

  public AppModule_ProvideContextFactory(AppModule module,
      Provider<BaseAppDelegateImpl> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, appProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module,
      Provider<BaseAppDelegateImpl> appProvider) {
    return new AppModule_ProvideContextFactory(module, appProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message when the
   * module method returns null, so callers never receive a null Context.
   */
  public static Context provideContext(AppModule instance, BaseAppDelegateImpl app) {
    return Preconditions.checkNotNull(instance.provideContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
