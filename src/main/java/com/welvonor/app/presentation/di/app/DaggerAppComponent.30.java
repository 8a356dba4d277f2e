package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.MyStoryInteractor;
import com.welvonor.app.presentation.di.main.module.MainBindModule_ContributeLoginMainActivity;
import com.welvonor.app.presentation.di.main.module.MainModule_BindChangeEmailFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindChangePasswordFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindIdeasTabsFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindLocationPermissionFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindRouletteFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindRouletteProgressiveFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindStoriesFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindVerifySuccessFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Interactor;
import com.welvonor.app.presentation.ui.fragments.me.ideas.IdeasTabsFragment;
import com.welvonor.app.presentation.ui.fragments.me.ideas.IdeasTabsFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.stories.MyStoriesFragment;
import com.welvonor.app.presentation.ui.fragments.me.stories.MyStoriesFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.stories.MyStoriesPresenter;
import com.welvonor.app.presentation.ui.fragments.me.verification.ChangeEmailFragment;
import com.welvonor.app.presentation.ui.fragments.me.verification.ChangeEmailFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.verification.ChangePasswordFragment;
import com.welvonor.app.presentation.ui.fragments.me.verification.VerificationSuccessFragment;
import com.welvonor.app.presentation.ui.fragments.permission.LocationPermissionFragment;
import com.welvonor.app.presentation.ui.fragments.roulette.reward.mvp.RoulettePresenter;
import com.welvonor.app.presentation.ui.fragments.roulette.reward.ui.RouletteFragment;
import com.welvonor.app.presentation.ui.fragments.roulette.reward.ui.RouletteFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.roulette.reward.ui.RouletteProgressiveFragment;
import com.welvonor.app.presentation.ui.fragments.roulette.reward.ui.RouletteProgressiveFragment_MembersInjector;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the app-wide providers that every fragment subcomponent reads through
 * DaggerAppComponent.this. Each provider field must be assigned before any fragment is injected;
 * otherwise get() is called on null and throws NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<InAppNotificationCenter> provideInAppNotificationCenterProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<TrackService> provideTrackApiProvider;

  /**
   * Inner, not static: each fragment subcomponent reaches this activity's dispatching injector
   * through MainActivitySubcomponentImpl.this, so it can only exist inside an activity
   * subcomponent instance.
   */
  private final class MainActivitySubcomponentImpl implements MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent {
    private final class IdeasTabsFragmentSubcomponentImpl implements MainModule_BindIdeasTabsFragment.IdeasTabsFragmentSubcomponent {
      /**
       * The fragment argument is not stored. It is only needed later, when inject receives the
       * instance to fill.
       */
      private IdeasTabsFragmentSubcomponentImpl(IdeasTabsFragment ideasTabsFragment) {
      }

      @Override
      public void inject(IdeasTabsFragment ideasTabsFragment) {
        injectIdeasTabsFragment(ideasTabsFragment);
      }

      private IdeasTabsFragment injectIdeasTabsFragment(IdeasTabsFragment instance) {
        // The injector passed here is the enclosing activity subcomponent's dispatching injector,
        // so any child this fragment injects is resolved against the activity's bindings rather
        // than the fragment's own. The same holds for every fragment subcomponent below.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // Fields are injected in class-hierarchy order: DaggerFragment first, then BaseFragment,
        // then the concrete fragment's own members. Members set later may rely on the earlier ones
        // already being present.
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        // The database helper comes from a component method rather than a provider field, so it is
        // obtained anew on each call through getDatabaseHelper.
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // getIdeasTabsPresenter is not declared in this class and resolves to an enclosing class.
        // Whether it returns a shared or a new presenter depends on that method.
        IdeasTabsFragment_MembersInjector.injectIdeasTabsPresenter(instance, getIdeasTabsPresenter());
        // The returned instance is the same object that was passed in. inject ignores it, and it
        // is returned only so calls can be chained.
        return instance;
      }
    }

    /**
     * Each factory is an inner class of the activity subcomponent. Every subcomponent it creates
     * is bound to that activity's injector.
     */
    private final class IdeasTabsFragmentSubcomponentFactory implements MainModule_BindIdeasTabsFragment.IdeasTabsFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindIdeasTabsFragment.IdeasTabsFragmentSubcomponent create(
          IdeasTabsFragment ideasTabsFragment) {
        // Fails fast with NullPointerException on a null fragment, before any subcomponent is
        // built. The other factories below apply the same rule.
        Preconditions.checkNotNull(ideasTabsFragment);
        return new IdeasTabsFragmentSubcomponentImpl(ideasTabsFragment);
      }
    }

    private final class RouletteProgressiveFragmentSubcomponentImpl implements MainModule_BindRouletteProgressiveFragment.RouletteProgressiveFragmentSubcomponent {
      private RouletteProgressiveFragmentSubcomponentImpl(
          RouletteProgressiveFragment rouletteProgressiveFragment) {
      }

      @Override
      public void inject(RouletteProgressiveFragment rouletteProgressiveFragment) {
        injectRouletteProgressiveFragment(rouletteProgressiveFragment);
      }

      private RoulettePresenter getRoulettePresenter() {
        // A new RoulettePresenter is built on every call, so each injection gets its own
        // presenter. RouletteFragment has a separate copy of this method, and the two fragments
        // never share a presenter.
        return new RoulettePresenter(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get());
      }

      private RouletteProgressiveFragment injectRouletteProgressiveFragment(
          RouletteProgressiveFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        RouletteProgressiveFragment_MembersInjector.injectPresenter(instance, getRoulettePresenter());
        return instance;
      }
    }

    /**
     * Rejects a null fragment with NullPointerException before building the subcomponent.
     */
    private final class RouletteProgressiveFragmentSubcomponentFactory implements MainModule_BindRouletteProgressiveFragment.RouletteProgressiveFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindRouletteProgressiveFragment.RouletteProgressiveFragmentSubcomponent create(
          RouletteProgressiveFragment rouletteProgressiveFragment) {
        Preconditions.checkNotNull(rouletteProgressiveFragment);
        return new RouletteProgressiveFragmentSubcomponentImpl(rouletteProgressiveFragment);
      }
    }

    private final class RouletteFragmentSubcomponentImpl implements MainModule_BindRouletteFragment.RouletteFragmentSubcomponent {
      private RouletteFragmentSubcomponentImpl(RouletteFragment rouletteFragment) {
      }

      @Override
      public void inject(RouletteFragment rouletteFragment) {
        injectRouletteFragment(rouletteFragment);
      }

      /**
       * This duplicates the method in RouletteProgressiveFragmentSubcomponentImpl. If
       * RoulettePresenter's constructor changes, both copies must be updated together.
       */
      private RoulettePresenter getRoulettePresenter() {
        return new RoulettePresenter(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get());
      }

      private RouletteFragment injectRouletteFragment(RouletteFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // RouletteFragment and RouletteProgressiveFragment each have their own members injector.
        // The presenter must be injected through the one matching the concrete class.
        RouletteFragment_MembersInjector.injectPresenter(instance, getRoulettePresenter());
        return instance;
      }
    }

    /**
     * Same null rule as the other factories. The fragment is passed through but never retained.
     */
    private final class RouletteFragmentSubcomponentFactory implements MainModule_BindRouletteFragment.RouletteFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindRouletteFragment.RouletteFragmentSubcomponent create(
          RouletteFragment rouletteFragment) {
        Preconditions.checkNotNull(rouletteFragment);
        return new RouletteFragmentSubcomponentImpl(rouletteFragment);
      }
    }

    private final class VerificationSuccessFragmentSubcomponentImpl implements MainModule_BindVerifySuccessFragment.VerificationSuccessFragmentSubcomponent {
      private VerificationSuccessFragmentSubcomponentImpl(
          VerificationSuccessFragment verificationSuccessFragment) {
      }

      @Override
      public void inject(VerificationSuccessFragment verificationSuccessFragment) {
        injectVerificationSuccessFragment(verificationSuccessFragment);
      }

      /**
       * This fragment gets only the BaseFragment and DaggerFragment members. Adding an injected
       * field to the class requires a matching step here.
       */
      private VerificationSuccessFragment injectVerificationSuccessFragment(
          VerificationSuccessFragment instance) {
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

    private final class VerificationSuccessFragmentSubcomponentFactory implements MainModule_BindVerifySuccessFragment.VerificationSuccessFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindVerifySuccessFragment.VerificationSuccessFragmentSubcomponent create(
          VerificationSuccessFragment verificationSuccessFragment) {
        Preconditions.checkNotNull(verificationSuccessFragment);
        return new VerificationSuccessFragmentSubcomponentImpl(verificationSuccessFragment);
      }
    }

    private final class ChangePasswordFragmentSubcomponentImpl implements MainModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent {
      private ChangePasswordFragmentSubcomponentImpl(ChangePasswordFragment changePasswordFragment) {
      }

      @Override
      public void inject(ChangePasswordFragment changePasswordFragment) {
        injectChangePasswordFragment(changePasswordFragment);
      }

      /**
       * As with the verification success fragment, only the inherited members are set.
       */
      private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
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

    private final class ChangePasswordFragmentSubcomponentFactory implements MainModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent create(
          ChangePasswordFragment changePasswordFragment) {
        Preconditions.checkNotNull(changePasswordFragment);
        return new ChangePasswordFragmentSubcomponentImpl(changePasswordFragment);
      }
    }

    private final class ChangeEmailFragmentSubcomponentImpl implements MainModule_BindChangeEmailFragment.ChangeEmailFragmentSubcomponent {
      private ChangeEmailFragmentSubcomponentImpl(ChangeEmailFragment changeEmailFragment) {
      }

      @Override
      public void inject(ChangeEmailFragment changeEmailFragment) {
        injectChangeEmailFragment(changeEmailFragment);
      }

      /**
       * Needs only the API service. A new interactor is created for each ChangeEmailFragment
       * injection.
       */
      private VerifyEmailVer2Interactor getVerifyEmailVer2Interactor() {
        return new VerifyEmailVer2Interactor(DaggerAppComponent.this.provideApiProvider.get());
      }

      private ChangeEmailFragment injectChangeEmailFragment(ChangeEmailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // The interactor is injected last, after all BaseFragment fields are set.
        ChangeEmailFragment_MembersInjector.injectMVer2Interactor(instance, getVerifyEmailVer2Interactor());
        return instance;
      }
    }

    private final class ChangeEmailFragmentSubcomponentFactory implements MainModule_BindChangeEmailFragment.ChangeEmailFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindChangeEmailFragment.ChangeEmailFragmentSubcomponent create(
          ChangeEmailFragment changeEmailFragment) {
        Preconditions.checkNotNull(changeEmailFragment);
        return new ChangeEmailFragmentSubcomponentImpl(changeEmailFragment);
      }
    }

    private final class LocationPermissionFragmentSubcomponentImpl implements MainModule_BindLocationPermissionFragment.LocationPermissionFragmentSubcomponent {
      private LocationPermissionFragmentSubcomponentImpl(
          LocationPermissionFragment locationPermissionFragment) {
      }

      @Override
      public void inject(LocationPermissionFragment locationPermissionFragment) {
        injectLocationPermissionFragment(locationPermissionFragment);
      }

      /**
       * Only the inherited members are set. No permission-specific dependency is injected.
       */
      private LocationPermissionFragment injectLocationPermissionFragment(
          LocationPermissionFragment instance) {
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

    private final class LocationPermissionFragmentSubcomponentFactory implements MainModule_BindLocationPermissionFragment.LocationPermissionFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindLocationPermissionFragment.LocationPermissionFragmentSubcomponent create(
          LocationPermissionFragment locationPermissionFragment) {
        Preconditions.checkNotNull(locationPermissionFragment);
        return new LocationPermissionFragmentSubcomponentImpl(locationPermissionFragment);
      }
    }

    /**
     * The MM_BSF_ prefix keeps this class name distinct. The subcomponent interface it implements
     * is MainModule_BindStoriesFragment.MyStoriesFragmentSubcomponent.
     */
    private final class MM_BSF_MyStoriesFragmentSubcomponentImpl implements MainModule_BindStoriesFragment.MyStoriesFragmentSubcomponent {
      private MM_BSF_MyStoriesFragmentSubcomponentImpl(MyStoriesFragment myStoriesFragment) {
      }

      @Override
      public void inject(MyStoriesFragment myStoriesFragment) {
        injectMyStoriesFragment(myStoriesFragment);
      }

      /**
       * The interactor takes the API, tracking and preferences bindings in that order. The
       * argument order must match its constructor, because reordering same-typed parameters would
       * not be caught.
       */
      private MyStoryInteractor getMyStoryInteractor() {
        return new MyStoryInteractor(DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get(), DaggerAppComponent.this.providePreferencesHelperProvider.get());
      }

      private MyStoriesPresenter getMyStoriesPresenter() {
        // Every call builds a new MyStoryInteractor through getMyStoryInteractor, so the presenter
        // and its interactor are created fresh per injection and are not shared across fragments.
        return new MyStoriesPresenter(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get(), getMyStoryInteractor(), DaggerAppComponent.this.provideInAppNotificationCenterProvider.get());
      }

      private MyStoriesFragment injectMyStoriesFragment(MyStoriesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // The presenter is injected last, after the base fields, and a new presenter is built for
        // each injection.
        MyStoriesFragment_MembersInjector.injectStoriesFragmentPresenter(instance, getMyStoriesPresenter());
        return instance;
      }
    }
  }
}
