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
import com.welvonor.app.domain.StoryBoardInteractor;
import com.welvonor.app.domain.StoryViewInteractor;
import com.welvonor.app.presentation.di.main.module.MainBindModule_ContributeLoginMainActivity;
import com.welvonor.app.presentation.di.main.module.fragment.center.CenterModule_BindCenterLikesFragment;
import com.welvonor.app.presentation.di.main.module.fragment.center.CenterModule_BindCenterVisitorsFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindRecordStoriesFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStoriesBoardFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStoryDetailsDialogFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStoryViewFragment;
import com.welvonor.app.presentation.ui.fragments.center.common.CommonCenterFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterCardPresenter;
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterCardPresenter_Factory;
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterCardPresenter_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterLikesFragment;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterLikesFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterVisitorsFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.fragments.stories.record.RecordStoryFragment;
import com.welvonor.app.presentation.ui.fragments.stories.record.RecordStoryFragment_MembersInjector;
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
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider per application-wide dependency; every nested subcomponent reads these fields
 * through the outer instance, so each must be assigned before any inject call, or its get() throws
 * a NullPointerException.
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
  private Provider<UserSympathyService> userSympathyServiceProvider;

  /**
   * Owns one subcomponent type and one factory per fragment class; each fragment injection builds
   * its own presenter and interactor graph from the shared providers above.
   */
  private final class MainActivitySubcomponentImpl
      implements MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent {

    /**
     * Injects only fields; it keeps no per-fragment state, so one instance could serve repeated
     * inject calls.
     */
    private final class StoryDetailsDialogFragmentSubcomponentImpl
        implements StoriesModule_BindStoryDetailsDialogFragment.StoryDetailsDialogFragmentSubcomponent {
      /**
       * The fragment argument is accepted to match the factory contract but not stored; the
       * factory's null check is the only place it is examined.
       */
      private StoryDetailsDialogFragmentSubcomponentImpl(StoryDetailsDialogFragment fragment) {}

      @Override
      public void inject(StoryDetailsDialogFragment fragment) {
        injectStoryDetailsDialogFragment(fragment);
      }

      /**
       * Sets fields in class-hierarchy order: the DaggerFragment injector first, then BaseFragment
       * fields, then the fragment's own fields. Subclass assignments therefore run last, so a
       * subclass field assigned during an earlier step keeps the later value.
       */
      private StoryDetailsDialogFragment injectStoryDetailsDialogFragment(StoryDetailsDialogFragment instance) {
        // Gives the fragment the dispatching injector so that its own child fragments can be
        // injected through the same graph.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // The fragment receives a database helper and a locale helper here as well as through
        // BaseFragment; each call fetches its value separately, so the two fields hold whatever
        // the two calls return.
        StoryDetailsDialogFragment_MembersInjector.injectDatabaseHelper(instance, getDatabaseHelper());
        StoryDetailsDialogFragment_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    /**
     * Creates a new subcomponent for each fragment passed in; nothing is cached between calls.
     */
    private final class StoryDetailsDialogFragmentSubcomponentFactory
        implements StoriesModule_BindStoryDetailsDialogFragment.StoryDetailsDialogFragmentSubcomponent.Factory {
      @Override
      public StoriesModule_BindStoryDetailsDialogFragment.StoryDetailsDialogFragmentSubcomponent create(StoryDetailsDialogFragment fragment) {
        // Rejects a null fragment with a NullPointerException before any subcomponent exists, so a
        // null is reported here and not later during injection.
        Preconditions.checkNotNull(fragment);
        return new StoryDetailsDialogFragmentSubcomponentImpl(fragment);
      }
    }

    private final class StoryViewFragmentSubcomponentImpl
        implements StoriesModule_BindStoryViewFragment.StoryViewFragmentSubcomponent {
      private StoryViewFragmentSubcomponentImpl(StoryViewFragment fragment) {}

      /**
       * Builds a new interactor on every call, so each presenter gets its own interactor.
       */
      private StoryViewInteractor getStoryViewInteractor() {
        return new StoryViewInteractor(provideApiProvider.get(), provideTrackApiProvider.get(), providePreferencesHelperProvider.get(), getDatabaseHelper());
      }

      /**
       * Called once per inject, so every injected StoryViewFragment receives its own presenter and
       * interactor.
       */
      private StoryViewPresenter getStoryViewPresenter() {
        return new StoryViewPresenter(provideContextProvider.get(), getStoryViewInteractor(), provideInAppNotificationCenterProvider.get(), providePreferencesHelperProvider.get(), providePromoFactoryProvider.get());
      }

      @Override
      public void inject(StoryViewFragment fragment) {
        injectStoryViewFragment(fragment);
      }

      /**
       * Same hierarchy order as the other fragments: framework injector, then BaseFragment fields,
       * then the presenter.
       */
      private StoryViewFragment injectStoryViewFragment(StoryViewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // The presenter is fully built before it is assigned, so the fragment never holds a partly
        // constructed presenter.
        StoryViewFragment_MembersInjector.injectPresenter(instance, getStoryViewPresenter());
        return instance;
      }
    }

    private final class StoryViewFragmentSubcomponentFactory
        implements StoriesModule_BindStoryViewFragment.StoryViewFragmentSubcomponent.Factory {
      @Override
      public StoriesModule_BindStoryViewFragment.StoryViewFragmentSubcomponent create(StoryViewFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new StoryViewFragmentSubcomponentImpl(fragment);
      }
    }

    private final class StoryBoardFragmentSubcomponentImpl
        implements StoriesModule_BindStoriesBoardFragment.StoryBoardFragmentSubcomponent {
      private StoryBoardFragmentSubcomponentImpl(StoryBoardFragment fragment) {}

      private StoryBoardInteractor getStoryBoardInteractor() {
        return new StoryBoardInteractor(provideApiProvider.get(), provideTrackApiProvider.get(), providePreferencesHelperProvider.get(), getDatabaseHelper());
      }

      /**
       * Two-phase construction: the promo factory goes to the constructor, and the remaining
       * dependencies are set as fields by injectStoryBoardPresenter before the presenter is
       * returned.
       */
      private StoryBoardPresenter getStoryBoardPresenter() {
        return injectStoryBoardPresenter(StoryBoardPresenter_Factory.newInstance(providePromoFactoryProvider.get()));
      }

      @Override
      public void inject(StoryBoardFragment fragment) {
        injectStoryBoardFragment(fragment);
      }

      /**
       * Every field here is set before the presenter reaches the fragment; a presenter created
       * with newInstance alone would have all of these fields unset.
       */
      private StoryBoardPresenter injectStoryBoardPresenter(StoryBoardPresenter instance) {
        StoryBoardPresenter_MembersInjector.injectInteractor(instance, getStoryBoardInteractor());
        StoryBoardPresenter_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
        StoryBoardPresenter_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelperProvider.get());
        StoryBoardPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
        return instance;
      }

      private StoryBoardFragment injectStoryBoardFragment(StoryBoardFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // The presenter is built first and then assigned; its interactor is new for this injection
        // only.
        StoryBoardFragment_MembersInjector.injectPresenter(instance, getStoryBoardPresenter());
        // The fragment and its presenter each get the funnel response from a separate
        // getFunnelResponse call.
        StoryBoardFragment_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
        return instance;
      }
    }

    private final class StoryBoardFragmentSubcomponentFactory
        implements StoriesModule_BindStoriesBoardFragment.StoryBoardFragmentSubcomponent.Factory {
      @Override
      public StoriesModule_BindStoriesBoardFragment.StoryBoardFragmentSubcomponent create(StoryBoardFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new StoryBoardFragmentSubcomponentImpl(fragment);
      }
    }

    private final class RecordStoryFragmentSubcomponentImpl
        implements StoriesModule_BindRecordStoriesFragment.RecordStoryFragmentSubcomponent {
      private RecordStoryFragmentSubcomponentImpl(RecordStoryFragment fragment) {}

      /**
       * Uses constructor injection only, unlike the story board presenter, so no member injection
       * step follows.
       */
      private RecordStoryPresenter getRecordStoryPresenter() {
        return new RecordStoryPresenter(providePreferencesHelperProvider.get(), getFunnelResponse(), provideTrackApiProvider.get(), provideContextProvider.get());
      }

      @Override
      public void inject(RecordStoryFragment fragment) {
        injectRecordStoryFragment(fragment);
      }

      private RecordStoryFragment injectRecordStoryFragment(RecordStoryFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        RecordStoryFragment_MembersInjector.injectPresenter(instance, getRecordStoryPresenter());
        return instance;
      }
    }

    private final class RecordStoryFragmentSubcomponentFactory
        implements StoriesModule_BindRecordStoriesFragment.RecordStoryFragmentSubcomponent.Factory {
      @Override
      public StoriesModule_BindRecordStoriesFragment.RecordStoryFragmentSubcomponent create(RecordStoryFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RecordStoryFragmentSubcomponentImpl(fragment);
      }
    }

    private final class CenterLikesFragmentSubcomponentImpl
        implements CenterModule_BindCenterLikesFragment.CenterLikesFragmentSubcomponent {
      private CenterLikesFragmentSubcomponentImpl(CenterLikesFragment fragment) {}

      /**
       * This copy is private to the likes subcomponent; the visitors subcomponent builds its own
       * interactor, so the two tabs never share one.
       */
      private CenterInteractor getCenterInteractor() {
        return new CenterInteractor(provideApiProvider.get(), provideTrackApiProvider.get(), getDatabaseHelper(), getFunnelResponse(), userSympathyServiceProvider.get());
      }

      /**
       * Created through the factory and then member-injected; the interactor and boost factory are
       * set as fields after construction.
       */
      private CenterCardPresenter getCenterCardPresenter() {
        return injectCenterCardPresenter(CenterCardPresenter_Factory.newInstance(provideContextProvider.get(), providePromoFactoryProvider.get(), getFunnelResponse(), providePromoFactoryProvider.get()));
      }

      @Override
      public void inject(CenterLikesFragment fragment) {
        injectCenterLikesFragment(fragment);
      }

      /**
       * Runs right after construction and before the presenter is handed to the fragment; the
       * interactor created here belongs to this presenter only.
       */
      private CenterCardPresenter injectCenterCardPresenter(CenterCardPresenter instance) {
        CenterCardPresenter_MembersInjector.injectMInteractor(instance, getCenterInteractor());
        CenterCardPresenter_MembersInjector.injectBoostFactory(instance, getBoostFactory());
        return instance;
      }

      /**
       * CommonCenterFragment fields are set after BaseFragment fields and before
       * CenterLikesFragment fields, following the class hierarchy from the base class down.
       */
      private CenterLikesFragment injectCenterLikesFragment(CenterLikesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // The fragment's funnel response and the one passed to its presenter come from separate
        // getFunnelResponse calls.
        CommonCenterFragment_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
        CenterLikesFragment_MembersInjector.injectMPresenter(instance, getCenterCardPresenter());
        return instance;
      }
    }

    private final class CenterLikesFragmentSubcomponentFactory
        implements CenterModule_BindCenterLikesFragment.CenterLikesFragmentSubcomponent.Factory {
      @Override
      public CenterModule_BindCenterLikesFragment.CenterLikesFragmentSubcomponent create(CenterLikesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CenterLikesFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Mirrors the likes subcomponent; the visitors tab builds its own interactor and presenter
     * objects.
     */
    private final class CenterVisitorsFragmentSubcomponentImpl
        implements CenterModule_BindCenterVisitorsFragment.CenterVisitorsFragmentSubcomponent {
      private CenterVisitorsFragmentSubcomponentImpl(CenterVisitorsFragment fragment) {}

      private CenterInteractor getCenterInteractor() {
        return new CenterInteractor(provideApiProvider.get(), provideTrackApiProvider.get(), getDatabaseHelper(), getFunnelResponse(), userSympathyServiceProvider.get());
      }

      private CenterCardPresenter getCenterCardPresenter() {
        return injectCenterCardPresenter(CenterCardPresenter_Factory.newInstance(provideContextProvider.get(), providePromoFactoryProvider.get(), getFunnelResponse(), providePromoFactoryProvider.get()));
      }

      @Override
      public void inject(CenterVisitorsFragment fragment) {
        injectCenterVisitorsFragment(fragment);
      }

      /**
       * Same member-injection step as in the likes subcomponent, applied to this subcomponent's
       * own new interactor.
       */
      private CenterCardPresenter injectCenterCardPresenter(CenterCardPresenter instance) {
        CenterCardPresenter_MembersInjector.injectMInteractor(instance, getCenterInteractor());
        CenterCardPresenter_MembersInjector.injectBoostFactory(instance, getBoostFactory());
        return instance;
      }
    }
  }
}
