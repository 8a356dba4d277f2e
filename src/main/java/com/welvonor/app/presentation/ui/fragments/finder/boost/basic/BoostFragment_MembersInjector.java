/*
 * Fills the injectable fields of an existing BoostFragment from ten providers kept since
 * construction. Either the constructor or create stores the providers. Each injectMembers call
 * then asks every provider for a value in a fixed order: the android injector first, then the
 * seven BaseFragment fields, then the presenter and funnel response declared on BoostFragment
 * itself. The two static inject methods write a single field straight onto the fragment. They need
 * no provider set, so code that already holds a value can set it directly.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost.basic;

import android.content.Context;

import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BoostFragment_MembersInjector implements MembersInjector<BoostFragment> {
  /**
   * Providers, not values, are kept, so each injectMembers call runs get() again; whether two
   * fragments share one object depends only on how the binding behind each provider is scoped.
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
   * Supplies the presenter that injectBoostPresenter places in the fragment's boostPresenter
   * field.
   */
  private final Provider<BoostPresenter> boostPresenterProvider;

  /**
   * Supplies the funnel response placed in the fragment's funnelResponse field; it is requested
   * fresh on every injection.
   */
  private final Provider<FunnelResponse> funnelResponseProvider;

  /**
   * Argument order is significant: every provider is stored in the field of the same type and
   * name, and swapping two providers of the same type would go unnoticed by the compiler.
   */
  public BoostFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<BoostPresenter> boostPresenterProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.boostPresenterProvider = boostPresenterProvider;
    this.funnelResponseProvider = funnelResponseProvider;
  }

  /**
   * Does the same work as the constructor but returns the MembersInjector interface, so callers
   * depend only on injectMembers.
   */
  public static MembersInjector<BoostFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<BoostPresenter> boostPresenterProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    return new BoostFragment_MembersInjector(androidInjectorProvider, mContextProvider, 
        mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, 
        mPreferencesHelperProvider, mLocaleHelperProvider, boostPresenterProvider, funnelResponseProvider);
  }

  @Override
  public void injectMembers(BoostFragment instance) {
    // Fields are set from the top of the class hierarchy down, so the base fields are already set
    // when this fragment's own fields are written. If any provider throws, the fields before it
    // stay set and those after it are left untouched.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // BaseFragment's own injector writes the shared base fields, so the same code serves every
    // fragment that extends BaseFragment.
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // Only these last two assignments belong to BoostFragment itself; the earlier calls only hand
    // values to the base class injectors.
    injectBoostPresenter(instance, boostPresenterProvider.get());
    injectFunnelResponse(instance, funnelResponseProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null argument is stored as is. The field
   * must therefore be visible from this package.
   */
  public static void injectBoostPresenter(BoostFragment instance, BoostPresenter boostPresenter) {
    instance.boostPresenter = boostPresenter;
  }

  public static void injectFunnelResponse(BoostFragment instance, FunnelResponse funnelResponse) {
    instance.funnelResponse = funnelResponse;
  }
}
