package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.HotStoryViewInteractor;
import com.welvonor.app.domain.StoryBoardInteractor;
import com.welvonor.app.domain.StoryDetailsTabInteractor;
import com.welvonor.app.domain.StoryViewInteractor;
import com.welvonor.app.presentation.di.container.module.FragContainerBindModule_BindFragContainerActivityInjectorFactory;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindHotStoriesFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindRecordStoriesFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStoriesBoardFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStoryDetailsDialogFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStoryDetailsTabFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStorySelectReactionsFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStoryViewFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.fragments.stories.reactions.StorySelectReactionsFragment;
import com.welvonor.app.presentation.ui.fragments.stories.record.RecordStoryFragment;
import com.welvonor.app.presentation.ui.fragments.stories.record.RecordStoryPresenter;
import com.welvonor.app.presentation.ui.fragments.stories.storyboard.StoryBoardFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyboard.StoryBoardFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.stories.storyboard.StoryBoardPresenter;
import com.welvonor.app.presentation.ui.fragments.stories.storyboard.StoryBoardPresenter_Factory;
import com.welvonor.app.presentation.ui.fragments.stories.storyboard.StoryBoardPresenter_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.StoryViewFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.StoryViewFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.StoryViewPresenter;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.StoryDetailsDialogFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.StoryDetailsDialogFragment_MembersInjector;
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
 * Root component for the app. It holds one Provider per shared service, and the nested
 * subcomponents read them through DaggerAppComponent.this each time a fragment is injected. So
 * every one of these fields must be assigned before any fragment is injected, or the get() calls
 * below throw NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ApiService> provideApiProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<Context> provideContextProvider;

  private Provider<InAppNotificationCenter> provideInAppNotificationCenterProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<PromoFactory> providePromoFactoryProvider;

  private Provider<TrackService> provideTrackApiProvider;

  /**
   * Scope for the fragment container activity. Each stories fragment gets a Factory/Impl pair
   * here, and the activity's Android injector dispatches to the pair matching the fragment's
   * class.
   */
  private final class FragmentContainerActivitySubcomponentImpl
      implements FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent {

    private final class StorySelectReactionsFragmentSubcomponentImpl
        implements StoriesModule_BindStorySelectReactionsFragment.StorySelectReactionsFragmentSubcomponent {

      /**
       * Sets only the inherited DaggerFragment and BaseFragment fields, because this fragment
       * declares no injected fields of its own.
       */
      private StorySelectReactionsFragment injectStorySelectReactionsFragment(
          StorySelectReactionsFragment instance) {
        // Installed first so the fragment can act as the Android injector for its own child
        // fragments, as DaggerFragment expects.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(
            instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(
            instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(
            instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(
            instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(
            instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(
            instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(
            instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class StorySelectReactionsFragmentSubcomponentFactory
        implements StoriesModule_BindStorySelectReactionsFragment.StorySelectReactionsFragmentSubcomponent
            .Factory {
      @Override
      public StoriesModule_BindStorySelectReactionsFragment.StorySelectReactionsFragmentSubcomponent create(
          StorySelectReactionsFragment fragment) {
        // A null fragment fails here with NullPointerException, before any subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new StorySelectReactionsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class HotStoriesFragmentSubcomponentImpl
        implements StoriesModule_BindHotStoriesFragment.HotStoriesFragmentSubcomponent {
      /**
       * The fragment argument is not kept. The instance to fill is passed again to inject().
       */
      private HotStoriesFragmentSubcomponentImpl(HotStoriesFragment fragment) {}

      /**
       * A new interactor is built on every call, so each presenter gets its own interactor and
       * none are shared between fragments.
       */
      private HotStoryViewInteractor getHotStoryViewInteractor() {
        return new HotStoryViewInteractor(
            DaggerAppComponent.this.provideApiProvider.get(),
            DaggerAppComponent.this.provideTrackApiProvider.get());
      }

      /**
       * Builds a fresh presenter with a fresh interactor, so injecting the same fragment twice
       * replaces its presenter rather than reusing it.
       */
      private HotStoriesPresenter getHotStoriesPresenter() {
        return new HotStoriesPresenter(
            getHotStoryViewInteractor(),
            DaggerAppComponent.this.providePromoFactoryProvider.get());
      }

      @Override
      public void inject(HotStoriesFragment fragment) {
        injectHotStoriesFragment(fragment);
      }

      /**
       * Base-class fields are set before the subclass presenter, so by the time the presenter
       * field is assigned, the BaseFragment services are already in place.
       */
      private HotStoriesFragment injectHotStoriesFragment(HotStoriesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(
            instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(
            instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(
            instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(
            instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(
            instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(
            instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(
            instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // Runs last because it depends on nothing above. Keep subclass-specific fields after the
        // BaseFragment block so the inherited state is complete first.
        HotStoriesFragment_MembersInjector.injectPresenter(instance, getHotStoriesPresenter());
        return instance;
      }
    }

    private final class HotStoriesFragmentSubcomponentFactory
        implements StoriesModule_BindHotStoriesFragment.HotStoriesFragmentSubcomponent.Factory {
      @Override
      public StoriesModule_BindHotStoriesFragment.HotStoriesFragmentSubcomponent create(
          HotStoriesFragment fragment) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(fragment);
        return new HotStoriesFragmentSubcomponentImpl(fragment);
      }
    }

    private final class StoryDetailsTabFragmentSubcomponentImpl
        implements StoriesModule_BindStoryDetailsTabFragment.StoryDetailsTabFragmentSubcomponent {
      /**
       * The fragment argument is not kept. The instance to fill is passed again to inject().
       */
      private StoryDetailsTabFragmentSubcomponentImpl(StoryDetailsTabFragment fragment) {}

      /**
       * A new interactor on every call. It needs only the API service.
       */
      private StoryDetailsTabInteractor getStoryDetailsTabInteractor() {
        return new StoryDetailsTabInteractor(DaggerAppComponent.this.provideApiProvider.get());
      }

      /**
       * Builds a fresh presenter and interactor per injection. It takes the Context directly
       * rather than reading it from the fragment.
       */
      private StoryDetailsTabPresenter getStoryDetailsTabPresenter() {
        return new StoryDetailsTabPresenter(
            getStoryDetailsTabInteractor(),
            DaggerAppComponent.this.provideContextProvider.get());
      }

      @Override
      public void inject(StoryDetailsTabFragment fragment) {
        injectStoryDetailsTabFragment(fragment);
      }

      /**
       * Inherited fields go first, then the presenter.
       */
      private StoryDetailsTabFragment injectStoryDetailsTabFragment(StoryDetailsTabFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(
            instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(
            instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(
            instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(
            instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(
            instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(
            instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(
            instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        StoryDetailsTabFragment_MembersInjector.injectPresenter(
            instance, getStoryDetailsTabPresenter());
        return instance;
      }
    }

    private final class StoryDetailsTabFragmentSubcomponentFactory
        implements StoriesModule_BindStoryDetailsTabFragment.StoryDetailsTabFragmentSubcomponent.Factory {
      @Override
      public StoriesModule_BindStoryDetailsTabFragment.StoryDetailsTabFragmentSubcomponent create(
          StoryDetailsTabFragment fragment) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(fragment);
        return new StoryDetailsTabFragmentSubcomponentImpl(fragment);
      }
    }

    private final class StoryDetailsDialogFragmentSubcomponentImpl
        implements StoriesModule_BindStoryDetailsDialogFragment.StoryDetailsDialogFragmentSubcomponent {
      /**
       * The fragment argument is not kept. The instance to fill is passed again to inject().
       */
      private StoryDetailsDialogFragmentSubcomponentImpl(StoryDetailsDialogFragment fragment) {}

      @Override
      public void inject(StoryDetailsDialogFragment fragment) {
        injectStoryDetailsDialogFragment(fragment);
      }

      /**
       * This fragment has no presenter. Instead it declares its own database and locale helper
       * fields on top of the BaseFragment ones.
       */
      private StoryDetailsDialogFragment injectStoryDetailsDialogFragment(
          StoryDetailsDialogFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(
            instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(
            instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(
            instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(
            instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(
            instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(
            instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(
            instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // This is a second, separate call to getDatabaseHelper() and the locale provider. The
        // dialog's own fields and the inherited BaseFragment fields are each filled by their own
        // call, so their values come from two separate lookups.
        StoryDetailsDialogFragment_MembersInjector.injectDatabaseHelper(
            instance, DaggerAppComponent.this.getDatabaseHelper());
        StoryDetailsDialogFragment_MembersInjector.injectLocaleHelper(
            instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class StoryDetailsDialogFragmentSubcomponentFactory
        implements StoriesModule_BindStoryDetailsDialogFragment.StoryDetailsDialogFragmentSubcomponent.Factory {
      @Override
      public StoriesModule_BindStoryDetailsDialogFragment.StoryDetailsDialogFragmentSubcomponent create(
          StoryDetailsDialogFragment fragment) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(fragment);
        return new StoryDetailsDialogFragmentSubcomponentImpl(fragment);
      }
    }

    private final class StoryViewFragmentSubcomponentImpl
        implements StoriesModule_BindStoryViewFragment.StoryViewFragmentSubcomponent {
      /**
       * The fragment argument is not kept. The instance to fill is passed again to inject().
       */
      private StoryViewFragmentSubcomponentImpl(StoryViewFragment fragment) {}

      /**
       * A new interactor on every call, built from the API, tracking, preferences and database
       * services.
       */
      private StoryViewInteractor getStoryViewInteractor() {
        return new StoryViewInteractor(
            DaggerAppComponent.this.provideApiProvider.get(),
            DaggerAppComponent.this.provideTrackApiProvider.get(),
            DaggerAppComponent.this.providePreferencesHelperProvider.get(),
            DaggerAppComponent.this.getDatabaseHelper());
      }

      /**
       * Builds a fresh presenter per injection. The constructor argument order here must match
       * StoryViewPresenter's constructor exactly.
       */
      private StoryViewPresenter getStoryViewPresenter() {
        return new StoryViewPresenter(
            DaggerAppComponent.this.provideContextProvider.get(),
            getStoryViewInteractor(),
            DaggerAppComponent.this.provideInAppNotificationCenterProvider.get(),
            DaggerAppComponent.this.providePreferencesHelperProvider.get(),
            DaggerAppComponent.this.providePromoFactoryProvider.get());
      }

      @Override
      public void inject(StoryViewFragment fragment) {
        injectStoryViewFragment(fragment);
      }

      /**
       * Inherited fields go first, then the presenter.
       */
      private StoryViewFragment injectStoryViewFragment(StoryViewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(
            instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(
            instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(
            instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(
            instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(
            instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(
            instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(
            instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        StoryViewFragment_MembersInjector.injectPresenter(instance, getStoryViewPresenter());
        return instance;
      }
    }

    private final class StoryViewFragmentSubcomponentFactory
        implements StoriesModule_BindStoryViewFragment.StoryViewFragmentSubcomponent.Factory {
      @Override
      public StoriesModule_BindStoryViewFragment.StoryViewFragmentSubcomponent create(
          StoryViewFragment fragment) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(fragment);
        return new StoryViewFragmentSubcomponentImpl(fragment);
      }
    }

    private final class StoryBoardFragmentSubcomponentImpl
        implements StoriesModule_BindStoriesBoardFragment.StoryBoardFragmentSubcomponent {
      /**
       * The fragment argument is not kept. The instance to fill is passed again to inject().
       */
      private StoryBoardFragmentSubcomponentImpl(StoryBoardFragment fragment) {}

      /**
       * A new interactor on every call. It is handed to the presenter through field injection, not
       * through the constructor.
       */
      private StoryBoardInteractor getStoryBoardInteractor() {
        return new StoryBoardInteractor(
            DaggerAppComponent.this.provideApiProvider.get(),
            DaggerAppComponent.this.provideTrackApiProvider.get(),
            DaggerAppComponent.this.providePreferencesHelperProvider.get(),
            DaggerAppComponent.this.getDatabaseHelper());
      }

      /**
       * Only the PromoFactory goes through the constructor. The remaining dependencies are set
       * afterwards by injectStoryBoardPresenter.
       */
      private StoryBoardPresenter getStoryBoardPresenter() {
        return injectStoryBoardPresenter(
            StoryBoardPresenter_Factory.newInstance(
                DaggerAppComponent.this.providePromoFactoryProvider.get()));
      }

      @Override
      public void inject(StoryBoardFragment fragment) {
        injectStoryBoardFragment(fragment);
      }

      /**
       * These fields are assigned only after the constructor has returned. StoryBoardPresenter's
       * constructor must therefore not read the interactor, funnel response, preferences or
       * context, because they are still unset at that point.
       */
      private StoryBoardPresenter injectStoryBoardPresenter(StoryBoardPresenter instance) {
        StoryBoardPresenter_MembersInjector.injectInteractor(
            instance, getStoryBoardInteractor());
        // The presenter gets its funnel response from its own getFunnelResponse() call, separate
        // from the one made for the fragment in injectStoryBoardFragment.
        StoryBoardPresenter_MembersInjector.injectFunnelResponse(
            instance, DaggerAppComponent.this.getFunnelResponse());
        StoryBoardPresenter_MembersInjector.injectPreferencesHelper(
            instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        StoryBoardPresenter_MembersInjector.injectContext(
            instance, DaggerAppComponent.this.provideContextProvider.get());
        return instance;
      }

      /**
       * Inherited fields go first, then the presenter, then the fragment's own funnel response.
       */
      private StoryBoardFragment injectStoryBoardFragment(StoryBoardFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(
            instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(
            instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(
            instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(
            instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(
            instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(
            instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(
            instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // The presenter is fully built and field-injected before it is assigned, so the fragment
        // never sees a half-initialized presenter.
        StoryBoardFragment_MembersInjector.injectPresenter(instance, getStoryBoardPresenter());
        // This is a separate getFunnelResponse() call from the presenter's, so the fragment and
        // its presenter each hold the result of their own lookup.
        StoryBoardFragment_MembersInjector.injectFunnelResponse(
            instance, DaggerAppComponent.this.getFunnelResponse());
        return instance;
      }
    }

    private final class StoryBoardFragmentSubcomponentFactory
        implements StoriesModule_BindStoriesBoardFragment.StoryBoardFragmentSubcomponent.Factory {
      @Override
      public StoriesModule_BindStoriesBoardFragment.StoryBoardFragmentSubcomponent create(
          StoryBoardFragment fragment) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(fragment);
        return new StoryBoardFragmentSubcomponentImpl(fragment);
      }
    }

    private final class RecordStoryFragmentSubcomponentImpl
        implements StoriesModule_BindRecordStoriesFragment.RecordStoryFragmentSubcomponent {
      /**
       * The fragment argument is not kept. The instance to fill is passed again to inject().
       */
      private RecordStoryFragmentSubcomponentImpl(RecordStoryFragment fragment) {}

      /**
       * Builds a fresh presenter per call, with all four dependencies passed through the
       * constructor. The argument order must match RecordStoryPresenter's constructor.
       */
      private RecordStoryPresenter getRecordStoryPresenter() {
        return new RecordStoryPresenter(
            DaggerAppComponent.this.providePreferencesHelperProvider.get(),
            DaggerAppComponent.this.getFunnelResponse(),
            DaggerAppComponent.this.provideTrackApiProvider.get(),
            DaggerAppComponent.this.provideContextProvider.get());
      }

      @Override
      public void inject(RecordStoryFragment fragment) {
        injectRecordStoryFragment(fragment);
      }
    }
  }
}
