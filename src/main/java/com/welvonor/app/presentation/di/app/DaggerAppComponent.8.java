package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.util.dataFetcher.fetcher.impl.FiltersFetcher;
import com.welvonor.app.domain.MeInteractor;
import com.welvonor.app.presentation.di.feedback.module.CancellationSurveyBindModule_ContributeCancellationSurveyActivity;
import com.welvonor.app.presentation.di.feedback.module.CancellationSurveyModule_BindCancellationDiscountFragment;
import com.welvonor.app.presentation.di.feedback.module.CancellationSurveyModule_BindCancellationEditorFragment;
import com.welvonor.app.presentation.di.feedback.module.CancellationSurveyModule_BindCancellationReasonFragment;
import com.welvonor.app.presentation.di.filter.module.FilterBindModule_ContributeFiltersActivity;
import com.welvonor.app.presentation.di.filter.module.FilterModule_BindFilterFragment;
import com.welvonor.app.presentation.di.filter.module.FilterModule_BindFilterStartScreenFragment;
import com.welvonor.app.presentation.di.filter.module.FilterModule_BindFiltersFinalFragment;
import com.welvonor.app.presentation.di.filter.module.FilterModule_BindLandingFiltersContainerFragment;
import com.welvonor.app.presentation.ui.activities.feedback.CancellationSurveyActivity;
import com.welvonor.app.presentation.ui.activities.filters.FiltersActivity;
import com.welvonor.app.presentation.ui.activities.filters.fragment.FiltersContainerFragment;
import com.welvonor.app.presentation.ui.activities.filters.fragment.FiltersContainerFragment_MembersInjector;
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FilterFragment;
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FilterFragment_MembersInjector;
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FilterStartScreenFragment;
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FilterStartScreenFragment_MembersInjector;
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FiltersFinalFragment;
import com.welvonor.app.presentation.ui.activities.filters.mvp.FiltersPresenter;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component; the providers below are read by every nested subcomponent through
 * DaggerAppComponent.this, so each fragment draws its shared services from this one graph.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<FiltersFetcher> provideFiltersFetcherProvider;

  /**
   * Subcomponent for FiltersActivity; it holds the factories and injectors for the fragments that
   * the filters screen hosts.
   */
  private final class FiltersActivitySubcomponentImpl
      implements FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent {

    private final class FiltersContainerFragmentSubcomponentFactory
        implements FilterModule_BindLandingFiltersContainerFragment.FiltersContainerFragmentSubcomponent.Factory {
      @Override
      public FilterModule_BindLandingFiltersContainerFragment.FiltersContainerFragmentSubcomponent create(FiltersContainerFragment fragment) {
        // A null fragment fails here with a NullPointerException, before any subcomponent is
        // built.
        Preconditions.checkNotNull(fragment);
        return new FiltersContainerFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FilterFragmentSubcomponentFactory
        implements FilterModule_BindFilterFragment.FilterFragmentSubcomponent.Factory {
      @Override
      public FilterModule_BindFilterFragment.FilterFragmentSubcomponent create(FilterFragment instance) {
        // Same null check as the other factories; the injector is never created for a null
        // instance.
        Preconditions.checkNotNull(instance);
        return new FilterFragmentSubcomponentImpl(instance);
      }
    }

    private final class FiltersFinalFragmentSubcomponentFactory
        implements FilterModule_BindFiltersFinalFragment.FiltersFinalFragmentSubcomponent.Factory {
      @Override
      public FilterModule_BindFiltersFinalFragment.FiltersFinalFragmentSubcomponent create(FiltersFinalFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FiltersFinalFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FilterStartScreenFragmentSubcomponentFactory
        implements FilterModule_BindFilterStartScreenFragment.FilterStartScreenFragmentSubcomponent.Factory {
      @Override
      public FilterModule_BindFilterStartScreenFragment.FilterStartScreenFragmentSubcomponent create(FilterStartScreenFragment instance) {
        Preconditions.checkNotNull(instance);
        return new FilterStartScreenFragmentSubcomponentImpl(instance);
      }
    }

    private final class FiltersContainerFragmentSubcomponentImpl
        implements FilterModule_BindLandingFiltersContainerFragment.FiltersContainerFragmentSubcomponent {
      /**
       * The fragment argument is not kept; injection works only on the instance later passed to
       * inject.
       */
      private FiltersContainerFragmentSubcomponentImpl(FiltersContainerFragment fragment) {

      }

      /**
       * Builds a new MeInteractor on every call, so each presenter gets its own interactor. The
       * constructor arguments are positional: api, preferences, track, database helper, locale.
       */
      private MeInteractor getMeInteractor() {
        return new MeInteractor(DaggerAppComponent.this.provideApiProvider.get(), DaggerAppComponent.this.providePreferencesHelperProvider.get(), DaggerAppComponent.this.provideTrackApiProvider.get(), getDatabaseHelper(), DaggerAppComponent.this.provideLocaleHelperProvider.get());
      }

      /**
       * A new presenter is built for each injected container fragment; only the providers' own
       * scoping decides whether the services inside it are shared.
       */
      private FiltersPresenter getFiltersPresenter() {
        return new FiltersPresenter(
            DaggerAppComponent.this.provideContextProvider.get(), getMeInteractor(), DaggerAppComponent.this.provideTrackApiProvider.get(), DaggerAppComponent.this.providePreferencesHelperProvider.get(), DaggerAppComponent.this.provideFiltersFetcherProvider.get());
      }

      @Override
      public void inject(FiltersContainerFragment fragment) {
        // The returned instance is dropped; the fields are set on the caller's fragment in place.
        injectFiltersContainerFragment(fragment);
      }

      /**
       * Members are set from the base class down: the DaggerFragment injector first, then the
       * BaseFragment fields, then this fragment's presenter. Each get() is a separate call, so two
       * fields share one object only if that provider returns the same instance.
       */
      private FiltersContainerFragment injectFiltersContainerFragment(FiltersContainerFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        // getDatabaseHelper() is called again for each injected fragment, not taken from a field
        // of this class.
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        // The presenter is set last, after every base field, and it is the only member specific to
        // the container fragment.
        FiltersContainerFragment_MembersInjector.injectPresenter(instance, getFiltersPresenter());
        return instance;
      }
    }

    private final class FilterFragmentSubcomponentImpl
        implements FilterModule_BindFilterFragment.FilterFragmentSubcomponent {
      private FilterFragmentSubcomponentImpl(FilterFragment fragment) {

      }

      @Override
      public void inject(FilterFragment fragment) {
        injectFilterFragment(fragment);
      }

      /**
       * Same base-class order as the container fragment, plus the shared FiltersFetcher that this
       * step reads.
       */
      private FilterFragment injectFilterFragment(FilterFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        FilterFragment_MembersInjector.injectFiltersFetcher(instance, DaggerAppComponent.this.provideFiltersFetcherProvider.get());
        return instance;
      }
    }

    private final class FiltersFinalFragmentSubcomponentImpl
        implements FilterModule_BindFiltersFinalFragment.FiltersFinalFragmentSubcomponent {
      private FiltersFinalFragmentSubcomponentImpl(FiltersFinalFragment fragment) {

      }

      @Override
      public void inject(FiltersFinalFragment fragment) {
        injectFiltersFinalFragment(fragment);
      }

      /**
       * The final step receives only the base-class members and no fetcher or presenter.
       */
      private FiltersFinalFragment injectFiltersFinalFragment(FiltersFinalFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    private final class FilterStartScreenFragmentSubcomponentImpl
        implements FilterModule_BindFilterStartScreenFragment.FilterStartScreenFragmentSubcomponent {

      /**
       * Start screen gets the base members followed by the same FiltersFetcher provider as
       * FilterFragment.
       */
      private FilterStartScreenFragment injectFilterStartScreenFragment(FilterStartScreenFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        FilterStartScreenFragment_MembersInjector.injectFiltersFetcher(instance, DaggerAppComponent.this.provideFiltersFetcherProvider.get());
        return instance;
      }
    }
  }

  /**
   * Entry point for the filters activity; each call yields a fresh activity subcomponent, which
   * creates its fragment factories afresh.
   */
  private final class FiltersActivitySubcomponentFactory
      implements FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent.Factory {
    @Override
    public FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent create(FiltersActivity activity) {
      // Rejects a null activity up front with a NullPointerException.
      Preconditions.checkNotNull(activity);
      return new FiltersActivitySubcomponentImpl(activity);
    }
  }

  private final class CancellationSurveyActivitySubcomponentImpl
      implements CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent {
    /**
     * Provider for the factory that builds the discount fragment's subcomponent inside the
     * cancellation survey.
     */
    private Provider<CancellationSurveyModule_BindCancellationDiscountFragment.CancellationDiscountFragmentSubcomponent.Factory> cancellationDiscountFragmentSubcomponentFactoryProvider;

    private Provider<CancellationSurveyModule_BindCancellationEditorFragment.CancellationEditorFragmentSubcomponent.Factory> cancellationEditorFragmentSubcomponentFactoryProvider;

    private Provider<CancellationSurveyModule_BindCancellationReasonFragment.CancellationReasonFragmentSubcomponent.Factory> cancellationReasonFragmentSubcomponentFactoryProvider;

    /**
     * The survey activity this subcomponent was created for.
     */
    private final CancellationSurveyActivity arg0;

    private CancellationSurveyActivitySubcomponentImpl(CancellationSurveyActivity activity) {
      // The activity is stored before initialize runs, so arg0 already holds it while setup takes
      // place.
      this.arg0 = activity;
      initialize(activity);
    }
  }
}
