/*
 * Fills the dependency fields of an already constructed PuzzleFunnelFragment, following Dagger's
 * MembersInjector contract. Nine providers are captured up front, and injectMembers draws one
 * value from each and writes it into the fragment. The Android injector is written first, then the
 * seven service and helper fields through BaseFragment_MembersInjector, and the presenter last.
 * Only providers are stored, not values, so every injection asks each provider again; whether that
 * returns a shared or a new object depends on how the provider was bound.
 */
package com.welvonor.app.presentation.ui.fragments.puzzle.fragment;

import android.content.Context;

import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.fragments.puzzle.mvp.PuzzleFunnelPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PuzzleFunnelFragment_MembersInjector implements MembersInjector<PuzzleFunnelFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  private final Provider<PuzzleFunnelPresenter> presenterProvider;

  /**
   * Only stores the providers and never calls get here, so no dependency is built until
   * injectMembers runs. Each parameter has a distinct Provider type, so passing arguments in the
   * wrong order fails to compile.
   */
  public PuzzleFunnelFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<PuzzleFunnelPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point that does the same as the constructor, taking the same nine providers in
   * the same order.
   */
  public static MembersInjector<PuzzleFunnelFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<PuzzleFunnelPresenter> presenterProvider) {
    return new PuzzleFunnelFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, presenterProvider);
  }

  /**
   * Each call performs exactly nine get() calls, one per provider, and assigns the results in a
   * fixed order. Injecting the same fragment twice overwrites every field with whatever the
   * providers return on the second call.
   */
  @Override
  public void injectMembers(PuzzleFunnelFragment instance) {
    // The dispatching injector is set before anything else, so the DaggerFragment part of the
    // object is ready before the fields declared in BaseFragment are written.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The seven base fields are written through BaseFragment_MembersInjector, so the rule for how
    // each field is assigned lives in that class, not here.
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // The presenter is assigned only after all base fields are set. It is the single field this
    // injector writes directly rather than through a base-class injector.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static, so the presenter field can be set without building an injector. The value
   * is assigned as given, with no null check, so a null presenter is stored unchanged.
   */
  public static void injectPresenter(PuzzleFunnelFragment instance,
      PuzzleFunnelPresenter presenter) {
    instance.presenter = presenter;
  }
}
