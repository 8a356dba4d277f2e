package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService;
import com.welvonor.app.domain.CenterInteractor;
import com.welvonor.app.presentation.di.main.module.MainBindModule_ContributeLoginMainActivity;
import com.welvonor.app.presentation.di.main.module.fragment.center.CenterModule_BindCenterAllFrgment;
import com.welvonor.app.presentation.di.main.module.fragment.center.CenterModule_BindCenterMatchesFragment;
import com.welvonor.app.presentation.di.main.module.fragment.center.CenterModule_BindCenterMyLikesFragment;
import com.welvonor.app.presentation.di.main.module.fragment.center.CenterModule_BindCenterTabsFrgment;
import com.welvonor.app.presentation.di.main.module.fragment.center.CenterModule_BindCenterVisitorsFragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindConfirmEmailVer2Fragment;
import com.welvonor.app.presentation.ui.fragments.center.CenterTabsFragment;
import com.welvonor.app.presentation.ui.fragments.center.CenterTabsFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.center.CenterTabsPresenter;
import com.welvonor.app.presentation.ui.fragments.center.CenterTabsPresenter_Factory;
import com.welvonor.app.presentation.ui.fragments.center.CenterTabsPresenter_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.center.common.CommonCenterFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterCardPresenter;
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterCardPresenter_Factory;
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterCardPresenter_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterPresenter;
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterPresenter_Factory;
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterPresenter_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterAllFragment;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterAllFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterMatchesFragment;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterMatchesFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterMyLikesFragment;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterMyLikesFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterVisitorsFragment;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterVisitorsFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.confirm.ConfirmEmailVer2Fragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide component. The nested subcomponents read its providers through
 * DaggerAppComponent.this, so each fragment subcomponent keeps this instance reachable while it
 * exists.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<PromoFactory> providePromoFactoryProvider;

  private Provider<UserSympathyService> userSympathyServiceProvider;

  /**
   * Subcomponent for the main activity. The fragment subcomponents inside it take the boost
   * factory, the counters interactor and the dispatching injector from here. Everything else comes
   * from the outer application component.
   */
  private final class MainActivitySubcomponentImpl
      implements MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent {
    private final class CenterAllFragmentSubcomponentFactory
        implements CenterModule_BindCenterAllFrgment.CenterAllFragmentSubcomponent.Factory {
      @Override
      public CenterModule_BindCenterAllFrgment.CenterAllFragmentSubcomponent create(
          CenterAllFragment fragment) {
        // A null fragment throws NullPointerException here, before any subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new CenterAllFragmentSubcomponentImpl(fragment);
      }
    }

    private final class CenterAllFragmentSubcomponentImpl
        implements CenterModule_BindCenterAllFrgment.CenterAllFragmentSubcomponent {
      /**
       * The constructor does not keep the fragment. The same instance is passed again to inject,
       * so the subcomponent holds no reference to it.
       */
      private CenterAllFragmentSubcomponentImpl(CenterAllFragment fragment) {
      }

      /**
       * Builds a new interactor on every call, so two presenters never share one. The arguments go
       * in constructor order: API, tracking, database helper, funnel response, sympathy service.
       */
      private CenterInteractor getCenterInteractor() {
        return new CenterInteractor(DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get(), DaggerAppComponent.this.getDatabaseHelper(), DaggerAppComponent.this.getFunnelResponse(), DaggerAppComponent.this.userSympathyServiceProvider.get());
      }

      /**
       * The presenter is constructed first and its members are injected after. Its constructor
       * runs before mInteractor and boostFactory are set, so it must not use them. Each call
       * returns a new presenter with its own new interactor.
       */
      private CenterPresenter getCenterPresenter() {
        return injectCenterPresenter(CenterPresenter_Factory.newInstance(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.providePromoFactoryProvider.get(), DaggerAppComponent.this.getFunnelResponse(), DaggerAppComponent.this.providePreferencesHelperProvider.get(), DaggerAppComponent.this.getDatabaseHelper()));
      }

      @Override
      public void inject(CenterAllFragment fragment) {
        injectCenterAllFragment(fragment);
      }

      /**
       * Sets the presenter fields that are not constructor arguments. It returns the same instance
       * so construction and injection can be chained in one expression.
       */
      private CenterPresenter injectCenterPresenter(CenterPresenter instance) {
        CenterPresenter_MembersInjector.injectMInteractor(instance, getCenterInteractor());
        CenterPresenter_MembersInjector.injectBoostFactory(instance, MainActivitySubcomponentImpl.this.getBoostFactory());
        return instance;
      }

      /**
       * Fields are set from the base class outward: DaggerFragment's injector, then the
       * BaseFragment services, then CommonCenterFragment's funnel response, and the fragment's own
       * presenter last. Every call builds a fresh presenter, so injecting the same fragment twice
       * replaces the first presenter.
       */
      private CenterAllFragment injectCenterAllFragment(CenterAllFragment instance) {
        // Child fragments of this fragment are injected through the activity subcomponent's
        // dispatching injector. They resolve against the activity-level bindings, not against this
        // subcomponent.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        CommonCenterFragment_MembersInjector.injectFunnelResponse(instance, DaggerAppComponent.this.getFunnelResponse());
        CenterAllFragment_MembersInjector.injectMPresenter(instance, getCenterPresenter());
        return instance;
      }
    }

    private final class CenterMatchesFragmentSubcomponentFactory
        implements CenterModule_BindCenterMatchesFragment.CenterMatchesFragmentSubcomponent.Factory {
      @Override
      public CenterModule_BindCenterMatchesFragment.CenterMatchesFragmentSubcomponent create(
          CenterMatchesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CenterMatchesFragmentSubcomponentImpl(fragment);
      }
    }

    private final class CenterMatchesFragmentSubcomponentImpl
        implements CenterModule_BindCenterMatchesFragment.CenterMatchesFragmentSubcomponent {
      private CenterMatchesFragmentSubcomponentImpl(CenterMatchesFragment fragment) {
      }

      /**
       * Same construction as the all-tab interactor: a new instance on every call, never shared
       * between presenters.
       */
      private CenterInteractor getCenterInteractor() {
        return new CenterInteractor(DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get(), DaggerAppComponent.this.getDatabaseHelper(), DaggerAppComponent.this.getFunnelResponse(), DaggerAppComponent.this.userSympathyServiceProvider.get());
      }

      /**
       * The matches tab gets a CenterCardPresenter, not a CenterPresenter. Its constructor takes
       * no API service or database helper. Both reach it only through the interactor injected
       * afterwards.
       */
      private CenterCardPresenter getCenterCardPresenter() {
        return injectCenterCardPresenter(CenterCardPresenter_Factory.newInstance(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.providePromoFactoryProvider.get(), DaggerAppComponent.this.getFunnelResponse(), DaggerAppComponent.this.providePromoFactoryProvider.get()));
      }

      @Override
      public void inject(CenterMatchesFragment fragment) {
        injectCenterMatchesFragment(fragment);
      }

      /**
       * The interactor and boost factory are set after construction, so the card presenter's
       * constructor must not use them.
       */
      private CenterCardPresenter injectCenterCardPresenter(CenterCardPresenter instance) {
        CenterCardPresenter_MembersInjector.injectMInteractor(instance, getCenterInteractor());
        CenterCardPresenter_MembersInjector.injectBoostFactory(instance, MainActivitySubcomponentImpl.this.getBoostFactory());
        return instance;
      }

      /**
       * Same order as the all tab: base-class services, then the funnel response, then a freshly
       * built card presenter.
       */
      private CenterMatchesFragment injectCenterMatchesFragment(
          CenterMatchesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        CommonCenterFragment_MembersInjector.injectFunnelResponse(instance, DaggerAppComponent.this.getFunnelResponse());
        CenterMatchesFragment_MembersInjector.injectMPresenter(instance, getCenterCardPresenter());
        return instance;
      }
    }

    private final class CenterMyLikesFragmentSubcomponentFactory
        implements CenterModule_BindCenterMyLikesFragment.CenterMyLikesFragmentSubcomponent.Factory {
      @Override
      public CenterModule_BindCenterMyLikesFragment.CenterMyLikesFragmentSubcomponent create(
          CenterMyLikesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CenterMyLikesFragmentSubcomponentImpl(fragment);
      }
    }

    private final class CenterMyLikesFragmentSubcomponentImpl
        implements CenterModule_BindCenterMyLikesFragment.CenterMyLikesFragmentSubcomponent {
      private CenterMyLikesFragmentSubcomponentImpl(CenterMyLikesFragment fragment) {
      }

      private CenterInteractor getCenterInteractor() {
        return new CenterInteractor(DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get(), DaggerAppComponent.this.getDatabaseHelper(), DaggerAppComponent.this.getFunnelResponse(), DaggerAppComponent.this.userSympathyServiceProvider.get());
      }

      /**
       * The likes tab builds its card presenter exactly as the matches tab does, but in this
       * subcomponent, so the two tabs never share a presenter or an interactor.
       */
      private CenterCardPresenter getCenterCardPresenter() {
        return injectCenterCardPresenter(CenterCardPresenter_Factory.newInstance(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.providePromoFactoryProvider.get(), DaggerAppComponent.this.getFunnelResponse(), DaggerAppComponent.this.providePromoFactoryProvider.get()));
      }

      @Override
      public void inject(CenterMyLikesFragment fragment) {
        injectCenterMyLikesFragment(fragment);
      }

      private CenterCardPresenter injectCenterCardPresenter(CenterCardPresenter instance) {
        CenterCardPresenter_MembersInjector.injectMInteractor(instance, getCenterInteractor());
        CenterCardPresenter_MembersInjector.injectBoostFactory(instance, MainActivitySubcomponentImpl.this.getBoostFactory());
        return instance;
      }

      /**
       * Same order as the other tabs. The likes fragment's own injector sets only the presenter.
       */
      private CenterMyLikesFragment injectCenterMyLikesFragment(
          CenterMyLikesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        CommonCenterFragment_MembersInjector.injectFunnelResponse(instance, DaggerAppComponent.this.getFunnelResponse());
        CenterMyLikesFragment_MembersInjector.injectMPresenter(instance, getCenterCardPresenter());
        return instance;
      }
    }

    private final class CenterVisitorsFragmentSubcomponentFactory
        implements CenterModule_BindCenterVisitorsFragment.CenterVisitorsFragmentSubcomponent.Factory {
      @Override
      public CenterModule_BindCenterVisitorsFragment.CenterVisitorsFragmentSubcomponent create(
          CenterVisitorsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CenterVisitorsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class CenterVisitorsFragmentSubcomponentImpl
        implements CenterModule_BindCenterVisitorsFragment.CenterVisitorsFragmentSubcomponent {
      private CenterVisitorsFragmentSubcomponentImpl(CenterVisitorsFragment fragment) {
      }

      @Override
      public void inject(CenterVisitorsFragment fragment) {
        injectCenterVisitorsFragment(fragment);
      }

      /**
       * Base-class services and the funnel response are set as in the other tabs. This fragment's
       * own field is mCenterCardPresenter rather than mPresenter, so its injector is called by
       * that name.
       */
      private CenterVisitorsFragment injectCenterVisitorsFragment(
          CenterVisitorsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        CommonCenterFragment_MembersInjector.injectFunnelResponse(instance, DaggerAppComponent.this.getFunnelResponse());
        CenterVisitorsFragment_MembersInjector.injectMCenterCardPresenter(instance, getCenterCardPresenter());
        return instance;
      }
    }

    private final class CenterTabsFragmentSubcomponentFactory
        implements CenterModule_BindCenterTabsFrgment.CenterTabsFragmentSubcomponent.Factory {
      @Override
      public CenterModule_BindCenterTabsFrgment.CenterTabsFragmentSubcomponent create(
          CenterTabsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CenterTabsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class CenterTabsFragmentSubcomponentImpl
        implements CenterModule_BindCenterTabsFrgment.CenterTabsFragmentSubcomponent {
      private CenterTabsFragmentSubcomponentImpl(CenterTabsFragment fragment) {
      }

      /**
       * The tabs presenter's constructor takes only context, API and tracking. The counters
       * interactor and boost factory come from the activity subcomponent through member injection,
       * so they are missing while the constructor runs.
       */
      private CenterTabsPresenter getCenterTabsPresenter() {
        return injectCenterTabsPresenter(CenterTabsPresenter_Factory.newInstance(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get()));
      }

      @Override
      public void inject(CenterTabsFragment fragment) {
        injectCenterTabsFragment(fragment);
      }

      /**
       * Both values come from MainActivitySubcomponentImpl, not from this fragment subcomponent.
       * Whether they are shared with other fragments is decided there.
       */
      private CenterTabsPresenter injectCenterTabsPresenter(CenterTabsPresenter instance) {
        CenterTabsPresenter_MembersInjector.injectCountersInteractor(instance, MainActivitySubcomponentImpl.this.getCountersInteractor());
        CenterTabsPresenter_MembersInjector.injectBoostFactory(instance, MainActivitySubcomponentImpl.this.getBoostFactory());
        return instance;
      }

      /**
       * There is no CommonCenterFragment step here. The funnel response is set by
       * CenterTabsFragment's own injector, after the presenter. Each call builds a new tabs
       * presenter.
       */
      private CenterTabsFragment injectCenterTabsFragment(CenterTabsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        CenterTabsFragment_MembersInjector.injectMPresenter(instance, getCenterTabsPresenter());
        CenterTabsFragment_MembersInjector.injectFunnelResponse(instance, DaggerAppComponent.this.getFunnelResponse());
        return instance;
      }
    }

    /**
     * Recovery fragment living under the main activity subcomponent. Only base-class fields are
     * set for it: no presenter and no funnel response.
     */
    private final class ConfirmEmailVer2FragmentSubcomponentImpl
        implements RecoveryModule_BindConfirmEmailVer2Fragment.ConfirmEmailVer2FragmentSubcomponent {
      private ConfirmEmailVer2FragmentSubcomponentImpl(ConfirmEmailVer2Fragment fragment) {
      }

      @Override
      public void inject(ConfirmEmailVer2Fragment fragment) {
        injectConfirmEmailVer2Fragment(fragment);
      }

      /**
       * Sets only DaggerFragment and BaseFragment members, in the same order as the center
       * fragments.
       */
      private ConfirmEmailVer2Fragment injectConfirmEmailVer2Fragment(
          ConfirmEmailVer2Fragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }
  }
}
