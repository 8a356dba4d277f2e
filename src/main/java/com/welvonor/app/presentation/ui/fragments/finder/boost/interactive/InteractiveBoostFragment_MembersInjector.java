/*
 * Sets the injectable fields of an existing InteractiveBoostFragment from ten stored providers.
 * The constructor and create only save the providers. injectMembers then asks each of them for a
 * value in this order: the android injector, the seven BaseFragment fields, then the presenter and
 * funnel response that belong to this fragment. injectPresenter and injectFunnelResponse each
 * assign one field directly, for callers that already have the value.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost.interactive;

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

public final class InteractiveBoostFragment_MembersInjector implements MembersInjector<InteractiveBoostFragment> {
  /**
   * Every field holds a provider rather than a value. Each injection calls get() again, so an
   * unscoped binding hands each fragment its own new object.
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
   * Supplies the InteractiveBoostPresenter assigned to the fragment's presenter field;
   * InteractiveBoostPresenter_Factory can serve as this provider.
   */
  private final Provider<InteractiveBoostPresenter> presenterProvider;

  /**
   * The same FunnelResponse binding also feeds InteractiveBoostPresenter_Factory, so the fragment
   * and its presenter see the same object only when that binding is scoped.
   */
  private final Provider<FunnelResponse> funnelResponseProvider;

  /**
   * Each argument is stored in the field of the same name. Two providers of the same type swapped
   * by position would still compile.
   */
  public InteractiveBoostFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<InteractiveBoostPresenter> presenterProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.presenterProvider = presenterProvider;
    this.funnelResponseProvider = funnelResponseProvider;
  }

  /**
   * Returns the same object the constructor would, typed as the MembersInjector interface.
   */
  public static MembersInjector<InteractiveBoostFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<InteractiveBoostPresenter> presenterProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    return new InteractiveBoostFragment_MembersInjector(androidInjectorProvider, mContextProvider, 
        mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, 
        mPreferencesHelperProvider, mLocaleHelperProvider, presenterProvider, funnelResponseProvider);
  }

  @Override
  public void injectMembers(InteractiveBoostFragment instance) {
    // Values are requested and assigned from the base class down, so the presenter is injected
    // only after every base field is already in place. A provider that throws stops the sequence
    // partway through.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // These seven calls reuse BaseFragment's injector, so the base fields are set the same way as
    // in every other BaseFragment subclass.
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // Resolving the presenter here can itself call InteractiveBoostPresenter_Factory.get(), which
    // builds an interactor and asks for a funnel response of its own.
    injectPresenter(instance, presenterProvider.get());
    injectFunnelResponse(instance, funnelResponseProvider.get());
  }

  /**
   * Plain field assignment with no null check, which requires the presenter field to be reachable
   * from this package.
   */
  public static void injectPresenter(InteractiveBoostFragment instance,
      InteractiveBoostPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes the fragment's funnelResponse field directly; a null argument is stored unchanged.
   */
  public static void injectFunnelResponse(InteractiveBoostFragment instance,
      FunnelResponse funnelResponse) {
    instance.funnelResponse = funnelResponse;
  }
}
