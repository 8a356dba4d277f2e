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
import com.welvonor.app.data.util.dataFetcher.fetcher.impl.FiltersFetcher;
import com.welvonor.app.domain.AutobotInteractor;
import com.welvonor.app.domain.FeaturesMeInteractor;
import com.welvonor.app.domain.MyStoryInteractor;
import com.welvonor.app.presentation.di.container.module.FragContainerBindModule_BindFragContainerActivityInjectorFactory;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindAutobotFragment;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindBannedFragment;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindFeaturesFragment;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindGenderPromptMultipleFragment;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindMyStoriesFragment;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindRemovedFragment;
import com.welvonor.app.presentation.di.container.module.FragContainerModule_BindTooltipChatRequestFragment;
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity;
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.BannedFragment;
import com.welvonor.app.presentation.ui.fragments.RemovedFragment;
import com.welvonor.app.presentation.ui.fragments.autobot.AutobotFragment;
import com.welvonor.app.presentation.ui.fragments.autobot.AutobotFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.autobot.AutobotPresenter;
import com.welvonor.app.presentation.ui.fragments.confirm.GenderPromptMultipleFragment;
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesFragment;
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesPresenter;
import com.welvonor.app.presentation.ui.fragments.me.stories.MyStoriesFragment;
import com.welvonor.app.presentation.ui.fragments.me.stories.MyStoriesFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.stories.MyStoriesPresenter;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.fragments.videoview.VideoViewFragment;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root object graph of the app. The provider fields below are shared by the activity subcomponent
 * and by every fragment subcomponent nested inside it, so a fragment gets whatever the app-level
 * provider hands out, not an object of its own.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each member injection calls get() on these providers at the moment it runs. Whether two
   * targets share one instance depends on how each provider is bound, not on this class.
   */
  private Provider<Context> provideContextProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<InAppNotificationCenter> provideInAppNotificationCenterProvider;

  private Provider<BillingWrapper> provideBillingWrapperProvider;

  private Provider<PromoFactory> providePromoFactoryProvider;

  private Provider<FiltersFetcher> provideFiltersFetcherProvider;
  /**
   * Injector for one FragmentContainerActivity. It is an inner class so that the fragment
   * subcomponents inside it can reach both the app providers and this activity's arg0.
   */
  private final class FragmentContainerActivitySubcomponentImpl
      implements FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent {
    /**
     * The hosting activity. FeaturesPresenter is built with it, so that presenter is tied to the
     * activity this subcomponent was created for.
     */
    private final FragmentContainerActivity arg0;

    @Override
    public void inject(FragmentContainerActivity activity) {
      injectFragmentContainerActivity(activity);
    }

    /**
     * Base-class members are set first and the activity's own field last. The method returns the
     * same instance it was given.
     */
    private FragmentContainerActivity injectFragmentContainerActivity(FragmentContainerActivity instance) {
        // The same dispatching injector source is used here and again for the fragment injector
        // below. The activity's fragments are injected through it.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseActivity_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseActivity_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseActivity_MembersInjector.injectMIabWrapper(instance, provideBillingWrapperProvider.get());
        BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
        BaseActivity_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseActivity_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseActivity_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
        BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
        // This is the only member specific to FragmentContainerActivity. A new field on that class
        // needs its own line here, after the base ones.
        FragmentContainerActivity_MembersInjector.injectFiltersFetcher(instance, provideFiltersFetcherProvider.get());
        return instance;
      }

    /**
     * Each fragment type has a factory and subcomponent pair shaped like this one. The factory
     * rejects a null fragment up front, so create(null) fails before any subcomponent exists
     * rather than later in inject.
     */
    private final class FCM_BRF_RemovedFragmentSubcomponentFactory implements FragContainerModule_BindRemovedFragment.RemovedFragmentSubcomponent.Factory {
      @Override
      public FragContainerModule_BindRemovedFragment.RemovedFragmentSubcomponent create(
          RemovedFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FCM_BRF_RemovedFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FCM_BRF_RemovedFragmentSubcomponentImpl implements FragContainerModule_BindRemovedFragment.RemovedFragmentSubcomponent {
      /**
       * The fragment argument is not stored. The instance is supplied again when inject is called.
       */
      private FCM_BRF_RemovedFragmentSubcomponentImpl(RemovedFragment fragment) {
      }

      @Override
      public void inject(RemovedFragment fragment) {
        injectRemovedFragment(fragment);
      }

      /**
       * Sets only BaseFragment members, because RemovedFragment has no fields of its own bound
       * here. Unlike the activity, fragments receive AuthService but no billing wrapper or
       * notification center.
       */
      private RemovedFragment injectRemovedFragment(RemovedFragment instance) {
        // Fragments get the activity subcomponent's dispatcher, so their child fragments resolve
        // against the factories registered in this activity scope.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class FCM_BGPMF_GenderPromptMultipleFragmentSubcomponentFactory implements FragContainerModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent.Factory {
      @Override
      public FragContainerModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent create(
          GenderPromptMultipleFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FCM_BGPMF_GenderPromptMultipleFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FCM_BGPMF_GenderPromptMultipleFragmentSubcomponentImpl implements FragContainerModule_BindGenderPromptMultipleFragment.GenderPromptMultipleFragmentSubcomponent {
      private FCM_BGPMF_GenderPromptMultipleFragmentSubcomponentImpl(
          GenderPromptMultipleFragment fragment) {
      }

      @Override
      public void inject(GenderPromptMultipleFragment fragment) {
        injectGenderPromptMultipleFragment(fragment);
      }

      /**
       * Same shape as the RemovedFragment injection: only the base members are set.
       */
      private GenderPromptMultipleFragment injectGenderPromptMultipleFragment(
          GenderPromptMultipleFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class FCM_BMSF_MyStoriesFragmentSubcomponentFactory implements FragContainerModule_BindMyStoriesFragment.MyStoriesFragmentSubcomponent.Factory {
      @Override
      public FragContainerModule_BindMyStoriesFragment.MyStoriesFragmentSubcomponent create(
          MyStoriesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FCM_BMSF_MyStoriesFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FCM_BMSF_MyStoriesFragmentSubcomponentImpl implements FragContainerModule_BindMyStoriesFragment.MyStoriesFragmentSubcomponent {
      private FCM_BMSF_MyStoriesFragmentSubcomponentImpl(MyStoriesFragment fragment) {
      }

      /**
       * Builds a new interactor on every call. Nothing here caches it.
       */
      private MyStoryInteractor getMyStoryInteractor() {
        return new MyStoryInteractor(provideApiProvider.get(), provideTrackApiProvider.get(),
            providePreferencesHelperProvider.get());
      }

      /**
       * Each call creates a fresh presenter and a fresh MyStoryInteractor, so every inject gives
       * the fragment its own pair.
       */
      private MyStoriesPresenter getMyStoriesPresenter() {
        return new MyStoriesPresenter(provideContextProvider.get(), provideApiProvider.get(),
            provideTrackApiProvider.get(), getMyStoryInteractor(),
            provideInAppNotificationCenterProvider.get());
      }

      @Override
      public void inject(MyStoriesFragment fragment) {
        injectMyStoriesFragment(fragment);
      }

      private MyStoriesFragment injectMyStoriesFragment(MyStoriesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // The presenter is set last. Until this line runs, the fragment has its base members but
        // no presenter.
        MyStoriesFragment_MembersInjector.injectStoriesFragmentPresenter(instance, getMyStoriesPresenter());
        return instance;
      }
    }

    private final class AutobotFragmentSubcomponentFactory implements FragContainerModule_BindAutobotFragment.AutobotFragmentSubcomponent.Factory {
      @Override
      public FragContainerModule_BindAutobotFragment.AutobotFragmentSubcomponent create(
          AutobotFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AutobotFragmentSubcomponentImpl(fragment);
      }
    }

    private final class AutobotFragmentSubcomponentImpl implements FragContainerModule_BindAutobotFragment.AutobotFragmentSubcomponent {
      private AutobotFragmentSubcomponentImpl(AutobotFragment fragment) {
      }

      /**
       * A new interactor on every call, holding only the API and track services.
       */
      private AutobotInteractor getAutobotInteractor() {
        return new AutobotInteractor(provideApiProvider.get(), provideTrackApiProvider.get());
      }

      /**
       * The presenter and its interactor are both new on each call, in the same way as the stories
       * chain.
       */
      private AutobotPresenter getAutobotPresenter() {
        return new AutobotPresenter(getAutobotInteractor());
      }

      @Override
      public void inject(AutobotFragment fragment) {
        injectAutobotFragment(fragment);
      }

      private AutobotFragment injectAutobotFragment(AutobotFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        AutobotFragment_MembersInjector.injectPresenter(instance, getAutobotPresenter());
        return instance;
      }
    }

    private final class FCM_BBF_BannedFragmentSubcomponentFactory implements FragContainerModule_BindBannedFragment.BannedFragmentSubcomponent.Factory {
      @Override
      public FragContainerModule_BindBannedFragment.BannedFragmentSubcomponent create(
          BannedFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FCM_BBF_BannedFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FCM_BBF_BannedFragmentSubcomponentImpl implements FragContainerModule_BindBannedFragment.BannedFragmentSubcomponent {
      private FCM_BBF_BannedFragmentSubcomponentImpl(BannedFragment fragment) {
      }

      @Override
      public void inject(BannedFragment fragment) {
        injectBannedFragment(fragment);
      }

      /**
       * Only base members are set; BannedFragment has no extra bindings here.
       */
      private BannedFragment injectBannedFragment(BannedFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class FCM_BFF_FeaturesFragmentSubcomponentFactory implements FragContainerModule_BindFeaturesFragment.FeaturesFragmentSubcomponent.Factory {
      @Override
      public FragContainerModule_BindFeaturesFragment.FeaturesFragmentSubcomponent create(
          FeaturesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FCM_BFF_FeaturesFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FCM_BFF_FeaturesFragmentSubcomponentImpl implements FragContainerModule_BindFeaturesFragment.FeaturesFragmentSubcomponent {
      private FCM_BFF_FeaturesFragmentSubcomponentImpl(FeaturesFragment fragment) {
      }

      private FeaturesMeInteractor getFeaturesMeInteractor() {
        return new FeaturesMeInteractor(provideApiProvider.get(), provideTrackApiProvider.get());
      }

      /**
       * This mixes three sources: app-level providers, this activity's arg0, and the funnel
       * response obtained from the root component through DaggerAppComponent.this.
       */
      private FeaturesPresenter getFeaturesPresenter() {
        return new FeaturesPresenter(provideContextProvider.get(),
            FragmentContainerActivitySubcomponentImpl.this.arg0,
            provideBillingWrapperProvider.get(), providePromoFactoryProvider.get(),
            getFeaturesMeInteractor(), DaggerAppComponent.this.getFunnelResponse());
      }

      @Override
      public void inject(FeaturesFragment fragment) {
        injectFeaturesFragment(fragment);
      }

      private FeaturesFragment injectFeaturesFragment(FeaturesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // Every injection builds another FeaturesPresenter, together with a new
        // FeaturesMeInteractor.
        FeaturesFragment_MembersInjector.injectFeaturesPresenter(instance, getFeaturesPresenter());
        return instance;
      }
    }

    private final class VideoViewFragmentSubcomponentImpl implements FragContainerModule_BindTooltipChatRequestFragment.VideoViewFragmentSubcomponent {
      private VideoViewFragmentSubcomponentImpl(VideoViewFragment fragment) {
      }

      @Override
      public void inject(VideoViewFragment fragment) {
        injectVideoViewFragment(fragment);
      }
    }
  }
}
