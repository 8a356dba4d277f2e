/*
 * Builds a SocketConnection for Dagger by delegating to SocketModule.providesSocketService. Each
 * call to get() pulls a Context, a PreferencesHelper and a DatabaseHelper from their providers. It
 * then passes them, with the module instance, to the static helper, which rejects a null result.
 * Any caching comes from how the component wraps this factory; the factory itself keeps no state
 * beyond its inputs.
 */
package com.welvonor.app.presentation.di.services;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.service.SocketConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocketModule_ProvidesSocketServiceFactory implements Factory<SocketConnection> {
  private final SocketModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public SocketModule_ProvidesSocketServiceFactory(SocketModule module,
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public SocketConnection get() {
    // The providers are queried on every call, in argument order with the context first. No result
    // is kept between calls.
    return providesSocketService(module, contextProvider.get(), preferencesHelperProvider.get(), databaseHelperProvider.get());
  }

  public static SocketModule_ProvidesSocketServiceFactory create(SocketModule module,
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new SocketModule_ProvidesSocketServiceFactory(module, contextProvider, preferencesHelperProvider, databaseHelperProvider);
  }

  public static SocketConnection providesSocketService(SocketModule instance, Context context,
      PreferencesHelper preferencesHelper, DatabaseHelper databaseHelper) {
    // If the module method returns null, this throws NullPointerException with the given message
    // instead of handing null to the injection site.
    return Preconditions.checkNotNull(instance.providesSocketService(context, preferencesHelper, databaseHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
