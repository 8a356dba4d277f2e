/*
 * Fills the dependency fields of an already constructed PuzzleFunnelPromoFragment through Dagger's
 * MembersInjector. Six providers are captured, and injectMembers writes five base dialog fields
 * through BaseDialogFragment_MembersInjector and then the interactor. Unlike the funnel fragment's
 * injector, it sets no Android injector and no auth or locale helper.
 */
package com.welvonor.app.presentation.ui.fragments.puzzle.fragment;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.dialogs.BaseDialogFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.puzzle.mvp.PuzzleFunnelInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PuzzleFunnelPromoFragment_MembersInjector implements MembersInjector<PuzzleFunnelPromoFragment> {
  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<PuzzleFunnelInteractor> interactorProvider;

  /**
   * Keeps the providers unresolved, so nothing is built until injectMembers is called. The
   * argument order must match create, and the distinct Provider types make a swapped argument a
   * compile error.
   */
  public PuzzleFunnelPromoFragment_MembersInjector(
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<Context> mContextProvider,
      Provider<PuzzleFunnelInteractor> interactorProvider) {
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mContextProvider = mContextProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<PuzzleFunnelPromoFragment> create(
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<Context> mContextProvider,
      Provider<PuzzleFunnelInteractor> interactorProvider) {
    return new PuzzleFunnelPromoFragment_MembersInjector(mDatabaseHelperProvider, mPreferencesHelperProvider, mApiServiceProvider, mTrackServiceProvider, mContextProvider, interactorProvider);
  }

  /**
   * Calls get() once on each of the six providers per injection. The base dialog fields are set in
   * a fixed order before the interactor.
   */
  @Override
  public void injectMembers(PuzzleFunnelPromoFragment instance) {
    BaseDialogFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseDialogFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseDialogFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseDialogFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseDialogFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    // The interactor is written last and directly by this class, after every inherited field is in
    // place.
    injectInteractor(instance, interactorProvider.get());
  }

  /**
   * Static setter, usable without an injector instance. It stores whatever is passed, including
   * null, into the fragment's interactor field.
   */
  public static void injectInteractor(PuzzleFunnelPromoFragment instance,
      PuzzleFunnelInteractor interactor) {
    instance.interactor = interactor;
  }
}
