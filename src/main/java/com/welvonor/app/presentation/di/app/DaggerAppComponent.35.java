package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.HotStoryViewInteractor;
import com.welvonor.app.domain.StoryDetailsTabInteractor;
import com.welvonor.app.presentation.di.gdpr.GdprFragmentModule_BindGdprCornerDialogFragment;
import com.welvonor.app.presentation.di.gdpr.GdprFragmentModule_BindGdprPagerDialogFragment;
import com.welvonor.app.presentation.di.gdpr.GdprFragmentModule_BindGdprSimpleFragment;
import com.welvonor.app.presentation.di.main.module.MainBindModule_ContributeLoginMainActivity;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindHotStoriesFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStoryDetailsDialogFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStoryDetailsTabFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStorySelectReactionsFragment;
import com.welvonor.app.presentation.di.puzzle.PuzzleFunnelModule_BindPuzzleFunnelFragment;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprCornerDialogFragment;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprPagerDialogFragment;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprSimpleFragment;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprSimpleFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelFragment;
import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.puzzle.mvp.PuzzleFunnelPresenter;
import com.welvonor.app.presentation.ui.fragments.stories.reactions.StorySelectReactionsFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.StoryDetailsDialogFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.tabs.StoryDetailsTabFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.tabs.StoryDetailsTabFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.tabs.StoryDetailsTabPresenter;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.hotstories.HotStoriesFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.hotstories.HotStoriesFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.hotstories.HotStoriesPresenter;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component for the app. Fragment subcomponents nested below read its provider fields through
 * DaggerAppComponent.this, so every provider must be assigned before the first fragment is
 * injected. Otherwise the first .get() throws NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each of these is read with .get() at every fragment injection. Whether two fragments share an
   * instance depends on how the provider was built, not on the code below.
   */
  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<InAppNotificationCenter> provideInAppNotificationCenterProvider;

  private Provider<Context> provideContextProvider;

  private Provider<PromoFactory> providePromoFactoryProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<TrackService> provideTrackApiProvider;

  /**
   * Activity-level subcomponent that owns one factory/impl pair per fragment type. Its dispatching
   * injector is handed to every fragment it injects.
   */
  private final class MainActivitySubcomponentImpl
      implements MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent {

    /**
     * Builds a PuzzleFunnelFragment's graph. A new instance is made by the factory for each
     * fragment passed in.
     */
    private final class PuzzleFunnelFragmentSubcomponentImpl
        implements PuzzleFunnelModule_BindPuzzleFunnelFragment.PuzzleFunnelFragmentSubcomponent {

      /**
       * The fragment argument is not stored. inject() receives the fragment again and works only
       * on that argument.
       */
      private PuzzleFunnelFragmentSubcomponentImpl(PuzzleFunnelFragment fragment) {}

      /**
       * Called once per injection, so each fragment gets its own presenter and its own interactor.
       * The other three arguments come from app-level providers and are shared only if those
       * providers share them.
       */
      private PuzzleFunnelPresenter getPuzzleFunnelPresenter() {
        return new PuzzleFunnelPresenter(getPuzzleFunnelInteractor(),
            DaggerAppComponent.this.providePromoFactoryProvider.get(),
            DaggerAppComponent.this.providePreferencesHelperProvider.get(),
            DaggerAppComponent.this.provideInAppNotificationCenterProvider.get());
      }

      /**
       * The return value of the helper is dropped because inject() is void.
       */
      @Override
      public void inject(PuzzleFunnelFragment fragment) {
        injectPuzzleFunnelFragment(fragment);
      }

      /**
       * Field order: the DaggerFragment injector first, then the seven BaseFragment fields, then
       * the presenter. A subclass field added here should stay after the base fields so the
       * fragment is populated the same way as its siblings.
       */
      private PuzzleFunnelFragment injectPuzzleFunnelFragment(PuzzleFunnelFragment instance) {
        // The activity subcomponent's injector, not a fragment-level one. Child fragments created
        // by this fragment are therefore resolved against the activity's bindings.
        DaggerFragment_MembersInjector
            .injectAndroidInjector(instance,
                MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector
            .injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector
            .injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector
            .injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector
            .injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        // Comes from a method on the root component rather than a provider field, unlike the other
        // base fields.
        BaseFragment_MembersInjector
            .injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector
            .injectMPreferencesHelper(instance,
                DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector
            .injectMLocaleHelper(instance,
                DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // The presenter argument is evaluated here, after every base field is set. One presenter
        // is created per inject call.
        PuzzleFunnelFragment_MembersInjector.injectPresenter(instance, getPuzzleFunnelPresenter());
        return instance;
      }
    }

    /**
     * Factory looked up by the activity's dispatching injector. It is asked for a fresh
     * subcomponent every time a PuzzleFunnelFragment is injected.
     */
    private final class PuzzleFunnelFragmentSubcomponentFactory
        implements PuzzleFunnelModule_BindPuzzleFunnelFragment
        .PuzzleFunnelFragmentSubcomponent.Factory {

      @Override
      public PuzzleFunnelModule_BindPuzzleFunnelFragment.PuzzleFunnelFragmentSubcomponent create(
          PuzzleFunnelFragment fragment) {
        // A null fragment throws NullPointerException here, before any subcomponent or presenter
        // is built.
        Preconditions.checkNotNull(fragment);
        return new PuzzleFunnelFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Injects only the DaggerFragment and BaseFragment fields. GdprCornerDialogFragment gets no
     * extra members.
     */
    private final class GdprCornerDialogFragmentSubcomponentImpl
        implements GdprFragmentModule_BindGdprCornerDialogFragment
        .GdprCornerDialogFragmentSubcomponent {

      private GdprCornerDialogFragmentSubcomponentImpl(GdprCornerDialogFragment fragment) {}

      @Override
      public void inject(GdprCornerDialogFragment fragment) {
        injectGdprCornerDialogFragment(fragment);
      }

      private GdprCornerDialogFragment injectGdprCornerDialogFragment(
          GdprCornerDialogFragment instance) {
        DaggerFragment_MembersInjector
            .injectAndroidInjector(instance,
                MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector
            .injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector
            .injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector
            .injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector
            .injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector
            .injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector
            .injectMPreferencesHelper(instance,
                DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector
            .injectMLocaleHelper(instance,
                DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class GdprCornerDialogFragmentSubcomponentFactory
        implements GdprFragmentModule_BindGdprCornerDialogFragment
        .GdprCornerDialogFragmentSubcomponent.Factory {

      @Override
      public GdprFragmentModule_BindGdprCornerDialogFragment.GdprCornerDialogFragmentSubcomponent
          create(GdprCornerDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new GdprCornerDialogFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same field set as the corner dialog: base fields only, no presenter.
     */
    private final class GdprPagerDialogFragmentSubcomponentImpl
        implements GdprFragmentModule_BindGdprPagerDialogFragment
        .GdprPagerDialogFragmentSubcomponent {

      private GdprPagerDialogFragmentSubcomponentImpl(GdprPagerDialogFragment fragment) {}

      @Override
      public void inject(GdprPagerDialogFragment fragment) {
        injectGdprPagerDialogFragment(fragment);
      }

      private GdprPagerDialogFragment injectGdprPagerDialogFragment(
          GdprPagerDialogFragment instance) {
        DaggerFragment_MembersInjector
            .injectAndroidInjector(instance,
                MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector
            .injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector
            .injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector
            .injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector
            .injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector
            .injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector
            .injectMPreferencesHelper(instance,
                DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector
            .injectMLocaleHelper(instance,
                DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class GdprPagerDialogFragmentSubcomponentFactory
        implements GdprFragmentModule_BindGdprPagerDialogFragment
        .GdprPagerDialogFragmentSubcomponent.Factory {

      @Override
      public GdprFragmentModule_BindGdprPagerDialogFragment.GdprPagerDialogFragmentSubcomponent
          create(GdprPagerDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new GdprPagerDialogFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same base fields as the other GDPR screens plus one extra member, the notification center.
     */
    private final class GdprSimpleFragmentSubcomponentImpl
        implements GdprFragmentModule_BindGdprSimpleFragment.GdprSimpleFragmentSubcomponent {

      private GdprSimpleFragmentSubcomponentImpl(GdprSimpleFragment fragment) {}

      @Override
      public void inject(GdprSimpleFragment fragment) {
        injectGdprSimpleFragment(fragment);
      }

      private GdprSimpleFragment injectGdprSimpleFragment(GdprSimpleFragment instance) {
        DaggerFragment_MembersInjector
            .injectAndroidInjector(instance,
                MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector
            .injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector
            .injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector
            .injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector
            .injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector
            .injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector
            .injectMPreferencesHelper(instance,
                DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector
            .injectMLocaleHelper(instance,
                DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // Set last, after the base fields. It comes from the same root provider that
        // PuzzleFunnelPresenter uses.
        GdprSimpleFragment_MembersInjector
            .injectNotificationCenter(instance,
                DaggerAppComponent.this.provideInAppNotificationCenterProvider.get());
        return instance;
      }
    }

    private final class GdprSimpleFragmentSubcomponentFactory
        implements GdprFragmentModule_BindGdprSimpleFragment
        .GdprSimpleFragmentSubcomponent.Factory {

      @Override
      public GdprFragmentModule_BindGdprSimpleFragment.GdprSimpleFragmentSubcomponent create(
          GdprSimpleFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new GdprSimpleFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Base fields only. StorySelectReactionsFragment has no presenter or extra member to set.
     */
    private final class StorySelectReactionsFragmentSubcomponentImpl
        implements StoriesModule_BindStorySelectReactionsFragment
        .StorySelectReactionsFragmentSubcomponent {

      private StorySelectReactionsFragmentSubcomponentImpl(StorySelectReactionsFragment fragment) {}

      @Override
      public void inject(StorySelectReactionsFragment fragment) {
        injectStorySelectReactionsFragment(fragment);
      }

      private StorySelectReactionsFragment injectStorySelectReactionsFragment(
          StorySelectReactionsFragment instance) {
        DaggerFragment_MembersInjector
            .injectAndroidInjector(instance,
                MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector
            .injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector
            .injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector
            .injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector
            .injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector
            .injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector
            .injectMPreferencesHelper(instance,
                DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector
            .injectMLocaleHelper(instance,
                DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class StorySelectReactionsFragmentSubcomponentFactory
        implements StoriesModule_BindStorySelectReactionsFragment
        .StorySelectReactionsFragmentSubcomponent.Factory {

      @Override
      public StoriesModule_BindStorySelectReactionsFragment.StorySelectReactionsFragmentSubcomponent
          create(StorySelectReactionsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new StorySelectReactionsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * HotStoriesFragment's graph. Its presenter and interactor are rebuilt on every injection.
     */
    private final class HotStoriesFragmentSubcomponentImpl
        implements StoriesModule_BindHotStoriesFragment.HotStoriesFragmentSubcomponent {

      private HotStoriesFragmentSubcomponentImpl(HotStoriesFragment fragment) {}

      /**
       * New interactor per call. It is only reached through getHotStoriesPresenter, so each
       * presenter owns its own interactor.
       */
      private HotStoryViewInteractor getHotStoryViewInteractor() {
        return new HotStoryViewInteractor(DaggerAppComponent.this.provideApiProvider.get(),
            DaggerAppComponent.this.provideTrackApiProvider.get());
      }

      /**
       * The promo factory is fetched from the root provider, while the interactor is created here.
       */
      private HotStoriesPresenter getHotStoriesPresenter() {
        return new HotStoriesPresenter(getHotStoryViewInteractor(),
            DaggerAppComponent.this.providePromoFactoryProvider.get());
      }

      @Override
      public void inject(HotStoriesFragment fragment) {
        injectHotStoriesFragment(fragment);
      }

      private HotStoriesFragment injectHotStoriesFragment(HotStoriesFragment instance) {
        DaggerFragment_MembersInjector
            .injectAndroidInjector(instance,
                MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector
            .injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector
            .injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector
            .injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector
            .injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector
            .injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector
            .injectMPreferencesHelper(instance,
                DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector
            .injectMLocaleHelper(instance,
                DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // Presenter created and set after the base fields. Re-injecting the same fragment replaces
        // it with a new presenter.
        HotStoriesFragment_MembersInjector.injectPresenter(instance, getHotStoriesPresenter());
        return instance;
      }
    }

    private final class HotStoriesFragmentSubcomponentFactory
        implements StoriesModule_BindHotStoriesFragment.HotStoriesFragmentSubcomponent.Factory {

      @Override
      public StoriesModule_BindHotStoriesFragment.HotStoriesFragmentSubcomponent create(
          HotStoriesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HotStoriesFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * StoryDetailsTabFragment's graph. Its presenter takes the interactor and the app-level
     * Context.
     */
    private final class StoryDetailsTabFragmentSubcomponentImpl
        implements StoriesModule_BindStoryDetailsTabFragment.StoryDetailsTabFragmentSubcomponent {

      private StoryDetailsTabFragmentSubcomponentImpl(StoryDetailsTabFragment fragment) {}

      /**
       * Needs only the API service, unlike HotStoryViewInteractor, which also takes the track
       * service.
       */
      private StoryDetailsTabInteractor getStoryDetailsTabInteractor() {
        return new StoryDetailsTabInteractor(DaggerAppComponent.this.provideApiProvider.get());
      }

      /**
       * The Context passed here comes from the same provider as the fragment's injected mContext
       * field.
       */
      private StoryDetailsTabPresenter getStoryDetailsTabPresenter() {
        return new StoryDetailsTabPresenter(getStoryDetailsTabInteractor(),
            DaggerAppComponent.this.provideContextProvider.get());
      }

      @Override
      public void inject(StoryDetailsTabFragment fragment) {
        injectStoryDetailsTabFragment(fragment);
      }

      private StoryDetailsTabFragment injectStoryDetailsTabFragment(
          StoryDetailsTabFragment instance) {
        DaggerFragment_MembersInjector
            .injectAndroidInjector(instance,
                MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector
            .injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector
            .injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector
            .injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector
            .injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector
            .injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector
            .injectMPreferencesHelper(instance,
                DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector
            .injectMLocaleHelper(instance,
                DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // Set last. Each injection builds a new presenter with its own interactor.
        StoryDetailsTabFragment_MembersInjector
            .injectPresenter(instance, getStoryDetailsTabPresenter());
        return instance;
      }
    }

    /**
     * Same null rule as the other factories: create() rejects a null fragment before building
     * anything.
     */
    private final class StoryDetailsTabFragmentSubcomponentFactory
        implements StoriesModule_BindStoryDetailsTabFragment
        .StoryDetailsTabFragmentSubcomponent.Factory {

      @Override
      public StoriesModule_BindStoryDetailsTabFragment.StoryDetailsTabFragmentSubcomponent create(
          StoryDetailsTabFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new StoryDetailsTabFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Subcomponent for StoryDetailsDialogFragment. inject() delegates to a helper method of the
     * same pattern as its siblings.
     */
    private final class StoryDetailsDialogFragmentSubcomponentImpl
        implements StoriesModule_BindStoryDetailsDialogFragment
        .StoryDetailsDialogFragmentSubcomponent {

      /**
       * As with the other subcomponents, the fragment passed to the constructor is not kept.
       */
      private StoryDetailsDialogFragmentSubcomponentImpl(StoryDetailsDialogFragment fragment) {}

      @Override
      public void inject(StoryDetailsDialogFragment fragment) {
        injectStoryDetailsDialogFragment(fragment);
      }
    }
  }
}
