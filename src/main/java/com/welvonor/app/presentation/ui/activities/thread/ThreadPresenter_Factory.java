/*
 * Builds ThreadPresenter objects for Dagger. The factory holds one javax.inject Provider per
 * dependency. Each get() call pulls a value from every provider, passes thirteen of them to the
 * presenter's constructor through newInstance, and then sets the fourteenth, the
 * IceBreakerUtility, as a field through ThreadPresenter_MembersInjector. Constructor injection
 * always comes before field injection, so mIceBreakerUtility is still unset while the presenter's
 * constructor runs.
 */
package com.welvonor.app.presentation.ui.activities.thread;

import android.content.Context;

import com.welvonor.app.common.ThreadFeatureAbilityChecker;
import com.welvonor.app.data.AnalyticsUtilsImpl;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.model.pojo.utility.IceBreakerUtility;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.ProfileInteractor;
import com.welvonor.app.domain.ThreadInteractor;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.routing.ThreadRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThreadPresenter_Factory implements Factory<ThreadPresenter> {
  /**
   * Each field keeps the provider handed to the constructor, and none is resolved until get()
   * runs, so building the factory creates no dependencies yet.
   */
  private final Provider<ThreadRouter> routerProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<String> mPageViewProvider;

  private final Provider<ThreadInteractor> mThreadInteractorProvider;

  private final Provider<ProfileInteractor> mProfileInteractorProvider;

  private final Provider<AnalyticsUtilsImpl> mAnalyticsUtilsProvider;

  private final Provider<PromoFactory> mPromoFactoryProvider;

  private final Provider<ThreadFeatureAbilityChecker> featureAbilityCheckerProvider;

  private final Provider<FunnelResponse> funnelResponseProvider;

  private final Provider<IceBreakerUtility> mIceBreakerUtilityProvider;

  /**
   * Only stores the providers, and the argument order here must match create, which forwards its
   * parameters one to one.
   */
  public ThreadPresenter_Factory(
      Provider<ThreadRouter> routerProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<Context> mContextProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<String> mPageViewProvider,
      Provider<ThreadInteractor> mThreadInteractorProvider,
      Provider<ProfileInteractor> mProfileInteractorProvider,
      Provider<AnalyticsUtilsImpl> mAnalyticsUtilsProvider,
      Provider<PromoFactory> mPromoFactoryProvider,
      Provider<ThreadFeatureAbilityChecker> featureAbilityCheckerProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<IceBreakerUtility> mIceBreakerUtilityProvider) {
    this.routerProvider = routerProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mContextProvider = mContextProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mPageViewProvider = mPageViewProvider;
    this.mThreadInteractorProvider = mThreadInteractorProvider;
    this.mProfileInteractorProvider = mProfileInteractorProvider;
    this.mAnalyticsUtilsProvider = mAnalyticsUtilsProvider;
    this.mPromoFactoryProvider = mPromoFactoryProvider;
    this.featureAbilityCheckerProvider = featureAbilityCheckerProvider;
    this.funnelResponseProvider = funnelResponseProvider;
    this.mIceBreakerUtilityProvider = mIceBreakerUtilityProvider;
  }

  @Override
  public ThreadPresenter get() {
    // Every get() calls each provider's get() once, in constructor order, and builds a new
    // presenter, so the providers' own scoping decides whether the dependencies are shared between
    // presenters.
    ThreadPresenter instance =
        newInstance(
            routerProvider.get(),
            mDatabaseHelperProvider.get(),
            mPreferencesHelperProvider.get(),
            mContextProvider.get(),
            mApiServiceProvider.get(),
            mTrackServiceProvider.get(),
            mPageViewProvider.get(),
            mThreadInteractorProvider.get(),
            mProfileInteractorProvider.get(),
            mAnalyticsUtilsProvider.get(),
            mPromoFactoryProvider.get(),
            featureAbilityCheckerProvider.get(),
            funnelResponseProvider.get());
    // The utility is set as a field after construction rather than passed in, so it is available
    // only once this line has run and get() has returned.
    ThreadPresenter_MembersInjector.injectMIceBreakerUtility(
        instance, mIceBreakerUtilityProvider.get());
    return instance;
  }

  /**
   * Entry used to wire the factory into the graph; it takes the same fourteen providers as the
   * constructor and resolves none of them.
   */
  public static ThreadPresenter_Factory create(
      Provider<ThreadRouter> routerProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<Context> mContextProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<String> mPageViewProvider,
      Provider<ThreadInteractor> mThreadInteractorProvider,
      Provider<ProfileInteractor> mProfileInteractorProvider,
      Provider<AnalyticsUtilsImpl> mAnalyticsUtilsProvider,
      Provider<PromoFactory> mPromoFactoryProvider,
      Provider<ThreadFeatureAbilityChecker> featureAbilityCheckerProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<IceBreakerUtility> mIceBreakerUtilityProvider) {
    return new ThreadPresenter_Factory(
        routerProvider,
        mDatabaseHelperProvider,
        mPreferencesHelperProvider,
        mContextProvider,
        mApiServiceProvider,
        mTrackServiceProvider,
        mPageViewProvider,
        mThreadInteractorProvider,
        mProfileInteractorProvider,
        mAnalyticsUtilsProvider,
        mPromoFactoryProvider,
        featureAbilityCheckerProvider,
        funnelResponseProvider,
        mIceBreakerUtilityProvider);
  }

  /**
   * Lets a caller build a presenter from ready values without providers. It takes no
   * IceBreakerUtility, so a presenter made here keeps that field unset unless
   * injectMIceBreakerUtility is called afterwards.
   */
  public static ThreadPresenter newInstance(
      ThreadRouter router,
      DatabaseHelper mDatabaseHelper,
      PreferencesHelper mPreferencesHelper,
      Context mContext,
      ApiService mApiService,
      TrackService mTrackService,
      String mPageView,
      ThreadInteractor mThreadInteractor,
      ProfileInteractor mProfileInteractor,
      AnalyticsUtilsImpl mAnalyticsUtils,
      PromoFactory mPromoFactory,
      ThreadFeatureAbilityChecker featureAbilityChecker,
      FunnelResponse funnelResponse) {
    // The argument order must match ThreadPresenter's constructor exactly; swapping two parameters
    // of the same type, such as two helpers, would compile but wire them wrongly.
    return new ThreadPresenter(
        router,
        mDatabaseHelper,
        mPreferencesHelper,
        mContext,
        mApiService,
        mTrackService,
        mPageView,
        mThreadInteractor,
        mProfileInteractor,
        mAnalyticsUtils,
        mPromoFactory,
        featureAbilityChecker,
        funnelResponse);
  }
}
