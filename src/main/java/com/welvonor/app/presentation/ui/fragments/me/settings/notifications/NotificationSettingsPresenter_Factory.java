/*
 * Builds NotificationSettingsPresenter objects for Dagger's Factory from providers of a Context, a
 * PreferencesHelper and a NotificationSettingsInteractor. get pulls a value from each provider and
 * passes the three to newInstance, which calls the presenter's constructor.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings.notifications;

import android.content.Context;

import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.domain.NotificationSettingsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsPresenter_Factory implements Factory<NotificationSettingsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<NotificationSettingsInteractor> interactorProvider;

  /**
   * Holds the three providers; nothing is built here.
   */
  public NotificationSettingsPresenter_Factory(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NotificationSettingsInteractor> interactorProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NotificationSettingsPresenter get() {
    // Each call constructs a new presenter, fetching a value from each provider.
    return newInstance(contextProvider.get(), preferencesHelperProvider.get(), interactorProvider.get());
  }

  /**
   * Static factory matching the constructor's parameter order.
   */
  public static NotificationSettingsPresenter_Factory create(
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NotificationSettingsInteractor> interactorProvider) {
    return new NotificationSettingsPresenter_Factory(contextProvider, preferencesHelperProvider, interactorProvider);
  }

  /**
   * Arguments follow the presenter constructor's order: context, preferences helper, then
   * interactor.
   */
  public static NotificationSettingsPresenter newInstance(Context context,
      PreferencesHelper preferencesHelper, NotificationSettingsInteractor interactor) {
    return new NotificationSettingsPresenter(context, preferencesHelper, interactor);
  }
}
