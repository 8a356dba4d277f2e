/*
 * Fills the injectable fields of a FinderFilterBottomSheetDialog from ten providers stored at
 * construction. injectMembers first sets the fields inherited from DaggerFragment and BaseFragment
 * through those classes' injectors. It then sets the dialog's own presenter and preferencesHelper
 * through the static methods below, which can also be called alone. Each provider's get() runs
 * only during injectMembers.
 */
package com.welvonor.app.presentation.ui.dialogs.filters;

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

public final class FinderFilterBottomSheetDialog_MembersInjector implements MembersInjector<FinderFilterBottomSheetDialog> {
  /**
   * Supplies the android injector field declared on the DaggerFragment base.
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
   * Supplies the dialog's presenter field. A fresh presenter or a shared one may come back,
   * depending on how the binding is scoped.
   */
  private final Provider<FinderFilterPresenter> presenterProvider;

  /**
   * Separate from mPreferencesHelperProvider. This one fills the dialog's own preferencesHelper
   * field, while the other fills BaseFragment's mPreferencesHelper. The two may or may not yield
   * the same object.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * PreferencesHelper is taken twice. Swapping the base-class provider with the dialog-level one
   * would compile but would cross the two fields.
   */
  public FinderFilterBottomSheetDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<FinderFilterPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.presenterProvider = presenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Static entry point with the same ten providers in the same order as the constructor.
   */
  public static MembersInjector<FinderFilterBottomSheetDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<FinderFilterPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new FinderFilterBottomSheetDialog_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(FinderFilterBottomSheetDialog instance) {
    // Inherited fields are set first, then the dialog's two own fields, so all ten are assigned
    // once injectMembers returns.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // The presenter is resolved here, so any dependencies it needs are created or looked up at
    // injection time.
    injectPresenter(instance, presenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Assigns the field directly, so the dialog's presenter field cannot be private.
   */
  public static void injectPresenter(FinderFilterBottomSheetDialog instance,
      FinderFilterPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Sets only the dialog's own preferencesHelper field. It leaves the inherited mPreferencesHelper
   * untouched.
   */
  public static void injectPreferencesHelper(FinderFilterBottomSheetDialog instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
