/*
 * Fills every injected field of a PhotoViewFragment by walking down its class hierarchy.
 * injectMembers first sets the Android injector through DaggerFragment_MembersInjector. It then
 * sets seven services through BaseFragment_MembersInjector. Last come the fragment's own
 * notification center and promo factory, set via the static setters at the end. Ten providers are
 * kept from construction and each is read once per injection, so calling injectMembers again
 * reassigns all ten fields from new get() results.
 */
package com.welvonor.app.presentation.ui.fragments.photoview;

import android.content.Context;

import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PhotoViewFragment_MembersInjector implements MembersInjector<PhotoViewFragment> {
  /**
   * Feeds the DaggerFragment base, whose dispatching injector serves child fragments that ask
   * their parent for injection.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Only this provider and the next target fields declared on PhotoViewFragment itself; the other
   * eight fill base classes.
   */
  private final Provider<InAppNotificationCenter> notificationCenterProvider;

  private final Provider<PromoFactory> promoFactoryProvider;

  /**
   * Argument order follows the class hierarchy: framework injector first, base-class services
   * next, own fields last. All ten types differ, so a swapped argument fails to compile.
   */
  public PhotoViewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<InAppNotificationCenter> notificationCenterProvider,
      Provider<PromoFactory> promoFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.notificationCenterProvider = notificationCenterProvider;
    this.promoFactoryProvider = promoFactoryProvider;
  }

  /**
   * Builds a new injector on each call; no instance is cached.
   */
  public static MembersInjector<PhotoViewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<InAppNotificationCenter> notificationCenterProvider,
      Provider<PromoFactory> promoFactoryProvider) {
    return new PhotoViewFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, notificationCenterProvider, promoFactoryProvider);
  }

  @Override
  public void injectMembers(PhotoViewFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    injectNotificationCenter(instance, notificationCenterProvider.get());
    injectPromoFactory(instance, promoFactoryProvider.get());
  }

  /**
   * Writes the field directly, so notificationCenter must stay non-private and visible to this
   * package; renaming or hiding it breaks this setter.
   */
  public static void injectNotificationCenter(PhotoViewFragment instance,
      InAppNotificationCenter notificationCenter) {
    instance.notificationCenter = notificationCenter;
  }

  /**
   * Same direct write for promoFactory; a null from the provider is stored as is.
   */
  public static void injectPromoFactory(PhotoViewFragment instance, PromoFactory promoFactory) {
    instance.promoFactory = promoFactory;
  }
}
