package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeTrialStepsActivityInjector;
import com.welvonor.app.presentation.di.other.KashaModule_BindGirlsTrialFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaDoubleTrialHorizontalFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaSafetyResultFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStep6Fragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStepInfoFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStepUpsaleBubbelsFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStepUpsaleDoubleTrialFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStepUpsaleFeaturesFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaTaimiFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.info.KashaStepInfoFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaDoubleHorizontalFinalFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaDoubleTrialHorizontalFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaSingleImageFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaTaimiFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStep6Fragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStepUpsaleBubblesFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStepUpsaleDoubleTrialFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStepUpsaleFeaturesFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component of the app. It holds the app-wide providers that every fragment subcomponent
 * below reads through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These provider fields are not final. They are read only when a fragment is injected, not when
   * a subcomponent is built, so each one must be assigned before the first inject call. A null
   * field there throws NullPointerException partway through injection.
   */
  private Provider<Context> provideContextProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<TrackService> provideTrackApiProvider;

  /**
   * Subcomponent for the steps activity. Its fragment subcomponents are non-static inner classes,
   * so each keeps a reference to this activity subcomponent and to the root component. That is
   * what lets them reach both the activity-level injector and the app-wide providers.
   */
  private final class KashaStepsActivitySubcomponentImpl implements ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent {

    /**
     * Builds a fresh subcomponent for one KashaStep6Fragment instance each time the fragment is
     * injected.
     */
    private final class KashaStep6FragmentSubcomponentFactory implements KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent create(KashaStep6Fragment instance) {
        // A null fragment fails here with NullPointerException, before any subcomponent exists or
        // any field is touched.
        Preconditions.checkNotNull(instance);
        return new KashaStep6FragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Subcomponent bound to a single KashaStep6Fragment. It keeps no state of its own, so each
     * injection takes its values from the enclosing components.
     */
    private final class KashaStep6FragmentSubcomponentImpl implements KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent {
      private KashaStep6FragmentSubcomponentImpl(KashaStep6Fragment fragment) {

      }

      /**
       * The instance returned by the helper is discarded; the helper works on the passed fragment
       * in place.
       */
      @Override
      public void inject(KashaStep6Fragment kashaStep6Fragment) {
        injectKashaStep6Fragment(kashaStep6Fragment);
      }

      /**
       * Sets fields on an already constructed fragment. The AndroidInjector goes in first so the
       * DaggerFragment part is complete before the BaseFragment fields. Each value is fetched from
       * its provider on this call, so whether two fragments share an instance depends on how each
       * provider is bound.
       */
      private KashaStep6Fragment injectKashaStep6Fragment(KashaStep6Fragment instance) {
        // Hands the fragment the activity-level dispatching injector rather than the app-level
        // one. Fragments nested inside it are then resolved against the bindings of the steps
        // activity.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaStepsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        BaseFragment_MembersInjector.injectMAuthService(instance, DaggerAppComponent.this.provideAuthApiProvider.get());
        BaseFragment_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.provideApiProvider.get());
        BaseFragment_MembersInjector.injectMTrackService(instance, DaggerAppComponent.this.provideTrackApiProvider.get());
        // The database helper comes from a direct method call on the root component rather than
        // from a provider field. It is evaluated again on every injection.
        BaseFragment_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
        // Keep this list in step with the injected fields of BaseFragment. A field that is left
        // out here stays at its default value, with no error at injection time.
        BaseFragment_MembersInjector.injectMPreferencesHelper(instance, DaggerAppComponent.this.providePreferencesHelperProvider.get());
        BaseFragment_MembersInjector.injectMLocaleHelper(instance, DaggerAppComponent.this.provideLocaleHelperProvider.get());
        return instance;
      }
    }

    /**
     * Despite the module interface name, this subcomponent serves KashaSingleImageFragment. Search
     * by the fragment type when tracing where it is bound.
     */
    private final class KashaSingleImageFragmentSubcomponentImpl implements KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent {
      private KashaSingleImageFragmentSubcomponentImpl(KashaSingleImageFragment fragment) {

      }


      /**
       * Injection is delegated to the same kind of helper used by the other fragment
       * subcomponents: the AndroidInjector first, then the BaseFragment fields.
       */
      @Override
      public void inject(KashaSingleImageFragment kashaSingleImageFragment) {
        injectKashaSingleImageFragment(kashaSingleImageFragment);
      }

    }

    /**
     * Factory for KashaTaimiFragment. Like the others, it rejects null and builds one subcomponent
     * per injected instance.
     */
    private final class KashaTaimiFragmentSubcomponentFactory implements KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent create(KashaTaimiFragment instance) {
        Preconditions.checkNotNull(instance);
        return new KashaTaimiFragmentSubcomponentImpl(instance);
      }
    }

    private final class KashaTaimiFragmentSubcomponentImpl implements KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent {
      private KashaTaimiFragmentSubcomponentImpl(KashaTaimiFragment fragment) {

      }

      @Override
      public void inject(KashaTaimiFragment kashaTaimiFragment) {
        injectKashaTaimiFragment(kashaTaimiFragment);
      }

      /**
       * Same order as the other fragments: the activity-level AndroidInjector first, then the
       * shared BaseFragment fields from the root component.
       */
      private KashaTaimiFragment injectKashaTaimiFragment(KashaTaimiFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaStepsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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
     * Factory for KashaStepInfoFragment. A null instance throws before construction.
     */
    private final class KashaStepInfoFragmentSubcomponentFactory implements KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent create(KashaStepInfoFragment instance) {
        Preconditions.checkNotNull(instance);
        return new KashaStepInfoFragmentSubcomponentImpl(instance);
      }
    }

    private final class KashaStepInfoFragmentSubcomponentImpl implements KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent {
      private KashaStepInfoFragmentSubcomponentImpl(KashaStepInfoFragment fragment) {

      }

      @Override
      public void inject(KashaStepInfoFragment kashaStepInfoFragment) {
        injectKashaStepInfoFragment(kashaStepInfoFragment);
      }

      /**
       * Injects the AndroidInjector first, then the BaseFragment fields. Every provider is queried
       * on each call.
       */
      private KashaStepInfoFragment injectKashaStepInfoFragment(KashaStepInfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaStepsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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
     * The module interface is named after a safety result fragment, but the type it binds is
     * KashaDoubleHorizontalFinalFragment. Requests for that fragment type arrive here.
     */
    private final class KashaDoubleHorizontalFinalFragmentSubcomponentFactory implements KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent create(KashaDoubleHorizontalFinalFragment instance) {
        Preconditions.checkNotNull(instance);
        return new KashaDoubleHorizontalFinalFragmentSubcomponentImpl(instance);
      }
    }

    private final class KashaDoubleHorizontalFinalFragmentSubcomponentImpl implements KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent {
      private KashaDoubleHorizontalFinalFragmentSubcomponentImpl(KashaDoubleHorizontalFinalFragment fragment) {

      }

      @Override
      public void inject(KashaDoubleHorizontalFinalFragment kashaDoubleHorizontalFinalFragment) {
        injectKashaDoubleHorizontalFinalFragment(kashaDoubleHorizontalFinalFragment);
      }

      /**
       * Same field set and order as the other steps fragments. The values come from the root
       * component at the moment of injection.
       */
      private KashaDoubleHorizontalFinalFragment injectKashaDoubleHorizontalFinalFragment(KashaDoubleHorizontalFinalFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaStepsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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
     * Factory for KashaDoubleTrialHorizontalFragment. A null instance throws before construction.
     */
    private final class KashaDoubleTrialHorizontalFragmentSubcomponentFactory implements KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent create(KashaDoubleTrialHorizontalFragment instance) {
        Preconditions.checkNotNull(instance);
        return new KashaDoubleTrialHorizontalFragmentSubcomponentImpl(instance);
      }
    }

    private final class KashaDoubleTrialHorizontalFragmentSubcomponentImpl implements KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent {
      private KashaDoubleTrialHorizontalFragmentSubcomponentImpl(KashaDoubleTrialHorizontalFragment fragment) {

      }

      @Override
      public void inject(KashaDoubleTrialHorizontalFragment kashaDoubleTrialHorizontalFragment) {
        injectKashaDoubleTrialHorizontalFragment(kashaDoubleTrialHorizontalFragment);
      }

      /**
       * Injects the AndroidInjector first, then the BaseFragment fields.
       */
      private KashaDoubleTrialHorizontalFragment injectKashaDoubleTrialHorizontalFragment(KashaDoubleTrialHorizontalFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaStepsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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
     * The module interface spells the name as Bubbels while the fragment type is
     * KashaStepUpsaleBubblesFragment. Both spellings have to be kept as they are for the binding
     * to resolve.
     */
    private final class KashaStepUpsaleBubblesFragmentSubcomponentFactory implements KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent create(KashaStepUpsaleBubblesFragment instance) {
        Preconditions.checkNotNull(instance);
        return new KashaStepUpsaleBubblesFragmentSubcomponentImpl(instance);
      }
    }

    private final class KashaStepUpsaleBubblesFragmentSubcomponentImpl implements KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent {
      private KashaStepUpsaleBubblesFragmentSubcomponentImpl(KashaStepUpsaleBubblesFragment fragment) {

      }

      @Override
      public void inject(KashaStepUpsaleBubblesFragment kashaStepUpsaleBubblesFragment) {
        injectKashaStepUpsaleBubblesFragment(kashaStepUpsaleBubblesFragment);
      }

      /**
       * Injects the AndroidInjector first, then the BaseFragment fields.
       */
      private KashaStepUpsaleBubblesFragment injectKashaStepUpsaleBubblesFragment(KashaStepUpsaleBubblesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaStepsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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
     * Factory for KashaStepUpsaleDoubleTrialFragment. A null instance throws before construction.
     */
    private final class KashaStepUpsaleDoubleTrialFragmentSubcomponentFactory implements KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent create(KashaStepUpsaleDoubleTrialFragment instance) {
        Preconditions.checkNotNull(instance);
        return new KashaStepUpsaleDoubleTrialFragmentSubcomponentImpl(instance);
      }
    }

    private final class KashaStepUpsaleDoubleTrialFragmentSubcomponentImpl implements KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent {
      private KashaStepUpsaleDoubleTrialFragmentSubcomponentImpl(KashaStepUpsaleDoubleTrialFragment fragment) {

      }

      @Override
      public void inject(KashaStepUpsaleDoubleTrialFragment kashaStepUpsaleDoubleTrialFragment) {
        injectKashaStepUpsaleDoubleTrialFragment(kashaStepUpsaleDoubleTrialFragment);
      }

      /**
       * Injects the AndroidInjector first, then the BaseFragment fields.
       */
      private KashaStepUpsaleDoubleTrialFragment injectKashaStepUpsaleDoubleTrialFragment(KashaStepUpsaleDoubleTrialFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaStepsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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
     * Factory for KashaStepUpsaleFeaturesFragment. A null instance throws before construction.
     */
    private final class KashaStepUpsaleFeaturesFragmentSubcomponentFactory implements KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent.Factory {
      @Override
      public KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent create(KashaStepUpsaleFeaturesFragment instance) {
        Preconditions.checkNotNull(instance);
        return new KashaStepUpsaleFeaturesFragmentSubcomponentImpl(instance);
      }
    }

    private final class KashaStepUpsaleFeaturesFragmentSubcomponentImpl implements KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent {
      private KashaStepUpsaleFeaturesFragmentSubcomponentImpl(KashaStepUpsaleFeaturesFragment fragment) {

      }

      @Override
      public void inject(KashaStepUpsaleFeaturesFragment kashaStepUpsaleFeaturesFragment) {
        injectKashaStepUpsaleFeaturesFragment(kashaStepUpsaleFeaturesFragment);
      }

      /**
       * Injects the AndroidInjector first, then the BaseFragment fields. A provider that throws
       * leaves the fragment partly injected, because the earlier fields are already set.
       */
      private KashaStepUpsaleFeaturesFragment injectKashaStepUpsaleFeaturesFragment(KashaStepUpsaleFeaturesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, KashaStepsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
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
  }
}
