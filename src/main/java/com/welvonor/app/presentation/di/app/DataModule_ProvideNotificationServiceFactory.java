/*
 * Creates the NotificationServiceImpl by passing a Context from contextProvider to
 * DataModule.provideNotificationService. The binding is to the concrete class, not an interface,
 * so consumers inject NotificationServiceImpl itself. A null result is rejected by Preconditions.
 */
package com.welvonor.app.presentation.di.app;

import android.content.Context;

import com.welvonor.app.data.fcm.creators.NotificationServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideNotificationServiceFactory implements Factory<NotificationServiceImpl> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideNotificationServiceFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationServiceImpl get() {
    return provideNotificationService(module, contextProvider.get());
  }

  public static DataModule_ProvideNotificationServiceFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideNotificationServiceFactory(module, contextProvider);
  }

  /**
   * Usable without providers when a Context is already available. A null return from the module
   * raises a NullPointerException with this message.
   */
  public static NotificationServiceImpl provideNotificationService(DataModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideNotificationService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
