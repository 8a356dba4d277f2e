package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.FiltersInteractor;
import com.welvonor.app.domain.SettingsInteractor;
import com.welvonor.app.domain.TopPicksInteractor;
import com.welvonor.app.presentation.di.main.module.MainBindModule_ContributeLoginMainActivity;
import com.welvonor.app.presentation.di.main.module.MainModule_BindBlackListFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindFeedBackFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindFinderFilterFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindInviteFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindSettingsFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindStoriesFilterFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindTopPicksFragment;
import com.welvonor.app.presentation.di.main.module.fragment.SettingsFragmentModule;
import com.welvonor.app.presentation.di.main.module.fragment.SettingsFragmentModule_ProvidesContextTagFactory;
import com.welvonor.app.presentation.ui.activities.main.MainActivity;
import com.welvonor.app.presentation.ui.dialogs.StoryBoardFilterBottomSheetDialog;
import com.welvonor.app.presentation.ui.dialogs.StoryBoardFilterBottomSheetDialog_MembersInjector;
import com.welvonor.app.presentation.ui.dialogs.filters.FinderFilterBottomSheetDialog;
import com.welvonor.app.presentation.ui.dialogs.filters.FinderFilterBottomSheetDialog_MembersInjector;
import com.welvonor.app.presentation.ui.dialogs.filters.FinderFilterPresenter;
import com.welvonor.app.presentation.ui.fragments.dialog.top.TopPicksFragment;
import com.welvonor.app.presentation.ui.fragments.dialog.top.TopPicksFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.dialog.top.TopPicksPresenter;
import com.welvonor.app.presentation.ui.fragments.me.invite.InviteFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsPresenter;
import com.welvonor.app.presentation.ui.fragments.me.settings.blacklist.BlacklistFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.feedback.FeedbackFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for the app. The Provider fields hold app-wide bindings that fragment subcomponents
 * read through DaggerAppComponent.this. Each get() call asks the provider again, so whether two
 * callers share an instance depends on how that provider was built.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<InAppNotificationCenter> provideInAppNotificationCenterProvider;

  private Provider<PromoFactory> providePromoFactoryProvider;

  /**
   * Graph for one MainActivity. Each fragment subcomponent below is a non-static inner class, so
   * it can only be created from an instance of this class, and it keeps both this instance and the
   * enclosing DaggerAppComponent reachable.
   */
  private final class MainActivitySubcomponentImpl
      implements MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent {
    /**
     * The activity this subcomponent serves. The Settings and TopPicks presenters receive this
     * exact instance, which ties each presenter to the activity that built the subcomponent.
     */
    private final MainActivity arg0;

    /**
     * Fills the BaseFragment members of a FeedbackFragment. Blacklist and Invite follow the same
     * pattern with no extra bindings.
     */
    private final class FeedbackFragmentSubcomponentImpl
        implements MainModule_BindFeedBackFragment.FeedbackFragmentSubcomponent {
      /**
       * The fragment passed here is not stored. Only the instance later handed to inject() is
       * populated.
       */
      private FeedbackFragmentSubcomponentImpl(FeedbackFragment feedbackFragment) {

      }

      @Override
      public void inject(FeedbackFragment fragment) {
        injectFeedbackFragment(fragment);
      }

      /**
       * Steps run in a fixed order: the dispatching injector first, then the BaseFragment fields,
       * then any subclass fields. A subclass setter therefore always runs after the base setters.
       * Returns the same instance it was given, and inject() discards it.
       */
      private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
        // The fragment's own AndroidInjector is the enclosing activity subcomponent's dispatching
        // injector, not an app-level one.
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

    /**
     * One factory per fragment type. A new subcomponent is built on every create() call, so
     * nothing is shared between two fragments of the same type except what the providers share.
     */
    private final class FeedbackFragmentSubcomponentFactory
        implements MainModule_BindFeedBackFragment.FeedbackFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindFeedBackFragment.FeedbackFragmentSubcomponent create(FeedbackFragment feedbackFragment) {
        // A null fragment throws NullPointerException here, so no subcomponent is ever built for
        // null.
        Preconditions.checkNotNull(feedbackFragment);
        return new FeedbackFragmentSubcomponentImpl(feedbackFragment);
      }
    }

    private final class BlacklistFragmentSubcomponentImpl
        implements MainModule_BindBlackListFragment.BlacklistFragmentSubcomponent {
      private BlacklistFragmentSubcomponentImpl(BlacklistFragment blacklistFragment) {

      }

      @Override
      public void inject(BlacklistFragment fragment) {
        injectBlacklistFragment(fragment);
      }

      private BlacklistFragment injectBlacklistFragment(BlacklistFragment instance) {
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

    private final class BlacklistFragmentSubcomponentFactory
        implements MainModule_BindBlackListFragment.BlacklistFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindBlackListFragment.BlacklistFragmentSubcomponent create(BlacklistFragment blacklistFragment) {
        Preconditions.checkNotNull(blacklistFragment);
        return new BlacklistFragmentSubcomponentImpl(blacklistFragment);
      }
    }

    private final class InviteFragmentSubcomponentImpl
        implements MainModule_BindInviteFragment.InviteFragmentSubcomponent {
      private InviteFragmentSubcomponentImpl(InviteFragment inviteFragment) {

      }

      @Override
      public void inject(InviteFragment fragment) {
        injectInviteFragment(fragment);
      }

      private InviteFragment injectInviteFragment(InviteFragment instance) {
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

    private final class InviteFragmentSubcomponentFactory
        implements MainModule_BindInviteFragment.InviteFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindInviteFragment.InviteFragmentSubcomponent create(InviteFragment inviteFragment) {
        Preconditions.checkNotNull(inviteFragment);
        return new InviteFragmentSubcomponentImpl(inviteFragment);
      }
    }

    /**
     * The StoryBoardFilter dialog gets its base fields plus four of its own.
     */
    private final class StoryBoardFilterBottomSheetDialogSubcomponentImpl
        implements MainModule_BindStoriesFilterFragment.StoryBoardFilterBottomSheetDialogSubcomponent {
      private StoryBoardFilterBottomSheetDialogSubcomponentImpl(StoryBoardFilterBottomSheetDialog storyBoardFilterBottomSheetDialog) {

      }

      @Override
      public void inject(StoryBoardFilterBottomSheetDialog fragment) {
        injectStoryBoardFilterBottomSheetDialog(fragment);
      }

      private StoryBoardFilterBottomSheetDialog injectStoryBoardFilterBottomSheetDialog(StoryBoardFilterBottomSheetDialog instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // These go into the dialog's own track, api and database fields, which are set separately
        // from the base mTrackService, mApiService and mDatabaseHelper. Each is a separate
        // provider or getter call.
        StoryBoardFilterBottomSheetDialog_MembersInjector.injectTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        StoryBoardFilterBottomSheetDialog_MembersInjector.injectApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        StoryBoardFilterBottomSheetDialog_MembersInjector.injectDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        // The funnel response is fetched anew for each injection. It is not cached in this
        // subcomponent.
        StoryBoardFilterBottomSheetDialog_MembersInjector.injectFunnelResponse(instance, DaggerAppComponent.this.getFunnelResponse());
        return instance;
      }
    }

    private final class StoryBoardFilterBottomSheetDialogSubcomponentFactory
        implements MainModule_BindStoriesFilterFragment.StoryBoardFilterBottomSheetDialogSubcomponent.Factory {
      @Override
      public MainModule_BindStoriesFilterFragment.StoryBoardFilterBottomSheetDialogSubcomponent create(StoryBoardFilterBottomSheetDialog storyBoardFilterBottomSheetDialog) {
        Preconditions.checkNotNull(storyBoardFilterBottomSheetDialog);
        return new StoryBoardFilterBottomSheetDialogSubcomponentImpl(storyBoardFilterBottomSheetDialog);
      }
    }

    private final class FinderFilterBottomSheetDialogSubcomponentImpl
        implements MainModule_BindFinderFilterFragment.FinderFilterBottomSheetDialogSubcomponent {
      private FinderFilterBottomSheetDialogSubcomponentImpl(FinderFilterBottomSheetDialog finderFilterBottomSheetDialog) {

      }

      /**
       * Builds a fresh interactor on each call, with nothing kept between calls.
       */
      private FiltersInteractor getFiltersInteractor() {
        return new FiltersInteractor(DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get());
      }

      /**
       * Builds a new presenter and a new FiltersInteractor on every call. Since inject calls it
       * once, each dialog instance gets its own presenter.
       */
      private FinderFilterPresenter getFinderFilterPresenter() {
        return new FinderFilterPresenter(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get(), DaggerAppComponent.this.getDatabaseHelper(), DaggerAppComponent.this.providePromoFactoryProvider.get(), getFiltersInteractor(), DaggerAppComponent.this.provideLocaleHelperProvider.get(), DaggerAppComponent.this.getFunnelResponse(), DaggerAppComponent.this.providePreferencesHelperProvider.get());
      }

      @Override
      public void inject(FinderFilterBottomSheetDialog fragment) {
        injectFinderFilterBottomSheetDialog(fragment);
      }

      private FinderFilterBottomSheetDialog injectFinderFilterBottomSheetDialog(FinderFilterBottomSheetDialog instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // The presenter is set after all base fields, so the base members are already present on
        // the dialog when the presenter is assigned.
        FinderFilterBottomSheetDialog_MembersInjector.injectPresenter(instance, getFinderFilterPresenter());
        // This is the dialog's own preferencesHelper field, apart from the base
        // mPreferencesHelper. The presenter received a third PreferencesHelper from the same
        // provider.
        FinderFilterBottomSheetDialog_MembersInjector.injectPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        return instance;
      }
    }

    private final class FinderFilterBottomSheetDialogSubcomponentFactory
        implements MainModule_BindFinderFilterFragment.FinderFilterBottomSheetDialogSubcomponent.Factory {
      @Override
      public MainModule_BindFinderFilterFragment.FinderFilterBottomSheetDialogSubcomponent create(FinderFilterBottomSheetDialog finderFilterBottomSheetDialog) {
        Preconditions.checkNotNull(finderFilterBottomSheetDialog);
        return new FinderFilterBottomSheetDialogSubcomponentImpl(finderFilterBottomSheetDialog);
      }
    }

    /**
     * Settings is the only subcomponent here that holds a module instance, which it uses for its
     * two tag values.
     */
    private final class SettingsFragmentSubcomponentImpl
        implements MainModule_BindSettingsFragment.SettingsFragmentSubcomponent {
      /**
       * Owned by this subcomponent alone. The factory creates a new SettingsFragmentModule for
       * every create(), so tags never come from another fragment's module.
       */
      private final SettingsFragmentModule settingsFragmentModule;

      private SettingsFragmentSubcomponentImpl(SettingsFragmentModule settingsFragmentModule,
          SettingsFragment settingsFragment) {
        this.settingsFragmentModule = settingsFragmentModule;

      }

      /**
       * The context tag is read through the module's static factory method, while the screen tag
       * in getSettingsPresenter is read from the module directly. Both come from the same module
       * instance.
       */
      private SettingsInteractor getSettingsInteractor() {
        return new SettingsInteractor(DaggerAppComponent.this.provideApiProvider.get(), SettingsFragmentModule_ProvidesContextTagFactory.providesContextTag(settingsFragmentModule), DaggerAppComponent.this.providePreferencesHelperProvider.get(), DaggerAppComponent.this.getDatabaseHelper());
      }

      /**
       * Builds a new presenter and a new SettingsInteractor per call. The database and preferences
       * helpers are requested separately for the presenter and for the interactor.
       */
      private SettingsPresenter getSettingsPresenter() {
        return new SettingsPresenter(MainActivitySubcomponentImpl.this.arg0, DaggerAppComponent.this.provideContextProvider.get(), settingsFragmentModule.providesScreenTag(), getSettingsInteractor(), DaggerAppComponent.this.getDatabaseHelper(), DaggerAppComponent.this.providePreferencesHelperProvider.get(), DaggerAppComponent.this.provideInAppNotificationCenterProvider.get(), DaggerAppComponent.this.providePromoFactoryProvider.get());
      }

      @Override
      public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // The presenter is assigned last, after all base fields are set.
        SettingsFragment_MembersInjector.injectMPresenter(instance, getSettingsPresenter());
        return instance;
      }
    }

    private final class SettingsFragmentSubcomponentFactory
        implements MainModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory {
      @Override
      public MainModule_BindSettingsFragment.SettingsFragmentSubcomponent create(SettingsFragment settingsFragment) {
        Preconditions.checkNotNull(settingsFragment);
        // A fresh module per create() keeps the tag values scoped to this one fragment
        // subcomponent.
        return new SettingsFragmentSubcomponentImpl(new SettingsFragmentModule(), settingsFragment);
      }
    }

    private final class TopPicksFragmentSubcomponentImpl
        implements MainModule_BindTopPicksFragment.TopPicksFragmentSubcomponent {
      private TopPicksFragmentSubcomponentImpl(TopPicksFragment topPicksFragment) {

      }

      /**
       * Builds a new interactor per call, with nothing kept between calls.
       */
      private TopPicksInteractor getTopPicksInteractor() {
        return new TopPicksInteractor(DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get());
      }

      /**
       * The presenter receives ApiService twice: once directly and once inside the
       * TopPicksInteractor. Both come from provideApiProvider, so they are shared only if that
       * provider shares instances.
       */
      private TopPicksPresenter getTopPicksPresenter() {
        return new TopPicksPresenter(MainActivitySubcomponentImpl.this.arg0, DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideApiProvider.get(), getTopPicksInteractor(), DaggerAppComponent.this.getIceBreakerUtility(), DaggerAppComponent.this.providePromoFactoryProvider.get());
      }

      @Override
      public void inject(TopPicksFragment fragment) {
        injectTopPicksFragment(fragment);
      }

      private TopPicksFragment injectTopPicksFragment(TopPicksFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // Only one TopPicksPresenter is created per inject call. Injecting the same fragment twice
        // replaces its presenter with a new one.
        TopPicksFragment_MembersInjector.injectTopPicksPresenter(instance, getTopPicksPresenter());
        return instance;
      }
    }
  }
}
