package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.billing.BillingWrapper;
import com.welvonor.app.common.activity.BaseActivity_MembersInjector;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.IdeasInteractor;
import com.welvonor.app.domain.MutualsOnStartInteractor;
import com.welvonor.app.presentation.di.main.module.MainBindModule_ContributeLoginMainActivity;
import com.welvonor.app.presentation.di.main.module.MainModule_BindDeveloperOptions;
import com.welvonor.app.presentation.di.main.module.MainModule_BindIdeaCreateFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindIdeaDetailFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindIdeaFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindIdeasTabsFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindMutualsOnStartFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindUxCcoresFragment;
import com.welvonor.app.presentation.ui.activities.main.MainActivity;
import com.welvonor.app.presentation.ui.activities.main.MainActivity_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.ideas.IdeasTabsFragment;
import com.welvonor.app.presentation.ui.fragments.me.ideas.IdeasTabsPresenter;
import com.welvonor.app.presentation.ui.fragments.me.ideas.create.IdeasCreateFragment;
import com.welvonor.app.presentation.ui.fragments.me.ideas.create.IdeasCreateFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.ideas.details.IdeasDetailFragment;
import com.welvonor.app.presentation.ui.fragments.me.ideas.tabs.IdeasFragment;
import com.welvonor.app.presentation.ui.fragments.me.ideas.tabs.IdeasFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.ideas.tabs.IdeasPresenter;
import com.welvonor.app.presentation.ui.fragments.me.ideas.tabs.IdeasPresenter_Factory;
import com.welvonor.app.presentation.ui.fragments.me.ideas.tabs.IdeasPresenter_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.settings.DeveloperOptions;
import com.welvonor.app.presentation.ui.fragments.mutual.MutualsOnStartFragment;
import com.welvonor.app.presentation.ui.fragments.mutual.MutualsOnStartFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.mutual.MutualsOnStartPresenter;
import com.welvonor.app.presentation.ui.fragments.uxscores.UxScoresFragment;
import com.welvonor.app.presentation.ui.fragments.uxscores.UxScoresFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.uxscores.UxScoresPresenter;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-level component. It holds the app-wide providers; every nested subcomponent below is
 * an inner (non-static) class and reaches these fields through its enclosing instance, so none of
 * them keeps its own copy.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are read on every injection rather than cached here. Whether repeated get()
   * calls return one shared object depends on how each provider was built, not on this class.
   */
  private Provider<Context> provideContextProvider;
  private Provider<PreferencesHelper> providePreferencesHelperProvider;
  private Provider<InAppNotificationCenter> provideInAppNotificationCenterProvider;
  private Provider<LocaleHelper> provideLocaleHelperProvider;
  private Provider<ApiService> provideApiProvider;
  private Provider<TrackService> provideTrackApiProvider;
  private Provider<AuthService> provideAuthApiProvider;
  private Provider<BillingWrapper> provideBillingWrapperProvider;

  /**
   * Injector for MainActivity. Its nested fragment subcomponents take their Android injector from
   * this activity-level component, through MainActivitySubcomponentImpl.this.
   */
  private final class MainActivitySubcomponentImpl
      implements MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent {

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Fields are filled in a fixed order: the Android injector first, then the BaseActivity
     * fields, then the MainActivity fields. Any MainActivity injection that reads a base field
     * will find it already set.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
      BaseActivity_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
      BaseActivity_MembersInjector.injectMPreferencesHelper(
          instance, providePreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectMIabWrapper(
          instance, provideBillingWrapperProvider.get());
      // The notification center is fetched again for injectNotification further down, so two
      // fields on the activity hold whatever two separate get() calls on the same provider return.
      BaseActivity_MembersInjector.injectMInAppNotificationCenter(
          instance, provideInAppNotificationCenterProvider.get());
      BaseActivity_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
      BaseActivity_MembersInjector.injectMApiService(instance, provideApiProvider.get());
      BaseActivity_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
      // The fragment injector comes from a second call to getDispatchingAndroidInjectorOfObject(),
      // not from the value passed to injectAndroidInjector above.
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      MainActivity_MembersInjector.injectMainPresenter(instance, getMainPresenter());
      MainActivity_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
      MainActivity_MembersInjector.injectNotification(
          instance, provideInAppNotificationCenterProvider.get());
      return instance;
    }

    /**
     * Each fragment factory below rejects a null fragment with a NullPointerException from
     * checkNotNull, before any subcomponent exists. So inject() never starts work on a null
     * target.
     */
    private final class DeveloperOptionsSubcomponentFactory
        implements MainModule_BindDeveloperOptions.DeveloperOptionsSubcomponent.Factory {
      @Override
      public MainModule_BindDeveloperOptions.DeveloperOptionsSubcomponent create(
          DeveloperOptions instance) {
        Preconditions.checkNotNull(instance);
        return new DeveloperOptionsSubcomponentImpl(instance);
      }
    }

    private final class DeveloperOptionsSubcomponentImpl
        implements MainModule_BindDeveloperOptions.DeveloperOptionsSubcomponent {
      /**
       * The constructor keeps no reference to the fragment. Only the instance later passed to
       * inject() gets filled in.
       */
      private DeveloperOptionsSubcomponentImpl(DeveloperOptions instance) {}

      @Override
      public void inject(DeveloperOptions instance) {
        injectDeveloperOptions(instance);
      }

      /**
       * DeveloperOptions gets only the BaseFragment fields. It has no presenter or other fields of
       * its own here.
       */
      private DeveloperOptions injectDeveloperOptions(DeveloperOptions instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(
            instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class UxScoresFragmentSubcomponentFactory
        implements MainModule_BindUxCcoresFragment.UxScoresFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindUxCcoresFragment.UxScoresFragmentSubcomponent create(
          UxScoresFragment instance) {
        Preconditions.checkNotNull(instance);
        return new UxScoresFragmentSubcomponentImpl(instance);
      }
    }

    private final class UxScoresFragmentSubcomponentImpl
        implements MainModule_BindUxCcoresFragment.UxScoresFragmentSubcomponent {
      private UxScoresFragmentSubcomponentImpl(UxScoresFragment instance) {}

      /**
       * A new presenter is built on every call. Each injected UxScoresFragment gets its own
       * presenter, and none is shared between fragments.
       */
      private UxScoresPresenter getUxScoresPresenter() {
        return new UxScoresPresenter(provideTrackApiProvider.get(), provideApiProvider.get());
      }

      @Override
      public void inject(UxScoresFragment instance) {
        injectUxScoresFragment(instance);
      }

      /**
       * Same base-then-subclass order as the activity. The presenter is set last, after all
       * BaseFragment fields.
       */
      private UxScoresFragment injectUxScoresFragment(UxScoresFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(
            instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        UxScoresFragment_MembersInjector.injectPresenter(instance, getUxScoresPresenter());
        return instance;
      }
    }

    private final class MutualsOnStartFragmentSubcomponentFactory
        implements MainModule_BindMutualsOnStartFragment.MutualsOnStartFragmentSubcomponent
            .Factory {
      @Override
      public MainModule_BindMutualsOnStartFragment.MutualsOnStartFragmentSubcomponent create(
          MutualsOnStartFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MutualsOnStartFragmentSubcomponentImpl(instance);
      }
    }

    private final class MutualsOnStartFragmentSubcomponentImpl
        implements MainModule_BindMutualsOnStartFragment.MutualsOnStartFragmentSubcomponent {
      private MutualsOnStartFragmentSubcomponentImpl(MutualsOnStartFragment instance) {}

      /**
       * A new interactor is built per presenter. Two MutualsOnStartFragment instances never share
       * one.
       */
      private MutualsOnStartInteractor getMutualsOnStartInteractor() {
        return new MutualsOnStartInteractor(provideApiProvider.get(), provideTrackApiProvider.get());
      }

      /**
       * The interactor is created first because it is a constructor argument. The notification
       * center and context are fetched from their providers at the moment the presenter is built.
       */
      private MutualsOnStartPresenter getMutualsOnStartPresenter() {
        return new MutualsOnStartPresenter(
            getMutualsOnStartInteractor(),
            provideInAppNotificationCenterProvider.get(),
            provideContextProvider.get());
      }

      @Override
      public void inject(MutualsOnStartFragment instance) {
        injectMutualsOnStartFragment(instance);
      }

      private MutualsOnStartFragment injectMutualsOnStartFragment(MutualsOnStartFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(
            instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        MutualsOnStartFragment_MembersInjector.injectMutualsOnStartPresenter(
            instance, getMutualsOnStartPresenter());
        return instance;
      }
    }

    private final class IdeasCreateFragmentSubcomponentFactory
        implements MainModule_BindIdeaCreateFragment.IdeasCreateFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindIdeaCreateFragment.IdeasCreateFragmentSubcomponent create(
          IdeasCreateFragment instance) {
        Preconditions.checkNotNull(instance);
        return new IdeasCreateFragmentSubcomponentImpl(instance);
      }
    }

    private final class IdeasCreateFragmentSubcomponentImpl
        implements MainModule_BindIdeaCreateFragment.IdeasCreateFragmentSubcomponent {
      private IdeasCreateFragmentSubcomponentImpl(IdeasCreateFragment instance) {}

      @Override
      public void inject(IdeasCreateFragment instance) {
        injectIdeasCreateFragment(instance);
      }

      /**
       * Beyond the base fields, IdeasCreateFragment receives only the notification center. Unlike
       * the other Ideas screens, it gets no presenter here.
       */
      private IdeasCreateFragment injectIdeasCreateFragment(IdeasCreateFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(
            instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        IdeasCreateFragment_MembersInjector.injectNotificationCenter(
            instance, provideInAppNotificationCenterProvider.get());
        return instance;
      }
    }

    private final class IdeasDetailFragmentSubcomponentFactory
        implements MainModule_BindIdeaDetailFragment.IdeasDetailFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindIdeaDetailFragment.IdeasDetailFragmentSubcomponent create(
          IdeasDetailFragment instance) {
        Preconditions.checkNotNull(instance);
        return new IdeasDetailFragmentSubcomponentImpl(instance);
      }
    }

    private final class IdeasDetailFragmentSubcomponentImpl
        implements MainModule_BindIdeaDetailFragment.IdeasDetailFragmentSubcomponent {
      private IdeasDetailFragmentSubcomponentImpl(IdeasDetailFragment instance) {}

      @Override
      public void inject(IdeasDetailFragment instance) {
        injectIdeasDetailFragment(instance);
      }

      /**
       * IdeasDetailFragment receives only the BaseFragment fields.
       */
      private IdeasDetailFragment injectIdeasDetailFragment(IdeasDetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(
            instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class IdeasFragmentSubcomponentFactory
        implements MainModule_BindIdeaFragment.IdeasFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindIdeaFragment.IdeasFragmentSubcomponent create(IdeasFragment instance) {
        Preconditions.checkNotNull(instance);
        return new IdeasFragmentSubcomponentImpl(instance);
      }
    }

    private final class IdeasFragmentSubcomponentImpl
        implements MainModule_BindIdeaFragment.IdeasFragmentSubcomponent {
      private IdeasFragmentSubcomponentImpl(IdeasFragment instance) {}

      /**
       * A new IdeasInteractor is built for each presenter. It is never shared between presenters.
       */
      private IdeasInteractor getIdeasInteractor() {
        return new IdeasInteractor(provideApiProvider.get(), provideTrackApiProvider.get());
      }

      /**
       * Two-step construction: IdeasPresenter_Factory builds the presenter with the API service
       * and context, and only afterwards is the interactor set through member injection. Code in
       * the presenter's constructor must not use the interactor, because it is still unset at that
       * point.
       */
      private IdeasPresenter getIdeasPresenter() {
        return injectIdeasPresenter(
            IdeasPresenter_Factory.newInstance(provideApiProvider.get(), provideContextProvider.get()));
      }

      @Override
      public void inject(IdeasFragment instance) {
        injectIdeasFragment(instance);
      }

      /**
       * This runs after the presenter's constructor has returned. The presenter is incomplete
       * until this returns it.
       */
      private IdeasPresenter injectIdeasPresenter(IdeasPresenter instance) {
        IdeasPresenter_MembersInjector.injectIdeasInteractor(instance, getIdeasInteractor());
        return instance;
      }

      /**
       * The presenter built by getIdeasPresenter() is set last. The fragment gets a fresh
       * presenter, with its own fresh interactor, on every injection.
       */
      private IdeasFragment injectIdeasFragment(IdeasFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(
            instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        IdeasFragment_MembersInjector.injectIdeaPresenter(instance, getIdeasPresenter());
        return instance;
      }
    }

    private final class IdeasTabsFragmentSubcomponentImpl
        implements MainModule_BindIdeasTabsFragment.IdeasTabsFragmentSubcomponent {
      private IdeasTabsFragmentSubcomponentImpl(IdeasTabsFragment instance) {}

      /**
       * A new tabs presenter is built on every call, from the API service and preferences helper
       * that the providers currently return.
       */
      private IdeasTabsPresenter getIdeasTabsPresenter() {
        return new IdeasTabsPresenter(provideApiProvider.get(), providePreferencesHelperProvider.get());
      }

      @Override
      public void inject(IdeasTabsFragment instance) {
        injectIdeasTabsFragment(instance);
      }
    }
  }
}
