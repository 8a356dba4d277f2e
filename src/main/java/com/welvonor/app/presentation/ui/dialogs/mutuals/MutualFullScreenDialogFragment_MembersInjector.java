/*
 * Fills a MutualFullScreenDialogFragment with eight dependencies. Five of them are inherited from
 * BaseDialogFragment and three are declared on the fragment itself. Unlike the GDPR injectors,
 * this one sets no Android injector and no AuthService, and it takes the database helper first and
 * the context fifth. Each injectMembers call requests one value from every provider. It passes the
 * first five to BaseDialogFragment_MembersInjector and writes the notification center, funnel
 * response and locale helper through the static setters below.
 */
package com.welvonor.app.presentation.ui.dialogs.mutuals;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.dialogs.BaseDialogFragment_MembersInjector;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MutualFullScreenDialogFragment_MembersInjector implements MembersInjector<MutualFullScreenDialogFragment> {
  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<InAppNotificationCenter> notificationCenterProvider;

  private final Provider<FunnelResponse> funnelResponseProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers calls get() on each
   * one.
   */
  public MutualFullScreenDialogFragment_MembersInjector(
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<Context> mContextProvider,
      Provider<InAppNotificationCenter> notificationCenterProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mContextProvider = mContextProvider;
    this.notificationCenterProvider = notificationCenterProvider;
    this.funnelResponseProvider = funnelResponseProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  public static MembersInjector<MutualFullScreenDialogFragment> create(
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<Context> mContextProvider,
      Provider<InAppNotificationCenter> notificationCenterProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    return new MutualFullScreenDialogFragment_MembersInjector(mDatabaseHelperProvider, mPreferencesHelperProvider, mApiServiceProvider, mTrackServiceProvider, mContextProvider, notificationCenterProvider, funnelResponseProvider, localeHelperProvider);
  }

  /**
   * The base-dialog fields are set before the fragment's own three. A provider that throws stops
   * the sequence and leaves every field after it unset.
   */
  @Override
  public void injectMembers(MutualFullScreenDialogFragment instance) {
    // Only five values go through the base-dialog setters; the locale helper is passed to this
    // class's own setter instead.
    BaseDialogFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseDialogFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseDialogFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseDialogFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseDialogFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectNotificationCenter(instance, notificationCenterProvider.get());
    injectFunnelResponse(instance, funnelResponseProvider.get());
    injectLocaleHelper(instance, localeHelperProvider.get());
  }

  /**
   * Assigns the field directly, with no null check; a null instance throws NullPointerException.
   */
  public static void injectNotificationCenter(MutualFullScreenDialogFragment instance,
      InAppNotificationCenter notificationCenter) {
    instance.notificationCenter = notificationCenter;
  }

  /**
   * The fragment keeps the FunnelResponse the provider yields at injection time. A different value
   * from that provider later reaches the fragment only if it is injected again.
   */
  public static void injectFunnelResponse(MutualFullScreenDialogFragment instance,
      FunnelResponse funnelResponse) {
    instance.funnelResponse = funnelResponse;
  }

  /**
   * Sets the fragment's own localeHelper field; the locale helper is never handed to
   * BaseDialogFragment_MembersInjector.
   */
  public static void injectLocaleHelper(MutualFullScreenDialogFragment instance,
      LocaleHelper localeHelper) {
    instance.localeHelper = localeHelper;
  }
}
