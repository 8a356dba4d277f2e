/*
 * Fills the injectable fields of a MutualsOnStartFragment from nine Dagger providers. The
 * providers are passed in once, through the constructor or create, and kept as final fields. Each
 * call to injectMembers then asks every provider for a value and writes it into the fragment. The
 * Dagger Android injector goes in first, then the seven inherited fields through
 * BaseFragment_MembersInjector, and last the fragment's own presenter.
 */
package com.welvonor.app.presentation.ui.fragments.mutual;

import android.content.Context;

import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field. The providers are read only at injection time, so a
 * provider that cannot supply a value fails inside injectMembers, not when this injector is built.
 */
public final class MutualsOnStartFragment_MembersInjector implements MembersInjector<MutualsOnStartFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Supplies the one field set by this class's own setter rather than through the base-class
   * injector.
   */
  private final Provider<MutualsOnStartPresenter> mutualsOnStartPresenterProvider;

  public MutualsOnStartFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<MutualsOnStartPresenter> mutualsOnStartPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.mutualsOnStartPresenterProvider = mutualsOnStartPresenterProvider;
  }

  /**
   * Static factory that passes its arguments straight to the constructor, so callers hold the
   * result only through the MembersInjector interface.
   */
  public static MembersInjector<MutualsOnStartFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<MutualsOnStartPresenter> mutualsOnStartPresenterProvider) {
    return new MutualsOnStartFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, mutualsOnStartPresenterProvider);
  }

  @Override
  public void injectMembers(MutualsOnStartFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    injectMutualsOnStartPresenter(instance, mutualsOnStartPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mutualsOnStartPresenter must be visible to this class within the
   * same package. Because the method is static, a caller can also set a presenter by hand without
   * any providers.
   */
  public static void injectMutualsOnStartPresenter(MutualsOnStartFragment instance,
      MutualsOnStartPresenter mutualsOnStartPresenter) {
    instance.mutualsOnStartPresenter = mutualsOnStartPresenter;
  }
}
