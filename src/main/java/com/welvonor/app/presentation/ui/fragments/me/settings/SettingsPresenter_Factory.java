/*
 * Builds SettingsPresenter objects on request. The eight providers are held unqueried until get()
 * is called. get() then asks each of them for a value and passes the results to newInstance, which
 * calls the presenter constructor in the same argument order. newInstance is static and public, so
 * the presenter can also be built from plain values without any providers.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.domain.SettingsInteractor;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.routing.MainRouter;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<MainRouter> mainRouterProvider;

  private final Provider<Context> mContextProvider;

  /**
   * Declared as Provider<Integer>, but newInstance takes a primitive int. The boxed value is
   * unboxed inside get(), so a provider returning null would throw NullPointerException there.
   */
  private final Provider<Integer> screenProvider;

  private final Provider<SettingsInteractor> mInteractorProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<InAppNotificationCenter> notificationCenterProvider;

  private final Provider<PromoFactory> mPromoFactoryProvider;

  public SettingsPresenter_Factory(Provider<MainRouter> mainRouterProvider,
      Provider<Context> mContextProvider, Provider<Integer> screenProvider,
      Provider<SettingsInteractor> mInteractorProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<InAppNotificationCenter> notificationCenterProvider,
      Provider<PromoFactory> mPromoFactoryProvider) {
    this.mainRouterProvider = mainRouterProvider;
    this.mContextProvider = mContextProvider;
    this.screenProvider = screenProvider;
    this.mInteractorProvider = mInteractorProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.notificationCenterProvider = notificationCenterProvider;
    this.mPromoFactoryProvider = mPromoFactoryProvider;
  }

  /**
   * Returns a newly constructed presenter on every call; this class keeps no cached instance. All
   * eight providers are queried each time, in field order, before construction.
   */
  @Override
  public SettingsPresenter get() {
    return newInstance(mainRouterProvider.get(), mContextProvider.get(), screenProvider.get(), mInteractorProvider.get(), mDatabaseHelperProvider.get(), mPreferencesHelperProvider.get(), notificationCenterProvider.get(), mPromoFactoryProvider.get());
  }

  public static SettingsPresenter_Factory create(Provider<MainRouter> mainRouterProvider,
      Provider<Context> mContextProvider, Provider<Integer> screenProvider,
      Provider<SettingsInteractor> mInteractorProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<InAppNotificationCenter> notificationCenterProvider,
      Provider<PromoFactory> mPromoFactoryProvider) {
    return new SettingsPresenter_Factory(mainRouterProvider, mContextProvider, screenProvider, mInteractorProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, notificationCenterProvider, mPromoFactoryProvider);
  }

  /**
   * The parameter order here must match the SettingsPresenter constructor exactly. Context and the
   * helper types differ, so mismatches would fail to compile, but two parameters of the same type
   * would not.
   */
  public static SettingsPresenter newInstance(MainRouter mainRouter, Context context, int screen,
      SettingsInteractor mInteractor, DatabaseHelper mDatabaseHelper,
      PreferencesHelper mPreferencesHelper, InAppNotificationCenter notificationCenter,
      PromoFactory mPromoFactory) {
    return new SettingsPresenter(mainRouter, context, screen, mInteractor, mDatabaseHelper, mPreferencesHelper, notificationCenter, mPromoFactory);
  }
}
