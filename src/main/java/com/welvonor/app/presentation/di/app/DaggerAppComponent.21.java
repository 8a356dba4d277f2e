package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.LocationInteractor;
import com.welvonor.app.presentation.di.confirm.ConfrimModule_BindPromptBirthdayFragment;
import com.welvonor.app.presentation.di.confirm.ConfrimModule_BindPromptCoordinatesFragment;
import com.welvonor.app.presentation.di.confirm.ConfrimModule_BindPromptEmailFragment;
import com.welvonor.app.presentation.di.confirm.ConfrimModule_BindPromptGenderFragment;
import com.welvonor.app.presentation.di.confirm.ConfrimModule_BindPromptNameFragment;
import com.welvonor.app.presentation.di.confirm.ConfrimModule_BindPromptPhotoFragment;
import com.welvonor.app.presentation.di.confirm.ConfrimModule_BindPromptPostCodeFragment;
import com.welvonor.app.presentation.di.confirm.ConfrimModule_BindPromptsContainerFragment;
import com.welvonor.app.presentation.di.container.module.FragContainerBindModule_BindFragContainerActivityInjectorFactory;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindRecordStoriesFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.PromptsContainerFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptBirthdayFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptCoordinatesFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptEmailFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptGenderFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptNameFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptPhotoFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptPostCodeFragment;
import com.welvonor.app.presentation.ui.fragments.stories.record.RecordStoryFragment;
import com.welvonor.app.presentation.ui.fragments.stories.record.RecordStoryFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component behind AppComponent. Every fragment subcomponent below reads these provider fields
 * through the enclosing instance, so all of them must be assigned before any fragment is injected,
 * or the first get() throws NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each inject method calls get() again for every fragment. Whether two fragments share an
   * instance depends only on how each provider is bound.
   */
  private Provider<Context> provideContextProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  /**
   * Activity-level subcomponent that owns the fragment factories. Its dispatching injector is
   * handed to every fragment it injects.
   */
  private final class FragmentContainerActivitySubcomponentImpl implements FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent {
    /**
     * Builds the photo prompt subcomponent for one fragment instance.
     */
    private final class PromptPhotoFragmentSubcomponentFactory implements ConfrimModule_BindPromptPhotoFragment.PromptPhotoFragmentSubcomponent.Factory {
      @Override
      public ConfrimModule_BindPromptPhotoFragment.PromptPhotoFragmentSubcomponent create(
          PromptPhotoFragment instance) {
        // Rejects a null fragment with NullPointerException before any subcomponent is built, so
        // inject never sees a null from this path.
        Preconditions.checkNotNull(instance);
        return new PromptPhotoFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Gives the photo prompt fragment the shared DaggerFragment and BaseFragment members and
     * nothing else.
     */
    private final class PromptPhotoFragmentSubcomponentImpl implements ConfrimModule_BindPromptPhotoFragment.PromptPhotoFragmentSubcomponent {
      /**
       * The fragment argument is not stored. Injection acts only on the object passed to inject,
       * so one subcomponent holds no reference to its fragment.
       */
      private PromptPhotoFragmentSubcomponentImpl(PromptPhotoFragment promptPhotoFragment) {

      }

      @Override
      public void inject(PromptPhotoFragment promptPhotoFragment) {
        // The returned instance is ignored; the fragment is filled in place.
        injectPromptPhotoFragment(promptPhotoFragment);
      }

      /**
       * Members are set in class-hierarchy order: the DaggerFragment injector first, then the
       * BaseFragment fields. A subclass with its own members adds them after these, as the story
       * recording fragment does.
       */
      private PromptPhotoFragment injectPromptPhotoFragment(PromptPhotoFragment instance) {
        // The injector comes from the enclosing activity subcomponent, so fragments nested inside
        // this one resolve through the activity's bindings.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        // The database helper is requested from the outer component on every injection rather than
        // cached in a field here.
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    /**
     * Builds the name prompt subcomponent for one fragment instance.
     */
    private final class PromptNameFragmentSubcomponentFactory implements ConfrimModule_BindPromptNameFragment.PromptNameFragmentSubcomponent.Factory {
      @Override
      public ConfrimModule_BindPromptNameFragment.PromptNameFragmentSubcomponent create(
          PromptNameFragment instance) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new PromptNameFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Same member set and order as the photo prompt; only the fragment type differs.
     */
    private final class PromptNameFragmentSubcomponentImpl implements ConfrimModule_BindPromptNameFragment.PromptNameFragmentSubcomponent {
      private PromptNameFragmentSubcomponentImpl(PromptNameFragment promptNameFragment) {

      }

      @Override
      public void inject(PromptNameFragment promptNameFragment) {
        injectPromptNameFragment(promptNameFragment);
      }

      private PromptNameFragment injectPromptNameFragment(PromptNameFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    /**
     * Builds the gender prompt subcomponent for one fragment instance.
     */
    private final class PromptGenderFragmentSubcomponentFactory implements ConfrimModule_BindPromptGenderFragment.PromptGenderFragmentSubcomponent.Factory {
      @Override
      public ConfrimModule_BindPromptGenderFragment.PromptGenderFragmentSubcomponent create(
          PromptGenderFragment instance) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new PromptGenderFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Same member set and order as the photo prompt; only the fragment type differs.
     */
    private final class PromptGenderFragmentSubcomponentImpl implements ConfrimModule_BindPromptGenderFragment.PromptGenderFragmentSubcomponent {
      private PromptGenderFragmentSubcomponentImpl(PromptGenderFragment promptGenderFragment) {

      }

      @Override
      public void inject(PromptGenderFragment promptGenderFragment) {
        injectPromptGenderFragment(promptGenderFragment);
      }

      private PromptGenderFragment injectPromptGenderFragment(PromptGenderFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    /**
     * Builds the email prompt subcomponent for one fragment instance.
     */
    private final class PromptEmailFragmentSubcomponentFactory implements ConfrimModule_BindPromptEmailFragment.PromptEmailFragmentSubcomponent.Factory {
      @Override
      public ConfrimModule_BindPromptEmailFragment.PromptEmailFragmentSubcomponent create(
          PromptEmailFragment instance) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new PromptEmailFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Same member set and order as the photo prompt; only the fragment type differs.
     */
    private final class PromptEmailFragmentSubcomponentImpl implements ConfrimModule_BindPromptEmailFragment.PromptEmailFragmentSubcomponent {
      private PromptEmailFragmentSubcomponentImpl(PromptEmailFragment promptEmailFragment) {

      }

      @Override
      public void inject(PromptEmailFragment promptEmailFragment) {
        injectPromptEmailFragment(promptEmailFragment);
      }

      private PromptEmailFragment injectPromptEmailFragment(PromptEmailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    /**
     * Builds the birthday prompt subcomponent for one fragment instance.
     */
    private final class PromptBirthdayFragmentSubcomponentFactory implements ConfrimModule_BindPromptBirthdayFragment.PromptBirthdayFragmentSubcomponent.Factory {
      @Override
      public ConfrimModule_BindPromptBirthdayFragment.PromptBirthdayFragmentSubcomponent create(
          PromptBirthdayFragment instance) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new PromptBirthdayFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Same member set and order as the photo prompt; only the fragment type differs.
     */
    private final class PromptBirthdayFragmentSubcomponentImpl implements ConfrimModule_BindPromptBirthdayFragment.PromptBirthdayFragmentSubcomponent {
      private PromptBirthdayFragmentSubcomponentImpl(PromptBirthdayFragment promptBirthdayFragment) {

      }

      @Override
      public void inject(PromptBirthdayFragment promptBirthdayFragment) {
        injectPromptBirthdayFragment(promptBirthdayFragment);
      }

      private PromptBirthdayFragment injectPromptBirthdayFragment(PromptBirthdayFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for the fragment that hosts the prompt steps.
     */
    private final class PromptsContainerFragmentSubcomponentImpl implements ConfrimModule_BindPromptsContainerFragment.PromptsContainerFragmentSubcomponent {
      private PromptsContainerFragmentSubcomponentImpl(PromptsContainerFragment promptsContainerFragment) {

      }

      @Override
      public void inject(PromptsContainerFragment promptsContainerFragment) {
        injectPromptsContainerFragment(promptsContainerFragment);
      }

      /**
       * Every call builds a new LocationInteractor around the API service the provider returns at
       * that moment, so no two callers share one.
       */
      private LocationInteractor getLocationInteractor() {
        return new LocationInteractor(provideApiProvider.get());
      }
    }

    /**
     * Builds the coordinates prompt subcomponent for one fragment instance.
     */
    private final class PromptCoordinatesFragmentSubcomponentFactory implements ConfrimModule_BindPromptCoordinatesFragment.PromptCoordinatesFragmentSubcomponent.Factory {
      @Override
      public ConfrimModule_BindPromptCoordinatesFragment.PromptCoordinatesFragmentSubcomponent create(
          PromptCoordinatesFragment instance) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new PromptCoordinatesFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Same member set and order as the photo prompt; only the fragment type differs.
     */
    private final class PromptCoordinatesFragmentSubcomponentImpl implements ConfrimModule_BindPromptCoordinatesFragment.PromptCoordinatesFragmentSubcomponent {
      private PromptCoordinatesFragmentSubcomponentImpl(
          PromptCoordinatesFragment promptCoordinatesFragment) {

      }

      @Override
      public void inject(PromptCoordinatesFragment promptCoordinatesFragment) {
        injectPromptCoordinatesFragment(promptCoordinatesFragment);
      }

      private PromptCoordinatesFragment injectPromptCoordinatesFragment(
          PromptCoordinatesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    /**
     * Builds the post code prompt subcomponent for one fragment instance.
     */
    private final class PromptPostCodeFragmentSubcomponentFactory implements ConfrimModule_BindPromptPostCodeFragment.PromptPostCodeFragmentSubcomponent.Factory {
      @Override
      public ConfrimModule_BindPromptPostCodeFragment.PromptPostCodeFragmentSubcomponent create(
          PromptPostCodeFragment instance) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new PromptPostCodeFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Same member set and order as the photo prompt; only the fragment type differs.
     */
    private final class PromptPostCodeFragmentSubcomponentImpl implements ConfrimModule_BindPromptPostCodeFragment.PromptPostCodeFragmentSubcomponent {
      private PromptPostCodeFragmentSubcomponentImpl(PromptPostCodeFragment promptPostCodeFragment) {

      }

      @Override
      public void inject(PromptPostCodeFragment promptPostCodeFragment) {
        injectPromptPostCodeFragment(promptPostCodeFragment);
      }

      private PromptPostCodeFragment injectPromptPostCodeFragment(PromptPostCodeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        return instance;
      }
    }

    /**
     * Builds the story recording subcomponent for one fragment instance.
     */
    private final class RecordStoryFragmentSubcomponentFactory implements StoriesModule_BindRecordStoriesFragment.RecordStoryFragmentSubcomponent.Factory {
      @Override
      public StoriesModule_BindRecordStoriesFragment.RecordStoryFragmentSubcomponent create(
          RecordStoryFragment instance) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new RecordStoryFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Unlike the prompt steps, this fragment also receives its own presenter on top of the shared
     * base members.
     */
    private final class RecordStoryFragmentSubcomponentImpl implements StoriesModule_BindRecordStoriesFragment.RecordStoryFragmentSubcomponent {
      private RecordStoryFragmentSubcomponentImpl(RecordStoryFragment recordStoryFragment) {

      }

      @Override
      public void inject(RecordStoryFragment recordStoryFragment) {
        injectRecordStoryFragment(recordStoryFragment);
      }

      /**
       * The base members are set first and the presenter last, so by the time the presenter is
       * assigned, every BaseFragment field on the instance is already populated.
       */
      private RecordStoryFragment injectRecordStoryFragment(RecordStoryFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, FragmentContainerActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
        // A presenter is obtained for each injection, so a recreated fragment gets whatever
        // getRecordStoryPresenter returns at that time.
        RecordStoryFragment_MembersInjector.injectPresenter(instance, getRecordStoryPresenter());
        return instance;
      }
    }
  }
}
