package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.di.compatibility.CompatQuizModule_BindCompatQuizAnswerMoreFragment;
import com.welvonor.app.presentation.di.compatibility.CompatQuizModule_BindCompatQuizAnswersEditFragment;
import com.welvonor.app.presentation.di.compatibility.CompatQuizModule_BindCompatQuizFragment;
import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule_BindExpiredMatchesFragment;
import com.welvonor.app.presentation.di.main.module.MainBindModule_ContributeLoginMainActivity;
import com.welvonor.app.presentation.di.puzzle.PuzzleFunnelModule_BindPuzzleFunnelAnswersPromoFragment;
import com.welvonor.app.presentation.di.puzzle.PuzzleFunnelModule_BindPuzzleFunnelFragment;
import com.welvonor.app.presentation.di.statistics.StatisticModule_BindStatisticProfileFragment;
import com.welvonor.app.presentation.di.statistics.StatisticModule_BindStatisticsTabFragment;
import com.welvonor.app.presentation.ui.dialogs.BaseDialogFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.mvp.CompatQuizEditPresenter;
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.CompatQuizEditFragment;
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.CompatQuizEditFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.mvp.CompatQuizPresenter;
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment;
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.dialog.CompatQuizQuitDialogFragment;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchesFragment;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchesFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.statistics.StatisticPresenter;
import com.welvonor.app.presentation.ui.fragments.me.statistics.StatisticProfileFragment;
import com.welvonor.app.presentation.ui.fragments.me.statistics.StatisticProfileFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.me.statistics.StatisticsTabFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelFragment;
import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelPromoFragment;
import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelPromoFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.puzzle.mvp.PuzzleFunnelInteractor;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that wires the app's shared services into activities and fragments. Each Provider
 * field is asked for a value with get() every time one is needed, so whether two fragments share
 * an instance depends on how that provider was built, not on this class.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<InAppNotificationCenter> provideInAppNotificationCenterProvider;

  private Provider<PromoFactory> providePromoFactoryProvider;

  /**
   * Activity subcomponent for MainActivity. Its nested factory and subcomponent classes are inner,
   * non-static classes, so they read the enclosing component's provider fields directly instead of
   * holding their own copies.
   */
  private final class MainActivitySubcomponentImpl implements MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent {

    /**
     * Factory for the ExpiredMatchesFragment subcomponent. Every call to create returns a new
     * subcomponent object.
     */
    private final class ExpiredMatchesFragmentSubcomponentFactory implements ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent.Factory {
      @Override
      public ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent create(
          ExpiredMatchesFragment instance) {
        // A null fragment fails here with a NullPointerException, before any subcomponent is
        // built.
        Preconditions.checkNotNull(instance);
        return new ExpiredMatchesFragmentSubcomponentImpl(instance);
      }
    }

    private final class ExpiredMatchesFragmentSubcomponentImpl implements ExpireMatchModule_BindExpiredMatchesFragment.ExpiredMatchesFragmentSubcomponent {
      private ExpiredMatchesFragmentSubcomponentImpl(ExpiredMatchesFragment instance) {

      }

      @Override
      public void inject(ExpiredMatchesFragment expiredMatchesFragment) {
        injectExpiredMatchesFragment(expiredMatchesFragment);
      }

      /**
       * Base-class members are set before the fragment's own presenter field, since JSR-330
       * requires superclass fields to be injected before subclass fields. The AndroidInjector
       * comes first because it is declared on the topmost class, DaggerFragment.
       */
      private ExpiredMatchesFragment injectExpiredMatchesFragment(ExpiredMatchesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // A new presenter comes from getExpiredMatchesPresenter on every injection, so a fragment
        // injected twice ends up holding a different presenter.
        ExpiredMatchesFragment_MembersInjector.injectPresenter(instance, getExpiredMatchesPresenter());
        return instance;
      }
    }

    private final class CompatQuizFragmentSubcomponentFactory implements CompatQuizModule_BindCompatQuizFragment.CompatQuizFragmentSubcomponent.Factory {
      @Override
      public CompatQuizModule_BindCompatQuizFragment.CompatQuizFragmentSubcomponent create(
          CompatQuizFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CompatQuizFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Subcomponent for CompatQuizFragment. The fragment passed to the constructor is not kept;
     * inject receives the fragment it fills.
     */
    private final class CompatQuizFragmentSubcomponentImpl implements CompatQuizModule_BindCompatQuizFragment.CompatQuizFragmentSubcomponent {
      private CompatQuizFragmentSubcomponentImpl(CompatQuizFragment instance) {

      }

      /**
       * Builds a new presenter on every call. Its five dependencies are each fetched from their
       * providers at that moment.
       */
      private CompatQuizPresenter getCompatQuizPresenter() {
        return new CompatQuizPresenter(provideContextProvider.get(), provideApiProvider.get(), provideTrackApiProvider.get(), providePromoFactoryProvider.get(), provideInAppNotificationCenterProvider.get());
      }

      @Override
      public void inject(CompatQuizFragment compatQuizFragment) {
        injectCompatQuizFragment(compatQuizFragment);
      }

      /**
       * Same base-member order as the other fragments, followed by the quiz presenter.
       */
      private CompatQuizFragment injectCompatQuizFragment(CompatQuizFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        CompatQuizFragment_MembersInjector.injectPresenter(instance, getCompatQuizPresenter());
        return instance;
      }
    }

    private final class CompatQuizQuitDialogFragmentSubcomponentFactory implements CompatQuizModule_BindCompatQuizAnswerMoreFragment.CompatQuizQuitDialogFragmentSubcomponent.Factory {
      @Override
      public CompatQuizModule_BindCompatQuizAnswerMoreFragment.CompatQuizQuitDialogFragmentSubcomponent create(
          CompatQuizQuitDialogFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CompatQuizQuitDialogFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Subcomponent for the quit dialog. Although it is a dialog, it is injected through the
     * DaggerFragment and BaseFragment injectors rather than BaseDialogFragment_MembersInjector,
     * and it gets no presenter.
     */
    private final class CompatQuizQuitDialogFragmentSubcomponentImpl implements CompatQuizModule_BindCompatQuizAnswerMoreFragment.CompatQuizQuitDialogFragmentSubcomponent {
      private CompatQuizQuitDialogFragmentSubcomponentImpl(CompatQuizQuitDialogFragment instance) {

      }

      @Override
      public void inject(CompatQuizQuitDialogFragment compatQuizQuitDialogFragment) {
        injectCompatQuizQuitDialogFragment(compatQuizQuitDialogFragment);
      }

      /**
       * Only the AndroidInjector and the seven BaseFragment members are set here.
       */
      private CompatQuizQuitDialogFragment injectCompatQuizQuitDialogFragment(
          CompatQuizQuitDialogFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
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

    private final class CompatQuizEditFragmentSubcomponentFactory implements CompatQuizModule_BindCompatQuizAnswersEditFragment.CompatQuizEditFragmentSubcomponent.Factory {
      @Override
      public CompatQuizModule_BindCompatQuizAnswersEditFragment.CompatQuizEditFragmentSubcomponent create(
          CompatQuizEditFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CompatQuizEditFragmentSubcomponentImpl(instance);
      }
    }

    private final class CompatQuizEditFragmentSubcomponentImpl implements CompatQuizModule_BindCompatQuizAnswersEditFragment.CompatQuizEditFragmentSubcomponent {
      private CompatQuizEditFragmentSubcomponentImpl(CompatQuizEditFragment instance) {

      }

      /**
       * New presenter per call, built from the context, API and tracking providers only. It
       * receives no AuthService, PromoFactory or notification center.
       */
      private CompatQuizEditPresenter getCompatQuizEditPresenter() {
        return new CompatQuizEditPresenter(provideContextProvider.get(), provideApiProvider.get(), provideTrackApiProvider.get());
      }

      @Override
      public void inject(CompatQuizEditFragment compatQuizEditFragment) {
        injectCompatQuizEditFragment(compatQuizEditFragment);
      }

      private CompatQuizEditFragment injectCompatQuizEditFragment(CompatQuizEditFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        CompatQuizEditFragment_MembersInjector.injectPresenter(instance, getCompatQuizEditPresenter());
        return instance;
      }
    }

    private final class StatisticsTabFragmentSubcomponentFactory implements StatisticModule_BindStatisticsTabFragment.StatisticsTabFragmentSubcomponent.Factory {
      @Override
      public StatisticModule_BindStatisticsTabFragment.StatisticsTabFragmentSubcomponent create(
          StatisticsTabFragment instance) {
        Preconditions.checkNotNull(instance);
        return new StatisticsTabFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Subcomponent for the statistics tab. It fills only the base fragment members, with no
     * presenter.
     */
    private final class StatisticsTabFragmentSubcomponentImpl implements StatisticModule_BindStatisticsTabFragment.StatisticsTabFragmentSubcomponent {
      private StatisticsTabFragmentSubcomponentImpl(StatisticsTabFragment instance) {

      }

      @Override
      public void inject(StatisticsTabFragment statisticsTabFragment) {
        injectStatisticsTabFragment(statisticsTabFragment);
      }

      private StatisticsTabFragment injectStatisticsTabFragment(StatisticsTabFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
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

    private final class StatisticProfileFragmentSubcomponentFactory implements StatisticModule_BindStatisticProfileFragment.StatisticProfileFragmentSubcomponent.Factory {
      @Override
      public StatisticModule_BindStatisticProfileFragment.StatisticProfileFragmentSubcomponent create(
          StatisticProfileFragment instance) {
        Preconditions.checkNotNull(instance);
        return new StatisticProfileFragmentSubcomponentImpl(instance);
      }
    }

    private final class StatisticProfileFragmentSubcomponentImpl implements StatisticModule_BindStatisticProfileFragment.StatisticProfileFragmentSubcomponent {
      private StatisticProfileFragmentSubcomponentImpl(StatisticProfileFragment instance) {

      }

      /**
       * New presenter per call. It gets its database helper from its own getDatabaseHelper() call,
       * separate from the one made for the fragment's base field.
       */
      private StatisticPresenter getStatisticPresenter() {
        return new StatisticPresenter(provideApiProvider.get(), provideTrackApiProvider.get(), getDatabaseHelper(), getBoostFactory());
      }

      @Override
      public void inject(StatisticProfileFragment statisticProfileFragment) {
        injectStatisticProfileFragment(statisticProfileFragment);
      }

      private StatisticProfileFragment injectStatisticProfileFragment(StatisticProfileFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // The presenter is set last, after every BaseFragment member is already in place.
        StatisticProfileFragment_MembersInjector.injectPresenter(instance, getStatisticPresenter());
        return instance;
      }
    }

    private final class PuzzleFunnelFragmentSubcomponentFactory implements PuzzleFunnelModule_BindPuzzleFunnelFragment.PuzzleFunnelFragmentSubcomponent.Factory {
      @Override
      public PuzzleFunnelModule_BindPuzzleFunnelFragment.PuzzleFunnelFragmentSubcomponent create(
          PuzzleFunnelFragment instance) {
        Preconditions.checkNotNull(instance);
        return new PuzzleFunnelFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Subcomponent for PuzzleFunnelFragment. It can build an interactor with the same three
     * dependencies as the promo fragment's.
     */
    private final class PuzzleFunnelFragmentSubcomponentImpl implements PuzzleFunnelModule_BindPuzzleFunnelFragment.PuzzleFunnelFragmentSubcomponent {
      private PuzzleFunnelFragmentSubcomponentImpl(PuzzleFunnelFragment instance) {

      }

      /**
       * New interactor per call, from the API, tracking and preferences providers.
       */
      private PuzzleFunnelInteractor getPuzzleFunnelInteractor() {
        return new PuzzleFunnelInteractor(provideApiProvider.get(), provideTrackApiProvider.get(), providePreferencesHelperProvider.get());
      }
    }

    private final class PuzzleFunnelPromoFragmentSubcomponentFactory implements PuzzleFunnelModule_BindPuzzleFunnelAnswersPromoFragment.PuzzleFunnelPromoFragmentSubcomponent.Factory {
      @Override
      public PuzzleFunnelModule_BindPuzzleFunnelAnswersPromoFragment.PuzzleFunnelPromoFragmentSubcomponent create(
          PuzzleFunnelPromoFragment instance) {
        Preconditions.checkNotNull(instance);
        return new PuzzleFunnelPromoFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Subcomponent for PuzzleFunnelPromoFragment. That fragment is filled through
     * BaseDialogFragment_MembersInjector, not the BaseFragment chain used above.
     */
    private final class PuzzleFunnelPromoFragmentSubcomponentImpl implements PuzzleFunnelModule_BindPuzzleFunnelAnswersPromoFragment.PuzzleFunnelPromoFragmentSubcomponent {
      private PuzzleFunnelPromoFragmentSubcomponentImpl(PuzzleFunnelPromoFragment instance) {

      }

      /**
       * Same construction as the funnel fragment's interactor. Each subcomponent builds its own
       * interactor, so the two fragments never share one.
       */
      private PuzzleFunnelInteractor getPuzzleFunnelInteractor() {
        return new PuzzleFunnelInteractor(provideApiProvider.get(), provideTrackApiProvider.get(), providePreferencesHelperProvider.get());
      }

      @Override
      public void inject(PuzzleFunnelPromoFragment puzzleFunnelPromoFragment) {
        injectPuzzleFunnelPromoFragment(puzzleFunnelPromoFragment);
      }

      /**
       * Only the five base dialog members and the interactor are set. No AndroidInjector,
       * AuthService or LocaleHelper is injected into this fragment.
       */
      private PuzzleFunnelPromoFragment injectPuzzleFunnelPromoFragment(
          PuzzleFunnelPromoFragment instance) {
        BaseDialogFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseDialogFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseDialogFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseDialogFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        // The interactor is set after the base dialog fields, following the
        // superclass-before-subclass order.
        PuzzleFunnelPromoFragment_MembersInjector.injectInteractor(instance, getPuzzleFunnelInteractor());
        return instance;
      }
    }
  }
}
